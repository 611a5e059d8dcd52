/*
 * Republishes a long list of R.id values under the same names, as public static final int fields
 * of one final class, so other code can refer to them through ViewIds instead of R.id. Each field
 * is set once, when the class initializes, by reading the R.id field with the identical name, and
 * nothing changes it afterwards. The fields fall into loose clusters by name prefix, such as
 * share_, iv_share_, lib_, lib_exo_video_player_, mtrl_ and accessibility_custom_action_. From
 * BaseQuickAdapter_databinding_support to the end they are declared in sorted string order.
 * Because every initializer names an R.id field directly, the class compiles only while each of
 * those names exists there.
 */
package app.res.ids;

import com.aheading.news.langzhong.R;

/**
 * Holds only static fields and declares no constructor, so all use goes through the fields.
 * Whether a field here is a compile-time constant depends on its R.id source. If R.id.x is a
 * constant variable, ViewIds.x is one too, callers inline its value, and it can serve as a switch
 * case label. If R.id.x is not a constant variable, callers read the field at run time after this
 * class initializes, and a switch label on it will not compile.
 */
public  final class ViewIds {
    /**
     * The runs of spaces and tabs inside these declarations are alignment only. Java treats them
     * as ordinary separators, so reflowing them never changes a value.
     */
    public static final int  fab_back_view                          = R.id.fab_back_view;
    public static final int  fab_expand_menu_button                 = R.id.fab_expand_menu_button;
    /**
     * Each field copies exactly one R.id entry, so two fields here hold the same value only if
     * they name the same R.id field. btn_folder, btn_one and btn_two each name a different one.
     */
    public static final int	 btn_folder	                            = R.id.btn_folder;
    public static final int	 btn_one	                        = R.id.btn_one;
    public static final int	 btn_two	                        = R.id.btn_two;
    /**
     * Where a declaration sits in the file carries no meaning. Each initializer depends only on
     * R.id and never on an earlier field of this class, so moving a line anywhere inside the class
     * leaves every value unchanged.
     */
    public static final int image_audio_icon = R.id.image_audio_icon;
    public static final int text_font = R.id.text_font;
    /**
     * Four media_folder_ ids: img, name, count and arrow. A View's findViewById with one of them
     * returns the matching view in that subtree, or null when the subtree holds no view with that
     * id. Callers therefore have to search the view that actually contains the target.
     */
    public static final int media_folder_img = R.id.media_folder_img;
    public static final int media_folder_name = R.id.media_folder_name;
    public static final int media_folder_count = R.id.media_folder_count;
    public static final int media_folder_arrow = R.id.media_folder_arrow;
    /**
     * The five media_item_ ids include both media_item_duration and media_item_duration_layout.
     * These are different fields with different values, so looking up the wrong one yields another
     * view or null, and the compiler does not catch it.
     */
    public static final int media_item_size = R.id.media_item_size;
    public static final int media_item_duration = R.id.media_item_duration;
    public static final int media_item_duration_layout = R.id.media_item_duration_layout;
    public static final int media_item_gif = R.id.media_item_gif;
    public static final int media_item_img = R.id.media_item_img;
    /**
     * Ids are plain ints, so nothing ties one of these fields to a view type. The cast a caller
     * applies after a lookup must match the view that carries the id, or it fails at run time with
     * ClassCastException.
     */
    public static final int cover_tool_bar = R.id.cover_tool_bar;
    public static final int et_content = R.id.et_content;
    /**
     * recycler_view, empty_view and swipe_refresh_layout use underscores. The file also holds
     * recyclerView, lib_recycler_view, lib_empty_view, aux_empty_view, lib_aux_empty_view and
     * swipe_layout, and each of those is its own constant. A lookup succeeds only with the exact
     * spelling carried by the view.
     */
    public static final int recycler_view = R.id.recycler_view;
    public static final int empty_view = R.id.empty_view;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    /**
     * tv_confirm and tv_cancel sit beside btn_confirm, confirm_button, lib_button_confirm, cancel,
     * cancel_button, cancel_action and lib_button_cancel elsewhere in the file. These are all
     * distinct values, so a click handler that switches on one of them does not match a view
     * carrying another.
     */
    public static final int tv_name = R.id.tv_name;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int img_portrait = R.id.img_portrait;
    public static final int img_question = R.id.img_question;
    public static final int img_v = R.id.img_v;
    /**
     * tv_content, tv_time and tv_name each have a reply counterpart, tv_replay_content,
     * tv_replay_time and tv_replay_name, a few lines below. Both sets can coexist under one
     * parent, and each is found independently.
     */
    public static final int tv_content = R.id.tv_content;
    public static final int tv_news_num = R.id.tv_news_num;
    /**
     * img_header, img_status, tv_status and tv_subscribe are four unrelated values despite the
     * shared suffixes. tv_status and img_status, for example, do not differ by any fixed offset.
     */
    public static final int img_header  =   R.id.img_header;
    public static final int img_status  =   R.id.img_status;
    public static final int tv_status  =   R.id.tv_status;
    public static final int tv_subscribe  =   R.id.tv_subscribe;
    /**
     * include_person_question here and include_person_replay below are ids in their own right. A
     * lookup with them finds the one view that carries them, not the separate tv_replay_ or
     * img_self_question ids of views beneath it.
     */
    public static final int include_person_question  =   R.id.include_person_question;
    public static final int img_self_question  =   R.id.img_self_question;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_word_num_count = R.id.tv_word_num_count;
    /**
     * include_person_replay and the three tv_replay_ ids that follow mirror the question side
     * above as separate fields. Changing the replay set never affects the question set.
     */
    public static final int include_person_replay = R.id.include_person_replay;
    public static final int tv_replay_name = R.id.tv_replay_name;
    public static final int tv_replay_time = R.id.tv_replay_time;
    public static final int tv_replay_content = R.id.tv_replay_content;
    public static final int img_logo_v = R.id.img_logo_v;
    public static final int tv_send = R.id.tv_send;
    /**
     * tv_reporter_name and tv_reporter_job continue further down with tv_reporter_des,
     * tv_reporter_news_unit and tv_reporter_news_num. The five are split across the file but equal
     * in standing, because declaration order has no effect on values.
     */
    public static final int tv_reporter_name = R.id.tv_reporter_name;
    public static final int tv_reporter_job = R.id.tv_reporter_job;
    /**
     * layout_content, layout_control and ll_bottom_layout are containers by name only. The class
     * records no parent-child relation between any ids, so a nested lookup must start from a view
     * that really contains its target.
     */
    public static final int layout_content = R.id.layout_content;
    public static final int layout_control = R.id.layout_control;
    public static final int ll_bottom_layout = R.id.ll_bottom_layout;
    public static final int iv_face = R.id.iv_face;

    /**
     * The lib_ prefix used by this group and many below is just part of each name. A lib_ field
     * and its unprefixed twin hold different values, for example lib_box_hint and box_hint,
     * lib_progressWheel and progressWheel, or lib_no_network_view and no_network_view.
     */
    public static final int lib_item_layout = R.id.lib_item_layout;
    public static final int lib_item_text = R.id.lib_item_text;
    public static final int lib_btn_cancel = R.id.lib_btn_cancel;

    /**
     * lib_ad_view, lib_skip_ad and lib_ad_remain_time carry no timing values. Any countdown shown
     * in the view with lib_ad_remain_time is computed and formatted by callers, because this class
     * holds only ids.
     */
    public static final int lib_ad_view = R.id.lib_ad_view;
    public static final int lib_skip_ad = R.id.lib_skip_ad;
    public static final int lib_ad_remain_time = R.id.lib_ad_remain_time;

    /**
     * checkbox here, and check, checked, unchecked and checkView further down, are five separate
     * values. Only the exact one a view carries will match it.
     */
    public static final int mzbanner_vp = R.id.mzbanner_vp;
    public static final int view_line = R.id.view_line;
    public static final int checkbox = R.id.checkbox;
    public static final int view_bg = R.id.view_bg;
    public static final int textView_name = R.id.textView_name;


    /**
     * ll_root here, rl_root and rootLayout in the sorted block, and emotion_root are four
     * different ids for views named as roots. None of them refers to a window's content root by
     * virtue of its name.
     */
    public static final int ll_root = R.id.ll_root;
    public static final int ll_bottom = R.id.ll_bottom;
    public static final int scroll_view = R.id.scroll_view;
    public static final int rl_item = R.id.rl_item;
    /**
     * rl_share, scrollview_share, share_layout_scroll, rl_share_wraper and share_layout are five
     * separate container ids. Code that toggles the share area must use the one its layout
     * actually declares.
     */
    public static final int rl_share = R.id.rl_share;
    public static final int scrollview_share = R.id.scrollview_share;
    /**
     * Nine share_ ids follow: six named targets, then share_copy_link, share_screen_shot and
     * share_post_share. The same nine suffixes recur under tv_share_ (six here, three more below)
     * and under iv_share_ in the sorted block. The tv_ and iv_ families have only the six named
     * targets. Code that loops over targets has to list each family by hand, since nothing here
     * groups them into an array.
     */
    public static final int share_wechat = R.id.share_wechat;
    public static final int share_circle = R.id.share_circle;
    public static final int share_qq = R.id.share_qq;
    public static final int share_qzone = R.id.share_qzone;
    public static final int share_weibo = R.id.share_weibo;
    public static final int share_dingding = R.id.share_dingding;
    public static final int share_copy_link = R.id.share_copy_link;
    public static final int share_screen_shot = R.id.share_screen_shot;
    public static final int share_post_share = R.id.share_post_share;
    /**
     * These six tv_ ids drop the share_ infix, so tv_circle and tv_share_circle are different
     * values. A label looked up with one will not be found with the other.
     */
    public static final int tv_wechat = R.id.tv_wechat;
    public static final int tv_circle = R.id.tv_circle;
    public static final int tv_qq = R.id.tv_qq;
    public static final int tv_qzone = R.id.tv_qzone;
    public static final int tv_weibo = R.id.tv_weibo;
    public static final int tv_dingding = R.id.tv_dingding;
    public static final int share_layout_scroll = R.id.share_layout_scroll;
    public static final int rl_share_wraper = R.id.rl_share_wraper;
    /**
     * Six iv_ ids match the six tv_ ids above suffix for suffix. The nine iv_share_ ids in the
     * sorted block are a third, separate set.
     */
    public static final int iv_wechat = R.id.iv_wechat;
    public static final int iv_circle = R.id.iv_circle;
    public static final int iv_qq = R.id.iv_qq;
    public static final int iv_qzone = R.id.iv_qzone;
    public static final int iv_weibo = R.id.iv_weibo;
    public static final int iv_dingding = R.id.iv_dingding;
    /**
     * Only six of the nine tv_share_ suffixes appear here. The other three, copy_link, screen_shot
     * and post_share, follow after line and ll_disclose.
     */
    public static final int tv_share_wechat = R.id.tv_share_wechat;
    public static final int tv_share_circle = R.id.tv_share_circle;
    public static final int tv_share_qq = R.id.tv_share_qq;
    public static final int tv_share_qzone = R.id.tv_share_qzone;
    public static final int tv_share_weibo = R.id.tv_share_weibo;
    public static final int tv_share_dingding = R.id.tv_share_dingding;

    /**
     * line here, and line1, line3, view_line, divider and group_divider elsewhere, are six
     * different values. A view with one of them is not found by any of the others.
     */
    public static final int line = R.id.line;
    /**
     * ll_disclose, iv_disclose and tv_disclose form one ll_/iv_/tv_ triple by name even though
     * they are declared apart. article_report, iv_article_report and tv_article_report follow the
     * same pattern.
     */
    public static final int ll_disclose = R.id.ll_disclose;
    /**
     * These three complete the nine-suffix tv_share_ family begun above. The split placement has
     * no effect on lookups.
     */
    public static final int tv_share_copy_link = R.id.tv_share_copy_link;
    public static final int tv_share_screen_shot = R.id.tv_share_screen_shot;
    public static final int tv_share_post_share = R.id.tv_share_post_share;
    public static final int iv_disclose = R.id.iv_disclose;
    public static final int article_report = R.id.article_report;
    public static final int iv_article_report = R.id.iv_article_report;

    /**
     * tv_time_left, seekbar_progress and tv_time_right are ids only. Positions, durations and
     * their text formatting live wherever these views are updated, not here.
     */
    public static final int tv_time_left = R.id.tv_time_left;
    public static final int seekbar_progress = R.id.seekbar_progress;
    public static final int tv_time_right = R.id.tv_time_right;

    /**
     * prePhotoView, preCheckView and preViewpager use camelCase, while pre_txt_index and
     * pre_video_play use underscores. Java identifiers are case-sensitive, so the spelling and
     * capitalization must be copied exactly when referencing any of them.
     */
    public static final int prePhotoView = R.id.prePhotoView;
    public static final int pre_txt_index = R.id.pre_txt_index;
    public static final int preCheckView = R.id.preCheckView;
    public static final int ll_indicator = R.id.ll_indicator;
    public static final int preViewpager = R.id.preViewpager;

    /**
     * img_title_back and tv_back, together with btn_back and lib_img_back, are four distinct back
     * ids. A single click handler covering all of them has to list each one.
     */
    public static final int img_title_back = R.id.img_title_back;
    public static final int tv_back = R.id.tv_back;

    /**
     * viewPager here, and pager, preViewpager, lib_guide_vpager, viewPager_emotionGroup and
     * emotion_viewPager elsewhere, are six separate values. Which one applies depends on the
     * layout the pager came from.
     */
    public static final int  viewPager      =   R.id.viewPager;

    /**
     * bottom_view and, further down, bottom and ll_bottom are three distinct values. The shared
     * word in their names links nothing.
     */
    public static final int bottom_view    =   R.id.bottom_view;
    public static final int  tv_reporter_des      =   R.id.tv_reporter_des;
    public static final int  tv_reporter_news_unit      =   R.id.tv_reporter_news_unit;
    public static final int  tv_reporter_news_num      =   R.id.tv_reporter_news_num;

    public static final int hv_function    =   R.id.hv_function;

    /**
     * lib_down_progress_bar, lib_txt_speed and lib_txt_percent are ids only. Any speed or
     * percentage, for example 512 of 2048 units shown as 25, is computed by callers from their own
     * counts.
     */
    public static final int  img_loading      =   R.id.img_loading;
    public static final int lib_img_back = R.id.lib_img_back;
    public static final int  lib_aux_empty_view      =   R.id.lib_aux_empty_view;
    public static final int  lib_btn_alert_later      =   R.id.lib_btn_alert_later;
    public static final int  lib_down_progress_bar      =   R.id.lib_down_progress_bar;
    public static final int  lib_txt_speed      =   R.id.lib_txt_speed;
    public static final int  lib_txt_percent      =   R.id.lib_txt_percent;

    /**
     * lib_date_time_layout holds three picker ids, one each for year, month and day. The ids carry
     * no range or order. Limits such as 1 to 12 for a month are not expressed anywhere in this
     * class.
     */
    public static final int lib_date_time_layout     = R.id.lib_date_time_layout;
    public static final int lib_num_picker_year      = R.id.lib_num_picker_year;
    public static final int lib_num_picker_month     = R.id.lib_num_picker_month;
    public static final int lib_num_picker_day       = R.id.lib_num_picker_day;
    /**
     * lib_content_stub and lib_content_stub_holder are separate values. If the first is on a
     * ViewStub, the stub leaves the hierarchy once inflate() runs. After that, a lookup by the
     * stub id finds nothing unless the inflated view carries that same id.
     */
    public static final int lib_content_stub        = R.id.lib_content_stub;
    public static final int lib_content_stub_holder = R.id.lib_content_stub_holder;
    public static final int lib_content_title       = R.id.lib_content_title;
    public static final int lib_content_value       = R.id.lib_content_value;
    public static final int btn_confirm             = R.id.btn_confirm;
    /**
     * lib_np_numberpicker_input sits apart from np_decrement and np_increment in the sorted block.
     * The three are unrelated values, so none can be derived from another.
     */
    public static final int lib_np_numberpicker_input= R.id.lib_np_numberpicker_input;

    public static final int gallary_bottom_layout           =   R.id.gallary_bottom_layout;
    public static final int img_fact           =   R.id.img_fact;
    /**
     * lib_img_item_right and lib_img_item_left are ids, as are left and right in the sorted block.
     * None of them is a Gravity or layout-direction constant.
     */
    public static final int lib_img_item_right = R.id.lib_img_item_right;
    public static final int lib_img_item_left  = R.id.lib_img_item_left;
    /**
     * lib_my_toolbar, lib_my_toolbar_in_empty and my_toolbar_in_empty are three distinct values.
     * The in_empty pair differ only by prefix and never match each other.
     */
    public static final int lib_my_toolbar           =   R.id.lib_my_toolbar;
    /**
     * dialog_button and lib_dialog_button, like lib_no_network_view on the next line and
     * no_network_view below, are prefix twins with different values.
     */
    public static final int dialog_button              = R.id.dialog_button;
    public static final int lib_no_network_view      = R.id.lib_no_network_view;
    public static final int lib_my_toolbar_in_empty  = R.id.lib_my_toolbar_in_empty;

    /**
     * button_retry, confirm_button, loading_progress and loading_text have no lib_ prefix, unlike
     * lib_guide_vpager before them. The prefix is part of the name only and says nothing about
     * where a value comes from in this class.
     */
    public static final int lib_guide_vpager           =   R.id.lib_guide_vpager;
    public static final int button_retry              = R.id.button_retry;
    public static final int confirm_button              = R.id.confirm_button;
    public static final int loading_progress            = R.id.loading_progress;
    public static final int loading_text                = R.id.loading_text;

    public static final int scrollable =   R.id.scrollable;
    public static final int contentPanel = R.id.contentPanel;
    public static final int superRecyclerView = R.id.superRecyclerView;
    /**
     * The four corner names are uppercase because the R.id names are. Their four values are
     * distinct, so code that picks a corner must compare against the exact field.
     */
    public static final int TOP_START =   R.id.TOP_START;
    public static final int TOP_END =   R.id.TOP_END;
    public static final int BOTTOM_START =   R.id.BOTTOM_START;
    public static final int BOTTOM_END =   R.id.BOTTOM_END;

    /**
     * parent_matrix through imageView use tabs around the equals sign; the values are unaffected.
     * item_media_img, item_media_state and item_media_del form one item_media_ group, separate
     * from the media_item_ ids above.
     */
    public static final int parent_matrix	=	R.id.parent_matrix;
    public static final int tv_address	=	R.id.tv_address;
    public static final int item_media_img	=	R.id.item_media_img;
    public static final int item_media_state	=	R.id.item_media_state;
    public static final int item_media_del	=	R.id.item_media_del;
    public static final int imageView	=	R.id.imageView;

    public static final int lib_about_web_view = R.id.lib_about_web_view;

    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    /**
     * Six image_ratio_ ids. The ratio in each name is not stored anywhere in this class:
     * image_ratio_five_two holds an id, not 5/2 or 2.5. Code that needs the numeric ratio for a
     * chosen id has to map it itself.
     */
    public static final int image_ratio_none = R.id.image_ratio_none;
    public static final int image_ratio_large = R.id.image_ratio_large;
    public static final int image_ratio_normal = R.id.image_ratio_normal;
    public static final int image_ratio_one_one = R.id.image_ratio_one_one;
    public static final int image_ratio_five_two = R.id.image_ratio_five_two;
    public static final int image_ratio_two_one = R.id.image_ratio_two_one;
    /**
     * chip_group, and chip and filter_chip further down, are three distinct values. A chip found
     * by one is not matched by the others.
     */
    public static final int chip_group = R.id.chip_group;
    /**
     * tabLayout_emotionGroup, viewPager_emotionGroup and relativeLayout_emotionTab coexist with
     * emotionLayout, the emotion_ family (root, viewPager, tabLayout, gridView and editText),
     * textView_emotionTab and textView_emotion. That makes two tab-layout ids and two pager ids
     * under different spellings, each a separate value.
     */
    public static final int tabLayout_emotionGroup = R.id.tabLayout_emotionGroup;
    public static final int viewPager_emotionGroup = R.id.viewPager_emotionGroup;
    public static final int relativeLayout_emotionTab = R.id.relativeLayout_emotionTab;
    /**
     * textView_click_load_more, box_hint and textView_hint each have a lib_ twin in the sorted
     * block with a different value. Mixing the twins makes a lookup return null.
     */
    public static final int textView_click_load_more = R.id.textView_click_load_more;
    public static final int box_hint = R.id.box_hint;
    public static final int imageView_hint_btn = R.id.imageView_hint_btn;
    public static final int textView_hint = R.id.textView_hint;
    public static final int imageView_hint = R.id.imageView_hint;
    public static final int emotionLayout = R.id.emotionLayout;
    /**
     * The field named content holds R.id.content, which the import resolves to the class imported
     * at the top. It is not android.R.id.content, so passing it where a window's content root is
     * wanted will not find that root.
     */
    public static final int layout_name_icon = R.id.layout_name_icon;
    public static final int image = R.id.image;
    public  static final  int content =  R.id.content ;
    public static final int layout_background = R.id.layout_background ;
    public static final int lib_guider = R.id.lib_guider ;
    public static final int lib_imageView_yes = R.id.lib_imageView_yes ;
    /**
     * txt_privacy_title and txt_privacy_content hold ids only. The text they display is set
     * wherever those views are filled.
     */
    public static final int txt_privacy_title = R.id.txt_privacy_title ;
    public static final int txt_privacy_content = R.id.txt_privacy_content ;
    public static final int lib_dialog_close_icon = R.id.lib_dialog_close_icon ;
    public static final int iv_close = R.id.iv_close ;
    public static final int lib_btn_upgrade = R.id.lib_btn_upgrade ;
    public static final int lib_layout_user = R.id.lib_layout_user ;
    public static final int ll_syn = R.id.ll_syn ;
    public static final int box_edit = R.id.box_edit ;
    /**
     * ll_night_switch, iv_night_switch and tv_night_switch form one ll_/iv_/tv_ triple of separate
     * values. Any on or off state is kept outside this class.
     */
    public static final int ll_night_switch = R.id.ll_night_switch ;
    public static final int iv_night_switch = R.id.iv_night_switch ;
    public static final int tv_night_switch = R.id.tv_night_switch ;
    public static final int tv_ok = R.id.tv_ok ;
    public static final int lib_title_bg = R.id.lib_title_bg ;
    public static final int iv_icon = R.id.iv_icon ;
    /**
     * Six search_ ids appear here and four more (badge, bar, button and voice_btn) in the sorted
     * block, ten in all. A sweep over every search_ id has to cover both places.
     */
    public static final int search_src_text = R.id.search_src_text ;
    public static final int search_mag_icon = R.id.search_mag_icon ;
    public static final int search_plate = R.id.search_plate ;
    public static final int search_edit_frame = R.id.search_edit_frame ;
    public static final int search_go_btn = R.id.search_go_btn ;
    public static final int search_close_btn = R.id.search_close_btn ;
    public static final int iv_choose = R.id.iv_choose ;
    public static final int tv_prompt = R.id.tv_prompt ;
    public static final int edit_keyword = R.id.edit_keyword ;
    public static final int edit_query = R.id.edit_query ;
    /**
     * multiply, screen, add, src_over, src_in and src_atop carry PorterDuff mode names, but each
     * value is just an int id, not a PorterDuff.Mode. Turning one into a mode needs an explicit
     * mapping, for example src_in to PorterDuff.Mode.SRC_IN.
     */
    public static final int multiply = R.id.multiply ;
    public static final int screen = R.id.screen ;
    public static final int add = R.id.add ;
    public static final int src_over = R.id.src_over ;
    public static final int src_in = R.id.src_in ;
    public static final int src_atop = R.id.src_atop ;
    /**
     * bottom, and later top, left, right, start, end, center and up, share names with layout
     * directions but are ids. None is a Gravity flag, so combining them with bitwise or gives no
     * meaningful gravity.
     */
    public static final int bottom = R.id.bottom ;
    public static final int checked = R.id.checked ;
    public static final int tv_article_report = R.id.tv_article_report ;
    public static final int tv_disclose = R.id.tv_disclose ;
    public static final int tv_emotion = R.id.tv_emotion ;
    public static final int iv_emotion = R.id.iv_emotion ;
    /**
     * normal, and mini, fixed, auto, filled, outline, rounded and similar words in the sorted
     * block, are plain ids. Comparing them with a widget's mode integers does not give a
     * meaningful result.
     */
    public static final int normal = R.id.normal ;
    public static final int checkView = R.id.checkView ;
    public static final int textView_send = R.id.textView_send ;
    public static final int view_index = R.id.view_index ;
    /**
     * ghost_view here and ghost_view_holder in the sorted block are two separate values despite
     * the shared stem.
     */
    public static final int ghost_view = R.id.ghost_view ;
    public static final int view_offset_helper = R.id.view_offset_helper ;
    public static final int view_portrait_bg = R.id.view_portrait_bg ;
    /**
     * progress, progressBar, progressWheel, lib_progressWheel, progress_circular,
     * progress_horizontal, loading_progress and lib_progress are eight separate values. Which one
     * a lookup should use depends entirely on the view it searches.
     */
    public static final int recyclerView = R.id.recyclerView ;
    public static final int progressWheel = R.id.progressWheel ;
    public static final int lib_btn_container = R.id.lib_btn_container ;
    public static final int progress = R.id.progress ;
    public static final int progressBar = R.id.progressBar ;
    public static final int imageView_gif = R.id.imageView_gif ;
    public static final int emotion_root = R.id.emotion_root ;
    public static final int emotion_viewPager = R.id.emotion_viewPager ;
    public static final int emotion_tabLayout = R.id.emotion_tabLayout ;
    public static final int emotion_gridView = R.id.emotion_gridView ;
    public static final int emotion_editText = R.id.emotion_editText ;
    public static final int face_view = R.id.face_view ;
    /**
     * pre_video_play, video_preview, video_play_view and video_view are four video-named ids with
     * distinct values. None is interchangeable with another.
     */
    public static final int pre_video_play = R.id.pre_video_play ;
    public static final int video_preview = R.id.video_preview ;
    public static final int chronometer = R.id.chronometer ;
    public static final int chip = R.id.chip ;
    public static final int date_picker_actions = R.id.date_picker_actions ;
    public static final int tv_follow = R.id.tv_follow ;
    /**
     * aux_empty_view joins empty_view, lib_empty_view and lib_aux_empty_view as a fourth
     * empty-view id. All four are distinct.
     */
    public static final int aux_empty_view = R.id.aux_empty_view ;
    public static final int action_image = R.id.action_image ;
    public static final int action_text = R.id.action_text ;
    public static final int dropdown_menu = R.id.dropdown_menu ;
    public static final int end = R.id.end ;
    /**
     * invisible here, and gone and visible in the sorted block, are ids, not the View.VISIBLE,
     * View.INVISIBLE or View.GONE flags. Passing one to setVisibility does not request the state
     * its name suggests.
     */
    public static final int invisible = R.id.invisible ;
    public static final int parent = R.id.parent ;
    public static final int top = R.id.top ;

    /**
     * From here to the end the declarations are sorted by character code rather than grouped, so a
     * new id is found or inserted by name. Uppercase letters sort before lowercase ones, which is
     * why the four BaseQuickAdapter_ ids and FloatingText_wrapper come before accessibility_.
     */
    public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;
    public static final int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;
    public static final int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;
    public static final int BaseQuickAdapter_viewholder_support = R.id.BaseQuickAdapter_viewholder_support;
    public static final int FloatingText_wrapper = R.id.FloatingText_wrapper;
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * There are thirty-two accessibility_custom_action_ ids, suffixes 0 through 31. Sorting is by
     * character, not by number, so 1 is followed by 10 through 19, then 2, then 20 through 29,
     * then 3, 30 and 31, then 4 through 9. To check that none is missing, count 32 fields rather
     * than reading the order.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0 sorts before action_bar because the character 0 (code 48) comes before the
     * underscore (code 95).
     */
    public static final int action0 = R.id.action0;
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    /**
     * actions follows action_mode_close_button because the underscore (code 95) sorts before s
     * (code 115).
     */
    public static final int actions = R.id.actions;
    public static final int alertTitle = R.id.alertTitle;
    public static final int arc_layout = R.id.arc_layout;
    public static final int async = R.id.async;
    public static final int auto = R.id.auto;
    public static final int banner_indicator_container = R.id.banner_indicator_container;
    public static final int blocking = R.id.blocking;
    public static final int btn_back = R.id.btn_back;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int cancel = R.id.cancel;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int center = R.id.center;
    public static final int check = R.id.check;
    public static final int clear_text = R.id.clear_text;
    public static final int container = R.id.container;
    public static final int coordinator = R.id.coordinator;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int cut = R.id.cut;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    /**
     * If dgv_wobble_tag, glide_custom_view_target_tag or the tag_ ids below are used as keys for
     * View.setTag(int, Object), note that the platform throws IllegalArgumentException for a key
     * whose top byte is below 2. These fields satisfy that rule only if their R.id sources do,
     * while an arbitrary literal integer does not.
     */
    public static final int dgv_wobble_tag = R.id.dgv_wobble_tag;
    /**
     * The three dialog_account_alert_ ids (close, icon and ll) are separate values. Closing is
     * driven by whatever listener holds the close id, not by this class.
     */
    public static final int dialog_account_alert_close = R.id.dialog_account_alert_close;
    public static final int dialog_account_alert_icon = R.id.dialog_account_alert_icon;
    public static final int dialog_account_alert_ll = R.id.dialog_account_alert_ll;
    public static final int divider = R.id.divider;
    public static final int download = R.id.download;
    public static final int end_padder = R.id.end_padder;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fade = R.id.fade;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    public static final int filter_chip = R.id.filter_chip;
    public static final int fixed = R.id.fixed;
    public static final int forever = R.id.forever;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int gone = R.id.gone;
    public static final int group_divider = R.id.group_divider;
    public static final int hint = R.id.hint;
    public static final int home = R.id.home;
    public static final int horizontal = R.id.horizontal;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int imageView_emotion = R.id.imageView_emotion;
    public static final int imageView_icon = R.id.imageView_icon;
    public static final int imageView_switch = R.id.imageView_switch;
    public static final int info = R.id.info;
    public static final int italic = R.id.italic;
    public static final int item_bg = R.id.item_bg;
    /**
     * item_click_support and item_touch_helper_previous_elevation are ids whose names end in
     * words, not in _tag. Whether either is used as a setTag key is decided by the code that reads
     * them, not here.
     */
    public static final int item_click_support = R.id.item_click_support;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int iv_blur = R.id.iv_blur;
    public static final int iv_check = R.id.iv_check;
    public static final int iv_delete = R.id.iv_delete;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_play = R.id.iv_play;
    public static final int iv_poster_image = R.id.iv_poster_image;
    /**
     * These nine iv_share_ ids carry the same suffixes as the share_ and tv_share_ families, in
     * sorted order: circle, copy_link, dingding, post_share, qq, qzone, screen_shot, wechat and
     * weibo.
     */
    public static final int iv_share_circle = R.id.iv_share_circle;
    public static final int iv_share_copy_link = R.id.iv_share_copy_link;
    public static final int iv_share_dingding = R.id.iv_share_dingding;
    public static final int iv_share_post_share = R.id.iv_share_post_share;
    public static final int iv_share_qq = R.id.iv_share_qq;
    public static final int iv_share_qzone = R.id.iv_share_qzone;
    public static final int iv_share_screen_shot = R.id.iv_share_screen_shot;
    public static final int iv_share_wechat = R.id.iv_share_wechat;
    public static final int iv_share_weibo = R.id.iv_share_weibo;
    public static final int labeled = R.id.labeled;
    public static final int largeLabel = R.id.largeLabel;
    public static final int left = R.id.left;
    /**
     * These lib_ ids are sorted, not grouped by screen. lib_button_cancel and lib_button_confirm
     * sit here, while lib_btn_cancel, lib_btn_upgrade and lib_btn_container are declared in the
     * hand-ordered part above.
     */
    public static final int lib_bottom_img = R.id.lib_bottom_img;
    public static final int lib_box_hint = R.id.lib_box_hint;
    public static final int lib_button_cancel = R.id.lib_button_cancel;
    public static final int lib_button_confirm = R.id.lib_button_confirm;
    public static final int lib_button_layout = R.id.lib_button_layout;
    public static final int lib_content_img = R.id.lib_content_img;
    public static final int lib_content_no_title = R.id.lib_content_no_title;
    public static final int lib_dialog_button = R.id.lib_dialog_button;
    public static final int lib_dialog_content = R.id.lib_dialog_content;
    public static final int lib_dialog_title = R.id.lib_dialog_title;
    public static final int lib_empty_view = R.id.lib_empty_view;
    /**
     * Twenty lib_exo_ ids follow: lib_exo_video_controller_container, then nineteen
     * lib_exo_video_player_ ids. lib_exo_video_player_mute_btn and lib_video_mute_btn below are
     * two different values.
     */
    public static final int lib_exo_video_controller_container = R.id.lib_exo_video_controller_container;
    public static final int lib_exo_video_player_confirm_ok_btn = R.id.lib_exo_video_player_confirm_ok_btn;
    public static final int lib_exo_video_player_container = R.id.lib_exo_video_player_container;
    public static final int lib_exo_video_player_controller_mask = R.id.lib_exo_video_player_controller_mask;
    public static final int lib_exo_video_player_current = R.id.lib_exo_video_player_current;
    public static final int lib_exo_video_player_error_desc = R.id.lib_exo_video_player_error_desc;
    public static final int lib_exo_video_player_fullscreen = R.id.lib_exo_video_player_fullscreen;
    public static final int lib_exo_video_player_layout_bottom = R.id.lib_exo_video_player_layout_bottom;
    public static final int lib_exo_video_player_layout_middle = R.id.lib_exo_video_player_layout_middle;
    public static final int lib_exo_video_player_layout_top = R.id.lib_exo_video_player_layout_top;
    public static final int lib_exo_video_player_loading = R.id.lib_exo_video_player_loading;
    public static final int lib_exo_video_player_mask = R.id.lib_exo_video_player_mask;
    public static final int lib_exo_video_player_mute_btn = R.id.lib_exo_video_player_mute_btn;
    public static final int lib_exo_video_player_progress = R.id.lib_exo_video_player_progress;
    public static final int lib_exo_video_player_start = R.id.lib_exo_video_player_start;
    public static final int lib_exo_video_player_surface_container = R.id.lib_exo_video_player_surface_container;
    public static final int lib_exo_video_player_surface_container_bg = R.id.lib_exo_video_player_surface_container_bg;
    public static final int lib_exo_video_player_total = R.id.lib_exo_video_player_total;
    public static final int lib_exo_video_player_video_back = R.id.lib_exo_video_player_video_back;
    public static final int lib_exo_video_player_video_title = R.id.lib_exo_video_player_video_title;
    public static final int lib_go_main_btn = R.id.lib_go_main_btn;
    public static final int lib_go_robot_btn = R.id.lib_go_robot_btn;
    public static final int lib_layout_all = R.id.lib_layout_all;
    public static final int lib_layout_background = R.id.lib_layout_background;
    public static final int lib_layout_no_title = R.id.lib_layout_no_title;
    public static final int lib_layout_with_title = R.id.lib_layout_with_title;
    public static final int lib_list_items = R.id.lib_list_items;
    public static final int lib_progress = R.id.lib_progress;
    public static final int lib_progressWheel = R.id.lib_progressWheel;
    public static final int lib_progress_dsc = R.id.lib_progress_dsc;
    public static final int lib_recycler_view = R.id.lib_recycler_view;
    public static final int lib_speed_layout = R.id.lib_speed_layout;
    public static final int lib_splash_layout = R.id.lib_splash_layout;
    public static final int lib_swipe_layout = R.id.lib_swipe_layout;
    /**
     * The four lib_tab_ ids are icon, name, num_image and num_text. Any count shown through
     * lib_tab_num_text is supplied by callers.
     */
    public static final int lib_tab_icon = R.id.lib_tab_icon;
    public static final int lib_tab_name = R.id.lib_tab_name;
    public static final int lib_tab_num_image = R.id.lib_tab_num_image;
    public static final int lib_tab_num_text = R.id.lib_tab_num_text;
    public static final int lib_textView_click_load_more = R.id.lib_textView_click_load_more;
    public static final int lib_textView_description = R.id.lib_textView_description;
    public static final int lib_textView_hint = R.id.lib_textView_hint;
    public static final int lib_textView_myTitle = R.id.lib_textView_myTitle;
    /**
     * Five lib_video_controller_ containers (bottom, left, mid, right and top) precede the lock,
     * mute, mini-progress and speed ids. All nine values are distinct.
     */
    public static final int lib_video_controller_bottom_container = R.id.lib_video_controller_bottom_container;
    public static final int lib_video_controller_left_container = R.id.lib_video_controller_left_container;
    public static final int lib_video_controller_mid_container = R.id.lib_video_controller_mid_container;
    public static final int lib_video_controller_right_container = R.id.lib_video_controller_right_container;
    public static final int lib_video_controller_top_container = R.id.lib_video_controller_top_container;
    public static final int lib_video_lock_btn = R.id.lib_video_lock_btn;
    public static final int lib_video_mute_btn = R.id.lib_video_mute_btn;
    public static final int lib_video_player_mini_progress = R.id.lib_video_player_mini_progress;
    public static final int lib_video_speed_btn = R.id.lib_video_speed_btn;
    /**
     * The digit in line1 and line3 is only part of each name. Adding to one value does not give
     * the other, because nothing here assigns values from names.
     */
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int list = R.id.list;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    /**
     * The four load_more_ ids name the complete, end, fail and loading views as separate values.
     * Switching between those states means showing and hiding each view found by its own id.
     */
    public static final int load_more_load_complete_view = R.id.load_more_load_complete_view;
    public static final int load_more_load_end_view = R.id.load_more_load_end_view;
    public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
    public static final int load_more_loading_view = R.id.load_more_loading_view;
    public static final int masked = R.id.masked;
    public static final int media_actions = R.id.media_actions;
    public static final int message = R.id.message;
    public static final int mini = R.id.mini;
    /**
     * The six month_ ids and the mtrl_ ids below sit next to each other only because of the sort.
     * They share no value range this class could rely on.
     */
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    /**
     * mtrl_card_checked_layer_id and mtrl_internal_children_alpha_tag differ in form from the
     * mtrl_calendar_ and mtrl_picker_ ids around them. Every mtrl_ field still holds exactly one
     * R.id value.
     */
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    /**
     * my_toolbar_in_empty and no_network_view are unprefixed twins of lib_my_toolbar_in_empty and
     * lib_no_network_view declared above. Each twin has its own value.
     */
    public static final int my_toolbar_in_empty = R.id.my_toolbar_in_empty;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int news_item_root = R.id.news_item_root;
    public static final int no_network_view = R.id.no_network_view;
    public static final int none = R.id.none;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    /**
     * np_decrement and np_increment are the two step-button ids. Their values carry no step size
     * or direction.
     */
    public static final int np_decrement = R.id.np_decrement;
    public static final int np_increment = R.id.np_increment;
    /**
     * off and on are ids, not booleans or the integers 0 and 1, so a condition like value == on
     * tests only for that id.
     */
    public static final int off = R.id.off;
    public static final int on = R.id.on;
    public static final int outline = R.id.outline;
    public static final int packed = R.id.packed;
    public static final int pageNumber = R.id.pageNumber;
    public static final int pager = R.id.pager;
    public static final int parallax = R.id.parallax;
    public static final int parentPanel = R.id.parentPanel;
    public static final int password_toggle = R.id.password_toggle;
    public static final int percent = R.id.percent;
    public static final int pin = R.id.pin;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_dsc = R.id.progress_dsc;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int rectangle = R.id.rectangle;
    public static final int right = R.id.right;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int rl_root = R.id.rl_root;
    public static final int rootLayout = R.id.rootLayout;
    public static final int rounded = R.id.rounded;
    /**
     * save_non_transition_alpha and save_overlay_view have save_ names but store nothing. Any
     * saved state is held by whatever uses them as keys.
     */
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int scale = R.id.scale;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int share_layout = R.id.share_layout;
    public static final int shortcut = R.id.shortcut;
    public static final int slide = R.id.slide;
    public static final int smallLabel = R.id.smallLabel;
    /**
     * snackbar_action and snackbar_text are separate values. Looking up one never returns the view
     * with the other.
     */
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int spacer = R.id.spacer;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int start = R.id.start;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int status_bar_view = R.id.status_bar_view;
    public static final int stretch = R.id.stretch;
    public static final int strip = R.id.strip;
    public static final int sub_item_bg = R.id.sub_item_bg;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int swipe_layout = R.id.swipe_layout;
    public static final int tabMode = R.id.tabMode;
    /**
     * Nine tag_ ids follow, eight of them with shared prefixes such as tag_accessibility_ and
     * tag_unhandled_key_, plus tag_mediaitem_state_cache. Each is a single int key with no
     * structure beyond its name.
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_mediaitem_state_cache = R.id.tag_mediaitem_state_cache;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    /**
     * test_checkbox_android_button_tint and test_checkbox_app_button_tint are two distinct values
     * even though their names differ by one word.
     */
    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int textView_emotion = R.id.textView_emotion;
    public static final int textView_emotionTab = R.id.textView_emotionTab;
    /**
     * text_input_end_icon and text_input_start_icon, and the three textinput_ ids after them, are
     * spelled differently (with and without an underscore). That difference affects only sort
     * position, not values.
     */
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int thumb_image_view = R.id.thumb_image_view;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int title_template = R.id.title_template;
    public static final int topPanel = R.id.topPanel;
    public static final int touch_outside = R.id.touch_outside;
    /**
     * The five transition_ ids are current_scene, layout_save, position, scene_layoutid_cache and
     * transform. None holds a scene or a position; each is one int.
     */
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    public static final int use_height = R.id.use_height;
    public static final int use_padding_top = R.id.use_padding_top;
    public static final int vertical = R.id.vertical;
    /**
     * wrap_content is an id here, not ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. Using it
     * as a width or height does not request wrapping.
     */
    public static final int video_play_view = R.id.video_play_view;
    public static final int video_view = R.id.video_view;
    public static final int visible = R.id.visible;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;

}
