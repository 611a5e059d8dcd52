package reporter.question;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class LayoutIds {
    public static final int reporter_item_list = R.layout.reporter_item_list;
    public static final int reporter_item_no_more_list = R.layout.reporter_item_no_more_list;
    public static final int reporter_person_question_include = R.layout.reporter_person_question_include;
    public static final int reporter_person_question_item = R.layout.reporter_person_question_item;
    public static final int reporter_person_replay_include = R.layout.reporter_person_replay_include;
}
