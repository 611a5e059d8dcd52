package cn.pelnevik.www.covermedia;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int ALT = 2131296256;
        public static final int BOTTOM_END = 2131296257;
        public static final int BOTTOM_START = 2131296258;
        public static final int BaseQuickAdapter_databinding_support = 2131296259;
        public static final int BaseQuickAdapter_dragging_support = 2131296260;
        public static final int BaseQuickAdapter_swiping_support = 2131296261;
        public static final int BaseQuickAdapter_viewholder_support = 2131296262;
        public static final int CTRL = 2131296263;
        public static final int FUNCTION = 2131296264;
        public static final int FloatingText_wrapper = 2131296265;
        public static final int META = 2131296266;
        public static final int SHIFT = 2131296267;
        public static final int SYM = 2131296268;
        public static final int TOP_END = 2131296269;
        public static final int TOP_START = 2131296270;
        public static final int abl_moment_appbar = 2131296271;
        public static final int abl_topic_appbar = 2131296272;
        public static final int abstract_content = 2131296273;
        public static final int abstract_layout = 2131296274;
        public static final int accessibility_action_clickable_span = 2131296275;
        public static final int accessibility_custom_action_0 = 2131296276;
        public static final int accessibility_custom_action_1 = 2131296277;
        public static final int accessibility_custom_action_10 = 2131296278;
        public static final int accessibility_custom_action_11 = 2131296279;
        public static final int accessibility_custom_action_12 = 2131296280;
        public static final int accessibility_custom_action_13 = 2131296281;
        public static final int accessibility_custom_action_14 = 2131296282;
        public static final int accessibility_custom_action_15 = 2131296283;
        public static final int accessibility_custom_action_16 = 2131296284;
        public static final int accessibility_custom_action_17 = 2131296285;
        public static final int accessibility_custom_action_18 = 2131296286;
        public static final int accessibility_custom_action_19 = 2131296287;
        public static final int accessibility_custom_action_2 = 2131296288;
        public static final int accessibility_custom_action_20 = 2131296289;
        public static final int accessibility_custom_action_21 = 2131296290;
        public static final int accessibility_custom_action_22 = 2131296291;
        public static final int accessibility_custom_action_23 = 2131296292;
        public static final int accessibility_custom_action_24 = 2131296293;
        public static final int accessibility_custom_action_25 = 2131296294;
        public static final int accessibility_custom_action_26 = 2131296295;
        public static final int accessibility_custom_action_27 = 2131296296;
        public static final int accessibility_custom_action_28 = 2131296297;
        public static final int accessibility_custom_action_29 = 2131296298;
        public static final int accessibility_custom_action_3 = 2131296299;
        public static final int accessibility_custom_action_30 = 2131296300;
        public static final int accessibility_custom_action_31 = 2131296301;
        public static final int accessibility_custom_action_4 = 2131296302;
        public static final int accessibility_custom_action_5 = 2131296303;
        public static final int accessibility_custom_action_6 = 2131296304;
        public static final int accessibility_custom_action_7 = 2131296305;
        public static final int accessibility_custom_action_8 = 2131296306;
        public static final int accessibility_custom_action_9 = 2131296307;
        public static final int account_avatar = 2131296308;
        public static final int account_follow_btn = 2131296309;
        public static final int account_info_container = 2131296310;
        public static final int account_nickname = 2131296311;
        public static final int account_tag = 2131296312;
        public static final int accout_entry_rl = 2131296313;
        public static final int accout_entry_tips_tv = 2131296314;
        public static final int accout_entry_tv = 2131296315;
        public static final int accout_paying_rl = 2131296316;
        public static final int accout_paying_tips_tv = 2131296317;
        public static final int accout_paying_tv = 2131296318;
        public static final int action = 2131296319;
        public static final int action0 = 2131296320;
        public static final int action_bar = 2131296321;
        public static final int action_bar_activity_content = 2131296322;
        public static final int action_bar_container = 2131296323;
        public static final int action_bar_root = 2131296324;
        public static final int action_bar_spinner = 2131296325;
        public static final int action_bar_subtitle = 2131296326;
        public static final int action_bar_title = 2131296327;
        public static final int action_container = 2131296328;
        public static final int action_context_bar = 2131296329;
        public static final int action_divider = 2131296330;
        public static final int action_image = 2131296331;
        public static final int action_menu_divider = 2131296332;
        public static final int action_menu_presenter = 2131296333;
        public static final int action_mode_bar = 2131296334;
        public static final int action_mode_bar_stub = 2131296335;
        public static final int action_mode_close_button = 2131296336;
        public static final int action_text = 2131296337;
        public static final int actions = 2131296338;
        public static final int activity_chooser_view_content = 2131296339;
        public static final int activity_cover_type = 2131296340;
        public static final int activity_main = 2131296341;
        public static final int ad = 2131296342;
        public static final int ad_container = 2131296343;
        public static final int ad_detail = 2131296344;
        public static final int ad_image_view = 2131296345;
        public static final int ad_in_progress_label = 2131296346;
        public static final int ad_label = 2131296347;
        public static final int ad_remain_time = 2131296348;
        public static final int ad_video = 2131296349;
        public static final int ad_video_mute_switch = 2131296350;
        public static final int add = 2131296351;
        public static final int add_channel_hint = 2131296352;
        public static final int add_groupname_hint = 2131296353;
        public static final int adjust_height = 2131296354;
        public static final int adjust_width = 2131296355;
        public static final int ads_image = 2131296356;
        public static final int advise_container = 2131296357;
        public static final int advise_item_img_list = 2131296358;
        public static final int advise_post_iv = 2131296359;
        public static final int advise_rank_list_view = 2131296360;
        public static final int advise_root_rl = 2131296361;
        public static final int advise_tabLayout = 2131296362;
        public static final int advise_tab_bar_rl = 2131296363;
        public static final int advise_viewPager = 2131296364;
        public static final int alertTitle = 2131296365;
        public static final int all = 2131296366;
        public static final int all_cover_btn = 2131296367;
        public static final int all_cover_text = 2131296368;
        public static final int all_event_btn = 2131296369;
        public static final int all_event_text = 2131296370;
        public static final int all_layout = 2131296371;
        public static final int all_topic_btn = 2131296372;
        public static final int all_topic_text = 2131296373;
        public static final int allsize_textview = 2131296374;
        public static final int always = 2131296375;
        public static final int any = 2131296376;
        public static final int appBarLayout = 2131296377;
        public static final int appsize_textview = 2131296378;
        public static final int arc_layout = 2131296379;
        public static final int article_bottom_divider = 2131296380;
        public static final int article_num_tv = 2131296381;
        public static final int article_report = 2131296382;
        public static final int async = 2131296383;
        public static final int audio_bar = 2131296384;
        public static final int audio_duration = 2131296385;
        public static final int audio_fragment = 2131296386;
        public static final int audio_list_view = 2131296387;
        public static final int audio_play_count = 2131296388;
        public static final int audio_play_icon = 2131296389;
        public static final int audio_title = 2131296390;
        public static final int auth_code = 2131296391;
        public static final int author_time = 2131296392;
        public static final int author_tv = 2131296393;
        public static final int auto = 2131296394;
        public static final int aux_empty_view = 2131296395;
        public static final int avatar = 2131296396;
        public static final int avatar_container = 2131296397;
        public static final int avatar_im = 2131296398;
        public static final int avatar_image = 2131296399;
        public static final int back = 2131296400;
        public static final int back_btn = 2131296401;
        public static final int back_iv = 2131296402;
        public static final int back_mos = 2131296403;
        public static final int back_to_bottom = 2131296404;
        public static final int background_image_view = 2131296405;
        public static final int background_place_holder_image_view = 2131296406;
        public static final int band_count = 2131296407;
        public static final int band_img = 2131296408;
        public static final int band_name = 2131296409;
        public static final int band_rank = 2131296410;
        public static final int banner = 2131296411;
        public static final int banner_indicator_container = 2131296412;
        public static final int banner_layout = 2131296413;
        public static final int barrier = 2131296414;
        public static final int beginning = 2131296415;
        public static final int bg = 2131296416;
        public static final int bg_image = 2131296417;
        public static final int bg_img = 2131296418;
        public static final int bg_img_view = 2131296419;
        public static final int big = 2131296420;
        public static final int big_pic = 2131296421;
        public static final int blocking = 2131296422;
        public static final int blurred_background_image_view = 2131296423;
        public static final int book_btn = 2131296424;
        public static final int bottom = 2131296425;
        public static final int bottom_bar = 2131296426;
        public static final int bottom_img = 2131296427;
        public static final int bottom_progressbar = 2131296428;
        public static final int bottom_to_top = 2131296429;
        public static final int bottom_view = 2131296430;
        public static final int box = 2131296431;
        public static final int box_age = 2131296432;
        public static final int box_avatar = 2131296433;
        public static final int box_bottom = 2131296434;
        public static final int box_content = 2131296435;
        public static final int box_edit = 2131296436;
        public static final int box_entrance = 2131296437;
        public static final int box_feedback = 2131296438;
        public static final int box_gender = 2131296439;
        public static final int box_hint = 2131296440;
        public static final int box_image = 2131296441;
        public static final int box_my_favourite = 2131296442;
        public static final int box_my_message = 2131296443;
        public static final int box_news_box = 2131296444;
        public static final int box_news_history = 2131296445;
        public static final int box_news_title = 2131296446;
        public static final int box_nickname = 2131296447;
        public static final int box_offline_download = 2131296448;
        public static final int box_password_modify = 2131296449;
        public static final int box_phone = 2131296450;
        public static final int box_search = 2131296451;
        public static final int box_subjectName = 2131296452;
        public static final int box_unregister = 2131296453;
        public static final int box_voice = 2131296454;
        public static final int box_warn = 2131296455;
        public static final int brief = 2131296456;
        public static final int btn_alert_later = 2131296457;
        public static final int btn_back = 2131296458;
        public static final int btn_band = 2131296459;
        public static final int btn_cancel = 2131296460;
        public static final int btn_close = 2131296461;
        public static final int btn_close_notify = 2131296462;
        public static final int btn_commit = 2131296463;
        public static final int btn_confirm = 2131296464;
        public static final int btn_container = 2131296465;
        public static final int btn_done = 2131296466;
        public static final int btn_edit_feedback = 2131296467;
        public static final int btn_edit_feedback_layout = 2131296468;
        public static final int btn_folder = 2131296469;
        public static final int btn_follow = 2131296470;
        public static final int btn_give_up = 2131296471;
        public static final int btn_one = 2131296472;
        public static final int btn_open_notify = 2131296473;
        public static final int btn_popu_close = 2131296474;
        public static final int btn_score_task = 2131296475;
        public static final int btn_search = 2131296476;
        public static final int btn_submit = 2131296477;
        public static final int btn_subscribe = 2131296478;
        public static final int btn_two = 2131296479;
        public static final int btn_update = 2131296480;
        public static final int btn_upgrade = 2131296481;
        public static final int button = 2131296482;
        public static final int buttonComplete = 2131296483;
        public static final int buttonPanel = 2131296484;
        public static final int button_0 = 2131296485;
        public static final int button_1 = 2131296486;
        public static final int button_2 = 2131296487;
        public static final int button_3 = 2131296488;
        public static final int button_cancel = 2131296489;
        public static final int button_confirm = 2131296490;
        public static final int button_layout = 2131296491;
        public static final int button_logout = 2131296492;
        public static final int button_mos = 2131296493;
        public static final int button_play_pause_toggle = 2131296494;
        public static final int button_retry = 2131296495;
        public static final int c1 = 2131296496;
        public static final int c2 = 2131296497;
        public static final int c3 = 2131296498;
        public static final int camera_view = 2131296499;
        public static final int can_withdraw_tips_tv = 2131296500;
        public static final int cancel = 2131296501;
        public static final int cancel_action = 2131296502;
        public static final int cancel_bg = 2131296503;
        public static final int cancel_button = 2131296504;
        public static final int cancel_imageview = 2131296505;
        public static final int cardView = 2131296506;
        public static final int cardView_activity = 2131296507;
        public static final int cardView_root = 2131296508;
        public static final int card_view = 2131296509;
        public static final int cast_button_type_closed_caption = 2131296510;
        public static final int cast_button_type_custom = 2131296511;
        public static final int cast_button_type_empty = 2131296512;
        public static final int cast_button_type_forward_30_seconds = 2131296513;
        public static final int cast_button_type_mute_toggle = 2131296514;
        public static final int cast_button_type_play_pause_toggle = 2131296515;
        public static final int cast_button_type_rewind_30_seconds = 2131296516;
        public static final int cast_button_type_skip_next = 2131296517;
        public static final int cast_button_type_skip_previous = 2131296518;
        public static final int cast_featurehighlight_help_text_body_view = 2131296519;
        public static final int cast_featurehighlight_help_text_header_view = 2131296520;
        public static final int cast_featurehighlight_view = 2131296521;
        public static final int cast_notification_id = 2131296522;
        public static final int category_tv = 2131296523;
        public static final int cbLoopViewPager = 2131296524;
        public static final int cb_anonymous = 2131296525;
        public static final int cb_item_tag = 2131296526;
        public static final int center = 2131296527;
        public static final int center_horizontal = 2131296528;
        public static final int center_vertical = 2131296529;
        public static final int chains = 2131296530;
        public static final int change_interest_btn = 2131296531;
        public static final int changing = 2131296532;
        public static final int channelSetView = 2131296533;
        public static final int channel_ad_tag_iv = 2131296534;
        public static final int channel_hot_inner_rv = 2131296535;
        public static final int channel_status_bar_view = 2131296536;
        public static final int channel_tv = 2131296537;
        public static final int check = 2131296538;
        public static final int checkView = 2131296539;
        public static final int check_status = 2131296540;
        public static final int check_withdraw_records_iv = 2131296541;
        public static final int checkbox = 2131296542;
        public static final int checkbox_bg = 2131296543;
        public static final int checked = 2131296544;
        public static final int chip = 2131296545;
        public static final int chip_group = 2131296546;
        public static final int choice_1 = 2131296547;
        public static final int choice_2 = 2131296548;
        public static final int choice_3 = 2131296549;
        public static final int choice_4 = 2131296550;
        public static final int choice_5 = 2131296551;
        public static final int choice_6 = 2131296552;
        public static final int chronometer = 2131296553;
        public static final int circle = 2131296554;
        public static final int circleView = 2131296555;
        public static final int circle_bg = 2131296556;
        public static final int circle_view = 2131296557;
        public static final int cl_topic_toolbar = 2131296558;
        public static final int clear_text = 2131296559;
        public static final int click_more = 2131296560;
        public static final int clip_horizontal = 2131296561;
        public static final int clip_vertical = 2131296562;
        public static final int clue_detail_list_view = 2131296563;
        public static final int clue_item_layout = 2131296564;
        public static final int clues_layout = 2131296565;
        public static final int collapseActionView = 2131296566;
        public static final int collapsing_toolbar = 2131296567;
        public static final int collect = 2131296568;
        public static final int collect_control = 2131296569;
        public static final int collect_number = 2131296570;
        public static final int comfirm_ok_btn = 2131296571;
        public static final int comment_bar = 2131296572;
        public static final int comment_bar_container = 2131296573;
        public static final int comment_float_btn = 2131296574;
        public static final int comment_ic = 2131296575;
        public static final int comment_number = 2131296576;
        public static final int confirm_btn = 2131296577;
        public static final int confirm_button = 2131296578;
        public static final int confirm_container = 2131296579;
        public static final int container = 2131296580;
        public static final int containerView = 2131296581;
        public static final int container_all = 2131296582;
        public static final int container_current = 2131296583;
        public static final int container_view = 2131296584;
        public static final int content = 2131296585;
        public static final int contentPanel = 2131296586;
        public static final int content_container = 2131296587;
        public static final int content_img = 2131296588;
        public static final int content_layout = 2131296589;
        public static final int content_no_title = 2131296590;
        public static final int content_stub = 2131296591;
        public static final int content_stub_holder = 2131296592;
        public static final int content_textview = 2131296593;
        public static final int content_title = 2131296594;
        public static final int content_value = 2131296595;
        public static final int content_viewpager = 2131296596;
        public static final int controller_container = 2131296597;
        public static final int controllers = 2131296598;
        public static final int coordinator = 2131296599;
        public static final int copy_my_invite_code_textview = 2131296600;
        public static final int coverRecyclerView = 2131296601;
        public static final int cover_set_toolbar = 2131296602;
        public static final int cover_tool_bar = 2131296603;
        public static final int crop_image = 2131296604;
        public static final int current = 2131296605;
        public static final int custom = 2131296606;
        public static final int customPanel = 2131296607;
        public static final int cut = 2131296608;
        public static final int daily_name = 2131296609;
        public static final int dark = 2131296610;
        public static final int date_picker_actions = 2131296611;
        public static final int date_time_layout = 2131296612;
        public static final int decor_content_parent = 2131296613;
        public static final int default_activity_button = 2131296614;
        public static final int default_bg_img = 2131296615;
        public static final int delete = 2131296616;
        public static final int deliver = 2131296617;
        public static final int desc = 2131296618;
        public static final int design_bottom_sheet = 2131296619;
        public static final int design_menu_item_action_area = 2131296620;
        public static final int design_menu_item_action_area_stub = 2131296621;
        public static final int design_menu_item_text = 2131296622;
        public static final int design_navigation_view = 2131296623;
        public static final int detail = 2131296624;
        public static final int detail_back = 2131296625;
        public static final int detail_collect = 2131296626;
        public static final int detail_comment_emotion = 2131296627;
        public static final int detail_comment_emotion_1 = 2131296628;
        public static final int detail_comment_emotion_2 = 2131296629;
        public static final int detail_comment_emotion_3 = 2131296630;
        public static final int detail_comment_emotion_4 = 2131296631;
        public static final int detail_content = 2131296632;
        public static final int detail_share = 2131296633;
        public static final int detail_video_view = 2131296634;
        public static final int dgv_wobble_tag = 2131296635;
        public static final int dialog_account_alert_close = 2131296636;
        public static final int dialog_account_alert_icon = 2131296637;
        public static final int dialog_account_alert_ll = 2131296638;
        public static final int dialog_button = 2131296639;
        public static final int dialog_close_icon = 2131296640;
        public static final int dialog_content = 2131296641;
        public static final int dialog_title = 2131296642;
        public static final int dimensions = 2131296643;
        public static final int direct = 2131296644;
        public static final int disableHome = 2131296645;
        public static final int discover_viewPager = 2131296646;
        public static final int divider = 2131296647;
        public static final int divider1 = 2131296648;
        public static final int divider2 = 2131296649;
        public static final int divider3 = 2131296650;
        public static final int divider_view = 2131296651;
        public static final int divier_of_event = 2131296652;
        public static final int divier_of_topic = 2131296653;
        public static final int done_cancel_bar = 2131296654;
        public static final int down_progress_bar = 2131296655;
        public static final int download = 2131296656;
        public static final int downloadTipsText = 2131296657;
        public static final int download_info_progress = 2131296658;
        public static final int dragView = 2131296659;
        public static final int dropdown_menu = 2131296660;
        public static final int dscPageNumber = 2131296661;
        public static final int duration = 2131296662;
        public static final int duration_image_tip = 2131296663;
        public static final int duration_progressbar = 2131296664;
        public static final int dynamic_image = 2131296665;
        public static final int dynamic_img_container = 2131296666;
        public static final int dynamic_info_view = 2131296667;
        public static final int dynamic_play = 2131296668;
        public static final int dynamic_title = 2131296669;
        public static final int dynamic_topic_divider = 2131296670;
        public static final int dynamic_topic_icon_tips = 2131296671;
        public static final int dynamic_topic_label_title = 2131296672;
        public static final int dynamic_topic_layout = 2131296673;
        public static final int dynamic_topic_layout_share = 2131296674;
        public static final int dynamic_video_view = 2131296675;
        public static final int editText_confirmPassword = 2131296676;
        public static final int editText_newPassword = 2131296677;
        public static final int editText_oldPassword = 2131296678;
        public static final int edit_clue = 2131296679;
        public static final int edit_keyword = 2131296680;
        public static final int edit_phone = 2131296681;
        public static final int edit_query = 2131296682;
        public static final int edit_text_mask = 2131296683;
        public static final int edit_topic = 2131296684;
        public static final int edit_txt_counter = 2131296685;
        public static final int emotionLayout = 2131296686;
        public static final int emotionPopuView = 2131296687;
        public static final int emotion_editText = 2131296688;
        public static final int emotion_gridView = 2131296689;
        public static final int emotion_root = 2131296690;
        public static final int emotion_tabLayout = 2131296691;
        public static final int emotion_view = 2131296692;
        public static final int emotion_viewPager = 2131296693;
        public static final int empty_content_view = 2131296694;
        public static final int empty_layout = 2131296695;
        public static final int empty_or_not_login_layout = 2131296696;
        public static final int empty_textview = 2131296697;
        public static final int empty_view = 2131296698;
        public static final int empty_view_btn = 2131296699;
        public static final int end = 2131296700;
        public static final int end_padder = 2131296701;
        public static final int end_text = 2131296702;
        public static final int enterAlways = 2131296703;
        public static final int enterAlwaysCollapsed = 2131296704;
        public static final int entrance_rl = 2131296705;
        public static final int entry_detail_rl = 2131296706;
        public static final int entry_detail_tips_tv = 2131296707;
        public static final int entry_detail_tv = 2131296708;
        public static final int entry_ll = 2131296709;
        public static final int error_desc = 2131296710;
        public static final int et_content = 2131296711;
        public static final int et_keywords = 2131296712;
        public static final int et_qq = 2131296713;
        public static final int et_search = 2131296714;
        public static final int event_city_tv = 2131296715;
        public static final int event_mask = 2131296716;
        public static final int event_month_tv = 2131296717;
        public static final int event_news_list = 2131296718;
        public static final int exitUntilCollapsed = 2131296719;
        public static final int exo_artwork = 2131296720;
        public static final int exo_buffering = 2131296721;
        public static final int exo_content_frame = 2131296722;
        public static final int exo_controller = 2131296723;
        public static final int exo_controller_placeholder = 2131296724;
        public static final int exo_duration = 2131296725;
        public static final int exo_error_message = 2131296726;
        public static final int exo_ffwd = 2131296727;
        public static final int exo_next = 2131296728;
        public static final int exo_overlay = 2131296729;
        public static final int exo_pause = 2131296730;
        public static final int exo_play = 2131296731;
        public static final int exo_position = 2131296732;
        public static final int exo_prev = 2131296733;
        public static final int exo_progress = 2131296734;
        public static final int exo_repeat_toggle = 2131296735;
        public static final int exo_rew = 2131296736;
        public static final int exo_shuffle = 2131296737;
        public static final int exo_shutter = 2131296738;
        public static final int exo_subtitles = 2131296739;
        public static final int exo_track_selection_view = 2131296740;
        public static final int expand_activities_button = 2131296741;
        public static final int expanded_controller_layout = 2131296742;
        public static final int expanded_menu = 2131296743;
        public static final int explore_io_card_container = 2131296744;
        public static final int fab_back_view = 2131296745;
        public static final int fab_expand_menu_button = 2131296746;
        public static final int face_view = 2131296747;
        public static final int fade = 2131296748;
        public static final int fans_num_tv = 2131296749;
        public static final int fb_btn_more = 2131296750;
        public static final int fb_content = 2131296751;
        public static final int fb_receive_content_layout = 2131296752;
        public static final int fb_reply = 2131296753;
        public static final int fb_sent_content_layout = 2131296754;
        public static final int feedback_footer = 2131296755;
        public static final int feedback_img_1 = 2131296756;
        public static final int feedback_img_2 = 2131296757;
        public static final int feedback_img_3 = 2131296758;
        public static final int feedback_img_layout = 2131296759;
        public static final int feedback_red_point = 2131296760;
        public static final int feedback_type = 2131296761;
        public static final int fill = 2131296762;
        public static final int fill_horizontal = 2131296763;
        public static final int fill_vertical = 2131296764;
        public static final int filled = 2131296765;
        public static final int filter_chip = 2131296766;
        public static final int fit = 2131296767;
        public static final int fitToContents = 2131296768;
        public static final int five = 2131296769;
        public static final int fixed = 2131296770;
        public static final int fixed_height = 2131296771;
        public static final int fixed_width = 2131296772;
        public static final int fl_clue_reply_head_layout = 2131296773;
        public static final int fl_content = 2131296774;
        public static final int fl_image = 2131296775;
        public static final int fl_live_news_layout = 2131296776;
        public static final int fl_live_root = 2131296777;
        public static final int float_btn_container = 2131296778;
        public static final int focus_img = 2131296779;
        public static final int follow_iv = 2131296780;
        public static final int font_layout = 2131296781;
        public static final int font_size = 2131296782;
        public static final int forever = 2131296783;
        public static final int forgetPassword = 2131296784;
        public static final int four = 2131296785;
        public static final int fps = 2131296786;
        public static final int fps_algorithm = 2131296787;
        public static final int fps_camera = 2131296788;
        public static final int fps_render = 2131296789;
        public static final int frame_layout = 2131296790;
        public static final int friends_chat = 2131296791;
        public static final int friends_circle = 2131296792;
        public static final int front = 2131296793;
        public static final int fullScreen = 2131296794;
        public static final int full_layout = 2131296795;
        public static final int fullscreen = 2131296796;
        public static final int gallary_bottom_layout = 2131296797;
        public static final int gallery_toolbar = 2131296798;
        public static final int getCode = 2131296799;
        public static final int ghost_view = 2131296800;
        public static final int ghost_view_holder = 2131296801;
        public static final int gif = 2131296802;
        public static final int gl_community_center_vertical = 2131296803;
        public static final int gl_community_end = 2131296804;
        public static final int gl_community_start = 2131296805;
        public static final int gl_community_top = 2131296806;
        public static final int gl_dynamic_detail_end = 2131296807;
        public static final int gl_dynamic_detail_start = 2131296808;
        public static final int gl_dynamic_end = 2131296809;
        public static final int gl_dynamic_start = 2131296810;
        public static final int gl_topic_header_bottom = 2131296811;
        public static final int gl_topic_header_end = 2131296812;
        public static final int gl_topic_header_start = 2131296813;
        public static final int gl_topic_header_top = 2131296814;
        public static final int gl_user_top = 2131296815;
        public static final int glide_custom_view_target_tag = 2131296816;
        public static final int go_feedback_btn = 2131296817;
        public static final int go_main_btn = 2131296818;
        public static final int go_robot_btn = 2131296819;
        public static final int go_to_video_shoot_iv = 2131296820;
        public static final int gone = 2131296821;
        public static final int grid_bottom_view = 2131296822;
        public static final int grid_clue_media = 2131296823;
        public static final int grid_image = 2131296824;
        public static final int grid_media = 2131296825;
        public static final int gridview_hot_topic = 2131296826;
        public static final int group_divider = 2131296827;
        public static final int groups = 2131296828;
        public static final int guide_line = 2131296829;
        public static final int guide_vpager = 2131296830;
        public static final int guider = 2131296831;
        public static final int hLine = 2131296832;
        public static final int handle_view = 2131296833;
        public static final int hao_head_img = 2131296834;
        public static final int hao_info_rl = 2131296835;
        public static final int hao_name_tv = 2131296836;
        public static final int hao_page_title = 2131296837;
        public static final int haoti_avatar = 2131296838;
        public static final int haoti_content_layout = 2131296839;
        public static final int haoti_icon = 2131296840;
        public static final int haoti_layout = 2131296841;
        public static final int haoti_name = 2131296842;
        public static final int haoti_time = 2131296843;
        public static final int happen_time = 2131296844;
        public static final int has_news_btn = 2131296845;
        public static final int head_icon = 2131296846;
        public static final int head_iv = 2131296847;
        public static final int head_layout = 2131296848;
        public static final int head_root = 2131296849;
        public static final int header_icon_image = 2131296850;
        public static final int header_view = 2131296851;
        public static final int hidePwd = 2131296852;
        public static final int hideable = 2131296853;
        public static final int hint = 2131296854;
        public static final int historyRecyclerView = 2131296855;
        public static final int hms_message_text = 2131296856;
        public static final int hms_progress_bar = 2131296857;
        public static final int hms_progress_text = 2131296858;
        public static final int home = 2131296859;
        public static final int homeAsUp = 2131296860;
        public static final int home_bottom_tab = 2131296861;
        public static final int home_viewPager = 2131296862;
        public static final int horizontal = 2131296863;
        public static final int horizontal_line = 2131296864;
        public static final int hot_dsc = 2131296865;
        public static final int hot_sw = 2131296866;
        public static final int hv_function = 2131296867;
        public static final int ic_back = 2131296868;
        public static final int ic_xima_logo = 2131296869;
        public static final int icon = 2131296870;
        public static final int icon_already_adopted = 2131296871;
        public static final int icon_arrow = 2131296872;
        public static final int icon_back = 2131296873;
        public static final int icon_group = 2131296874;
        public static final int icon_location = 2131296875;
        public static final int icon_only = 2131296876;
        public static final int icon_play = 2131296877;
        public static final int icon_rank_top_3 = 2131296878;
        public static final int icon_user_level = 2131296879;
        public static final int icon_view = 2131296880;
        public static final int ifRoom = 2131296881;
        public static final int im_logger_label = 2131296882;
        public static final int image = 2131296883;
        public static final int image1 = 2131296884;
        public static final int image2 = 2131296885;
        public static final int image3 = 2131296886;
        public static final int image4 = 2131296887;
        public static final int image5 = 2131296888;
        public static final int imagePickView = 2131296889;
        public static final int imageView = 2131296890;
        public static final int imageViewPhoneArrow = 2131296891;
        public static final int imageViewSub = 2131296892;
        public static final int imageView_around = 2131296893;
        public static final int imageView_arrow = 2131296894;
        public static final int imageView_attention = 2131296895;
        public static final int imageView_avatar = 2131296896;
        public static final int imageView_avatar_in_set = 2131296897;
        public static final int imageView_back = 2131296898;
        public static final int imageView_bg = 2131296899;
        public static final int imageView_circle = 2131296900;
        public static final int imageView_close = 2131296901;
        public static final int imageView_crop = 2131296902;
        public static final int imageView_delete = 2131296903;
        public static final int imageView_detail_label = 2131296904;
        public static final int imageView_emotion = 2131296905;
        public static final int imageView_gif = 2131296906;
        public static final int imageView_hint = 2131296907;
        public static final int imageView_hint_btn = 2131296908;
        public static final int imageView_icon = 2131296909;
        public static final int imageView_keyboard = 2131296910;
        public static final int imageView_label = 2131296911;
        public static final int imageView_line = 2131296912;
        public static final int imageView_more = 2131296913;
        public static final int imageView_plus = 2131296914;
        public static final int imageView_quotation_mark_end = 2131296915;
        public static final int imageView_quotation_mark_front = 2131296916;
        public static final int imageView_red_dot = 2131296917;
        public static final int imageView_search_icon = 2131296918;
        public static final int imageView_showPacket = 2131296919;
        public static final int imageView_switch = 2131296920;
        public static final int imageView_tag = 2131296921;
        public static final int imageView_topic_icon = 2131296922;
        public static final int imageView_video = 2131296923;
        public static final int imageView_video_icon = 2131296924;
        public static final int imageView_voice = 2131296925;
        public static final int imageView_wave = 2131296926;
        public static final int imageView_yes = 2131296927;
        public static final int image_audio_icon = 2131296928;
        public static final int image_label = 2131296929;
        public static final int image_left_done = 2131296930;
        public static final int image_ratio_five_two = 2131296931;
        public static final int image_ratio_large = 2131296932;
        public static final int image_ratio_none = 2131296933;
        public static final int image_ratio_normal = 2131296934;
        public static final int image_ratio_one_one = 2131296935;
        public static final int image_ratio_two_one = 2131296936;
        public static final int image_right_done = 2131296937;
        public static final int image_role = 2131296938;
        public static final int image_topic_cover = 2131296939;
        public static final int images = 2131296940;
        public static final int images_container = 2131296941;
        public static final int imgAudio = 2131296942;
        public static final int imgLabel = 2131296943;
        public static final int img_arrow = 2131296944;
        public static final int img_audio = 2131296945;
        public static final int img_audio_icon = 2131296946;
        public static final int img_audio_source = 2131296947;
        public static final int img_avatar = 2131296948;
        public static final int img_back = 2131296949;
        public static final int img_bg = 2131296950;
        public static final int img_box = 2131296951;
        public static final int img_btn_exchange = 2131296952;
        public static final int img_checkbox = 2131296953;
        public static final int img_close = 2131296954;
        public static final int img_count_down = 2131296955;
        public static final int img_depart_logo = 2131296956;
        public static final int img_detail_bottom_bg = 2131296957;
        public static final int img_expand = 2131296958;
        public static final int img_fact = 2131296959;
        public static final int img_follow = 2131296960;
        public static final int img_go_detail = 2131296961;
        public static final int img_head_bg = 2131296962;
        public static final int img_head_cover = 2131296963;
        public static final int img_header = 2131296964;
        public static final int img_hot = 2131296965;
        public static final int img_icon = 2131296966;
        public static final int img_item_left = 2131296967;
        public static final int img_item_right = 2131296968;
        public static final int img_item_type = 2131296969;
        public static final int img_left_icon = 2131296970;
        public static final int img_loading = 2131296971;
        public static final int img_logo_bg = 2131296972;
        public static final int img_logo_v = 2131296973;
        public static final int img_look_icon = 2131296974;
        public static final int img_medal = 2131296975;
        public static final int img_message = 2131296976;
        public static final int img_more = 2131296977;
        public static final int img_more_arrow = 2131296978;
        public static final int img_more_topic = 2131296979;
        public static final int img_msg = 2131296980;
        public static final int img_news_image = 2131296981;
        public static final int img_next = 2131296982;
        public static final int img_notify_bg = 2131296983;
        public static final int img_notify_content = 2131296984;
        public static final int img_order = 2131296985;
        public static final int img_play = 2131296986;
        public static final int img_playAudio = 2131296987;
        public static final int img_playOrPause = 2131296988;
        public static final int img_play_1 = 2131296989;
        public static final int img_play_2 = 2131296990;
        public static final int img_play_3 = 2131296991;
        public static final int img_play_icon = 2131296992;
        public static final int img_play_status = 2131296993;
        public static final int img_playlist = 2131296994;
        public static final int img_portrait = 2131296995;
        public static final int img_praise = 2131296996;
        public static final int img_pre = 2131296997;
        public static final int img_prev = 2131296998;
        public static final int img_question = 2131296999;
        public static final int img_recommend = 2131297000;
        public static final int img_red_point = 2131297001;
        public static final int img_robot_avatar = 2131297002;
        public static final int img_score_btn_sign = 2131297003;
        public static final int img_score_tag = 2131297004;
        public static final int img_score_task_icon = 2131297005;
        public static final int img_self_question = 2131297006;
        public static final int img_share = 2131297007;
        public static final int img_sortAudio = 2131297008;
        public static final int img_status = 2131297009;
        public static final int img_subject_head = 2131297010;
        public static final int img_subject_icon = 2131297011;
        public static final int img_title_back = 2131297012;
        public static final int img_title_bg = 2131297013;
        public static final int img_triangle = 2131297014;
        public static final int img_user_avatar = 2131297015;
        public static final int img_user_share = 2131297016;
        public static final int img_user_signed = 2131297017;
        public static final int img_v = 2131297018;
        public static final int img_video_play = 2131297019;
        public static final int img_vote_vs = 2131297020;
        public static final int include_person_question = 2131297021;
        public static final int include_person_replay = 2131297022;
        public static final int info = 2131297023;
        public static final int info_above_ad_btn_container = 2131297024;
        public static final int info_btns = 2131297025;
        public static final int info_container = 2131297026;
        public static final int input_code_container = 2131297027;
        public static final int invalid_code_view = 2131297028;
        public static final int invisible = 2131297029;
        public static final int invite_code_activated_ll = 2131297030;
        public static final int invite_code_active = 2131297031;
        public static final int invite_code_input = 2131297032;
        public static final int invite_code_input_container = 2131297033;
        public static final int invite_code_input_et = 2131297034;
        public static final int invite_success_view = 2131297035;
        public static final int invite_toorbar = 2131297036;
        public static final int invited_num = 2131297037;
        public static final int is_subscribed = 2131297038;
        public static final int italic = 2131297039;
        public static final int item_about = 2131297040;
        public static final int item_activities = 2131297041;
        public static final int item_author_bg = 2131297042;
        public static final int item_bg = 2131297043;
        public static final int item_chanel1 = 2131297044;
        public static final int item_chanel2 = 2131297045;
        public static final int item_click_support = 2131297046;
        public static final int item_comment = 2131297047;
        public static final int item_content = 2131297048;
        public static final int item_cover_market = 2131297049;
        public static final int item_divider = 2131297050;
        public static final int item_edge = 2131297051;
        public static final int item_feedback_hotline = 2131297052;
        public static final int item_follow_topic = 2131297053;
        public static final int item_images_child_iv = 2131297054;
        public static final int item_images_child_iv_1 = 2131297055;
        public static final int item_images_child_iv_2 = 2131297056;
        public static final int item_images_child_iv_3 = 2131297057;
        public static final int item_layout = 2131297058;
        public static final int item_list_score_day = 2131297059;
        public static final int item_list_score_day_num = 2131297060;
        public static final int item_list_score_img_day_sign = 2131297061;
        public static final int item_list_score_sign_record_day_num = 2131297062;
        public static final int item_list_score_sign_record_day_sign = 2131297063;
        public static final int item_list_score_sign_record_m = 2131297064;
        public static final int item_ll = 2131297065;
        public static final int item_logout = 2131297066;
        public static final int item_mask = 2131297067;
        public static final int item_media_del = 2131297068;
        public static final int item_media_img = 2131297069;
        public static final int item_media_state = 2131297070;
        public static final int item_my_advise = 2131297071;
        public static final int item_my_income = 2131297072;
        public static final int item_my_question = 2131297073;
        public static final int item_my_set = 2131297074;
        public static final int item_my_subscribe = 2131297075;
        public static final int item_privacy = 2131297076;
        public static final int item_red_point = 2131297077;
        public static final int item_score_market = 2131297078;
        public static final int item_score_task = 2131297079;
        public static final int item_service = 2131297080;
        public static final int item_sub_title = 2131297081;
        public static final int item_text = 2131297082;
        public static final int item_topic_content = 2131297083;
        public static final int item_topic_img = 2131297084;
        public static final int item_topic_layout = 2131297085;
        public static final int item_topic_title = 2131297086;
        public static final int item_touch_helper_previous_elevation = 2131297087;
        public static final int item_xiao_bing = 2131297088;
        public static final int ivExpansionIndicator = 2131297089;
        public static final int iv_action_comment = 2131297090;
        public static final int iv_action_like = 2131297091;
        public static final int iv_action_share = 2131297092;
        public static final int iv_advise_rank_red = 2131297093;
        public static final int iv_advise_rule = 2131297094;
        public static final int iv_anim = 2131297095;
        public static final int iv_article_report = 2131297096;
        public static final int iv_avatar = 2131297097;
        public static final int iv_back = 2131297098;
        public static final int iv_blur = 2131297099;
        public static final int iv_cancel = 2131297100;
        public static final int iv_check = 2131297101;
        public static final int iv_choose = 2131297102;
        public static final int iv_circle = 2131297103;
        public static final int iv_clear = 2131297104;
        public static final int iv_close = 2131297105;
        public static final int iv_clue_action = 2131297106;
        public static final int iv_clue_head = 2131297107;
        public static final int iv_clue_new_reply = 2131297108;
        public static final int iv_column_image = 2131297109;
        public static final int iv_count_down = 2131297110;
        public static final int iv_date_icon = 2131297111;
        public static final int iv_delete = 2131297112;
        public static final int iv_desc_icon = 2131297113;
        public static final int iv_dingding = 2131297114;
        public static final int iv_disclose = 2131297115;
        public static final int iv_dynamic_detail_cover = 2131297116;
        public static final int iv_dynamic_list_publish = 2131297117;
        public static final int iv_dynamic_single_pic = 2131297118;
        public static final int iv_dynamic_single_tag = 2131297119;
        public static final int iv_dynamic_video_image = 2131297120;
        public static final int iv_dynamic_video_play = 2131297121;
        public static final int iv_emotion = 2131297122;
        public static final int iv_face = 2131297123;
        public static final int iv_float_focus_topic = 2131297124;
        public static final int iv_floating = 2131297125;
        public static final int iv_focus = 2131297126;
        public static final int iv_focus_topic = 2131297127;
        public static final int iv_follow = 2131297128;
        public static final int iv_haoti_account_avatar = 2131297129;
        public static final int iv_haoti_account_status = 2131297130;
        public static final int iv_haoti_avatar = 2131297131;
        public static final int iv_haoti_bg = 2131297132;
        public static final int iv_haoti_image = 2131297133;
        public static final int iv_haoti_like_image = 2131297134;
        public static final int iv_haoti_status = 2131297135;
        public static final int iv_haoti_subscribe = 2131297136;
        public static final int iv_haoti_tag = 2131297137;
        public static final int iv_head = 2131297138;
        public static final int iv_help = 2131297139;
        public static final int iv_hy_img = 2131297140;
        public static final int iv_icon = 2131297141;
        public static final int iv_image = 2131297142;
        public static final int iv_letter_publish = 2131297143;
        public static final int iv_live_cover = 2131297144;
        public static final int iv_live_news_cover = 2131297145;
        public static final int iv_live_news_tag = 2131297146;
        public static final int iv_live_review = 2131297147;
        public static final int iv_live_share = 2131297148;
        public static final int iv_live_sync = 2131297149;
        public static final int iv_live_tag = 2131297150;
        public static final int iv_location_icon = 2131297151;
        public static final int iv_login_set_sign = 2131297152;
        public static final int iv_more = 2131297153;
        public static final int iv_night_switch = 2131297154;
        public static final int iv_ok = 2131297155;
        public static final int iv_order = 2131297156;
        public static final int iv_pic1 = 2131297157;
        public static final int iv_pic2 = 2131297158;
        public static final int iv_pic3 = 2131297159;
        public static final int iv_play = 2131297160;
        public static final int iv_poster_image = 2131297161;
        public static final int iv_publish = 2131297162;
        public static final int iv_qq = 2131297163;
        public static final int iv_qzone = 2131297164;
        public static final int iv_rank_enter = 2131297165;
        public static final int iv_rank_head = 2131297166;
        public static final int iv_red_point = 2131297167;
        public static final int iv_scan = 2131297168;
        public static final int iv_search = 2131297169;
        public static final int iv_service_img = 2131297170;
        public static final int iv_set_head_card = 2131297171;
        public static final int iv_share = 2131297172;
        public static final int iv_share_circle = 2131297173;
        public static final int iv_share_copy_link = 2131297174;
        public static final int iv_share_dingding = 2131297175;
        public static final int iv_share_post_share = 2131297176;
        public static final int iv_share_qq = 2131297177;
        public static final int iv_share_qzone = 2131297178;
        public static final int iv_share_screen_shot = 2131297179;
        public static final int iv_share_wechat = 2131297180;
        public static final int iv_share_weibo = 2131297181;
        public static final int iv_sign_score = 2131297182;
        public static final int iv_single_image = 2131297183;
        public static final int iv_tag = 2131297184;
        public static final int iv_tip = 2131297185;
        public static final int iv_title_focus = 2131297186;
        public static final int iv_title_head = 2131297187;
        public static final int iv_title_icon = 2131297188;
        public static final int iv_topic_back = 2131297189;
        public static final int iv_topic_cover = 2131297190;
        public static final int iv_topic_header_bg = 2131297191;
        public static final int iv_topic_header_cover = 2131297192;
        public static final int iv_topic_header_status = 2131297193;
        public static final int iv_topic_header_summary = 2131297194;
        public static final int iv_topic_header_title_bg = 2131297195;
        public static final int iv_topic_header_vote_share = 2131297196;
        public static final int iv_topic_more = 2131297197;
        public static final int iv_topic_publish = 2131297198;
        public static final int iv_topic_subscribe = 2131297199;
        public static final int iv_user_avatar = 2131297200;
        public static final int iv_user_info = 2131297201;
        public static final int iv_user_label_icon = 2131297202;
        public static final int iv_user_subscribe_status = 2131297203;
        public static final int iv_video = 2131297204;
        public static final int iv_vlogger = 2131297205;
        public static final int iv_weather_icon = 2131297206;
        public static final int iv_wechat = 2131297207;
        public static final int iv_weibo = 2131297208;
        public static final int jazzy_vpager = 2131297209;
        public static final int knowledge_float_btn = 2131297210;
        public static final int label_air = 2131297211;
        public static final int label_article = 2131297212;
        public static final int label_content = 2131297213;
        public static final int label_deleted_channel = 2131297214;
        public static final int label_health = 2131297215;
        public static final int label_hot = 2131297216;
        public static final int label_icon = 2131297217;
        public static final int label_iv = 2131297218;
        public static final int label_live = 2131297219;
        public static final int label_location = 2131297220;
        public static final int label_luck = 2131297221;
        public static final int label_lucky_color = 2131297222;
        public static final int label_my_subscribed_channel = 2131297223;
        public static final int label_name = 2131297224;
        public static final int label_news_has_deal = 2131297225;
        public static final int label_official_reply = 2131297226;
        public static final int label_publish_time = 2131297227;
        public static final int label_rank = 2131297228;
        public static final int label_subscribed_edit = 2131297229;
        public static final int label_temperature = 2131297230;
        public static final int label_top = 2131297231;
        public static final int label_topic = 2131297232;
        public static final int label_unsubscribed_channel = 2131297233;
        public static final int label_video_time = 2131297234;
        public static final int label_wealth = 2131297235;
        public static final int label_weather = 2131297236;
        public static final int label_wind = 2131297237;
        public static final int labeled = 2131297238;
        public static final int largeLabel = 2131297239;
        public static final int layout = 2131297240;
        public static final int layout_all = 2131297241;
        public static final int layout_audio_control = 2131297242;
        public static final int layout_audio_progress = 2131297243;
        public static final int layout_audio_time = 2131297244;
        public static final int layout_audio_title = 2131297245;
        public static final int layout_avatar = 2131297246;
        public static final int layout_background = 2131297247;
        public static final int layout_base = 2131297248;
        public static final int layout_bg = 2131297249;
        public static final int layout_bottom = 2131297250;
        public static final int layout_box = 2131297251;
        public static final int layout_channel_expand = 2131297252;
        public static final int layout_channel_top_hot_root_view = 2131297253;
        public static final int layout_comment_content = 2131297254;
        public static final int layout_config = 2131297255;
        public static final int layout_container = 2131297256;
        public static final int layout_content = 2131297257;
        public static final int layout_control = 2131297258;
        public static final int layout_coordinator = 2131297259;
        public static final int layout_dynamic_image = 2131297260;
        public static final int layout_fail = 2131297261;
        public static final int layout_head = 2131297262;
        public static final int layout_head_bg = 2131297263;
        public static final int layout_head_name = 2131297264;
        public static final int layout_image_video = 2131297265;
        public static final int layout_label = 2131297266;
        public static final int layout_label_bg = 2131297267;
        public static final int layout_left = 2131297268;
        public static final int layout_middle = 2131297269;
        public static final int layout_more_topic = 2131297270;
        public static final int layout_name = 2131297271;
        public static final int layout_name_icon = 2131297272;
        public static final int layout_news_content = 2131297273;
        public static final int layout_news_image = 2131297274;
        public static final int layout_news_title = 2131297275;
        public static final int layout_nickname = 2131297276;
        public static final int layout_no_title = 2131297277;
        public static final int layout_notify_content = 2131297278;
        public static final int layout_official_reply = 2131297279;
        public static final int layout_other_reply = 2131297280;
        public static final int layout_play = 2131297281;
        public static final int layout_reply = 2131297282;
        public static final int layout_reply_content = 2131297283;
        public static final int layout_reply_head = 2131297284;
        public static final int layout_right = 2131297285;
        public static final int layout_root = 2131297286;
        public static final int layout_stop = 2131297287;
        public static final int layout_sub_item = 2131297288;
        public static final int layout_subject_icon = 2131297289;
        public static final int layout_success = 2131297290;
        public static final int layout_tab = 2131297291;
        public static final int layout_tab_bg = 2131297292;
        public static final int layout_tab_dynamic_bg = 2131297293;
        public static final int layout_thumb_circle = 2131297294;
        public static final int layout_time_line = 2131297295;
        public static final int layout_title = 2131297296;
        public static final int layout_tool_bar = 2131297297;
        public static final int layout_top = 2131297298;
        public static final int layout_topic_cover = 2131297299;
        public static final int layout_type_name = 2131297300;
        public static final int layout_types = 2131297301;
        public static final int layout_user = 2131297302;
        public static final int layout_user_image = 2131297303;
        public static final int layout_user_info = 2131297304;
        public static final int layout_user_name = 2131297305;
        public static final int layout_user_protocol = 2131297306;
        public static final int layout_with_title = 2131297307;
        public static final int left = 2131297308;
        public static final int left_control = 2131297309;
        public static final int left_to_right = 2131297310;
        public static final int lib_about_web_view = 2131297311;
        public static final int lib_ad_remain_time = 2131297312;
        public static final int lib_ad_view = 2131297313;
        public static final int lib_aux_empty_view = 2131297314;
        public static final int lib_bottom_img = 2131297315;
        public static final int lib_box_hint = 2131297316;
        public static final int lib_btn_alert_later = 2131297317;
        public static final int lib_btn_cancel = 2131297318;
        public static final int lib_btn_container = 2131297319;
        public static final int lib_btn_upgrade = 2131297320;
        public static final int lib_button_cancel = 2131297321;
        public static final int lib_button_confirm = 2131297322;
        public static final int lib_button_layout = 2131297323;
        public static final int lib_content_img = 2131297324;
        public static final int lib_content_no_title = 2131297325;
        public static final int lib_content_stub = 2131297326;
        public static final int lib_content_stub_holder = 2131297327;
        public static final int lib_content_title = 2131297328;
        public static final int lib_content_value = 2131297329;
        public static final int lib_date_time_layout = 2131297330;
        public static final int lib_dialog_button = 2131297331;
        public static final int lib_dialog_close_icon = 2131297332;
        public static final int lib_dialog_content = 2131297333;
        public static final int lib_dialog_title = 2131297334;
        public static final int lib_down_progress_bar = 2131297335;
        public static final int lib_empty_view = 2131297336;
        public static final int lib_exo_video_controller_container = 2131297337;
        public static final int lib_exo_video_player_confirm_ok_btn = 2131297338;
        public static final int lib_exo_video_player_container = 2131297339;
        public static final int lib_exo_video_player_controller_mask = 2131297340;
        public static final int lib_exo_video_player_current = 2131297341;
        public static final int lib_exo_video_player_error_desc = 2131297342;
        public static final int lib_exo_video_player_fullscreen = 2131297343;
        public static final int lib_exo_video_player_layout_bottom = 2131297344;
        public static final int lib_exo_video_player_layout_middle = 2131297345;
        public static final int lib_exo_video_player_layout_top = 2131297346;
        public static final int lib_exo_video_player_loading = 2131297347;
        public static final int lib_exo_video_player_mask = 2131297348;
        public static final int lib_exo_video_player_mute_btn = 2131297349;
        public static final int lib_exo_video_player_progress = 2131297350;
        public static final int lib_exo_video_player_start = 2131297351;
        public static final int lib_exo_video_player_surface_container = 2131297352;
        public static final int lib_exo_video_player_surface_container_bg = 2131297353;
        public static final int lib_exo_video_player_total = 2131297354;
        public static final int lib_exo_video_player_video_back = 2131297355;
        public static final int lib_exo_video_player_video_title = 2131297356;
        public static final int lib_go_main_btn = 2131297357;
        public static final int lib_go_robot_btn = 2131297358;
        public static final int lib_guide_vpager = 2131297359;
        public static final int lib_guider = 2131297360;
        public static final int lib_imageView_yes = 2131297361;
        public static final int lib_img_back = 2131297362;
        public static final int lib_img_item_left = 2131297363;
        public static final int lib_img_item_right = 2131297364;
        public static final int lib_item_layout = 2131297365;
        public static final int lib_item_text = 2131297366;
        public static final int lib_layout_all = 2131297367;
        public static final int lib_layout_background = 2131297368;
        public static final int lib_layout_no_title = 2131297369;
        public static final int lib_layout_user = 2131297370;
        public static final int lib_layout_with_title = 2131297371;
        public static final int lib_list_items = 2131297372;
        public static final int lib_my_toolbar = 2131297373;
        public static final int lib_my_toolbar_in_empty = 2131297374;
        public static final int lib_no_network_view = 2131297375;
        public static final int lib_np_numberpicker_input = 2131297376;
        public static final int lib_num_picker_day = 2131297377;
        public static final int lib_num_picker_month = 2131297378;
        public static final int lib_num_picker_year = 2131297379;
        public static final int lib_progress = 2131297380;
        public static final int lib_progressWheel = 2131297381;
        public static final int lib_progress_dsc = 2131297382;
        public static final int lib_recycler_view = 2131297383;
        public static final int lib_skip_ad = 2131297384;
        public static final int lib_speed_layout = 2131297385;
        public static final int lib_splash_layout = 2131297386;
        public static final int lib_swipe_layout = 2131297387;
        public static final int lib_tab_icon = 2131297388;
        public static final int lib_tab_name = 2131297389;
        public static final int lib_tab_num_image = 2131297390;
        public static final int lib_tab_num_text = 2131297391;
        public static final int lib_textView_click_load_more = 2131297392;
        public static final int lib_textView_description = 2131297393;
        public static final int lib_textView_hint = 2131297394;
        public static final int lib_textView_myTitle = 2131297395;
        public static final int lib_title_bg = 2131297396;
        public static final int lib_txt_percent = 2131297397;
        public static final int lib_txt_speed = 2131297398;
        public static final int lib_video_controller_bottom_container = 2131297399;
        public static final int lib_video_controller_left_container = 2131297400;
        public static final int lib_video_controller_mid_container = 2131297401;
        public static final int lib_video_controller_right_container = 2131297402;
        public static final int lib_video_controller_top_container = 2131297403;
        public static final int lib_video_lock_btn = 2131297404;
        public static final int lib_video_mute_btn = 2131297405;
        public static final int lib_video_player_mini_progress = 2131297406;
        public static final int lib_video_speed_btn = 2131297407;
        public static final int light = 2131297408;
        public static final int line = 2131297409;
        public static final int line1 = 2131297410;
        public static final int line3 = 2131297411;
        public static final int lineH = 2131297412;
        public static final int line_above = 2131297413;
        public static final int line_below = 2131297414;
        public static final int line_bottom = 2131297415;
        public static final int line_h = 2131297416;
        public static final int line_top = 2131297417;
        public static final int linear = 2131297418;
        public static final int linear_buttons = 2131297419;
        public static final int linear_icons = 2131297420;
        public static final int linear_layout = 2131297421;
        public static final int list = 2131297422;
        public static final int listMode = 2131297423;
        public static final int list_container = 2131297424;
        public static final int list_item = 2131297425;
        public static final int list_item_arrow = 2131297426;
        public static final int list_item_check = 2131297427;
        public static final int list_item_city_label = 2131297428;
        public static final int list_item_hot = 2131297429;
        public static final int list_item_name = 2131297430;
        public static final int list_item_txt_btn = 2131297431;
        public static final int list_item_txt_location = 2131297432;
        public static final int list_item_txt_nvs_filter_cover = 2131297433;
        public static final int list_item_txt_nvs_filter_img = 2131297434;
        public static final int list_item_txt_nvs_filter_name = 2131297435;
        public static final int list_items = 2131297436;
        public static final int list_permission_declare = 2131297437;
        public static final int list_video_card = 2131297438;
        public static final int list_video_player = 2131297439;
        public static final int list_view = 2131297440;
        public static final int listview = 2131297441;
        public static final int live_back = 2131297442;
        public static final int live_back_desc = 2131297443;
        public static final int live_back_layout = 2131297444;
        public static final int live_back_list = 2131297445;
        public static final int live_back_play = 2131297446;
        public static final int live_back_time = 2131297447;
        public static final int live_bottom_container = 2131297448;
        public static final int live_brief = 2131297449;
        public static final int live_container = 2131297450;
        public static final int live_info_textview = 2131297451;
        public static final int live_layout = 2131297452;
        public static final int live_list = 2131297453;
        public static final int live_mid_container = 2131297454;
        public static final int live_share_btn = 2131297455;
        public static final int live_stream_indicator = 2131297456;
        public static final int live_stream_seek_bar = 2131297457;
        public static final int live_subscribed_view = 2131297458;
        public static final int live_title = 2131297459;
        public static final int live_top_container = 2131297460;
        public static final int live_video_tablayout = 2131297461;
        public static final int live_video_viewpager = 2131297462;
        public static final int live_watcher_num = 2131297463;
        public static final int ll = 2131297464;
        public static final int ll_about_divider = 2131297465;
        public static final int ll_action_comment_layout = 2131297466;
        public static final int ll_action_like_layout = 2131297467;
        public static final int ll_action_share_layout = 2131297468;
        public static final int ll_activity = 2131297469;
        public static final int ll_audio_divider = 2131297470;
        public static final int ll_bottom = 2131297471;
        public static final int ll_bottom_layout = 2131297472;
        public static final int ll_clear_divider = 2131297473;
        public static final int ll_clue_reply_layout = 2131297474;
        public static final int ll_comment = 2131297475;
        public static final int ll_comment_title = 2131297476;
        public static final int ll_community_topic_layout = 2131297477;
        public static final int ll_container = 2131297478;
        public static final int ll_disclose = 2131297479;
        public static final int ll_edit_comment = 2131297480;
        public static final int ll_empty = 2131297481;
        public static final int ll_haoti_account_layout = 2131297482;
        public static final int ll_haoti_comment_layout = 2131297483;
        public static final int ll_haoti_header_layout = 2131297484;
        public static final int ll_haoti_like_layout = 2131297485;
        public static final int ll_haoti_name_layout = 2131297486;
        public static final int ll_haoti_root = 2131297487;
        public static final int ll_haoti_share_layout = 2131297488;
        public static final int ll_haoti_toolbar = 2131297489;
        public static final int ll_haoti_user_layout = 2131297490;
        public static final int ll_header = 2131297491;
        public static final int ll_image = 2131297492;
        public static final int ll_image_container = 2131297493;
        public static final int ll_indicator = 2131297494;
        public static final int ll_left = 2131297495;
        public static final int ll_left_option = 2131297496;
        public static final int ll_like = 2131297497;
        public static final int ll_live_action_layout = 2131297498;
        public static final int ll_live_content_layout = 2131297499;
        public static final int ll_live_count_news_layout = 2131297500;
        public static final int ll_live_header_layout = 2131297501;
        public static final int ll_live_root = 2131297502;
        public static final int ll_live_tag = 2131297503;
        public static final int ll_live_toolbar = 2131297504;
        public static final int ll_look = 2131297505;
        public static final int ll_more = 2131297506;
        public static final int ll_night_divider = 2131297507;
        public static final int ll_night_switch = 2131297508;
        public static final int ll_notice_divider = 2131297509;
        public static final int ll_publish = 2131297510;
        public static final int ll_right_option = 2131297511;
        public static final int ll_root = 2131297512;
        public static final int ll_search = 2131297513;
        public static final int ll_search_dynamic_root = 2131297514;
        public static final int ll_service_divider = 2131297515;
        public static final int ll_share = 2131297516;
        public static final int ll_size_divider = 2131297517;
        public static final int ll_syn = 2131297518;
        public static final int ll_tab = 2131297519;
        public static final int ll_toolbar_divider = 2131297520;
        public static final int ll_top_layout = 2131297521;
        public static final int ll_topic_empty = 2131297522;
        public static final int ll_user_name_layout = 2131297523;
        public static final int ll_version_divider = 2131297524;
        public static final int ll_vote_root = 2131297525;
        public static final int loPageTurningPoint = 2131297526;
        public static final int load_completed = 2131297527;
        public static final int load_more_load_complete_view = 2131297528;
        public static final int load_more_load_end_view = 2131297529;
        public static final int load_more_load_fail_view = 2131297530;
        public static final int load_more_loading_view = 2131297531;
        public static final int load_tips = 2131297532;
        public static final int loading = 2131297533;
        public static final int loading_indicator = 2131297534;
        public static final int loading_pb = 2131297535;
        public static final int loading_progress = 2131297536;
        public static final int loading_text = 2131297537;
        public static final int local_area_column_img = 2131297538;
        public static final int lock_motion = 2131297539;
        public static final int login = 2131297540;
        public static final int login_layout = 2131297541;
        public static final int lottie_layer_name = 2131297542;
        public static final int main_container = 2131297543;
        public static final int main_content = 2131297544;
        public static final int mask = 2131297545;
        public static final int masked = 2131297546;
        public static final int matrix_rv = 2131297547;
        public static final int mediaControlPad = 2131297548;
        public static final int media_actions = 2131297549;
        public static final int media_folder_arrow = 2131297550;
        public static final int media_folder_count = 2131297551;
        public static final int media_folder_img = 2131297552;
        public static final int media_folder_name = 2131297553;
        public static final int media_info_container = 2131297554;
        public static final int media_item_duration = 2131297555;
        public static final int media_item_duration_layout = 2131297556;
        public static final int media_item_gif = 2131297557;
        public static final int media_item_img = 2131297558;
        public static final int media_item_size = 2131297559;
        public static final int menu_join_public_topic = 2131297560;
        public static final int menu_search = 2131297561;
        public static final int menu_share = 2131297562;
        public static final int message = 2131297563;
        public static final int middle = 2131297564;
        public static final int mini = 2131297565;
        public static final int money_icon = 2131297566;
        public static final int month_grid = 2131297567;
        public static final int month_navigation_bar = 2131297568;
        public static final int month_navigation_fragment_toggle = 2131297569;
        public static final int month_navigation_next = 2131297570;
        public static final int month_navigation_previous = 2131297571;
        public static final int month_title = 2131297572;
        public static final int more = 2131297573;
        public static final int more_info_container = 2131297574;
        public static final int more_layout = 2131297575;
        public static final int more_live = 2131297576;
        public static final int more_service_list_view = 2131297577;
        public static final int more_text = 2131297578;
        public static final int mr_art = 2131297579;
        public static final int mr_cast_checkbox = 2131297580;
        public static final int mr_cast_close_button = 2131297581;
        public static final int mr_cast_divider = 2131297582;
        public static final int mr_cast_group_icon = 2131297583;
        public static final int mr_cast_group_name = 2131297584;
        public static final int mr_cast_group_progress_bar = 2131297585;
        public static final int mr_cast_header_name = 2131297586;
        public static final int mr_cast_list = 2131297587;
        public static final int mr_cast_meta_art = 2131297588;
        public static final int mr_cast_meta_background = 2131297589;
        public static final int mr_cast_meta_black_scrim = 2131297590;
        public static final int mr_cast_meta_subtitle = 2131297591;
        public static final int mr_cast_meta_title = 2131297592;
        public static final int mr_cast_mute_button = 2131297593;
        public static final int mr_cast_route_icon = 2131297594;
        public static final int mr_cast_route_name = 2131297595;
        public static final int mr_cast_route_progress_bar = 2131297596;
        public static final int mr_cast_stop_button = 2131297597;
        public static final int mr_cast_volume_layout = 2131297598;
        public static final int mr_cast_volume_slider = 2131297599;
        public static final int mr_chooser_list = 2131297600;
        public static final int mr_chooser_route_desc = 2131297601;
        public static final int mr_chooser_route_icon = 2131297602;
        public static final int mr_chooser_route_name = 2131297603;
        public static final int mr_chooser_title = 2131297604;
        public static final int mr_close = 2131297605;
        public static final int mr_control_divider = 2131297606;
        public static final int mr_control_playback_ctrl = 2131297607;
        public static final int mr_control_subtitle = 2131297608;
        public static final int mr_control_title = 2131297609;
        public static final int mr_control_title_container = 2131297610;
        public static final int mr_custom_control = 2131297611;
        public static final int mr_default_control = 2131297612;
        public static final int mr_dialog_area = 2131297613;
        public static final int mr_expandable_area = 2131297614;
        public static final int mr_group_expand_collapse = 2131297615;
        public static final int mr_group_volume_route_name = 2131297616;
        public static final int mr_media_main_control = 2131297617;
        public static final int mr_name = 2131297618;
        public static final int mr_picker_close_button = 2131297619;
        public static final int mr_picker_header_name = 2131297620;
        public static final int mr_picker_list = 2131297621;
        public static final int mr_picker_route_icon = 2131297622;
        public static final int mr_picker_route_name = 2131297623;
        public static final int mr_picker_route_progress_bar = 2131297624;
        public static final int mr_playback_control = 2131297625;
        public static final int mr_title_bar = 2131297626;
        public static final int mr_volume_control = 2131297627;
        public static final int mr_volume_group_list = 2131297628;
        public static final int mr_volume_item_icon = 2131297629;
        public static final int mr_volume_slider = 2131297630;
        public static final int msg_type_container = 2131297631;
        public static final int msg_type_tab_bar = 2131297632;
        public static final int mtrl_calendar_day_selector_frame = 2131297633;
        public static final int mtrl_calendar_days_of_week = 2131297634;
        public static final int mtrl_calendar_frame = 2131297635;
        public static final int mtrl_calendar_main_pane = 2131297636;
        public static final int mtrl_calendar_months = 2131297637;
        public static final int mtrl_calendar_selection_frame = 2131297638;
        public static final int mtrl_calendar_text_input_frame = 2131297639;
        public static final int mtrl_calendar_year_selector_frame = 2131297640;
        public static final int mtrl_card_checked_layer_id = 2131297641;
        public static final int mtrl_child_content_container = 2131297642;
        public static final int mtrl_internal_children_alpha_tag = 2131297643;
        public static final int mtrl_picker_fullscreen = 2131297644;
        public static final int mtrl_picker_header = 2131297645;
        public static final int mtrl_picker_header_selection_text = 2131297646;
        public static final int mtrl_picker_header_title_and_selection = 2131297647;
        public static final int mtrl_picker_header_toggle = 2131297648;
        public static final int mtrl_picker_text_input_date = 2131297649;
        public static final int mtrl_picker_text_input_range_end = 2131297650;
        public static final int mtrl_picker_text_input_range_start = 2131297651;
        public static final int mtrl_picker_title_text = 2131297652;
        public static final int multi_news_view = 2131297653;
        public static final int multiply = 2131297654;
        public static final int mute_btn = 2131297655;
        public static final int myToolBar = 2131297656;
        public static final int my_income_head_ll = 2131297657;
        public static final int my_income_list_ll = 2131297658;
        public static final int my_income_listview = 2131297659;
        public static final int my_income_reward_layout = 2131297660;
        public static final int my_income_video_bg_iv = 2131297661;
        public static final int my_income_video_reward_count_tv = 2131297662;
        public static final int my_invite_code_textview = 2131297663;
        public static final int my_subscribed_buttonEdit = 2131297664;
        public static final int my_title = 2131297665;
        public static final int my_toolbar = 2131297666;
        public static final int my_toolbar_in_empty = 2131297667;
        public static final int mydivider = 2131297668;
        public static final int mzbanner_vp = 2131297669;
        public static final int name_layout = 2131297670;
        public static final int name_textview = 2131297671;
        public static final int navigation_header_container = 2131297672;
        public static final int nearFarTipsText = 2131297673;
        public static final int nest_scroll_view = 2131297674;
        public static final int network_close = 2131297675;
        public static final int network_text = 2131297676;
        public static final int network_toast = 2131297677;
        public static final int never = 2131297678;
        public static final int news_article_divider = 2131297679;
        public static final int news_article_label_title = 2131297680;
        public static final int news_audio_bar = 2131297681;
        public static final int news_container = 2131297682;
        public static final int news_content_divider = 2131297683;
        public static final int news_image = 2131297684;
        public static final int news_image_view = 2131297685;
        public static final int news_item_root = 2131297686;
        public static final int news_list = 2131297687;
        public static final int news_list_view = 2131297688;
        public static final int news_title = 2131297689;
        public static final int nick_name_container = 2131297690;
        public static final int nick_name_tv = 2131297691;
        public static final int nickname = 2131297692;
        public static final int noScroll = 2131297693;
        public static final int no_income_tips_ll = 2131297694;
        public static final int no_mention_count_tv = 2131297695;
        public static final int no_more_tv = 2131297696;
        public static final int no_network_view = 2131297697;
        public static final int none = 2131297698;
        public static final int normal = 2131297699;
        public static final int normal_title_tv = 2131297700;
        public static final int normal_video_title_tv = 2131297701;
        public static final int not_login_tv = 2131297702;
        public static final int notification_background = 2131297703;
        public static final int notification_main_column = 2131297704;
        public static final int notification_main_column_container = 2131297705;
        public static final int np_decrement = 2131297706;
        public static final int np_increment = 2131297707;
        public static final int np_numberpicker_input = 2131297708;
        public static final int num_picker_day = 2131297709;
        public static final int num_picker_month = 2131297710;
        public static final int num_picker_year = 2131297711;
        public static final int nvs_btn_play = 2131297712;
        public static final int nvs_play_seekBar = 2131297713;
        public static final int nvs_txt_time_end = 2131297714;
        public static final int nvs_txt_time_start = 2131297715;
        public static final int off = 2131297716;
        public static final int official_reply_divider = 2131297717;
        public static final int official_reply_label_content = 2131297718;
        public static final int official_reply_label_org_name = 2131297719;
        public static final int official_reply_label_reply = 2131297720;
        public static final int official_reply_label_reply_time = 2131297721;
        public static final int on = 2131297722;
        public static final int one = 2131297723;
        public static final int options_list = 2131297724;
        public static final int origin_container = 2131297725;
        public static final int origin_content = 2131297726;
        public static final int otherLayout = 2131297727;
        public static final int outline = 2131297728;
        public static final int packed = 2131297729;
        public static final int pageNumber = 2131297730;
        public static final int page_container = 2131297731;
        public static final int pager = 2131297732;
        public static final int parallax = 2131297733;
        public static final int parent = 2131297734;
        public static final int parentPanel = 2131297735;
        public static final int parent_fl = 2131297736;
        public static final int parent_layout = 2131297737;
        public static final int parent_ll = 2131297738;
        public static final int parent_matrix = 2131297739;
        public static final int pass = 2131297740;
        public static final int password_toggle = 2131297741;
        public static final int peekHeight = 2131297742;
        public static final int percent = 2131297743;
        public static final int pic1_del = 2131297744;
        public static final int pic2_del = 2131297745;
        public static final int pic3_del = 2131297746;
        public static final int pin = 2131297747;
        public static final int playButton = 2131297748;
        public static final int play_iv = 2131297749;
        public static final int player = 2131297750;
        public static final int player_container = 2131297751;
        public static final int player_mask = 2131297752;
        public static final int player_mute_btn = 2131297753;
        public static final int pop_window_container = 2131297754;
        public static final int popu_task_close_btn_img = 2131297755;
        public static final int popu_task_img = 2131297756;
        public static final int praise = 2131297757;
        public static final int praise_icon_iv = 2131297758;
        public static final int praise_tips_iv = 2131297759;
        public static final int praise_tips_tv = 2131297760;
        public static final int preCheckView = 2131297761;
        public static final int prePhotoView = 2131297762;
        public static final int preViewpager = 2131297763;
        public static final int pre_txt_index = 2131297764;
        public static final int pre_video_play = 2131297765;
        public static final int profit_bind_wechat_tips_iv = 2131297766;
        public static final int profit_withdraw_failed_tips_iv = 2131297767;
        public static final int profit_withdraw_success_tips_iv = 2131297768;
        public static final int progress = 2131297769;
        public static final int progressBar = 2131297770;
        public static final int progressText = 2131297771;
        public static final int progressWheel = 2131297772;
        public static final int progress_circular = 2131297773;
        public static final int progress_dsc = 2131297774;
        public static final int progress_horizontal = 2131297775;
        public static final int progressbar = 2131297776;
        public static final int public_column_list_view = 2131297777;
        public static final int public_topic_account_desc = 2131297778;
        public static final int public_topic_account_icon = 2131297779;
        public static final int public_topic_account_name = 2131297780;
        public static final int public_topic_content = 2131297781;
        public static final int public_topic_cover_article = 2131297782;
        public static final int public_topic_subscribe = 2131297783;
        public static final int publish_cancel_tv = 2131297784;
        public static final int publish_image_id = 2131297785;
        public static final int publish_video_id = 2131297786;
        public static final int pwd_format_info = 2131297787;
        public static final int qq = 2131297788;
        public static final int question_iv = 2131297789;
        public static final int question_name = 2131297790;
        public static final int r1 = 2131297791;
        public static final int r2 = 2131297792;
        public static final int r3 = 2131297793;
        public static final int radial = 2131297794;
        public static final int radio = 2131297795;
        public static final int rect = 2131297796;
        public static final int rectangle = 2131297797;
        public static final int recycle_view_listener_list = 2131297798;
        public static final int recycle_view_recommended = 2131297799;
        public static final int recycle_view_small_video = 2131297800;
        public static final int recyclerView = 2131297801;
        public static final int recyclerView_admin = 2131297802;
        public static final int recyclerView_news = 2131297803;
        public static final int recycler_cover = 2131297804;
        public static final int recycler_cover_type = 2131297805;
        public static final int recycler_list_view = 2131297806;
        public static final int recycler_score_task = 2131297807;
        public static final int recycler_sign_record = 2131297808;
        public static final int recycler_subject_news = 2131297809;
        public static final int recycler_view = 2131297810;
        public static final int red_line = 2131297811;
        public static final int red_line_bottom = 2131297812;
        public static final int red_line_top = 2131297813;
        public static final int red_point = 2131297814;
        public static final int red_point_of_event = 2131297815;
        public static final int red_point_of_topic = 2131297816;
        public static final int refresh_btn = 2131297817;
        public static final int register = 2131297818;
        public static final int registration_module = 2131297819;
        public static final int relativeLayout_emotionTab = 2131297820;
        public static final int remark_ll = 2131297821;
        public static final int reply = 2131297822;
        public static final int reply_tips = 2131297823;
        public static final int report_item = 2131297824;
        public static final int report_title = 2131297825;
        public static final int reporter_avatar = 2131297826;
        public static final int reporter_content_layout = 2131297827;
        public static final int reporter_name = 2131297828;
        public static final int reporter_name_tv = 2131297829;
        public static final int reporter_time = 2131297830;
        public static final int reporters_count_tv = 2131297831;
        public static final int restart = 2131297832;
        public static final int retry_tv = 2131297833;
        public static final int reverse = 2131297834;
        public static final int right = 2131297835;
        public static final int right_btn = 2131297836;
        public static final int right_control = 2131297837;
        public static final int right_icon = 2131297838;
        public static final int right_side = 2131297839;
        public static final int right_to_left = 2131297840;
        public static final int rl = 2131297841;
        public static final int rl_advise_location = 2131297842;
        public static final int rl_audio = 2131297843;
        public static final int rl_clear = 2131297844;
        public static final int rl_clue_top_layout = 2131297845;
        public static final int rl_float_title = 2131297846;
        public static final int rl_haoti_root = 2131297847;
        public static final int rl_hot_news_time_layout = 2131297848;
        public static final int rl_image = 2131297849;
        public static final int rl_item = 2131297850;
        public static final int rl_left_layout = 2131297851;
        public static final int rl_night = 2131297852;
        public static final int rl_notice = 2131297853;
        public static final int rl_rank_header = 2131297854;
        public static final int rl_rank_layout = 2131297855;
        public static final int rl_rank_no_layout = 2131297856;
        public static final int rl_root = 2131297857;
        public static final int rl_share = 2131297858;
        public static final int rl_share_wraper = 2131297859;
        public static final int rl_single_image = 2131297860;
        public static final int rl_size = 2131297861;
        public static final int rl_title = 2131297862;
        public static final int rl_title_bar = 2131297863;
        public static final int rl_topic = 2131297864;
        public static final int rl_topic_item_root = 2131297865;
        public static final int rl_unregister = 2131297866;
        public static final int rl_user_bar = 2131297867;
        public static final int rl_version = 2131297868;
        public static final int rl_video = 2131297869;
        public static final int rl_vote_option = 2131297870;
        public static final int rl_vote_result = 2131297871;
        public static final int rl_weather_layout = 2131297872;
        public static final int robotRecyclerView = 2131297873;
        public static final int robot_recyclerView = 2131297874;
        public static final int root = 2131297875;
        public static final int rootLayout = 2131297876;
        public static final int rootView = 2131297877;
        public static final int root_layout = 2131297878;
        public static final int root_ll = 2131297879;
        public static final int root_rl = 2131297880;
        public static final int root_video_view = 2131297881;
        public static final int round = 2131297882;
        public static final int rounded = 2131297883;
        public static final int rv_haoti_kind = 2131297884;
        public static final int rv_haoti_list = 2131297885;
        public static final int rv_live_list = 2131297886;
        public static final int rv_rank_title = 2131297887;
        public static final int rv_vote_multi_list = 2131297888;
        public static final int s_above = 2131297889;
        public static final int s_below = 2131297890;
        public static final int save_non_transition_alpha = 2131297891;
        public static final int save_overlay_view = 2131297892;
        public static final int sb_progress = 2131297893;
        public static final int sc_audio = 2131297894;
        public static final int sc_night = 2131297895;
        public static final int sc_notify = 2131297896;
        public static final int scale = 2131297897;
        public static final int scan_line = 2131297898;
        public static final int screen = 2131297899;
        public static final int scroll = 2131297900;
        public static final int scrollIndicatorDown = 2131297901;
        public static final int scrollIndicatorUp = 2131297902;
        public static final int scrollView = 2131297903;
        public static final int scroll_container = 2131297904;
        public static final int scroll_layout = 2131297905;
        public static final int scroll_view = 2131297906;
        public static final int scrollable = 2131297907;
        public static final int scrollview_share = 2131297908;
        public static final int search = 2131297909;
        public static final int search_badge = 2131297910;
        public static final int search_bar = 2131297911;
        public static final int search_bg = 2131297912;
        public static final int search_button = 2131297913;
        public static final int search_close_btn = 2131297914;
        public static final int search_edit_frame = 2131297915;
        public static final int search_go_btn = 2131297916;
        public static final int search_mag_icon = 2131297917;
        public static final int search_plate = 2131297918;
        public static final int search_src_text = 2131297919;
        public static final int search_voice_btn = 2131297920;
        public static final int seekBar = 2131297921;
        public static final int seek_bar = 2131297922;
        public static final int seek_bar_controls = 2131297923;
        public static final int seekbar_progress = 2131297924;
        public static final int select_dialog_listview = 2131297925;
        public static final int selected = 2131297926;
        public static final int selected_divider = 2131297927;
        public static final int server_img = 2131297928;
        public static final int server_name_tv = 2131297929;
        public static final int set_scrollview = 2131297930;
        public static final int shadow_view = 2131297931;
        public static final int shangyinhao = 2131297932;
        public static final int share = 2131297933;
        public static final int share_btn = 2131297934;
        public static final int share_circle = 2131297935;
        public static final int share_copy_link = 2131297936;
        public static final int share_dingding = 2131297937;
        public static final int share_layout = 2131297938;
        public static final int share_layout_scroll = 2131297939;
        public static final int share_post_share = 2131297940;
        public static final int share_qq = 2131297941;
        public static final int share_qzone = 2131297942;
        public static final int share_screen_shot = 2131297943;
        public static final int share_wechat = 2131297944;
        public static final int share_weibo = 2131297945;
        public static final int shortcut = 2131297946;
        public static final int showCons = 2131297947;
        public static final int showCustom = 2131297948;
        public static final int showHome = 2131297949;
        public static final int showTitle = 2131297950;
        public static final int size_layout = 2131297951;
        public static final int skeletonView = 2131297952;
        public static final int skeleton_view_1 = 2131297953;
        public static final int skeleton_view_2 = 2131297954;
        public static final int skeleton_view_3 = 2131297955;
        public static final int skeleton_view_banner = 2131297956;
        public static final int skipCollapsed = 2131297957;
        public static final int skip_ad = 2131297958;
        public static final int skip_to_wechat_icon = 2131297959;
        public static final int slide = 2131297960;
        public static final int small = 2131297961;
        public static final int smallLabel = 2131297962;
        public static final int small_btn = 2131297963;
        public static final int smallicon = 2131297964;
        public static final int snackbar_action = 2131297965;
        public static final int snackbar_text = 2131297966;
        public static final int snap = 2131297967;
        public static final int snapMargins = 2131297968;
        public static final int social_view = 2131297969;
        public static final int source = 2131297970;
        public static final int source_layout = 2131297971;
        public static final int source_name = 2131297972;
        public static final int spacer = 2131297973;
        public static final int span_view = 2131297974;
        public static final int speed_layout = 2131297975;
        public static final int splash_layout = 2131297976;
        public static final int split_action_bar = 2131297977;
        public static final int spread = 2131297978;
        public static final int spread_inside = 2131297979;
        public static final int src_atop = 2131297980;
        public static final int src_in = 2131297981;
        public static final int src_over = 2131297982;
        public static final int srl_moment_refresh = 2131297983;
        public static final int srl_topic_refresh = 2131297984;
        public static final int srv_dynamic_list_srv = 2131297985;
        public static final int srv_haoti_account = 2131297986;
        public static final int srv_haoti_list = 2131297987;
        public static final int srv_live_list = 2131297988;
        public static final int standard = 2131297989;
        public static final int star_health = 2131297990;
        public static final int star_luck = 2131297991;
        public static final int star_wealth = 2131297992;
        public static final int start = 2131297993;
        public static final int start_text = 2131297994;
        public static final int status_bar_latest_event_content = 2131297995;
        public static final int status_bar_view = 2131297996;
        public static final int status_text = 2131297997;
        public static final int stretch = 2131297998;
        public static final int strip = 2131297999;
        public static final int strong = 2131298000;
        public static final int sub_channel = 2131298001;
        public static final int sub_imageView = 2131298002;
        public static final int sub_item_bg = 2131298003;
        public static final int sub_rl = 2131298004;
        public static final int sub_textView_brief = 2131298005;
        public static final int sub_textView_title = 2131298006;
        public static final int sub_view_container = 2131298007;
        public static final int sub_view_effect = 2131298008;
        public static final int subject_title = 2131298009;
        public static final int submenuarrow = 2131298010;
        public static final int submit = 2131298011;
        public static final int submit_area = 2131298012;
        public static final int submit_btn = 2131298013;
        public static final int submit_interest_btn = 2131298014;
        public static final int subscribe = 2131298015;
        public static final int subscribe_btn = 2131298016;
        public static final int subscribe_module = 2131298017;
        public static final int subscribe_num_textview = 2131298018;
        public static final int subscribe_status = 2131298019;
        public static final int subscribe_view = 2131298020;
        public static final int subscribled_list_fragment = 2131298021;
        public static final int subtitle_view = 2131298022;
        public static final int succ_bg = 2131298023;
        public static final int superEditText = 2131298024;
        public static final int superRecyclerView = 2131298025;
        public static final int super_recycle_view = 2131298026;
        public static final int surface_container = 2131298027;
        public static final int surface_view = 2131298028;
        public static final int sv_container = 2131298029;
        public static final int swipe_layout = 2131298030;
        public static final int swipe_refresh_layout = 2131298031;
        public static final int switch_stereo = 2131298032;
        public static final int tabLayout = 2131298033;
        public static final int tabLayout_emotionGroup = 2131298034;
        public static final int tabLayout_news = 2131298035;
        public static final int tabMode = 2131298036;
        public static final int tab_bar = 2131298037;
        public static final int tab_bar_layout = 2131298038;
        public static final int tab_bar_rl = 2131298039;
        public static final int tab_dynamic_fans = 2131298040;
        public static final int tab_dynamic_follow = 2131298041;
        public static final int tab_dynamic_publish = 2131298042;
        public static final int tab_dynamic_thumb = 2131298043;
        public static final int tab_favourite = 2131298044;
        public static final int tab_help = 2131298045;
        public static final int tab_host = 2131298046;
        public static final int tab_icon = 2131298047;
        public static final int tab_layout = 2131298048;
        public static final int tab_msg = 2131298049;
        public static final int tab_name = 2131298050;
        public static final int tab_num = 2131298051;
        public static final int tab_number = 2131298052;
        public static final int tab_push = 2131298053;
        public static final int tab_txt = 2131298054;
        public static final int tag = 2131298055;
        public static final int tag_accessibility_actions = 2131298056;
        public static final int tag_accessibility_clickable_spans = 2131298057;
        public static final int tag_accessibility_heading = 2131298058;
        public static final int tag_accessibility_pane_title = 2131298059;
        public static final int tag_mediaitem_state_cache = 2131298060;
        public static final int tag_screen_reader_focusable = 2131298061;
        public static final int tag_transition_group = 2131298062;
        public static final int tag_unhandled_key_event_manager = 2131298063;
        public static final int tag_unhandled_key_listeners = 2131298064;
        public static final int tel = 2131298065;
        public static final int test_checkbox_android_button_tint = 2131298066;
        public static final int test_checkbox_app_button_tint = 2131298067;
        public static final int text = 2131298068;
        public static final int text2 = 2131298069;
        public static final int textBox = 2131298070;
        public static final int textEnd = 2131298071;
        public static final int textIcon = 2131298072;
        public static final int textSpacerNoButtons = 2131298073;
        public static final int textSpacerNoTitle = 2131298074;
        public static final int textStart = 2131298075;
        public static final int textTitle = 2131298076;
        public static final int textView = 2131298077;
        public static final int textView_age = 2131298078;
        public static final int textView_air = 2131298079;
        public static final int textView_all = 2131298080;
        public static final int textView_channel = 2131298081;
        public static final int textView_channelName = 2131298082;
        public static final int textView_click_load_more = 2131298083;
        public static final int textView_confirm = 2131298084;
        public static final int textView_content = 2131298085;
        public static final int textView_count = 2131298086;
        public static final int textView_date = 2131298087;
        public static final int textView_description = 2131298088;
        public static final int textView_detail = 2131298089;
        public static final int textView_duration = 2131298090;
        public static final int textView_emotion = 2131298091;
        public static final int textView_emotionTab = 2131298092;
        public static final int textView_follow_count = 2131298093;
        public static final int textView_follow_name = 2131298094;
        public static final int textView_gender = 2131298095;
        public static final int textView_groupName = 2131298096;
        public static final int textView_guess_label = 2131298097;
        public static final int textView_happen_time = 2131298098;
        public static final int textView_hint = 2131298099;
        public static final int textView_hot_search = 2131298100;
        public static final int textView_last_audio = 2131298101;
        public static final int textView_location = 2131298102;
        public static final int textView_luckyColor = 2131298103;
        public static final int textView_more_city = 2131298104;
        public static final int textView_myTitle = 2131298105;
        public static final int textView_my_comment = 2131298106;
        public static final int textView_my_subscribed_channel_hint = 2131298107;
        public static final int textView_name = 2131298108;
        public static final int textView_news_title = 2131298109;
        public static final int textView_nickname = 2131298110;
        public static final int textView_night = 2131298111;
        public static final int textView_notify_content = 2131298112;
        public static final int textView_other_reply = 2131298113;
        public static final int textView_packet_info = 2131298114;
        public static final int textView_phone = 2131298115;
        public static final int textView_position = 2131298116;
        public static final int textView_rank = 2131298117;
        public static final int textView_readCount = 2131298118;
        public static final int textView_reply = 2131298119;
        public static final int textView_resume = 2131298120;
        public static final int textView_search = 2131298121;
        public static final int textView_send = 2131298122;
        public static final int textView_set = 2131298123;
        public static final int textView_source = 2131298124;
        public static final int textView_subjectName = 2131298125;
        public static final int textView_subscribe = 2131298126;
        public static final int textView_subtitle = 2131298127;
        public static final int textView_support = 2131298128;
        public static final int textView_tempNow = 2131298129;
        public static final int textView_temperature = 2131298130;
        public static final int textView_time = 2131298131;
        public static final int textView_title = 2131298132;
        public static final int textView_weather = 2131298133;
        public static final int textView_wind = 2131298134;
        public static final int textView_xf = 2131298135;
        public static final int text_dsc = 2131298136;
        public static final int text_font = 2131298137;
        public static final int text_input_end_icon = 2131298138;
        public static final int text_input_start_icon = 2131298139;
        public static final int text_item_title = 2131298140;
        public static final int text_last_message = 2131298141;
        public static final int text_list_view = 2131298142;
        public static final int text_mos = 2131298143;
        public static final int text_view_wacher_num = 2131298144;
        public static final int textinput_counter = 2131298145;
        public static final int textinput_error = 2131298146;
        public static final int textinput_helper_text = 2131298147;
        public static final int texture_view = 2131298148;
        public static final int theme_mode = 2131298149;
        public static final int theme_switch = 2131298150;
        public static final int third_app_dl_progress_text = 2131298151;
        public static final int third_app_dl_progressbar = 2131298152;
        public static final int third_app_warn_text = 2131298153;
        public static final int three = 2131298154;
        public static final int thrid_login_dsc = 2131298155;
        public static final int thumb = 2131298156;
        public static final int thumb_comment = 2131298157;
        public static final int thumb_fly = 2131298158;
        public static final int thumb_hand = 2131298159;
        public static final int thumb_image_view = 2131298160;
        public static final int thumb_layout = 2131298161;
        public static final int thumb_number = 2131298162;
        public static final int thumb_tips = 2131298163;
        public static final int thumb_tv = 2131298164;
        public static final int time = 2131298165;
        public static final int time_line_text = 2131298166;
        public static final int time_long_tv = 2131298167;
        public static final int time_point = 2131298168;
        public static final int timeline = 2131298169;
        public static final int timoProgressText = 2131298170;
        public static final int tips = 2131298171;
        public static final int tips_list = 2131298172;
        public static final int tips_tv = 2131298173;
        public static final int title = 2131298174;
        public static final int titleDividerNoCustom = 2131298175;
        public static final int title_bar = 2131298176;
        public static final int title_bg = 2131298177;
        public static final int title_bg_layout = 2131298178;
        public static final int title_container = 2131298179;
        public static final int title_icon = 2131298180;
        public static final int title_layout = 2131298181;
        public static final int title_long = 2131298182;
        public static final int title_scroll_tv = 2131298183;
        public static final int title_template = 2131298184;
        public static final int title_textview = 2131298185;
        public static final int title_tv = 2131298186;
        public static final int title_view = 2131298187;
        public static final int tl_haoti_tab = 2131298188;
        public static final int tl_haoti_toolbar = 2131298189;
        public static final int tl_moment_home_tab = 2131298190;
        public static final int tl_topic_tab = 2131298191;
        public static final int to_home_page_tv = 2131298192;
        public static final int toolbar = 2131298193;
        public static final int toolbar_back = 2131298194;
        public static final int toolbar_follow = 2131298195;
        public static final int toolbar_help = 2131298196;
        public static final int toolbar_mos = 2131298197;
        public static final int toolbar_nickname = 2131298198;
        public static final int toolbar_title = 2131298199;
        public static final int top = 2131298200;
        public static final int topPanel = 2131298201;
        public static final int top_container = 2131298202;
        public static final int top_container_bg = 2131298203;
        public static final int top_layout = 2131298204;
        public static final int top_to_bottom = 2131298205;
        public static final int topic_desc = 2131298206;
        public static final int topic_icon = 2131298207;
        public static final int topic_list = 2131298208;
        public static final int topic_name = 2131298209;
        public static final int topic_tv = 2131298210;
        public static final int topic_viewPager = 2131298211;
        public static final int total = 2131298212;
        public static final int total_income_count_tv = 2131298213;
        public static final int total_income_ll = 2131298214;
        public static final int total_income_tips_tv = 2131298215;
        public static final int touch_outside = 2131298216;
        public static final int transition_current_scene = 2131298217;
        public static final int transition_layout_save = 2131298218;
        public static final int transition_position = 2131298219;
        public static final int transition_scene_layoutid_cache = 2131298220;
        public static final int transition_transform = 2131298221;
        public static final int trigger = 2131298222;
        public static final int tv_about_label = 2131298223;
        public static final int tv_accoumt = 2131298224;
        public static final int tv_action_comment = 2131298225;
        public static final int tv_action_like = 2131298226;
        public static final int tv_action_share = 2131298227;
        public static final int tv_address = 2131298228;
        public static final int tv_advise_location = 2131298229;
        public static final int tv_advise_rank_name = 2131298230;
        public static final int tv_advise_reply_times = 2131298231;
        public static final int tv_advise_type = 2131298232;
        public static final int tv_all_loaded = 2131298233;
        public static final int tv_article_report = 2131298234;
        public static final int tv_audio_label = 2131298235;
        public static final int tv_audio_name = 2131298236;
        public static final int tv_audio_source = 2131298237;
        public static final int tv_back = 2131298238;
        public static final int tv_cancel = 2131298239;
        public static final int tv_channel_source = 2131298240;
        public static final int tv_circle = 2131298241;
        public static final int tv_clear_label = 2131298242;
        public static final int tv_clue_associated_article = 2131298243;
        public static final int tv_clue_content = 2131298244;
        public static final int tv_clue_date = 2131298245;
        public static final int tv_clue_location = 2131298246;
        public static final int tv_clue_location_visible = 2131298247;
        public static final int tv_clue_name = 2131298248;
        public static final int tv_clue_name_visible = 2131298249;
        public static final int tv_clue_processing = 2131298250;
        public static final int tv_clue_reply_content = 2131298251;
        public static final int tv_clue_reply_date = 2131298252;
        public static final int tv_column_desc = 2131298253;
        public static final int tv_column_name = 2131298254;
        public static final int tv_comment = 2131298255;
        public static final int tv_comment_label = 2131298256;
        public static final int tv_comment_title = 2131298257;
        public static final int tv_community_more = 2131298258;
        public static final int tv_community_title = 2131298259;
        public static final int tv_confirm = 2131298260;
        public static final int tv_content = 2131298261;
        public static final int tv_count = 2131298262;
        public static final int tv_current = 2131298263;
        public static final int tv_delete = 2131298264;
        public static final int tv_desc = 2131298265;
        public static final int tv_dingding = 2131298266;
        public static final int tv_disclose = 2131298267;
        public static final int tv_duration = 2131298268;
        public static final int tv_dynamic_detail_contentCnt = 2131298269;
        public static final int tv_dynamic_detail_location = 2131298270;
        public static final int tv_dynamic_detail_readCnt = 2131298271;
        public static final int tv_dynamic_detail_title = 2131298272;
        public static final int tv_dynamic_detail_topic = 2131298273;
        public static final int tv_dynamic_detail_topic_name = 2131298274;
        public static final int tv_dynamic_detail_topic_summary = 2131298275;
        public static final int tv_dynamic_location = 2131298276;
        public static final int tv_dynamic_topic = 2131298277;
        public static final int tv_dynamic_video_time = 2131298278;
        public static final int tv_edit_comment = 2131298279;
        public static final int tv_emotion = 2131298280;
        public static final int tv_empty = 2131298281;
        public static final int tv_end_time = 2131298282;
        public static final int tv_fans = 2131298283;
        public static final int tv_float_topic_title = 2131298284;
        public static final int tv_focus = 2131298285;
        public static final int tv_follow = 2131298286;
        public static final int tv_from = 2131298287;
        public static final int tv_haoti_account_name = 2131298288;
        public static final int tv_haoti_account_summary = 2131298289;
        public static final int tv_haoti_comment_count = 2131298290;
        public static final int tv_haoti_content = 2131298291;
        public static final int tv_haoti_count = 2131298292;
        public static final int tv_haoti_description = 2131298293;
        public static final int tv_haoti_fans = 2131298294;
        public static final int tv_haoti_header_title = 2131298295;
        public static final int tv_haoti_kind = 2131298296;
        public static final int tv_haoti_like_count = 2131298297;
        public static final int tv_haoti_more = 2131298298;
        public static final int tv_haoti_name = 2131298299;
        public static final int tv_haoti_share_count = 2131298300;
        public static final int tv_haoti_summary = 2131298301;
        public static final int tv_haoti_title = 2131298302;
        public static final int tv_hot_news_load_all = 2131298303;
        public static final int tv_hot_news_time = 2131298304;
        public static final int tv_label = 2131298305;
        public static final int tv_large = 2131298306;
        public static final int tv_left = 2131298307;
        public static final int tv_left_button = 2131298308;
        public static final int tv_left_option = 2131298309;
        public static final int tv_left_option_result = 2131298310;
        public static final int tv_left_progress = 2131298311;
        public static final int tv_left_ration_result = 2131298312;
        public static final int tv_left_tab = 2131298313;
        public static final int tv_like = 2131298314;
        public static final int tv_listener_title = 2131298315;
        public static final int tv_live_count = 2131298316;
        public static final int tv_live_date = 2131298317;
        public static final int tv_live_header_title = 2131298318;
        public static final int tv_live_more = 2131298319;
        public static final int tv_live_news_count = 2131298320;
        public static final int tv_live_news_title = 2131298321;
        public static final int tv_live_time = 2131298322;
        public static final int tv_live_title = 2131298323;
        public static final int tv_logo = 2131298324;
        public static final int tv_logout = 2131298325;
        public static final int tv_message_num = 2131298326;
        public static final int tv_middle = 2131298327;
        public static final int tv_money = 2131298328;
        public static final int tv_more = 2131298329;
        public static final int tv_more_topic = 2131298330;
        public static final int tv_msg = 2131298331;
        public static final int tv_name = 2131298332;
        public static final int tv_news_content = 2131298333;
        public static final int tv_news_num = 2131298334;
        public static final int tv_news_time = 2131298335;
        public static final int tv_night_label = 2131298336;
        public static final int tv_night_switch = 2131298337;
        public static final int tv_normal = 2131298338;
        public static final int tv_notice_hint = 2131298339;
        public static final int tv_notice_label = 2131298340;
        public static final int tv_ok = 2131298341;
        public static final int tv_play_label = 2131298342;
        public static final int tv_praise_num = 2131298343;
        public static final int tv_privacy_policy = 2131298344;
        public static final int tv_private = 2131298345;
        public static final int tv_prompt = 2131298346;
        public static final int tv_public = 2131298347;
        public static final int tv_publish = 2131298348;
        public static final int tv_qq = 2131298349;
        public static final int tv_qzone = 2131298350;
        public static final int tv_rank_no = 2131298351;
        public static final int tv_ratio = 2131298352;
        public static final int tv_replay_content = 2131298353;
        public static final int tv_replay_name = 2131298354;
        public static final int tv_replay_time = 2131298355;
        public static final int tv_reply_name = 2131298356;
        public static final int tv_reply_title = 2131298357;
        public static final int tv_reporter_des = 2131298358;
        public static final int tv_reporter_job = 2131298359;
        public static final int tv_reporter_name = 2131298360;
        public static final int tv_reporter_news_num = 2131298361;
        public static final int tv_reporter_news_unit = 2131298362;
        public static final int tv_right = 2131298363;
        public static final int tv_right_button = 2131298364;
        public static final int tv_right_option = 2131298365;
        public static final int tv_right_option_result = 2131298366;
        public static final int tv_right_progress = 2131298367;
        public static final int tv_right_ration_result = 2131298368;
        public static final int tv_right_tab = 2131298369;
        public static final int tv_role = 2131298370;
        public static final int tv_rule = 2131298371;
        public static final int tv_score = 2131298372;
        public static final int tv_score_number = 2131298373;
        public static final int tv_search_hint = 2131298374;
        public static final int tv_send = 2131298375;
        public static final int tv_service_name = 2131298376;
        public static final int tv_service_policy = 2131298377;
        public static final int tv_share = 2131298378;
        public static final int tv_share_circle = 2131298379;
        public static final int tv_share_copy_link = 2131298380;
        public static final int tv_share_dingding = 2131298381;
        public static final int tv_share_post_share = 2131298382;
        public static final int tv_share_qq = 2131298383;
        public static final int tv_share_qzone = 2131298384;
        public static final int tv_share_screen_shot = 2131298385;
        public static final int tv_share_wechat = 2131298386;
        public static final int tv_share_weibo = 2131298387;
        public static final int tv_size = 2131298388;
        public static final int tv_size_label = 2131298389;
        public static final int tv_small = 2131298390;
        public static final int tv_start_time = 2131298391;
        public static final int tv_status = 2131298392;
        public static final int tv_sub = 2131298393;
        public static final int tv_subject_img = 2131298394;
        public static final int tv_subject_title = 2131298395;
        public static final int tv_subscribe = 2131298396;
        public static final int tv_summary = 2131298397;
        public static final int tv_tag_item_contain = 2131298398;
        public static final int tv_tag_item_delete = 2131298399;
        public static final int tv_time = 2131298400;
        public static final int tv_time_left = 2131298401;
        public static final int tv_time_right = 2131298402;
        public static final int tv_title = 2131298403;
        public static final int tv_title_name = 2131298404;
        public static final int tv_topic_header_activity = 2131298405;
        public static final int tv_topic_header_name = 2131298406;
        public static final int tv_topic_header_title = 2131298407;
        public static final int tv_topic_name = 2131298408;
        public static final int tv_topic_title = 2131298409;
        public static final int tv_user_delete = 2131298410;
        public static final int tv_user_name = 2131298411;
        public static final int tv_user_summary = 2131298412;
        public static final int tv_version = 2131298413;
        public static final int tv_version_label = 2131298414;
        public static final int tv_vote_title = 2131298415;
        public static final int tv_weather_temp = 2131298416;
        public static final int tv_wechat = 2131298417;
        public static final int tv_weibo = 2131298418;
        public static final int tv_word_num_count = 2131298419;
        public static final int two = 2131298420;
        public static final int txtDayTitle = 2131298421;
        public static final int txt_article_name = 2131298422;
        public static final int txt_audio_date = 2131298423;
        public static final int txt_audio_duration = 2131298424;
        public static final int txt_audio_size = 2131298425;
        public static final int txt_audio_time = 2131298426;
        public static final int txt_audio_title = 2131298427;
        public static final int txt_author = 2131298428;
        public static final int txt_begin_time = 2131298429;
        public static final int txt_channel = 2131298430;
        public static final int txt_content = 2131298431;
        public static final int txt_content_size = 2131298432;
        public static final int txt_date = 2131298433;
        public static final int txt_department_name = 2131298434;
        public static final int txt_desc = 2131298435;
        public static final int txt_end_time = 2131298436;
        public static final int txt_fans_count = 2131298437;
        public static final int txt_group_expand_tips = 2131298438;
        public static final int txt_header_title = 2131298439;
        public static final int txt_hint = 2131298440;
        public static final int txt_image_count = 2131298441;
        public static final int txt_location = 2131298442;
        public static final int txt_logger_label = 2131298443;
        public static final int txt_more = 2131298444;
        public static final int txt_more_account = 2131298445;
        public static final int txt_more_answer = 2131298446;
        public static final int txt_more_audio = 2131298447;
        public static final int txt_new_content = 2131298448;
        public static final int txt_nick_name = 2131298449;
        public static final int txt_percent = 2131298450;
        public static final int txt_permission_tips = 2131298451;
        public static final int txt_playAudio = 2131298452;
        public static final int txt_praise_count = 2131298453;
        public static final int txt_privacy_content = 2131298454;
        public static final int txt_privacy_title = 2131298455;
        public static final int txt_protocol_tips = 2131298456;
        public static final int txt_score_btn_explain = 2131298457;
        public static final int txt_score_sign_count_time = 2131298458;
        public static final int txt_score_sign_detail = 2131298459;
        public static final int txt_score_sign_title = 2131298460;
        public static final int txt_score_task_btn = 2131298461;
        public static final int txt_score_task_rule = 2131298462;
        public static final int txt_score_today_num = 2131298463;
        public static final int txt_score_total_num = 2131298464;
        public static final int txt_search_more = 2131298465;
        public static final int txt_search_title = 2131298466;
        public static final int txt_sign_tips = 2131298467;
        public static final int txt_sortAudio = 2131298468;
        public static final int txt_source = 2131298469;
        public static final int txt_speed = 2131298470;
        public static final int txt_subject = 2131298471;
        public static final int txt_subject_belong = 2131298472;
        public static final int txt_subject_name = 2131298473;
        public static final int txt_title = 2131298474;
        public static final int txt_topic = 2131298475;
        public static final int txt_topic_recommend_tips = 2131298476;
        public static final int txt_typeName = 2131298477;
        public static final int txt_type_label = 2131298478;
        public static final int txt_type_more = 2131298479;
        public static final int txt_type_name = 2131298480;
        public static final int txt_user_protocol = 2131298481;
        public static final int type_list = 2131298482;
        public static final int unchecked = 2131298483;
        public static final int uniform = 2131298484;
        public static final int unlabeled = 2131298485;
        public static final int up = 2131298486;
        public static final int useLogo = 2131298487;
        public static final int use_height = 2131298488;
        public static final int use_padding_top = 2131298489;
        public static final int user_head_image = 2131298490;
        public static final int user_icon = 2131298491;
        public static final int user_iterms = 2131298492;
        public static final int user_list = 2131298493;
        public static final int user_name_tv = 2131298494;
        public static final int user_sign_layout = 2131298495;
        public static final int user_signed_layout = 2131298496;
        public static final int v_clue_divider = 2131298497;
        public static final int v_divider = 2131298498;
        public static final int version_layout = 2131298499;
        public static final int version_textview = 2131298500;
        public static final int vertical = 2131298501;
        public static final int video = 2131298502;
        public static final int videoPickView = 2131298503;
        public static final int videoPlayer = 2131298504;
        public static final int videoView = 2131298505;
        public static final int video_back = 2131298506;
        public static final int video_btns = 2131298507;
        public static final int video_card = 2131298508;
        public static final int video_collect_btn = 2131298509;
        public static final int video_comment_btn = 2131298510;
        public static final int video_confirm_ok_btn = 2131298511;
        public static final int video_count_tv = 2131298512;
        public static final int video_cover = 2131298513;
        public static final int video_desc_title = 2131298514;
        public static final int video_detail_ad_tag = 2131298515;
        public static final int video_detail_back = 2131298516;
        public static final int video_detail_back_btn = 2131298517;
        public static final int video_detail_comment_close_btn = 2131298518;
        public static final int video_detail_comment_list = 2131298519;
        public static final int video_detail_comment_title_container = 2131298520;
        public static final int video_detail_go_ad_btn = 2131298521;
        public static final int video_detail_list = 2131298522;
        public static final int video_guide_view = 2131298523;
        public static final int video_icon_iv = 2131298524;
        public static final int video_imageView = 2131298525;
        public static final int video_list_title_container = 2131298526;
        public static final int video_mask_in_list = 2131298527;
        public static final int video_more_btn = 2131298528;
        public static final int video_mute_btn = 2131298529;
        public static final int video_play_view = 2131298530;
        public static final int video_player = 2131298531;
        public static final int video_praise_btn = 2131298532;
        public static final int video_preview = 2131298533;
        public static final int video_share_btn = 2131298534;
        public static final int video_share_to_wechat_circle_btn = 2131298535;
        public static final int video_share_to_wechat_friend_btn = 2131298536;
        public static final int video_source_tv = 2131298537;
        public static final int video_subject_img = 2131298538;
        public static final int video_subject_playing_status = 2131298539;
        public static final int video_subject_time = 2131298540;
        public static final int video_subject_title = 2131298541;
        public static final int video_tag_img = 2131298542;
        public static final int video_time_tv = 2131298543;
        public static final int video_title = 2131298544;
        public static final int video_title_tv = 2131298545;
        public static final int video_view = 2131298546;
        public static final int video_view_pager = 2131298547;
        public static final int viewPager = 2131298548;
        public static final int viewPager_emotionGroup = 2131298549;
        public static final int viewPager_news = 2131298550;
        public static final int view_back = 2131298551;
        public static final int view_bg = 2131298552;
        public static final int view_bg_elevation = 2131298553;
        public static final int view_bottom_divider = 2131298554;
        public static final int view_community_title_tag = 2131298555;
        public static final int view_community_topic_line_1 = 2131298556;
        public static final int view_community_topic_line_2 = 2131298557;
        public static final int view_devider = 2131298558;
        public static final int view_devider_publish = 2131298559;
        public static final int view_devider_switch_item = 2131298560;
        public static final int view_divider = 2131298561;
        public static final int view_divider1 = 2131298562;
        public static final int view_divider2 = 2131298563;
        public static final int view_divider_header = 2131298564;
        public static final int view_dynamic_detail_effect = 2131298565;
        public static final int view_dynamic_detail_line_divide = 2131298566;
        public static final int view_dynamic_detail_title_tag = 2131298567;
        public static final int view_dynamic_effect = 2131298568;
        public static final int view_dynamic_line_divide = 2131298569;
        public static final int view_dynamic_region_divide = 2131298570;
        public static final int view_effect = 2131298571;
        public static final int view_haoti_account = 2131298572;
        public static final int view_haoti_account_1 = 2131298573;
        public static final int view_haoti_account_2 = 2131298574;
        public static final int view_haoti_header_divide = 2131298575;
        public static final int view_index = 2131298576;
        public static final int view_line = 2131298577;
        public static final int view_line_left = 2131298578;
        public static final int view_line_right = 2131298579;
        public static final int view_live_divide = 2131298580;
        public static final int view_offset_helper = 2131298581;
        public static final int view_pager = 2131298582;
        public static final int view_portrait_bg = 2131298583;
        public static final int view_role_item = 2131298584;
        public static final int view_root = 2131298585;
        public static final int view_tab_divider = 2131298586;
        public static final int view_title = 2131298587;
        public static final int view_title_back = 2131298588;
        public static final int view_toolbar_divider = 2131298589;
        public static final int view_top_divider = 2131298590;
        public static final int view_topic_toolbar_bg = 2131298591;
        public static final int view_topic_toolbar_layout = 2131298592;
        public static final int view_ver_divider = 2131298593;
        public static final int viewpager = 2131298594;
        public static final int visible = 2131298595;
        public static final int voiceView = 2131298596;
        public static final int volume_item_container = 2131298597;
        public static final int volume_progressbar = 2131298598;
        public static final int vp_haoti_pager = 2131298599;
        public static final int vp_moment_home_pager = 2131298600;
        public static final int vp_topic_pager = 2131298601;
        public static final int vr_stereo_back = 2131298602;
        public static final int vr_view = 2131298603;
        public static final int watcher_num = 2131298604;
        public static final int weak = 2131298605;
        public static final int webView = 2131298606;
        public static final int webview = 2131298607;
        public static final int webview_help = 2131298608;
        public static final int wechat = 2131298609;
        public static final int weibo = 2131298610;
        public static final int weight_community_topic_1 = 2131298611;
        public static final int weight_community_topic_2 = 2131298612;
        public static final int weight_community_topic_3 = 2131298613;
        public static final int weight_community_topic_4 = 2131298614;
        public static final int weight_community_topic_5 = 2131298615;
        public static final int weight_community_topic_6 = 2131298616;
        public static final int weight_dynamic_action = 2131298617;
        public static final int weight_dynamic_content = 2131298618;
        public static final int weight_dynamic_detail_action = 2131298619;
        public static final int weight_dynamic_detail_content = 2131298620;
        public static final int weight_dynamic_detail_extra = 2131298621;
        public static final int weight_dynamic_detail_user = 2131298622;
        public static final int weight_dynamic_extra = 2131298623;
        public static final int weight_dynamic_player = 2131298624;
        public static final int weight_dynamic_user = 2131298625;
        public static final int weight_haoti_info = 2131298626;
        public static final int weight_moment_header = 2131298627;
        public static final int weight_search_dynamic_content = 2131298628;
        public static final int weight_search_dynamic_extra = 2131298629;
        public static final int weight_search_dynamic_user = 2131298630;
        public static final int weight_topic_activity = 2131298631;
        public static final int weight_topic_header_vote_multi = 2131298632;
        public static final int weight_topic_header_vote_two = 2131298633;
        public static final int weight_topic_info = 2131298634;
        public static final int weight_topic_status_view = 2131298635;
        public static final int weight_topic_vote = 2131298636;
        public static final int weight_user_topic = 2131298637;
        public static final int wide = 2131298638;
        public static final int withText = 2131298639;
        public static final int withdraw_cancel_tv = 2131298640;
        public static final int withdraw_confirm_tv = 2131298641;
        public static final int withdraw_count_rl = 2131298642;
        public static final int withdraw_count_tips_tv = 2131298643;
        public static final int withdraw_count_tv = 2131298644;
        public static final int withdraw_iv = 2131298645;
        public static final int withdraw_records_listview = 2131298646;
        public static final int withdraw_status_tips_tv = 2131298647;
        public static final int withdraw_status_tv = 2131298648;
        public static final int withdraw_time_rl = 2131298649;
        public static final int withdraw_time_tips_tv = 2131298650;
        public static final int withdraw_time_tv = 2131298651;
        public static final int withdrawals_count_tv = 2131298652;
        public static final int wrap = 2131298653;
        public static final int wrap_content = 2131298654;
        public static final int xiayinghao = 2131298655;
        public static final int year_tv = 2131298656;
        public static final int zhan_wei_view = 2131298657;
        public static final int zoom = 2131298658;
    }

    /**
     * Each field here is a static final int set from a literal, so Java treats it as a compile-time
     * constant. Code compiled against this class copies the number in rather than reading the field.
     * If the numbers change, every class that uses them must be recompiled, or it will keep resolving
     * the old entries. Being constants, the fields can also serve as switch case labels.
     */
    public static final class string {
      /**
       * Entry 0 (low bits 0x0000). The name starts with an uppercase letter, and uppercase character
       * codes sort below lowercase ones, so it comes before every name beginning with "a".
       */
      public static final int VideoView_error_text_invalid_progressive_playback = 0x7f110000;

      /**
       * Worked number: 0x7f110001 is the shared prefix 0x7f11 plus position 1, one past the entry
       * above.
       */
      public static final int abc_action_bar_home_description = 0x7f110001;

      public static final int abc_action_bar_up_description = 0x7f110002;

      public static final int abc_action_menu_overflow_description = 0x7f110003;

      public static final int abc_action_mode_done = 0x7f110004;

      public static final int abc_activity_chooser_view_see_all = 0x7f110005;

      public static final int abc_activitychooserview_choose_application = 0x7f110006;

      public static final int abc_capital_off = 0x7f110007;

      public static final int abc_capital_on = 0x7f110008;

      public static final int abc_menu_alt_shortcut_label = 0x7f110009;

      public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

      public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

      public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

      public static final int abc_menu_function_shortcut_label = 0x7f11000d;

      public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

      public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

      public static final int abc_menu_space_shortcut_label = 0x7f110010;

      public static final int abc_menu_sym_shortcut_label = 0x7f110011;

      public static final int abc_prepend_shortcut_label = 0x7f110012;

      public static final int abc_search_hint = 0x7f110013;

      public static final int abc_searchview_description_clear = 0x7f110014;

      public static final int abc_searchview_description_query = 0x7f110015;

      public static final int abc_searchview_description_search = 0x7f110016;

      public static final int abc_searchview_description_submit = 0x7f110017;

      public static final int abc_searchview_description_voice = 0x7f110018;

      public static final int abc_shareactionprovider_share_with = 0x7f110019;

      public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

      public static final int abc_toolbar_collapse_description = 0x7f11001b;

      /**
       * The "abc_" names fill positions 1 through 0x1b (27). "about_us_share_brief" follows at 0x1c,
       * because "abc" sorts before "abo". Names with different prefixes share one numbering run; no
       * prefix gets a block of its own.
       */
      public static final int about_us_share_brief = 0x7f11001c;

      public static final int about_us_share_weibo_title = 0x7f11001d;

      public static final int active_device_created_time = 0x7f11001e;

      public static final int add_topic_hint_msg = 0x7f11001f;

      public static final int add_topic_location_hint_msg = 0x7f110020;

      public static final int add_topic_select_hint_msg = 0x7f110021;

      public static final int add_video_topic_hint_msg = 0x7f110022;

      public static final int advise_add_news_clue_hint_msg = 0x7f110023;

      public static final int advise_add_phone_hint_msg = 0x7f110024;

      public static final int advise_advise_channel_no_data = 0x7f110025;

      public static final int advise_anonymous_publish = 0x7f110026;

      public static final int advise_article_txt = 0x7f110027;

      public static final int advise_cancel_clue = 0x7f110028;

      public static final int advise_cancel_failed = 0x7f110029;

      public static final int advise_cancel_innovate = 0x7f11002a;

      public static final int advise_cancel_politics = 0x7f11002b;

      public static final int advise_channel_no_data = 0x7f11002c;

      public static final int advise_clue_channel_no_data = 0x7f11002d;

      public static final int advise_clue_reply_title = 0x7f11002e;

      public static final int advise_digits_phone_number = 0x7f11002f;

      public static final int advise_in_comment_list = 0x7f110030;

      public static final int advise_innovate_channel_no_data = 0x7f110031;

      public static final int advise_location = 0x7f110032;

      public static final int advise_media_remain = 0x7f110033;

      public static final int advise_my = 0x7f110034;

      public static final int advise_news_clue = 0x7f110035;

      public static final int advise_news_clue_content_size = 0x7f110036;

      public static final int advise_news_clue_default_size = 0x7f110037;

      public static final int advise_news_clue_exit_tips = 0x7f110038;

      public static final int advise_news_clue_not_valid = 0x7f110039;

      public static final int advise_news_clue_success = 0x7f11003a;

      public static final int advise_news_innovate = 0x7f11003b;

      public static final int advise_news_politics = 0x7f11003c;

      public static final int advise_news_politics_success = 0x7f11003d;

      public static final int advise_no_data = 0x7f11003e;

      public static final int advise_no_name = 0x7f11003f;

      public static final int advise_phone_not_valid = 0x7f110040;

      public static final int advise_private = 0x7f110041;

      public static final int advise_public = 0x7f110042;

      public static final int advise_publish_article = 0x7f110043;

      public static final int advise_rank_name = 0x7f110044;

      public static final int advise_rank_reply_times = 0x7f110045;

      public static final int advise_rank_respondent = 0x7f110046;

      public static final int advise_rank_text = 0x7f110047;

      public static final int advise_reply_txt = 0x7f110048;

      public static final int advise_text_detail = 0x7f110049;

      public static final int advise_text_send_news_clue = 0x7f11004a;

      public static final int advise_toast_file_not_exist = 0x7f11004b;

      public static final int advise_wait_upload = 0x7f11004c;

      public static final int all_topic = 0x7f11004d;

      public static final int app_name = 0x7f11004e;

      public static final int app_upgrade_alert_later = 0x7f11004f;

      public static final int app_upgrade_down_percent = 0x7f110050;

      public static final int app_upgrade_down_speed_b = 0x7f110051;

      public static final int app_upgrade_down_speed_kb = 0x7f110052;

      public static final int app_upgrade_down_speed_mb = 0x7f110053;

      public static final int app_upgrade_now = 0x7f110054;

      public static final int app_upgrade_refuse = 0x7f110055;

      public static final int app_upgrade_title_down_fail = 0x7f110056;

      public static final int app_upgrade_title_downing = 0x7f110057;

      public static final int app_upgrade_title_install = 0x7f110058;

      public static final int app_upgrade_version_info = 0x7f110059;

      public static final int appbar_scrolling_view_behavior = 0x7f11005a;

      public static final int april = 0x7f11005b;

      public static final int ar_begin_purchase = 0x7f11005c;

      public static final int ar_begin_scan_text = 0x7f11005d;

      public static final int ar_begin_tips = 0x7f11005e;

      public static final int ar_download_tips = 0x7f11005f;

      public static final int ar_go_on = 0x7f110060;

      public static final int ar_guide_title = 0x7f110061;

      public static final int ar_guide_title_beta_extra = 0x7f110062;

      public static final int ar_name = 0x7f110063;

      public static final int ar_no_result = 0x7f110064;

      public static final int ar_permission_inactive = 0x7f110065;

      public static final int ar_scan_tips = 0x7f110066;

      public static final int ar_sdk_version = 0x7f110067;

      public static final int ar_storage_full = 0x7f110068;

      public static final int ar_teaching_media = 0x7f110069;

      public static final int ar_toast_no_network = 0x7f11006a;

      public static final int ar_toast_no_tts = 0x7f11006b;

      public static final int ar_toast_not_support = 0x7f11006c;

      public static final int ar_toast_not_wifi = 0x7f11006d;

      public static final int ar_too_far = 0x7f11006e;

      public static final int ar_too_near = 0x7f11006f;

      public static final int article_label_hot = 0x7f110070;

      public static final int article_label_normal = 0x7f110071;

      public static final int article_news_report_empty = 0x7f110072;

      public static final int article_news_report_success = 0x7f110073;

      public static final int article_nums = 0x7f110074;

      public static final int audio_detail_list_listener_text = 0x7f110075;

      public static final int audio_detail_source_xima = 0x7f110076;

      public static final int audio_display_title_live = 0x7f110077;

      public static final int audio_display_title_look_back = 0x7f110078;

      public static final int audio_duration = 0x7f110079;

      public static final int audio_list_title = 0x7f11007a;

      public static final int audio_play_error_notice = 0x7f11007b;

      public static final int audio_refresh_empty_hint = 0x7f11007c;

      public static final int audio_share_error_notice = 0x7f11007d;

      public static final int audio_size = 0x7f11007e;

      public static final int audio_source_xima = 0x7f11007f;

      public static final int audio_switch = 0x7f110080;

      public static final int august = 0x7f110081;

      public static final int before_push_count = 0x7f110082;

      public static final int book_failed = 0x7f110083;

      public static final int book_success = 0x7f110084;

      public static final int bottom_sheet_behavior = 0x7f110085;

      public static final int box_item_num = 0x7f110086;

      public static final int brvah_load_complete = 0x7f110087;

      public static final int brvah_load_end = 0x7f110088;

      public static final int brvah_load_failed = 0x7f110089;

      public static final int brvah_loading = 0x7f11008a;

      public static final int can_not_reply_self = 0x7f11008b;

      /**
       * "cancel" is a prefix of the names after it, so it sorts first (0x8c). The longer names
       * "cancel_follow_fail" and the rest follow at 0x8d onward.
       */
      public static final int cancel = 0x7f11008c;

      public static final int cancel_follow_fail = 0x7f11008d;

      public static final int cancel_follow_success = 0x7f11008e;

      public static final int cancel_letter = 0x7f11008f;

      public static final int cancel_with_space = 0x7f110090;

      public static final int cannot_comment = 0x7f110091;

      public static final int cast_ad_label = 0x7f110092;

      public static final int cast_casting_to_device = 0x7f110093;

      public static final int cast_closed_captions = 0x7f110094;

      public static final int cast_closed_captions_unavailable = 0x7f110095;

      public static final int cast_connecting_to_device = 0x7f110096;

      public static final int cast_disconnect = 0x7f110097;

      public static final int cast_expanded_controller_ad_image_description = 0x7f110098;

      public static final int cast_expanded_controller_ad_in_progress = 0x7f110099;

      public static final int cast_expanded_controller_background_image = 0x7f11009a;

      public static final int cast_expanded_controller_live_stream_indicator = 0x7f11009b;

      public static final int cast_expanded_controller_loading = 0x7f11009c;

      public static final int cast_expanded_controller_skip_ad_label = 0x7f11009d;

      public static final int cast_forward = 0x7f11009e;

      /**
       * Names ending in digits compare character by character, not by numeric value. "cast_forward"
       * (0x9e) precedes "cast_forward_10" (0x9f), which precedes "cast_forward_30" (0xa0).
       */
      public static final int cast_forward_10 = 0x7f11009f;

      public static final int cast_forward_30 = 0x7f1100a0;

      public static final int cast_intro_overlay_button_text = 0x7f1100a1;

      public static final int cast_invalid_stream_duration_text = 0x7f1100a2;

      public static final int cast_invalid_stream_position_text = 0x7f1100a3;

      public static final int cast_mute = 0x7f1100a4;

      public static final int cast_notification_connected_message = 0x7f1100a5;

      public static final int cast_notification_connecting_message = 0x7f1100a6;

      public static final int cast_notification_default_channel_name = 0x7f1100a7;

      public static final int cast_notification_disconnect = 0x7f1100a8;

      public static final int cast_pause = 0x7f1100a9;

      public static final int cast_play = 0x7f1100aa;

      public static final int cast_rewind = 0x7f1100ab;

      public static final int cast_rewind_10 = 0x7f1100ac;

      public static final int cast_rewind_30 = 0x7f1100ad;

      public static final int cast_seek_bar = 0x7f1100ae;

      public static final int cast_skip_next = 0x7f1100af;

      public static final int cast_skip_prev = 0x7f1100b0;

      public static final int cast_stop = 0x7f1100b1;

      public static final int cast_stop_live_stream = 0x7f1100b2;

      public static final int cast_tracks_chooser_dialog_audio = 0x7f1100b3;

      public static final int cast_tracks_chooser_dialog_cancel = 0x7f1100b4;

      public static final int cast_tracks_chooser_dialog_closed_captions = 0x7f1100b5;

      public static final int cast_tracks_chooser_dialog_default_track_name = 0x7f1100b6;

      public static final int cast_tracks_chooser_dialog_none = 0x7f1100b7;

      public static final int cast_tracks_chooser_dialog_ok = 0x7f1100b8;

      public static final int cast_tracks_chooser_dialog_subtitles = 0x7f1100b9;

      public static final int cast_unmute = 0x7f1100ba;

      public static final int cctv_finance = 0x7f1100bb;

      public static final int channel = 0x7f1100bc;

      public static final int channel_set_group_expand = 0x7f1100bd;

      public static final int channel_set_group_no_expand = 0x7f1100be;

      public static final int channel_set_success = 0x7f1100bf;

      public static final int character_counter_content_description = 0x7f1100c0;

      public static final int character_counter_overflowed_content_description = 0x7f1100c1;

      public static final int character_counter_pattern = 0x7f1100c2;

      public static final int chat_edit_text_hint = 0x7f1100c3;

      public static final int check_order_content = 0x7f1100c4;

      public static final int checking_version = 0x7f1100c5;

      public static final int chip_text = 0x7f1100c6;

      public static final int clear = 0x7f1100c7;

      public static final int clear_coach = 0x7f1100c8;

      public static final int clear_coach_success = 0x7f1100c9;

      public static final int clear_confirm = 0x7f1100ca;

      public static final int clear_text_end_icon_content_description = 0x7f1100cb;

      public static final int click_load_more = 0x7f1100cc;

      public static final int click_login = 0x7f1100cd;

      public static final int click_to_load_more = 0x7f1100ce;

      public static final int clip_success = 0x7f1100cf;

      public static final int close_string = 0x7f1100d0;

      public static final int clue_channel_no_data = 0x7f1100d1;

      public static final int clue_reply_title = 0x7f1100d2;

      public static final int collapse_event_item_text = 0x7f1100d3;

      public static final int collapse_options_item_text = 0x7f1100d4;

      public static final int collect_success = 0x7f1100d5;

      public static final int column_video_title = 0x7f1100d6;

      public static final int com_cancel_with_space = 0x7f1100d7;

      public static final int com_choose_location_dialog_cancel = 0x7f1100d8;

      public static final int com_choose_location_dialog_message = 0x7f1100d9;

      public static final int com_choose_location_dialog_ok = 0x7f1100da;

      public static final int com_choose_location_dialog_title = 0x7f1100db;

      public static final int com_choose_location_empty = 0x7f1100dc;

      public static final int com_delete_image_confirm = 0x7f1100dd;

      public static final int com_delete_video_confirm = 0x7f1100de;

      public static final int com_download_page_number = 0x7f1100df;

      public static final int com_not_show_location = 0x7f1100e0;

      public static final int com_nvs_permission_never_tips = 0x7f1100e1;

      public static final int com_preference_city = 0x7f1100e2;

      public static final int com_preference_country = 0x7f1100e3;

      public static final int com_preference_district = 0x7f1100e4;

      public static final int com_preference_latitude = 0x7f1100e5;

      public static final int com_preference_longitude = 0x7f1100e6;

      public static final int com_preference_province = 0x7f1100e7;

      public static final int com_search_near_position = 0x7f1100e8;

      public static final int com_text_delete = 0x7f1100e9;

      public static final int com_text_video_detail_default_time = 0x7f1100ea;

      public static final int com_toast_no_camera = 0x7f1100eb;

      public static final int com_txt_back = 0x7f1100ec;

      /**
       * Underscore (0x5f) sorts below every lowercase letter. So "com_txt_back" (0xec) comes before
       * "comment_delete_no_reply" (0xed), since "com_" is below "comm".
       */
      public static final int comment_delete_no_reply = 0x7f1100ed;

      public static final int comment_has_delete = 0x7f1100ee;

      public static final int comment_not_empty = 0x7f1100ef;

      public static final int comment_pop_syn = 0x7f1100f0;

      public static final int comment_success_tips = 0x7f1100f1;

      public static final int commit = 0x7f1100f2;

      public static final int common_google_play_services_enable_button = 0x7f1100f3;

      public static final int common_google_play_services_enable_text = 0x7f1100f4;

      public static final int common_google_play_services_enable_title = 0x7f1100f5;

      public static final int common_google_play_services_install_button = 0x7f1100f6;

      public static final int common_google_play_services_install_text = 0x7f1100f7;

      public static final int common_google_play_services_install_title = 0x7f1100f8;

      public static final int common_google_play_services_notification_channel_name = 0x7f1100f9;

      public static final int common_google_play_services_notification_ticker = 0x7f1100fa;

      public static final int common_google_play_services_unknown_issue = 0x7f1100fb;

      public static final int common_google_play_services_unsupported_text = 0x7f1100fc;

      public static final int common_google_play_services_update_button = 0x7f1100fd;

      public static final int common_google_play_services_update_text = 0x7f1100fe;

      public static final int common_google_play_services_update_title = 0x7f1100ff;

      /**
       * The low byte goes from 0xff to 0x100 here without a gap. 0x7f1100ff is position 255 and
       * 0x7f110100 is position 256, so the count carries into the next hex digit and the sequence
       * stays consecutive.
       */
      public static final int common_google_play_services_updating_text = 0x7f110100;

      public static final int common_google_play_services_wear_update_text = 0x7f110101;

      public static final int common_open_on_phone = 0x7f110102;

      public static final int common_signin_button_text = 0x7f110103;

      public static final int common_signin_button_text_long = 0x7f110104;

      public static final int community_category_hot = 0x7f110105;

      public static final int community_category_new = 0x7f110106;

      public static final int community_category_subscribe = 0x7f110107;

      public static final int community_home_header_more = 0x7f110108;

      public static final int community_home_header_title = 0x7f110109;

      public static final int community_home_title = 0x7f11010a;

      public static final int community_title = 0x7f11010b;

      public static final int confirm = 0x7f11010c;

      public static final int confirm_invite_code = 0x7f11010d;

      public static final int copy_link_fail = 0x7f11010e;

      public static final int copy_link_success = 0x7f11010f;

      public static final int copy_text = 0x7f110110;

      public static final int count_down_set_tip1 = 0x7f110111;

      public static final int count_down_set_tip2 = 0x7f110112;

      public static final int count_down_set_tip3 = 0x7f110113;

      public static final int cover_assistant_title = 0x7f110114;

      public static final int cover_daily_cancel_custom_fail = 0x7f110115;

      public static final int cover_daily_cancel_custom_success = 0x7f110116;

      public static final int cover_daily_clip_tips = 0x7f110117;

      public static final int cover_daily_confirm_diy = 0x7f110118;

      public static final int cover_daily_div_your_daily = 0x7f110119;

      public static final int cover_daily_diy_fail = 0x7f11011a;

      public static final int cover_daily_diy_preview_fail = 0x7f11011b;

      public static final int cover_daily_diy_success = 0x7f11011c;

      public static final int cover_daily_diy_success_dialog_cancel = 0x7f11011d;

      public static final int cover_daily_diy_success_dialog_msg = 0x7f11011e;

      public static final int cover_daily_diy_success_dialog_ok = 0x7f11011f;

      public static final int cover_daily_generate_preview = 0x7f110120;

      public static final int cover_daily_head_image_error_tips = 0x7f110121;

      public static final int cover_daily_illegal_name = 0x7f110122;

      public static final int cover_daily_illegal_name_alert = 0x7f110123;

      public static final int cover_daily_image_chooser_tips = 0x7f110124;

      public static final int cover_daily_image_upload = 0x7f110125;

      public static final int cover_daily_image_upload_fail = 0x7f110126;

      public static final int cover_daily_input_name_hint = 0x7f110127;

      public static final int cover_daily_max_name_alert = 0x7f110128;

      public static final int cover_daily_next_step = 0x7f110129;

      public static final int cover_daily_recreate_daily = 0x7f11012a;

      public static final int cover_daily_reset = 0x7f11012b;

      public static final int cover_daily_start_diy = 0x7f11012c;

      public static final int cover_hot_type = 0x7f11012d;

      public static final int cover_new_content = 0x7f11012e;

      public static final int cover_set_news_title = 0x7f11012f;

      public static final int cover_type_more = 0x7f110130;

      public static final int creating_personal_recommend_list = 0x7f110131;

      public static final int crop_cancel = 0x7f110132;

      public static final int crop_done = 0x7f110133;

      public static final int crop_pick_error = 0x7f110134;

      public static final int crop_saving = 0x7f110135;

      public static final int crop_wait = 0x7f110136;

      public static final int ctrl_load_tips = 0x7f110137;

      public static final int ctrl_preference_ad_video_mute_status = 0x7f110138;

      public static final int curent_score_tips_txt = 0x7f110139;

      public static final int current_version = 0x7f11013a;

      public static final int daily_author = 0x7f11013b;

      public static final int daily_click_show_more = 0x7f11013c;

      public static final int daily_date = 0x7f11013d;

      public static final int daily_share_date = 0x7f11013e;

      public static final int daily_suggest_criticism = 0x7f11013f;

      public static final int daily_suggest_encourage = 0x7f110140;

      public static final int daily_user_advices = 0x7f110141;

      public static final int december = 0x7f110142;

      public static final int default_city = 0x7f110143;

      public static final int default_filedownloader_notification_content = 0x7f110144;

      public static final int default_filedownloader_notification_title = 0x7f110145;

      public static final int default_progressbar = 0x7f110146;

      public static final int delete_comment = 0x7f110147;

      public static final int delete_dynamic_dialog_title = 0x7f110148;

      public static final int department_empty_txt = 0x7f110149;

      public static final int detail_rule = 0x7f11014a;

      public static final int digits_password = 0x7f11014b;

      public static final int digits_phone_number = 0x7f11014c;

      public static final int dingtalk_unsupport = 0x7f11014d;

      public static final int download_page_number = 0x7f11014e;

      public static final int dynamic_action_comment = 0x7f11014f;

      public static final int dynamic_action_like = 0x7f110150;

      public static final int dynamic_action_share = 0x7f110151;

      public static final int dynamic_detail_comment_error = 0x7f110152;

      public static final int dynamic_detail_share_error = 0x7f110153;

      public static final int dynamic_detail_topic = 0x7f110154;

      public static final int dynamic_item_delete_fail = 0x7f110155;

      public static final int dynamic_item_delete_success = 0x7f110156;

      public static final int dynamic_not_exist = 0x7f110157;

      public static final int empty_audio = 0x7f110158;

      public static final int empty_comment = 0x7f110159;

      public static final int empty_follow_broadcaster = 0x7f11015a;

      public static final int empty_follow_column = 0x7f11015b;

      public static final int empty_follow_content = 0x7f11015c;

      public static final int empty_follow_hao_ti = 0x7f11015d;

      public static final int empty_follow_topic = 0x7f11015e;

      public static final int empty_follow_user = 0x7f11015f;

      public static final int empty_my_fans = 0x7f110160;

      public static final int empty_subscribed_topic = 0x7f110161;

      public static final int empty_topic = 0x7f110162;

      public static final int empty_topic_set = 0x7f110163;

      public static final int empty_user_fans = 0x7f110164;

      public static final int empty_user_follow_column = 0x7f110165;

      public static final int empty_user_follow_hao_ti = 0x7f110166;

      public static final int empty_user_follow_user = 0x7f110167;

      public static final int empty_view_server_error = 0x7f110168;

      public static final int error_icon_content_description = 0x7f110169;

      public static final int event_lastest_progress = 0x7f11016a;

      public static final int event_mulit_options = 0x7f11016b;

      public static final int exo_controls_fastforward_description = 0x7f11016c;

      public static final int exo_controls_fullscreen_description = 0x7f11016d;

      public static final int exo_controls_next_description = 0x7f11016e;

      public static final int exo_controls_pause_description = 0x7f11016f;

      public static final int exo_controls_play_description = 0x7f110170;

      public static final int exo_controls_previous_description = 0x7f110171;

      public static final int exo_controls_repeat_all_description = 0x7f110172;

      public static final int exo_controls_repeat_off_description = 0x7f110173;

      public static final int exo_controls_repeat_one_description = 0x7f110174;

      public static final int exo_controls_rewind_description = 0x7f110175;

      public static final int exo_controls_shuffle_description = 0x7f110176;

      public static final int exo_controls_stop_description = 0x7f110177;

      public static final int exo_download_completed = 0x7f110178;

      public static final int exo_download_description = 0x7f110179;

      public static final int exo_download_downloading = 0x7f11017a;

      public static final int exo_download_failed = 0x7f11017b;

      public static final int exo_download_notification_channel_name = 0x7f11017c;

      public static final int exo_download_removing = 0x7f11017d;

      public static final int exo_item_list = 0x7f11017e;

      public static final int exo_track_bitrate = 0x7f11017f;

      public static final int exo_track_mono = 0x7f110180;

      public static final int exo_track_resolution = 0x7f110181;

      public static final int exo_track_selection_auto = 0x7f110182;

      public static final int exo_track_selection_none = 0x7f110183;

      public static final int exo_track_selection_title_audio = 0x7f110184;

      public static final int exo_track_selection_title_text = 0x7f110185;

      public static final int exo_track_selection_title_video = 0x7f110186;

      public static final int exo_track_stereo = 0x7f110187;

      public static final int exo_track_surround = 0x7f110188;

      public static final int exo_track_surround_5_point_1 = 0x7f110189;

      public static final int exo_track_surround_7_point_1 = 0x7f11018a;

      public static final int exo_track_unknown = 0x7f11018b;

      public static final int exposed_dropdown_menu_content_description = 0x7f11018c;

      public static final int fab_transformation_scrim_behavior = 0x7f11018d;

      public static final int fab_transformation_sheet_behavior = 0x7f11018e;

      public static final int fans_nums = 0x7f11018f;

      public static final int february = 0x7f110190;

      public static final int feedback_hotline = 0x7f110191;

      public static final int find_more_content = 0x7f110192;

      public static final int find_pwd_success = 0x7f110193;

      public static final int finish = 0x7f110194;

      public static final int flash_remain_time = 0x7f110195;

      public static final int follow_fail = 0x7f110196;

      public static final int follow_fans_tab_title = 0x7f110197;

      public static final int follow_no_fans_tab_title = 0x7f110198;

      public static final int follow_no_topic_tab_title = 0x7f110199;

      public static final int follow_success = 0x7f11019a;

      public static final int follow_tab_haoti = 0x7f11019b;

      public static final int follow_tab_reporter = 0x7f11019c;

      public static final int follow_tab_topic = 0x7f11019d;

      public static final int follow_tab_user = 0x7f11019e;

      public static final int follow_topic_tab_title = 0x7f11019f;

      public static final int followed = 0x7f1101a0;

      public static final int font_middle = 0x7f1101a1;

      public static final int font_size = 0x7f1101a2;

      public static final int font_small = 0x7f1101a3;

      public static final int forget_pwd = 0x7f1101a4;

      public static final int forget_pwd_title = 0x7f1101a5;

      public static final int get_code_tick = 0x7f1101a6;

      public static final int get_notice = 0x7f1101a7;

      public static final int get_notice_hint = 0x7f1101a8;

      public static final int get_others_keyword = 0x7f1101a9;

      public static final int getcode = 0x7f1101aa;

      public static final int go_to_main_page = 0x7f1101ab;

      public static final int guide_step_done_entry_item_name = 0x7f1101ac;

      public static final int guide_step_done_start = 0x7f1101ad;

      public static final int guide_step_done_tips = 0x7f1101ae;

      public static final int guide_step_nav_cancel = 0x7f1101af;

      public static final int guide_step_next_step = 0x7f1101b0;

      public static final int guide_step_one_tips = 0x7f1101b1;

      public static final int haoti_account_description = 0x7f1101b2;

      public static final int haoti_category_city = 0x7f1101b3;

      public static final int haoti_category_county = 0x7f1101b4;

      public static final int haoti_category_media = 0x7f1101b5;

      public static final int haoti_category_province = 0x7f1101b6;

      public static final int haoti_fans_count = 0x7f1101b7;

      public static final int haoti_home_count = 0x7f1101b8;

      public static final int haoti_more = 0x7f1101b9;

      public static final int haoti_news_summary = 0x7f1101ba;

      public static final int haoti_recommend_anchor = 0x7f1101bb;

      public static final int haoti_recommend_subscribe = 0x7f1101bc;

      public static final int haoti_subscribe = 0x7f1101bd;

      public static final int haoti_subscribed = 0x7f1101be;

      public static final int hello_blank_fragment = 0x7f1101bf;

      public static final int hide_bottom_view_on_scroll_behavior = 0x7f1101c0;

      public static final int hint_confirm_password = 0x7f1101c1;

      public static final int hint_new_password = 0x7f1101c2;

      public static final int hint_old_password = 0x7f1101c3;

      public static final int history_keyword = 0x7f1101c4;

      public static final int hms_abort = 0x7f1101c5;

      public static final int hms_abort_message = 0x7f1101c6;

      public static final int hms_bindfaildlg_message = 0x7f1101c7;

      public static final int hms_bindfaildlg_title = 0x7f1101c8;

      public static final int hms_cancel = 0x7f1101c9;

      public static final int hms_check_failure = 0x7f1101ca;

      public static final int hms_check_no_update = 0x7f1101cb;

      public static final int hms_checking = 0x7f1101cc;

      public static final int hms_confirm = 0x7f1101cd;

      public static final int hms_download_failure = 0x7f1101ce;

      public static final int hms_download_no_space = 0x7f1101cf;

      public static final int hms_download_retry = 0x7f1101d0;

      public static final int hms_downloading = 0x7f1101d1;

      public static final int hms_downloading_loading = 0x7f1101d2;

      public static final int hms_downloading_new = 0x7f1101d3;

      public static final int hms_gamebox_name = 0x7f1101d4;

      public static final int hms_install = 0x7f1101d5;

      public static final int hms_install_message = 0x7f1101d6;

      public static final int hms_push_channel = 0x7f1101d7;

      public static final int hms_retry = 0x7f1101d8;

      public static final int hms_update = 0x7f1101d9;

      public static final int hms_update_message = 0x7f1101da;

      public static final int hms_update_message_new = 0x7f1101db;

      public static final int hms_update_title = 0x7f1101dc;

      public static final int home_channel_no_data = 0x7f1101dd;

      public static final int hot_event = 0x7f1101de;

      public static final int hot_keyword = 0x7f1101df;

      public static final int hot_point = 0x7f1101e0;

      public static final int hot_topic = 0x7f1101e1;

      public static final int html_style_day = 0x7f1101e2;

      public static final int html_style_night = 0x7f1101e3;

      public static final int http_connect_fail = 0x7f1101e4;

      public static final int http_no_connect = 0x7f1101e5;

      public static final int http_server_die = 0x7f1101e6;

      public static final int http_server_fail = 0x7f1101e7;

      public static final int icon_content_description = 0x7f1101e8;

      public static final int ijkplayer_dummy = 0x7f1101e9;

      public static final int innovate_channel_no_data = 0x7f1101ea;

      public static final int input_frends_code = 0x7f1101eb;

      public static final int input_keywords = 0x7f1101ec;

      public static final int involid_format = 0x7f1101ed;

      public static final int is_lastest_version = 0x7f1101ee;

      public static final int january = 0x7f1101ef;

      public static final int join_public_topic = 0x7f1101f0;

      public static final int july = 0x7f1101f1;

      public static final int june = 0x7f1101f2;

      public static final int label_add_channel = 0x7f1101f3;

      public static final int label_add_subject = 0x7f1101f4;

      public static final int label_deleted_channel = 0x7f1101f5;

      public static final int label_delicate_channel = 0x7f1101f6;

      public static final int label_my_channel = 0x7f1101f7;

      public static final int label_subscribe_center = 0x7f1101f8;

      public static final int label_unsubscribed_channel = 0x7f1101f9;

      public static final int large = 0x7f1101fa;

      public static final int lastest_comment = 0x7f1101fb;

      public static final int letter_cancel_failed = 0x7f1101fc;

      public static final int letter_empty = 0x7f1101fd;

      public static final int letter_title = 0x7f1101fe;

      public static final int lib_click_to_load_more = 0x7f1101ff;

      public static final int lib_http_connect_fail = 0x7f110200;

      public static final int lib_http_no_connect = 0x7f110201;

      public static final int lib_http_server_fail = 0x7f110202;

      public static final int lib_load_tips = 0x7f110203;

      public static final int lib_preference_theme_is_night = 0x7f110204;

      public static final int live_notice_count = 0x7f110205;

      public static final int live_notice_time_format_other = 0x7f110206;

      public static final int live_notice_time_format_today = 0x7f110207;

      public static final int live_notice_time_format_tomorrow = 0x7f110208;

      public static final int live_title_list = 0x7f110209;

      public static final int live_title_living = 0x7f11020a;

      public static final int live_title_moment = 0x7f11020b;

      public static final int live_title_radio = 0x7f11020c;

      public static final int live_title_radio_list_review = 0x7f11020d;

      public static final int live_title_radio_list_sync = 0x7f11020e;

      public static final int live_title_review = 0x7f11020f;

      public static final int live_title_tv = 0x7f110210;

      public static final int live_title_tv_list_review = 0x7f110211;

      public static final int live_title_tv_list_sync = 0x7f110212;

      public static final int live_watch_count = 0x7f110213;

      public static final int live_watch_living = 0x7f110214;

      public static final int live_watch_review = 0x7f110215;

      public static final int load_failed = 0x7f110216;

      public static final int load_tips = 0x7f110217;

      public static final int loading = 0x7f110218;

      public static final int login = 0x7f110219;

      public static final int login_success = 0x7f11021a;

      public static final int login_to_go_on = 0x7f11021b;

      public static final int march = 0x7f11021c;

      public static final int max_red_point_text = 0x7f11021d;

      public static final int may = 0x7f11021e;

      public static final int media_album = 0x7f11021f;

      public static final int media_all_audio = 0x7f110220;

      public static final int media_all_audio_size = 0x7f110221;

      public static final int media_all_image = 0x7f110222;

      public static final int media_all_image_size = 0x7f110223;

      public static final int media_all_media_size = 0x7f110224;

      public static final int media_all_type = 0x7f110225;

      public static final int media_all_video = 0x7f110226;

      public static final int media_all_video_size = 0x7f110227;

      public static final int media_audio = 0x7f110228;

      public static final int media_check_size = 0x7f110229;

      public static final int media_check_size_audio = 0x7f11022a;

      public static final int media_check_size_default = 0x7f11022b;

      public static final int media_check_size_image = 0x7f11022c;

      public static final int media_check_size_video = 0x7f11022d;

      public static final int media_choose_single_max_tip = 0x7f11022e;

      public static final int media_choose_single_tip = 0x7f11022f;

      public static final int media_confirm = 0x7f110230;

      public static final int media_folder = 0x7f110231;

      public static final int media_image = 0x7f110232;

      public static final int media_max_duration = 0x7f110233;

      public static final int media_max_size = 0x7f110234;

      public static final int media_not_support = 0x7f110235;

      public static final int media_upload_completion = 0x7f110236;

      public static final int media_upload_error = 0x7f110237;

      public static final int media_upload_progress = 0x7f110238;

      public static final int media_video = 0x7f110239;

      public static final int menu_search = 0x7f11023a;

      public static final int message_reply_tips = 0x7f11023b;

      public static final int message_thumb_tips = 0x7f11023c;

      public static final int more_audio = 0x7f11023d;

      public static final int more_comment = 0x7f11023e;

      public static final int more_event_in_search_result_text = 0x7f11023f;

      public static final int more_event_item_text = 0x7f110240;

      public static final int more_event_options_text = 0x7f110241;

      public static final int more_event_text = 0x7f110242;

      public static final int more_follow_title = 0x7f110243;

      public static final int more_related_channel = 0x7f110244;

      public static final int more_service = 0x7f110245;

      public static final int more_topic = 0x7f110246;

      public static final int more_topic_text = 0x7f110247;

      public static final int mr_button_content_description = 0x7f110248;

      public static final int mr_cast_button_connected = 0x7f110249;

      public static final int mr_cast_button_connecting = 0x7f11024a;

      public static final int mr_cast_button_disconnected = 0x7f11024b;

      public static final int mr_cast_dialog_title_view_placeholder = 0x7f11024c;

      public static final int mr_chooser_searching = 0x7f11024d;

      public static final int mr_chooser_title = 0x7f11024e;

      public static final int mr_controller_album_art = 0x7f11024f;

      public static final int mr_controller_casting_screen = 0x7f110250;

      public static final int mr_controller_close_description = 0x7f110251;

      public static final int mr_controller_collapse_group = 0x7f110252;

      public static final int mr_controller_disconnect = 0x7f110253;

      public static final int mr_controller_expand_group = 0x7f110254;

      public static final int mr_controller_no_info_available = 0x7f110255;

      public static final int mr_controller_no_media_selected = 0x7f110256;

      public static final int mr_controller_pause = 0x7f110257;

      public static final int mr_controller_play = 0x7f110258;

      public static final int mr_controller_stop = 0x7f110259;

      public static final int mr_controller_stop_casting = 0x7f11025a;

      public static final int mr_controller_volume_slider = 0x7f11025b;

      public static final int mr_dialog_groupable_header = 0x7f11025c;

      public static final int mr_dialog_transferable_header = 0x7f11025d;

      public static final int mr_system_route_name = 0x7f11025e;

      public static final int mr_user_route_category_name = 0x7f11025f;

      public static final int msg_max_num = 0x7f110260;

      public static final int mtrl_badge_numberless_content_description = 0x7f110261;

      public static final int mtrl_chip_close_icon_content_description = 0x7f110262;

      public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110263;

      public static final int mtrl_picker_a11y_next_month = 0x7f110264;

      public static final int mtrl_picker_a11y_prev_month = 0x7f110265;

      public static final int mtrl_picker_announce_current_selection = 0x7f110266;

      public static final int mtrl_picker_cancel = 0x7f110267;

      public static final int mtrl_picker_confirm = 0x7f110268;

      public static final int mtrl_picker_date_header_selected = 0x7f110269;

      public static final int mtrl_picker_date_header_title = 0x7f11026a;

      public static final int mtrl_picker_date_header_unselected = 0x7f11026b;

      public static final int mtrl_picker_day_of_week_column_header = 0x7f11026c;

      public static final int mtrl_picker_invalid_format = 0x7f11026d;

      public static final int mtrl_picker_invalid_format_example = 0x7f11026e;

      public static final int mtrl_picker_invalid_format_use = 0x7f11026f;

      public static final int mtrl_picker_invalid_range = 0x7f110270;

      public static final int mtrl_picker_navigate_to_year_description = 0x7f110271;

      public static final int mtrl_picker_out_of_range = 0x7f110272;

      public static final int mtrl_picker_range_header_only_end_selected = 0x7f110273;

      public static final int mtrl_picker_range_header_only_start_selected = 0x7f110274;

      public static final int mtrl_picker_range_header_selected = 0x7f110275;

      public static final int mtrl_picker_range_header_title = 0x7f110276;

      public static final int mtrl_picker_range_header_unselected = 0x7f110277;

      public static final int mtrl_picker_save = 0x7f110278;

      public static final int mtrl_picker_text_input_date_hint = 0x7f110279;

      public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11027a;

      public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11027b;

      public static final int mtrl_picker_text_input_day_abbr = 0x7f11027c;

      public static final int mtrl_picker_text_input_month_abbr = 0x7f11027d;

      public static final int mtrl_picker_text_input_year_abbr = 0x7f11027e;

      public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11027f;

      public static final int mtrl_picker_toggle_to_day_selection = 0x7f110280;

      public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110281;

      public static final int mtrl_picker_toggle_to_year_selection = 0x7f110282;

      public static final int my_advise = 0x7f110283;

      public static final int my_fans = 0x7f110284;

      public static final int my_follow = 0x7f110285;

      public static final int my_income_cash = 0x7f110286;

      public static final int my_income_network_error = 0x7f110287;

      public static final int my_politics = 0x7f110288;

      public static final int my_topic = 0x7f110289;

      public static final int network_retry = 0x7f11028a;

      public static final int new_version_for_download_desc = 0x7f11028b;

      public static final int new_video_item_playing = 0x7f11028c;

      public static final int new_video_look_back = 0x7f11028d;

      public static final int news = 0x7f11028e;

      public static final int news_audio_hint = 0x7f11028f;

      public static final int news_audio_no_support = 0x7f110290;

      public static final int news_audio_play_label = 0x7f110291;

      public static final int news_audio_play_label2 = 0x7f110292;

      public static final int news_audio_play_label3 = 0x7f110293;

      public static final int news_audio_play_label4 = 0x7f110294;

      public static final int news_audio_play_label5 = 0x7f110295;

      public static final int news_burst = 0x7f110296;

      public static final int news_clue = 0x7f110297;

      public static final int news_delete_alert = 0x7f110298;

      public static final int news_delete_desc = 0x7f110299;

      public static final int news_hot = 0x7f11029a;

      public static final int news_image_count = 0x7f11029b;

      public static final int news_innovate = 0x7f11029c;

      public static final int news_local = 0x7f11029d;

      public static final int news_next_audio = 0x7f11029e;

      public static final int news_politics = 0x7f11029f;

      public static final int news_significant = 0x7f1102a0;

      public static final int news_tab_politics = 0x7f1102a1;

      public static final int news_tab_service = 0x7f1102a2;

      public static final int next_step = 0x7f1102a3;

      public static final int night_mod = 0x7f1102a4;

      public static final int night_switch = 0x7f1102a5;

      public static final int night_switch_day = 0x7f1102a6;

      public static final int no_article_yet = 0x7f1102a7;

      public static final int no_audio_list_yet = 0x7f1102a8;

      public static final int no_content = 0x7f1102a9;

      public static final int no_favourite = 0x7f1102aa;

      public static final int no_follow_self = 0x7f1102ab;

      public static final int no_history = 0x7f1102ac;

      public static final int no_more = 0x7f1102ad;

      public static final int no_network = 0x7f1102ae;

      public static final int no_recommend_topic = 0x7f1102af;

      public static final int no_recommended_video_yet = 0x7f1102b0;

      public static final int no_search_result_on_key = 0x7f1102b1;

      public static final int no_small_video_yet = 0x7f1102b2;

      public static final int no_url = 0x7f1102b3;

      public static final int not_support_in_your_sys_version = 0x7f1102b4;

      public static final int november = 0x7f1102b5;

      public static final int nvs_local_img = 0x7f1102b6;

      public static final int nvs_local_video = 0x7f1102b7;

      public static final int nvs_permission_never_tips = 0x7f1102b8;

      public static final int nvs_permission_tips = 0x7f1102b9;

      public static final int nvs_toast_file_error = 0x7f1102ba;

      public static final int nvs_toast_file_path_error = 0x7f1102bb;

      public static final int nvs_txt_clip = 0x7f1102bc;

      public static final int nvs_txt_confirm = 0x7f1102bd;

      public static final int nvs_txt_filter = 0x7f1102be;

      public static final int nvs_txt_save = 0x7f1102bf;

      public static final int nvs_txt_title_cover = 0x7f1102c0;

      public static final int nvs_txt_title_edit = 0x7f1102c1;

      public static final int nvs_txt_title_filter = 0x7f1102c2;

      public static final int nvs_txt_title_trim = 0x7f1102c3;

      public static final int october = 0x7f1102c4;

      public static final int only_offline_text = 0x7f1102c5;

      public static final int open_string = 0x7f1102c6;

      public static final int order_public_topic_standby = 0x7f1102c7;

      public static final int password_encrypt_fail = 0x7f1102c8;

      public static final int password_less_6 = 0x7f1102c9;

      public static final int password_more_16 = 0x7f1102ca;

      public static final int password_not_empty = 0x7f1102cb;

      public static final int password_toggle_content_description = 0x7f1102cc;

      public static final int path_password_eye = 0x7f1102cd;

      public static final int path_password_eye_mask_strike_through = 0x7f1102ce;

      public static final int path_password_eye_mask_visible = 0x7f1102cf;

      public static final int path_password_strike_through = 0x7f1102d0;

      public static final int permission_location = 0x7f1102d1;

      public static final int permission_no_camera = 0x7f1102d2;

      public static final int permission_no_read_image = 0x7f1102d3;

      public static final int permission_note_content = 0x7f1102d4;

      public static final int permission_note_title = 0x7f1102d5;

      public static final int permission_read_phone_state = 0x7f1102d6;

      public static final int permission_record_audio = 0x7f1102d7;

      public static final int permission_write_external_storage = 0x7f1102d8;

      public static final int phone_bind_tips = 0x7f1102d9;

      public static final int phone_not_valid = 0x7f1102da;

      public static final int phone_register = 0x7f1102db;

      public static final int pick_up_ur_flag = 0x7f1102dc;

      public static final int pick_up_ur_gender = 0x7f1102dd;

      public static final int pick_up_ur_group = 0x7f1102de;

      public static final int play_bar_audio_duration = 0x7f1102df;

      public static final int player_init = 0x7f1102e0;

      public static final int plista_support = 0x7f1102e1;

      public static final int post_share_qrcode_tip = 0x7f1102e2;

      public static final int praise_count = 0x7f1102e3;

      public static final int praise_count_2dot_k = 0x7f1102e4;

      public static final int praise_count_2dot_w = 0x7f1102e5;

      public static final int praise_count_2dot_yi = 0x7f1102e6;

      public static final int praise_count_alert = 0x7f1102e7;

      public static final int praise_count_one_after_point = 0x7f1102e8;

      public static final int praise_count_yi = 0x7f1102e9;

      public static final int praise_count_yi_one_after_point = 0x7f1102ea;

      public static final int pref_robot_init = 0x7f1102eb;

      public static final int pref_robot_speak_hint = 0x7f1102ec;

      public static final int preference_activity_stack_size = 0x7f1102ed;

      public static final int preference_activity_stack_size_name = 0x7f1102ee;

      public static final int preference_ad_video_mute_status = 0x7f1102ef;

      public static final int preference_audio_allowed = 0x7f1102f0;

      public static final int preference_choosed_role = 0x7f1102f1;

      public static final int preference_city_channel_auto = 0x7f1102f2;

      public static final int preference_club_click_id = 0x7f1102f3;

      public static final int preference_club_news_id = 0x7f1102f4;

      public static final int preference_club_news_title = 0x7f1102f5;

      public static final int preference_cover_market_id = 0x7f1102f6;

      public static final int preference_cover_market_red = 0x7f1102f7;

      public static final int preference_current_daily_date = 0x7f1102f8;

      public static final int preference_device_id = 0x7f1102f9;

      public static final int preference_download_id = 0x7f1102fa;

      public static final int preference_download_path = 0x7f1102fb;

      public static final int preference_download_url = 0x7f1102fc;

      public static final int preference_guided = 0x7f1102fd;

      public static final int preference_help_unread_msg = 0x7f1102fe;

      public static final int preference_hint_in_main = 0x7f1102ff;

      public static final int preference_hotline_phone = 0x7f110300;

      public static final int preference_last_abort_upgrade_time = 0x7f110301;

      public static final int preference_last_upgrade_version_code = 0x7f110302;

      public static final int preference_last_version_force_upgrade = 0x7f110303;

      public static final int preference_last_version_md5 = 0x7f110304;

      public static final int preference_medical_auth_confirm = 0x7f110305;

      public static final int preference_mission_ids = 0x7f110306;

      public static final int preference_my_clue = 0x7f110307;

      public static final int preference_my_income = 0x7f110308;

      public static final int preference_my_question = 0x7f110309;

      public static final int preference_new_channel = 0x7f11030a;

      public static final int preference_notification_allowed = 0x7f11030b;

      public static final int preference_open_notify_dialog = 0x7f11030c;

      public static final int preference_restart = 0x7f11030d;

      public static final int preference_score_task_list = 0x7f11030e;

      public static final int preference_short_cut_created = 0x7f11030f;

      public static final int preference_show_daily_date = 0x7f110310;

      public static final int preference_show_privacy = 0x7f110311;

      public static final int preference_show_robot_guide = 0x7f110312;

      public static final int preference_task_bubble_data = 0x7f110313;

      public static final int preference_text_size = 0x7f110314;

      public static final int preference_theme_is_gray = 0x7f110315;

      public static final int preference_theme_is_night = 0x7f110316;

      public static final int preference_theme_json = 0x7f110317;

      public static final int preference_tips_view_in_local = 0x7f110318;

      public static final int preference_unread_mission = 0x7f110319;

      public static final int preference_user_dynamic_info = 0x7f11031a;

      public static final int preference_user_msg_unread_comment = 0x7f11031b;

      public static final int preference_user_msg_unread_fans = 0x7f11031c;

      public static final int preference_user_msg_unread_notify = 0x7f11031d;

      public static final int preference_user_msg_unread_thumb = 0x7f11031e;

      public static final int preference_version = 0x7f11031f;

      public static final int prefrence_live_type = 0x7f110320;

      public static final int prefrence_report_tips = 0x7f110321;

      public static final int prefrence_video_type = 0x7f110322;

      public static final int prefrence_xiaobing = 0x7f110323;

      public static final int privacy_key = 0x7f110324;

      public static final int privacy_policy = 0x7f110325;

      public static final int privacy_text = 0x7f110326;

      public static final int privacy_title = 0x7f110327;

      public static final int profile_title = 0x7f110328;

      public static final int profile_user_age = 0x7f110329;

      public static final int profit_withdraw_confirm = 0x7f11032a;

      public static final int profit_withdraw_continue_tips = 0x7f11032b;

      public static final int profit_withdraw_counts_title = 0x7f11032c;

      public static final int profit_withdraw_limit_tips = 0x7f11032d;

      public static final int profit_withdraw_problem = 0x7f11032e;

      public static final int profit_withdraw_title = 0x7f11032f;

      public static final int public_topic_network_error = 0x7f110330;

      public static final int qq_friend = 0x7f110331;

      public static final int qq_num = 0x7f110332;

      public static final int qq_uninstall = 0x7f110333;

      public static final int question_not_receive_push = 0x7f110334;

      public static final int read_and_agreed = 0x7f110335;

      public static final int read_count = 0x7f110336;

      public static final int read_count_big = 0x7f110337;

      public static final int read_count_million = 0x7f110338;

      public static final int recommand_event = 0x7f110339;

      public static final int recommand_topic = 0x7f11033a;

      public static final int record_related_article = 0x7f11033b;

      public static final int refresh_click = 0x7f11033c;

      public static final int refresh_for_other_data = 0x7f11033d;

      public static final int refresh_label = 0x7f11033e;

      public static final int register = 0x7f11033f;

      public static final int register_failed = 0x7f110340;

      public static final int register_send_failed = 0x7f110341;

      public static final int register_success = 0x7f110342;

      public static final int related_article = 0x7f110343;

      public static final int related_event = 0x7f110344;

      public static final int related_news = 0x7f110345;

      public static final int reply_count_k = 0x7f110346;

      public static final int report_dialog_title = 0x7f110347;

      public static final int reporter_articles_num = 0x7f110348;

      public static final int reporter_cancel_clue = 0x7f110349;

      public static final int reporter_empty_follow_reporters = 0x7f11034a;

      public static final int reporter_follow = 0x7f11034b;

      public static final int reporter_h5_fact_title = 0x7f11034c;

      public static final int reporter_not_follow = 0x7f11034d;

      public static final int reporter_not_publish_articles = 0x7f11034e;

      public static final int reporter_text_set_item_my_question = 0x7f11034f;

      public static final int reporter_text_set_item_my_question_detail = 0x7f110350;

      public static final int reporter_user_person_hint = 0x7f110351;

      public static final int retry_get_code = 0x7f110352;

      public static final int rmt_about_us = 0x7f110353;

      public static final int rmt_about_us_share_title = 0x7f110354;

      public static final int rmt_all_public_topic = 0x7f110355;

      public static final int rmt_app_name = 0x7f110356;

      public static final int rmt_audio_source_cover = 0x7f110357;

      public static final int rmt_cover_daily_diy_success_dialog_title = 0x7f110358;

      public static final int rmt_cover_tingfeng = 0x7f110359;

      public static final int rmt_empty_cover = 0x7f11035a;

      public static final int rmt_empty_cover_sub_type = 0x7f11035b;

      public static final int rmt_empty_follow_haoti = 0x7f11035c;

      public static final int rmt_exit_toast = 0x7f11035d;

      public static final int rmt_feedback_footer = 0x7f11035e;

      public static final int rmt_haoti_footer_title = 0x7f11035f;

      public static final int rmt_haoti_see_all = 0x7f110360;

      public static final int rmt_hot_event_in_home = 0x7f110361;

      public static final int rmt_label_subscribe_more = 0x7f110362;

      public static final int rmt_more_cover = 0x7f110363;

      public static final int rmt_more_cover_text = 0x7f110364;

      public static final int rmt_more_cover_topic = 0x7f110365;

      public static final int rmt_my_public_topic = 0x7f110366;

      public static final int rmt_no_recommend_public_topic = 0x7f110367;

      public static final int rmt_order_public_topic = 0x7f110368;

      public static final int rmt_permission_record_audio = 0x7f110369;

      public static final int rmt_please_agree_iterms = 0x7f11036a;

      public static final int rmt_public_topic = 0x7f11036b;

      public static final int rmt_public_topic_no_account_type = 0x7f11036c;

      public static final int rmt_recommand_cover = 0x7f11036d;

      public static final int rmt_related_public_author = 0x7f11036e;

      public static final int rmt_subscribe_more_cover = 0x7f11036f;

      public static final int rmt_text_about = 0x7f110370;

      public static final int rmt_text_activity = 0x7f110371;

      public static final int rmt_text_advise = 0x7f110372;

      public static final int rmt_text_area_default = 0x7f110373;

      public static final int rmt_text_audio = 0x7f110374;

      public static final int rmt_text_channel = 0x7f110375;

      public static final int rmt_text_download_completed = 0x7f110376;

      public static final int rmt_text_empty_title_more_cover_expected = 0x7f110377;

      public static final int rmt_text_empty_title_more_sub_cover_expected = 0x7f110378;

      public static final int rmt_text_empty_title_no_subscribed_cover = 0x7f110379;

      public static final int rmt_text_follow_head_title_fmh = 0x7f11037a;

      public static final int rmt_text_follow_head_title_subject = 0x7f11037b;

      public static final int rmt_text_home = 0x7f11037c;

      public static final int rmt_text_live = 0x7f11037d;

      public static final int rmt_text_mine = 0x7f11037e;

      public static final int rmt_text_newspaper = 0x7f11037f;

      public static final int rmt_text_service = 0x7f110380;

      public static final int rmt_text_set_item_cover_market = 0x7f110381;

      public static final int rmt_text_travel = 0x7f110382;

      public static final int rmt_title_guess_favourite_cover = 0x7f110383;

      public static final int rmt_user_iterms = 0x7f110384;

      public static final int robot_audio_permission_hint = 0x7f110385;

      public static final int robot_empty_hint = 0x7f110386;

      public static final int robot_hint_5m = 0x7f110387;

      public static final int robot_label_air = 0x7f110388;

      public static final int robot_label_health = 0x7f110389;

      public static final int robot_label_luck = 0x7f11038a;

      public static final int robot_label_lucky_color = 0x7f11038b;

      public static final int robot_label_rank = 0x7f11038c;

      public static final int robot_label_temperature = 0x7f11038d;

      public static final int robot_label_wealth = 0x7f11038e;

      public static final int robot_label_weather = 0x7f11038f;

      public static final int robot_label_wind = 0x7f110390;

      public static final int robot_label_xf = 0x7f110391;

      public static final int robot_no_audio_permission_hint = 0x7f110392;

      public static final int robot_no_net_hint = 0x7f110393;

      public static final int robot_speak_hint = 0x7f110394;

      public static final int role_indeed = 0x7f110395;

      public static final int score_sign_record_title = 0x7f110396;

      public static final int score_task_day_num = 0x7f110397;

      public static final int score_task_done = 0x7f110398;

      public static final int score_task_explain = 0x7f110399;

      public static final int score_task_invite = 0x7f11039a;

      public static final int score_task_news_collect = 0x7f11039b;

      public static final int score_task_news_comment = 0x7f11039c;

      public static final int score_task_news_detail = 0x7f11039d;

      public static final int score_task_news_share = 0x7f11039e;

      public static final int score_task_news_video = 0x7f11039f;

      public static final int score_task_phone = 0x7f1103a0;

      public static final int score_task_rule_of_op = 0x7f1103a1;

      public static final int score_task_sign = 0x7f1103a2;

      public static final int score_task_sign_desc = 0x7f1103a3;

      public static final int score_task_title = 0x7f1103a4;

      public static final int score_task_to_do = 0x7f1103a5;

      public static final int score_task_today_num = 0x7f1103a6;

      public static final int score_task_total_num = 0x7f1103a7;

      public static final int screen_shot_error1 = 0x7f1103a8;

      public static final int screen_shot_error2 = 0x7f1103a9;

      public static final int screen_shot_error3 = 0x7f1103aa;

      public static final int screen_shot_error4 = 0x7f1103ab;

      public static final int screen_shot_not_support = 0x7f1103ac;

      public static final int screen_shot_share_error = 0x7f1103ad;

      public static final int search_menu_title = 0x7f1103ae;

      public static final int september = 0x7f1103af;

      public static final int server_tv_live = 0x7f1103b0;

      public static final int service_empty_txt = 0x7f1103b1;

      public static final int service_policy = 0x7f1103b2;

      public static final int set_default_version = 0x7f1103b3;

      public static final int set_version_text = 0x7f1103b4;

      public static final int sex_indeed = 0x7f1103b5;

      public static final int share = 0x7f1103b6;

      public static final int share_info_exception = 0x7f1103b7;

      public static final int share_info_exception2 = 0x7f1103b8;

      public static final int share_info_not_exist = 0x7f1103b9;

      public static final int share_name_article_report = 0x7f1103ba;

      public static final int share_name_copy_link = 0x7f1103bb;

      public static final int share_name_dingding = 0x7f1103bc;

      public static final int share_name_disclose = 0x7f1103bd;

      public static final int share_name_friend = 0x7f1103be;

      public static final int share_name_post_share = 0x7f1103bf;

      public static final int share_name_qq = 0x7f1103c0;

      public static final int share_name_qzone = 0x7f1103c1;

      public static final int share_name_screen_shot = 0x7f1103c2;

      public static final int share_name_text_font = 0x7f1103c3;

      public static final int share_name_weibo = 0x7f1103c4;

      public static final int share_name_weixin = 0x7f1103c5;

      public static final int share_poster_qr_code = 0x7f1103c6;

      public static final int share_success_tips = 0x7f1103c7;

      public static final int share_to_invite_friends = 0x7f1103c8;

      public static final int show_all_contents = 0x7f1103c9;

      public static final int sina_weibo = 0x7f1103ca;

      public static final int skip_ad_time = 0x7f1103cb;

      public static final int sms_send_fail = 0x7f1103cc;

      public static final int sms_send_success = 0x7f1103cd;

      public static final int status_bar_notification_info_overflow = 0x7f1103ce;

      public static final int stay = 0x7f1103cf;

      public static final int sub_pick_up_ur_gender = 0x7f1103d0;

      public static final int subject_audio_play_all = 0x7f1103d1;

      public static final int subject_audio_sort = 0x7f1103d2;

      public static final int subject_channel_no_data = 0x7f1103d3;

      public static final int submit = 0x7f1103d4;

      public static final int submitted = 0x7f1103d5;

      public static final int super_edit_text_hint = 0x7f1103d6;

      public static final int super_edit_text_send = 0x7f1103d7;

      public static final int tag_activity = 0x7f1103d8;

      public static final int tag_ad = 0x7f1103d9;

      public static final int tag_hot = 0x7f1103da;

      public static final int tag_images = 0x7f1103db;

      public static final int tag_live = 0x7f1103dc;

      public static final int tag_live_over = 0x7f1103dd;

      public static final int tag_subject = 0x7f1103de;

      public static final int tag_video = 0x7f1103df;

      public static final int tag_vr = 0x7f1103e0;

      public static final int test_skip_ad = 0x7f1103e1;

      public static final int test_skip_choose_role_part1 = 0x7f1103e2;

      public static final int test_skip_choose_role_part2 = 0x7f1103e3;

      public static final int text_activities = 0x7f1103e4;

      public static final int text_activity = 0x7f1103e5;

      public static final int text_administer = 0x7f1103e6;

      public static final int text_advance_live = 0x7f1103e7;

      public static final int text_advise = 0x7f1103e8;

      public static final int text_all_channels = 0x7f1103e9;

      public static final int text_all_loaded = 0x7f1103ea;

      public static final int text_allow_protocol = 0x7f1103eb;

      public static final int text_area_default = 0x7f1103ec;

      public static final int text_article_issue_title = 0x7f1103ed;

      public static final int text_audio = 0x7f1103ee;

      public static final int text_audio_more = 0x7f1103ef;

      public static final int text_auth_protocol = 0x7f1103f0;

      public static final int text_auth_tips = 0x7f1103f1;

      public static final int text_auth_title = 0x7f1103f2;

      public static final int text_blank_live = 0x7f1103f3;

      public static final int text_call = 0x7f1103f4;

      public static final int text_channel = 0x7f1103f5;

      public static final int text_channel_hot_title = 0x7f1103f6;

      public static final int text_channel_manage = 0x7f1103f7;

      public static final int text_close_notify = 0x7f1103f8;

      public static final int text_comment_empty = 0x7f1103f9;

      public static final int text_comment_issue_title = 0x7f1103fa;

      public static final int text_comment_me = 0x7f1103fb;

      public static final int text_complete = 0x7f1103fc;

      public static final int text_confirm_password_error = 0x7f1103fd;

      public static final int text_default_video_time = 0x7f1103fe;

      public static final int text_delete = 0x7f1103ff;

      public static final int text_detail_nosource_and_time = 0x7f110400;

      public static final int text_detail_source_and_time = 0x7f110401;

      public static final int text_download_completed = 0x7f110402;

      public static final int text_download_error = 0x7f110403;

      public static final int text_downloaded_install_or_not = 0x7f110404;

      public static final int text_drag = 0x7f110405;

      public static final int text_drag_hint = 0x7f110406;

      public static final int text_edit = 0x7f110407;

      public static final int text_empty = 0x7f110408;

      public static final int text_empty_haoti_content = 0x7f110409;

      public static final int text_empty_of_comment = 0x7f11040a;

      public static final int text_empty_of_issue = 0x7f11040b;

      public static final int text_empty_of_trend = 0x7f11040c;

      public static final int text_empty_title_more_topic_expected = 0x7f11040d;

      public static final int text_empty_title_no_subscribed_topic = 0x7f11040e;

      public static final int text_event = 0x7f11040f;

      public static final int text_event_num_in_list = 0x7f110410;

      public static final int text_fans_count = 0x7f110411;

      public static final int text_fans_follow = 0x7f110412;

      public static final int text_favourite_history = 0x7f110413;

      public static final int text_feedback = 0x7f110414;

      public static final int text_feedback_hint = 0x7f110415;

      public static final int text_feedback_more = 0x7f110416;

      public static final int text_feedback_msg_tips = 0x7f110417;

      public static final int text_feedback_qq_or_phnoe = 0x7f110418;

      public static final int text_feedback_tips = 0x7f110419;

      public static final int text_feedback_title = 0x7f11041a;

      public static final int text_female = 0x7f11041b;

      public static final int text_finish = 0x7f11041c;

      public static final int text_follow_head_title_fmh = 0x7f11041d;

      public static final int text_follow_head_title_subject = 0x7f11041e;

      public static final int text_follow_head_title_vlogger = 0x7f11041f;

      public static final int text_follow_head_title_zbb = 0x7f110420;

      public static final int text_follow_topic_recommend = 0x7f110421;

      public static final int text_fusion = 0x7f110422;

      public static final int text_give_up = 0x7f110423;

      public static final int text_go_main = 0x7f110424;

      public static final int text_has_deal = 0x7f110425;

      public static final int text_home = 0x7f110426;

      public static final int text_hotline = 0x7f110427;

      public static final int text_hours_to_start = 0x7f110428;

      public static final int text_hui = 0x7f110429;

      public static final int text_in_hour_to_start = 0x7f11042a;

      public static final int text_input_new_pwd = 0x7f11042b;

      public static final int text_input_password = 0x7f11042c;

      public static final int text_input_phone_num = 0x7f11042d;

      public static final int text_install = 0x7f11042e;

      public static final int text_invite = 0x7f11042f;

      public static final int text_invite_failed = 0x7f110430;

      public static final int text_invite_input_hint = 0x7f110431;

      public static final int text_invite_new = 0x7f110432;

      public static final int text_invite_success = 0x7f110433;

      public static final int text_invited_num = 0x7f110434;

      public static final int text_iterms = 0x7f110435;

      public static final int text_iterms_join_us = 0x7f110436;

      public static final int text_live = 0x7f110437;

      public static final int text_live_comming_soon = 0x7f110438;

      public static final int text_live_connection_broken = 0x7f110439;

      public static final int text_live_error = 0x7f11043a;

      public static final int text_live_info = 0x7f11043b;

      public static final int text_live_over = 0x7f11043c;

      public static final int text_load_all = 0x7f11043d;

      public static final int text_local_checkbox = 0x7f11043e;

      public static final int text_local_got_it = 0x7f11043f;

      public static final int text_local_not_update = 0x7f110440;

      public static final int text_local_update = 0x7f110441;

      public static final int text_logger_label = 0x7f110442;

      public static final int text_login_first = 0x7f110443;

      public static final int text_login_now = 0x7f110444;

      public static final int text_logout = 0x7f110445;

      public static final int text_long_press_drag = 0x7f110446;

      public static final int text_male = 0x7f110447;

      public static final int text_mine = 0x7f110448;

      public static final int text_moment = 0x7f110449;

      public static final int text_more_live = 0x7f11044a;

      public static final int text_more_sub_channel_news_in_detail = 0x7f11044b;

      public static final int text_msg = 0x7f11044c;

      /**
       * This name ends in an underscore and is a prefix of the next one. It sorts first (0x44d) and
       * "text_my_column" follows at 0x44e.
       */
      public static final int text_my_ = 0x7f11044d;

      public static final int text_my_column = 0x7f11044e;

      public static final int text_my_favourite = 0x7f11044f;

      public static final int text_my_invite = 0x7f110450;

      public static final int text_my_issue = 0x7f110451;

      public static final int text_my_message = 0x7f110452;

      public static final int text_news = 0x7f110453;

      public static final int text_news_box = 0x7f110454;

      public static final int text_news_history = 0x7f110455;

      public static final int text_nickname_default = 0x7f110456;

      public static final int text_nickname_format = 0x7f110457;

      public static final int text_nickname_hint = 0x7f110458;

      public static final int text_nickname_modify = 0x7f110459;

      public static final int text_night = 0x7f11045a;

      public static final int text_no_video = 0x7f11045b;

      public static final int text_no_video_home_videolist = 0x7f11045c;

      public static final int text_not_unregister = 0x7f11045d;

      public static final int text_now_is_muted = 0x7f11045e;

      public static final int text_offline_download = 0x7f11045f;

      public static final int text_open_notify = 0x7f110460;

      public static final int text_options_title = 0x7f110461;

      public static final int text_origin_news = 0x7f110462;

      public static final int text_password_format = 0x7f110463;

      public static final int text_phone_bind = 0x7f110464;

      public static final int text_player_error_format = 0x7f110465;

      public static final int text_player_error_no_such_url = 0x7f110466;

      public static final int text_player_error_not_support = 0x7f110467;

      public static final int text_player_error_time_out = 0x7f110468;

      public static final int text_player_error_unknown = 0x7f110469;

      public static final int text_player_error_url = 0x7f11046a;

      public static final int text_point = 0x7f11046b;

      public static final int text_point_all = 0x7f11046c;

      public static final int text_point_back = 0x7f11046d;

      public static final int text_politics = 0x7f11046e;

      public static final int text_praise_count = 0x7f11046f;

      public static final int text_praise_to_you = 0x7f110470;

      public static final int text_praise_to_you_count = 0x7f110471;

      public static final int text_profile_age = 0x7f110472;

      public static final int text_profile_avatar = 0x7f110473;

      public static final int text_profile_gender = 0x7f110474;

      public static final int text_profile_nickname = 0x7f110475;

      public static final int text_profile_password_modify = 0x7f110476;

      public static final int text_profile_phone = 0x7f110477;

      public static final int text_profile_phone_bind = 0x7f110478;

      public static final int text_profile_unregister = 0x7f110479;

      public static final int text_progress_description = 0x7f11047a;

      public static final int text_progress_feedback_des = 0x7f11047b;

      public static final int text_progress_news_detail_des = 0x7f11047c;

      public static final int text_qingjiao = 0x7f11047d;

      public static final int text_recommend_subscribe = 0x7f11047e;

      public static final int text_reply = 0x7f11047f;

      public static final int text_retry = 0x7f110480;

      public static final int text_same_old_and_new_pwd = 0x7f110481;

      public static final int text_score_default = 0x7f110482;

      public static final int text_search_all = 0x7f110483;

      public static final int text_select = 0x7f110484;

      public static final int text_service = 0x7f110485;

      public static final int text_set = 0x7f110486;

      public static final int text_set_item_my_advise = 0x7f110487;

      public static final int text_set_item_my_income = 0x7f110488;

      public static final int text_set_item_my_subscribe = 0x7f110489;

      public static final int text_set_item_score_market = 0x7f11048a;

      public static final int text_set_item_score_task = 0x7f11048b;

      public static final int text_set_item_score_task_hint = 0x7f11048c;

      public static final int text_set_item_set = 0x7f11048d;

      public static final int text_set_item_xiao_bing = 0x7f11048e;

      public static final int text_size = 0x7f11048f;

      public static final int text_subcribe = 0x7f110490;

      public static final int text_subcribed = 0x7f110491;

      public static final int text_subject_belong = 0x7f110492;

      public static final int text_submit_choice_of_role = 0x7f110493;

      public static final int text_subscribe = 0x7f110494;

      public static final int text_subscribe_event_num = 0x7f110495;

      public static final int text_subscribe_event_num_in_list = 0x7f110496;

      public static final int text_subscribe_now = 0x7f110497;

      public static final int text_tab_video = 0x7f110498;

      public static final int text_the_comment_is_deleted = 0x7f110499;

      public static final int text_the_dynamic_is_deleted = 0x7f11049a;

      public static final int text_the_news_is_deleted = 0x7f11049b;

      public static final int text_tips_first_video_of_list = 0x7f11049c;

      public static final int text_tips_help = 0x7f11049d;

      public static final int text_tips_title = 0x7f11049e;

      public static final int text_to_comment = 0x7f11049f;

      public static final int text_topic_comment_issue = 0x7f1104a0;

      public static final int text_topic_comment_issue_origin_comment = 0x7f1104a1;

      public static final int text_topic_comment_issue_origin_comment_no_content = 0x7f1104a2;

      public static final int text_topic_comment_trend_issue_origin_comment = 0x7f1104a3;

      public static final int text_topic_comment_trend_issue_origin_comment_no_content = 0x7f1104a4;

      public static final int text_topic_tag = 0x7f1104a5;

      public static final int text_travel = 0x7f1104a6;

      public static final int text_trend_issue_title = 0x7f1104a7;

      public static final int text_user_center_favourite = 0x7f1104a8;

      public static final int text_user_center_help = 0x7f1104a9;

      public static final int text_user_center_msg = 0x7f1104aa;

      public static final int text_user_center_push = 0x7f1104ab;

      public static final int text_user_dynamic_fans = 0x7f1104ac;

      public static final int text_user_dynamic_follow = 0x7f1104ad;

      public static final int text_user_dynamic_public = 0x7f1104ae;

      public static final int text_user_dynamic_thumb = 0x7f1104af;

      public static final int text_user_tab_show_no_task = 0x7f1104b0;

      public static final int text_vcode_input_please = 0x7f1104b1;

      public static final int text_video = 0x7f1104b2;

      public static final int text_video_current_time = 0x7f1104b3;

      public static final int text_video_detail_collect = 0x7f1104b4;

      public static final int text_video_detail_default_time = 0x7f1104b5;

      public static final int text_video_detail_from_source = 0x7f1104b6;

      public static final int text_video_detail_share = 0x7f1104b7;

      public static final int text_video_issue_title = 0x7f1104b8;

      public static final int thumb_max_num = 0x7f1104b9;

      public static final int thumb_success = 0x7f1104ba;

      public static final int tips_not_wifi = 0x7f1104bb;

      public static final int tips_not_wifi_cancel = 0x7f1104bc;

      public static final int tips_not_wifi_confirm = 0x7f1104bd;

      public static final int title_channel_set = 0x7f1104be;

      public static final int title_choose_age = 0x7f1104bf;

      public static final int title_choose_avatar = 0x7f1104c0;

      public static final int title_choose_gender = 0x7f1104c1;

      public static final int title_choose_image = 0x7f1104c2;

      public static final int title_guess_favourite = 0x7f1104c3;

      public static final int title_guess_favourite_topic = 0x7f1104c4;

      public static final int title_market = 0x7f1104c5;

      public static final int title_more_topic = 0x7f1104c6;

      public static final int title_my_subscription = 0x7f1104c7;

      public static final int title_news_clue = 0x7f1104c8;

      public static final int title_password_modify = 0x7f1104c9;

      public static final int title_text_feedback_msg = 0x7f1104ca;

      public static final int title_top_hot = 0x7f1104cb;

      public static final int toast_age_fail = 0x7f1104cc;

      public static final int toast_age_success = 0x7f1104cd;

      public static final int toast_age_unAvailable = 0x7f1104ce;

      public static final int toast_avatar_upload_fail = 0x7f1104cf;

      public static final int toast_avatar_upload_success = 0x7f1104d0;

      public static final int toast_feed_back = 0x7f1104d1;

      public static final int toast_feed_thank = 0x7f1104d2;

      public static final int toast_file_not_exist = 0x7f1104d3;

      public static final int toast_file_unavailable = 0x7f1104d4;

      public static final int toast_gender_fail = 0x7f1104d5;

      public static final int toast_gender_success = 0x7f1104d6;

      public static final int toast_nickname_success = 0x7f1104d7;

      public static final int toast_no_camera = 0x7f1104d8;

      public static final int toast_no_image_pick = 0x7f1104d9;

      public static final int toast_password_success = 0x7f1104da;

      public static final int toast_subscribe_event_fail = 0x7f1104db;

      public static final int toast_subscribe_event_success = 0x7f1104dc;

      public static final int toast_subscribe_fail = 0x7f1104dd;

      public static final int toast_subscribe_haoti_fail = 0x7f1104de;

      public static final int toast_subscribe_haoti_success = 0x7f1104df;

      public static final int toast_subscribe_success = 0x7f1104e0;

      public static final int toast_topic_null = 0x7f1104e1;

      public static final int toast_unsubscribe_event_fail = 0x7f1104e2;

      public static final int toast_unsubscribe_event_success = 0x7f1104e3;

      public static final int toast_unsubscribe_fail = 0x7f1104e4;

      public static final int toast_unsubscribe_haoti_fail = 0x7f1104e5;

      public static final int toast_unsubscribe_haoti_success = 0x7f1104e6;

      public static final int toast_unsubscribe_success = 0x7f1104e7;

      public static final int toast_video_detail_no_more_after = 0x7f1104e8;

      public static final int toast_video_detail_no_more_before = 0x7f1104e9;

      public static final int toast_video_next_will_play = 0x7f1104ea;

      public static final int toast_wx_null = 0x7f1104eb;

      public static final int today = 0x7f1104ec;

      public static final int today_push_count = 0x7f1104ed;

      public static final int top_hot_empty_content_tips = 0x7f1104ee;

      public static final int topic = 0x7f1104ef;

      public static final int topic_activity_title = 0x7f1104f0;

      public static final int topic_channel_good_selection = 0x7f1104f1;

      public static final int topic_channel_good_selection_empty = 0x7f1104f2;

      public static final int topic_channel_good_selection_tag = 0x7f1104f3;

      public static final int topic_channel_hot_topic = 0x7f1104f4;

      public static final int topic_channel_hot_topic_item = 0x7f1104f5;

      public static final int topic_channel_more = 0x7f1104f6;

      public static final int topic_channel_no_data = 0x7f1104f7;

      public static final int topic_channel_paiker = 0x7f1104f8;

      public static final int topic_channel_paiker_rule = 0x7f1104f9;

      public static final int topic_collection_no_topic = 0x7f1104fa;

      public static final int topic_collection_title = 0x7f1104fb;

      public static final int topic_dynamic_count_in_dynamic_detail = 0x7f1104fc;

      public static final int topic_exit_tips = 0x7f1104fd;

      public static final int topic_homepage_activity_tip = 0x7f1104fe;

      public static final int topic_homepage_focus_cancel_success = 0x7f1104ff;

      public static final int topic_homepage_focus_success = 0x7f110500;

      public static final int topic_homepage_verify_not_pass = 0x7f110501;

      public static final int topic_homepage_verify_wait = 0x7f110502;

      public static final int topic_homepage_vote_fail = 0x7f110503;

      public static final int topic_homepage_vote_success = 0x7f110504;

      public static final int topic_introduction_title = 0x7f110505;

      public static final int topic_item_view_comment = 0x7f110506;

      public static final int topic_item_view_like = 0x7f110507;

      public static final int topic_like_empty = 0x7f110508;

      public static final int topic_list = 0x7f110509;

      public static final int topic_more = 0x7f11050a;

      public static final int topic_name_formatted = 0x7f11050b;

      public static final int topic_no_title = 0x7f11050c;

      public static final int topic_not_exist = 0x7f11050d;

      /**
       * "exist" and "exit" differ at their fourth letter, and "s" sorts below "t". So
       * "topic_not_exist" (0x50d) comes just before "topic_not_exit" (0x50e). These are two separate
       * entries with separate numbers.
       */
      public static final int topic_not_exit = 0x7f11050e;

      public static final int topic_read_count_in_dynamic_detail = 0x7f11050f;

      public static final int topic_tab_new = 0x7f110510;

      public static final int topic_tab_recommend = 0x7f110511;

      public static final int topic_vote_percent_formatted = 0x7f110512;

      public static final int transition_shared_view = 0x7f110513;

      public static final int tv_column_no_data = 0x7f110514;

      public static final int tv_list_title_live = 0x7f110515;

      public static final int tv_list_title_subject = 0x7f110516;

      public static final int tv_live_no_data = 0x7f110517;

      public static final int tv_time_default = 0x7f110518;

      public static final int txt_back = 0x7f110519;

      public static final int txt_location_auto_change = 0x7f11051a;

      public static final int txt_location_change = 0x7f11051b;

      public static final int txt_location_dialog_tips = 0x7f11051c;

      public static final int txt_logout = 0x7f11051d;

      public static final int txt_news_detail_channel = 0x7f11051e;

      public static final int un_followed = 0x7f11051f;

      public static final int unbook_success = 0x7f110520;

      public static final int uncollect_success = 0x7f110521;

      public static final int unknown_error = 0x7f110522;

      public static final int unregister_confirm_tips = 0x7f110523;

      public static final int unthumb_success = 0x7f110524;

      public static final int update_news_size = 0x7f110525;

      public static final int update_news_size_zero = 0x7f110526;

      public static final int upsdk_app_dl_installing = 0x7f110527;

      public static final int upsdk_app_download_info_new = 0x7f110528;

      public static final int upsdk_app_size = 0x7f110529;

      public static final int upsdk_app_version = 0x7f11052a;

      public static final int upsdk_cancel = 0x7f11052b;

      public static final int upsdk_checking_update_prompt = 0x7f11052c;

      public static final int upsdk_choice_update = 0x7f11052d;

      public static final int upsdk_connect_server_fail_prompt_toast = 0x7f11052e;

      public static final int upsdk_detail = 0x7f11052f;

      public static final int upsdk_getting_message_fail_prompt_toast = 0x7f110530;

      public static final int upsdk_install = 0x7f110531;

      public static final int upsdk_no_available_network_prompt_toast = 0x7f110532;

      public static final int upsdk_ota_app_name = 0x7f110533;

      public static final int upsdk_ota_cancel = 0x7f110534;

      public static final int upsdk_ota_force_cancel_new = 0x7f110535;

      public static final int upsdk_ota_notify_updatebtn = 0x7f110536;

      public static final int upsdk_ota_title = 0x7f110537;

      public static final int upsdk_storage_utils = 0x7f110538;

      public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f110539;

      public static final int upsdk_third_app_dl_install_failed = 0x7f11053a;

      public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f11053b;

      public static final int upsdk_update_check_no_new_version = 0x7f11053c;

      public static final int upsdk_updating = 0x7f11053d;

      public static final int user_comment_alt = 0x7f11053e;

      public static final int user_comment_my_first_alt = 0x7f11053f;

      public static final int user_comment_my_second_alt = 0x7f110540;

      public static final int user_empty_comment = 0x7f110541;

      public static final int user_empty_fans = 0x7f110542;

      public static final int user_empty_notify = 0x7f110543;

      public static final int user_empty_thumb = 0x7f110544;

      public static final int user_fans = 0x7f110545;

      public static final int user_follow = 0x7f110546;

      public static final int user_msg_comment = 0x7f110547;

      public static final int user_msg_fans = 0x7f110548;

      public static final int user_msg_notification = 0x7f110549;

      public static final int user_msg_reply = 0x7f11054a;

      public static final int user_msg_thumb = 0x7f11054b;

      public static final int valid_code = 0x7f11054c;

      public static final int vcode_input_please = 0x7f11054d;

      public static final int video_fragment_tab_recommended = 0x7f11054e;

      public static final int video_fragment_tab_small_video = 0x7f11054f;

      public static final int video_full_title_name = 0x7f110550;

      public static final int video_time_place = 0x7f110551;

      public static final int video_time_place_2 = 0x7f110552;

      public static final int wechat_uninstall = 0x7f110553;

      public static final int weibo_uninstall = 0x7f110554;

      public static final int weixin_friend = 0x7f110555;

      public static final int weixin_friend_group = 0x7f110556;

      public static final int withdraw_confirm_text1 = 0x7f110557;

      public static final int withdraw_confirm_text2 = 0x7f110558;

      public static final int withdraw_error_text = 0x7f110559;

      public static final int withdraw_failed = 0x7f11055a;

      public static final int withdraw_recodrs = 0x7f11055b;

      public static final int withdraw_success = 0x7f11055c;

      public static final int withdraw_waitting = 0x7f11055d;

      public static final int withdraw_yuan = 0x7f11055e;

      /**
       * Last entry. Its low bits are 0x055f = 5*256 + 5*16 + 15 = 1375, so the class holds positions 0
       * through 1375, which is 1376 entries.
       */
      public static final int yesterday_push_count = 0x7f11055f;

      /**
       * The only constructor is private and the class is final, so it can be neither instantiated nor
       * subclassed. The fields are reached only as static constants.
       */
      private string() {}
    }

    /**
     * Each constant is an Android resource ID for a dimen entry, not a size. The ID packs three fields
     * as 0xPPTTEEEE: package byte 0x7f, type byte 0x07, and a 16-bit entry index. Every dimen here
     * shares the 0x07 type byte, and other resource types in the same package use other type bytes.
     * Each field is a static final int set to a constant expression, so javac copies the number into
     * every class that reads it. A changed value here only reaches code that is compiled again against
     * this class.
     */
    public static final class dimen {

      /**
       * The IDs run in name order with no gaps, starting at entry 0x0000. Names are ordered by
       * character code, so uppercase names such as L, M, S, XL, XS and XXS come before every lowercase
       * name. If a name is added or removed and the IDs are assigned the same way, every later ID
       * moves by one.
       */
      public static final int L = 0x7f070000;
      public static final int M = 0x7f070001;
      public static final int S = 0x7f070002;
      /**
       * Names compare character by character, so XL sorts before XS ('L' < 'S'), and XS sorts before
       * XXS ('S' < 'X'). The order does not follow size.
       */
      public static final int XL = 0x7f070003;
      public static final int XS = 0x7f070004;
      public static final int XXS = 0x7f070005;
      /**
       * Groups with the prefixes abc_, design_, mtrl_, cast_ and mr_ share the same 0x7f package and
       * 0x07 type as the other names here. They follow the same name order, so their IDs shift too
       * when any name sorts in ahead of them.
       */
      public static final int abc_action_bar_content_inset_material = 0x7f070006;
      public static final int abc_action_bar_content_inset_with_nav = 0x7f070007;
      public static final int abc_action_bar_default_height_material = 0x7f070008;
      public static final int abc_action_bar_default_padding_end_material = 0x7f070009;
      public static final int abc_action_bar_default_padding_start_material = 0x7f07000a;
      public static final int abc_action_bar_elevation_material = 0x7f07000b;
      public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000c;
      public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000d;
      public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000e;
      public static final int abc_action_bar_stacked_max_height = 0x7f07000f;
      public static final int abc_action_bar_stacked_tab_max_width = 0x7f070010;
      public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070011;
      public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070012;
      public static final int abc_action_button_min_height_material = 0x7f070013;
      public static final int abc_action_button_min_width_material = 0x7f070014;
      public static final int abc_action_button_min_width_overflow_material = 0x7f070015;
      public static final int abc_alert_dialog_button_bar_height = 0x7f070016;
      public static final int abc_alert_dialog_button_dimen = 0x7f070017;
      public static final int abc_button_inset_horizontal_material = 0x7f070018;
      public static final int abc_button_inset_vertical_material = 0x7f070019;
      public static final int abc_button_padding_horizontal_material = 0x7f07001a;
      public static final int abc_button_padding_vertical_material = 0x7f07001b;
      public static final int abc_cascading_menus_min_smallest_width = 0x7f07001c;
      public static final int abc_config_prefDialogWidth = 0x7f07001d;
      public static final int abc_control_corner_material = 0x7f07001e;
      public static final int abc_control_inset_material = 0x7f07001f;
      public static final int abc_control_padding_material = 0x7f070020;
      public static final int abc_dialog_corner_radius_material = 0x7f070021;
      public static final int abc_dialog_fixed_height_major = 0x7f070022;
      public static final int abc_dialog_fixed_height_minor = 0x7f070023;
      public static final int abc_dialog_fixed_width_major = 0x7f070024;
      public static final int abc_dialog_fixed_width_minor = 0x7f070025;
      public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070026;
      public static final int abc_dialog_list_padding_top_no_title = 0x7f070027;
      public static final int abc_dialog_min_width_major = 0x7f070028;
      public static final int abc_dialog_min_width_minor = 0x7f070029;
      public static final int abc_dialog_padding_material = 0x7f07002a;
      public static final int abc_dialog_padding_top_material = 0x7f07002b;
      public static final int abc_dialog_title_divider_material = 0x7f07002c;
      /**
       * This ID, 0x7f07002d, differs from disabled_alpha_material_dark below (0x7f0700d9). The two
       * names are separate entries and do not stand in for each other.
       */
      public static final int abc_disabled_alpha_material_dark = 0x7f07002d;
      public static final int abc_disabled_alpha_material_light = 0x7f07002e;
      public static final int abc_dropdownitem_icon_width = 0x7f07002f;
      public static final int abc_dropdownitem_text_padding_left = 0x7f070030;
      public static final int abc_dropdownitem_text_padding_right = 0x7f070031;
      public static final int abc_edit_text_inset_bottom_material = 0x7f070032;
      public static final int abc_edit_text_inset_horizontal_material = 0x7f070033;
      public static final int abc_edit_text_inset_top_material = 0x7f070034;
      public static final int abc_floating_window_z = 0x7f070035;
      public static final int abc_list_item_height_large_material = 0x7f070036;
      public static final int abc_list_item_height_material = 0x7f070037;
      public static final int abc_list_item_height_small_material = 0x7f070038;
      public static final int abc_list_item_padding_horizontal_material = 0x7f070039;
      public static final int abc_panel_menu_list_width = 0x7f07003a;
      public static final int abc_progress_bar_height_material = 0x7f07003b;
      public static final int abc_search_view_preferred_height = 0x7f07003c;
      public static final int abc_search_view_preferred_width = 0x7f07003d;
      public static final int abc_seekbar_track_background_height_material = 0x7f07003e;
      public static final int abc_seekbar_track_progress_height_material = 0x7f07003f;
      public static final int abc_select_dialog_padding_start_material = 0x7f070040;
      public static final int abc_switch_padding = 0x7f070041;
      public static final int abc_text_size_body_1_material = 0x7f070042;
      public static final int abc_text_size_body_2_material = 0x7f070043;
      public static final int abc_text_size_button_material = 0x7f070044;
      public static final int abc_text_size_caption_material = 0x7f070045;
      public static final int abc_text_size_display_1_material = 0x7f070046;
      public static final int abc_text_size_display_2_material = 0x7f070047;
      public static final int abc_text_size_display_3_material = 0x7f070048;
      public static final int abc_text_size_display_4_material = 0x7f070049;
      public static final int abc_text_size_headline_material = 0x7f07004a;
      public static final int abc_text_size_large_material = 0x7f07004b;
      public static final int abc_text_size_medium_material = 0x7f07004c;
      public static final int abc_text_size_menu_header_material = 0x7f07004d;
      public static final int abc_text_size_menu_material = 0x7f07004e;
      public static final int abc_text_size_small_material = 0x7f07004f;
      public static final int abc_text_size_subhead_material = 0x7f070050;
      public static final int abc_text_size_subtitle_material_toolbar = 0x7f070051;
      public static final int abc_text_size_title_material = 0x7f070052;
      public static final int abc_text_size_title_material_toolbar = 0x7f070053;
      /**
       * This entry and abc_action_bar_default_height_material (0x7f070008) are separate IDs, despite
       * the shared suffix. Changing one leaves the other as it is.
       */
      public static final int action_bar_default_height_material = 0x7f070054;
      public static final int action_bar_size = 0x7f070055;
      public static final int activity_horizontal_margin = 0x7f070056;
      public static final int activity_vertical_margin = 0x7f070057;
      public static final int advise_page_title_height = 0x7f070058;
      public static final int appcompat_dialog_background_inset = 0x7f070059;
      public static final int article_report_tip_divider = 0x7f07005a;
      public static final int bottom_height = 0x7f07005b;
      public static final int box_news_padding = 0x7f07005c;
      public static final int broadcast_divider_height = 0x7f07005d;
      public static final int cardview_compat_inset_shadow = 0x7f07005e;
      public static final int cardview_default_elevation = 0x7f07005f;
      public static final int cardview_default_radius = 0x7f070060;
      public static final int cast_expanded_controller_ad_background_layout_height = 0x7f070061;
      public static final int cast_expanded_controller_ad_background_layout_width = 0x7f070062;
      public static final int cast_expanded_controller_ad_layout_height = 0x7f070063;
      public static final int cast_expanded_controller_ad_layout_width = 0x7f070064;
      public static final int cast_expanded_controller_control_button_margin = 0x7f070065;
      public static final int cast_expanded_controller_control_toolbar_min_height = 0x7f070066;
      public static final int cast_expanded_controller_margin_between_seek_bar_and_control_buttons = 0x7f070067;
      public static final int cast_expanded_controller_margin_between_status_text_and_seek_bar = 0x7f070068;
      public static final int cast_expanded_controller_seekbar_disabled_alpha = 0x7f070069;
      public static final int cast_intro_overlay_button_margin_bottom = 0x7f07006a;
      public static final int cast_intro_overlay_focus_radius = 0x7f07006b;
      public static final int cast_intro_overlay_title_margin_top = 0x7f07006c;
      public static final int cast_libraries_material_featurehighlight_center_horizontal_offset = 0x7f07006d;
      public static final int cast_libraries_material_featurehighlight_center_threshold = 0x7f07006e;
      public static final int cast_libraries_material_featurehighlight_inner_margin = 0x7f07006f;
      public static final int cast_libraries_material_featurehighlight_inner_radius = 0x7f070070;
      public static final int cast_libraries_material_featurehighlight_outer_padding = 0x7f070071;
      public static final int cast_libraries_material_featurehighlight_text_body_size = 0x7f070072;
      public static final int cast_libraries_material_featurehighlight_text_header_size = 0x7f070073;
      public static final int cast_libraries_material_featurehighlight_text_horizontal_margin = 0x7f070074;
      public static final int cast_libraries_material_featurehighlight_text_horizontal_offset = 0x7f070075;
      public static final int cast_libraries_material_featurehighlight_text_max_width = 0x7f070076;
      public static final int cast_libraries_material_featurehighlight_text_vertical_space = 0x7f070077;
      public static final int cast_mini_controller_control_button_margin = 0x7f070078;
      public static final int cast_mini_controller_icon_height = 0x7f070079;
      public static final int cast_mini_controller_icon_width = 0x7f07007a;
      public static final int cast_notification_image_size = 0x7f07007b;
      public static final int cast_tracks_chooser_dialog_no_message_text_size = 0x7f07007c;
      public static final int cast_tracks_chooser_dialog_row_text_size = 0x7f07007d;
      public static final int choose_role_between_submit_skip = 0x7f07007e;
      public static final int clue_elevation_size = 0x7f07007f;
      public static final int com_gallary_cur_page_font_size = 0x7f070080;
      public static final int com_gallary_total_page_font_size = 0x7f070081;
      public static final int com_generic_shadow_pop_item_height = 0x7f070082;
      public static final int com_generic_shadow_pop_item_margin = 0x7f070083;
      public static final int comment_height = 0x7f070084;
      /**
       * The compat_ button and corner entries are separate IDs from their abc_ counterparts above. For
       * example, compat_control_corner_material is 0x7f070089 while abc_control_corner_material is
       * 0x7f07001e.
       */
      public static final int compat_button_inset_horizontal_material = 0x7f070085;
      public static final int compat_button_inset_vertical_material = 0x7f070086;
      public static final int compat_button_padding_horizontal_material = 0x7f070087;
      public static final int compat_button_padding_vertical_material = 0x7f070088;
      public static final int compat_control_corner_material = 0x7f070089;
      public static final int compat_notification_large_icon_max_height = 0x7f07008a;
      public static final int compat_notification_large_icon_max_width = 0x7f07008b;
      public static final int crop_bar_height = 0x7f07008c;
      public static final int ctrl_video_bottom_padding = 0x7f07008d;
      public static final int daily_clip_image_height = 0x7f07008e;
      public static final int daily_clip_image_width = 0x7f07008f;
      public static final int daily_font_size = 0x7f070090;
      public static final int daily_image_clip_left_height = 0x7f070091;
      public static final int daily_image_clip_left_width = 0x7f070092;
      public static final int daily_image_clip_right_height = 0x7f070093;
      public static final int def_height = 0x7f070094;
      public static final int default_collapsed_image_size = 0x7f070095;
      public static final int default_collapsed_padding = 0x7f070096;
      public static final int default_collapsed_text_size = 0x7f070097;
      public static final int default_dimension = 0x7f070098;
      public static final int default_expanded_image_size = 0x7f070099;
      public static final int default_expanded_padding = 0x7f07009a;
      public static final int default_expanded_text_size = 0x7f07009b;
      public static final int default_margin = 0x7f07009c;
      public static final int design_appbar_elevation = 0x7f07009d;
      public static final int design_bottom_navigation_active_item_max_width = 0x7f07009e;
      public static final int design_bottom_navigation_active_item_min_width = 0x7f07009f;
      public static final int design_bottom_navigation_active_text_size = 0x7f0700a0;
      public static final int design_bottom_navigation_elevation = 0x7f0700a1;
      public static final int design_bottom_navigation_height = 0x7f0700a2;
      public static final int design_bottom_navigation_icon_size = 0x7f0700a3;
      public static final int design_bottom_navigation_item_max_width = 0x7f0700a4;
      public static final int design_bottom_navigation_item_min_width = 0x7f0700a5;
      public static final int design_bottom_navigation_margin = 0x7f0700a6;
      public static final int design_bottom_navigation_shadow_height = 0x7f0700a7;
      public static final int design_bottom_navigation_text_size = 0x7f0700a8;
      public static final int design_bottom_sheet_elevation = 0x7f0700a9;
      public static final int design_bottom_sheet_modal_elevation = 0x7f0700aa;
      public static final int design_bottom_sheet_peek_height_min = 0x7f0700ab;
      public static final int design_fab_border_width = 0x7f0700ac;
      public static final int design_fab_elevation = 0x7f0700ad;
      public static final int design_fab_image_size = 0x7f0700ae;
      public static final int design_fab_size_mini = 0x7f0700af;
      public static final int design_fab_size_normal = 0x7f0700b0;
      public static final int design_fab_translation_z_hovered_focused = 0x7f0700b1;
      public static final int design_fab_translation_z_pressed = 0x7f0700b2;
      public static final int design_navigation_elevation = 0x7f0700b3;
      public static final int design_navigation_icon_padding = 0x7f0700b4;
      public static final int design_navigation_icon_size = 0x7f0700b5;
      public static final int design_navigation_item_horizontal_padding = 0x7f0700b6;
      public static final int design_navigation_item_icon_padding = 0x7f0700b7;
      public static final int design_navigation_max_width = 0x7f0700b8;
      public static final int design_navigation_padding_bottom = 0x7f0700b9;
      public static final int design_navigation_separator_vertical_padding = 0x7f0700ba;
      public static final int design_snackbar_action_inline_max_width = 0x7f0700bb;
      public static final int design_snackbar_action_text_color_alpha = 0x7f0700bc;
      public static final int design_snackbar_background_corner_radius = 0x7f0700bd;
      public static final int design_snackbar_elevation = 0x7f0700be;
      public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700bf;
      public static final int design_snackbar_max_width = 0x7f0700c0;
      public static final int design_snackbar_min_width = 0x7f0700c1;
      public static final int design_snackbar_padding_horizontal = 0x7f0700c2;
      public static final int design_snackbar_padding_vertical = 0x7f0700c3;
      public static final int design_snackbar_padding_vertical_2lines = 0x7f0700c4;
      public static final int design_snackbar_text_size = 0x7f0700c5;
      public static final int design_tab_max_width = 0x7f0700c6;
      public static final int design_tab_scrollable_min_width = 0x7f0700c7;
      public static final int design_tab_text_size = 0x7f0700c8;
      public static final int design_tab_text_size_2line = 0x7f0700c9;
      public static final int design_textinput_caption_translate_y = 0x7f0700ca;
      public static final int dgv_overlap_if_switch_straight_line = 0x7f0700cb;
      public static final int dialog_button_height = 0x7f0700cc;
      public static final int dialog_content_margin_bottom = 0x7f0700cd;
      public static final int dialog_content_margin_edge = 0x7f0700ce;
      public static final int dialog_content_margin_top = 0x7f0700cf;
      public static final int dialog_date_picker_button_height = 0x7f0700d0;
      public static final int dialog_date_picker_content_divider = 0x7f0700d1;
      public static final int dialog_date_picker_content_height = 0x7f0700d2;
      public static final int dialog_date_picker_content_margin_edge = 0x7f0700d3;
      public static final int dialog_date_picker_title_height = 0x7f0700d4;
      public static final int dialog_list_item_height = 0x7f0700d5;
      public static final int dialog_no_title_content_height = 0x7f0700d6;
      public static final int dialog_title_margin_top = 0x7f0700d7;
      public static final int dialog_width = 0x7f0700d8;
      /**
       * This is a separate entry from abc_disabled_alpha_material_dark (0x7f07002d). Code that reads
       * one does not pick up a change made to the other.
       */
      public static final int disabled_alpha_material_dark = 0x7f0700d9;
      public static final int disabled_alpha_material_light = 0x7f0700da;
      public static final int divider_height = 0x7f0700db;
      /**
       * The dp names are in character order, not numeric order. dp1 is followed by dp10 through dp19,
       * then dp2, dp20 and dp26, then dp3 through dp9. The digits in a name play no part in the ID
       * beyond this sort order.
       */
      public static final int dp1 = 0x7f0700dc;
      public static final int dp10 = 0x7f0700dd;
      public static final int dp11 = 0x7f0700de;
      public static final int dp12 = 0x7f0700df;
      public static final int dp13 = 0x7f0700e0;
      public static final int dp14 = 0x7f0700e1;
      public static final int dp15 = 0x7f0700e2;
      public static final int dp16 = 0x7f0700e3;
      public static final int dp18 = 0x7f0700e4;
      public static final int dp19 = 0x7f0700e5;
      /**
       * dp2 lands after dp19 (0x7f0700e5) because '2' > '1' at the third character. This gives dp2
       * entry index 0xe6, not one above dp1 (0xdc).
       */
      public static final int dp2 = 0x7f0700e6;
      public static final int dp20 = 0x7f0700e7;
      public static final int dp26 = 0x7f0700e8;
      public static final int dp3 = 0x7f0700e9;
      public static final int dp4 = 0x7f0700ea;
      public static final int dp5 = 0x7f0700eb;
      public static final int dp6 = 0x7f0700ec;
      public static final int dp7 = 0x7f0700ed;
      public static final int dp8 = 0x7f0700ee;
      public static final int dp9 = 0x7f0700ef;
      /**
       * dp_10 sorts after dp9 because '_' (0x5f) is above every digit (0x30 to 0x39). dp_10
       * (0x7f0700f0) and dp10 (0x7f0700dd) are distinct entries, as are dp_4 (0x7f0700f1) and dp4
       * (0x7f0700ea). Swapping one name for its look-alike changes which resource is read.
       */
      public static final int dp_10 = 0x7f0700f0;
      public static final int dp_4 = 0x7f0700f1;
      public static final int dp_40 = 0x7f0700f2;
      public static final int drag_size = 0x7f0700f3;
      public static final int drawer_menu_height = 0x7f0700f4;
      public static final int dynamic_video_width_margin = 0x7f0700f5;
      public static final int emotion_page_height = 0x7f0700f6;
      public static final int emui_master_body_2 = 0x7f0700f7;
      public static final int emui_master_subtitle = 0x7f0700f8;
      public static final int exo_media_button_height = 0x7f0700f9;
      public static final int exo_media_button_width = 0x7f0700fa;
      public static final int fastscroll_default_thickness = 0x7f0700fb;
      public static final int fastscroll_margin = 0x7f0700fc;
      public static final int fastscroll_minimum_range = 0x7f0700fd;
      public static final int first_zhubo_top = 0x7f0700fe;
      public static final int gallery_clip_height = 0x7f0700ff;
      public static final int h_divider = 0x7f070100;
      public static final int haoti_item_divider_height = 0x7f070101;
      public static final int highlight_alpha_material_colored = 0x7f070102;
      public static final int highlight_alpha_material_dark = 0x7f070103;
      public static final int highlight_alpha_material_light = 0x7f070104;
      public static final int hint_alpha_material_dark = 0x7f070105;
      public static final int hint_alpha_material_light = 0x7f070106;
      public static final int hint_pressed_alpha_material_dark = 0x7f070107;
      public static final int hint_pressed_alpha_material_light = 0x7f070108;
      public static final int home_bottom_height = 0x7f070109;
      public static final int home_tab_height = 0x7f07010a;
      public static final int hot_news_24h_diver_margin_start = 0x7f07010b;
      public static final int hot_news_24h_diver_width = 0x7f07010c;
      public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07010d;
      public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07010e;
      public static final int item_touch_helper_swipe_escape_velocity = 0x7f07010f;
      public static final int item_video_icon_margin = 0x7f070110;
      public static final int jc_progress_dialog_margin_top = 0x7f070111;
      public static final int jc_volume_dialog_margin_left = 0x7f070112;
      public static final int live_video_width_margin = 0x7f070113;
      /**
       * margin_l, margin_m and margin_xs are separate entries from L, M and XS at the top of the class
       * (0x7f070000, 0x7f070001 and 0x7f070004).
       */
      public static final int margin_l = 0x7f070114;
      public static final int margin_m = 0x7f070115;
      public static final int margin_xs = 0x7f070116;
      public static final int material_emphasis_disabled = 0x7f070117;
      public static final int material_emphasis_high_type = 0x7f070118;
      public static final int material_emphasis_medium = 0x7f070119;
      public static final int material_text_view_test_line_height = 0x7f07011a;
      public static final int material_text_view_test_line_height_override = 0x7f07011b;
      public static final int menu_icon_margin = 0x7f07011c;
      public static final int menu_label_margin = 0x7f07011d;
      public static final int more_pading_top = 0x7f07011e;
      public static final int more_service_list_horizontal_margin = 0x7f07011f;
      public static final int more_service_list_vertical_margin = 0x7f070120;
      public static final int mr_cast_group_volume_seekbar_height = 0x7f070121;
      public static final int mr_cast_meta_art_size = 0x7f070122;
      public static final int mr_cast_meta_subtitle_text_size = 0x7f070123;
      public static final int mr_cast_route_volume_seekbar_height = 0x7f070124;
      public static final int mr_cast_seekbar_thumb_size = 0x7f070125;
      public static final int mr_controller_volume_group_list_item_height = 0x7f070126;
      public static final int mr_controller_volume_group_list_item_icon_size = 0x7f070127;
      public static final int mr_controller_volume_group_list_max_height = 0x7f070128;
      public static final int mr_controller_volume_group_list_padding_top = 0x7f070129;
      public static final int mr_dialog_fixed_width_major = 0x7f07012a;
      public static final int mr_dialog_fixed_width_minor = 0x7f07012b;
      public static final int mr_dynamic_dialog_header_text_size = 0x7f07012c;
      public static final int mr_dynamic_dialog_route_text_size = 0x7f07012d;
      public static final int mr_dynamic_dialog_row_height = 0x7f07012e;
      public static final int mr_dynamic_volume_group_list_item_height = 0x7f07012f;
      public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070130;
      public static final int mtrl_alert_dialog_background_inset_end = 0x7f070131;
      public static final int mtrl_alert_dialog_background_inset_start = 0x7f070132;
      public static final int mtrl_alert_dialog_background_inset_top = 0x7f070133;
      public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070134;
      public static final int mtrl_badge_horizontal_edge_offset = 0x7f070135;
      public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070136;
      public static final int mtrl_badge_radius = 0x7f070137;
      public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070138;
      public static final int mtrl_badge_text_size = 0x7f070139;
      public static final int mtrl_badge_with_text_radius = 0x7f07013a;
      public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f07013b;
      public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f07013c;
      public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07013d;
      public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07013e;
      public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07013f;
      public static final int mtrl_bottomappbar_height = 0x7f070140;
      public static final int mtrl_btn_corner_radius = 0x7f070141;
      public static final int mtrl_btn_dialog_btn_min_width = 0x7f070142;
      public static final int mtrl_btn_disabled_elevation = 0x7f070143;
      public static final int mtrl_btn_disabled_z = 0x7f070144;
      public static final int mtrl_btn_elevation = 0x7f070145;
      public static final int mtrl_btn_focused_z = 0x7f070146;
      public static final int mtrl_btn_hovered_z = 0x7f070147;
      public static final int mtrl_btn_icon_btn_padding_left = 0x7f070148;
      public static final int mtrl_btn_icon_padding = 0x7f070149;
      public static final int mtrl_btn_inset = 0x7f07014a;
      public static final int mtrl_btn_letter_spacing = 0x7f07014b;
      public static final int mtrl_btn_padding_bottom = 0x7f07014c;
      public static final int mtrl_btn_padding_left = 0x7f07014d;
      public static final int mtrl_btn_padding_right = 0x7f07014e;
      public static final int mtrl_btn_padding_top = 0x7f07014f;
      public static final int mtrl_btn_pressed_z = 0x7f070150;
      public static final int mtrl_btn_stroke_size = 0x7f070151;
      public static final int mtrl_btn_text_btn_icon_padding = 0x7f070152;
      public static final int mtrl_btn_text_btn_padding_left = 0x7f070153;
      public static final int mtrl_btn_text_btn_padding_right = 0x7f070154;
      public static final int mtrl_btn_text_size = 0x7f070155;
      public static final int mtrl_btn_z = 0x7f070156;
      public static final int mtrl_calendar_action_height = 0x7f070157;
      public static final int mtrl_calendar_action_padding = 0x7f070158;
      public static final int mtrl_calendar_bottom_padding = 0x7f070159;
      public static final int mtrl_calendar_content_padding = 0x7f07015a;
      public static final int mtrl_calendar_day_corner = 0x7f07015b;
      public static final int mtrl_calendar_day_height = 0x7f07015c;
      public static final int mtrl_calendar_day_horizontal_padding = 0x7f07015d;
      public static final int mtrl_calendar_day_today_stroke = 0x7f07015e;
      public static final int mtrl_calendar_day_vertical_padding = 0x7f07015f;
      public static final int mtrl_calendar_day_width = 0x7f070160;
      public static final int mtrl_calendar_days_of_week_height = 0x7f070161;
      public static final int mtrl_calendar_dialog_background_inset = 0x7f070162;
      public static final int mtrl_calendar_header_content_padding = 0x7f070163;
      public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070164;
      public static final int mtrl_calendar_header_divider_thickness = 0x7f070165;
      public static final int mtrl_calendar_header_height = 0x7f070166;
      public static final int mtrl_calendar_header_height_fullscreen = 0x7f070167;
      public static final int mtrl_calendar_header_selection_line_height = 0x7f070168;
      public static final int mtrl_calendar_header_text_padding = 0x7f070169;
      public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f07016a;
      public static final int mtrl_calendar_header_toggle_margin_top = 0x7f07016b;
      public static final int mtrl_calendar_landscape_header_width = 0x7f07016c;
      public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f07016d;
      public static final int mtrl_calendar_month_horizontal_padding = 0x7f07016e;
      public static final int mtrl_calendar_month_vertical_padding = 0x7f07016f;
      public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070170;
      public static final int mtrl_calendar_navigation_height = 0x7f070171;
      public static final int mtrl_calendar_navigation_top_padding = 0x7f070172;
      public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070173;
      public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070174;
      public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070175;
      public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070176;
      public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070177;
      public static final int mtrl_calendar_text_input_padding_top = 0x7f070178;
      public static final int mtrl_calendar_title_baseline_to_top = 0x7f070179;
      public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f07017a;
      public static final int mtrl_calendar_year_corner = 0x7f07017b;
      public static final int mtrl_calendar_year_height = 0x7f07017c;
      public static final int mtrl_calendar_year_horizontal_padding = 0x7f07017d;
      public static final int mtrl_calendar_year_vertical_padding = 0x7f07017e;
      public static final int mtrl_calendar_year_width = 0x7f07017f;
      public static final int mtrl_card_checked_icon_margin = 0x7f070180;
      public static final int mtrl_card_checked_icon_size = 0x7f070181;
      public static final int mtrl_card_corner_radius = 0x7f070182;
      public static final int mtrl_card_dragged_z = 0x7f070183;
      public static final int mtrl_card_elevation = 0x7f070184;
      public static final int mtrl_card_spacing = 0x7f070185;
      public static final int mtrl_chip_pressed_translation_z = 0x7f070186;
      public static final int mtrl_chip_text_size = 0x7f070187;
      public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070188;
      public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070189;
      public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f07018a;
      public static final int mtrl_extended_fab_bottom_padding = 0x7f07018b;
      public static final int mtrl_extended_fab_corner_radius = 0x7f07018c;
      public static final int mtrl_extended_fab_disabled_elevation = 0x7f07018d;
      public static final int mtrl_extended_fab_disabled_translation_z = 0x7f07018e;
      public static final int mtrl_extended_fab_elevation = 0x7f07018f;
      public static final int mtrl_extended_fab_end_padding = 0x7f070190;
      public static final int mtrl_extended_fab_end_padding_icon = 0x7f070191;
      public static final int mtrl_extended_fab_icon_size = 0x7f070192;
      public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070193;
      public static final int mtrl_extended_fab_min_height = 0x7f070194;
      public static final int mtrl_extended_fab_min_width = 0x7f070195;
      public static final int mtrl_extended_fab_start_padding = 0x7f070196;
      public static final int mtrl_extended_fab_start_padding_icon = 0x7f070197;
      public static final int mtrl_extended_fab_top_padding = 0x7f070198;
      public static final int mtrl_extended_fab_translation_z_base = 0x7f070199;
      public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f07019a;
      public static final int mtrl_extended_fab_translation_z_pressed = 0x7f07019b;
      public static final int mtrl_fab_elevation = 0x7f07019c;
      public static final int mtrl_fab_min_touch_target = 0x7f07019d;
      public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07019e;
      public static final int mtrl_fab_translation_z_pressed = 0x7f07019f;
      public static final int mtrl_high_ripple_default_alpha = 0x7f0701a0;
      public static final int mtrl_high_ripple_focused_alpha = 0x7f0701a1;
      public static final int mtrl_high_ripple_hovered_alpha = 0x7f0701a2;
      public static final int mtrl_high_ripple_pressed_alpha = 0x7f0701a3;
      public static final int mtrl_large_touch_target = 0x7f0701a4;
      public static final int mtrl_low_ripple_default_alpha = 0x7f0701a5;
      public static final int mtrl_low_ripple_focused_alpha = 0x7f0701a6;
      public static final int mtrl_low_ripple_hovered_alpha = 0x7f0701a7;
      public static final int mtrl_low_ripple_pressed_alpha = 0x7f0701a8;
      public static final int mtrl_min_touch_target_size = 0x7f0701a9;
      public static final int mtrl_navigation_elevation = 0x7f0701aa;
      public static final int mtrl_navigation_item_horizontal_padding = 0x7f0701ab;
      public static final int mtrl_navigation_item_icon_padding = 0x7f0701ac;
      public static final int mtrl_navigation_item_icon_size = 0x7f0701ad;
      public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0701ae;
      public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0701af;
      public static final int mtrl_shape_corner_size_large_component = 0x7f0701b0;
      public static final int mtrl_shape_corner_size_medium_component = 0x7f0701b1;
      public static final int mtrl_shape_corner_size_small_component = 0x7f0701b2;
      public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0701b3;
      public static final int mtrl_snackbar_background_corner_radius = 0x7f0701b4;
      public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0701b5;
      public static final int mtrl_snackbar_margin = 0x7f0701b6;
      public static final int mtrl_switch_thumb_elevation = 0x7f0701b7;
      public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0701b8;
      public static final int mtrl_textinput_box_corner_radius_small = 0x7f0701b9;
      public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0701ba;
      public static final int mtrl_textinput_box_stroke_width_default = 0x7f0701bb;
      public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0701bc;
      public static final int mtrl_textinput_end_icon_margin_start = 0x7f0701bd;
      public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0701be;
      public static final int mtrl_textinput_start_icon_margin_end = 0x7f0701bf;
      public static final int mtrl_toolbar_default_height = 0x7f0701c0;
      public static final int my_avatar_collapsing_size = 0x7f0701c1;
      public static final int my_avatar_default_padding_left = 0x7f0701c2;
      public static final int my_nickname_default_padding_left = 0x7f0701c3;
      public static final int my_set_avatar_name_padding = 0x7f0701c4;
      public static final int my_set_toolbar_elevation = 0x7f0701c5;
      public static final int new_detail_webview_padding = 0x7f0701c6;
      public static final int news_detail_divider_vertical = 0x7f0701c7;
      public static final int news_detail_normal_top = 0x7f0701c8;
      public static final int news_detail_padding_horizontal = 0x7f0701c9;
      public static final int news_detail_webview_margin = 0x7f0701ca;
      public static final int news_elevation = 0x7f0701cb;
      public static final int news_list_divider_horizontal = 0x7f0701cc;
      public static final int news_list_divider_vertical = 0x7f0701cd;
      public static final int news_list_divider_vertical_compensation = 0x7f0701ce;
      public static final int notification_action_icon_size = 0x7f0701cf;
      public static final int notification_action_text_size = 0x7f0701d0;
      public static final int notification_big_circle_margin = 0x7f0701d1;
      public static final int notification_content_margin_start = 0x7f0701d2;
      public static final int notification_large_icon_height = 0x7f0701d3;
      public static final int notification_large_icon_width = 0x7f0701d4;
      public static final int notification_main_column_padding_top = 0x7f0701d5;
      public static final int notification_media_narrow_margin = 0x7f0701d6;
      public static final int notification_right_icon_size = 0x7f0701d7;
      public static final int notification_right_side_padding_top = 0x7f0701d8;
      public static final int notification_small_icon_background_padding = 0x7f0701d9;
      public static final int notification_small_icon_size_as_large = 0x7f0701da;
      public static final int notification_subtext_size = 0x7f0701db;
      public static final int notification_top_pad = 0x7f0701dc;
      public static final int notification_top_pad_large_text = 0x7f0701dd;
      /**
       * one_dp (0x7f0701de) and dp1 (0x7f0700dc) are separate entries with separate IDs. Neither one
       * follows from the other.
       */
      public static final int one_dp = 0x7f0701de;
      public static final int other_zhubo_top = 0x7f0701df;
      public static final int padding_large_to_edge = 0x7f0701e0;
      public static final int padding_to_edge = 0x7f0701e1;
      public static final int page_title_height = 0x7f0701e2;
      public static final int picker_triagle_height = 0x7f0701e3;
      public static final int profile_text_margin_right = 0x7f0701e4;
      public static final int profit_cash_size = 0x7f0701e5;
      public static final int related_top = 0x7f0701e6;
      public static final int relatenews_padding_bottom = 0x7f0701e7;
      public static final int relatenews_padding_left_right = 0x7f0701e8;
      public static final int rmt_item_margin = 0x7f0701e9;
      public static final int rmt_item_new_info_view_margin = 0x7f0701ea;
      public static final int robot_list_vertical_space = 0x7f0701eb;
      public static final int robot_list_vertical_space_for_first = 0x7f0701ec;
      public static final int search_empty_padding = 0x7f0701ed;
      public static final int search_empty_padding_left_right = 0x7f0701ee;
      public static final int share_logo_padding = 0x7f0701ef;
      public static final int social_button_font_size = 0x7f0701f0;
      public static final int social_module_height = 0x7f0701f1;
      /**
       * The sp names follow the same character order as the dp names. sp12, sp13, sp15, sp16 and sp17
       * come first, then sp_14, because '_' sorts above the digit '1'.
       */
      public static final int sp12 = 0x7f0701f2;
      public static final int sp13 = 0x7f0701f3;
      public static final int sp15 = 0x7f0701f4;
      public static final int sp16 = 0x7f0701f5;
      public static final int sp17 = 0x7f0701f6;
      /**
       * sp_14 takes index 0x1f7, after sp17 (0x1f6), even though 14 is below 15. Code that assumes
       * numeric order among these IDs would read the wrong entry.
       */
      public static final int sp_14 = 0x7f0701f7;
      public static final int subtitle_corner_radius = 0x7f0701f8;
      public static final int subtitle_outline_width = 0x7f0701f9;
      public static final int subtitle_shadow_offset = 0x7f0701fa;
      public static final int subtitle_shadow_radius = 0x7f0701fb;
      public static final int tab_height = 0x7f0701fc;
      public static final int tag_stroke_width = 0x7f0701fd;
      public static final int test_mtrl_calendar_day_cornerSize = 0x7f0701fe;
      public static final int time_line_width = 0x7f0701ff;
      public static final int timeline_top = 0x7f070200;
      public static final int tooltip_corner_radius = 0x7f070201;
      public static final int tooltip_horizontal_padding = 0x7f070202;
      public static final int tooltip_margin = 0x7f070203;
      public static final int tooltip_precise_anchor_extra_offset = 0x7f070204;
      public static final int tooltip_precise_anchor_threshold = 0x7f070205;
      public static final int tooltip_vertical_padding = 0x7f070206;
      public static final int tooltip_y_offset_non_touch = 0x7f070207;
      public static final int tooltip_y_offset_touch = 0x7f070208;
      public static final int top_hot_item_height_in_news_list = 0x7f070209;
      public static final int trans_font_size = 0x7f07020a;
      public static final int trans_y_offset = 0x7f07020b;
      public static final int user_center_top_height = 0x7f07020c;
      public static final int user_center_top_margin = 0x7f07020d;
      public static final int video_list_divider_vertical = 0x7f07020e;
      public static final int vw_item_channel_height = 0x7f07020f;
      public static final int vw_new_detail_pic_top = 0x7f070210;
      public static final int vw_qianmin_height = 0x7f070211;
      public static final int w_h_ratio_16_9 = 0x7f070212;
      public static final int zhiboyuan_top = 0x7f070213;
      /**
       * This is the last entry, at index 0x214 = 532, so the class holds 533 dimen IDs from 0x7f070000
       * through 0x7f070214. The 16-bit entry field allows indexes up to 0xffff.
       */
      public static final int zhubo_left = 0x7f070214;

      /**
       * The private constructor means this class cannot be created. It serves only as a holder for the
       * static IDs, and no instance is ever needed to read them.
       */
      private dimen() {
      }
    }

    /**
     * Holds one int ID per drawable resource: 0x7f in the top byte for the app package, 0x08 in the
     * next byte for the drawable type, and the entry index in the low 16 bits. Every field is a
     * compile-time constant, so the compiler copies these numbers into every class that reads them.
     * Changing a value here without recompiling those classes leaves them holding the old number.
     */
    public static final class drawable {
      /**
       * IDs rise by exactly one per entry in name order, starting at entry 0x0007 here. Because the
       * numbering follows sorted names, adding a drawable whose name sorts earlier moves every later
       * ID up by one. Store or send the name rather than the number if it must survive a rebuild.
       */
      public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
      public static final int abc_action_bar_item_background_material=0x7f080008;
      public static final int abc_btn_borderless_material=0x7f080009;
      public static final int abc_btn_check_material=0x7f08000a;
      public static final int abc_btn_check_material_anim=0x7f08000b;
      /**
       * The _000 and _015 suffixes sort as text, so the frames sit next to each other only because no
       * other name falls between them.
       */
      public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
      public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
      public static final int abc_btn_colored_material=0x7f08000e;
      public static final int abc_btn_default_mtrl_shape=0x7f08000f;
      public static final int abc_btn_radio_material=0x7f080010;
      public static final int abc_btn_radio_material_anim=0x7f080011;
      public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
      public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
      public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
      public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
      public static final int abc_cab_background_internal_bg=0x7f080016;
      public static final int abc_cab_background_top_material=0x7f080017;
      public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
      public static final int abc_control_background_material=0x7f080019;
      public static final int abc_dialog_material_background=0x7f08001a;
      public static final int abc_edit_text_material=0x7f08001b;
      public static final int abc_ic_ab_back_material=0x7f08001c;
      public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
      public static final int abc_ic_clear_material=0x7f08001e;
      public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
      public static final int abc_ic_go_search_api_material=0x7f080020;
      public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
      public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
      public static final int abc_ic_menu_overflow_material=0x7f080023;
      public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
      public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
      public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
      public static final int abc_ic_search_api_material=0x7f080027;
      public static final int abc_ic_star_black_16dp=0x7f080028;
      public static final int abc_ic_star_black_36dp=0x7f080029;
      public static final int abc_ic_star_black_48dp=0x7f08002a;
      public static final int abc_ic_star_half_black_16dp=0x7f08002b;
      public static final int abc_ic_star_half_black_36dp=0x7f08002c;
      public static final int abc_ic_star_half_black_48dp=0x7f08002d;
      public static final int abc_ic_voice_search_api_material=0x7f08002e;
      public static final int abc_item_background_holo_dark=0x7f08002f;
      public static final int abc_item_background_holo_light=0x7f080030;
      public static final int abc_list_divider_material=0x7f080031;
      public static final int abc_list_divider_mtrl_alpha=0x7f080032;
      public static final int abc_list_focused_holo=0x7f080033;
      public static final int abc_list_longpressed_holo=0x7f080034;
      public static final int abc_list_pressed_holo_dark=0x7f080035;
      public static final int abc_list_pressed_holo_light=0x7f080036;
      public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;
      public static final int abc_list_selector_background_transition_holo_light=0x7f080038;
      public static final int abc_list_selector_disabled_holo_dark=0x7f080039;
      public static final int abc_list_selector_disabled_holo_light=0x7f08003a;
      public static final int abc_list_selector_holo_dark=0x7f08003b;
      public static final int abc_list_selector_holo_light=0x7f08003c;
      public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003d;
      public static final int abc_popup_background_mtrl_mult=0x7f08003e;
      public static final int abc_ratingbar_indicator_material=0x7f08003f;
      public static final int abc_ratingbar_material=0x7f080040;
      public static final int abc_ratingbar_small_material=0x7f080041;
      public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;
      public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;
      public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;
      public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;
      public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;
      public static final int abc_seekbar_thumb_material=0x7f080047;
      public static final int abc_seekbar_tick_mark_material=0x7f080048;
      public static final int abc_seekbar_track_material=0x7f080049;
      public static final int abc_spinner_mtrl_am_alpha=0x7f08004a;
      public static final int abc_spinner_textfield_background_material=0x7f08004b;
      public static final int abc_switch_thumb_material=0x7f08004c;
      public static final int abc_switch_track_mtrl_alpha=0x7f08004d;
      public static final int abc_tab_indicator_material=0x7f08004e;
      public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;
      public static final int abc_text_cursor_material=0x7f080050;
      public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;
      public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;
      public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;
      public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;
      public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;
      public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;
      public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;
      public static final int abc_textfield_default_mtrl_alpha=0x7f080058;
      public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;
      public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005a;
      public static final int abc_textfield_search_material=0x7f08005b;
      public static final int abc_vector_test=0x7f08005c;
      public static final int advise_anonymous_selector=0x7f08005d;
      public static final int advise_anonymous_unselect_shape=0x7f08005e;
      public static final int advise_cancel_dialog_bg=0x7f08005f;
      public static final int advise_cancel_dialog_btn_bg=0x7f080060;
      public static final int advise_content_border=0x7f080061;
      public static final int advise_property_bg=0x7f080062;
      public static final int advise_result_red_point=0x7f080063;
      public static final int advise_select_bg=0x7f080064;
      public static final int advise_submit_btn=0x7f080065;
      public static final int advise_submit_unable_bg=0x7f080066;
      public static final int advise_tab_indicator=0x7f080067;
      public static final int advise_unselect_bg=0x7f080068;
      public static final int anim_audio_progress=0x7f080069;
      public static final int anim_video_progress=0x7f08006a;
      public static final int ar_begin_nav_back=0x7f08006b;
      public static final int attention=0x7f08006c;
      public static final int audio_detail_count_down=0x7f08006d;
      public static final int audio_detail_dialog_bg=0x7f08006e;
      public static final int audio_detail_go_next=0x7f08006f;
      public static final int audio_detail_go_pre=0x7f080070;
      public static final int audio_detail_seek_bar=0x7f080071;
      public static final int audio_detail_source_bg=0x7f080072;
      public static final int audio_play_bar_seek_bar=0x7f080073;
      public static final int audio_player_progress=0x7f080074;
      public static final int audio_seek_bar=0x7f080075;
      public static final int avatar_inner_ring=0x7f080076;
      public static final int avatar_outter_ring=0x7f080077;
      public static final int avd_hide_password=0x7f080078;
      public static final int avd_show_password=0x7f080079;
      public static final int back=0x7f08007a;
      public static final int banner_indicator_normal=0x7f08007b;
      public static final int banner_indicator_selected=0x7f08007c;
      public static final int banner_media_indicator=0x7f08007d;
      public static final int banner_media_indicator_normal=0x7f08007e;
      public static final int banner_media_indicator_selected=0x7f08007f;
      public static final int bg_account_recommend=0x7f080080;
      public static final int bg_community_header=0x7f080081;
      public static final int bg_haoti_live_item_shadow=0x7f080082;
      public static final int big_divider=0x7f080083;
      public static final int big_divider_night=0x7f080084;
      public static final int bookplay=0x7f080085;
      public static final int brvah_sample_footer_loading=0x7f080086;
      public static final int brvah_sample_footer_loading_progress=0x7f080087;
      public static final int btn_checkbox_checked_mtrl=0x7f080088;
      public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080089;
      public static final int btn_checkbox_unchecked_mtrl=0x7f08008a;
      public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08008b;
      public static final int btn_radio_off_mtrl=0x7f08008c;
      public static final int btn_radio_off_to_on_mtrl_animation=0x7f08008d;
      public static final int btn_radio_on_mtrl=0x7f08008e;
      public static final int btn_radio_on_to_off_mtrl_animation=0x7f08008f;
      public static final int btn_sign_bg=0x7f080090;
      public static final int button_clip_bg=0x7f080091;
      public static final int button_comment_bar_point=0x7f080092;
      public static final int button_comment_bar_point_day=0x7f080093;
      public static final int button_comment_bar_point_night=0x7f080094;
      public static final int button_red_bg=0x7f080095;
      public static final int button_red_bg_normal=0x7f080096;
      public static final int button_red_bg_pressed=0x7f080097;
      public static final int button_subscribed_bg=0x7f080098;
      public static final int cast_abc_scrubber_control_off_mtrl_alpha=0x7f080099;
      public static final int cast_abc_scrubber_control_to_pressed_mtrl_000=0x7f08009a;
      public static final int cast_abc_scrubber_control_to_pressed_mtrl_005=0x7f08009b;
      public static final int cast_abc_scrubber_primary_mtrl_alpha=0x7f08009c;
      public static final int cast_album_art_placeholder=0x7f08009d;
      public static final int cast_album_art_placeholder_large=0x7f08009e;
      public static final int cast_expanded_controller_actionbar_bg_gradient_light=0x7f08009f;
      public static final int cast_expanded_controller_bg_gradient_light=0x7f0800a0;
      public static final int cast_expanded_controller_seekbar_thumb=0x7f0800a1;
      public static final int cast_expanded_controller_seekbar_track=0x7f0800a2;
      public static final int cast_ic_expanded_controller_closed_caption=0x7f0800a3;
      public static final int cast_ic_expanded_controller_forward30=0x7f0800a4;
      public static final int cast_ic_expanded_controller_mute=0x7f0800a5;
      public static final int cast_ic_expanded_controller_pause=0x7f0800a6;
      public static final int cast_ic_expanded_controller_play=0x7f0800a7;
      public static final int cast_ic_expanded_controller_rewind30=0x7f0800a8;
      public static final int cast_ic_expanded_controller_skip_next=0x7f0800a9;
      public static final int cast_ic_expanded_controller_skip_previous=0x7f0800aa;
      public static final int cast_ic_expanded_controller_stop=0x7f0800ab;
      public static final int cast_ic_mini_controller_closed_caption=0x7f0800ac;
      public static final int cast_ic_mini_controller_forward30=0x7f0800ad;
      public static final int cast_ic_mini_controller_mute=0x7f0800ae;
      public static final int cast_ic_mini_controller_pause=0x7f0800af;
      public static final int cast_ic_mini_controller_pause_large=0x7f0800b0;
      public static final int cast_ic_mini_controller_play=0x7f0800b1;
      public static final int cast_ic_mini_controller_play_large=0x7f0800b2;
      public static final int cast_ic_mini_controller_rewind30=0x7f0800b3;
      public static final int cast_ic_mini_controller_skip_next=0x7f0800b4;
      public static final int cast_ic_mini_controller_skip_prev=0x7f0800b5;
      public static final int cast_ic_mini_controller_stop=0x7f0800b6;
      public static final int cast_ic_mini_controller_stop_large=0x7f0800b7;
      /**
       * Notification frames 0, 1 and 2 are consecutive (0x7f0800b8 to 0x7f0800ba). The next ID,
       * 0x7f0800bb, is the "connecting" icon, not a fourth frame, so stepping past frame 2 by offset
       * reaches a different drawable.
       */
      public static final int cast_ic_notification_0=0x7f0800b8;
      public static final int cast_ic_notification_1=0x7f0800b9;
      public static final int cast_ic_notification_2=0x7f0800ba;
      public static final int cast_ic_notification_connecting=0x7f0800bb;
      public static final int cast_ic_notification_disconnect=0x7f0800bc;
      public static final int cast_ic_notification_forward=0x7f0800bd;
      public static final int cast_ic_notification_forward10=0x7f0800be;
      public static final int cast_ic_notification_forward30=0x7f0800bf;
      public static final int cast_ic_notification_on=0x7f0800c0;
      public static final int cast_ic_notification_pause=0x7f0800c1;
      public static final int cast_ic_notification_play=0x7f0800c2;
      public static final int cast_ic_notification_rewind=0x7f0800c3;
      public static final int cast_ic_notification_rewind10=0x7f0800c4;
      public static final int cast_ic_notification_rewind30=0x7f0800c5;
      public static final int cast_ic_notification_skip_next=0x7f0800c6;
      public static final int cast_ic_notification_skip_prev=0x7f0800c7;
      public static final int cast_ic_notification_small_icon=0x7f0800c8;
      public static final int cast_ic_notification_stop_live_stream=0x7f0800c9;
      public static final int cast_ic_stop_circle_filled_grey600=0x7f0800ca;
      public static final int cast_ic_stop_circle_filled_white=0x7f0800cb;
      public static final int cast_mini_controller_gradient_light=0x7f0800cc;
      public static final int cast_mini_controller_progress_drawable=0x7f0800cd;
      public static final int cast_skip_ad_label_border=0x7f0800ce;
      public static final int channel_source_back=0x7f0800cf;
      public static final int channel_text_bg=0x7f0800d0;
      public static final int chat_box_bg_day=0x7f0800d1;
      public static final int chat_box_bg_night=0x7f0800d2;
      public static final int chat_input_bg_day=0x7f0800d3;
      public static final int chat_input_bg_night=0x7f0800d4;
      public static final int chat_me_bg=0x7f0800d5;
      public static final int chat_robot_bg_day=0x7f0800d6;
      public static final int chat_robot_bg_night=0x7f0800d7;
      public static final int chat_robot_news_bg_day=0x7f0800d8;
      public static final int chat_robot_news_bg_night=0x7f0800d9;
      public static final int chat_text_bg=0x7f0800da;
      public static final int chat_time_bg=0x7f0800db;
      public static final int chat_user_bg=0x7f0800dc;
      /**
       * Entries 1 to 5 run from 0x7f0800dd to 0x7f0800e1, and _default follows at 0x7f0800e2 because
       * it sorts after the digits. An index computed as drawable_1 + (n - 1) gives _default at n = 6,
       * not an error, so check the bound before adding.
       */
      public static final int choose_interest_drawable_1=0x7f0800dd;
      public static final int choose_interest_drawable_2=0x7f0800de;
      public static final int choose_interest_drawable_3=0x7f0800df;
      public static final int choose_interest_drawable_4=0x7f0800e0;
      public static final int choose_interest_drawable_5=0x7f0800e1;
      public static final int choose_interest_drawable_default=0x7f0800e2;
      public static final int choose_interest_repick_btn_bg=0x7f0800e3;
      public static final int choose_interest_submit_btn=0x7f0800e4;
      public static final int choose_interest_submit_btn_disable=0x7f0800e5;
      public static final int choose_interest_submit_btn_enable=0x7f0800e6;
      public static final int circle_4_bg=0x7f0800e7;
      public static final int circle_4_bg_night=0x7f0800e8;
      public static final int circle_4_image_bg=0x7f0800e9;
      public static final int circle_4_image_bg_night=0x7f0800ea;
      public static final int circle_black_bg=0x7f0800eb;
      public static final int circle_burst=0x7f0800ec;
      public static final int circle_drawable=0x7f0800ed;
      public static final int circle_face_dot=0x7f0800ee;
      public static final int circle_face_dot_choose=0x7f0800ef;
      public static final int circle_hot=0x7f0800f0;
      public static final int circle_local=0x7f0800f1;
      public static final int circle_significant=0x7f0800f2;
      public static final int circle_special=0x7f0800f3;
      public static final int close=0x7f0800f4;
      public static final int close_notify_btn_bg=0x7f0800f5;
      public static final int collect_dark=0x7f0800f6;
      public static final int collect_light=0x7f0800f7;
      public static final int com_generic_shadow_bg=0x7f0800f8;
      public static final int com_video_progress=0x7f0800f9;
      public static final int coment_num_light=0x7f0800fa;
      public static final int comment_fill_day=0x7f0800fb;
      public static final int comment_fill_night=0x7f0800fc;
      public static final int comment_fill_red=0x7f0800fd;
      public static final int comment_num_festival=0x7f0800fe;
      public static final int comment_thumb=0x7f0800ff;
      public static final int comment_thumb_night=0x7f080100;
      public static final int common_full_open_on_phone=0x7f080101;
      public static final int common_google_signin_btn_icon_dark=0x7f080102;
      public static final int common_google_signin_btn_icon_dark_focused=0x7f080103;
      public static final int common_google_signin_btn_icon_dark_normal=0x7f080104;
      public static final int common_google_signin_btn_icon_dark_normal_background=0x7f080105;
      public static final int common_google_signin_btn_icon_disabled=0x7f080106;
      public static final int common_google_signin_btn_icon_light=0x7f080107;
      public static final int common_google_signin_btn_icon_light_focused=0x7f080108;
      public static final int common_google_signin_btn_icon_light_normal=0x7f080109;
      public static final int common_google_signin_btn_icon_light_normal_background=0x7f08010a;
      public static final int common_google_signin_btn_text_dark=0x7f08010b;
      public static final int common_google_signin_btn_text_dark_focused=0x7f08010c;
      public static final int common_google_signin_btn_text_dark_normal=0x7f08010d;
      public static final int common_google_signin_btn_text_dark_normal_background=0x7f08010e;
      public static final int common_google_signin_btn_text_disabled=0x7f08010f;
      public static final int common_google_signin_btn_text_light=0x7f080110;
      public static final int common_google_signin_btn_text_light_focused=0x7f080111;
      public static final int common_google_signin_btn_text_light_normal=0x7f080112;
      public static final int common_google_signin_btn_text_light_normal_background=0x7f080113;
      public static final int common_pop_check=0x7f080114;
      public static final int common_pop_not_check=0x7f080115;
      public static final int community_hot_topic_bg=0x7f080116;
      /**
       * con1 to con4 are consecutive, 0x7f080117 to 0x7f08011a. The contiguity depends on no other
       * resource name sorting between them.
       */
      public static final int con1=0x7f080117;
      public static final int con2=0x7f080118;
      public static final int con3=0x7f080119;
      public static final int con4=0x7f08011a;
      public static final int confirm_bg=0x7f08011b;
      public static final int corners_10_bg=0x7f08011c;
      public static final int corners_10_white=0x7f08011d;
      public static final int cover_circle_transparent_button=0x7f08011e;
      public static final int cover_circle_transparent_button_normal=0x7f08011f;
      public static final int cover_circle_transparent_button_press=0x7f080120;
      public static final int cover_long_alert_button_bg=0x7f080121;
      public static final int cover_long_alert_button_bg_disable_day=0x7f080122;
      public static final int cover_long_alert_button_bg_normal=0x7f080123;
      public static final int cover_long_alert_button_bg_press=0x7f080124;
      public static final int cover_long_normal_button_bg=0x7f080125;
      public static final int cover_long_normal_button_bg_disable_day=0x7f080126;
      public static final int cover_long_normal_button_bg_disable_night=0x7f080127;
      public static final int cover_long_normal_button_bg_normal=0x7f080128;
      public static final int cover_long_normal_button_bg_press=0x7f080129;
      public static final int cover_short_normal_button_bg=0x7f08012a;
      public static final int cover_short_normal_button_bg_disable_day=0x7f08012b;
      public static final int cover_short_normal_button_bg_disable_night=0x7f08012c;
      public static final int cover_short_normal_button_bg_normal=0x7f08012d;
      public static final int cover_short_normal_button_bg_press=0x7f08012e;
      public static final int crop_activity_bg=0x7f08012f;
      public static final int crop_button_divider=0x7f080130;
      public static final int crop_divider=0x7f080131;
      public static final int crop_ic_cancel=0x7f080132;
      public static final int crop_ic_done=0x7f080133;
      public static final int crop_selectable_background=0x7f080134;
      public static final int crop_texture=0x7f080135;
      public static final int crop_tile=0x7f080136;
      public static final int ctrl_list_video_time_bg=0x7f080137;
      public static final int custom_checkbox_selector=0x7f080138;
      public static final int daily_button_next_corner_bg_normal=0x7f080139;
      public static final int dark_dot=0x7f08013a;
      public static final int default_detail_image=0x7f08013b;
      public static final int delete_item_bg=0x7f08013c;
      public static final int delete_item_selected_bg=0x7f08013d;
      public static final int delete_popup_window_bg=0x7f08013e;
      public static final int delete_popup_window_night_bg=0x7f08013f;
      public static final int delete_submit_bg=0x7f080140;
      public static final int department_item_red_point=0x7f080141;
      public static final int design_bottom_navigation_item_background=0x7f080142;
      public static final int design_fab_background=0x7f080143;
      public static final int design_ic_visibility=0x7f080144;
      public static final int design_ic_visibility_off=0x7f080145;
      public static final int design_password_eye=0x7f080146;
      public static final int design_snackbar_background=0x7f080147;
      public static final int detail_bg_thumb=0x7f080148;
      public static final int detail_mask_night=0x7f080149;
      public static final int detail_subchannel=0x7f08014a;
      public static final int dialog_bg_day=0x7f08014b;
      public static final int dialog_bg_night=0x7f08014c;
      public static final int dialog_bg_transparent=0x7f08014d;
      public static final int dialog_bind_account_bg=0x7f08014e;
      public static final int dialog_button_bg_day=0x7f08014f;
      public static final int dialog_button_bg_day_normal=0x7f080150;
      public static final int dialog_button_bg_day_press=0x7f080151;
      public static final int dialog_button_bg_night=0x7f080152;
      public static final int dialog_button_bg_night_normal=0x7f080153;
      public static final int dialog_button_bg_night_press=0x7f080154;
      public static final int dialog_divider_day=0x7f080155;
      public static final int dialog_divider_night=0x7f080156;
      public static final int dialog_permission_note_bg=0x7f080157;
      public static final int dialog_permission_note_content_bg=0x7f080158;
      public static final int dialog_transparent_bg=0x7f080159;
      public static final int divider=0x7f08015a;
      public static final int divider_night=0x7f08015b;
      public static final int dot=0x7f08015c;
      public static final int download_apk_progress_bg_day=0x7f08015d;
      public static final int download_apk_progress_bg_night=0x7f08015e;
      public static final int drawer_menu_bg=0x7f08015f;
      public static final int drawer_menu_bg_pressed=0x7f080160;
      public static final int duihuangkuang=0x7f080161;
      public static final int edit_bg=0x7f080162;
      public static final int edittext_cursor=0x7f080163;
      public static final int emotion_circle_select_day=0x7f080164;
      public static final int emotion_circle_select_night=0x7f080165;
      public static final int emotion_circle_unselect_day=0x7f080166;
      public static final int emotion_circle_unselect_night=0x7f080167;
      public static final int emotion_edit_bg_day=0x7f080168;
      public static final int emotion_edit_bg_night=0x7f080169;
      public static final int emotion_tab_normal_bg_day=0x7f08016a;
      public static final int emotion_tab_normal_bg_night=0x7f08016b;
      public static final int emotion_tab_selected_bg_day=0x7f08016c;
      public static final int emotion_tab_selected_bg_night=0x7f08016d;
      public static final int event_header_bg_day=0x7f08016e;
      public static final int event_header_bg_night=0x7f08016f;
      public static final int event_last_item_bg_day=0x7f080170;
      public static final int event_last_item_bg_night=0x7f080171;
      public static final int event_latest_progress_divider_shape=0x7f080172;
      public static final int event_more_item_mask_day=0x7f080173;
      public static final int event_more_item_mask_night=0x7f080174;
      public static final int event_options_divider_shape=0x7f080175;
      public static final int event_progress_last_point=0x7f080176;
      public static final int event_progress_point=0x7f080177;
      public static final int exo_controls_fastforward=0x7f080178;
      public static final int exo_controls_fullscreen_enter=0x7f080179;
      public static final int exo_controls_fullscreen_exit=0x7f08017a;
      public static final int exo_controls_next=0x7f08017b;
      public static final int exo_controls_pause=0x7f08017c;
      public static final int exo_controls_play=0x7f08017d;
      public static final int exo_controls_previous=0x7f08017e;
      public static final int exo_controls_repeat_all=0x7f08017f;
      public static final int exo_controls_repeat_off=0x7f080180;
      public static final int exo_controls_repeat_one=0x7f080181;
      public static final int exo_controls_rewind=0x7f080182;
      public static final int exo_controls_shuffle=0x7f080183;
      public static final int exo_edit_mode_logo=0x7f080184;
      public static final int exo_icon_fastforward=0x7f080185;
      public static final int exo_icon_next=0x7f080186;
      public static final int exo_icon_pause=0x7f080187;
      public static final int exo_icon_play=0x7f080188;
      public static final int exo_icon_previous=0x7f080189;
      public static final int exo_icon_rewind=0x7f08018a;
      public static final int exo_icon_stop=0x7f08018b;
      public static final int exo_notification_fastforward=0x7f08018c;
      public static final int exo_notification_next=0x7f08018d;
      public static final int exo_notification_pause=0x7f08018e;
      public static final int exo_notification_play=0x7f08018f;
      public static final int exo_notification_previous=0x7f080190;
      public static final int exo_notification_rewind=0x7f080191;
      public static final int exo_notification_small_icon=0x7f080192;
      public static final int exo_notification_stop=0x7f080193;
      public static final int face_label_burst=0x7f080194;
      public static final int face_label_hot=0x7f080195;
      public static final int face_label_local=0x7f080196;
      public static final int face_label_significant=0x7f080197;
      public static final int failed=0x7f080198;
      public static final int fans_count_bg=0x7f080199;
      public static final int feedback_choice_btn=0x7f08019a;
      public static final int feedback_input_bg=0x7f08019b;
      public static final int flag_live_back_play=0x7f08019c;
      public static final int fullreturn=0x7f08019d;
      public static final int fullscreen=0x7f08019e;
      public static final int fullscreen_back_btn=0x7f08019f;
      public static final int fullscreen_btn=0x7f0801a0;
      public static final int go_main_bg=0x7f0801a1;
      public static final int googleg_disabled_color_18=0x7f0801a2;
      public static final int googleg_standard_color_18=0x7f0801a3;
      public static final int green_bg=0x7f0801a4;
      public static final int home_tab_message_day=0x7f0801a5;
      public static final int home_tab_message_night=0x7f0801a6;
      public static final int hot_keyword_bg_day=0x7f0801a7;
      public static final int hot_keyword_bg_night=0x7f0801a8;
      public static final int hot_news_time_back=0x7f0801a9;
      public static final int ic_arrow_back_24dp=0x7f0801aa;
      public static final int ic_arrow_right_white_12dp=0x7f0801ab;
      public static final int ic_audiotrack_dark=0x7f0801ac;
      public static final int ic_audiotrack_light=0x7f0801ad;
      public static final int ic_calendar_black_24dp=0x7f0801ae;
      public static final int ic_checked_checkbox=0x7f0801af;
      public static final int ic_circle=0x7f0801b0;
      public static final int ic_clear_black_24dp=0x7f0801b1;
      public static final int ic_cover_red_packet_float=0x7f0801b2;
      public static final int ic_delete_bg=0x7f0801b3;
      public static final int ic_dialog_close_dark=0x7f0801b4;
      public static final int ic_dialog_close_light=0x7f0801b5;
      public static final int ic_edit_black_24dp=0x7f0801b6;
      public static final int ic_feedback_edit_bg_day=0x7f0801b7;
      public static final int ic_feedback_edit_bg_night=0x7f0801b8;
      public static final int ic_feedback_receive_bg_day=0x7f0801b9;
      public static final int ic_feedback_receive_bg_night=0x7f0801ba;
      public static final int ic_feedback_send_bg_day=0x7f0801bb;
      public static final int ic_feedback_send_bg_night=0x7f0801bc;
      public static final int ic_gov_reply=0x7f0801bd;
      /**
       * Frames 00 to 15 span 0x7f0801be to 0x7f0801cd, a difference of 15. The expand frames start at
       * the very next ID, so expand_00 equals collapse_00 + 16. An offset past 15 silently lands on an
       * expand frame.
       */
      public static final int ic_group_collapse_00=0x7f0801be;
      public static final int ic_group_collapse_01=0x7f0801bf;
      public static final int ic_group_collapse_02=0x7f0801c0;
      public static final int ic_group_collapse_03=0x7f0801c1;
      public static final int ic_group_collapse_04=0x7f0801c2;
      public static final int ic_group_collapse_05=0x7f0801c3;
      public static final int ic_group_collapse_06=0x7f0801c4;
      public static final int ic_group_collapse_07=0x7f0801c5;
      public static final int ic_group_collapse_08=0x7f0801c6;
      public static final int ic_group_collapse_09=0x7f0801c7;
      public static final int ic_group_collapse_10=0x7f0801c8;
      public static final int ic_group_collapse_11=0x7f0801c9;
      public static final int ic_group_collapse_12=0x7f0801ca;
      public static final int ic_group_collapse_13=0x7f0801cb;
      public static final int ic_group_collapse_14=0x7f0801cc;
      public static final int ic_group_collapse_15=0x7f0801cd;
      /**
       * Frames 00 to 15 span 0x7f0801ce to 0x7f0801dd. The next ID, 0x7f0801de, is an unrelated arrow
       * icon.
       */
      public static final int ic_group_expand_00=0x7f0801ce;
      public static final int ic_group_expand_01=0x7f0801cf;
      public static final int ic_group_expand_02=0x7f0801d0;
      public static final int ic_group_expand_03=0x7f0801d1;
      public static final int ic_group_expand_04=0x7f0801d2;
      public static final int ic_group_expand_05=0x7f0801d3;
      public static final int ic_group_expand_06=0x7f0801d4;
      public static final int ic_group_expand_07=0x7f0801d5;
      public static final int ic_group_expand_08=0x7f0801d6;
      public static final int ic_group_expand_09=0x7f0801d7;
      public static final int ic_group_expand_10=0x7f0801d8;
      public static final int ic_group_expand_11=0x7f0801d9;
      public static final int ic_group_expand_12=0x7f0801da;
      public static final int ic_group_expand_13=0x7f0801db;
      public static final int ic_group_expand_14=0x7f0801dc;
      public static final int ic_group_expand_15=0x7f0801dd;
      public static final int ic_keyboard_arrow_left_black_24dp=0x7f0801de;
      public static final int ic_keyboard_arrow_right_black_24dp=0x7f0801df;
      public static final int ic_launcher_background=0x7f0801e0;
      public static final int ic_launcher_foreground=0x7f0801e1;
      public static final int ic_lock_open_24dp=0x7f0801e2;
      public static final int ic_lock_outline_24dp=0x7f0801e3;
      public static final int ic_media_duration_bg=0x7f0801e4;
      public static final int ic_media_pause_dark=0x7f0801e5;
      public static final int ic_media_pause_light=0x7f0801e6;
      public static final int ic_media_play_dark=0x7f0801e7;
      public static final int ic_media_play_light=0x7f0801e8;
      public static final int ic_media_stop_dark=0x7f0801e9;
      public static final int ic_media_stop_light=0x7f0801ea;
      public static final int ic_menu_arrow_down_black_24dp=0x7f0801eb;
      public static final int ic_menu_arrow_up_black_24dp=0x7f0801ec;
      public static final int ic_mode_comment_24dp=0x7f0801ed;
      /**
       * Dark and light variants alternate, so the dark frame n is 0x7f0801ee + 2n. For example, n = 30
       * gives 0x7f0801ee + 0x3c = 0x7f08022a, which matches connected_30_dark. The light frame is
       * always one more than its dark partner. A step of 1 instead of 2 lands on the other theme's
       * frame.
       */
      public static final int ic_mr_button_connected_00_dark=0x7f0801ee;
      public static final int ic_mr_button_connected_00_light=0x7f0801ef;
      public static final int ic_mr_button_connected_01_dark=0x7f0801f0;
      public static final int ic_mr_button_connected_01_light=0x7f0801f1;
      public static final int ic_mr_button_connected_02_dark=0x7f0801f2;
      public static final int ic_mr_button_connected_02_light=0x7f0801f3;
      public static final int ic_mr_button_connected_03_dark=0x7f0801f4;
      public static final int ic_mr_button_connected_03_light=0x7f0801f5;
      public static final int ic_mr_button_connected_04_dark=0x7f0801f6;
      public static final int ic_mr_button_connected_04_light=0x7f0801f7;
      public static final int ic_mr_button_connected_05_dark=0x7f0801f8;
      public static final int ic_mr_button_connected_05_light=0x7f0801f9;
      public static final int ic_mr_button_connected_06_dark=0x7f0801fa;
      public static final int ic_mr_button_connected_06_light=0x7f0801fb;
      public static final int ic_mr_button_connected_07_dark=0x7f0801fc;
      public static final int ic_mr_button_connected_07_light=0x7f0801fd;
      public static final int ic_mr_button_connected_08_dark=0x7f0801fe;
      public static final int ic_mr_button_connected_08_light=0x7f0801ff;
      public static final int ic_mr_button_connected_09_dark=0x7f080200;
      public static final int ic_mr_button_connected_09_light=0x7f080201;
      public static final int ic_mr_button_connected_10_dark=0x7f080202;
      public static final int ic_mr_button_connected_10_light=0x7f080203;
      public static final int ic_mr_button_connected_11_dark=0x7f080204;
      public static final int ic_mr_button_connected_11_light=0x7f080205;
      public static final int ic_mr_button_connected_12_dark=0x7f080206;
      public static final int ic_mr_button_connected_12_light=0x7f080207;
      public static final int ic_mr_button_connected_13_dark=0x7f080208;
      public static final int ic_mr_button_connected_13_light=0x7f080209;
      public static final int ic_mr_button_connected_14_dark=0x7f08020a;
      public static final int ic_mr_button_connected_14_light=0x7f08020b;
      public static final int ic_mr_button_connected_15_dark=0x7f08020c;
      public static final int ic_mr_button_connected_15_light=0x7f08020d;
      public static final int ic_mr_button_connected_16_dark=0x7f08020e;
      public static final int ic_mr_button_connected_16_light=0x7f08020f;
      public static final int ic_mr_button_connected_17_dark=0x7f080210;
      public static final int ic_mr_button_connected_17_light=0x7f080211;
      public static final int ic_mr_button_connected_18_dark=0x7f080212;
      public static final int ic_mr_button_connected_18_light=0x7f080213;
      public static final int ic_mr_button_connected_19_dark=0x7f080214;
      public static final int ic_mr_button_connected_19_light=0x7f080215;
      public static final int ic_mr_button_connected_20_dark=0x7f080216;
      public static final int ic_mr_button_connected_20_light=0x7f080217;
      public static final int ic_mr_button_connected_21_dark=0x7f080218;
      public static final int ic_mr_button_connected_21_light=0x7f080219;
      public static final int ic_mr_button_connected_22_dark=0x7f08021a;
      public static final int ic_mr_button_connected_22_light=0x7f08021b;
      public static final int ic_mr_button_connected_23_dark=0x7f08021c;
      public static final int ic_mr_button_connected_23_light=0x7f08021d;
      public static final int ic_mr_button_connected_24_dark=0x7f08021e;
      public static final int ic_mr_button_connected_24_light=0x7f08021f;
      public static final int ic_mr_button_connected_25_dark=0x7f080220;
      public static final int ic_mr_button_connected_25_light=0x7f080221;
      public static final int ic_mr_button_connected_26_dark=0x7f080222;
      public static final int ic_mr_button_connected_26_light=0x7f080223;
      public static final int ic_mr_button_connected_27_dark=0x7f080224;
      public static final int ic_mr_button_connected_27_light=0x7f080225;
      public static final int ic_mr_button_connected_28_dark=0x7f080226;
      public static final int ic_mr_button_connected_28_light=0x7f080227;
      public static final int ic_mr_button_connected_29_dark=0x7f080228;
      public static final int ic_mr_button_connected_29_light=0x7f080229;
      public static final int ic_mr_button_connected_30_dark=0x7f08022a;
      public static final int ic_mr_button_connected_30_light=0x7f08022b;
      /**
       * The same two-per-frame layout continues. Dark frame n is 0x7f08022c + 2n, so n = 30 gives
       * 0x7f080268, and light adds one. Frame 30 of "connected" (light, 0x7f08022b) is directly
       * followed by frame 0 of "connecting" (dark, 0x7f08022c).
       */
      public static final int ic_mr_button_connecting_00_dark=0x7f08022c;
      public static final int ic_mr_button_connecting_00_light=0x7f08022d;
      public static final int ic_mr_button_connecting_01_dark=0x7f08022e;
      public static final int ic_mr_button_connecting_01_light=0x7f08022f;
      public static final int ic_mr_button_connecting_02_dark=0x7f080230;
      public static final int ic_mr_button_connecting_02_light=0x7f080231;
      public static final int ic_mr_button_connecting_03_dark=0x7f080232;
      public static final int ic_mr_button_connecting_03_light=0x7f080233;
      public static final int ic_mr_button_connecting_04_dark=0x7f080234;
      public static final int ic_mr_button_connecting_04_light=0x7f080235;
      public static final int ic_mr_button_connecting_05_dark=0x7f080236;
      public static final int ic_mr_button_connecting_05_light=0x7f080237;
      public static final int ic_mr_button_connecting_06_dark=0x7f080238;
      public static final int ic_mr_button_connecting_06_light=0x7f080239;
      public static final int ic_mr_button_connecting_07_dark=0x7f08023a;
      public static final int ic_mr_button_connecting_07_light=0x7f08023b;
      public static final int ic_mr_button_connecting_08_dark=0x7f08023c;
      public static final int ic_mr_button_connecting_08_light=0x7f08023d;
      public static final int ic_mr_button_connecting_09_dark=0x7f08023e;
      public static final int ic_mr_button_connecting_09_light=0x7f08023f;
      public static final int ic_mr_button_connecting_10_dark=0x7f080240;
      public static final int ic_mr_button_connecting_10_light=0x7f080241;
      public static final int ic_mr_button_connecting_11_dark=0x7f080242;
      public static final int ic_mr_button_connecting_11_light=0x7f080243;
      public static final int ic_mr_button_connecting_12_dark=0x7f080244;
      public static final int ic_mr_button_connecting_12_light=0x7f080245;
      public static final int ic_mr_button_connecting_13_dark=0x7f080246;
      public static final int ic_mr_button_connecting_13_light=0x7f080247;
      public static final int ic_mr_button_connecting_14_dark=0x7f080248;
      public static final int ic_mr_button_connecting_14_light=0x7f080249;
      public static final int ic_mr_button_connecting_15_dark=0x7f08024a;
      public static final int ic_mr_button_connecting_15_light=0x7f08024b;
      public static final int ic_mr_button_connecting_16_dark=0x7f08024c;
      public static final int ic_mr_button_connecting_16_light=0x7f08024d;
      public static final int ic_mr_button_connecting_17_dark=0x7f08024e;
      public static final int ic_mr_button_connecting_17_light=0x7f08024f;
      public static final int ic_mr_button_connecting_18_dark=0x7f080250;
      public static final int ic_mr_button_connecting_18_light=0x7f080251;
      public static final int ic_mr_button_connecting_19_dark=0x7f080252;
      public static final int ic_mr_button_connecting_19_light=0x7f080253;
      public static final int ic_mr_button_connecting_20_dark=0x7f080254;
      public static final int ic_mr_button_connecting_20_light=0x7f080255;
      public static final int ic_mr_button_connecting_21_dark=0x7f080256;
      public static final int ic_mr_button_connecting_21_light=0x7f080257;
      public static final int ic_mr_button_connecting_22_dark=0x7f080258;
      public static final int ic_mr_button_connecting_22_light=0x7f080259;
      public static final int ic_mr_button_connecting_23_dark=0x7f08025a;
      public static final int ic_mr_button_connecting_23_light=0x7f08025b;
      public static final int ic_mr_button_connecting_24_dark=0x7f08025c;
      public static final int ic_mr_button_connecting_24_light=0x7f08025d;
      public static final int ic_mr_button_connecting_25_dark=0x7f08025e;
      public static final int ic_mr_button_connecting_25_light=0x7f08025f;
      public static final int ic_mr_button_connecting_26_dark=0x7f080260;
      public static final int ic_mr_button_connecting_26_light=0x7f080261;
      public static final int ic_mr_button_connecting_27_dark=0x7f080262;
      public static final int ic_mr_button_connecting_27_light=0x7f080263;
      public static final int ic_mr_button_connecting_28_dark=0x7f080264;
      public static final int ic_mr_button_connecting_28_light=0x7f080265;
      public static final int ic_mr_button_connecting_29_dark=0x7f080266;
      public static final int ic_mr_button_connecting_29_light=0x7f080267;
      public static final int ic_mr_button_connecting_30_dark=0x7f080268;
      public static final int ic_mr_button_connecting_30_light=0x7f080269;
      /**
       * These disabled and disconnected variants come straight after the last connecting frame. An
       * animation loop that runs one step past frame 30 reaches them.
       */
      public static final int ic_mr_button_disabled_dark=0x7f08026a;
      public static final int ic_mr_button_disabled_light=0x7f08026b;
      public static final int ic_mr_button_disconnected_dark=0x7f08026c;
      public static final int ic_mr_button_disconnected_light=0x7f08026d;
      public static final int ic_mr_button_grey=0x7f08026e;
      public static final int ic_mtrl_checked_circle=0x7f08026f;
      public static final int ic_mtrl_chip_checked_black=0x7f080270;
      public static final int ic_mtrl_chip_checked_circle=0x7f080271;
      public static final int ic_mtrl_chip_close_circle=0x7f080272;
      public static final int ic_new_add_red=0x7f080273;
      public static final int ic_nvs_edit_btn_bg=0x7f080274;
      public static final int ic_nvs_filter_list_item_img_bg=0x7f080275;
      public static final int ic_pause_circle_outline_24dp=0x7f080276;
      public static final int ic_play_circle_outline_24dp=0x7f080277;
      public static final int ic_replay_24dp=0x7f080278;
      public static final int ic_score_task_red_dot=0x7f080279;
      public static final int ic_shape_red_dot=0x7f08027a;
      public static final int ic_shape_white_round_6dp=0x7f08027b;
      public static final int ic_switch_thumb_off=0x7f08027c;
      public static final int ic_switch_track=0x7f08027d;
      public static final int ic_switch_track_off=0x7f08027e;
      public static final int ic_switch_track_on=0x7f08027f;
      public static final int ic_tab_audio_play_day=0x7f080280;
      public static final int ic_tab_audio_play_night=0x7f080281;
      public static final int ic_topic_homepage_vote_left=0x7f080282;
      public static final int ic_topic_homepage_vote_right=0x7f080283;
      public static final int ic_topic_vote_done_bg=0x7f080284;
      public static final int ic_unchecked_checkbox=0x7f080285;
      public static final int ic_vol_mute=0x7f080286;
      public static final int ic_vol_type_speaker_dark=0x7f080287;
      public static final int ic_vol_type_speaker_group_dark=0x7f080288;
      public static final int ic_vol_type_speaker_group_light=0x7f080289;
      public static final int ic_vol_type_speaker_light=0x7f08028a;
      public static final int ic_vol_type_tv_dark=0x7f08028b;
      public static final int ic_vol_type_tv_light=0x7f08028c;
      public static final int ic_vol_unmute=0x7f08028d;
      public static final int ic_volume_off_24dp=0x7f08028e;
      public static final int ic_volume_up_24dp=0x7f08028f;
      public static final int ic_zoom_in_map_24dp=0x7f080290;
      public static final int ic_zoom_out_map_24dp=0x7f080291;
      public static final int icon_audio_enable_false_next=0x7f080292;
      public static final int icon_audio_enable_false_pre=0x7f080293;
      public static final int icon_audio_enable_true_next=0x7f080294;
      public static final int icon_audio_enable_true_pre=0x7f080295;
      public static final int invite_code_bg=0x7f080296;
      public static final int invite_code_finish_bg=0x7f080297;
      public static final int invite_code_input_bg=0x7f080298;
      public static final int item_background_holo_dark=0x7f080299;
      public static final int item_background_holo_light=0x7f08029a;
      public static final int item_msg_day_bg=0x7f08029b;
      public static final int item_msg_night_bg=0x7f08029c;
      public static final int item_one_image_bg=0x7f08029d;
      public static final int item_one_image_night_bg=0x7f08029e;
      public static final int lib_dialog_bg_day=0x7f08029f;
      public static final int lib_dialog_bg_night=0x7f0802a0;
      public static final int lib_dialog_button_bg_day=0x7f0802a1;
      public static final int lib_dialog_button_bg_day_normal=0x7f0802a2;
      public static final int lib_dialog_button_bg_day_press=0x7f0802a3;
      public static final int lib_dialog_button_bg_night=0x7f0802a4;
      public static final int lib_dialog_button_bg_night_normal=0x7f0802a5;
      public static final int lib_dialog_button_bg_night_press=0x7f0802a6;
      public static final int lib_dialog_divider_day=0x7f0802a7;
      public static final int lib_dialog_divider_night=0x7f0802a8;
      public static final int lib_download_apk_progress_bg_day=0x7f0802a9;
      public static final int lib_download_apk_progress_bg_night=0x7f0802aa;
      public static final int lib_item_background_holo_dark=0x7f0802ab;
      public static final int lib_item_background_holo_light=0x7f0802ac;
      public static final int lib_list_focused_holo=0x7f0802ad;
      public static final int lib_list_longpressed_holo=0x7f0802ae;
      public static final int lib_list_pressed_holo_light=0x7f0802af;
      public static final int lib_list_selector_background_transition_holo_dark=0x7f0802b0;
      public static final int lib_list_selector_background_transition_holo_light=0x7f0802b1;
      public static final int lib_list_selector_disabled_holo_dark=0x7f0802b2;
      public static final int lib_list_selector_disabled_holo_light=0x7f0802b3;
      public static final int lib_progress_bg=0x7f0802b4;
      public static final int lib_tab_message_day=0x7f0802b5;
      public static final int lib_tab_message_night=0x7f0802b6;
      public static final int line=0x7f0802b7;
      public static final int list_banner_title_bg=0x7f0802b8;
      public static final int list_focused_holo=0x7f0802b9;
      public static final int list_longpressed_holo=0x7f0802ba;
      public static final int list_pressed_holo_light=0x7f0802bb;
      public static final int list_selector_background_transition_holo_dark=0x7f0802bc;
      public static final int list_selector_background_transition_holo_light=0x7f0802bd;
      public static final int list_selector_disabled_holo_dark=0x7f0802be;
      public static final int list_selector_disabled_holo_light=0x7f0802bf;
      public static final int list_small_text_bg=0x7f0802c0;
      public static final int list_video_time_bg=0x7f0802c1;
      public static final int live_back_item_bg=0x7f0802c2;
      public static final int live_back_item_bg_day=0x7f0802c3;
      public static final int live_back_item_bg_night=0x7f0802c4;
      public static final int live_bottom_layer_bg=0x7f0802c5;
      public static final int live_watcher_num_bg=0x7f0802c6;
      public static final int main_top_bg=0x7f0802c7;
      /**
       * Each numbered entry has a _none and a _pressed form in that order, so man_0N_none is
       * 0x7f0802c8 + 2(N - 1). For example, N = 4 gives 0x7f0802ce. The matching _pressed ID is always
       * one higher.
       */
      public static final int man_01_none=0x7f0802c8;
      public static final int man_01_pressed=0x7f0802c9;
      public static final int man_02_none=0x7f0802ca;
      public static final int man_02_pressed=0x7f0802cb;
      public static final int man_03_none=0x7f0802cc;
      public static final int man_03_pressed=0x7f0802cd;
      public static final int man_04_none=0x7f0802ce;
      public static final int man_04_pressed=0x7f0802cf;
      public static final int mask_btn_close=0x7f0802d0;
      public static final int mask_in_label=0x7f0802d1;
      public static final int mask_in_local=0x7f0802d2;
      public static final int mask_in_main1=0x7f0802d3;
      public static final int mask_in_main2=0x7f0802d4;
      public static final int mask_in_push=0x7f0802d5;
      public static final int mask_in_share=0x7f0802d6;
      public static final int mask_in_share1=0x7f0802d7;
      public static final int mask_in_share2=0x7f0802d8;
      public static final int media_dialog_progress=0x7f0802d9;
      public static final int media_dialog_progress_bg=0x7f0802da;
      public static final int media_progress=0x7f0802db;
      public static final int media_volume_progress_bg=0x7f0802dc;
      public static final int modify_name_button_bg=0x7f0802dd;
      public static final int modify_name_button_bg_disable=0x7f0802de;
      public static final int modify_name_button_bg_enable=0x7f0802df;
      public static final int modify_name_button_bg_press=0x7f0802e0;
      public static final int more_gov_bg=0x7f0802e1;
      public static final int more_service_item_divider=0x7f0802e2;
      public static final int more_service_list_bg=0x7f0802e3;
      public static final int more_subject_btn_day_bg=0x7f0802e4;
      public static final int more_subject_btn_night_bg=0x7f0802e5;
      public static final int mr_button_connected_dark=0x7f0802e6;
      public static final int mr_button_connected_light=0x7f0802e7;
      public static final int mr_button_connecting_dark=0x7f0802e8;
      public static final int mr_button_connecting_light=0x7f0802e9;
      public static final int mr_button_dark=0x7f0802ea;
      public static final int mr_button_dark_static=0x7f0802eb;
      public static final int mr_button_light=0x7f0802ec;
      public static final int mr_button_light_static=0x7f0802ed;
      public static final int mr_cast_checkbox=0x7f0802ee;
      public static final int mr_cast_group_seekbar_track=0x7f0802ef;
      public static final int mr_cast_mute_button=0x7f0802f0;
      public static final int mr_cast_route_seekbar_track=0x7f0802f1;
      public static final int mr_cast_stop=0x7f0802f2;
      public static final int mr_cast_thumb=0x7f0802f3;
      public static final int mr_dialog_close_dark=0x7f0802f4;
      public static final int mr_dialog_close_light=0x7f0802f5;
      public static final int mr_dialog_material_background_dark=0x7f0802f6;
      public static final int mr_dialog_material_background_light=0x7f0802f7;
      public static final int mr_group_collapse=0x7f0802f8;
      public static final int mr_group_expand=0x7f0802f9;
      public static final int mr_media_pause_dark=0x7f0802fa;
      public static final int mr_media_pause_light=0x7f0802fb;
      public static final int mr_media_play_dark=0x7f0802fc;
      public static final int mr_media_play_light=0x7f0802fd;
      public static final int mr_media_stop_dark=0x7f0802fe;
      public static final int mr_media_stop_light=0x7f0802ff;
      public static final int mr_vol_type_audiotrack_dark=0x7f080300;
      public static final int mr_vol_type_audiotrack_light=0x7f080301;
      public static final int mtrl_dialog_background=0x7f080302;
      public static final int mtrl_dropdown_arrow=0x7f080303;
      public static final int mtrl_ic_arrow_drop_down=0x7f080304;
      public static final int mtrl_ic_arrow_drop_up=0x7f080305;
      public static final int mtrl_ic_cancel=0x7f080306;
      public static final int mtrl_ic_error=0x7f080307;
      public static final int mtrl_popupmenu_background=0x7f080308;
      public static final int mtrl_popupmenu_background_dark=0x7f080309;
      public static final int mtrl_tabs_default_indicator=0x7f08030a;
      public static final int multi_choose_progress_default=0x7f08030b;
      public static final int multi_choose_progress_selected=0x7f08030c;
      public static final int my_banner_indicator_normal=0x7f08030d;
      public static final int my_set_dynamic_bg=0x7f08030e;
      public static final int navigation_empty_icon=0x7f08030f;
      public static final int new_channel_bg_day=0x7f080310;
      public static final int new_channel_bg_night=0x7f080311;
      public static final int new_detail_thumbed_bg=0x7f080312;
      public static final int new_detail_unthumb_bg=0x7f080313;
      public static final int news_detail_banner_mask=0x7f080314;
      public static final int next_vidoe_is_comming_tips_bg=0x7f080315;
      public static final int normal_bg=0x7f080316;
      public static final int notification_action_background=0x7f080317;
      public static final int notification_bg=0x7f080318;
      public static final int notification_bg_low=0x7f080319;
      public static final int notification_bg_low_normal=0x7f08031a;
      public static final int notification_bg_low_pressed=0x7f08031b;
      public static final int notification_bg_normal=0x7f08031c;
      public static final int notification_bg_normal_pressed=0x7f08031d;
      public static final int notification_icon_background=0x7f08031e;
      public static final int notification_template_icon_bg=0x7f08031f;
      public static final int notification_template_icon_low_bg=0x7f080320;
      public static final int notification_tile_bg=0x7f080321;
      public static final int notify_panel_notification_icon_bg=0x7f080322;
      public static final int offline_download_layerlist=0x7f080323;
      public static final int open_notify_btn_bg=0x7f080324;
      public static final int pause=0x7f080325;
      public static final int play=0x7f080326;
      public static final int play_seek_bar=0x7f080327;
      public static final int profile_avator_img_bg=0x7f080328;
      public static final int profile_menu_bg=0x7f080329;
      public static final int profile_menu_bg_normal=0x7f08032a;
      public static final int profile_menu_bg_pressed=0x7f08032b;
      public static final int profile_night_menu_bg=0x7f08032c;
      public static final int profit_dialog_gradual_color_bg=0x7f08032d;
      public static final int profit_withdraw_dialog_bg=0x7f08032e;
      public static final int progress_bg=0x7f08032f;
      public static final int progress_drawable=0x7f080330;
      public static final int push_history_day_title_bg_day=0x7f080331;
      public static final int push_history_day_title_bg_night=0x7f080332;
      public static final int push_history_new_title_bg_day=0x7f080333;
      public static final int push_history_new_title_bg_night=0x7f080334;
      public static final int push_red_point=0x7f080335;
      public static final int qm_bg_day=0x7f080336;
      public static final int qm_bg_night=0x7f080337;
      public static final int quantum_ic_art_track_grey600_48=0x7f080338;
      public static final int quantum_ic_bigtop_updates_white_24=0x7f080339;
      public static final int quantum_ic_cast_connected_white_24=0x7f08033a;
      public static final int quantum_ic_cast_white_36=0x7f08033b;
      public static final int quantum_ic_clear_white_24=0x7f08033c;
      public static final int quantum_ic_closed_caption_grey600_36=0x7f08033d;
      public static final int quantum_ic_closed_caption_white_36=0x7f08033e;
      public static final int quantum_ic_forward_10_white_24=0x7f08033f;
      public static final int quantum_ic_forward_30_grey600_36=0x7f080340;
      public static final int quantum_ic_forward_30_white_24=0x7f080341;
      public static final int quantum_ic_forward_30_white_36=0x7f080342;
      public static final int quantum_ic_keyboard_arrow_down_white_36=0x7f080343;
      public static final int quantum_ic_pause_circle_filled_grey600_36=0x7f080344;
      public static final int quantum_ic_pause_circle_filled_white_36=0x7f080345;
      public static final int quantum_ic_pause_grey600_36=0x7f080346;
      public static final int quantum_ic_pause_grey600_48=0x7f080347;
      public static final int quantum_ic_pause_white_24=0x7f080348;
      public static final int quantum_ic_play_arrow_grey600_36=0x7f080349;
      public static final int quantum_ic_play_arrow_grey600_48=0x7f08034a;
      public static final int quantum_ic_play_arrow_white_24=0x7f08034b;
      public static final int quantum_ic_play_circle_filled_grey600_36=0x7f08034c;
      public static final int quantum_ic_play_circle_filled_white_36=0x7f08034d;
      public static final int quantum_ic_refresh_white_24=0x7f08034e;
      public static final int quantum_ic_replay_10_white_24=0x7f08034f;
      public static final int quantum_ic_replay_30_grey600_36=0x7f080350;
      public static final int quantum_ic_replay_30_white_24=0x7f080351;
      public static final int quantum_ic_replay_30_white_36=0x7f080352;
      public static final int quantum_ic_replay_white_24=0x7f080353;
      public static final int quantum_ic_skip_next_grey600_36=0x7f080354;
      public static final int quantum_ic_skip_next_white_24=0x7f080355;
      public static final int quantum_ic_skip_next_white_36=0x7f080356;
      public static final int quantum_ic_skip_previous_grey600_36=0x7f080357;
      public static final int quantum_ic_skip_previous_white_24=0x7f080358;
      public static final int quantum_ic_skip_previous_white_36=0x7f080359;
      public static final int quantum_ic_stop_grey600_36=0x7f08035a;
      public static final int quantum_ic_stop_grey600_48=0x7f08035b;
      public static final int quantum_ic_stop_white_24=0x7f08035c;
      public static final int quantum_ic_volume_off_grey600_36=0x7f08035d;
      public static final int quantum_ic_volume_off_white_36=0x7f08035e;
      public static final int quantum_ic_volume_up_grey600_36=0x7f08035f;
      public static final int quantum_ic_volume_up_white_36=0x7f080360;
      public static final int red_point_bg=0x7f080361;
      public static final int reporter_edit_question_content=0x7f080362;
      public static final int reporter_selected_header_follow=0x7f080363;
      public static final int reporter_shape_news_job_bg=0x7f080364;
      public static final int reporter_shape_portrait_bg=0x7f080365;
      public static final int reporter_shape_user_question_send_bg=0x7f080366;
      public static final int retry_btn_default=0x7f080367;
      public static final int retry_btn_press=0x7f080368;
      public static final int retry_btn_selector=0x7f080369;
      public static final int ripple_white_bg=0x7f08036a;
      public static final int rmt_banner_indicator_normal=0x7f08036b;
      public static final int rmt_banner_indicator_selected=0x7f08036c;
      public static final int rmt_cursor_drawable=0x7f08036d;
      public static final int rmt_ic_score_task_bg=0x7f08036e;
      public static final int rmt_login_bg=0x7f08036f;
      public static final int rmt_thum_numb=0x7f080370;
      public static final int rmt_tv_bg=0x7f080371;
      public static final int robot_guide_background=0x7f080372;
      public static final int robot_guide_wave_bg=0x7f080373;
      public static final int robot_image_bg_day=0x7f080374;
      public static final int robot_image_bg_night=0x7f080375;
      public static final int robot_image_default=0x7f080376;
      public static final int robot_news_dot_selected=0x7f080377;
      public static final int robot_news_dot_unselected=0x7f080378;
      public static final int robot_shadow=0x7f080379;
      public static final int robot_shadow_above=0x7f08037a;
      public static final int robot_shadow_above_night=0x7f08037b;
      public static final int robot_shadow_below=0x7f08037c;
      public static final int robot_shadow_below_night=0x7f08037d;
      public static final int robot_unread_red_circle=0x7f08037e;
      public static final int scan_down=0x7f08037f;
      public static final int scan_up=0x7f080380;
      public static final int screen_shot_image_back=0x7f080381;
      public static final int search_bg=0x7f080382;
      public static final int search_bg_day_in_mainpage=0x7f080383;
      public static final int search_bg_in_main=0x7f080384;
      public static final int search_bg_night=0x7f080385;
      public static final int search_bg_night_in_mainpage=0x7f080386;
      public static final int search_bg_night_normal=0x7f080387;
      public static final int search_bg_night_pressed=0x7f080388;
      public static final int search_bg_normal=0x7f080389;
      public static final int search_bg_pressed=0x7f08038a;
      public static final int seek_bar_thumb_cursor=0x7f08038b;
      public static final int selector_activity_day=0x7f08038c;
      public static final int selector_advise_day=0x7f08038d;
      public static final int selector_advise_gray=0x7f08038e;
      public static final int selector_audio_next=0x7f08038f;
      public static final int selector_audio_pre=0x7f080390;
      public static final int selector_change_font_color=0x7f080391;
      public static final int selector_channel_day=0x7f080392;
      public static final int selector_channel_gray=0x7f080393;
      public static final int selector_channel_night=0x7f080394;
      public static final int selector_haoti_news_bg=0x7f080395;
      public static final int selector_home_day=0x7f080396;
      public static final int selector_home_night=0x7f080397;
      public static final int selector_live_day=0x7f080398;
      public static final int selector_live_gray=0x7f080399;
      public static final int selector_live_night=0x7f08039a;
      public static final int selector_me_day=0x7f08039b;
      public static final int selector_me_gray=0x7f08039c;
      public static final int selector_me_night=0x7f08039d;
      public static final int selector_public_day=0x7f08039e;
      public static final int selector_public_night=0x7f08039f;
      public static final int selector_pwd_check=0x7f0803a0;
      public static final int selector_service_day=0x7f0803a1;
      public static final int selector_thumb=0x7f0803a2;
      public static final int selector_travel_day=0x7f0803a3;
      public static final int selector_travel_gray=0x7f0803a4;
      public static final int selector_video_day=0x7f0803a5;
      public static final int selector_video_night=0x7f0803a6;
      public static final int set_red_point=0x7f0803a7;
      public static final int shadow_in_mainpage=0x7f0803a8;
      public static final int shape_channel_hot_bg=0x7f0803a9;
      public static final int shape_community_home_tab_indicator=0x7f0803aa;
      public static final int shape_img_count_bg=0x7f0803ab;
      public static final int shape_round_orange_bg=0x7f0803ac;
      public static final int shape_solid_fff73035_1dp=0x7f0803ad;
      public static final int shape_solid_ffffffff_3dp=0x7f0803ae;
      public static final int shape_solid_ffffffff_4dp=0x7f0803af;
      public static final int shape_stroke_ff0091ff_14dp=0x7f0803b0;
      public static final int shape_stroke_ffafd3ee_14dp=0x7f0803b1;
      public static final int shape_title_index_tag=0x7f0803b2;
      public static final int shape_video_recommended_title_bg=0x7f0803b3;
      public static final int skip_ad_bg=0x7f0803b4;
      public static final int start_page=0x7f0803b5;
      public static final int subjec_head_bg=0x7f0803b6;
      public static final int subject_in_list_bg_day=0x7f0803b7;
      public static final int subject_in_list_bg_night=0x7f0803b8;
      public static final int subject_tag_button_corner_bg_normal=0x7f0803b9;
      public static final int subscribe_btn_bg=0x7f0803ba;
      public static final int subscribe_btn_bg_normal=0x7f0803bb;
      public static final int subscribe_btn_bg_pressed=0x7f0803bc;
      public static final int subscribed_btn_bg_day=0x7f0803bd;
      public static final int subscribed_btn_bg_night=0x7f0803be;
      public static final int success=0x7f0803bf;
      public static final int tab_indicator=0x7f0803c0;
      public static final int tag_activity=0x7f0803c1;
      public static final int tag_ad=0x7f0803c2;
      public static final int tag_hot_bg=0x7f0803c3;
      public static final int tag_images_bg=0x7f0803c4;
      public static final int tag_live_bg=0x7f0803c5;
      public static final int tag_live_over_bg=0x7f0803c6;
      public static final int tag_subject_bg=0x7f0803c7;
      public static final int tag_video_bg=0x7f0803c8;
      public static final int tag_vr_bg=0x7f0803c9;
      public static final int test_custom_background=0x7f0803ca;
      public static final int timeline=0x7f0803cb;
      public static final int title_bg=0x7f0803cc;
      public static final int tm_genius_icon=0x7f0803cd;
      public static final int tooltip_frame_dark=0x7f0803ce;
      public static final int tooltip_frame_light=0x7f0803cf;
      public static final int topic_avator_img_bg=0x7f0803d0;
      public static final int topic_homepage_publish_back=0x7f0803d1;
      public static final int transparent=0x7f0803d2;
      public static final int un_attention=0x7f0803d3;
      public static final int upsdk_btn_emphasis_normal_layer=0x7f0803d4;
      public static final int upsdk_cancel_bg=0x7f0803d5;
      public static final int upsdk_cancel_normal=0x7f0803d6;
      public static final int upsdk_cancel_pressed_bg=0x7f0803d7;
      public static final int upsdk_third_download_bg=0x7f0803d8;
      public static final int upsdk_update_all_button=0x7f0803d9;
      public static final int user_center_red_point=0x7f0803da;
      public static final int user_center_white_point=0x7f0803db;
      public static final int user_message_comment_reply=0x7f0803dc;
      public static final int vertical_line_shadow=0x7f0803dd;
      public static final int video_detail_avatar_bg=0x7f0803de;
      public static final int video_detail_go_ad_btn_bg=0x7f0803df;
      public static final int video_detail_loading=0x7f0803e0;
      public static final int video_detail_topic_bg=0x7f0803e1;
      public static final int video_fragment_bg=0x7f0803e2;
      public static final int video_fragment_indicator_bg=0x7f0803e3;
      public static final int video_list_divider=0x7f0803e4;
      public static final int video_play_view_seek_bar=0x7f0803e5;
      public static final int video_player_layerlist=0x7f0803e6;
      public static final int video_progress=0x7f0803e7;
      public static final int video_recommended_time_bg=0x7f0803e8;
      public static final int vote_progress=0x7f0803e9;
      public static final int vr_lock_motion_btn=0x7f0803ea;
      public static final int vr_switch_stereo_btn=0x7f0803eb;
      public static final int vr_unlock_motion_btn=0x7f0803ec;
      public static final int waiting=0x7f0803ed;
      public static final int warn_fill=0x7f0803ee;
      public static final int weibosdk_common_shadow_top=0x7f0803ef;
      public static final int weibosdk_empty_failed=0x7f0803f0;
      public static final int white_dot=0x7f0803f1;
      public static final int wifi_confirm_btn_bg=0x7f0803f2;
      public static final int ww_bg=0x7f0803f3;
      public static final int ww_icon=0x7f0803f4;
      public static final int ww_order=0x7f0803f5;
      public static final int ww_track=0x7f0803f6;
      public static final int ww_voice_play=0x7f0803f7;
      public static final int youduihuakuang=0x7f0803f8;
      public static final int yw_1222_0335=0x7f0803f9;
      /**
       * The highest entry index in use is 0x03fa, which is 1018. The entry field is 16 bits wide, so
       * it can hold up to 0xffff before the type byte would be touched.
       */
      public static final int yw_1222_0335_mwua=0x7f0803fa;

      /**
       * Private constructor so the class can't be instantiated. It exists only as a holder for the
       * constants above.
       */
      private drawable() {}
    }
}
