package app.core.business.reporter;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class LayoutIds {
    public static final int reporter_user_question_activity = R.layout.reporter_user_question_activity;
}
