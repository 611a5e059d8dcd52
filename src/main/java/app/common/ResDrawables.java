/*
 * Holds integer constants under readable names, one per field, with no methods, no state and no
 * order of calls to keep. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it, and a changed value only reaches those classes once they are
 * recompiled.
 */
package app.common;

public final class ResDrawables {

    /**
     * Values rise strictly down the list in the same order as the names sort, so no two fields
     * share a value. The five default_image fields take 0x7f0e007d through 0x7f0e0081 with no
     * gaps.
     */
    public static final int default_image_16_9 = 0x7f0e007d;
    public static final int default_image_19_5 = 0x7f0e007e;
    public static final int default_image_2_1 = 0x7f0e007f;
    public static final int default_image_4_3 = 0x7f0e0080;
    public static final int default_image_5_2 = 0x7f0e0081;
    public static final int emotion_delete_day = 0x7f0e0091;
    public static final int emotion_delete_night = 0x7f0e0092;
    public static final int ic_aux_error = 0x7f0e00d4;
    /**
     * Day and night partners are not always one apart: ic_back_day is 0x7f0e00d7 and ic_back_night
     * is 0x7f0e00d9, so neither value can be derived from the other by adding one.
     */
    public static final int ic_back_day = 0x7f0e00d7;
    public static final int ic_back_night = 0x7f0e00d9;
    public static final int ic_dialog_account_alert_close = 0x7f0e012c;
    public static final int ic_dialog_account_alert_icon = 0x7f0e012d;
    public static final int ic_emotion_day = 0x7f0e0141;
    public static final int ic_emotion_night = 0x7f0e0142;
    public static final int ic_empty_refresh = 0x7f0e0144;
    public static final int ic_keyboard_day = 0x7f0e0156;
    public static final int ic_keyboard_night = 0x7f0e0157;
    public static final int ic_mask_close = 0x7f0e0175;
    public static final int ic_mask_next = 0x7f0e0176;
    public static final int ic_no_network = 0x7f0e01aa;
    public static final int ic_refresh_large = 0x7f0e01d9;
    public static final int lib_action_bar_bg = 0x7f0e02e9;
    public static final int lib_ic_back_night = 0x7f0e02ea;
    public static final int lib_ic_close = 0x7f0e02eb;
    public static final int lib_ic_empty_refresh = 0x7f0e02ec;
    public static final int lib_ic_no_network = 0x7f0e02ed;
    public static final int lib_ic_refresh_large = 0x7f0e02ee;
    public static final int lib_ic_yes = 0x7f0e02ef;
    public static final int lib_tab_cover_day_normal = 0x7f0e02f0;
    public static final int lib_tab_msg_number_more_bg = 0x7f0e02f1;
    public static final int lib_tab_msg_number_normal_bg = 0x7f0e02f2;
    public static final int news_loading = 0x7f0e0333;
    public static final int no_subscribed_topic = 0x7f0e0335;
    public static final int rmt_ic_empty_content = 0x7f0e037a;
}
