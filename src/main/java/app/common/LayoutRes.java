/*
 * Re-exports layout ids from the app's generated R under the names this module's code refers to.
 * Each field holds the same value as the R.layout field of the same name; there is no logic or
 * state.
 */
package app.common;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class LayoutRes {
    /**
     * A layout renamed or removed in the app's resources fails the build here, because every field
     * reads the matching R.layout field by name.
     */
    public static final int blank_progress_view = R.layout.blank_progress_view;
    public static final int comment_dialog = R.layout.comment_dialog;
    public static final int emotion_group_tab_item = R.layout.emotion_group_tab_item;
    public static final int emotion_index_layout = R.layout.emotion_index_layout;
    public static final int emotion_layout = R.layout.emotion_layout;
    public static final int emotion_popu_layout = R.layout.emotion_popu_layout;
    public static final int emotion_view_layout = R.layout.emotion_view_layout;
    public static final int empty_view_layout = R.layout.empty_view_layout;
    public static final int fragment_emotion_list = R.layout.fragment_emotion_list;
    public static final int lib_super_edit_text = R.layout.lib_super_edit_text;
    public static final int lib_view_input_dialog = R.layout.lib_view_input_dialog;
    public static final int no_network_view_layout = R.layout.no_network_view_layout;
    public static final int progress_view_layout = R.layout.progress_view_layout;
    public static final int view_aux_root_layout = R.layout.view_aux_root_layout;
    public static final int view_video_empty_layout = R.layout.view_video_empty_layout;
}
