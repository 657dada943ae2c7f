/*
 * Holds a flat table of named int identifiers and nothing else: there are no methods, no
 * constructor and no logic, and every member is a public static int set by its own initializer
 * when the class is first initialized. Other code reads a field by name and passes the number on.
 * The fields appear in ascending string order of their names, and their values rise strictly in
 * that same order, so no two fields share a value and any value maps back to at most one name.
 * Because the fields are not final, they are not compile-time constants: each reader loads the
 * field when it runs rather than having the number copied into its own code, and an assignment
 * anywhere is seen by every later reader.
 */
package app.res;

/**
 * Declared abstract with no abstract members, so it cannot be created with new and acts only as a
 * namespace that callers reach as DrawableIds.fieldName. Each static field exists once per loaded
 * class and is set in declaration order during class initialization. No initializer reads another
 * field, so reordering the lines would change no value, though it would break the name-and-value
 * ordering the table keeps.
 */
public abstract class DrawableIds {
    /**
     * Lowest value in the table, 2131230764. Within an unbroken run each field is one higher than
     * the one before it. For example, abc_btn_check_material is three fields further down and
     * holds 2131230764 + 3 = 2131230767.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230764;
    public static int abc_action_bar_item_background_material = 2131230765;
    public static int abc_btn_borderless_material = 2131230766;
    public static int abc_btn_check_material = 2131230767;
    public static int abc_btn_check_material_anim = 2131230768;
    /**
     * Numeric suffixes such as _000 and _015 are compared as text, not as numbers. Here the text
     * order and the number order agree, so _000 takes 2131230769 and _015 takes 2131230770.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230769;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230770;
    public static int abc_btn_colored_material = 2131230771;
    public static int abc_btn_default_mtrl_shape = 2131230772;
    public static int abc_btn_radio_material = 2131230773;
    public static int abc_btn_radio_material_anim = 2131230774;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230775;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230776;
    /**
     * The same text comparison places _00001 before _00012. The values follow that order:
     * 2131230777, then 2131230778.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230777;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230778;
    public static int abc_cab_background_internal_bg = 2131230779;
    public static int abc_cab_background_top_material = 2131230780;
    public static int abc_cab_background_top_mtrl_alpha = 2131230781;
    public static int abc_control_background_material = 2131230782;
    public static int abc_dialog_material_background = 2131230783;
    public static int abc_edit_text_material = 2131230784;
    public static int abc_ic_ab_back_material = 2131230785;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230786;
    public static int abc_ic_clear_material = 2131230787;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230788;
    public static int abc_ic_go_search_api_material = 2131230789;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230791;
    public static int abc_ic_menu_overflow_material = 2131230792;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230795;
    public static int abc_ic_search_api_material = 2131230796;
    public static int abc_ic_voice_search_api_material = 2131230797;
    public static int abc_item_background_holo_dark = 2131230798;
    public static int abc_item_background_holo_light = 2131230799;
    public static int abc_list_divider_material = 2131230800;
    public static int abc_list_divider_mtrl_alpha = 2131230801;
    public static int abc_list_focused_holo = 2131230802;
    public static int abc_list_longpressed_holo = 2131230803;
    public static int abc_list_pressed_holo_dark = 2131230804;
    public static int abc_list_pressed_holo_light = 2131230805;
    /**
     * Long names are ordered by their full text, so _dark sorts before _light. That gives
     * 2131230806 to _dark and 2131230807 to _light, the same pattern as the other _dark and _light
     * pairs in this run.
     */
    public static int abc_list_selector_background_transition_holo_dark = 2131230806;
    public static int abc_list_selector_background_transition_holo_light = 2131230807;
    public static int abc_list_selector_disabled_holo_dark = 2131230808;
    public static int abc_list_selector_disabled_holo_light = 2131230809;
    public static int abc_list_selector_holo_dark = 2131230810;
    public static int abc_list_selector_holo_light = 2131230811;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230812;
    public static int abc_popup_background_mtrl_mult = 2131230813;
    public static int abc_ratingbar_indicator_material = 2131230814;
    public static int abc_ratingbar_material = 2131230815;
    public static int abc_ratingbar_small_material = 2131230816;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230817;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230820;
    public static int abc_scrubber_track_mtrl_alpha = 2131230821;
    public static int abc_seekbar_thumb_material = 2131230822;
    public static int abc_seekbar_tick_mark_material = 2131230823;
    public static int abc_seekbar_track_material = 2131230824;
    public static int abc_spinner_mtrl_am_alpha = 2131230825;
    public static int abc_spinner_textfield_background_material = 2131230826;
    public static int abc_star_black_48dp = 2131230827;
    public static int abc_star_half_black_48dp = 2131230828;
    public static int abc_switch_thumb_material = 2131230829;
    public static int abc_switch_track_mtrl_alpha = 2131230830;
    public static int abc_tab_indicator_material = 2131230831;
    public static int abc_tab_indicator_mtrl_alpha = 2131230832;
    public static int abc_text_cursor_material = 2131230833;
    public static int abc_text_select_handle_left_mtrl = 2131230834;
    public static int abc_text_select_handle_middle_mtrl = 2131230835;
    public static int abc_text_select_handle_right_mtrl = 2131230836;
    public static int abc_textfield_activated_mtrl_alpha = 2131230837;
    public static int abc_textfield_default_mtrl_alpha = 2131230838;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230839;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230840;
    public static int abc_textfield_search_material = 2131230841;
    /**
     * Last field of the first unbroken run. The run has 79 fields, from 2131230764 through
     * 2131230842, since 2131230842 − 2131230764 + 1 = 79.
     */
    public static int abc_vector_test = 2131230842;
    /**
     * The value jumps from 2131230842 to 2131230850, and no field holds 2131230843 through
     * 2131230849. Any code that maps a number back to a field name, or treats the range as dense,
     * must expect numbers that match no field.
     */
    public static int avd_hide_password = 2131230850;
    public static int avd_show_password = 2131230851;
    /**
     * Skips 2131230852, one past avd_show_password's 2131230851.
     */
    public static int btn_checkbox_checked_mtrl = 2131230853;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230854;
    public static int btn_checkbox_unchecked_mtrl = 2131230855;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230856;
    public static int btn_expand_material_anim_24dp = 2131230857;
    public static int btn_radio_off_mtrl = 2131230858;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230859;
    public static int btn_radio_on_mtrl = 2131230860;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230861;
    /**
     * Skips 2131230862 and 2131230863, which follow btn_radio_on_to_off_mtrl_animation.
     */
    public static int design_fab_background = 2131230864;
    public static int design_ic_visibility = 2131230865;
    public static int design_ic_visibility_off = 2131230866;
    public static int design_password_eye = 2131230867;
    public static int design_snackbar_background = 2131230868;
    public static int fastscroll_thumb_material = 2131230869;
    public static int fastscroll_track_material = 2131230870;
    /**
     * Widest gap in the table. Forty values, 2131230871 through 2131230910, lie between
     * fastscroll_track_material and this field.
     */
    public static int ic_arrow_back_black_24 = 2131230911;
    /**
     * The six ic_call_ fields form an unbroken run from 2131230918 to 2131230923. They come after
     * a gap of six values, 2131230912 to 2131230917.
     */
    public static int ic_call_answer = 2131230918;
    public static int ic_call_answer_low = 2131230919;
    public static int ic_call_answer_video = 2131230920;
    public static int ic_call_answer_video_low = 2131230921;
    public static int ic_call_decline = 2131230922;
    public static int ic_call_decline_low = 2131230923;
    public static int ic_clear_black_24 = 2131230924;
    public static int ic_clock_black_24dp = 2131230925;
    /**
     * Twelve values, 2131230926 through 2131230937, fall between ic_clock_black_24dp and this
     * field and are held by no field.
     */
    public static int ic_empty_log_24 = 2131230938;
    /**
     * The _22px and _24dp variants differ only in their last characters, so they sit next to each
     * other. ic_expand_less_22px takes 2131230940 and ic_expand_less_24dp takes 2131230941, after
     * 2131230939 is skipped.
     */
    public static int ic_expand_less_22px = 2131230940;
    public static int ic_expand_less_24dp = 2131230941;
    public static int ic_expand_less_to_more_animation_24dp = 2131230942;
    public static int ic_expand_more_22px = 2131230943;
    public static int ic_expand_more_24dp = 2131230944;
    public static int ic_expand_more_to_less_animation_24dp = 2131230945;
    public static int ic_help_outline_24 = 2131230947;
    public static int ic_keyboard_black_24dp = 2131230953;
    /**
     * Starts a three-field run, 2131230957 to 2131230959, after a gap of three. The following two
     * values, 2131230960 and 2131230961, are skipped before ic_mtrl_arrow_circle.
     */
    public static int ic_m3_chip_check = 2131230957;
    public static int ic_m3_chip_checked_circle = 2131230958;
    public static int ic_m3_chip_close = 2131230959;
    public static int ic_mtrl_arrow_circle = 2131230962;
    public static int ic_mtrl_checked_circle = 2131230963;
    public static int ic_mtrl_chip_checked_black = 2131230964;
    public static int ic_mtrl_chip_checked_circle = 2131230965;
    public static int ic_mtrl_chip_close_circle = 2131230966;
    /**
     * Eighteen values, 2131230967 through 2131230984, lie between ic_mtrl_chip_close_circle and
     * this field.
     */
    public static int ic_search_black_24 = 2131230985;
    public static int ic_server_ok_24 = 2131230988;
    public static int ic_system_icon = 2131230996;
    public static int ic_terminal_24 = 2131230997;
    /**
     * Holds 2131231001, three values past the gap after ic_terminal_24 at 2131230997. The
     * list_divider field below skips three more values to reach 2131231005.
     */
    public static int ic_wadb_24 = 2131231001;
    public static int list_divider = 2131231005;
    /**
     * Opens a run of 26 fields, from 2131231006 to 2131231031. It is unbroken up to
     * m3_popupmenu_background_overlay.
     */
    public static int m3_action_bar_item_background = 2131231006;
    public static int m3_avd_hide_password = 2131231007;
    public static int m3_avd_show_password = 2131231008;
    public static int m3_bottom_sheet_drag_handle = 2131231009;
    public static int m3_default_action_bar_item_background = 2131231010;
    public static int m3_default_control_background = 2131231011;
    public static int m3_default_item_background = 2131231012;
    public static int m3_default_item_background_borderless = 2131231013;
    public static int m3_default_list_selector_background = 2131231014;
    public static int m3_focus_ring_action_bar_item_background = 2131231015;
    public static int m3_focus_ring_control_background = 2131231016;
    public static int m3_focus_ring_framework_button_background = 2131231017;
    public static int m3_focus_ring_framework_button_background_borderless = 2131231018;
    public static int m3_focus_ring_framework_button_background_shape = 2131231019;
    public static int m3_focus_ring_framework_checkbox_background = 2131231020;
    public static int m3_focus_ring_item_background = 2131231021;
    public static int m3_focus_ring_item_background_borderless = 2131231022;
    public static int m3_focus_ring_list_selector_background = 2131231023;
    public static int m3_focus_ring_toolbar_action_bar_item_background = 2131231024;
    public static int m3_focus_ring_toolbar_selectable_item_background = 2131231025;
    public static int m3_focus_ring_toolbar_selectable_item_background_borderless = 2131231026;
    public static int m3_ic_check_24px = 2131231027;
    public static int m3_overflow_item_checkbox = 2131231028;
    public static int m3_password_eye = 2131231029;
    public static int m3_popupmenu_background = 2131231030;
    public static int m3_popupmenu_background_overlay = 2131231031;
    /**
     * Skips 2131231032, so this field and the two after it hold 2131231033 through 2131231036.
     */
    public static int m3_radiobutton_ripple = 2131231033;
    public static int m3_selectable_item_background = 2131231034;
    public static int m3_selectable_item_background_borderless = 2131231035;
    public static int m3_selection_control_ripple = 2131231036;
    /**
     * Skips 2131231037 and holds 2131231038.
     */
    public static int m3_split_button_chevron_avd = 2131231038;
    /**
     * From here the values climb by one for 109 fields without a break. The run ends at
     * notify_panel_notification_icon_bg with 2131231039 + 108 = 2131231147.
     */
    public static int m3_switch_thumb_dark = 2131231039;
    public static int m3_switch_thumb_light = 2131231040;
    public static int m3_switch_track_dark = 2131231041;
    public static int m3_switch_track_light = 2131231042;
    public static int m3_tabs_background = 2131231043;
    public static int m3_tabs_line_indicator = 2131231044;
    public static int m3_tabs_rounded_line_indicator = 2131231045;
    public static int m3_tabs_transparent_background = 2131231046;
    public static int m3_toolbar_navigation_circle_background = 2131231047;
    public static int material_button_outline_background = 2131231048;
    public static int material_button_outline_background_dark = 2131231049;
    public static int material_button_outline_foreground = 2131231050;
    public static int material_cursor_drawable = 2131231051;
    public static int material_ic_calendar_black_24dp = 2131231052;
    public static int material_ic_clear_black_24dp = 2131231053;
    public static int material_ic_edit_black_24dp = 2131231054;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231055;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231056;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231057;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231058;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231059;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231060;
    public static int material_shape_arch = 2131231061;
    public static int material_shape_arrow = 2131231062;
    public static int material_shape_boom = 2131231063;
    public static int material_shape_bun = 2131231064;
    public static int material_shape_burst = 2131231065;
    public static int material_shape_circle = 2131231066;
    /**
     * Digit suffixes again sort as text. The clover_4 field comes before clover_8 and takes the
     * lower value, 2131231067 against 2131231068.
     */
    public static int material_shape_clover_4 = 2131231067;
    public static int material_shape_clover_8 = 2131231068;
    /**
     * Sorts before material_shape_cookie_4 because '1' precedes '4' when names are compared
     * character by character. The values follow that text order, 2131231069 then 2131231070, not
     * the order of the numbers 12 and 4.
     */
    public static int material_shape_cookie_12 = 2131231069;
    public static int material_shape_cookie_4 = 2131231070;
    public static int material_shape_cookie_6 = 2131231071;
    public static int material_shape_cookie_7 = 2131231072;
    public static int material_shape_cookie_9 = 2131231073;
    public static int material_shape_diamond = 2131231074;
    public static int material_shape_fan = 2131231075;
    public static int material_shape_flower = 2131231076;
    public static int material_shape_gem = 2131231077;
    public static int material_shape_ghostish = 2131231078;
    public static int material_shape_heart = 2131231079;
    public static int material_shape_hexagon = 2131231080;
    public static int material_shape_oval = 2131231081;
    public static int material_shape_pentagon = 2131231082;
    public static int material_shape_pill = 2131231083;
    public static int material_shape_pixel_circle = 2131231084;
    public static int material_shape_pixel_triangle = 2131231085;
    public static int material_shape_puffy = 2131231086;
    public static int material_shape_puffy_diamond = 2131231087;
    public static int material_shape_semicircle = 2131231088;
    public static int material_shape_slanted_square = 2131231089;
    public static int material_shape_soft_boom = 2131231090;
    public static int material_shape_soft_burst = 2131231091;
    public static int material_shape_square = 2131231092;
    public static int material_shape_sunny = 2131231093;
    public static int material_shape_triangle = 2131231094;
    public static int material_shape_very_sunny = 2131231095;
    public static int mtrl_bottomsheet_drag_handle = 2131231096;
    public static int mtrl_checkbox_button = 2131231097;
    /**
     * A longer name that starts with a shorter field's full name sorts right after it. That is why
     * mtrl_checkbox_button_checked_unchecked takes 2131231098, one past mtrl_checkbox_button.
     */
    public static int mtrl_checkbox_button_checked_unchecked = 2131231098;
    public static int mtrl_checkbox_button_icon = 2131231099;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231100;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231101;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231102;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231103;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231104;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231105;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231106;
    public static int mtrl_close_24px = 2131231107;
    public static int mtrl_dialog_background = 2131231108;
    public static int mtrl_dropdown_arrow = 2131231109;
    public static int mtrl_ic_arrow_drop_down = 2131231110;
    public static int mtrl_ic_arrow_drop_up = 2131231111;
    public static int mtrl_ic_cancel = 2131231112;
    public static int mtrl_ic_check_mark = 2131231113;
    public static int mtrl_ic_checkbox_checked = 2131231114;
    public static int mtrl_ic_checkbox_unchecked = 2131231115;
    public static int mtrl_ic_error = 2131231116;
    public static int mtrl_ic_indeterminate = 2131231117;
    public static int mtrl_navigation_bar_item_background = 2131231118;
    public static int mtrl_popupmenu_background = 2131231119;
    public static int mtrl_popupmenu_background_overlay = 2131231120;
    /**
     * The mtrl_switch_thumb_ fields run unbroken from 2131231121 to 2131231130. Every variant that
     * shares a prefix stays grouped under it.
     */
    public static int mtrl_switch_thumb = 2131231121;
    public static int mtrl_switch_thumb_checked = 2131231122;
    public static int mtrl_switch_thumb_checked_pressed = 2131231123;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231124;
    public static int mtrl_switch_thumb_pressed = 2131231125;
    public static int mtrl_switch_thumb_pressed_checked = 2131231126;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231127;
    public static int mtrl_switch_thumb_unchecked = 2131231128;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231129;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231130;
    public static int mtrl_switch_track = 2131231131;
    public static int mtrl_switch_track_decoration = 2131231132;
    public static int mtrl_tabs_default_indicator = 2131231133;
    public static int navigation_empty_icon = 2131231134;
    public static int notification_action_background = 2131231135;
    public static int notification_bg = 2131231136;
    public static int notification_bg_low = 2131231137;
    /**
     * Under the same text rule, notification_bg_low_normal and notification_bg_low_pressed come
     * after notification_bg_low but before notification_bg_normal. The run climbs 2131231137,
     * 2131231138, 2131231139, then 2131231140.
     */
    public static int notification_bg_low_normal = 2131231138;
    public static int notification_bg_low_pressed = 2131231139;
    public static int notification_bg_normal = 2131231140;
    public static int notification_bg_normal_pressed = 2131231141;
    public static int notification_icon_background = 2131231142;
    public static int notification_oversize_large_icon_bg = 2131231143;
    public static int notification_template_icon_bg = 2131231144;
    public static int notification_template_icon_low_bg = 2131231145;
    public static int notification_tile_bg = 2131231146;
    public static int notify_panel_notification_icon_bg = 2131231147;
    /**
     * Skips 2131231148 and 2131231149, which lie after notify_panel_notification_icon_bg.
     */
    public static int scroll_indicator_material = 2131231150;
    public static int selectable_item_background_rounded_corner_with_padding = 2131231151;
    /**
     * Eighteen values, 2131231152 through 2131231169, lie between
     * selectable_item_background_rounded_corner_with_padding and this field.
     */
    public static int test_level_drawable = 2131231170;
    public static int tooltip_frame_dark = 2131231171;
    /**
     * Highest value in the table. The full span from 2131230764 covers 2131231172 − 2131230764 + 1
     * = 409 values. The 274 fields hold 274 of them, which leaves 135 values with no field. Adding
     * a field keeps the ordering only if its value falls strictly between those of its neighbours
     * by name.
     */
    public static int tooltip_frame_light = 2131231172;
}
