package af.shizuku.manager;

/** Resource IDs for drawable elements. */
public final class R$drawable {

    /**
     * The constructor is private and the class has only static fields, so it is never instantiated
     * and every ID is read as R$drawable.name. All IDs share the upper half 0x7F08, and the lower
     * half rises by one per entry in name order, from 0x7F08002C for abc_ab_share_pack_mtrl_alpha
     * to 0x7F0801C6 for widget_background. Inserting or renaming an entry therefore shifts the
     * numbers of every entry after it, so code should use the field names rather than the hex
     * values. The fields are static but not final, which means they are not compile-time
     * constants. Java will not accept them as switch case labels or annotation values, and each
     * read takes the field's current value at run time.
     */
    private R$drawable() {}

    /** Drawable resource ID: {@code @drawable/abc_ab_share_pack_mtrl_alpha} */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7F08002C;
    /** Drawable resource ID: {@code @drawable/abc_action_bar_item_background_material} */
    public static int abc_action_bar_item_background_material = 0x7F08002D;
    /** Drawable resource ID: {@code @drawable/abc_btn_borderless_material} */
    public static int abc_btn_borderless_material = 0x7F08002E;
    /** Drawable resource ID: {@code @drawable/abc_btn_check_material} */
    public static int abc_btn_check_material = 0x7F08002F;
    /** Drawable resource ID: {@code @drawable/abc_btn_check_material_anim} */
    public static int abc_btn_check_material_anim = 0x7F080030;
    /** Drawable resource ID: {@code @drawable/abc_btn_check_to_on_mtrl_000} */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7F080031;
    /** Drawable resource ID: {@code @drawable/abc_btn_check_to_on_mtrl_015} */
    public static int abc_btn_check_to_on_mtrl_015 = 0x7F080032;
    /** Drawable resource ID: {@code @drawable/abc_btn_colored_material} */
    public static int abc_btn_colored_material = 0x7F080033;
    /** Drawable resource ID: {@code @drawable/abc_btn_default_mtrl_shape} */
    public static int abc_btn_default_mtrl_shape = 0x7F080034;
    /** Drawable resource ID: {@code @drawable/abc_btn_radio_material} */
    public static int abc_btn_radio_material = 0x7F080035;
    /** Drawable resource ID: {@code @drawable/abc_btn_radio_material_anim} */
    public static int abc_btn_radio_material_anim = 0x7F080036;
    /** Drawable resource ID: {@code @drawable/abc_btn_radio_to_on_mtrl_000} */
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7F080037;
    /** Drawable resource ID: {@code @drawable/abc_btn_radio_to_on_mtrl_015} */
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7F080038;
    /** Drawable resource ID: {@code @drawable/abc_btn_switch_to_on_mtrl_00001} */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7F080039;
    /** Drawable resource ID: {@code @drawable/abc_btn_switch_to_on_mtrl_00012} */
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7F08003A;
    /** Drawable resource ID: {@code @drawable/abc_cab_background_internal_bg} */
    public static int abc_cab_background_internal_bg = 0x7F08003B;
    /** Drawable resource ID: {@code @drawable/abc_cab_background_top_material} */
    public static int abc_cab_background_top_material = 0x7F08003C;
    /** Drawable resource ID: {@code @drawable/abc_cab_background_top_mtrl_alpha} */
    public static int abc_cab_background_top_mtrl_alpha = 0x7F08003D;
    /** Drawable resource ID: {@code @drawable/abc_control_background_material} */
    public static int abc_control_background_material = 0x7F08003E;
    /** Drawable resource ID: {@code @drawable/abc_dialog_material_background} */
    public static int abc_dialog_material_background = 0x7F08003F;
    /** Drawable resource ID: {@code @drawable/abc_edit_text_material} */
    public static int abc_edit_text_material = 0x7F080040;
    /** Drawable resource ID: {@code @drawable/abc_ic_ab_back_material} */
    public static int abc_ic_ab_back_material = 0x7F080041;
    /** Drawable resource ID: {@code @drawable/abc_ic_arrow_drop_right_black_24dp} */
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7F080042;
    /** Drawable resource ID: {@code @drawable/abc_ic_clear_material} */
    public static int abc_ic_clear_material = 0x7F080043;
    /** Drawable resource ID: {@code @drawable/abc_ic_commit_search_api_mtrl_alpha} */
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7F080044;
    /** Drawable resource ID: {@code @drawable/abc_ic_go_search_api_material} */
    public static int abc_ic_go_search_api_material = 0x7F080045;
    /** Drawable resource ID: {@code @drawable/abc_ic_menu_copy_mtrl_am_alpha} */
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080046;
    /** Drawable resource ID: {@code @drawable/abc_ic_menu_cut_mtrl_alpha} */
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7F080047;
    /** Drawable resource ID: {@code @drawable/abc_ic_menu_overflow_material} */
    public static int abc_ic_menu_overflow_material = 0x7F080048;
    /** Drawable resource ID: {@code @drawable/abc_ic_menu_paste_mtrl_am_alpha} */
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080049;
    /** Drawable resource ID: {@code @drawable/abc_ic_menu_selectall_mtrl_alpha} */
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7F08004A;
    /** Drawable resource ID: {@code @drawable/abc_ic_menu_share_mtrl_alpha} */
    public static int abc_ic_menu_share_mtrl_alpha = 0x7F08004B;
    /** Drawable resource ID: {@code @drawable/abc_ic_search_api_material} */
    public static int abc_ic_search_api_material = 0x7F08004C;
    /** Drawable resource ID: {@code @drawable/abc_ic_voice_search_api_material} */
    public static int abc_ic_voice_search_api_material = 0x7F08004D;
    /** Drawable resource ID: {@code @drawable/abc_item_background_holo_dark} */
    public static int abc_item_background_holo_dark = 0x7F08004E;
    /** Drawable resource ID: {@code @drawable/abc_item_background_holo_light} */
    public static int abc_item_background_holo_light = 0x7F08004F;
    /** Drawable resource ID: {@code @drawable/abc_list_divider_material} */
    public static int abc_list_divider_material = 0x7F080050;
    /** Drawable resource ID: {@code @drawable/abc_list_divider_mtrl_alpha} */
    public static int abc_list_divider_mtrl_alpha = 0x7F080051;
    /** Drawable resource ID: {@code @drawable/abc_list_focused_holo} */
    public static int abc_list_focused_holo = 0x7F080052;
    /** Drawable resource ID: {@code @drawable/abc_list_longpressed_holo} */
    public static int abc_list_longpressed_holo = 0x7F080053;
    /** Drawable resource ID: {@code @drawable/abc_list_pressed_holo_dark} */
    public static int abc_list_pressed_holo_dark = 0x7F080054;
    /** Drawable resource ID: {@code @drawable/abc_list_pressed_holo_light} */
    public static int abc_list_pressed_holo_light = 0x7F080055;
    /** Drawable resource ID: {@code @drawable/abc_list_selector_background_transition_holo_dark} */
    public static int abc_list_selector_background_transition_holo_dark = 0x7F080056;
    /** Drawable resource ID: {@code @drawable/abc_list_selector_background_transition_holo_light} */
    public static int abc_list_selector_background_transition_holo_light = 0x7F080057;
    /** Drawable resource ID: {@code @drawable/abc_list_selector_disabled_holo_dark} */
    public static int abc_list_selector_disabled_holo_dark = 0x7F080058;
    /** Drawable resource ID: {@code @drawable/abc_list_selector_disabled_holo_light} */
    public static int abc_list_selector_disabled_holo_light = 0x7F080059;
    /** Drawable resource ID: {@code @drawable/abc_list_selector_holo_dark} */
    public static int abc_list_selector_holo_dark = 0x7F08005A;
    /** Drawable resource ID: {@code @drawable/abc_list_selector_holo_light} */
    public static int abc_list_selector_holo_light = 0x7F08005B;
    /** Drawable resource ID: {@code @drawable/abc_menu_hardkey_panel_mtrl_mult} */
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7F08005C;
    /** Drawable resource ID: {@code @drawable/abc_popup_background_mtrl_mult} */
    public static int abc_popup_background_mtrl_mult = 0x7F08005D;
    /** Drawable resource ID: {@code @drawable/abc_ratingbar_indicator_material} */
    public static int abc_ratingbar_indicator_material = 0x7F08005E;
    /** Drawable resource ID: {@code @drawable/abc_ratingbar_material} */
    public static int abc_ratingbar_material = 0x7F08005F;
    /** Drawable resource ID: {@code @drawable/abc_ratingbar_small_material} */
    public static int abc_ratingbar_small_material = 0x7F080060;
    /** Drawable resource ID: {@code @drawable/abc_scrubber_control_off_mtrl_alpha} */
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7F080061;
    /** Drawable resource ID: {@code @drawable/abc_scrubber_control_to_pressed_mtrl_000} */
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080062;
    /** Drawable resource ID: {@code @drawable/abc_scrubber_control_to_pressed_mtrl_005} */
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080063;
    /** Drawable resource ID: {@code @drawable/abc_scrubber_primary_mtrl_alpha} */
    public static int abc_scrubber_primary_mtrl_alpha = 0x7F080064;
    /** Drawable resource ID: {@code @drawable/abc_scrubber_track_mtrl_alpha} */
    public static int abc_scrubber_track_mtrl_alpha = 0x7F080065;
    /** Drawable resource ID: {@code @drawable/abc_seekbar_thumb_material} */
    public static int abc_seekbar_thumb_material = 0x7F080066;
    /** Drawable resource ID: {@code @drawable/abc_seekbar_tick_mark_material} */
    public static int abc_seekbar_tick_mark_material = 0x7F080067;
    /** Drawable resource ID: {@code @drawable/abc_seekbar_track_material} */
    public static int abc_seekbar_track_material = 0x7F080068;
    /** Drawable resource ID: {@code @drawable/abc_spinner_mtrl_am_alpha} */
    public static int abc_spinner_mtrl_am_alpha = 0x7F080069;
    /** Drawable resource ID: {@code @drawable/abc_spinner_textfield_background_material} */
    public static int abc_spinner_textfield_background_material = 0x7F08006A;
    /** Drawable resource ID: {@code @drawable/abc_star_black_48dp} */
    public static int abc_star_black_48dp = 0x7F08006B;
    /** Drawable resource ID: {@code @drawable/abc_star_half_black_48dp} */
    public static int abc_star_half_black_48dp = 0x7F08006C;
    /** Drawable resource ID: {@code @drawable/abc_switch_thumb_material} */
    public static int abc_switch_thumb_material = 0x7F08006D;
    /** Drawable resource ID: {@code @drawable/abc_switch_track_mtrl_alpha} */
    public static int abc_switch_track_mtrl_alpha = 0x7F08006E;
    /** Drawable resource ID: {@code @drawable/abc_tab_indicator_material} */
    public static int abc_tab_indicator_material = 0x7F08006F;
    /** Drawable resource ID: {@code @drawable/abc_tab_indicator_mtrl_alpha} */
    public static int abc_tab_indicator_mtrl_alpha = 0x7F080070;
    /** Drawable resource ID: {@code @drawable/abc_text_cursor_material} */
    public static int abc_text_cursor_material = 0x7F080071;
    /** Drawable resource ID: {@code @drawable/abc_text_select_handle_left_mtrl} */
    public static int abc_text_select_handle_left_mtrl = 0x7F080072;
    /** Drawable resource ID: {@code @drawable/abc_text_select_handle_middle_mtrl} */
    public static int abc_text_select_handle_middle_mtrl = 0x7F080073;
    /** Drawable resource ID: {@code @drawable/abc_text_select_handle_right_mtrl} */
    public static int abc_text_select_handle_right_mtrl = 0x7F080074;
    /** Drawable resource ID: {@code @drawable/abc_textfield_activated_mtrl_alpha} */
    public static int abc_textfield_activated_mtrl_alpha = 0x7F080075;
    /** Drawable resource ID: {@code @drawable/abc_textfield_default_mtrl_alpha} */
    public static int abc_textfield_default_mtrl_alpha = 0x7F080076;
    /** Drawable resource ID: {@code @drawable/abc_textfield_search_activated_mtrl_alpha} */
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7F080077;
    /** Drawable resource ID: {@code @drawable/abc_textfield_search_default_mtrl_alpha} */
    public static int abc_textfield_search_default_mtrl_alpha = 0x7F080078;
    /** Drawable resource ID: {@code @drawable/abc_textfield_search_material} */
    public static int abc_textfield_search_material = 0x7F080079;
    /** Drawable resource ID: {@code @drawable/abc_vector_test} */
    public static int abc_vector_test = 0x7F08007A;
    /** Drawable resource ID: {@code @drawable/adaptive_icon_drawable_wrapper} */
    public static int adaptive_icon_drawable_wrapper = 0x7F08007B;
    /** Drawable resource ID: {@code @drawable/afs_md2_thumb} */
    public static int afs_md2_thumb = 0x7F08007C;
    /** Drawable resource ID: {@code @drawable/afs_md2_track} */
    public static int afs_md2_track = 0x7F08007D;
    /** Drawable resource ID: {@code @drawable/afs_popup_background} */
    public static int afs_popup_background = 0x7F08007E;
    /** Drawable resource ID: {@code @drawable/afs_thumb} */
    public static int afs_thumb = 0x7F08007F;
    /** Drawable resource ID: {@code @drawable/afs_thumb_stateful} */
    public static int afs_thumb_stateful = 0x7F080080;
    /** Drawable resource ID: {@code @drawable/afs_track} */
    public static int afs_track = 0x7F080081;
    /** Drawable resource ID: {@code @drawable/avd_hide_password} */
    public static int avd_hide_password = 0x7F080082;
    /** Drawable resource ID: {@code @drawable/avd_show_password} */
    public static int avd_show_password = 0x7F080083;
    /** Drawable resource ID: {@code @drawable/bg_search_view} */
    public static int bg_search_view = 0x7F080084;
    /** Drawable resource ID: {@code @drawable/btn_checkbox_checked_mtrl} */
    public static int btn_checkbox_checked_mtrl = 0x7F080085;
    /** Drawable resource ID: {@code @drawable/btn_checkbox_checked_to_unchecked_mtrl_animation} */
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080086;
    /** Drawable resource ID: {@code @drawable/btn_checkbox_unchecked_mtrl} */
    public static int btn_checkbox_unchecked_mtrl = 0x7F080087;
    /** Drawable resource ID: {@code @drawable/btn_checkbox_unchecked_to_checked_mtrl_animation} */
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080088;
    /** Drawable resource ID: {@code @drawable/btn_expand_material_anim_24dp} */
    public static int btn_expand_material_anim_24dp = 0x7F080089;
    /** Drawable resource ID: {@code @drawable/btn_radio_off_mtrl} */
    public static int btn_radio_off_mtrl = 0x7F08008A;
    /** Drawable resource ID: {@code @drawable/btn_radio_off_to_on_mtrl_animation} */
    public static int btn_radio_off_to_on_mtrl_animation = 0x7F08008B;
    /** Drawable resource ID: {@code @drawable/btn_radio_on_mtrl} */
    public static int btn_radio_on_mtrl = 0x7F08008C;
    /** Drawable resource ID: {@code @drawable/btn_radio_on_to_off_mtrl_animation} */
    public static int btn_radio_on_to_off_mtrl_animation = 0x7F08008D;
    /** Drawable resource ID: {@code @drawable/compat_splash_screen} */
    public static int compat_splash_screen = 0x7F08008E;
    /** Drawable resource ID: {@code @drawable/compat_splash_screen_no_icon_background} */
    public static int compat_splash_screen_no_icon_background = 0x7F08008F;
    /** Drawable resource ID: {@code @drawable/design_fab_background} */
    public static int design_fab_background = 0x7F080090;
    /** Drawable resource ID: {@code @drawable/design_ic_visibility} */
    public static int design_ic_visibility = 0x7F080091;
    /** Drawable resource ID: {@code @drawable/design_ic_visibility_off} */
    public static int design_ic_visibility_off = 0x7F080092;
    /** Drawable resource ID: {@code @drawable/design_password_eye} */
    public static int design_password_eye = 0x7F080093;
    /** Drawable resource ID: {@code @drawable/design_snackbar_background} */
    public static int design_snackbar_background = 0x7F080094;
    /** Drawable resource ID: {@code @drawable/fastscroll_thumb_material} */
    public static int fastscroll_thumb_material = 0x7F080095;
    /** Drawable resource ID: {@code @drawable/fastscroll_track_material} */
    public static int fastscroll_track_material = 0x7F080096;
    /** Drawable resource ID: {@code @drawable/fingerprint_dialog_error} */
    public static int fingerprint_dialog_error = 0x7F080097;
    /** Drawable resource ID: {@code @drawable/fingerprint_dialog_fp_icon} */
    public static int fingerprint_dialog_fp_icon = 0x7F080098;
    /** Drawable resource ID: {@code @drawable/glance_abc_btn_check_material_anim_enabled} */
    public static int glance_abc_btn_check_material_anim_enabled = 0x7F080099;
    /** Drawable resource ID: {@code @drawable/glance_btn_checkbox_checked_mtrl} */
    public static int glance_btn_checkbox_checked_mtrl = 0x7F08009A;
    /** Drawable resource ID: {@code @drawable/glance_btn_checkbox_checked_to_unchecked_mtrl_animation} */
    public static int glance_btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F08009B;
    /** Drawable resource ID: {@code @drawable/glance_btn_checkbox_unchecked_mtrl} */
    public static int glance_btn_checkbox_unchecked_mtrl = 0x7F08009C;
    /** Drawable resource ID: {@code @drawable/glance_btn_checkbox_unchecked_to_checked_mtrl_animation} */
    public static int glance_btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08009D;
    /** Drawable resource ID: {@code @drawable/glance_btn_radio_material_anim} */
    public static int glance_btn_radio_material_anim = 0x7F08009E;
    /** Drawable resource ID: {@code @drawable/glance_btn_radio_off_mtrl} */
    public static int glance_btn_radio_off_mtrl = 0x7F08009F;
    /** Drawable resource ID: {@code @drawable/glance_btn_radio_off_to_on_mtrl_animation} */
    public static int glance_btn_radio_off_to_on_mtrl_animation = 0x7F0800A0;
    /** Drawable resource ID: {@code @drawable/glance_btn_radio_on_mtrl} */
    public static int glance_btn_radio_on_mtrl = 0x7F0800A1;
    /** Drawable resource ID: {@code @drawable/glance_btn_radio_on_to_off_mtrl_animation} */
    public static int glance_btn_radio_on_to_off_mtrl_animation = 0x7F0800A2;
    /** Drawable resource ID: {@code @drawable/glance_button_outline} */
    public static int glance_button_outline = 0x7F0800A3;
    /** Drawable resource ID: {@code @drawable/glance_button_ripple} */
    public static int glance_button_ripple = 0x7F0800A4;
    /** Drawable resource ID: {@code @drawable/glance_component_btn_circle} */
    public static int glance_component_btn_circle = 0x7F0800A5;
    /** Drawable resource ID: {@code @drawable/glance_component_btn_filled} */
    public static int glance_component_btn_filled = 0x7F0800A6;
    /** Drawable resource ID: {@code @drawable/glance_component_btn_outline} */
    public static int glance_component_btn_outline = 0x7F0800A7;
    /** Drawable resource ID: {@code @drawable/glance_component_btn_square} */
    public static int glance_component_btn_square = 0x7F0800A8;
    /** Drawable resource ID: {@code @drawable/glance_component_circle_button_ripple} */
    public static int glance_component_circle_button_ripple = 0x7F0800A9;
    /** Drawable resource ID: {@code @drawable/glance_component_m3_button_ripple} */
    public static int glance_component_m3_button_ripple = 0x7F0800AA;
    /** Drawable resource ID: {@code @drawable/glance_component_square_button_ripple} */
    public static int glance_component_square_button_ripple = 0x7F0800AB;
    /** Drawable resource ID: {@code @drawable/glance_error_layout_background} */
    public static int glance_error_layout_background = 0x7F0800AC;
    /** Drawable resource ID: {@code @drawable/glance_loading_layout_background} */
    public static int glance_loading_layout_background = 0x7F0800AD;
    /** Drawable resource ID: {@code @drawable/glance_progress_horizontal} */
    public static int glance_progress_horizontal = 0x7F0800AE;
    /** Drawable resource ID: {@code @drawable/glance_ripple} */
    public static int glance_ripple = 0x7F0800AF;
    /** Drawable resource ID: {@code @drawable/glance_switch_thumb_animated} */
    public static int glance_switch_thumb_animated = 0x7F0800B0;
    /** Drawable resource ID: {@code @drawable/glance_switch_thumb_off} */
    public static int glance_switch_thumb_off = 0x7F0800B1;
    /** Drawable resource ID: {@code @drawable/glance_switch_thumb_off_to_on} */
    public static int glance_switch_thumb_off_to_on = 0x7F0800B2;
    /** Drawable resource ID: {@code @drawable/glance_switch_thumb_on} */
    public static int glance_switch_thumb_on = 0x7F0800B3;
    /** Drawable resource ID: {@code @drawable/glance_switch_thumb_on_to_off} */
    public static int glance_switch_thumb_on_to_off = 0x7F0800B4;
    /** Drawable resource ID: {@code @drawable/glance_switch_track} */
    public static int glance_switch_track = 0x7F0800B5;
    /** Drawable resource ID: {@code @drawable/grant_permissions_buttons_bottom} */
    public static int grant_permissions_buttons_bottom = 0x7F0800B6;
    /** Drawable resource ID: {@code @drawable/grant_permissions_buttons_top} */
    public static int grant_permissions_buttons_top = 0x7F0800B7;
    /** Drawable resource ID: {@code @drawable/hint_icon_bg_blue} */
    public static int hint_icon_bg_blue = 0x7F0800B8;
    /** Drawable resource ID: {@code @drawable/hint_icon_bg_green} */
    public static int hint_icon_bg_green = 0x7F0800B9;
    /** Drawable resource ID: {@code @drawable/ic_action_about_24} */
    public static int ic_action_about_24 = 0x7F0800BA;
    /** Drawable resource ID: {@code @drawable/ic_action_settings_24} */
    public static int ic_action_settings_24 = 0x7F0800BB;
    /** Drawable resource ID: {@code @drawable/ic_adb_24} */
    public static int ic_adb_24 = 0x7F0800BC;
    /** Drawable resource ID: {@code @drawable/ic_add_24} */
    public static int ic_add_24 = 0x7F0800BD;
    /** Drawable resource ID: {@code @drawable/ic_admin_panel_settings_24} */
    public static int ic_admin_panel_settings_24 = 0x7F0800BE;
    /** Drawable resource ID: {@code @drawable/ic_arrow_back_black_24} */
    public static int ic_arrow_back_black_24 = 0x7F0800BF;
    /** Drawable resource ID: {@code @drawable/ic_arrow_down_24dp} */
    public static int ic_arrow_down_24dp = 0x7F0800C0;
    /** Drawable resource ID: {@code @drawable/ic_article_24} */
    public static int ic_article_24 = 0x7F0800C1;
    /** Drawable resource ID: {@code @drawable/ic_autorenew} */
    public static int ic_autorenew = 0x7F0800C2;
    /** Drawable resource ID: {@code @drawable/ic_back_24} */
    public static int ic_back_24 = 0x7F0800C3;
    /** Drawable resource ID: {@code @drawable/ic_baseline_link_24} */
    public static int ic_baseline_link_24 = 0x7F0800C4;
    /** Drawable resource ID: {@code @drawable/ic_bolt_24} */
    public static int ic_bolt_24 = 0x7F0800C5;
    /** Drawable resource ID: {@code @drawable/ic_call_answer} */
    public static int ic_call_answer = 0x7F0800C6;
    /** Drawable resource ID: {@code @drawable/ic_call_answer_low} */
    public static int ic_call_answer_low = 0x7F0800C7;
    /** Drawable resource ID: {@code @drawable/ic_call_answer_video} */
    public static int ic_call_answer_video = 0x7F0800C8;
    /** Drawable resource ID: {@code @drawable/ic_call_answer_video_low} */
    public static int ic_call_answer_video_low = 0x7F0800C9;
    /** Drawable resource ID: {@code @drawable/ic_call_decline} */
    public static int ic_call_decline = 0x7F0800CA;
    /** Drawable resource ID: {@code @drawable/ic_call_decline_low} */
    public static int ic_call_decline_low = 0x7F0800CB;
    /** Drawable resource ID: {@code @drawable/ic_clear_black_24} */
    public static int ic_clear_black_24 = 0x7F0800CC;
    /** Drawable resource ID: {@code @drawable/ic_clock_black_24dp} */
    public static int ic_clock_black_24dp = 0x7F0800CD;
    /** Drawable resource ID: {@code @drawable/ic_close_24} */
    public static int ic_close_24 = 0x7F0800CE;
    /** Drawable resource ID: {@code @drawable/ic_code_24} */
    public static int ic_code_24 = 0x7F0800CF;
    /** Drawable resource ID: {@code @drawable/ic_copy} */
    public static int ic_copy = 0x7F0800D0;
    /** Drawable resource ID: {@code @drawable/ic_default_app_icon} */
    public static int ic_default_app_icon = 0x7F0800D1;
    /** Drawable resource ID: {@code @drawable/ic_default_app_icon_background} */
    public static int ic_default_app_icon_background = 0x7F0800D2;
    /** Drawable resource ID: {@code @drawable/ic_default_app_icon_foreground} */
    public static int ic_default_app_icon_foreground = 0x7F0800D3;
    /** Drawable resource ID: {@code @drawable/ic_delete_24} */
    public static int ic_delete_24 = 0x7F0800D4;
    /** Drawable resource ID: {@code @drawable/ic_devices_24} */
    public static int ic_devices_24 = 0x7F0800D5;
    /** Drawable resource ID: {@code @drawable/ic_drag_handle} */
    public static int ic_drag_handle = 0x7F0800D6;
    /** Drawable resource ID: {@code @drawable/ic_empty_features_24} */
    public static int ic_empty_features_24 = 0x7F0800D7;
    /** Drawable resource ID: {@code @drawable/ic_empty_home_24} */
    public static int ic_empty_home_24 = 0x7F0800D8;
    /** Drawable resource ID: {@code @drawable/ic_empty_list_24} */
    public static int ic_empty_list_24 = 0x7F0800D9;
    /** Drawable resource ID: {@code @drawable/ic_empty_log_24} */
    public static int ic_empty_log_24 = 0x7F0800DA;
    /** Drawable resource ID: {@code @drawable/ic_empty_search_24} */
    public static int ic_empty_search_24 = 0x7F0800DB;
    /** Drawable resource ID: {@code @drawable/ic_expand_less_22px} */
    public static int ic_expand_less_22px = 0x7F0800DC;
    /** Drawable resource ID: {@code @drawable/ic_expand_less_24dp} */
    public static int ic_expand_less_24dp = 0x7F0800DD;
    /** Drawable resource ID: {@code @drawable/ic_expand_less_to_more_animation_24dp} */
    public static int ic_expand_less_to_more_animation_24dp = 0x7F0800DE;
    /** Drawable resource ID: {@code @drawable/ic_expand_more_22px} */
    public static int ic_expand_more_22px = 0x7F0800DF;
    /** Drawable resource ID: {@code @drawable/ic_expand_more_24dp} */
    public static int ic_expand_more_24dp = 0x7F0800E0;
    /** Drawable resource ID: {@code @drawable/ic_expand_more_to_less_animation_24dp} */
    public static int ic_expand_more_to_less_animation_24dp = 0x7F0800E1;
    /** Drawable resource ID: {@code @drawable/ic_folder_24} */
    public static int ic_folder_24 = 0x7F0800E2;
    /** Drawable resource ID: {@code @drawable/ic_help_outline_24} */
    public static int ic_help_outline_24 = 0x7F0800E3;
    /** Drawable resource ID: {@code @drawable/ic_history_24} */
    public static int ic_history_24 = 0x7F0800E4;
    /** Drawable resource ID: {@code @drawable/ic_info_24} */
    public static int ic_info_24 = 0x7F0800E5;
    /** Drawable resource ID: {@code @drawable/ic_install_24} */
    public static int ic_install_24 = 0x7F0800E6;
    /** Drawable resource ID: {@code @drawable/ic_instant_app_badge} */
    public static int ic_instant_app_badge = 0x7F0800E7;
    /** Drawable resource ID: {@code @drawable/ic_integration_instructions_24} */
    public static int ic_integration_instructions_24 = 0x7F0800E8;
    /** Drawable resource ID: {@code @drawable/ic_keyboard_black_24dp} */
    public static int ic_keyboard_black_24dp = 0x7F0800E9;
    /** Drawable resource ID: {@code @drawable/ic_lan_24} */
    public static int ic_lan_24 = 0x7F0800EA;
    /** Drawable resource ID: {@code @drawable/ic_launcher} */
    public static int ic_launcher = 0x7F0800EB;
    /** Drawable resource ID: {@code @drawable/ic_learn_more_24} */
    public static int ic_learn_more_24 = 0x7F0800EC;
    /** Drawable resource ID: {@code @drawable/ic_m3_chip_check} */
    public static int ic_m3_chip_check = 0x7F0800ED;
    /** Drawable resource ID: {@code @drawable/ic_m3_chip_checked_circle} */
    public static int ic_m3_chip_checked_circle = 0x7F0800EE;
    /** Drawable resource ID: {@code @drawable/ic_m3_chip_close} */
    public static int ic_m3_chip_close = 0x7F0800EF;
    /** Drawable resource ID: {@code @drawable/ic_medical_services_24} */
    public static int ic_medical_services_24 = 0x7F0800F0;
    /** Drawable resource ID: {@code @drawable/ic_monochrome} */
    public static int ic_monochrome = 0x7F0800F1;
    /** Drawable resource ID: {@code @drawable/ic_mtrl_arrow_circle} */
    public static int ic_mtrl_arrow_circle = 0x7F0800F2;
    /** Drawable resource ID: {@code @drawable/ic_mtrl_checked_circle} */
    public static int ic_mtrl_checked_circle = 0x7F0800F3;
    /** Drawable resource ID: {@code @drawable/ic_mtrl_chip_checked_black} */
    public static int ic_mtrl_chip_checked_black = 0x7F0800F4;
    /** Drawable resource ID: {@code @drawable/ic_mtrl_chip_checked_circle} */
    public static int ic_mtrl_chip_checked_circle = 0x7F0800F5;
    /** Drawable resource ID: {@code @drawable/ic_mtrl_chip_close_circle} */
    public static int ic_mtrl_chip_close_circle = 0x7F0800F6;
    /** Drawable resource ID: {@code @drawable/ic_numeric_1_circle_outline_24} */
    public static int ic_numeric_1_circle_outline_24 = 0x7F0800F7;
    /** Drawable resource ID: {@code @drawable/ic_numeric_2_circle_outline_24} */
    public static int ic_numeric_2_circle_outline_24 = 0x7F0800F8;
    /** Drawable resource ID: {@code @drawable/ic_numeric_3_circle_outline_24} */
    public static int ic_numeric_3_circle_outline_24 = 0x7F0800F9;
    /** Drawable resource ID: {@code @drawable/ic_outline_arrow_downward_24} */
    public static int ic_outline_arrow_downward_24 = 0x7F0800FA;
    /** Drawable resource ID: {@code @drawable/ic_outline_arrow_upward_24} */
    public static int ic_outline_arrow_upward_24 = 0x7F0800FB;
    /** Drawable resource ID: {@code @drawable/ic_outline_dark_mode_24} */
    public static int ic_outline_dark_mode_24 = 0x7F0800FC;
    /** Drawable resource ID: {@code @drawable/ic_outline_expand_more_24} */
    public static int ic_outline_expand_more_24 = 0x7F0800FD;
    /** Drawable resource ID: {@code @drawable/ic_outline_info_24} */
    public static int ic_outline_info_24 = 0x7F0800FE;
    /** Drawable resource ID: {@code @drawable/ic_outline_notifications_active_24} */
    public static int ic_outline_notifications_active_24 = 0x7F0800FF;
    /** Drawable resource ID: {@code @drawable/ic_outline_open_in_new_24} */
    public static int ic_outline_open_in_new_24 = 0x7F080100;
    /** Drawable resource ID: {@code @drawable/ic_outline_play_arrow_24} */
    public static int ic_outline_play_arrow_24 = 0x7F080101;
    /** Drawable resource ID: {@code @drawable/ic_outline_translate_24} */
    public static int ic_outline_translate_24 = 0x7F080102;
    /** Drawable resource ID: {@code @drawable/ic_palette_24} */
    public static int ic_palette_24 = 0x7F080103;
    /** Drawable resource ID: {@code @drawable/ic_power_settings_new_24} */
    public static int ic_power_settings_new_24 = 0x7F080104;
    /** Drawable resource ID: {@code @drawable/ic_refresh_24} */
    public static int ic_refresh_24 = 0x7F080105;
    /** Drawable resource ID: {@code @drawable/ic_root_24} */
    public static int ic_root_24 = 0x7F080106;
    /** Drawable resource ID: {@code @drawable/ic_science_24} */
    public static int ic_science_24 = 0x7F080107;
    /** Drawable resource ID: {@code @drawable/ic_search_24} */
    public static int ic_search_24 = 0x7F080108;
    /** Drawable resource ID: {@code @drawable/ic_search_black_24} */
    public static int ic_search_black_24 = 0x7F080109;
    /** Drawable resource ID: {@code @drawable/ic_server_24} */
    public static int ic_server_24 = 0x7F08010A;
    /** Drawable resource ID: {@code @drawable/ic_server_error_24} */
    public static int ic_server_error_24 = 0x7F08010B;
    /** Drawable resource ID: {@code @drawable/ic_server_ok_24} */
    public static int ic_server_ok_24 = 0x7F08010C;
    /** Drawable resource ID: {@code @drawable/ic_server_restart} */
    public static int ic_server_restart = 0x7F08010D;
    /** Drawable resource ID: {@code @drawable/ic_server_start_24} */
    public static int ic_server_start_24 = 0x7F08010E;
    /** Drawable resource ID: {@code @drawable/ic_settings_outline_24} */
    public static int ic_settings_outline_24 = 0x7F08010F;
    /** Drawable resource ID: {@code @drawable/ic_settings_suggest_24} */
    public static int ic_settings_suggest_24 = 0x7F080110;
    /** Drawable resource ID: {@code @drawable/ic_shield_24} */
    public static int ic_shield_24 = 0x7F080111;
    /** Drawable resource ID: {@code @drawable/ic_smartphone_24} */
    public static int ic_smartphone_24 = 0x7F080112;
    /** Drawable resource ID: {@code @drawable/ic_swipe_24} */
    public static int ic_swipe_24 = 0x7F080113;
    /** Drawable resource ID: {@code @drawable/ic_system_icon} */
    public static int ic_system_icon = 0x7F080114;
    /** Drawable resource ID: {@code @drawable/ic_terminal_24} */
    public static int ic_terminal_24 = 0x7F080115;
    /** Drawable resource ID: {@code @drawable/ic_update_24} */
    public static int ic_update_24 = 0x7F080116;
    /** Drawable resource ID: {@code @drawable/ic_visibility_24} */
    public static int ic_visibility_24 = 0x7F080117;
    /** Drawable resource ID: {@code @drawable/ic_visibility_off_24} */
    public static int ic_visibility_off_24 = 0x7F080118;
    /** Drawable resource ID: {@code @drawable/ic_wadb_24} */
    public static int ic_wadb_24 = 0x7F080119;
    /** Drawable resource ID: {@code @drawable/ic_warning_24} */
    public static int ic_warning_24 = 0x7F08011A;
    /** Drawable resource ID: {@code @drawable/ic_window_24} */
    public static int ic_window_24 = 0x7F08011B;
    /** Drawable resource ID: {@code @drawable/icon_background} */
    public static int icon_background = 0x7F08011C;
    /** Drawable resource ID: {@code @drawable/list_divider} */
    public static int list_divider = 0x7F08011D;
    /** Drawable resource ID: {@code @drawable/m3_action_bar_item_background} */
    public static int m3_action_bar_item_background = 0x7F08011E;
    /** Drawable resource ID: {@code @drawable/m3_avd_hide_password} */
    public static int m3_avd_hide_password = 0x7F08011F;
    /** Drawable resource ID: {@code @drawable/m3_avd_show_password} */
    public static int m3_avd_show_password = 0x7F080120;
    /** Drawable resource ID: {@code @drawable/m3_bottom_sheet_drag_handle} */
    public static int m3_bottom_sheet_drag_handle = 0x7F080121;
    /** Drawable resource ID: {@code @drawable/m3_default_action_bar_item_background} */
    public static int m3_default_action_bar_item_background = 0x7F080122;
    /** Drawable resource ID: {@code @drawable/m3_default_control_background} */
    public static int m3_default_control_background = 0x7F080123;
    /** Drawable resource ID: {@code @drawable/m3_default_item_background} */
    public static int m3_default_item_background = 0x7F080124;
    /** Drawable resource ID: {@code @drawable/m3_default_item_background_borderless} */
    public static int m3_default_item_background_borderless = 0x7F080125;
    /** Drawable resource ID: {@code @drawable/m3_default_list_selector_background} */
    public static int m3_default_list_selector_background = 0x7F080126;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_action_bar_item_background} */
    public static int m3_focus_ring_action_bar_item_background = 0x7F080127;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_control_background} */
    public static int m3_focus_ring_control_background = 0x7F080128;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_framework_button_background} */
    public static int m3_focus_ring_framework_button_background = 0x7F080129;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_framework_button_background_borderless} */
    public static int m3_focus_ring_framework_button_background_borderless = 0x7F08012A;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_framework_button_background_shape} */
    public static int m3_focus_ring_framework_button_background_shape = 0x7F08012B;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_framework_checkbox_background} */
    public static int m3_focus_ring_framework_checkbox_background = 0x7F08012C;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_item_background} */
    public static int m3_focus_ring_item_background = 0x7F08012D;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_item_background_borderless} */
    public static int m3_focus_ring_item_background_borderless = 0x7F08012E;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_list_selector_background} */
    public static int m3_focus_ring_list_selector_background = 0x7F08012F;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_toolbar_action_bar_item_background} */
    public static int m3_focus_ring_toolbar_action_bar_item_background = 0x7F080130;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_toolbar_selectable_item_background} */
    public static int m3_focus_ring_toolbar_selectable_item_background = 0x7F080131;
    /** Drawable resource ID: {@code @drawable/m3_focus_ring_toolbar_selectable_item_background_borderless} */
    public static int m3_focus_ring_toolbar_selectable_item_background_borderless = 0x7F080132;
    /** Drawable resource ID: {@code @drawable/m3_ic_check_24px} */
    public static int m3_ic_check_24px = 0x7F080133;
    /** Drawable resource ID: {@code @drawable/m3_overflow_item_checkbox} */
    public static int m3_overflow_item_checkbox = 0x7F080134;
    /** Drawable resource ID: {@code @drawable/m3_password_eye} */
    public static int m3_password_eye = 0x7F080135;
    /** Drawable resource ID: {@code @drawable/m3_popupmenu_background} */
    public static int m3_popupmenu_background = 0x7F080136;
    /** Drawable resource ID: {@code @drawable/m3_popupmenu_background_overlay} */
    public static int m3_popupmenu_background_overlay = 0x7F080137;
    /** Drawable resource ID: {@code @drawable/m3_progress_horizontal} */
    public static int m3_progress_horizontal = 0x7F080138;
    /** Drawable resource ID: {@code @drawable/m3_radiobutton_ripple} */
    public static int m3_radiobutton_ripple = 0x7F080139;
    /** Drawable resource ID: {@code @drawable/m3_selectable_item_background} */
    public static int m3_selectable_item_background = 0x7F08013A;
    /** Drawable resource ID: {@code @drawable/m3_selectable_item_background_borderless} */
    public static int m3_selectable_item_background_borderless = 0x7F08013B;
    /** Drawable resource ID: {@code @drawable/m3_selection_control_ripple} */
    public static int m3_selection_control_ripple = 0x7F08013C;
    /** Drawable resource ID: {@code @drawable/m3_simple_menu_background} */
    public static int m3_simple_menu_background = 0x7F08013D;
    /** Drawable resource ID: {@code @drawable/m3_split_button_chevron_avd} */
    public static int m3_split_button_chevron_avd = 0x7F08013E;
    /** Drawable resource ID: {@code @drawable/m3_switch_thumb_dark} */
    public static int m3_switch_thumb_dark = 0x7F08013F;
    /** Drawable resource ID: {@code @drawable/m3_switch_thumb_light} */
    public static int m3_switch_thumb_light = 0x7F080140;
    /** Drawable resource ID: {@code @drawable/m3_switch_track_dark} */
    public static int m3_switch_track_dark = 0x7F080141;
    /** Drawable resource ID: {@code @drawable/m3_switch_track_light} */
    public static int m3_switch_track_light = 0x7F080142;
    /** Drawable resource ID: {@code @drawable/m3_tabs_background} */
    public static int m3_tabs_background = 0x7F080143;
    /** Drawable resource ID: {@code @drawable/m3_tabs_line_indicator} */
    public static int m3_tabs_line_indicator = 0x7F080144;
    /** Drawable resource ID: {@code @drawable/m3_tabs_rounded_line_indicator} */
    public static int m3_tabs_rounded_line_indicator = 0x7F080145;
    /** Drawable resource ID: {@code @drawable/m3_tabs_transparent_background} */
    public static int m3_tabs_transparent_background = 0x7F080146;
    /** Drawable resource ID: {@code @drawable/m3_toolbar_navigation_circle_background} */
    public static int m3_toolbar_navigation_circle_background = 0x7F080147;
    /** Drawable resource ID: {@code @drawable/material_button_outline_background} */
    public static int material_button_outline_background = 0x7F080148;
    /** Drawable resource ID: {@code @drawable/material_button_outline_background_dark} */
    public static int material_button_outline_background_dark = 0x7F080149;
    /** Drawable resource ID: {@code @drawable/material_button_outline_foreground} */
    public static int material_button_outline_foreground = 0x7F08014A;
    /** Drawable resource ID: {@code @drawable/material_cursor_drawable} */
    public static int material_cursor_drawable = 0x7F08014B;
    /** Drawable resource ID: {@code @drawable/material_ic_calendar_black_24dp} */
    public static int material_ic_calendar_black_24dp = 0x7F08014C;
    /** Drawable resource ID: {@code @drawable/material_ic_clear_black_24dp} */
    public static int material_ic_clear_black_24dp = 0x7F08014D;
    /** Drawable resource ID: {@code @drawable/material_ic_edit_black_24dp} */
    public static int material_ic_edit_black_24dp = 0x7F08014E;
    /** Drawable resource ID: {@code @drawable/material_ic_keyboard_arrow_left_black_24dp} */
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7F08014F;
    /** Drawable resource ID: {@code @drawable/material_ic_keyboard_arrow_next_black_24dp} */
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7F080150;
    /** Drawable resource ID: {@code @drawable/material_ic_keyboard_arrow_previous_black_24dp} */
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7F080151;
    /** Drawable resource ID: {@code @drawable/material_ic_keyboard_arrow_right_black_24dp} */
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7F080152;
    /** Drawable resource ID: {@code @drawable/material_ic_menu_arrow_down_black_24dp} */
    public static int material_ic_menu_arrow_down_black_24dp = 0x7F080153;
    /** Drawable resource ID: {@code @drawable/material_ic_menu_arrow_up_black_24dp} */
    public static int material_ic_menu_arrow_up_black_24dp = 0x7F080154;
    /** Drawable resource ID: {@code @drawable/material_shape_arch} */
    public static int material_shape_arch = 0x7F080155;
    /** Drawable resource ID: {@code @drawable/material_shape_arrow} */
    public static int material_shape_arrow = 0x7F080156;
    /** Drawable resource ID: {@code @drawable/material_shape_boom} */
    public static int material_shape_boom = 0x7F080157;
    /** Drawable resource ID: {@code @drawable/material_shape_bun} */
    public static int material_shape_bun = 0x7F080158;
    /** Drawable resource ID: {@code @drawable/material_shape_burst} */
    public static int material_shape_burst = 0x7F080159;
    /** Drawable resource ID: {@code @drawable/material_shape_circle} */
    public static int material_shape_circle = 0x7F08015A;
    /** Drawable resource ID: {@code @drawable/material_shape_clover_4} */
    public static int material_shape_clover_4 = 0x7F08015B;
    /** Drawable resource ID: {@code @drawable/material_shape_clover_8} */
    public static int material_shape_clover_8 = 0x7F08015C;
    /** Drawable resource ID: {@code @drawable/material_shape_cookie_12} */
    public static int material_shape_cookie_12 = 0x7F08015D;
    /** Drawable resource ID: {@code @drawable/material_shape_cookie_4} */
    public static int material_shape_cookie_4 = 0x7F08015E;
    /** Drawable resource ID: {@code @drawable/material_shape_cookie_6} */
    public static int material_shape_cookie_6 = 0x7F08015F;
    /** Drawable resource ID: {@code @drawable/material_shape_cookie_7} */
    public static int material_shape_cookie_7 = 0x7F080160;
    /** Drawable resource ID: {@code @drawable/material_shape_cookie_9} */
    public static int material_shape_cookie_9 = 0x7F080161;
    /** Drawable resource ID: {@code @drawable/material_shape_diamond} */
    public static int material_shape_diamond = 0x7F080162;
    /** Drawable resource ID: {@code @drawable/material_shape_fan} */
    public static int material_shape_fan = 0x7F080163;
    /** Drawable resource ID: {@code @drawable/material_shape_flower} */
    public static int material_shape_flower = 0x7F080164;
    /** Drawable resource ID: {@code @drawable/material_shape_gem} */
    public static int material_shape_gem = 0x7F080165;
    /** Drawable resource ID: {@code @drawable/material_shape_ghostish} */
    public static int material_shape_ghostish = 0x7F080166;
    /** Drawable resource ID: {@code @drawable/material_shape_heart} */
    public static int material_shape_heart = 0x7F080167;
    /** Drawable resource ID: {@code @drawable/material_shape_hexagon} */
    public static int material_shape_hexagon = 0x7F080168;
    /** Drawable resource ID: {@code @drawable/material_shape_oval} */
    public static int material_shape_oval = 0x7F080169;
    /** Drawable resource ID: {@code @drawable/material_shape_pentagon} */
    public static int material_shape_pentagon = 0x7F08016A;
    /** Drawable resource ID: {@code @drawable/material_shape_pill} */
    public static int material_shape_pill = 0x7F08016B;
    /** Drawable resource ID: {@code @drawable/material_shape_pixel_circle} */
    public static int material_shape_pixel_circle = 0x7F08016C;
    /** Drawable resource ID: {@code @drawable/material_shape_pixel_triangle} */
    public static int material_shape_pixel_triangle = 0x7F08016D;
    /** Drawable resource ID: {@code @drawable/material_shape_puffy} */
    public static int material_shape_puffy = 0x7F08016E;
    /** Drawable resource ID: {@code @drawable/material_shape_puffy_diamond} */
    public static int material_shape_puffy_diamond = 0x7F08016F;
    /** Drawable resource ID: {@code @drawable/material_shape_semicircle} */
    public static int material_shape_semicircle = 0x7F080170;
    /** Drawable resource ID: {@code @drawable/material_shape_slanted_square} */
    public static int material_shape_slanted_square = 0x7F080171;
    /** Drawable resource ID: {@code @drawable/material_shape_soft_boom} */
    public static int material_shape_soft_boom = 0x7F080172;
    /** Drawable resource ID: {@code @drawable/material_shape_soft_burst} */
    public static int material_shape_soft_burst = 0x7F080173;
    /** Drawable resource ID: {@code @drawable/material_shape_square} */
    public static int material_shape_square = 0x7F080174;
    /** Drawable resource ID: {@code @drawable/material_shape_sunny} */
    public static int material_shape_sunny = 0x7F080175;
    /** Drawable resource ID: {@code @drawable/material_shape_triangle} */
    public static int material_shape_triangle = 0x7F080176;
    /** Drawable resource ID: {@code @drawable/material_shape_very_sunny} */
    public static int material_shape_very_sunny = 0x7F080177;
    /** Drawable resource ID: {@code @drawable/mtrl_bottomsheet_drag_handle} */
    public static int mtrl_bottomsheet_drag_handle = 0x7F080178;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button} */
    public static int mtrl_checkbox_button = 0x7F080179;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button_checked_unchecked} */
    public static int mtrl_checkbox_button_checked_unchecked = 0x7F08017A;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button_icon} */
    public static int mtrl_checkbox_button_icon = 0x7F08017B;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button_icon_checked_indeterminate} */
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7F08017C;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button_icon_checked_unchecked} */
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7F08017D;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button_icon_indeterminate_checked} */
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7F08017E;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button_icon_indeterminate_unchecked} */
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7F08017F;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button_icon_unchecked_checked} */
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7F080180;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button_icon_unchecked_indeterminate} */
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7F080181;
    /** Drawable resource ID: {@code @drawable/mtrl_checkbox_button_unchecked_checked} */
    public static int mtrl_checkbox_button_unchecked_checked = 0x7F080182;
    /** Drawable resource ID: {@code @drawable/mtrl_close_24px} */
    public static int mtrl_close_24px = 0x7F080183;
    /** Drawable resource ID: {@code @drawable/mtrl_dialog_background} */
    public static int mtrl_dialog_background = 0x7F080184;
    /** Drawable resource ID: {@code @drawable/mtrl_dropdown_arrow} */
    public static int mtrl_dropdown_arrow = 0x7F080185;
    /** Drawable resource ID: {@code @drawable/mtrl_ic_arrow_drop_down} */
    public static int mtrl_ic_arrow_drop_down = 0x7F080186;
    /** Drawable resource ID: {@code @drawable/mtrl_ic_arrow_drop_up} */
    public static int mtrl_ic_arrow_drop_up = 0x7F080187;
    /** Drawable resource ID: {@code @drawable/mtrl_ic_cancel} */
    public static int mtrl_ic_cancel = 0x7F080188;
    /** Drawable resource ID: {@code @drawable/mtrl_ic_check_mark} */
    public static int mtrl_ic_check_mark = 0x7F080189;
    /** Drawable resource ID: {@code @drawable/mtrl_ic_checkbox_checked} */
    public static int mtrl_ic_checkbox_checked = 0x7F08018A;
    /** Drawable resource ID: {@code @drawable/mtrl_ic_checkbox_unchecked} */
    public static int mtrl_ic_checkbox_unchecked = 0x7F08018B;
    /** Drawable resource ID: {@code @drawable/mtrl_ic_error} */
    public static int mtrl_ic_error = 0x7F08018C;
    /** Drawable resource ID: {@code @drawable/mtrl_ic_indeterminate} */
    public static int mtrl_ic_indeterminate = 0x7F08018D;
    /** Drawable resource ID: {@code @drawable/mtrl_navigation_bar_item_background} */
    public static int mtrl_navigation_bar_item_background = 0x7F08018E;
    /** Drawable resource ID: {@code @drawable/mtrl_popupmenu_background} */
    public static int mtrl_popupmenu_background = 0x7F08018F;
    /** Drawable resource ID: {@code @drawable/mtrl_popupmenu_background_overlay} */
    public static int mtrl_popupmenu_background_overlay = 0x7F080190;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb} */
    public static int mtrl_switch_thumb = 0x7F080191;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb_checked} */
    public static int mtrl_switch_thumb_checked = 0x7F080192;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb_checked_pressed} */
    public static int mtrl_switch_thumb_checked_pressed = 0x7F080193;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb_checked_unchecked} */
    public static int mtrl_switch_thumb_checked_unchecked = 0x7F080194;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb_pressed} */
    public static int mtrl_switch_thumb_pressed = 0x7F080195;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb_pressed_checked} */
    public static int mtrl_switch_thumb_pressed_checked = 0x7F080196;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb_pressed_unchecked} */
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7F080197;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb_unchecked} */
    public static int mtrl_switch_thumb_unchecked = 0x7F080198;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb_unchecked_checked} */
    public static int mtrl_switch_thumb_unchecked_checked = 0x7F080199;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_thumb_unchecked_pressed} */
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7F08019A;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_track} */
    public static int mtrl_switch_track = 0x7F08019B;
    /** Drawable resource ID: {@code @drawable/mtrl_switch_track_decoration} */
    public static int mtrl_switch_track_decoration = 0x7F08019C;
    /** Drawable resource ID: {@code @drawable/mtrl_tabs_default_indicator} */
    public static int mtrl_tabs_default_indicator = 0x7F08019D;
    /** Drawable resource ID: {@code @drawable/navigation_empty_icon} */
    public static int navigation_empty_icon = 0x7F08019E;
    /** Drawable resource ID: {@code @drawable/notification_action_background} */
    public static int notification_action_background = 0x7F08019F;
    /** Drawable resource ID: {@code @drawable/notification_bg} */
    public static int notification_bg = 0x7F0801A0;
    /** Drawable resource ID: {@code @drawable/notification_bg_low} */
    public static int notification_bg_low = 0x7F0801A1;
    /** Drawable resource ID: {@code @drawable/notification_bg_low_normal} */
    public static int notification_bg_low_normal = 0x7F0801A2;
    /** Drawable resource ID: {@code @drawable/notification_bg_low_pressed} */
    public static int notification_bg_low_pressed = 0x7F0801A3;
    /** Drawable resource ID: {@code @drawable/notification_bg_normal} */
    public static int notification_bg_normal = 0x7F0801A4;
    /** Drawable resource ID: {@code @drawable/notification_bg_normal_pressed} */
    public static int notification_bg_normal_pressed = 0x7F0801A5;
    /** Drawable resource ID: {@code @drawable/notification_icon_background} */
    public static int notification_icon_background = 0x7F0801A6;
    /** Drawable resource ID: {@code @drawable/notification_oversize_large_icon_bg} */
    public static int notification_oversize_large_icon_bg = 0x7F0801A7;
    /** Drawable resource ID: {@code @drawable/notification_template_icon_bg} */
    public static int notification_template_icon_bg = 0x7F0801A8;
    /** Drawable resource ID: {@code @drawable/notification_template_icon_low_bg} */
    public static int notification_template_icon_low_bg = 0x7F0801A9;
    /** Drawable resource ID: {@code @drawable/notification_tile_bg} */
    public static int notification_tile_bg = 0x7F0801AA;
    /** Drawable resource ID: {@code @drawable/notify_panel_notification_icon_bg} */
    public static int notify_panel_notification_icon_bg = 0x7F0801AB;
    /** Drawable resource ID: {@code @drawable/onboarding_success_bg} */
    public static int onboarding_success_bg = 0x7F0801AC;
    /** Drawable resource ID: {@code @drawable/preference_list_divider_material} */
    public static int preference_list_divider_material = 0x7F0801AD;
    /** Drawable resource ID: {@code @drawable/scroll_indicator_material} */
    public static int scroll_indicator_material = 0x7F0801AE;
    /** Drawable resource ID: {@code @drawable/selectable_item_background_rounded_corner_with_padding} */
    public static int selectable_item_background_rounded_corner_with_padding = 0x7F0801AF;
    /** Drawable resource ID: {@code @drawable/sentry_edit_text_border} */
    public static int sentry_edit_text_border = 0x7F0801B0;
    /** Drawable resource ID: {@code @drawable/sentry_logo_dark} */
    public static int sentry_logo_dark = 0x7F0801B1;
    /** Drawable resource ID: {@code @drawable/sentry_oval_button_ripple_background} */
    public static int sentry_oval_button_ripple_background = 0x7F0801B2;
    /** Drawable resource ID: {@code @drawable/sentry_user_feedback_button_logo_24} */
    public static int sentry_user_feedback_button_logo_24 = 0x7F0801B3;
    /** Drawable resource ID: {@code @drawable/sentry_user_feedback_compose_button_logo_24} */
    public static int sentry_user_feedback_compose_button_logo_24 = 0x7F0801B4;
    /** Drawable resource ID: {@code @drawable/shape_circle_icon_background} */
    public static int shape_circle_icon_background = 0x7F0801B5;
    /** Drawable resource ID: {@code @drawable/shape_droplet_background} */
    public static int shape_droplet_background = 0x7F0801B6;
    /** Drawable resource ID: {@code @drawable/shape_edit_control_background} */
    public static int shape_edit_control_background = 0x7F0801B7;
    /** Drawable resource ID: {@code @drawable/shape_expressive_leaf_background} */
    public static int shape_expressive_leaf_background = 0x7F0801B8;
    /** Drawable resource ID: {@code @drawable/shape_mock_device} */
    public static int shape_mock_device = 0x7F0801B9;
    /** Drawable resource ID: {@code @drawable/shape_node_active} */
    public static int shape_node_active = 0x7F0801BA;
    /** Drawable resource ID: {@code @drawable/shape_node_inactive} */
    public static int shape_node_inactive = 0x7F0801BB;
    /** Drawable resource ID: {@code @drawable/shape_status_indicator} */
    public static int shape_status_indicator = 0x7F0801BC;
    /** Drawable resource ID: {@code @drawable/simple_menu_background} */
    public static int simple_menu_background = 0x7F0801BD;
    /** Drawable resource ID: {@code @drawable/simple_menu_item_background} */
    public static int simple_menu_item_background = 0x7F0801BE;
    /** Drawable resource ID: {@code @drawable/spacing_card_vertical} */
    public static int spacing_card_vertical = 0x7F0801BF;
    /** Drawable resource ID: {@code @drawable/spacing_list_item_vertical} */
    public static int spacing_list_item_vertical = 0x7F0801C0;
    /** Drawable resource ID: {@code @drawable/switchbar_background} */
    public static int switchbar_background = 0x7F0801C1;
    /** Drawable resource ID: {@code @drawable/test_level_drawable} */
    public static int test_level_drawable = 0x7F0801C2;
    /** Drawable resource ID: {@code @drawable/tooltip_frame_dark} */
    public static int tooltip_frame_dark = 0x7F0801C3;
    /** Drawable resource ID: {@code @drawable/tooltip_frame_light} */
    public static int tooltip_frame_light = 0x7F0801C4;
    /** Drawable resource ID: {@code @drawable/unknown_image} */
    public static int unknown_image = 0x7F0801C5;
    /** Drawable resource ID: {@code @drawable/widget_background} */
    public static int widget_background = 0x7F0801C6;
}
