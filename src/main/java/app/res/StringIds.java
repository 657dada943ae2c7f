/*
 * Gives each named string entry an int id through 1046 public static int fields and nothing else:
 * there are no methods, no instance fields and no logic beyond the field initialisers. Because the
 * class is abstract and every member is static, callers read a field through the class name, for
 * example StringIds.ok, which yields 2131886776. Fields are ordered by name, and the values rise
 * in that same order from 2131886080 to 2131887263, with no value repeated.
 */
package app.res;

// Int ids of the app's string resources.

public abstract class StringIds {
  /**
   * None of these fields is final, so none is a compile-time constant: the Java compiler does not
   * copy the number into code that reads it, and a field cannot serve as a case label in a switch.
   * Any code may assign a new value at runtime, and every later reader sees it, since each static
   * field exists once per loaded class. The abc_ fields hold 27 consecutive values, 2131886080
   * through 2131886106.
   */
  public static int abc_action_bar_home_description = 2131886080;

  public static int abc_action_bar_up_description = 2131886081;

  public static int abc_action_menu_overflow_description = 2131886082;

  public static int abc_action_mode_done = 2131886083;

  public static int abc_activity_chooser_view_see_all = 2131886084;

  public static int abc_activitychooserview_choose_application = 2131886085;

  public static int abc_capital_off = 2131886086;

  public static int abc_capital_on = 2131886087;

  public static int abc_menu_alt_shortcut_label = 2131886088;

  public static int abc_menu_ctrl_shortcut_label = 2131886089;

  public static int abc_menu_delete_shortcut_label = 2131886090;

  public static int abc_menu_enter_shortcut_label = 2131886091;

  public static int abc_menu_function_shortcut_label = 2131886092;

  public static int abc_menu_meta_shortcut_label = 2131886093;

  public static int abc_menu_shift_shortcut_label = 2131886094;

  public static int abc_menu_space_shortcut_label = 2131886095;

  public static int abc_menu_sym_shortcut_label = 2131886096;

  public static int abc_prepend_shortcut_label = 2131886097;

  public static int abc_search_hint = 2131886098;

  public static int abc_searchview_description_clear = 2131886099;

  public static int abc_searchview_description_query = 2131886100;

  public static int abc_searchview_description_search = 2131886101;

  public static int abc_searchview_description_submit = 2131886102;

  public static int abc_searchview_description_voice = 2131886103;

  public static int abc_shareactionprovider_share_with = 2131886104;

  public static int abc_shareactionprovider_share_with_application = 2131886105;

  public static int abc_toolbar_collapse_description = 2131886106;

  /**
   * The about_ fields continue the abc_ values without a break: 2131886106 is followed by
   * 2131886107, 2131886108 and 2131886109.
   */
  public static int about_dialog_button_close = 2131886107;

  public static int about_view_source_code = 2131886108;

  public static int about_view_source_code_title = 2131886109;

  /**
   * The accessibility_ fields form the next unbroken stretch of 49 values, 2131886110 through
   * 2131886158; the count checks out as 2131886158 minus 2131886110 plus one.
   */
  public static int accessibility_action_app_info = 2131886110;

  public static int accessibility_action_collapse = 2131886111;

  public static int accessibility_action_expand = 2131886112;

  public static int accessibility_action_grant_permission = 2131886113;

  public static int accessibility_action_hide_app = 2131886114;

  public static int accessibility_action_open_app = 2131886115;

  public static int accessibility_action_revoke_permission = 2131886116;

  public static int accessibility_action_toggle_selection = 2131886117;

  public static int accessibility_action_unhide_app = 2131886118;

  /**
   * Within the accessibility_ group the sub-prefixes action_, button_, icon_, permission_,
   * service_, status_ and swipe_ follow one another in name order, and
   * accessibility_button_activity_log takes 2131886119, the tenth value of the group.
   */
  public static int accessibility_button_activity_log = 2131886119;

  public static int accessibility_button_developer_options = 2131886120;

  public static int accessibility_button_export_files = 2131886121;

  public static int accessibility_button_notification_settings = 2131886122;

  public static int accessibility_button_pairing = 2131886123;

  public static int accessibility_button_restart = 2131886124;

  public static int accessibility_button_start = 2131886125;

  public static int accessibility_button_view_command = 2131886126;

  public static int accessibility_button_view_guide = 2131886127;

  public static int accessibility_button_view_intents = 2131886128;

  /**
   * The accessibility_icon_ fields span 2131886129 to 2131886149, 21 values, which makes them the
   * largest sub-group inside accessibility_.
   */
  public static int accessibility_icon_adb = 2131886129;

  public static int accessibility_icon_app_management = 2131886130;

  public static int accessibility_icon_automation = 2131886131;

  public static int accessibility_icon_close = 2131886132;

  public static int accessibility_icon_code = 2131886133;

  public static int accessibility_icon_drag_handle = 2131886134;

  public static int accessibility_icon_help = 2131886135;

  public static int accessibility_icon_info = 2131886136;

  public static int accessibility_icon_learn_more = 2131886137;

  public static int accessibility_icon_link = 2131886138;

  public static int accessibility_icon_open_in_new = 2131886139;

  public static int accessibility_icon_play = 2131886140;

  public static int accessibility_icon_remove = 2131886141;

  public static int accessibility_icon_restart = 2131886142;

  public static int accessibility_icon_root = 2131886143;

  public static int accessibility_icon_server_status = 2131886144;

  public static int accessibility_icon_settings = 2131886145;

  public static int accessibility_icon_start = 2131886146;

  public static int accessibility_icon_terminal = 2131886147;

  public static int accessibility_icon_warning = 2131886148;

  public static int accessibility_icon_wireless_adb = 2131886149;

  public static int accessibility_permission_denied = 2131886150;

  public static int accessibility_permission_granted = 2131886151;

  public static int accessibility_service_description = 2131886152;

  public static int accessibility_service_monitoring = 2131886153;

  public static int accessibility_status_error = 2131886154;

  public static int accessibility_status_running = 2131886155;

  public static int accessibility_status_stopped = 2131886156;

  public static int accessibility_swipe_left = 2131886157;

  public static int accessibility_swipe_right = 2131886158;

  /**
   * The action_ fields take 2131886159 through 2131886164; every value from 2131886080 up to here
   * is held by exactly one field.
   */
  public static int action_about = 2131886159;

  public static int action_clear_all = 2131886160;

  public static int action_continue = 2131886161;

  public static int action_open_github = 2131886162;

  public static int action_start = 2131886163;

  public static int action_stop = 2131886164;

  /**
   * No field in this class holds 2131886165, so the values step from 2131886164 on action_stop to
   * 2131886166 here. The adb_ fields then run unbroken to 2131886192, 27 fields in all.
   */
  public static int adb_error_generic = 2131886166;

  public static int adb_error_key_store = 2131886167;

  public static int adb_error_ssl_button_reset = 2131886168;

  public static int adb_error_ssl_message = 2131886169;

  public static int adb_error_ssl_title = 2131886170;

  public static int adb_error_stop_tcp = 2131886171;

  public static int adb_error_timeout = 2131886172;

  public static int adb_foreground_op_denied = 2131886173;

  public static int adb_native_unavailable = 2131886174;

  public static int adb_pair_required = 2131886175;

  /**
   * The adb_pairing fields, with and without further suffixes, fill 2131886176 through 2131886191,
   * 16 consecutive values.
   */
  public static int adb_pairing = 2131886176;

  public static int adb_pairing_requires_multi_window = 2131886177;

  public static int adb_pairing_requires_multi_window_reason = 2131886178;

  public static int adb_pairing_searching = 2131886179;

  public static int adb_pairing_status_failed = 2131886180;

  public static int adb_pairing_status_pairing = 2131886181;

  public static int adb_pairing_tutorial_content_enter_pairing_code = 2131886182;

  public static int adb_pairing_tutorial_content_finish = 2131886183;

  public static int adb_pairing_tutorial_content_miui = 2131886184;

  public static int adb_pairing_tutorial_content_miui_2 = 2131886185;

  public static int adb_pairing_tutorial_content_network = 2131886186;

  public static int adb_pairing_tutorial_content_network_limation_not_foreground = 2131886187;

  public static int adb_pairing_tutorial_content_notification = 2131886188;

  public static int adb_pairing_tutorial_content_notification_blocked = 2131886189;

  public static int adb_pairing_tutorial_content_steps = 2131886190;

  public static int adb_pairing_tutorial_title = 2131886191;

  public static int adb_stopping_tcp = 2131886192;

  /**
   * The two fields that follow adb_stopping_tcp take 2131886193 and 2131886194.
   */
  public static int aicore_plus_description = 2131886193;

  public static int aicore_plus_label = 2131886194;

  /**
   * The value 2131886195 is held by no field here, so app_management_ starts at 2131886196 and
   * runs without a gap for 42 fields up to 2131886237.
   */
  public static int app_management_action_hidden_apps = 2131886196;

  public static int app_management_action_sort = 2131886197;

  public static int app_management_badge_enhanced = 2131886198;

  public static int app_management_badge_format = 2131886199;

  public static int app_management_badge_upgrade = 2131886200;

  public static int app_management_bulk_grant = 2131886201;

  public static int app_management_bulk_hide = 2131886202;

  public static int app_management_bulk_revoke = 2131886203;

  public static int app_management_bulk_select_all = 2131886204;

  public static int app_management_context_app_info = 2131886205;

  public static int app_management_context_grant = 2131886206;

  public static int app_management_context_hide = 2131886207;

  public static int app_management_context_open_app = 2131886208;

  public static int app_management_context_revoke = 2131886209;

  public static int app_management_dialog_adb_is_limited_message = 2131886210;

  public static int app_management_dialog_adb_is_limited_title = 2131886211;

  public static int app_management_empty = 2131886212;

  public static int app_management_enhancements = 2131886213;

  public static int app_management_enhancements_desc = 2131886214;

  public static int app_management_filter_all = 2131886215;

  public static int app_management_filter_denied = 2131886216;

  public static int app_management_filter_granted = 2131886217;

  public static int app_management_filter_hidden = 2131886218;

  public static int app_management_hidden = 2131886219;

  public static int app_management_hint_search = 2131886220;

  /**
   * The app_management_item_ fields occupy the five values 2131886221 through 2131886225.
   */
  public static int app_management_item_context = 2131886221;

  public static int app_management_item_summary_partial_root = 2131886222;

  public static int app_management_item_summary_requires_plus = 2131886223;

  public static int app_management_item_summary_requires_root = 2131886224;

  public static int app_management_item_summary_shizuku_aware = 2131886225;

  public static int app_management_log_hide = 2131886226;

  public static int app_management_log_permission_toggle = 2131886227;

  public static int app_management_log_unhide = 2131886228;

  public static int app_management_no_launcher = 2131886229;

  public static int app_management_package_copied = 2131886230;

  public static int app_management_search_hint = 2131886231;

  public static int app_management_selected = 2131886232;

  /**
   * The three app_management_sort_ fields take 2131886233, 2131886234 and 2131886235, in the same
   * order as their suffixes sort.
   */
  public static int app_management_sort_a_to_z = 2131886233;

  public static int app_management_sort_last_installed = 2131886234;

  public static int app_management_sort_last_updated = 2131886235;

  public static int app_management_toggle_all = 2131886236;

  public static int app_management_undo = 2131886237;

  /**
   * app_name, appbar_scrolling_view_behavior and autofill hold 2131886238, 2131886239 and
   * 2131886240. Because '_' sorts before 'b', app_name comes ahead of
   * appbar_scrolling_view_behavior.
   */
  public static int app_name = 2131886238;

  public static int appbar_scrolling_view_behavior = 2131886239;

  public static int autofill = 2131886240;

  /**
   * Thirteen values, 2131886241 through 2131886253, belong to no field in this class, so
   * bottom_sheet_behavior jumps to 2131886254. The bottomsheet_ fields that follow continue from
   * 2131886255 to 2131886264, and since '_' sorts before 's', bottom_sheet_behavior precedes every
   * bottomsheet_ name.
   */
  public static int bottom_sheet_behavior = 2131886254;

  public static int bottomsheet_action_collapse = 2131886255;

  public static int bottomsheet_action_collapse_description = 2131886256;

  public static int bottomsheet_action_expand = 2131886257;

  public static int bottomsheet_action_expand_description = 2131886258;

  public static int bottomsheet_action_expand_halfway = 2131886259;

  public static int bottomsheet_action_half_expand_description = 2131886260;

  public static int bottomsheet_drag_handle_content_description = 2131886261;

  public static int bottomsheet_state_collapsed = 2131886262;

  public static int bottomsheet_state_expanded = 2131886263;

  public static int bottomsheet_state_half_expanded = 2131886264;

  /**
   * The bug_report_dialog_ fields take ten consecutive values, 2131886265 through 2131886274.
   */
  public static int bug_report_dialog_before_reporting = 2131886265;

  public static int bug_report_dialog_button_email = 2131886266;

  public static int bug_report_dialog_issues = 2131886267;

  public static int bug_report_dialog_link_issues = 2131886268;

  public static int bug_report_dialog_link_update = 2131886269;

  public static int bug_report_dialog_link_wiki = 2131886270;

  public static int bug_report_dialog_method = 2131886271;

  public static int bug_report_dialog_method_2 = 2131886272;

  public static int bug_report_dialog_update = 2131886273;

  public static int bug_report_dialog_wiki = 2131886274;

  /**
   * The call_notification_ fields take seven consecutive values, 2131886275 through 2131886281,
   * and cannot_connect_port follows at 2131886282.
   */
  public static int call_notification_answer_action = 2131886275;

  public static int call_notification_answer_video_action = 2131886276;

  public static int call_notification_decline_action = 2131886277;

  public static int call_notification_hang_up_action = 2131886278;

  public static int call_notification_incoming_text = 2131886279;

  public static int call_notification_ongoing_text = 2131886280;

  public static int call_notification_screening_text = 2131886281;

  public static int cannot_connect_port = 2131886282;

  /**
   * changelog_close holds 2131886283. No field holds 2131886284, so changelog_title is 2131886285.
   */
  public static int changelog_close = 2131886283;

  public static int changelog_title = 2131886285;

  /**
   * Another single unused value, 2131886286, sits before this field's 2131886287. From here the
   * values climb by one up to close_sheet at 2131886292.
   */
  public static int character_counter_content_description = 2131886287;

  public static int character_counter_overflowed_content_description = 2131886288;

  public static int character_counter_pattern = 2131886289;

  public static int clear_text_end_icon_content_description = 2131886290;

  public static int close_drawer = 2131886291;

  public static int close_sheet = 2131886292;

  /**
   * The widest break so far comes before this field: 18 values, 2131886293 through 2131886310,
   * belong to no field here, so crash_detected_dialog_ignore starts at 2131886311 and the three
   * crash_detected_ fields end at 2131886313.
   */
  public static int crash_detected_dialog_ignore = 2131886311;

  public static int crash_detected_dialog_message = 2131886312;

  public static int crash_detected_dialog_short_message = 2131886313;

  /**
   * dark_theme and its five suffixed forms take 2131886314 through 2131886319. The bare name sorts
   * first because it is a prefix of the others.
   */
  public static int dark_theme = 2131886314;

  public static int dark_theme_auto_battery = 2131886315;

  public static int dark_theme_auto_time = 2131886316;

  public static int dark_theme_follow_system = 2131886317;

  public static int dark_theme_off = 2131886318;

  public static int dark_theme_on = 2131886319;

  /**
   * default_error_message holds 2131886320. 2131886321 is unused, so default_popup_window_title is
   * 2131886322 and development_settings is 2131886323.
   */
  public static int default_error_message = 2131886320;

  public static int default_popup_window_title = 2131886322;

  public static int development_settings = 2131886323;

  /**
   * Five values, 2131886324 through 2131886328, belong to no field, so this group starts at
   * 2131886329 and fills ten consecutive values up to 2131886338.
   */
  public static int dhizuku_device_owner_desc = 2131886329;

  public static int dhizuku_device_owner_disabled = 2131886330;

  public static int dhizuku_device_owner_enabled = 2131886331;

  public static int dhizuku_device_owner_label = 2131886332;

  public static int dhizuku_setup_copied = 2131886333;

  public static int dhizuku_setup_copy = 2131886334;

  public static int dhizuku_setup_message = 2131886335;

  public static int dhizuku_setup_title = 2131886336;

  public static int dhizuku_status_active = 2131886337;

  public static int dhizuku_status_not_set = 2131886338;

  /**
   * The dialog_ fields fill two stretches: fifteen values from 2131886339 to 2131886353, then six
   * more from 2131886360 to 2131886365.
   */
  public static int dialog_adb_discovery = 2131886339;

  public static int dialog_adb_discovery_message = 2131886340;

  public static int dialog_adb_discovery_message_toggle_wireless_debugging = 2131886341;

  public static int dialog_adb_invalid_port = 2131886342;

  public static int dialog_adb_pairing_accessibility_enable = 2131886343;

  public static int dialog_adb_pairing_accessibility_navigate = 2131886344;

  public static int dialog_adb_pairing_accessibility_permission = 2131886345;

  public static int dialog_adb_pairing_discovery = 2131886346;

  public static int dialog_adb_pairing_message = 2131886347;

  public static int dialog_adb_pairing_paring_code = 2131886348;

  public static int dialog_adb_pairing_title = 2131886349;

  public static int dialog_adb_port = 2131886350;

  public static int dialog_cannot_open_browser_title = 2131886351;

  public static int dialog_legacy_not_support_message = 2131886352;

  public static int dialog_legacy_not_support_title = 2131886353;

  /**
   * Six unused values, 2131886354 through 2131886359, come before this field's 2131886360.
   */
  public static int dialog_requesting_legacy_button_open_shizuku = 2131886360;

  public static int dialog_requesting_legacy_message = 2131886361;

  public static int dialog_requesting_legacy_title = 2131886362;

  public static int dialog_stop_message = 2131886363;

  public static int dialog_usb_debugging_not_enabled = 2131886364;

  public static int dialog_wireless_adb_not_enabled = 2131886365;

  /**
   * doctor_ is one of the longer groups: 41 fields holding 2131886366 through 2131886406, with no
   * break inside.
   */
  public static int doctor_button_fix = 2131886366;

  public static int doctor_check_adb = 2131886367;

  public static int doctor_check_background = 2131886368;

  public static int doctor_check_battery = 2131886369;

  public static int doctor_check_permission = 2131886370;

  public static int doctor_check_phantom_process = 2131886371;

  public static int doctor_check_root = 2131886372;

  public static int doctor_check_samsung_autoblocker = 2131886373;

  public static int doctor_check_samsung_battery_protection = 2131886374;

  public static int doctor_check_secondary_user = 2131886375;

  public static int doctor_check_secure_settings = 2131886376;

  public static int doctor_check_server = 2131886377;

  public static int doctor_dialog_title = 2131886378;

  /**
   * The doctor_status_ fields take twelve consecutive values, 2131886379 through 2131886390.
   */
  public static int doctor_status_detected = 2131886379;

  public static int doctor_status_limited = 2131886380;

  public static int doctor_status_manual_check = 2131886381;

  public static int doctor_status_not_enabled = 2131886382;

  public static int doctor_status_ok = 2131886383;

  public static int doctor_status_optimized = 2131886384;

  public static int doctor_status_restricted = 2131886385;

  public static int doctor_status_restricted_bg = 2131886386;

  public static int doctor_status_review = 2131886387;

  public static int doctor_status_running = 2131886388;

  public static int doctor_status_stopped = 2131886389;

  public static int doctor_status_unlocked = 2131886390;

  public static int doctor_system_well_configured = 2131886391;

  /**
   * The doctor_tip_ fields take fourteen values, 2131886392 through 2131886405. doctor_tips_title
   * follows at 2131886406 because 'tip_' sorts before 'tips'.
   */
  public static int doctor_tip_adb = 2131886392;

  public static int doctor_tip_battery = 2131886393;

  public static int doctor_tip_oneui_connectivity = 2131886394;

  public static int doctor_tip_oppo_permission = 2131886395;

  public static int doctor_tip_phantom_process = 2131886396;

  public static int doctor_tip_s22_ultra = 2131886397;

  public static int doctor_tip_s22_ultra_exynos = 2131886398;

  public static int doctor_tip_s22_ultra_snapdragon = 2131886399;

  public static int doctor_tip_samsung_autoblocker = 2131886400;

  public static int doctor_tip_samsung_optimization = 2131886401;

  public static int doctor_tip_samsung_sleeping = 2131886402;

  public static int doctor_tip_secure_folder = 2131886403;

  public static int doctor_tip_tcl_background = 2131886404;

  public static int doctor_tip_xiaomi = 2131886405;

  public static int doctor_tips_title = 2131886406;

  /**
   * dropdown_menu holds 2131886407, and the 13 empty_state_ fields that follow take 2131886408
   * through 2131886420.
   */
  public static int dropdown_menu = 2131886407;

  /**
   * empty_state_action_ sorts before empty_state_description_ and empty_state_title_, so the
   * single action field takes the first value of the group, 2131886408.
   */
  public static int empty_state_action_restore_home_cards = 2131886408;

  public static int empty_state_description_activity_log_empty = 2131886409;

  public static int empty_state_description_hidden_apps = 2131886410;

  public static int empty_state_description_no_apps = 2131886411;

  public static int empty_state_description_no_home_cards = 2131886412;

  public static int empty_state_description_no_plus_features = 2131886413;

  public static int empty_state_description_no_results = 2131886414;

  /**
   * The six empty_state_title_ fields close the group with 2131886415 through 2131886420, matching
   * the six empty_state_description_ fields before them.
   */
  public static int empty_state_title_activity_log_empty = 2131886415;

  public static int empty_state_title_hidden_apps = 2131886416;

  public static int empty_state_title_no_apps = 2131886417;

  public static int empty_state_title_no_home_cards = 2131886418;

  public static int empty_state_title_no_plus_features = 2131886419;

  public static int empty_state_title_no_results = 2131886420;

  /**
   * enable, error_a11y_label and error_icon_content_description take 2131886421, 2131886422 and
   * 2131886423.
   */
  public static int enable = 2131886421;

  public static int error_a11y_label = 2131886422;

  public static int error_icon_content_description = 2131886423;

  /**
   * 2131886424 is unused, so exposed_dropdown_menu_content_description holds 2131886425. The two
   * fab_ fields follow at 2131886426 and 2131886427.
   */
  public static int exposed_dropdown_menu_content_description = 2131886425;

  public static int fab_transformation_scrim_behavior = 2131886426;

  public static int fab_transformation_sheet_behavior = 2131886427;

  /**
   * Fifteen unused values, 2131886428 through 2131886442, come before follow_system at 2131886443.
   */
  public static int follow_system = 2131886443;

  /**
   * Six more unused values, 2131886444 through 2131886449, separate follow_system from the
   * grant_dialog_ pair at 2131886450 and 2131886451.
   */
  public static int grant_dialog_button_allow_always = 2131886450;

  public static int grant_dialog_button_deny = 2131886451;

  /**
   * The help_ fields come in _detail and _title pairs, with _detail first because 'd' sorts before
   * 't'. help_general_plus_summary is the only field without a partner, which is why the count is
   * odd: 27 fields fill 2131886452 through 2131886478 unbroken.
   */
  public static int help_activity_manager_plus_detail = 2131886452;

  public static int help_activity_manager_plus_title = 2131886453;

  public static int help_ai_core_plus_detail = 2131886454;

  public static int help_ai_core_plus_title = 2131886455;

  public static int help_avf_manager_detail = 2131886456;

  public static int help_avf_manager_title = 2131886457;

  public static int help_continuity_bridge_detail = 2131886458;

  public static int help_continuity_bridge_title = 2131886459;

  public static int help_dhizuku_detail = 2131886460;

  public static int help_dhizuku_title = 2131886461;

  public static int help_general_plus_summary = 2131886462;

  public static int help_network_governor_plus_detail = 2131886463;

  public static int help_network_governor_plus_title = 2131886464;

  public static int help_overlay_manager_plus_detail = 2131886465;

  public static int help_overlay_manager_plus_title = 2131886466;

  public static int help_root_auto_grant_detail = 2131886467;

  public static int help_root_auto_grant_title = 2131886468;

  public static int help_root_busybox_detail = 2131886469;

  public static int help_root_busybox_title = 2131886470;

  public static int help_root_file_interceptor_detail = 2131886471;

  public static int help_root_file_interceptor_title = 2131886472;

  public static int help_root_magisk_detail = 2131886473;

  public static int help_root_magisk_title = 2131886474;

  public static int help_shell_interceptor_detail = 2131886475;

  public static int help_shell_interceptor_title = 2131886476;

  public static int help_storage_proxy_detail = 2131886477;

  public static int help_storage_proxy_title = 2131886478;

  /**
   * 2131886479 is unused, so the last help_ pair takes 2131886480 and 2131886481, and
   * hide_bottom_view_on_scroll_behavior follows at 2131886482.
   */
  public static int help_window_manager_plus_detail = 2131886480;

  public static int help_window_manager_plus_title = 2131886481;

  public static int hide_bottom_view_on_scroll_behavior = 2131886482;

  /**
   * The home_ fields are split by one unused value: 27 fields take 2131886483 through 2131886509,
   * then, after 2131886510, 29 more take 2131886511 through 2131886539.
   */
  public static int home_adb_button_view_command = 2131886483;

  public static int home_adb_button_view_help = 2131886484;

  public static int home_adb_description = 2131886485;

  public static int home_adb_dialog_view_command_button_send = 2131886486;

  public static int home_adb_dialog_view_command_copy_button = 2131886487;

  public static int home_adb_dialog_view_command_message = 2131886488;

  public static int home_adb_is_limited_description = 2131886489;

  public static int home_adb_is_limited_title = 2131886490;

  public static int home_adb_title = 2131886491;

  public static int home_app_management_empty = 2131886492;

  public static int home_app_management_title = 2131886493;

  public static int home_app_management_view_authorized_apps = 2131886494;

  /**
   * The home_automation_ fields take fifteen values, 2131886495 through 2131886509, and end the
   * first stretch of home_ fields.
   */
  public static int home_automation_bottom_sheet_intents = 2131886495;

  public static int home_automation_bottom_sheet_label_action = 2131886496;

  public static int home_automation_bottom_sheet_label_extras = 2131886497;

  public static int home_automation_bottom_sheet_label_package = 2131886498;

  public static int home_automation_bottom_sheet_label_target = 2131886499;

  public static int home_automation_button_view_intents = 2131886500;

  public static int home_automation_description = 2131886501;

  public static int home_automation_description_device_restriction = 2131886502;

  public static int home_automation_dialog_label_action = 2131886503;

  public static int home_automation_dialog_label_class = 2131886504;

  public static int home_automation_dialog_label_package = 2131886505;

  public static int home_automation_dialog_label_target = 2131886506;

  public static int home_automation_regenerate_token = 2131886507;

  public static int home_automation_regenerate_token_message = 2131886508;

  public static int home_automation_title = 2131886509;

  /**
   * No field holds 2131886510, so home_companion_description resumes the home_ fields at
   * 2131886511.
   */
  public static int home_companion_description = 2131886511;

  public static int home_companion_install = 2131886512;

  public static int home_companion_not_installed = 2131886513;

  public static int home_companion_open = 2131886514;

  public static int home_companion_title = 2131886515;

  public static int home_edit_mode_hint = 2131886516;

  public static int home_learn_more_description = 2131886517;

  public static int home_learn_more_title = 2131886518;

  public static int home_root_button_restart = 2131886519;

  public static int home_root_button_start = 2131886520;

  public static int home_root_description = 2131886521;

  public static int home_root_title = 2131886522;

  public static int home_service_doctor_summary = 2131886523;

  public static int home_service_doctor_title = 2131886524;

  /**
   * The home_status_service_ fields take nine consecutive values, 2131886525 through 2131886533.
   */
  public static int home_status_service_is_running = 2131886525;

  public static int home_status_service_not_running = 2131886526;

  public static int home_status_service_not_running_summary = 2131886527;

  public static int home_status_service_running_tile_sublabel = 2131886528;

  public static int home_status_service_stopped_tile_sublabel = 2131886529;

  public static int home_status_service_user_adb = 2131886530;

  public static int home_status_service_user_root = 2131886531;

  public static int home_status_service_version = 2131886532;

  public static int home_status_service_version_update = 2131886533;

  public static int home_terminal_description = 2131886534;

  public static int home_terminal_title = 2131886535;

  public static int home_wireless_adb_description = 2131886536;

  public static int home_wireless_adb_description_pre_11 = 2131886537;

  public static int home_wireless_adb_title = 2131886538;

  public static int home_wireless_adb_view_guide_button = 2131886539;

  /**
   * icon_content_description, in_progress, indeterminate and item_view_role_description take
   * 2131886540 through 2131886543, right after the home_ fields with no break.
   */
  public static int icon_content_description = 2131886540;

  public static int in_progress = 2131886541;

  public static int indeterminate = 2131886542;

  public static int item_view_role_description = 2131886543;

  /**
   * The m3_ fields take nineteen consecutive values, 2131886544 through 2131886562. Because '_'
   * sorts before 'c', every m3_ name comes before every m3c_ name.
   */
  public static int m3_exceed_max_badge_text_suffix = 2131886544;

  public static int m3_loading_indicator_content_description = 2131886545;

  public static int m3_overflow_linear_layout_button_content_description = 2131886546;

  public static int m3_overflow_linear_layout_button_tooltip_text = 2131886547;

  public static int m3_ref_typeface_brand_medium = 2131886548;

  public static int m3_ref_typeface_brand_regular = 2131886549;

  public static int m3_ref_typeface_plain_medium = 2131886550;

  public static int m3_ref_typeface_plain_regular = 2131886551;

  /**
   * The eleven m3_sys_motion_easing_ fields fill 2131886552 through 2131886562, the end of the m3_
   * group.
   */
  public static int m3_sys_motion_easing_emphasized = 2131886552;

  public static int m3_sys_motion_easing_emphasized_accelerate = 2131886553;

  public static int m3_sys_motion_easing_emphasized_decelerate = 2131886554;

  public static int m3_sys_motion_easing_emphasized_path_data = 2131886555;

  public static int m3_sys_motion_easing_legacy = 2131886556;

  public static int m3_sys_motion_easing_legacy_accelerate = 2131886557;

  public static int m3_sys_motion_easing_legacy_decelerate = 2131886558;

  public static int m3_sys_motion_easing_linear = 2131886559;

  public static int m3_sys_motion_easing_standard = 2131886560;

  public static int m3_sys_motion_easing_standard_accelerate = 2131886561;

  public static int m3_sys_motion_easing_standard_decelerate = 2131886562;

  /**
   * The m3c_ fields form one unbroken group of 56 values, 2131886563 through 2131886618, as many
   * fields as home_ holds across its two stretches.
   */
  public static int m3c_bottom_sheet_collapse_description = 2131886563;

  public static int m3c_bottom_sheet_dismiss_description = 2131886564;

  public static int m3c_bottom_sheet_drag_handle_description = 2131886565;

  public static int m3c_bottom_sheet_expand_description = 2131886566;

  public static int m3c_bottom_sheet_pane_title = 2131886567;

  public static int m3c_date_input_headline = 2131886568;

  public static int m3c_date_input_headline_description = 2131886569;

  public static int m3c_date_input_invalid_for_pattern = 2131886570;

  public static int m3c_date_input_invalid_not_allowed = 2131886571;

  public static int m3c_date_input_invalid_year_range = 2131886572;

  public static int m3c_date_input_label = 2131886573;

  public static int m3c_date_input_no_input_description = 2131886574;

  public static int m3c_date_input_title = 2131886575;

  /**
   * The m3c_date_picker_ fields take fifteen values, 2131886576 through 2131886590.
   */
  public static int m3c_date_picker_headline = 2131886576;

  public static int m3c_date_picker_headline_description = 2131886577;

  public static int m3c_date_picker_navigate_to_year_description = 2131886578;

  public static int m3c_date_picker_no_selection_description = 2131886579;

  public static int m3c_date_picker_scroll_to_earlier_years = 2131886580;

  public static int m3c_date_picker_scroll_to_later_years = 2131886581;

  public static int m3c_date_picker_switch_to_calendar_mode = 2131886582;

  public static int m3c_date_picker_switch_to_day_selection = 2131886583;

  public static int m3c_date_picker_switch_to_input_mode = 2131886584;

  public static int m3c_date_picker_switch_to_next_month = 2131886585;

  public static int m3c_date_picker_switch_to_previous_month = 2131886586;

  public static int m3c_date_picker_switch_to_year_selection = 2131886587;

  public static int m3c_date_picker_title = 2131886588;

  public static int m3c_date_picker_today_description = 2131886589;

  public static int m3c_date_picker_year_picker_pane_title = 2131886590;

  public static int m3c_date_range_input_invalid_range_input = 2131886591;

  public static int m3c_date_range_input_title = 2131886592;

  public static int m3c_date_range_picker_day_in_range = 2131886593;

  public static int m3c_date_range_picker_end_headline = 2131886594;

  public static int m3c_date_range_picker_scroll_to_next_month = 2131886595;

  public static int m3c_date_range_picker_scroll_to_previous_month = 2131886596;

  public static int m3c_date_range_picker_start_headline = 2131886597;

  public static int m3c_date_range_picker_title = 2131886598;

  public static int m3c_dialog = 2131886599;

  public static int m3c_dropdown_menu_collapsed = 2131886600;

  public static int m3c_dropdown_menu_expanded = 2131886601;

  public static int m3c_search_bar_search = 2131886602;

  public static int m3c_snackbar_dismiss = 2131886603;

  public static int m3c_suggestions_available = 2131886604;

  /**
   * The m3c_time_picker_ fields take twelve values, 2131886605 through 2131886616, before the two
   * m3c_tooltip_ fields at 2131886617 and 2131886618.
   */
  public static int m3c_time_picker_am = 2131886605;

  public static int m3c_time_picker_hour = 2131886606;

  public static int m3c_time_picker_hour_24h_suffix = 2131886607;

  public static int m3c_time_picker_hour_selection = 2131886608;

  public static int m3c_time_picker_hour_suffix = 2131886609;

  public static int m3c_time_picker_hour_text_field = 2131886610;

  public static int m3c_time_picker_minute = 2131886611;

  public static int m3c_time_picker_minute_selection = 2131886612;

  public static int m3c_time_picker_minute_suffix = 2131886613;

  public static int m3c_time_picker_minute_text_field = 2131886614;

  public static int m3c_time_picker_period_toggle_description = 2131886615;

  public static int m3c_time_picker_pm = 2131886616;

  public static int m3c_tooltip_long_press_label = 2131886617;

  public static int m3c_tooltip_pane_description = 2131886618;

  /**
   * 2131886619 is unused, so manual_report_ starts at 2131886620 and fills fifteen values up to
   * 2131886634.
   */
  public static int manual_report_button_generate = 2131886620;

  public static int manual_report_button_github = 2131886621;

  public static int manual_report_clear_dialog_clear = 2131886622;

  public static int manual_report_clear_dialog_keep = 2131886623;

  public static int manual_report_clear_dialog_message = 2131886624;

  public static int manual_report_clear_dialog_title = 2131886625;

  public static int manual_report_clipboard_label = 2131886626;

  public static int manual_report_copied_dialog_message = 2131886627;

  public static int manual_report_copied_dialog_share = 2131886628;

  public static int manual_report_copied_dialog_title = 2131886629;

  public static int manual_report_last_crash_summary = 2131886630;

  public static int manual_report_last_crash_title = 2131886631;

  public static int manual_report_summary = 2131886632;

  public static int manual_report_title = 2131886633;

  public static int manual_report_toast_copied = 2131886634;

  /**
   * The material_ fields take 27 consecutive values, 2131886635 through 2131886661, and
   * material_timepicker_ alone fills the last twelve, 2131886650 through 2131886661.
   */
  public static int material_clock_display_divider = 2131886635;

  public static int material_clock_toggle_content_description = 2131886636;

  public static int material_hour_24h_suffix = 2131886637;

  public static int material_hour_selection = 2131886638;

  public static int material_hour_suffix = 2131886639;

  public static int material_minute_selection = 2131886640;

  public static int material_minute_suffix = 2131886641;

  public static int material_motion_easing_accelerated = 2131886642;

  public static int material_motion_easing_decelerated = 2131886643;

  public static int material_motion_easing_emphasized = 2131886644;

  public static int material_motion_easing_linear = 2131886645;

  public static int material_motion_easing_standard = 2131886646;

  public static int material_slider_range_end = 2131886647;

  public static int material_slider_range_start = 2131886648;

  public static int material_slider_value = 2131886649;

  public static int material_timepicker_am = 2131886650;

  public static int material_timepicker_clock_mode_description = 2131886651;

  public static int material_timepicker_clock_mode_tooltip = 2131886652;

  public static int material_timepicker_hour = 2131886653;

  public static int material_timepicker_hour_error = 2131886654;

  public static int material_timepicker_hour_error_24h = 2131886655;

  public static int material_timepicker_minute = 2131886656;

  public static int material_timepicker_minute_error = 2131886657;

  public static int material_timepicker_pm = 2131886658;

  public static int material_timepicker_select_time = 2131886659;

  public static int material_timepicker_text_input_mode_description = 2131886660;

  public static int material_timepicker_text_input_mode_tooltip = 2131886661;

  /**
   * The migration_ fields take eleven values, 2131886662 through 2131886672.
   */
  public static int migration_dialog_message = 2131886662;

  public static int migration_dialog_message_root = 2131886663;

  public static int migration_dialog_title = 2131886664;

  public static int migration_dismiss = 2131886665;

  public static int migration_failure_message = 2131886666;

  public static int migration_failure_title = 2131886667;

  public static int migration_migrate_settings = 2131886668;

  public static int migration_no_root_message = 2131886669;

  public static int migration_success_message = 2131886670;

  public static int migration_success_title = 2131886671;

  public static int migration_uninstall_old = 2131886672;

  /**
   * The mtrl_ fields form an unbroken block of 72 values, 2131886673 through 2131886744, and the
   * nav_rail_ fields continue it at 2131886745.
   */
  public static int mtrl_badge_numberless_content_description = 2131886673;

  public static int mtrl_button_collapsed_content_description = 2131886674;

  public static int mtrl_button_expanded_content_description = 2131886675;

  public static int mtrl_button_overflow_icon_content_description = 2131886676;

  public static int mtrl_button_snackbar_close_content_description = 2131886677;

  public static int mtrl_checkbox_button_icon_path_checked = 2131886678;

  public static int mtrl_checkbox_button_icon_path_group_name = 2131886679;

  public static int mtrl_checkbox_button_icon_path_indeterminate = 2131886680;

  public static int mtrl_checkbox_button_icon_path_name = 2131886681;

  public static int mtrl_checkbox_button_path_checked = 2131886682;

  public static int mtrl_checkbox_button_path_group_name = 2131886683;

  public static int mtrl_checkbox_button_path_name = 2131886684;

  public static int mtrl_checkbox_button_path_unchecked = 2131886685;

  public static int mtrl_checkbox_state_description_checked = 2131886686;

  public static int mtrl_checkbox_state_description_indeterminate = 2131886687;

  public static int mtrl_checkbox_state_description_unchecked = 2131886688;

  public static int mtrl_chip_close_icon_content_description = 2131886689;

  public static int mtrl_exceed_max_badge_number_content_description = 2131886690;

  public static int mtrl_exceed_max_badge_number_suffix = 2131886691;

  /**
   * The mtrl_picker_ fields alone account for 43 of the mtrl_ values, 2131886692 through
   * 2131886734.
   */
  public static int mtrl_picker_a11y_next_month = 2131886692;

  public static int mtrl_picker_a11y_prev_month = 2131886693;

  public static int mtrl_picker_announce_current_range_selection = 2131886694;

  public static int mtrl_picker_announce_current_selection = 2131886695;

  public static int mtrl_picker_announce_current_selection_none = 2131886696;

  public static int mtrl_picker_cancel = 2131886697;

  public static int mtrl_picker_confirm = 2131886698;

  public static int mtrl_picker_date_header_selected = 2131886699;

  public static int mtrl_picker_date_header_title = 2131886700;

  public static int mtrl_picker_date_header_unselected = 2131886701;

  public static int mtrl_picker_day_of_week_column_header = 2131886702;

  public static int mtrl_picker_end_date_description = 2131886703;

  public static int mtrl_picker_invalid_format = 2131886704;

  public static int mtrl_picker_invalid_format_example = 2131886705;

  public static int mtrl_picker_invalid_format_use = 2131886706;

  public static int mtrl_picker_invalid_range = 2131886707;

  public static int mtrl_picker_navigate_to_current_year_description = 2131886708;

  public static int mtrl_picker_navigate_to_year_description = 2131886709;

  public static int mtrl_picker_next_month_tooltip = 2131886710;

  public static int mtrl_picker_out_of_range = 2131886711;

  public static int mtrl_picker_pane_title_calendar_view = 2131886712;

  public static int mtrl_picker_pane_title_year_view = 2131886713;

  public static int mtrl_picker_prev_month_tooltip = 2131886714;

  public static int mtrl_picker_range_header_only_end_selected = 2131886715;

  public static int mtrl_picker_range_header_only_start_selected = 2131886716;

  public static int mtrl_picker_range_header_selected = 2131886717;

  public static int mtrl_picker_range_header_title = 2131886718;

  public static int mtrl_picker_range_header_unselected = 2131886719;

  public static int mtrl_picker_save = 2131886720;

  public static int mtrl_picker_start_date_description = 2131886721;

  public static int mtrl_picker_text_input_date_hint = 2131886722;

  public static int mtrl_picker_text_input_date_range_end_hint = 2131886723;

  public static int mtrl_picker_text_input_date_range_start_hint = 2131886724;

  public static int mtrl_picker_text_input_day_abbr = 2131886725;

  public static int mtrl_picker_text_input_month_abbr = 2131886726;

  public static int mtrl_picker_text_input_year_abbr = 2131886727;

  public static int mtrl_picker_today_description = 2131886728;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 2131886729;

  public static int mtrl_picker_toggle_to_calendar_input_mode_tooltip = 2131886730;

  public static int mtrl_picker_toggle_to_day_selection = 2131886731;

  public static int mtrl_picker_toggle_to_text_input_mode = 2131886732;

  public static int mtrl_picker_toggle_to_text_input_mode_tooltip = 2131886733;

  public static int mtrl_picker_toggle_to_year_selection = 2131886734;

  /**
   * The mtrl_switch_ fields take eight values, 2131886735 through 2131886742, and the two
   * mtrl_timepicker_ fields close the group at 2131886743 and 2131886744.
   */
  public static int mtrl_switch_thumb_group_name = 2131886735;

  public static int mtrl_switch_thumb_path_checked = 2131886736;

  public static int mtrl_switch_thumb_path_morphing = 2131886737;

  public static int mtrl_switch_thumb_path_name = 2131886738;

  public static int mtrl_switch_thumb_path_pressed = 2131886739;

  public static int mtrl_switch_thumb_path_unchecked = 2131886740;

  public static int mtrl_switch_track_decoration_path = 2131886741;

  public static int mtrl_switch_track_path = 2131886742;

  public static int mtrl_timepicker_cancel = 2131886743;

  public static int mtrl_timepicker_confirm = 2131886744;

  /**
   * The nav_rail_ names sort before navigation_menu because '_' sorts before 'i', so the two
   * nav_rail_ fields take 2131886745 and 2131886746 and navigation_menu takes 2131886747.
   */
  public static int nav_rail_collapsed_a11y_label = 2131886745;

  public static int nav_rail_expanded_a11y_label = 2131886746;

  public static int navigation_menu = 2131886747;

  public static int no_file_picker = 2131886748;

  public static int not_selected = 2131886749;

  /**
   * 2131886750 is unused, so the notification_ fields start at 2131886751. They also skip
   * 2131886764, 2131886766, 2131886768, 2131886773 and 2131886774, giving 20 fields over a span of
   * 25 values that ends at 2131886775.
   */
  public static int notification_adb_pairing_failed_title = 2131886751;

  public static int notification_adb_pairing_input_paring_code = 2131886752;

  public static int notification_adb_pairing_retry = 2131886753;

  public static int notification_adb_pairing_searching_for_service_title = 2131886754;

  public static int notification_adb_pairing_service_found_title = 2131886755;

  public static int notification_adb_pairing_stop_searching = 2131886756;

  public static int notification_adb_pairing_succeed_text = 2131886757;

  public static int notification_adb_pairing_succeed_title = 2131886758;

  public static int notification_adb_pairing_working_title = 2131886759;

  public static int notification_auth_invalid_message = 2131886760;

  public static int notification_auth_invalid_title = 2131886761;

  public static int notification_auth_missing_message = 2131886762;

  public static int notification_auth_missing_title = 2131886763;

  /**
   * The notification_channel_ pair sits on either side of an unused value: its fields hold
   * 2131886765 and 2131886767, while 2131886764 and 2131886766 are held by no field.
   */
  public static int notification_channel_adb_pairing = 2131886765;

  public static int notification_channel_service_status = 2131886767;

  /**
   * 2131886768 is unused, and the notification_service_ fields take 2131886769 through 2131886771.
   */
  public static int notification_service_start_failed = 2131886769;

  public static int notification_service_start_no_root = 2131886770;

  public static int notification_service_starting = 2131886771;

  public static int notification_settings = 2131886772;

  /**
   * Two values, 2131886773 and 2131886774, are skipped before this field's 2131886775.
   */
  public static int notification_working = 2131886775;

  /**
   * ok holds 2131886776, and the eighteen onboarding_ fields follow at 2131886777 through
   * 2131886794.
   */
  public static int ok = 2131886776;

  public static int onboarding_gestures_desc = 2131886777;

  public static int onboarding_gestures_title = 2131886778;

  public static int onboarding_get_started = 2131886779;

  public static int onboarding_longpress_desc = 2131886780;

  public static int onboarding_longpress_title = 2131886781;

  public static int onboarding_next = 2131886782;

  public static int onboarding_setup_adb_desc = 2131886783;

  public static int onboarding_setup_desc = 2131886784;

  public static int onboarding_setup_later = 2131886785;

  public static int onboarding_setup_root_desc = 2131886786;

  public static int onboarding_setup_running = 2131886787;

  public static int onboarding_setup_title = 2131886788;

  public static int onboarding_setup_wadb_desc = 2131886789;

  public static int onboarding_skip = 2131886790;

  public static int onboarding_swipe_desc = 2131886791;

  public static int onboarding_swipe_title = 2131886792;

  public static int onboarding_welcome_desc = 2131886793;

  public static int onboarding_welcome_title = 2131886794;

  public static int paring_code_is_wrong = 2131886795;

  public static int password_toggle_content_description = 2131886796;

  /**
   * The four path_password_ fields take 2131886797 through 2131886800, and the five permission_
   * fields take 2131886801 through 2131886805.
   */
  public static int path_password_eye = 2131886797;

  public static int path_password_eye_mask_strike_through = 2131886798;

  public static int path_password_eye_mask_visible = 2131886799;

  public static int path_password_strike_through = 2131886800;

  public static int permission_description = 2131886801;

  public static int permission_group_description = 2131886802;

  public static int permission_group_label = 2131886803;

  public static int permission_label = 2131886804;

  public static int permission_warning_template = 2131886805;

  /**
   * 2131886806 is unused, so range_end is 2131886807. range_start, remote_db_sync_channel_name and
   * rish_description follow at 2131886808, 2131886809 and 2131886810.
   */
  public static int range_end = 2131886807;

  public static int range_start = 2131886808;

  public static int remote_db_sync_channel_name = 2131886809;

  public static int rish_description = 2131886810;

  /**
   * The root_hub_ fields fill sixteen values, 2131886811 through 2131886826.
   */
  public static int root_hub_device_identity_none = 2131886811;

  public static int root_hub_device_identity_real = 2131886812;

  public static int root_hub_device_identity_spoofed = 2131886813;

  public static int root_hub_device_identity_title = 2131886814;

  public static int root_hub_global_config_desc = 2131886815;

  public static int root_hub_global_config_title = 2131886816;

  public static int root_hub_magic_setup_all_no_apps = 2131886817;

  public static int root_hub_magic_setup_all_summary = 2131886818;

  public static int root_hub_magic_setup_fail = 2131886819;

  public static int root_hub_magic_setup_success = 2131886820;

  public static int root_hub_no_export = 2131886821;

  public static int root_hub_path_copied = 2131886822;

  public static int root_hub_setup_all = 2131886823;

  public static int root_hub_setup_all_success = 2131886824;

  public static int root_hub_shizuku_aware_note = 2131886825;

  public static int root_hub_title = 2131886826;

  /**
   * The widest break in the class comes before this field: nineteen values, 2131886827 through
   * 2131886845, belong to no field here, so search_menu_title starts at 2131886846.
   */
  public static int search_menu_title = 2131886846;

  public static int searchbar_scrolling_view_behavior = 2131886847;

  public static int searchview_clear_text_content_description = 2131886848;

  public static int searchview_navigation_content_description = 2131886849;

  /**
   * selected holds 2131886850, and the next four fields take 2131886851 through 2131886854.
   */
  public static int selected = 2131886850;

  public static int sentry_offline_notice_button = 2131886851;

  public static int sentry_offline_notice_learn_more = 2131886852;

  public static int sentry_offline_notice_summary = 2131886853;

  public static int sentry_offline_notice_title = 2131886854;

  /**
   * Four unused values, 2131886855 through 2131886858, come before the three service_doctor_
   * fields at 2131886859 through 2131886861.
   */
  public static int service_doctor_fix_failed = 2131886859;

  public static int service_doctor_fix_phantom_attempted = 2131886860;

  public static int service_doctor_fix_requires_service = 2131886861;

  /**
   * settings_ is by far the largest prefix group, with 222 fields over 2131886862 through
   * 2131887087. Two pairs of values inside it belong to no field, 2131886917 with 2131886918 and
   * 2131886961 with 2131886962, so the group splits into stretches of 55, 42 and 125 fields.
   */
  public static int settings_about = 2131886862;

  public static int settings_action_app_info = 2131886863;

  public static int settings_action_hide_from_list = 2131886864;

  public static int settings_action_none = 2131886865;

  public static int settings_action_open_app = 2131886866;

  public static int settings_action_toggle_permission = 2131886867;

  public static int settings_activity_log = 2131886868;

  public static int settings_activity_log_clear = 2131886869;

  public static int settings_activity_log_empty = 2131886870;

  public static int settings_activity_manager_plus = 2131886871;

  public static int settings_activity_manager_plus_summary = 2131886872;

  public static int settings_adb_category = 2131886873;

  public static int settings_adb_proxy = 2131886874;

  public static int settings_adb_proxy_summary = 2131886875;

  public static int settings_advanced = 2131886876;

  public static int settings_ai_core_plus = 2131886877;

  public static int settings_ai_core_plus_experimental = 2131886878;

  public static int settings_ai_core_plus_summary = 2131886879;

  public static int settings_animation_intensity = 2131886880;

  public static int settings_animation_intensity_summary = 2131886881;

  public static int settings_app_management = 2131886882;

  public static int settings_auto_disable_usb_debugging = 2131886883;

  public static int settings_auto_disable_usb_debugging_summary = 2131886884;

  public static int settings_auto_install_summary = 2131886885;

  public static int settings_auto_install_title = 2131886886;

  public static int settings_auto_update_summary = 2131886887;

  public static int settings_auto_update_title = 2131886888;

  public static int settings_avf_manager = 2131886889;

  public static int settings_avf_manager_experimental = 2131886890;

  public static int settings_avf_manager_summary = 2131886891;

  public static int settings_backup_category = 2131886892;

  public static int settings_behavior = 2131886893;

  public static int settings_binder_firewall = 2131886894;

  public static int settings_binder_firewall_summary = 2131886895;

  public static int settings_binder_logging = 2131886896;

  public static int settings_binder_logging_summary = 2131886897;

  public static int settings_black_night_theme = 2131886898;

  public static int settings_black_night_theme_summary = 2131886899;

  /**
   * The settings_category_ fields take fifteen consecutive values, 2131886900 through 2131886914.
   */
  public static int settings_category_activity_log = 2131886900;

  public static int settings_category_advanced = 2131886901;

  public static int settings_category_appearance = 2131886902;

  public static int settings_category_automatic = 2131886903;

  public static int settings_category_companion = 2131886904;

  public static int settings_category_dark_mode = 2131886905;

  public static int settings_category_database = 2131886906;

  public static int settings_category_general = 2131886907;

  public static int settings_category_home_cards = 2131886908;

  public static int settings_category_language = 2131886909;

  public static int settings_category_long_press = 2131886910;

  public static int settings_category_material_you = 2131886911;

  public static int settings_category_network = 2131886912;

  public static int settings_category_root_integration = 2131886913;

  public static int settings_category_swipe = 2131886914;

  public static int settings_check_for_update_summary = 2131886915;

  public static int settings_check_for_update_title = 2131886916;

  /**
   * This is the first break inside settings_: 2131886917 and 2131886918 are unused, so
   * settings_companion_fallback holds 2131886919.
   */
  public static int settings_companion_fallback = 2131886919;

  public static int settings_companion_fallback_summary = 2131886920;

  public static int settings_companion_mode = 2131886921;

  public static int settings_companion_mode_summary = 2131886922;

  public static int settings_continuity_bridge = 2131886923;

  public static int settings_continuity_bridge_summary = 2131886924;

  public static int settings_current_version_title = 2131886925;

  public static int settings_developer_category_experimental = 2131886926;

  public static int settings_developer_category_virtualization = 2131886927;

  public static int settings_developer_options = 2131886928;

  public static int settings_developer_options_click_more = 2131886929;

  public static int settings_developer_options_revealed = 2131886930;

  public static int settings_developer_options_summary = 2131886931;

  public static int settings_dhizuku_mode = 2131886932;

  public static int settings_dhizuku_mode_summary = 2131886933;

  public static int settings_diagnostics_category = 2131886934;

  public static int settings_enable_activity_log = 2131886935;

  public static int settings_enable_activity_log_summary = 2131886936;

  public static int settings_enhanced_api = 2131886937;

  public static int settings_enhanced_api_summary = 2131886938;

  public static int settings_experimental_root = 2131886939;

  public static int settings_experimental_root_experimental = 2131886940;

  public static int settings_experimental_root_summary = 2131886941;

  public static int settings_experimental_warning_message = 2131886942;

  public static int settings_experimental_warning_title = 2131886943;

  public static int settings_export_failed = 2131886944;

  public static int settings_export_success = 2131886945;

  public static int settings_export_summary = 2131886946;

  public static int settings_export_title = 2131886947;

  public static int settings_expressive_animations = 2131886948;

  public static int settings_expressive_animations_summary = 2131886949;

  public static int settings_expressive_shapes = 2131886950;

  public static int settings_expressive_shapes_summary = 2131886951;

  public static int settings_expressive_title = 2131886952;

  public static int settings_fake_su = 2131886953;

  public static int settings_fake_su_summary = 2131886954;

  public static int settings_force_start_wadb = 2131886955;

  public static int settings_force_start_wadb_summary = 2131886956;

  public static int settings_help = 2131886957;

  public static int settings_hide_disabled_plus_features = 2131886958;

  public static int settings_hide_disabled_plus_features_summary = 2131886959;

  public static int settings_home_visibility = 2131886960;

  /**
   * This is the second break inside settings_: 2131886961 and 2131886962 are unused, so
   * settings_icon_style holds 2131886963. From here to settings_window_manager_plus_summary at
   * 2131887087 the values rise by one at each field, 125 fields in all.
   */
  public static int settings_icon_style = 2131886963;

  public static int settings_icon_style_summary = 2131886964;

  public static int settings_import_failed = 2131886965;

  public static int settings_import_success = 2131886966;

  public static int settings_import_summary = 2131886967;

  public static int settings_import_title = 2131886968;

  public static int settings_language = 2131886969;

  public static int settings_last_check_title = 2131886970;

  public static int settings_legacy_pairing = 2131886971;

  public static int settings_legacy_pairing_summary = 2131886972;

  public static int settings_live_activity = 2131886973;

  public static int settings_live_activity_summary = 2131886974;

  /**
   * The settings_lp_ fields take five values, 2131886975 through 2131886979.
   */
  public static int settings_lp_app_info = 2131886975;

  public static int settings_lp_category_summary = 2131886976;

  public static int settings_lp_hide_from_list = 2131886977;

  public static int settings_lp_open_app = 2131886978;

  public static int settings_lp_toggle_permission = 2131886979;

  /**
   * The settings_nav_ fields take eight values, 2131886980 through 2131886987.
   */
  public static int settings_nav_advanced_summary = 2131886980;

  public static int settings_nav_app_management_summary = 2131886981;

  public static int settings_nav_behavior_summary = 2131886982;

  public static int settings_nav_home_summary = 2131886983;

  public static int settings_nav_legacy_summary = 2131886984;

  public static int settings_nav_root_integration_summary = 2131886985;

  public static int settings_nav_shizuku_plus_summary = 2131886986;

  public static int settings_nav_ui_summary = 2131886987;

  public static int settings_network_governor_plus = 2131886988;

  public static int settings_network_governor_plus_summary = 2131886989;

  public static int settings_on_device_adb_tcp = 2131886990;

  public static int settings_on_device_adb_tcp_summary = 2131886991;

  public static int settings_open_source_licenses = 2131886992;

  public static int settings_open_source_licenses_summary = 2131886993;

  public static int settings_overlay_manager_plus = 2131886994;

  public static int settings_overlay_manager_plus_summary = 2131886995;

  public static int settings_plus_app_found = 2131886996;

  public static int settings_plus_app_open = 2131886997;

  public static int settings_plus_app_setup_title = 2131886998;

  /**
   * The settings_plus_category_ fields take eight values, 2131886999 through 2131887006.
   */
  public static int settings_plus_category_developer = 2131886999;

  public static int settings_plus_category_display = 2131887000;

  public static int settings_plus_category_files = 2131887001;

  public static int settings_plus_category_framework = 2131887002;

  public static int settings_plus_category_intelligence = 2131887003;

  public static int settings_plus_category_network = 2131887004;

  public static int settings_plus_category_performance = 2131887005;

  public static int settings_plus_category_root_compat = 2131887006;

  public static int settings_plus_learn_more = 2131887007;

  public static int settings_report_bug = 2131887008;

  public static int settings_reset_adb_keys = 2131887009;

  public static int settings_reset_adb_keys_error = 2131887010;

  public static int settings_reset_adb_keys_success = 2131887011;

  public static int settings_reset_adb_keys_summary = 2131887012;

  public static int settings_restart_dialog_message = 2131887013;

  public static int settings_restart_dialog_message_wifi_required = 2131887014;

  public static int settings_restart_dialog_title = 2131887015;

  public static int settings_root_auto_grant = 2131887016;

  public static int settings_root_auto_grant_summary = 2131887017;

  public static int settings_root_busybox_mocking = 2131887018;

  public static int settings_root_busybox_mocking_summary = 2131887019;

  public static int settings_root_compatibility_hub = 2131887020;

  public static int settings_root_compatibility_hub_summary = 2131887021;

  public static int settings_root_file_interceptor = 2131887022;

  public static int settings_root_file_interceptor_summary = 2131887023;

  public static int settings_root_integration_hub = 2131887024;

  public static int settings_root_integration_hub_summary = 2131887025;

  public static int settings_root_magisk_mocking = 2131887026;

  public static int settings_root_magisk_mocking_summary = 2131887027;

  public static int settings_shadow_binder = 2131887028;

  public static int settings_shadow_binder_hidden_packages = 2131887029;

  public static int settings_shadow_binder_hidden_packages_summary = 2131887030;

  public static int settings_shadow_binder_summary = 2131887031;

  public static int settings_shape_style = 2131887032;

  public static int settings_shape_style_summary = 2131887033;

  public static int settings_shell_interceptor = 2131887034;

  public static int settings_shell_interceptor_summary = 2131887035;

  public static int settings_shizuku_plus_features = 2131887036;

  public static int settings_show_activity_log_home = 2131887037;

  public static int settings_show_automation_home = 2131887038;

  public static int settings_show_learn_more_home = 2131887039;

  public static int settings_show_start_adb_home = 2131887040;

  public static int settings_show_terminal_home = 2131887041;

  public static int settings_spoof_device = 2131887042;

  public static int settings_spoof_device_experimental = 2131887043;

  public static int settings_spoof_device_summary = 2131887044;

  public static int settings_spoof_target = 2131887045;

  public static int settings_start_on_boot = 2131887046;

  public static int settings_start_on_boot_bug = 2131887047;

  public static int settings_start_on_boot_summary = 2131887048;

  public static int settings_stealth_mode = 2131887049;

  public static int settings_stealth_mode_summary = 2131887050;

  public static int settings_storage_proxy = 2131887051;

  public static int settings_storage_proxy_summary = 2131887052;

  public static int settings_support = 2131887053;

  public static int settings_swipe_left = 2131887054;

  public static int settings_swipe_right = 2131887055;

  public static int settings_tcp_learn_more = 2131887056;

  /**
   * settings_tcp_mode sorts before its suffixed forms, so it holds 2131887057 and the
   * settings_tcp_mode_ fields follow at 2131887058 through 2131887060.
   */
  public static int settings_tcp_mode = 2131887057;

  public static int settings_tcp_mode_closing_port = 2131887058;

  public static int settings_tcp_mode_dialog_close_port = 2131887059;

  public static int settings_tcp_mode_summary = 2131887060;

  public static int settings_tcp_port = 2131887061;

  public static int settings_tcp_port_default = 2131887062;

  public static int settings_tcp_port_hint = 2131887063;

  public static int settings_title = 2131887064;

  public static int settings_translation = 2131887065;

  public static int settings_translation_contributors = 2131887066;

  public static int settings_translation_summary = 2131887067;

  public static int settings_update_app_database = 2131887068;

  public static int settings_update_app_database_error = 2131887069;

  public static int settings_update_app_database_success = 2131887070;

  public static int settings_update_app_database_summary = 2131887071;

  public static int settings_update_category = 2131887072;

  public static int settings_update_channel_category = 2131887073;

  public static int settings_update_channel_title = 2131887074;

  public static int settings_update_manual_category = 2131887075;

  public static int settings_update_summary = 2131887076;

  public static int settings_update_title = 2131887077;

  public static int settings_use_system_color = 2131887078;

  public static int settings_user_interface = 2131887079;

  public static int settings_vector = 2131887080;

  public static int settings_vector_experimental = 2131887081;

  public static int settings_vector_summary = 2131887082;

  public static int settings_version = 2131887083;

  public static int settings_watchdog = 2131887084;

  public static int settings_watchdog_summary = 2131887085;

  public static int settings_window_manager_plus = 2131887086;

  public static int settings_window_manager_plus_summary = 2131887087;

  /**
   * 2131887088 and 2131887089 are unused, so shell_export_ starts at 2131887090 and takes three
   * values up to 2131887092.
   */
  public static int shell_export_failed = 2131887090;

  public static int shell_export_partial = 2131887091;

  public static int shell_export_success = 2131887092;

  public static int shizuku_not_available = 2131887093;

  public static int shortcut_open_terminal = 2131887094;

  public static int side_sheet_accessibility_pane_title = 2131887095;

  public static int side_sheet_behavior = 2131887096;

  /**
   * The first snackbar_ field holds 2131887097. 2131887098 is unused, so the four remaining
   * snackbar_ fields take 2131887099 through 2131887102.
   */
  public static int snackbar_action_fix = 2131887097;

  public static int snackbar_battery_optimization_home = 2131887099;

  public static int snackbar_battery_optimization_settings = 2131887100;

  public static int snackbar_invalid_port = 2131887101;

  public static int snackbar_pane_title = 2131887102;

  /**
   * 2131887103 is unused, so start holds 2131887104. Because '_' sorts before 'e',
   * start_with_root_failed at 2131887105 comes before starter at 2131887106.
   */
  public static int start = 2131887104;

  public static int start_with_root_failed = 2131887105;

  /**
   * starter and its suffixed forms take six values, 2131887106 through 2131887111.
   */
  public static int starter = 2131887106;

  public static int starter_retry = 2131887107;

  public static int starter_retrying = 2131887108;

  public static int starter_service_started = 2131887109;

  public static int starter_waiting = 2131887110;

  public static int starter_waiting_description = 2131887111;

  public static int starting_root_shell = 2131887112;

  /**
   * The three state_ fields take 2131887113 through 2131887115.
   */
  public static int state_empty = 2131887113;

  public static int state_off = 2131887114;

  public static int state_on = 2131887115;

  public static int status_bar_notification_info_overflow = 2131887116;

  public static int stop = 2131887117;

  /**
   * The su_bridge_ fields are split by seven unused values: 29 fields take 2131887118 through
   * 2131887146, then 11 more take 2131887154 through 2131887164.
   */
  public static int su_bridge_active_sessions = 2131887118;

  public static int su_bridge_active_sessions_empty = 2131887119;

  public static int su_bridge_app_instruction = 2131887120;

  public static int su_bridge_copy_open = 2131887121;

  public static int su_bridge_copy_path = 2131887122;

  public static int su_bridge_default_nav_hint = 2131887123;

  public static int su_bridge_description = 2131887124;

  public static int su_bridge_device_identity_none = 2131887125;

  public static int su_bridge_device_identity_real = 2131887126;

  public static int su_bridge_device_identity_spoofed = 2131887127;

  public static int su_bridge_device_identity_title = 2131887128;

  public static int su_bridge_global_config_desc = 2131887129;

  public static int su_bridge_global_config_title = 2131887130;

  public static int su_bridge_how_to_use = 2131887131;

  public static int su_bridge_installed_root_app = 2131887132;

  public static int su_bridge_magic_setup = 2131887133;

  public static int su_bridge_magic_setup_all = 2131887134;

  public static int su_bridge_magic_setup_all_no_apps = 2131887135;

  public static int su_bridge_magic_setup_all_summary = 2131887136;

  public static int su_bridge_magic_setup_fail = 2131887137;

  public static int su_bridge_magic_setup_root_required = 2131887138;

  public static int su_bridge_magic_setup_success = 2131887139;

  public static int su_bridge_magic_setup_success_global_setting = 2131887140;

  public static int su_bridge_manual_setup_required = 2131887141;

  public static int su_bridge_no_custom_path_support = 2131887142;

  public static int su_bridge_no_export = 2131887143;

  public static int su_bridge_other_detected_apps = 2131887144;

  public static int su_bridge_path_copied = 2131887145;

  public static int su_bridge_path_label = 2131887146;

  /**
   * Values 2131887147 through 2131887153 belong to no field, so su_bridge_setup_all resumes the
   * group at 2131887154.
   */
  public static int su_bridge_setup_all = 2131887154;

  public static int su_bridge_setup_all_success = 2131887155;

  /**
   * The four su_bridge_step_ fields take 2131887156 through 2131887159, in the order of their
   * numeric suffixes.
   */
  public static int su_bridge_step_1 = 2131887156;

  public static int su_bridge_step_2 = 2131887157;

  public static int su_bridge_step_3 = 2131887158;

  public static int su_bridge_step_4 = 2131887159;

  public static int su_bridge_su_path_label = 2131887160;

  public static int su_bridge_suggested_apps = 2131887161;

  public static int su_bridge_suggested_apps_desc = 2131887162;

  public static int su_bridge_suggested_root_app = 2131887163;

  public static int su_bridge_title = 2131887164;

  /**
   * 2131887165 and 2131887166 are unused, and the four swipe_hint_ fields take 2131887167 through
   * 2131887170.
   */
  public static int swipe_hint_dismiss = 2131887167;

  public static int swipe_hint_left = 2131887168;

  public static int swipe_hint_right = 2131887169;

  public static int swipe_hint_title = 2131887170;

  /**
   * switch_role, tab and template_percent take 2131887171, 2131887172 and 2131887173.
   */
  public static int switch_role = 2131887171;

  public static int tab = 2131887172;

  public static int template_percent = 2131887173;

  /**
   * The terminal_ fields take thirteen consecutive values, 2131887174 through 2131887186.
   */
  public static int terminal_export_files = 2131887174;

  public static int terminal_tutorial_1 = 2131887175;

  public static int terminal_tutorial_1_description = 2131887176;

  public static int terminal_tutorial_2 = 2131887177;

  public static int terminal_tutorial_2_description = 2131887178;

  public static int terminal_tutorial_3 = 2131887179;

  public static int terminal_tutorial_copy_command = 2131887180;

  public static int terminal_tutorial_copy_summary = 2131887181;

  public static int terminal_tutorial_export_summary = 2131887182;

  public static int terminal_tutorial_miui = 2131887183;

  public static int terminal_tutorial_miui_2 = 2131887184;

  public static int terminal_tutorial_run_command = 2131887185;

  public static int terminal_tutorial_run_plus_command = 2131887186;

  /**
   * The toast_ fields take 2131887187 through 2131887190, skip 2131887191, and resume at
   * 2131887192 and 2131887193.
   */
  public static int toast_accessibility_tv_only = 2131887187;

  public static int toast_adb_ssl_error = 2131887188;

  public static int toast_copied_to_clipboard = 2131887189;

  public static int toast_no_email_app = 2131887190;

  /**
   * 2131887191 is held by no field, so toast_pairing_timeout is 2131887192.
   */
  public static int toast_pairing_timeout = 2131887192;

  public static int toast_shizuku_already_starting = 2131887193;

  /**
   * The two tooltip_ fields and the two translation_ fields take 2131887194 through 2131887197.
   */
  public static int tooltip_description = 2131887194;

  public static int tooltip_label = 2131887195;

  public static int translation_contributors = 2131887196;

  public static int translation_url = 2131887197;

  /**
   * The update_ fields are split by one unused value: seven take 2131887198 through 2131887204,
   * and 24 take 2131887206 through 2131887229.
   */
  public static int update_available_manual_message = 2131887198;

  public static int update_available_message = 2131887199;

  public static int update_available_title = 2131887200;

  public static int update_channel_dev = 2131887201;

  public static int update_channel_dev_warning_message = 2131887202;

  public static int update_channel_dev_warning_title = 2131887203;

  public static int update_channel_stable = 2131887204;

  /**
   * 2131887205 belongs to no field, so update_checking is 2131887206.
   */
  public static int update_checking = 2131887206;

  public static int update_download = 2131887207;

  public static int update_download_failed_message = 2131887208;

  public static int update_download_failed_title = 2131887209;

  public static int update_downloading_description = 2131887210;

  public static int update_downloading_progress = 2131887211;

  public static int update_downloading_title = 2131887212;

  public static int update_error_message = 2131887213;

  public static int update_error_title = 2131887214;

  public static int update_install_now = 2131887215;

  public static int update_last_check_failed = 2131887216;

  public static int update_later = 2131887217;

  public static int update_never_checked = 2131887218;

  public static int update_no_release_notes = 2131887219;

  public static int update_notification_channel = 2131887220;

  public static int update_notification_channel_description = 2131887221;

  public static int update_permission_required_message = 2131887222;

  public static int update_permission_required_title = 2131887223;

  public static int update_ready_description = 2131887224;

  public static int update_ready_title = 2131887225;

  public static int update_release_notes = 2131887226;

  public static int update_up_to_date_message = 2131887227;

  public static int update_up_to_date_title = 2131887228;

  public static int update_view_on_github = 2131887229;

  /**
   * Seventeen unused values, 2131887230 through 2131887246, come before the ten wadb_ fields at
   * 2131887247 through 2131887256.
   */
  public static int wadb_error_notify_dev = 2131887247;

  public static int wadb_error_title = 2131887248;

  public static int wadb_notification_attempt_now = 2131887249;

  public static int wadb_notification_channel = 2131887250;

  public static int wadb_notification_discovery_timeout = 2131887251;

  public static int wadb_notification_retry = 2131887252;

  public static int wadb_notification_title = 2131887253;

  public static int wadb_notification_wifi_required = 2131887254;

  public static int wadb_permission_error_notification_content = 2131887255;

  public static int wadb_permission_error_notification_title = 2131887256;

  /**
   * The watchdog_ fields end the class with seven values, 2131887257 through 2131887263.
   * 2131887263 is the largest value here, 1183 above the smallest, 2131886080, and 138 of the
   * values between them belong to no field.
   */
  public static int watchdog_open_stock_shizuku = 2131887257;

  public static int watchdog_running = 2131887258;

  public static int watchdog_shizuku_crashed_action_report_manually = 2131887259;

  public static int watchdog_shizuku_crashed_action_turn_off_alerts = 2131887260;

  public static int watchdog_shizuku_crashed_text = 2131887261;

  public static int watchdog_shizuku_crashed_title = 2131887262;

  public static int watchdog_turn_off = 2131887263;
}
