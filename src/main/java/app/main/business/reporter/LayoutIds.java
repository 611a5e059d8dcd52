package app.main.business.reporter;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class LayoutIds {
    public static final int reporter_center_activity = R.layout.reporter_center_activity;
    public static final int reporter_person_detail_question_activity = R.layout.reporter_person_detail_question_activity;
    public static final int reporter_person_question_activity = R.layout.reporter_person_question_activity;
}
