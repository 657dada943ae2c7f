/*
 * Holds 994 named int values as public static fields of an abstract class, with no methods and no
 * logic of its own. A caller reads a field by name, for example Dimens.m3_btn_inset, and gets the
 * stored number. The fields are neither final nor constant expressions, so each read loads the
 * current value at run time, and any code may overwrite a value for all readers of this loaded
 * class. The values are assigned in field order when the class is first initialized, which happens
 * on the first read or write of any field. The names appear in character order and the values rise
 * down the file, so no two fields share a value.
 */
package ui.dimens;

/**
 * The class is abstract but has no abstract methods and no explicit constructor, so `new Dimens()`
 * does not compile, while a subclass can still be declared and instantiated. Reading a field
 * through a subclass name, as in Sub.m3_btn_inset, reaches the single static field declared here.
 * Under the Java rules for static field references, that read initializes this class and not the
 * subclass. The class has no instance state, so a field reached through a subclass instance is the
 * same field reached through the class name.
 */
public abstract class Dimens {
    /**
     * Smallest value in the class, 2131165277. The next field holds 2131165285, so no field here
     * holds 2131165278 through 2131165284. No initializer reads another field, so the textual
     * order in which they run only sets the order of assignment; it never changes any result.
     */
    public static int appcompat_dialog_background_inset = 2131165277;
    /**
     * This field's name differs in prefix from material_clock_face_margin_bottom and
     * material_clock_face_margin_top, which hold 2131166089 and 2131166090. Fields are placed by
     * character order of the full name, not by topic, so related-looking names can sit far apart
     * in both position and value.
     */
    public static int clock_face_margin_start = 2131165285;
    /**
     * Nine values, 2131165286 through 2131165294, fall between the previous field and this one.
     * From this field down to design_textinput_caption_translate_y, each field is one greater than
     * the field above it. As a worked check, this field is 2131165295 and its neighbour
     * default_navigation_text_size is 2131165296.
     */
    public static int default_navigation_active_text_size = 2131165295;
    public static int default_navigation_text_size = 2131165296;
    /**
     * Start of the design_ prefix: 48 fields, from 2131165297 up to 2131165344 with no gap
     * (2131165344 − 2131165297 + 1 = 48). Adding or removing a design_ field while keeping the
     * one-step run would shift the values of everything after it in this run.
     */
    public static int design_appbar_elevation = 2131165297;
    /**
     * The max_width name comes before min_width in character order, so its value is the lower one
     * (2131165298 against 2131165299). Comparing two of these ints therefore says nothing about
     * which bound each name refers to; only the name tells them apart.
     */
    public static int design_bottom_navigation_active_item_max_width = 2131165298;
    public static int design_bottom_navigation_active_item_min_width = 2131165299;
    public static int design_bottom_navigation_active_text_size = 2131165300;
    public static int design_bottom_navigation_elevation = 2131165301;
    /**
     * Twelve design_bottom_navigation_ fields run from the active_item_max_width field down to
     * text_size. Names ending in height, size, margin, elevation or width all share the same int
     * type, and nothing in the class records what kind of quantity a name refers to.
     */
    public static int design_bottom_navigation_height = 2131165302;
    public static int design_bottom_navigation_icon_size = 2131165303;
    public static int design_bottom_navigation_item_max_width = 2131165304;
    public static int design_bottom_navigation_item_min_width = 2131165305;
    public static int design_bottom_navigation_label_padding = 2131165306;
    public static int design_bottom_navigation_margin = 2131165307;
    /**
     * The shadow_height field sits among the bottom_navigation names only because of its prefix.
     * Its value, 2131165308, is one more than design_bottom_navigation_margin and one less than
     * design_bottom_navigation_text_size, which follows from name order alone.
     */
    public static int design_bottom_navigation_shadow_height = 2131165308;
    public static int design_bottom_navigation_text_size = 2131165309;
    /**
     * Three design_bottom_sheet_ fields follow: elevation, modal_elevation and peek_height_min.
     * The plain elevation name sorts before the modal one, so the two values differ by one. The
     * m3_bottom_sheet_ pair with the same endings holds 2131165409 and 2131165410, which are
     * different numbers.
     */
    public static int design_bottom_sheet_elevation = 2131165310;
    public static int design_bottom_sheet_modal_elevation = 2131165311;
    public static int design_bottom_sheet_peek_height_min = 2131165312;
    /**
     * Seven design_fab_ fields run from border_width to translation_z_pressed.
     * m3_fab_border_width, further down, holds 2131165892 against this field's 2131165313.
     * Swapping the prefix in a caller therefore reads a different number even though the rest of
     * the name is the same.
     */
    public static int design_fab_border_width = 2131165313;
    public static int design_fab_elevation = 2131165314;
    public static int design_fab_image_size = 2131165315;
    public static int design_fab_size_mini = 2131165316;
    public static int design_fab_size_normal = 2131165317;
    /**
     * The hovered_focused name covers two states with one field. The m3_ and m3_extended_fab_
     * families instead give translation_z_focused and translation_z_hovered separate fields, so
     * code that handles both families needs a different number of lookups for each.
     */
    public static int design_fab_translation_z_hovered_focused = 2131165318;
    public static int design_fab_translation_z_pressed = 2131165319;
    /**
     * Nine design_navigation_ fields, from elevation to separator_vertical_padding, run from
     * 2131165320 to 2131165328. Every name here also appears, with a different prefix and value,
     * somewhere in the m3_navigation_ or mtrl_navigation_ groups further down, but the endings
     * differ.
     */
    public static int design_navigation_elevation = 2131165320;
    public static int design_navigation_icon_padding = 2131165321;
    public static int design_navigation_icon_size = 2131165322;
    public static int design_navigation_item_horizontal_padding = 2131165323;
    public static int design_navigation_item_icon_padding = 2131165324;
    public static int design_navigation_item_vertical_padding = 2131165325;
    public static int design_navigation_max_width = 2131165326;
    public static int design_navigation_padding_bottom = 2131165327;
    public static int design_navigation_separator_vertical_padding = 2131165328;
    /**
     * Eleven design_snackbar_ fields run from 2131165329 to 2131165339. The
     * action_text_color_alpha ending appears three times in the class, under design_, m3_ and
     * mtrl_, holding 2131165330, 2131165981 and 2131166295. Those are three independent values,
     * and changing one does not change the others.
     */
    public static int design_snackbar_action_inline_max_width = 2131165329;
    public static int design_snackbar_action_text_color_alpha = 2131165330;
    public static int design_snackbar_background_corner_radius = 2131165331;
    public static int design_snackbar_elevation = 2131165332;
    public static int design_snackbar_extra_spacing_horizontal = 2131165333;
    public static int design_snackbar_max_width = 2131165334;
    public static int design_snackbar_min_width = 2131165335;
    public static int design_snackbar_padding_horizontal = 2131165336;
    public static int design_snackbar_padding_vertical = 2131165337;
    /**
     * The digit in padding_vertical_2lines is allowed because a Java identifier may hold digits
     * anywhere after its first character. In character order '2' comes before letters, which puts
     * this name after padding_vertical and before text_size.
     */
    public static int design_snackbar_padding_vertical_2lines = 2131165338;
    public static int design_snackbar_text_size = 2131165339;
    /**
     * Four design_tab_ fields follow. The text_size and text_size_2line pair differ by one
     * (2131165342 and 2131165343) because the longer name extends the shorter one, and a name
     * sorts directly after any name that is its prefix.
     */
    public static int design_tab_max_width = 2131165340;
    public static int design_tab_scrollable_min_width = 2131165341;
    public static int design_tab_text_size = 2131165342;
    public static int design_tab_text_size_2line = 2131165343;
    /**
     * Last field of the first unbroken run, holding 2131165344. The next field jumps to
     * 2131165368, so the 23 values 2131165345 through 2131165367 belong to no field in this class.
     */
    public static int design_textinput_caption_translate_y = 2131165344;
    /**
     * Start of an unbroken run of 506 fields, from 2131165368 here to 2131165873 at
     * m3_divider_heavy_thickness (2131165873 − 2131165368 + 1 = 506). It begins with seven
     * m3_alert_dialog_ fields. The underscore after "m3" sorts before any letter, so all m3_ names
     * come before m3e_ and m3expressive_.
     */
    public static int m3_alert_dialog_action_bottom_padding = 2131165368;
    public static int m3_alert_dialog_action_top_padding = 2131165369;
    public static int m3_alert_dialog_corner_size = 2131165370;
    public static int m3_alert_dialog_elevation = 2131165371;
    public static int m3_alert_dialog_icon_margin = 2131165372;
    public static int m3_alert_dialog_icon_size = 2131165373;
    public static int m3_alert_dialog_title_bottom_margin = 2131165374;
    /**
     * Ten m3_appbar_ fields follow. The size names compact, large and medium appear in character
     * order rather than size order. Only large and medium have a _with_subtitle partner, and each
     * partner sits directly after its base name, for example m3_appbar_size_large at 2131165381
     * and the subtitle form at 2131165382.
     */
    public static int m3_appbar_expanded_title_margin_bottom = 2131165375;
    public static int m3_appbar_expanded_title_margin_horizontal = 2131165376;
    /**
     * The plain scrim_height_trigger comes before its _large and _medium forms because a name
     * sorts ahead of its own extensions. The three values, 2131165377, 2131165378 and 2131165379,
     * are consecutive, but that follows only from their spelling.
     */
    public static int m3_appbar_scrim_height_trigger = 2131165377;
    public static int m3_appbar_scrim_height_trigger_large = 2131165378;
    public static int m3_appbar_scrim_height_trigger_medium = 2131165379;
    public static int m3_appbar_size_compact = 2131165380;
    public static int m3_appbar_size_large = 2131165381;
    public static int m3_appbar_size_large_with_subtitle = 2131165382;
    public static int m3_appbar_size_medium = 2131165383;
    public static int m3_appbar_size_medium_with_subtitle = 2131165384;
    /**
     * Seven m3_back_progress_ fields fall into bottom_container (two), main_container (two) and
     * side_container (three). The side_container x distance is split into _grow and _shrink, which
     * sort in that order, giving 2131165389 and 2131165390.
     */
    public static int m3_back_progress_bottom_container_max_scale_x_distance = 2131165385;
    public static int m3_back_progress_bottom_container_max_scale_y_distance = 2131165386;
    public static int m3_back_progress_main_container_max_translation_y = 2131165387;
    public static int m3_back_progress_main_container_min_edge_gap = 2131165388;
    public static int m3_back_progress_side_container_max_scale_x_distance_grow = 2131165389;
    public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131165390;
    public static int m3_back_progress_side_container_max_scale_y_distance = 2131165391;
    /**
     * Nine m3_badge_ fields: four plain names (horizontal_offset, offset, size, vertical_offset)
     * and five with_text names, the fifth being with_text_vertical_padding.
     * m3_nav_badge_with_text_vertical_offset further down is a separate field with value
     * 2131165911.
     */
    public static int m3_badge_horizontal_offset = 2131165392;
    public static int m3_badge_offset = 2131165393;
    public static int m3_badge_size = 2131165394;
    public static int m3_badge_vertical_offset = 2131165395;
    public static int m3_badge_with_text_horizontal_offset = 2131165396;
    public static int m3_badge_with_text_offset = 2131165397;
    public static int m3_badge_with_text_size = 2131165398;
    public static int m3_badge_with_text_vertical_offset = 2131165399;
    public static int m3_badge_with_text_vertical_padding = 2131165400;
    /**
     * Seven m3_bottom_nav_ fields run from 2131165401 to 2131165407. They differ from the
     * m3_comp_nav_bar_ group, which has its own active-indicator names; which group a caller reads
     * is decided only by the name it uses.
     */
    public static int m3_bottom_nav_item_active_indicator_height = 2131165401;
    public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165402;
    public static int m3_bottom_nav_item_active_indicator_width = 2131165403;
    public static int m3_bottom_nav_item_expanded_active_indicator_height = 2131165404;
    public static int m3_bottom_nav_item_padding_bottom = 2131165405;
    public static int m3_bottom_nav_item_padding_top = 2131165406;
    public static int m3_bottom_nav_min_height = 2131165407;
    public static int m3_bottom_sheet_drag_handle_bottom_padding = 2131165408;
    public static int m3_bottom_sheet_elevation = 2131165409;
    public static int m3_bottom_sheet_modal_elevation = 2131165410;
    /**
     * Six m3_bottomappbar_ fields. The three fab_cradle_ names (margin, rounded_corner_radius,
     * vertical_offset) also exist under mtrl_bottomappbar_. For example,
     * m3_bottomappbar_fab_cradle_margin is 2131165411, while the mtrl_ form is 2131166138.
     */
    public static int m3_bottomappbar_fab_cradle_margin = 2131165411;
    public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165412;
    public static int m3_bottomappbar_fab_cradle_vertical_offset = 2131165413;
    public static int m3_bottomappbar_fab_end_margin = 2131165414;
    public static int m3_bottomappbar_height = 2131165415;
    public static int m3_bottomappbar_horizontal_padding = 2131165416;
    /**
     * Start of 26 m3_btn_ fields, running to m3_btn_translation_z_hovered at 2131165442. Names
     * such as padding_left and padding_right are kept as spelled, and they sort just before
     * padding_right's neighbour padding_top purely by letter.
     */
    public static int m3_btn_dialog_btn_min_width = 2131165417;
    public static int m3_btn_dialog_btn_spacing = 2131165418;
    public static int m3_btn_disabled_elevation = 2131165419;
    public static int m3_btn_disabled_translation_z = 2131165420;
    public static int m3_btn_elevated_translation_z_hovered = 2131165421;
    public static int m3_btn_elevation = 2131165422;
    /**
     * This name shares its ending with m3_overflow_item_icon_horizontal_padding (2131165950). The
     * two are distinct fields, 527 apart in value, and this one carries the extra btn_group
     * segment.
     */
    public static int m3_btn_group_overflow_item_icon_horizontal_padding = 2131165423;
    public static int m3_btn_icon_btn_padding_left = 2131165424;
    public static int m3_btn_icon_btn_padding_right = 2131165425;
    public static int m3_btn_icon_only_default_padding = 2131165426;
    /**
     * The four icon_only_ names share a prefix, so they sit together from 2131165426 to
     * 2131165429. In character order default_padding comes before default_size, which comes before
     * icon_padding and min_width.
     */
    public static int m3_btn_icon_only_default_size = 2131165427;
    public static int m3_btn_icon_only_icon_padding = 2131165428;
    public static int m3_btn_icon_only_min_width = 2131165429;
    /**
     * m3_btn_inset (2131165430) and mtrl_btn_inset (2131166151) are separate fields. A caller that
     * builds names by swapping the prefix gets a different value whenever both forms exist.
     */
    public static int m3_btn_inset = 2131165430;
    public static int m3_btn_max_width = 2131165431;
    public static int m3_btn_padding_bottom = 2131165432;
    public static int m3_btn_padding_left = 2131165433;
    public static int m3_btn_padding_right = 2131165434;
    public static int m3_btn_padding_top = 2131165435;
    public static int m3_btn_stroke_size = 2131165436;
    public static int m3_btn_text_btn_icon_padding_left = 2131165437;
    public static int m3_btn_text_btn_icon_padding_right = 2131165438;
    public static int m3_btn_text_btn_padding_left = 2131165439;
    public static int m3_btn_text_btn_padding_right = 2131165440;
    public static int m3_btn_translation_z_base = 2131165441;
    public static int m3_btn_translation_z_hovered = 2131165442;
    /**
     * Nine m3_card_ fields. The elevated_ variants (disabled_z, dragged_z, elevation, hovered_z)
     * sort among the plain ones, so plain and elevated forms are interleaved rather than grouped:
     * disabled_z, dragged_z, elevated_disabled_z and so on.
     */
    public static int m3_card_disabled_z = 2131165443;
    public static int m3_card_dragged_z = 2131165444;
    public static int m3_card_elevated_disabled_z = 2131165445;
    public static int m3_card_elevated_dragged_z = 2131165446;
    public static int m3_card_elevated_elevation = 2131165447;
    public static int m3_card_elevated_hovered_z = 2131165448;
    public static int m3_card_elevation = 2131165449;
    public static int m3_card_hovered_z = 2131165450;
    public static int m3_card_stroke_width = 2131165451;
    /**
     * Six m3_carousel_ fields. small_item_size_max comes before small_item_size_min in character
     * order, giving 2131165456 and 2131165457, the same max-before-min pattern as the
     * bottom-navigation width pair.
     */
    public static int m3_carousel_debug_keyline_width = 2131165452;
    public static int m3_carousel_extra_small_item_size = 2131165453;
    public static int m3_carousel_gone_size = 2131165454;
    public static int m3_carousel_small_item_default_corner_size = 2131165455;
    public static int m3_carousel_small_item_size_max = 2131165456;
    public static int m3_carousel_small_item_size_min = 2131165457;
    /**
     * Seven m3_chip_ fields, followed immediately by the m3_comp_ block. "chip" sorts before
     * "comp" ('h' before 'o'), which is why they appear in this order.
     */
    public static int m3_chip_checked_hovered_translation_z = 2131165458;
    public static int m3_chip_corner_size = 2131165459;
    public static int m3_chip_disabled_translation_z = 2131165460;
    public static int m3_chip_dragged_translation_z = 2131165461;
    public static int m3_chip_elevated_elevation = 2131165462;
    public static int m3_chip_hovered_translation_z = 2131165463;
    public static int m3_chip_icon_size = 2131165464;
    /**
     * Start of the m3_comp_ block: 403 fields from 2131165465 here to 2131165867 at
     * m3_comp_toolbar_vibrant_disabled_label_text_opacity, with no gap. Sizes, spacings,
     * elevations and opacities are all mixed in this block, so the int type alone cannot tell a
     * caller which kind a name holds.
     */
    public static int m3_comp_app_bar_container_elevation = 2131165465;
    public static int m3_comp_app_bar_large_container_height = 2131165466;
    public static int m3_comp_app_bar_large_flexible_container_height = 2131165467;
    public static int m3_comp_app_bar_medium_container_height = 2131165468;
    public static int m3_comp_app_bar_medium_flexible_container_height = 2131165469;
    public static int m3_comp_app_bar_on_scroll_container_elevation = 2131165470;
    public static int m3_comp_app_bar_search_leading_space = 2131165471;
    public static int m3_comp_app_bar_search_trailing_space = 2131165472;
    public static int m3_comp_app_bar_small_container_height = 2131165473;
    public static int m3_comp_app_bar_small_search_container_height = 2131165474;
    /**
     * Five assist_chip fields. The filter_chip and suggestion_chip groups further down repeat the
     * container_height, elevated_container_elevation and flat_container_elevation endings with
     * their own values; the outline and icon names differ in detail between the three.
     */
    public static int m3_comp_assist_chip_container_height = 2131165475;
    public static int m3_comp_assist_chip_elevated_container_elevation = 2131165476;
    public static int m3_comp_assist_chip_flat_container_elevation = 2131165477;
    public static int m3_comp_assist_chip_flat_outline_width = 2131165478;
    public static int m3_comp_assist_chip_with_icon_icon_size = 2131165479;
    /**
     * badge_large_size comes before badge_size because 'l' sorts before 's'. The result is
     * 2131165480 for the large name and 2131165481 for the plain one, again name order and not
     * size order.
     */
    public static int m3_comp_badge_large_size = 2131165480;
    public static int m3_comp_badge_size = 2131165481;
    public static int m3_comp_bottom_app_bar_container_elevation = 2131165482;
    public static int m3_comp_bottom_app_bar_container_height = 2131165483;
    /**
     * Four elevation names for the elevated and filled button styles. The disabled form of each
     * sits directly after its base name because it extends the same prefix.
     */
    public static int m3_comp_button_elevated_container_elevation = 2131165484;
    public static int m3_comp_button_elevated_disabled_container_elevation = 2131165485;
    public static int m3_comp_button_filled_container_elevation = 2131165486;
    public static int m3_comp_button_filled_disabled_container_elevation = 2131165487;
    /**
     * The connected_small and standard_small between_space names sort by their middle word, so
     * connected comes first at 2131165488 and standard follows at 2131165489.
     */
    public static int m3_comp_button_group_connected_small_between_space = 2131165488;
    public static int m3_comp_button_group_standard_small_between_space = 2131165489;
    /**
     * Five button size blocks of five fields each are spread over the next stretch in the order
     * large, medium, small, xlarge, xsmall, which is character order and not size order. Each
     * block holds icon_label_space, icon_size, leading_space, outlined_outline_width and
     * trailing_space. For example, large icon_size 2131165491 and medium icon_size 2131165496
     * differ by 5, the block width.
     */
    public static int m3_comp_button_large_icon_label_space = 2131165490;
    public static int m3_comp_button_large_icon_size = 2131165491;
    public static int m3_comp_button_large_leading_space = 2131165492;
    public static int m3_comp_button_large_outlined_outline_width = 2131165493;
    public static int m3_comp_button_large_trailing_space = 2131165494;
    public static int m3_comp_button_medium_icon_label_space = 2131165495;
    public static int m3_comp_button_medium_icon_size = 2131165496;
    public static int m3_comp_button_medium_leading_space = 2131165497;
    public static int m3_comp_button_medium_outlined_outline_width = 2131165498;
    public static int m3_comp_button_medium_trailing_space = 2131165499;
    /**
     * Three outlined state_layer_opacity names (focused, hovered, pressed) sit between the medium
     * and small size blocks because "outlined" sorts between "medium" and "small". Their
     * neighbours are size values, not opacities, which shows that adjacency in value says nothing
     * about kind.
     */
    public static int m3_comp_button_outlined_focused_state_layer_opacity = 2131165500;
    public static int m3_comp_button_outlined_hovered_state_layer_opacity = 2131165501;
    public static int m3_comp_button_outlined_pressed_state_layer_opacity = 2131165502;
    public static int m3_comp_button_small_icon_label_space = 2131165503;
    public static int m3_comp_button_small_icon_size = 2131165504;
    public static int m3_comp_button_small_leading_space = 2131165505;
    public static int m3_comp_button_small_outlined_outline_width = 2131165506;
    public static int m3_comp_button_small_trailing_space = 2131165507;
    /**
     * The text_ state-layer trio mirrors the outlined trio. tonal_container_elevation then sits
     * between it and the xlarge block, since "te" and "to" both sort before "xl".
     */
    public static int m3_comp_button_text_focused_state_layer_opacity = 2131165508;
    public static int m3_comp_button_text_hovered_state_layer_opacity = 2131165509;
    public static int m3_comp_button_text_pressed_state_layer_opacity = 2131165510;
    public static int m3_comp_button_tonal_container_elevation = 2131165511;
    /**
     * The xlarge and xsmall blocks come last among the button sizes because 'x' sorts after 's'.
     * Within them, xlarge comes before xsmall because 'l' sorts before 's'. xlarge icon_size is
     * 2131165513 and xsmall icon_size is 2131165518, again five apart.
     */
    public static int m3_comp_button_xlarge_icon_label_space = 2131165512;
    public static int m3_comp_button_xlarge_icon_size = 2131165513;
    public static int m3_comp_button_xlarge_leading_space = 2131165514;
    public static int m3_comp_button_xlarge_outlined_outline_width = 2131165515;
    public static int m3_comp_button_xlarge_trailing_space = 2131165516;
    public static int m3_comp_button_xsmall_icon_label_space = 2131165517;
    public static int m3_comp_button_xsmall_icon_size = 2131165518;
    public static int m3_comp_button_xsmall_leading_space = 2131165519;
    public static int m3_comp_button_xsmall_outlined_outline_width = 2131165520;
    public static int m3_comp_button_xsmall_trailing_space = 2131165521;
    /**
     * One checkbox opacity and three date_picker names sit here. The date_picker pair of header
     * heights, header_container_height and range_selection_header_container_height, is ordered by
     * 'h' before 'r'.
     */
    public static int m3_comp_checkbox_selected_disabled_container_opacity = 2131165522;
    public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2131165523;
    public static int m3_comp_date_picker_modal_header_container_height = 2131165524;
    public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2131165525;
    public static int m3_comp_divider_thickness = 2131165526;
    public static int m3_comp_elevated_card_container_elevation = 2131165527;
    public static int m3_comp_elevated_card_icon_size = 2131165528;
    /**
     * Extended-fab sizes appear as large, medium and then small blocks of five. The seven
     * primary_container names sit between medium and small because "primary" sorts between
     * "medium" and "small". So small container_height is 2131165546, not 2131165539 as it would be
     * if the small block directly followed medium.
     */
    public static int m3_comp_extended_fab_large_container_height = 2131165529;
    public static int m3_comp_extended_fab_large_icon_label_space = 2131165530;
    public static int m3_comp_extended_fab_large_icon_size = 2131165531;
    public static int m3_comp_extended_fab_large_leading_space = 2131165532;
    public static int m3_comp_extended_fab_large_trailing_space = 2131165533;
    public static int m3_comp_extended_fab_medium_container_height = 2131165534;
    public static int m3_comp_extended_fab_medium_icon_label_space = 2131165535;
    public static int m3_comp_extended_fab_medium_icon_size = 2131165536;
    public static int m3_comp_extended_fab_medium_leading_space = 2131165537;
    public static int m3_comp_extended_fab_medium_trailing_space = 2131165538;
    /**
     * Seven primary_container fields give one base container_elevation plus a container_elevation
     * and a state_layer_opacity for each of focused, hovered and pressed. The
     * fab_primary_container group further down repeats the same seven endings with values
     * 2131165557 through 2131165563.
     */
    public static int m3_comp_extended_fab_primary_container_container_elevation = 2131165539;
    public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 2131165540;
    public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 2131165541;
    public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 2131165542;
    public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 2131165543;
    public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 2131165544;
    public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 2131165545;
    public static int m3_comp_extended_fab_small_container_height = 2131165546;
    public static int m3_comp_extended_fab_small_icon_label_space = 2131165547;
    public static int m3_comp_extended_fab_small_icon_size = 2131165548;
    public static int m3_comp_extended_fab_small_leading_space = 2131165549;
    public static int m3_comp_extended_fab_small_trailing_space = 2131165550;
    /**
     * Four container_height and icon_size pairs for the base fab and its large, medium and small
     * sizes. The base pair has no size word, so its names sort first: container_height at
     * 2131165551 and icon_size at 2131165552.
     */
    public static int m3_comp_fab_container_height = 2131165551;
    public static int m3_comp_fab_icon_size = 2131165552;
    public static int m3_comp_fab_large_container_height = 2131165553;
    public static int m3_comp_fab_large_icon_size = 2131165554;
    public static int m3_comp_fab_medium_container_height = 2131165555;
    public static int m3_comp_fab_medium_icon_size = 2131165556;
    public static int m3_comp_fab_primary_container_container_elevation = 2131165557;
    public static int m3_comp_fab_primary_container_focused_container_elevation = 2131165558;
    public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 2131165559;
    public static int m3_comp_fab_primary_container_hovered_container_elevation = 2131165560;
    public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 2131165561;
    public static int m3_comp_fab_primary_container_pressed_container_elevation = 2131165562;
    public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 2131165563;
    public static int m3_comp_fab_small_container_height = 2131165564;
    public static int m3_comp_fab_small_icon_size = 2131165565;
    /**
     * Filled autocomplete and filled card names. The card has four state_layer_opacity fields
     * (dragged, focus, hover, pressed). Here the endings use "focus" and "hover", while the fab
     * groups use "focused" and "hovered", so names cannot be built from one shared pattern.
     */
    public static int m3_comp_filled_autocomplete_menu_container_elevation = 2131165566;
    public static int m3_comp_filled_card_container_elevation = 2131165567;
    public static int m3_comp_filled_card_dragged_state_layer_opacity = 2131165568;
    public static int m3_comp_filled_card_focus_state_layer_opacity = 2131165569;
    public static int m3_comp_filled_card_hover_state_layer_opacity = 2131165570;
    public static int m3_comp_filled_card_icon_size = 2131165571;
    public static int m3_comp_filled_card_pressed_state_layer_opacity = 2131165572;
    public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165573;
    /**
     * Five filter_chip fields. flat_unselected_outline_width carries an extra "unselected"
     * segment, while assist_chip and suggestion_chip use flat_outline_width, so the three chip
     * groups do not share exactly the same endings.
     */
    public static int m3_comp_filter_chip_container_height = 2131165574;
    public static int m3_comp_filter_chip_elevated_container_elevation = 2131165575;
    public static int m3_comp_filter_chip_flat_container_elevation = 2131165576;
    public static int m3_comp_filter_chip_flat_unselected_outline_width = 2131165577;
    public static int m3_comp_filter_chip_with_icon_icon_size = 2131165578;
    /**
     * Five icon-button size blocks of eight fields follow in the order large, medium, small,
     * xlarge, xsmall. Each holds default, narrow and wide leading/trailing spaces plus icon_size
     * and outlined_outline_width. For example, large default_leading_space 2131165579 plus 8 gives
     * medium default_leading_space 2131165587.
     */
    public static int m3_comp_icon_button_large_default_leading_space = 2131165579;
    public static int m3_comp_icon_button_large_default_trailing_space = 2131165580;
    public static int m3_comp_icon_button_large_icon_size = 2131165581;
    public static int m3_comp_icon_button_large_narrow_leading_space = 2131165582;
    public static int m3_comp_icon_button_large_narrow_trailing_space = 2131165583;
    public static int m3_comp_icon_button_large_outlined_outline_width = 2131165584;
    public static int m3_comp_icon_button_large_wide_leading_space = 2131165585;
    public static int m3_comp_icon_button_large_wide_trailing_space = 2131165586;
    public static int m3_comp_icon_button_medium_default_leading_space = 2131165587;
    public static int m3_comp_icon_button_medium_default_trailing_space = 2131165588;
    public static int m3_comp_icon_button_medium_icon_size = 2131165589;
    public static int m3_comp_icon_button_medium_narrow_leading_space = 2131165590;
    public static int m3_comp_icon_button_medium_narrow_trailing_space = 2131165591;
    public static int m3_comp_icon_button_medium_outlined_outline_width = 2131165592;
    public static int m3_comp_icon_button_medium_wide_leading_space = 2131165593;
    public static int m3_comp_icon_button_medium_wide_trailing_space = 2131165594;
    public static int m3_comp_icon_button_small_default_leading_space = 2131165595;
    public static int m3_comp_icon_button_small_default_trailing_space = 2131165596;
    public static int m3_comp_icon_button_small_icon_size = 2131165597;
    public static int m3_comp_icon_button_small_narrow_leading_space = 2131165598;
    public static int m3_comp_icon_button_small_narrow_trailing_space = 2131165599;
    public static int m3_comp_icon_button_small_outlined_outline_width = 2131165600;
    public static int m3_comp_icon_button_small_wide_leading_space = 2131165601;
    public static int m3_comp_icon_button_small_wide_trailing_space = 2131165602;
    /**
     * The xlarge block runs from 2131165603 to 2131165610 and the xsmall block from 2131165611 to
     * 2131165618. The eight endings repeat in the same order in each block because they sort the
     * same way under every size word.
     */
    public static int m3_comp_icon_button_xlarge_default_leading_space = 2131165603;
    public static int m3_comp_icon_button_xlarge_default_trailing_space = 2131165604;
    public static int m3_comp_icon_button_xlarge_icon_size = 2131165605;
    public static int m3_comp_icon_button_xlarge_narrow_leading_space = 2131165606;
    public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 2131165607;
    public static int m3_comp_icon_button_xlarge_outlined_outline_width = 2131165608;
    public static int m3_comp_icon_button_xlarge_wide_leading_space = 2131165609;
    public static int m3_comp_icon_button_xlarge_wide_trailing_space = 2131165610;
    public static int m3_comp_icon_button_xsmall_default_leading_space = 2131165611;
    public static int m3_comp_icon_button_xsmall_default_trailing_space = 2131165612;
    public static int m3_comp_icon_button_xsmall_icon_size = 2131165613;
    public static int m3_comp_icon_button_xsmall_narrow_leading_space = 2131165614;
    public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 2131165615;
    public static int m3_comp_icon_button_xsmall_outlined_outline_width = 2131165616;
    public static int m3_comp_icon_button_xsmall_wide_leading_space = 2131165617;
    public static int m3_comp_icon_button_xsmall_wide_trailing_space = 2131165618;
    /**
     * Five input_chip fields. with_avatar_avatar_size and with_leading_icon_leading_icon_size
     * repeat a word, and they are kept as spelled. 'a' sorts before 'l', so the avatar name comes
     * first at 2131165622.
     */
    public static int m3_comp_input_chip_container_elevation = 2131165619;
    public static int m3_comp_input_chip_container_height = 2131165620;
    public static int m3_comp_input_chip_unselected_outline_width = 2131165621;
    public static int m3_comp_input_chip_with_avatar_avatar_size = 2131165622;
    public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165623;
    /**
     * Twenty-five list_item fields, most of them opacities. The selected_disabled_ subgroup alone
     * has eight fields (2131165636 through 2131165643) and holds one name,
     * trailing_supporting_text_opacity, that the unselected disabled_ subgroup does not use.
     */
    public static int m3_comp_list_list_item_bottom_space = 2131165624;
    public static int m3_comp_list_list_item_container_elevation = 2131165625;
    public static int m3_comp_list_list_item_disabled_label_text_opacity = 2131165626;
    public static int m3_comp_list_list_item_disabled_leading_icon_opacity = 2131165627;
    public static int m3_comp_list_list_item_disabled_overline_opacity = 2131165628;
    public static int m3_comp_list_list_item_disabled_state_layer_opacity = 2131165629;
    public static int m3_comp_list_list_item_disabled_supporting_text_opacity = 2131165630;
    public static int m3_comp_list_list_item_disabled_trailing_icon_opacity = 2131165631;
    public static int m3_comp_list_list_item_focus_state_layer_opacity = 2131165632;
    public static int m3_comp_list_list_item_hover_state_layer_opacity = 2131165633;
    public static int m3_comp_list_list_item_leading_space = 2131165634;
    public static int m3_comp_list_list_item_pressed_state_layer_opacity = 2131165635;
    public static int m3_comp_list_list_item_selected_disabled_container_opacity = 2131165636;
    public static int m3_comp_list_list_item_selected_disabled_label_text_opacity = 2131165637;
    public static int m3_comp_list_list_item_selected_disabled_leading_icon_opacity = 2131165638;
    public static int m3_comp_list_list_item_selected_disabled_overline_opacity = 2131165639;
    public static int m3_comp_list_list_item_selected_disabled_state_layer_opacity = 2131165640;
    public static int m3_comp_list_list_item_selected_disabled_supporting_text_opacity = 2131165641;
    public static int m3_comp_list_list_item_selected_disabled_trailing_icon_opacity = 2131165642;
    public static int m3_comp_list_list_item_selected_disabled_trailing_supporting_text_opacity = 2131165643;
    /**
     * The selected focus, hover and pressed state_layer_opacity fields use "focus" and "hover",
     * matching the unselected trio above rather than the "focused" and "hovered" spelling of the
     * fab groups.
     */
    public static int m3_comp_list_list_item_selected_focus_state_layer_opacity = 2131165644;
    public static int m3_comp_list_list_item_selected_hover_state_layer_opacity = 2131165645;
    public static int m3_comp_list_list_item_selected_pressed_state_layer_opacity = 2131165646;
    public static int m3_comp_list_list_item_top_space = 2131165647;
    public static int m3_comp_list_list_item_trailing_space = 2131165648;
    /**
     * The loading_indicator container height and width sit here under m3_comp_. The
     * m3_loading_indicator_container_size and shape_size fields further down are separate values,
     * 2131165907 and 2131165908.
     */
    public static int m3_comp_loading_indicator_container_height = 2131165649;
    public static int m3_comp_loading_indicator_container_width = 2131165650;
    public static int m3_comp_menu_container_elevation = 2131165651;
    /**
     * Eight nav_bar fields, then 24 nav_rail fields from 2131165660 to 2131165683. The rail names
     * split into collapsed_, expanded_ and item_ subgroups in that order, which follows from 'c'
     * before 'e' before 'i'.
     */
    public static int m3_comp_nav_bar_container_elevation = 2131165652;
    public static int m3_comp_nav_bar_container_height = 2131165653;
    public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 2131165654;
    public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 2131165655;
    public static int m3_comp_nav_bar_item_icon_size = 2131165656;
    public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 2131165657;
    public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 2131165658;
    public static int m3_comp_nav_bar_item_vertical_container_between_space = 2131165659;
    public static int m3_comp_nav_rail_collapsed_container_elevation = 2131165660;
    public static int m3_comp_nav_rail_collapsed_container_width = 2131165661;
    public static int m3_comp_nav_rail_collapsed_item_vertical_space = 2131165662;
    public static int m3_comp_nav_rail_collapsed_narrow_container_width = 2131165663;
    public static int m3_comp_nav_rail_collapsed_top_space = 2131165664;
    /**
     * expanded_container_width_maximum comes before _minimum (2131165665, then 2131165666),
     * because "ma" sorts before "mi". It is the same max-then-min ordering seen in other width
     * pairs.
     */
    public static int m3_comp_nav_rail_expanded_container_width_maximum = 2131165665;
    public static int m3_comp_nav_rail_expanded_container_width_minimum = 2131165666;
    public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 2131165667;
    public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 2131165668;
    public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 2131165669;
    public static int m3_comp_nav_rail_item_container_height = 2131165670;
    public static int m3_comp_nav_rail_item_container_vertical_space = 2131165671;
    public static int m3_comp_nav_rail_item_header_space_minimum = 2131165672;
    public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 2131165673;
    public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 2131165674;
    public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 2131165675;
    public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 2131165676;
    public static int m3_comp_nav_rail_item_icon_size = 2131165677;
    public static int m3_comp_nav_rail_item_short_container_height = 2131165678;
    public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 2131165679;
    public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 2131165680;
    public static int m3_comp_nav_rail_item_vertical_icon_label_space = 2131165681;
    public static int m3_comp_nav_rail_item_vertical_leading_space = 2131165682;
    public static int m3_comp_nav_rail_item_vertical_trailing_space = 2131165683;
    /**
     * Seven navigation_drawer fields follow. Two elevations, modal_ and standard_, are split apart
     * by pressed_state_layer_opacity, since "modal" < "pressed" < "standard" in character order.
     */
    public static int m3_comp_navigation_drawer_container_width = 2131165684;
    public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165685;
    public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165686;
    public static int m3_comp_navigation_drawer_icon_size = 2131165687;
    public static int m3_comp_navigation_drawer_modal_container_elevation = 2131165688;
    public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165689;
    public static int m3_comp_navigation_drawer_standard_container_elevation = 2131165690;
    /**
     * Outlined autocomplete, card and text_field names. Among the text field names,
     * focus_outline_width sorts before outline_width ('f' before 'o'), giving 2131165699 and
     * 2131165700.
     */
    public static int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165691;
    public static int m3_comp_outlined_card_container_elevation = 2131165692;
    public static int m3_comp_outlined_card_disabled_outline_opacity = 2131165693;
    public static int m3_comp_outlined_card_icon_size = 2131165694;
    public static int m3_comp_outlined_card_outline_width = 2131165695;
    public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165696;
    public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165697;
    public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165698;
    public static int m3_comp_outlined_text_field_focus_outline_width = 2131165699;
    public static int m3_comp_outlined_text_field_outline_width = 2131165700;
    /**
     * Eight primary_navigation_tab fields: active and inactive trios of focus, hover and pressed
     * opacity, plus active_indicator_height and with_icon_icon_size. The indicator height falls
     * inside the active trio because "indicator" sorts between "hover" and "pressed".
     */
    public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165701;
    public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165702;
    public static int m3_comp_primary_navigation_tab_active_indicator_height = 2131165703;
    public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165704;
    public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165705;
    public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165706;
    public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165707;
    public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165708;
    /**
     * Twelve progress_indicator fields split evenly: six circular_ names, then six linear_. Within
     * linear, indeterminate_ sorts after active_ and before stop_ and track_, so its value,
     * 2131165717, lies between them.
     */
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 2131165709;
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 2131165710;
    public static int m3_comp_progress_indicator_circular_size = 2131165711;
    public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 2131165712;
    public static int m3_comp_progress_indicator_circular_track_thickness = 2131165713;
    public static int m3_comp_progress_indicator_circular_with_wave_size = 2131165714;
    public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 2131165715;
    public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 2131165716;
    public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 2131165717;
    public static int m3_comp_progress_indicator_linear_stop_indicator_size = 2131165718;
    public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 2131165719;
    public static int m3_comp_progress_indicator_linear_track_thickness = 2131165720;
    /**
     * Eight radio_button fields. The two disabled icon opacities come first, then selected and
     * unselected trios of focus, hover and pressed state_layer_opacity, each trio rising by one
     * value per name.
     */
    public static int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165721;
    public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165722;
    public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165723;
    public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165724;
    public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165725;
    public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165726;
    public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165727;
    public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165728;
    /**
     * A single scrim opacity, then 21 search_bar fields from 2131165730 to 2131165750. Eleven of
     * those are contained_ names, and they sort between avatar_size and container_elevation
     * because "contained" < "container".
     */
    public static int m3_comp_scrim_container_opacity = 2131165729;
    public static int m3_comp_search_bar_avatar_size = 2131165730;
    public static int m3_comp_search_bar_contained_avatar_target_size = 2131165731;
    public static int m3_comp_search_bar_contained_icon_label_gap = 2131165732;
    public static int m3_comp_search_bar_contained_leading_margin = 2131165733;
    public static int m3_comp_search_bar_contained_leading_space = 2131165734;
    public static int m3_comp_search_bar_contained_no_actions_leading_space = 2131165735;
    public static int m3_comp_search_bar_contained_no_actions_trailing_space = 2131165736;
    public static int m3_comp_search_bar_contained_trailing_actions_gap = 2131165737;
    public static int m3_comp_search_bar_contained_trailing_actions_leading_space = 2131165738;
    public static int m3_comp_search_bar_contained_trailing_actions_trailing_space = 2131165739;
    public static int m3_comp_search_bar_contained_trailing_margin = 2131165740;
    public static int m3_comp_search_bar_contained_trailing_space = 2131165741;
    public static int m3_comp_search_bar_container_elevation = 2131165742;
    public static int m3_comp_search_bar_container_height = 2131165743;
    public static int m3_comp_search_bar_hover_state_layer_opacity = 2131165744;
    public static int m3_comp_search_bar_icon_size = 2131165745;
    public static int m3_comp_search_bar_leading_icon_leading_icon_label_space = 2131165746;
    public static int m3_comp_search_bar_leading_space = 2131165747;
    public static int m3_comp_search_bar_pressed_state_layer_opacity = 2131165748;
    public static int m3_comp_search_bar_trailing_icon_label_trailing_icon_space = 2131165749;
    public static int m3_comp_search_bar_trailing_space = 2131165750;
    /**
     * Twelve search_view fields run from 2131165751 to 2131165762. contained_ names come before
     * container_elevation for the same reason as in search_bar, and docked_header comes before
     * full_screen_header.
     */
    public static int m3_comp_search_view_contained_docked_bar_results_gap = 2131165751;
    public static int m3_comp_search_view_contained_full_screen_bar_container_height = 2131165752;
    public static int m3_comp_search_view_contained_icon_label_gap = 2131165753;
    public static int m3_comp_search_view_contained_leading_margin = 2131165754;
    public static int m3_comp_search_view_contained_trailing_margin = 2131165755;
    public static int m3_comp_search_view_container_elevation = 2131165756;
    public static int m3_comp_search_view_docked_header_container_height = 2131165757;
    public static int m3_comp_search_view_full_screen_header_container_height = 2131165758;
    public static int m3_comp_search_view_leading_icon_leading_icon_label_space = 2131165759;
    public static int m3_comp_search_view_leading_space = 2131165760;
    public static int m3_comp_search_view_trailing_icon_label_trailing_icon_space = 2131165761;
    public static int m3_comp_search_view_trailing_space = 2131165762;
    /**
     * Four secondary_navigation_tab fields, then seven sheet fields. Within sheet, bottom_docked_
     * sorts before side_docked_, so the four bottom names hold 2131165767 through 2131165770 and
     * the three side names 2131165771 through 2131165773.
     */
    public static int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165763;
    public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165764;
    public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165765;
    public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165766;
    public static int m3_comp_sheet_bottom_docked_drag_handle_height = 2131165767;
    public static int m3_comp_sheet_bottom_docked_drag_handle_width = 2131165768;
    public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165769;
    public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165770;
    public static int m3_comp_sheet_side_docked_container_width = 2131165771;
    public static int m3_comp_sheet_side_docked_modal_container_elevation = 2131165772;
    public static int m3_comp_sheet_side_docked_standard_container_elevation = 2131165773;
    /**
     * Twenty-nine slider fields. Size blocks appear as large, medium, small, xlarge, xsmall.
     * large, medium and xlarge have four fields each, ending with icon_size, while small and
     * xsmall have three, so a name built as "<size>_icon_size" matches a field only for the first
     * group.
     */
    public static int m3_comp_slider_active_handle_height = 2131165774;
    public static int m3_comp_slider_active_handle_leading_space = 2131165775;
    public static int m3_comp_slider_active_handle_width = 2131165776;
    public static int m3_comp_slider_active_stop_indicator_container_opacity = 2131165777;
    public static int m3_comp_slider_disabled_active_track_opacity = 2131165778;
    public static int m3_comp_slider_disabled_handle_opacity = 2131165779;
    public static int m3_comp_slider_disabled_inactive_track_opacity = 2131165780;
    public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 2131165781;
    public static int m3_comp_slider_inactive_track_height = 2131165782;
    public static int m3_comp_slider_large_active_handle_height = 2131165783;
    public static int m3_comp_slider_large_active_track_height = 2131165784;
    public static int m3_comp_slider_large_active_track_shape_leading = 2131165785;
    public static int m3_comp_slider_large_icon_size = 2131165786;
    public static int m3_comp_slider_medium_active_handle_height = 2131165787;
    public static int m3_comp_slider_medium_active_track_height = 2131165788;
    public static int m3_comp_slider_medium_active_track_shape_leading = 2131165789;
    public static int m3_comp_slider_medium_icon_size = 2131165790;
    /**
     * The small block has three fields, 2131165791 to 2131165793, so stop_indicator_size and
     * value_indicator_active_bottom_space sit between it and the xlarge block and push xlarge to
     * start at 2131165796.
     */
    public static int m3_comp_slider_small_active_handle_height = 2131165791;
    public static int m3_comp_slider_small_active_track_height = 2131165792;
    public static int m3_comp_slider_small_active_track_shape_leading = 2131165793;
    public static int m3_comp_slider_stop_indicator_size = 2131165794;
    public static int m3_comp_slider_value_indicator_active_bottom_space = 2131165795;
    public static int m3_comp_slider_xlarge_active_handle_height = 2131165796;
    public static int m3_comp_slider_xlarge_active_track_height = 2131165797;
    public static int m3_comp_slider_xlarge_active_track_shape_leading = 2131165798;
    public static int m3_comp_slider_xlarge_icon_size = 2131165799;
    public static int m3_comp_slider_xsmall_active_handle_height = 2131165800;
    public static int m3_comp_slider_xsmall_active_track_height = 2131165801;
    public static int m3_comp_slider_xsmall_active_track_shape_leading = 2131165802;
    public static int m3_comp_snackbar_container_elevation = 2131165803;
    /**
     * Twenty-five split_button fields in five size blocks of five (large, medium, small, xlarge,
     * xsmall). The leading_button pair comes before the trailing_button trio in each block.
     * Worked: large starts at 2131165804 and xsmall at 2131165824, 20 apart, which is four blocks
     * of five.
     */
    public static int m3_comp_split_button_large_leading_button_leading_space = 2131165804;
    public static int m3_comp_split_button_large_leading_button_trailing_space = 2131165805;
    public static int m3_comp_split_button_large_trailing_button_icon_size = 2131165806;
    public static int m3_comp_split_button_large_trailing_button_leading_space = 2131165807;
    public static int m3_comp_split_button_large_trailing_button_trailing_space = 2131165808;
    public static int m3_comp_split_button_medium_leading_button_leading_space = 2131165809;
    public static int m3_comp_split_button_medium_leading_button_trailing_space = 2131165810;
    public static int m3_comp_split_button_medium_trailing_button_icon_size = 2131165811;
    public static int m3_comp_split_button_medium_trailing_button_leading_space = 2131165812;
    public static int m3_comp_split_button_medium_trailing_button_trailing_space = 2131165813;
    public static int m3_comp_split_button_small_leading_button_leading_space = 2131165814;
    public static int m3_comp_split_button_small_leading_button_trailing_space = 2131165815;
    public static int m3_comp_split_button_small_trailing_button_icon_size = 2131165816;
    public static int m3_comp_split_button_small_trailing_button_leading_space = 2131165817;
    public static int m3_comp_split_button_small_trailing_button_trailing_space = 2131165818;
    public static int m3_comp_split_button_xlarge_leading_button_leading_space = 2131165819;
    public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 2131165820;
    public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 2131165821;
    public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 2131165822;
    public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 2131165823;
    public static int m3_comp_split_button_xsmall_leading_button_leading_space = 2131165824;
    public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 2131165825;
    public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 2131165826;
    public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 2131165827;
    public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 2131165828;
    /**
     * Five suggestion_chip fields, then 13 switch fields. The switch names group as five disabled_
     * opacities, three selected_ state-layer opacities, track_height and track_width, then three
     * unselected_ opacities, in that order.
     */
    public static int m3_comp_suggestion_chip_container_height = 2131165829;
    public static int m3_comp_suggestion_chip_elevated_container_elevation = 2131165830;
    public static int m3_comp_suggestion_chip_flat_container_elevation = 2131165831;
    public static int m3_comp_suggestion_chip_flat_outline_width = 2131165832;
    public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165833;
    public static int m3_comp_switch_disabled_selected_handle_opacity = 2131165834;
    public static int m3_comp_switch_disabled_selected_icon_opacity = 2131165835;
    public static int m3_comp_switch_disabled_track_opacity = 2131165836;
    public static int m3_comp_switch_disabled_unselected_handle_opacity = 2131165837;
    public static int m3_comp_switch_disabled_unselected_icon_opacity = 2131165838;
    public static int m3_comp_switch_selected_focus_state_layer_opacity = 2131165839;
    public static int m3_comp_switch_selected_hover_state_layer_opacity = 2131165840;
    public static int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165841;
    public static int m3_comp_switch_track_height = 2131165842;
    public static int m3_comp_switch_track_width = 2131165843;
    public static int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165844;
    public static int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165845;
    public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165846;
    /**
     * One time_input outline width, then eight time_picker fields. period_selector_outline_width
     * sits among the period selector's state-layer opacities because "outline" sorts between
     * "hover" and "pressed".
     */
    public static int m3_comp_time_input_time_input_field_focus_outline_width = 2131165847;
    public static int m3_comp_time_picker_container_elevation = 2131165848;
    public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131165849;
    public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131165850;
    public static int m3_comp_time_picker_period_selector_outline_width = 2131165851;
    public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131165852;
    public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131165853;
    public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131165854;
    public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131165855;
    /**
     * Twelve toolbar fields close the m3_comp_ block. docked_ sorts before floating_, and
     * floating_ before standard_ and vibrant_. The last field,
     * vibrant_disabled_label_text_opacity, holds 2131165867.
     */
    public static int m3_comp_toolbar_docked_container_height = 2131165856;
    public static int m3_comp_toolbar_docked_container_leading_space = 2131165857;
    public static int m3_comp_toolbar_docked_container_trailing_space = 2131165858;
    public static int m3_comp_toolbar_floating_container_elevation = 2131165859;
    public static int m3_comp_toolbar_floating_container_leading_space = 2131165860;
    public static int m3_comp_toolbar_floating_container_trailing_space = 2131165861;
    public static int m3_comp_toolbar_floating_horizontal_container_height = 2131165862;
    public static int m3_comp_toolbar_floating_vertical_container_width = 2131165863;
    public static int m3_comp_toolbar_standard_disabled_icon_opacity = 2131165864;
    public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 2131165865;
    public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 2131165866;
    public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 2131165867;
    /**
     * Four m3_control_ripple_color_selector alphas (default, focused, hovered, pressed). The
     * separate m3_ripple_ group further down has five, its extra name being
     * selectable_pressed_alpha.
     */
    public static int m3_control_ripple_color_selector_default_alpha = 2131165868;
    public static int m3_control_ripple_color_selector_focused_alpha = 2131165869;
    public static int m3_control_ripple_color_selector_hovered_alpha = 2131165870;
    public static int m3_control_ripple_color_selector_pressed_alpha = 2131165871;
    /**
     * The last two fields of the unbroken 506-field run. After m3_divider_heavy_thickness at
     * 2131165873, the next field is 2131165880, so the six values 2131165874 through 2131165879
     * belong to no field.
     */
    public static int m3_datepicker_elevation = 2131165872;
    public static int m3_divider_heavy_thickness = 2131165873;
    /**
     * Twelve m3_extended_fab_ fields start a run that continues without a gap to
     * m3_overflow_item_icon_horizontal_padding at 2131165950. Padding names use start and end
     * here, while m3_btn_ uses left and right, so the side words differ between groups.
     */
    public static int m3_extended_fab_bottom_padding = 2131165880;
    public static int m3_extended_fab_disabled_elevation = 2131165881;
    public static int m3_extended_fab_disabled_translation_z = 2131165882;
    public static int m3_extended_fab_end_padding = 2131165883;
    public static int m3_extended_fab_icon_padding = 2131165884;
    public static int m3_extended_fab_min_height = 2131165885;
    public static int m3_extended_fab_start_padding = 2131165886;
    public static int m3_extended_fab_top_padding = 2131165887;
    public static int m3_extended_fab_translation_z_base = 2131165888;
    public static int m3_extended_fab_translation_z_focused = 2131165889;
    public static int m3_extended_fab_translation_z_hovered = 2131165890;
    public static int m3_extended_fab_translation_z_pressed = 2131165891;
    /**
     * Eight m3_fab_ fields. Together with the twelve extended-fab fields above, they are the two
     * groups in the class with separate translation_z_focused, _hovered and _pressed names plus a
     * translation_z_base.
     */
    public static int m3_fab_border_width = 2131165892;
    public static int m3_fab_corner_size = 2131165893;
    public static int m3_fab_disabled_elevation = 2131165894;
    public static int m3_fab_disabled_translation_z = 2131165895;
    public static int m3_fab_translation_z_base = 2131165896;
    public static int m3_fab_translation_z_focused = 2131165897;
    public static int m3_fab_translation_z_hovered = 2131165898;
    public static int m3_fab_translation_z_pressed = 2131165899;
    /**
     * The floatingtoolbar min_height and min_width pair is ordered by 'h' before 'w'. The
     * large_fab pair that follows is ordered by 'm' before 's', so max_image_size (2131165902)
     * comes before size (2131165903).
     */
    public static int m3_floatingtoolbar_min_height = 2131165900;
    public static int m3_floatingtoolbar_min_width = 2131165901;
    public static int m3_large_fab_max_image_size = 2131165902;
    public static int m3_large_fab_size = 2131165903;
    public static int m3_large_text_vertical_offset_adjustment = 2131165904;
    public static int m3_list_max_swipe_overshoot = 2131165905;
    public static int m3_list_reveal_min_child_width = 2131165906;
    /**
     * The loading_indicator container_size and shape_size fields are separate from the
     * m3_comp_loading_indicator container width and height above (2131165649 and 2131165650).
     */
    public static int m3_loading_indicator_container_size = 2131165907;
    public static int m3_loading_indicator_shape_size = 2131165908;
    public static int m3_menu_elevation = 2131165909;
    public static int m3_multiline_hint_filled_text_extra_space = 2131165910;
    public static int m3_nav_badge_with_text_vertical_offset = 2131165911;
    /**
     * Thirty-eight m3_navigation_ fields, from content_horizontal_margin to
     * subheader_vertical_padding. The four item_shape_inset_ names appear as bottom, end, start,
     * top, which is alphabetical order and not the order of the sides around a shape.
     */
    public static int m3_navigation_content_horizontal_margin = 2131165912;
    public static int m3_navigation_divider_bottom_margin = 2131165913;
    public static int m3_navigation_divider_top_margin = 2131165914;
    public static int m3_navigation_drawer_layout_corner_size = 2131165915;
    public static int m3_navigation_item_active_indicator_label_padding = 2131165916;
    public static int m3_navigation_item_expanded_active_indicator_height_default = 2131165917;
    public static int m3_navigation_item_horizontal_padding = 2131165918;
    public static int m3_navigation_item_icon_padding = 2131165919;
    public static int m3_navigation_item_leading_trailing_space = 2131165920;
    public static int m3_navigation_item_shape_inset_bottom = 2131165921;
    public static int m3_navigation_item_shape_inset_end = 2131165922;
    public static int m3_navigation_item_shape_inset_start = 2131165923;
    public static int m3_navigation_item_shape_inset_top = 2131165924;
    public static int m3_navigation_item_vertical_padding = 2131165925;
    public static int m3_navigation_menu_divider_horizontal_padding = 2131165926;
    public static int m3_navigation_menu_headline_horizontal_padding = 2131165927;
    /**
     * Nineteen m3_navigation_rail_ fields start here. Two _with_large_font names each sit directly
     * after their base name: item_padding_bottom is 2131165940 and
     * item_padding_bottom_with_large_font is 2131165941, with the top pair following the same
     * pattern at 2131165942 and 2131165943.
     */
    public static int m3_navigation_rail_default_width = 2131165928;
    public static int m3_navigation_rail_elevation = 2131165929;
    public static int m3_navigation_rail_expanded_active_indicator_height = 2131165930;
    public static int m3_navigation_rail_expanded_item_spacing = 2131165931;
    public static int m3_navigation_rail_expanded_leading_trailing_space = 2131165932;
    public static int m3_navigation_rail_icon_label_horizontal_padding = 2131165933;
    public static int m3_navigation_rail_icon_label_padding = 2131165934;
    public static int m3_navigation_rail_icon_size = 2131165935;
    public static int m3_navigation_rail_item_active_indicator_height = 2131165936;
    public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165937;
    public static int m3_navigation_rail_item_active_indicator_width = 2131165938;
    public static int m3_navigation_rail_item_min_height = 2131165939;
    public static int m3_navigation_rail_item_padding_bottom = 2131165940;
    public static int m3_navigation_rail_item_padding_bottom_with_large_font = 2131165941;
    public static int m3_navigation_rail_item_padding_top = 2131165942;
    public static int m3_navigation_rail_item_padding_top_with_large_font = 2131165943;
    public static int m3_navigation_rail_label_padding_horizontal = 2131165944;
    /**
     * max_expanded_width (2131165945) comes before min_expanded_width (2131165946). The
     * m3expressive_ group further down spells its rail width as min_width, so the two families do
     * not share one naming pattern.
     */
    public static int m3_navigation_rail_max_expanded_width = 2131165945;
    public static int m3_navigation_rail_min_expanded_width = 2131165946;
    /**
     * Three subheader fields follow. Then m3_overflow_item_icon_horizontal_padding at 2131165950
     * ends this run, because the next field, m3_ripple_default_alpha, holds 2131165952, leaving
     * 2131165951 with no field.
     */
    public static int m3_navigation_subheader_horizontal_padding = 2131165947;
    public static int m3_navigation_subheader_top_margin = 2131165948;
    public static int m3_navigation_subheader_vertical_padding = 2131165949;
    public static int m3_overflow_item_icon_horizontal_padding = 2131165950;
    /**
     * Five m3_ripple_ alphas start a run with no gap that continues through
     * m3e_searchview_appbarwithsearch_toolbar_height at 2131166067. The selectable_pressed name
     * sorts after plain pressed_alpha, so its value is the higher one.
     */
    public static int m3_ripple_default_alpha = 2131165952;
    public static int m3_ripple_focused_alpha = 2131165953;
    public static int m3_ripple_hovered_alpha = 2131165954;
    public static int m3_ripple_pressed_alpha = 2131165955;
    public static int m3_ripple_selectable_pressed_alpha = 2131165956;
    /**
     * Nine m3_searchbar_ fields, then three m3_searchview_ fields. "searchbar" sorts before
     * "searchview", and both sort before "side", which is why the four m3_side_sheet_ fields
     * follow directly after.
     */
    public static int m3_searchbar_elevation = 2131165957;
    public static int m3_searchbar_height = 2131165958;
    public static int m3_searchbar_margin_horizontal = 2131165959;
    public static int m3_searchbar_margin_vertical = 2131165960;
    public static int m3_searchbar_outlined_stroke_width = 2131165961;
    public static int m3_searchbar_padding_start = 2131165962;
    public static int m3_searchbar_parent_width_breakpoint = 2131165963;
    public static int m3_searchbar_text_margin_start_no_navigation_icon = 2131165964;
    public static int m3_searchbar_text_size = 2131165965;
    public static int m3_searchview_divider_size = 2131165966;
    public static int m3_searchview_elevation = 2131165967;
    public static int m3_searchview_height = 2131165968;
    public static int m3_side_sheet_margin_detached = 2131165969;
    public static int m3_side_sheet_modal_elevation = 2131165970;
    public static int m3_side_sheet_standard_elevation = 2131165971;
    public static int m3_side_sheet_width = 2131165972;
    /**
     * Two simple_item alphas, four slider fields, then the small_fab pair.
     * m3_small_fab_max_image_size (2131165979) and m3_large_fab_max_image_size (2131165902) are
     * separate fields with the same ending.
     */
    public static int m3_simple_item_color_hovered_alpha = 2131165973;
    public static int m3_simple_item_color_selected_alpha = 2131165974;
    public static int m3_slider_focus_ring_padding = 2131165975;
    public static int m3_slider_focus_ring_thumb_height_decrease = 2131165976;
    public static int m3_slider_thumb_elevation = 2131165977;
    public static int m3_slider_track_icon_padding = 2131165978;
    public static int m3_small_fab_max_image_size = 2131165979;
    public static int m3_small_fab_size = 2131165980;
    /**
     * The m3_ snackbar alpha here (2131165981) and m3_snackbar_margin (2131165982) come right
     * before the m3_sys_ names, because "snackbar" sorts before "sys".
     */
    public static int m3_snackbar_action_text_color_alpha = 2131165981;
    public static int m3_snackbar_margin = 2131165982;
    /**
     * Six elevation level names, level0 through level5. Because each digit is a single character,
     * they sort in numeric order, so each value here equals 2131165983 plus the level number:
     * level3 is 2131165986.
     */
    public static int m3_sys_elevation_level0 = 2131165983;
    public static int m3_sys_elevation_level1 = 2131165984;
    public static int m3_sys_elevation_level2 = 2131165985;
    public static int m3_sys_elevation_level3 = 2131165986;
    public static int m3_sys_elevation_level4 = 2131165987;
    public static int m3_sys_elevation_level5 = 2131165988;
    /**
     * Thirty-six easing fields: nine families of four names each, ending in control_x1,
     * control_x2, control_y1 and control_y2. A caller that reads one family needs all four of its
     * names, and each family's four values are consecutive, for example 2131165989 to 2131165992
     * here.
     */
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131165989;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131165990;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131165991;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131165992;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131165993;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131165994;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131165995;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131165996;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131165997;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131165998;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131165999;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131166000;
    /**
     * The plain legacy family sits between legacy_accelerate and legacy_decelerate because
     * "legacy_c" sorts between "legacy_a" and "legacy_d". Its four values are 2131166001 through
     * 2131166004.
     */
    public static int m3_sys_motion_easing_legacy_control_x1 = 2131166001;
    public static int m3_sys_motion_easing_legacy_control_x2 = 2131166002;
    public static int m3_sys_motion_easing_legacy_control_y1 = 2131166003;
    public static int m3_sys_motion_easing_legacy_control_y2 = 2131166004;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131166005;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131166006;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131166007;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131166008;
    /**
     * The linear family is the sixth of the nine, from 2131166009 to 2131166012, placed between
     * the legacy and standard families by character order ("le" < "li" < "st").
     */
    public static int m3_sys_motion_easing_linear_control_x1 = 2131166009;
    public static int m3_sys_motion_easing_linear_control_x2 = 2131166010;
    public static int m3_sys_motion_easing_linear_control_y1 = 2131166011;
    public static int m3_sys_motion_easing_linear_control_y2 = 2131166012;
    public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131166013;
    public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131166014;
    public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131166015;
    public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131166016;
    public static int m3_sys_motion_easing_standard_control_x1 = 2131166017;
    public static int m3_sys_motion_easing_standard_control_x2 = 2131166018;
    public static int m3_sys_motion_easing_standard_control_y1 = 2131166019;
    public static int m3_sys_motion_easing_standard_control_y2 = 2131166020;
    public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131166021;
    public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131166022;
    public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131166023;
    public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131166024;
    /**
     * Twenty-four spring fields cover expressive and standard, each with default, fast and slow
     * speeds, each with effects and spatial, each with damping and stiffness (2 × 3 × 2 × 2 = 24).
     * The values run from 2131166025 to 2131166048.
     */
    public static int m3_sys_motion_expressive_spring_default_effects_damping = 2131166025;
    public static int m3_sys_motion_expressive_spring_default_effects_stiffness = 2131166026;
    public static int m3_sys_motion_expressive_spring_default_spatial_damping = 2131166027;
    public static int m3_sys_motion_expressive_spring_default_spatial_stiffness = 2131166028;
    public static int m3_sys_motion_expressive_spring_fast_effects_damping = 2131166029;
    public static int m3_sys_motion_expressive_spring_fast_effects_stiffness = 2131166030;
    public static int m3_sys_motion_expressive_spring_fast_spatial_damping = 2131166031;
    public static int m3_sys_motion_expressive_spring_fast_spatial_stiffness = 2131166032;
    public static int m3_sys_motion_expressive_spring_slow_effects_damping = 2131166033;
    public static int m3_sys_motion_expressive_spring_slow_effects_stiffness = 2131166034;
    public static int m3_sys_motion_expressive_spring_slow_spatial_damping = 2131166035;
    public static int m3_sys_motion_expressive_spring_slow_spatial_stiffness = 2131166036;
    public static int m3_sys_motion_standard_spring_default_effects_damping = 2131166037;
    public static int m3_sys_motion_standard_spring_default_effects_stiffness = 2131166038;
    public static int m3_sys_motion_standard_spring_default_spatial_damping = 2131166039;
    public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 2131166040;
    public static int m3_sys_motion_standard_spring_fast_effects_damping = 2131166041;
    public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 2131166042;
    public static int m3_sys_motion_standard_spring_fast_spatial_damping = 2131166043;
    public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 2131166044;
    public static int m3_sys_motion_standard_spring_slow_effects_damping = 2131166045;
    public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 2131166046;
    public static int m3_sys_motion_standard_spring_slow_spatial_damping = 2131166047;
    public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 2131166048;
    /**
     * Nine corner values appear in character order, so extra_extra_large comes first, and none
     * (2131166056) falls between medium (2131166055) and small (2131166057). Sorting these fields
     * by value therefore does not sort them by corner size.
     */
    public static int m3_sys_shape_corner_value_extra_extra_large = 2131166049;
    public static int m3_sys_shape_corner_value_extra_large = 2131166050;
    public static int m3_sys_shape_corner_value_extra_large_increased = 2131166051;
    public static int m3_sys_shape_corner_value_extra_small = 2131166052;
    public static int m3_sys_shape_corner_value_large = 2131166053;
    public static int m3_sys_shape_corner_value_large_increased = 2131166054;
    public static int m3_sys_shape_corner_value_medium = 2131166055;
    public static int m3_sys_shape_corner_value_none = 2131166056;
    public static int m3_sys_shape_corner_value_small = 2131166057;
    /**
     * Five state_layer_opacity names (disabled, dragged, focus, hover, pressed) hold 2131166058
     * through 2131166062. The m3_comp_ groups above keep their own opacity fields, and nothing
     * here links them to these five.
     */
    public static int m3_sys_state_disabled_state_layer_opacity = 2131166058;
    public static int m3_sys_state_dragged_state_layer_opacity = 2131166059;
    public static int m3_sys_state_focus_state_layer_opacity = 2131166060;
    public static int m3_sys_state_hover_state_layer_opacity = 2131166061;
    public static int m3_sys_state_pressed_state_layer_opacity = 2131166062;
    /**
     * Two timepicker and two toolbar names end the m3_ prefix. Then comes the single m3e_ field,
     * which sorts after every m3_ name because '_' comes before 'e'.
     */
    public static int m3_timepicker_display_stroke_width = 2131166063;
    public static int m3_timepicker_window_elevation = 2131166064;
    public static int m3_toolbar_button_circle_size = 2131166065;
    public static int m3_toolbar_text_size_title = 2131166066;
    /**
     * After this field's value, 2131166067, the next field holds 2131166072, so 2131166068 through
     * 2131166071 belong to no field.
     */
    public static int m3e_searchview_appbarwithsearch_toolbar_height = 2131166067;
    /**
     * Eleven m3expressive_ fields form an unbroken run up to 2131166082. btn_min_height comes
     * before btn_min_width, and the seven nav_rail_ names follow, ending with min_width.
     */
    public static int m3expressive_alert_dialog_bottom_padding = 2131166072;
    public static int m3expressive_alert_dialog_top_padding = 2131166073;
    public static int m3expressive_btn_min_height = 2131166074;
    public static int m3expressive_btn_min_width = 2131166075;
    public static int m3expressive_nav_rail_content_margin_top = 2131166076;
    public static int m3expressive_nav_rail_header_items_margin = 2131166077;
    public static int m3expressive_nav_rail_item_leading_trailing_padding = 2131166078;
    public static int m3expressive_nav_rail_item_min_height = 2131166079;
    public static int m3expressive_nav_rail_item_spacing = 2131166080;
    public static int m3expressive_nav_rail_item_vertical_padding = 2131166081;
    public static int m3expressive_nav_rail_min_width = 2131166082;
    /**
     * The four-character prefix "mate" sorts before "mtrl", so the 38 material_ fields come before
     * the mtrl_ block. Two values, 2131166083 and 2131166084, fall between the last m3expressive_
     * field and this one.
     */
    public static int material_bottom_sheet_max_width = 2131166085;
    /**
     * Fourteen material_clock_ fields, from display_height to size. They run from 2131166086 to
     * 2131166099. The period_toggle_ four (height, horizontal_gap, vertical_gap, width) sit among
     * them in that order.
     */
    public static int material_clock_display_height = 2131166086;
    public static int material_clock_display_padding = 2131166087;
    public static int material_clock_display_width = 2131166088;
    public static int material_clock_face_margin_bottom = 2131166089;
    public static int material_clock_face_margin_top = 2131166090;
    public static int material_clock_hand_center_dot_radius = 2131166091;
    public static int material_clock_hand_padding = 2131166092;
    public static int material_clock_hand_stroke_width = 2131166093;
    public static int material_clock_number_text_size = 2131166094;
    public static int material_clock_period_toggle_height = 2131166095;
    public static int material_clock_period_toggle_horizontal_gap = 2131166096;
    public static int material_clock_period_toggle_vertical_gap = 2131166097;
    public static int material_clock_period_toggle_width = 2131166098;
    public static int material_clock_size = 2131166099;
    public static int material_cursor_inset = 2131166100;
    public static int material_cursor_width = 2131166101;
    public static int material_divider_thickness = 2131166102;
    /**
     * Four material_emphasis_ fields. disabled_background extends disabled, so it sits directly
     * after it (2131166103, then 2131166104), before high_type and medium.
     */
    public static int material_emphasis_disabled = 2131166103;
    public static int material_emphasis_disabled_background = 2131166104;
    public static int material_emphasis_high_type = 2131166105;
    public static int material_emphasis_medium = 2131166106;
    /**
     * The font_1_3 and font_2_0 names keep their digits separated by underscores. '1' sorts before
     * '2', so each 1_3 name comes before its 2_0 partner, as with padding_bottom at 2131166107
     * against 2131166109.
     */
    public static int material_filled_edittext_font_1_3_padding_bottom = 2131166107;
    public static int material_filled_edittext_font_1_3_padding_top = 2131166108;
    public static int material_filled_edittext_font_2_0_padding_bottom = 2131166109;
    public static int material_filled_edittext_font_2_0_padding_top = 2131166110;
    public static int material_font_1_3_box_collapsed_padding_top = 2131166111;
    public static int material_font_2_0_box_collapsed_padding_top = 2131166112;
    public static int material_helper_text_default_padding_top = 2131166113;
    public static int material_helper_text_font_1_3_padding_horizontal = 2131166114;
    public static int material_helper_text_font_1_3_padding_top = 2131166115;
    public static int material_input_text_to_prefix_suffix_padding = 2131166116;
    /**
     * Four textinput width fields: default_width, max_width, min_width and min_width_with_label.
     * The with_label form sits directly after min_width because it extends that name.
     */
    public static int material_textinput_default_width = 2131166117;
    public static int material_textinput_max_width = 2131166118;
    public static int material_textinput_min_width = 2131166119;
    public static int material_textinput_min_width_with_label = 2131166120;
    /**
     * The time_picker minimum_screen height and width pair ends the material_ prefix at
     * 2131166122. The mtrl_ block then starts at the next value, 2131166123.
     */
    public static int material_time_picker_minimum_screen_height = 2131166121;
    public static int material_time_picker_minimum_screen_width = 2131166122;
    /**
     * Start of the mtrl_ block: 200 fields from 2131166123 to 2131166322 with no gap (2131166322 −
     * 2131166123 + 1 = 200). It opens with five alert_dialog insets. The start, end, top and
     * bottom names sort as bottom, end, start, top.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 2131166123;
    public static int mtrl_alert_dialog_background_inset_end = 2131166124;
    public static int mtrl_alert_dialog_background_inset_start = 2131166125;
    public static int mtrl_alert_dialog_background_inset_top = 2131166126;
    public static int mtrl_alert_dialog_picker_background_inset = 2131166127;
    /**
     * Eight mtrl_badge_ fields. mtrl_badge_size (2131166130) and m3_badge_size (2131165394) are
     * separate values, so the prefix a caller uses selects the number.
     */
    public static int mtrl_badge_horizontal_edge_offset = 2131166128;
    public static int mtrl_badge_long_text_horizontal_padding = 2131166129;
    public static int mtrl_badge_size = 2131166130;
    public static int mtrl_badge_text_horizontal_edge_offset = 2131166131;
    public static int mtrl_badge_text_size = 2131166132;
    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166133;
    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166134;
    public static int mtrl_badge_with_text_size = 2131166135;
    /**
     * fabOffsetEndMode mixes upper and lower case. Uppercase 'O' sorts before '_', so this name
     * comes before fab_bottom_margin. Code that maps names by a lowercase, underscore-only pattern
     * would not produce this name.
     */
    public static int mtrl_bottomappbar_fabOffsetEndMode = 2131166136;
    public static int mtrl_bottomappbar_fab_bottom_margin = 2131166137;
    public static int mtrl_bottomappbar_fab_cradle_margin = 2131166138;
    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166139;
    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166140;
    public static int mtrl_bottomappbar_height = 2131166141;
    /**
     * Twenty-four mtrl_btn_ fields run from corner_radius to z. The elevation-like names here end
     * in _z (disabled_z, focused_z, hovered_z, pressed_z and plain z), while the m3_btn_ group
     * uses translation_z_ forms.
     */
    public static int mtrl_btn_corner_radius = 2131166142;
    public static int mtrl_btn_dialog_btn_min_width = 2131166143;
    public static int mtrl_btn_disabled_elevation = 2131166144;
    public static int mtrl_btn_disabled_z = 2131166145;
    public static int mtrl_btn_elevation = 2131166146;
    public static int mtrl_btn_focused_z = 2131166147;
    public static int mtrl_btn_hovered_z = 2131166148;
    public static int mtrl_btn_icon_btn_padding_left = 2131166149;
    public static int mtrl_btn_icon_padding = 2131166150;
    public static int mtrl_btn_inset = 2131166151;
    public static int mtrl_btn_letter_spacing = 2131166152;
    public static int mtrl_btn_max_width = 2131166153;
    public static int mtrl_btn_padding_bottom = 2131166154;
    public static int mtrl_btn_padding_left = 2131166155;
    public static int mtrl_btn_padding_right = 2131166156;
    public static int mtrl_btn_padding_top = 2131166157;
    public static int mtrl_btn_pressed_z = 2131166158;
    public static int mtrl_btn_snackbar_margin_horizontal = 2131166159;
    public static int mtrl_btn_stroke_size = 2131166160;
    public static int mtrl_btn_text_btn_icon_padding = 2131166161;
    public static int mtrl_btn_text_btn_padding_left = 2131166162;
    public static int mtrl_btn_text_btn_padding_right = 2131166163;
    public static int mtrl_btn_text_size = 2131166164;
    public static int mtrl_btn_z = 2131166165;
    /**
     * Forty-one mtrl_calendar_ fields run from 2131166166 to 2131166206. Many come in a plain and
     * a _fullscreen form, and the fullscreen one sits directly after its base name, as with
     * header_height (2131166182) and header_height_fullscreen (2131166183).
     */
    public static int mtrl_calendar_action_confirm_button_min_width = 2131166166;
    public static int mtrl_calendar_action_height = 2131166167;
    public static int mtrl_calendar_action_padding = 2131166168;
    public static int mtrl_calendar_bottom_padding = 2131166169;
    public static int mtrl_calendar_content_padding = 2131166170;
    public static int mtrl_calendar_day_corner = 2131166171;
    public static int mtrl_calendar_day_height = 2131166172;
    public static int mtrl_calendar_day_horizontal_padding = 2131166173;
    public static int mtrl_calendar_day_today_stroke = 2131166174;
    public static int mtrl_calendar_day_vertical_padding = 2131166175;
    public static int mtrl_calendar_day_width = 2131166176;
    public static int mtrl_calendar_days_of_week_height = 2131166177;
    public static int mtrl_calendar_dialog_background_inset = 2131166178;
    public static int mtrl_calendar_header_content_padding = 2131166179;
    public static int mtrl_calendar_header_content_padding_fullscreen = 2131166180;
    public static int mtrl_calendar_header_divider_thickness = 2131166181;
    public static int mtrl_calendar_header_height = 2131166182;
    public static int mtrl_calendar_header_height_fullscreen = 2131166183;
    public static int mtrl_calendar_header_selection_line_height = 2131166184;
    public static int mtrl_calendar_header_text_padding = 2131166185;
    public static int mtrl_calendar_header_toggle_margin_bottom = 2131166186;
    public static int mtrl_calendar_header_toggle_margin_top = 2131166187;
    public static int mtrl_calendar_landscape_header_width = 2131166188;
    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166189;
    public static int mtrl_calendar_month_horizontal_padding = 2131166190;
    public static int mtrl_calendar_month_vertical_padding = 2131166191;
    public static int mtrl_calendar_navigation_bottom_padding = 2131166192;
    public static int mtrl_calendar_navigation_height = 2131166193;
    public static int mtrl_calendar_navigation_top_padding = 2131166194;
    /**
     * Four selection text baseline names. selection_baseline_to_top_fullscreen sorts before
     * selection_text_ because "b" comes before "t", so the fullscreen top form comes first, ahead
     * of the two to_bottom names and the plain to_top name.
     */
    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166195;
    public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131166196;
    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166197;
    public static int mtrl_calendar_selection_text_baseline_to_top = 2131166198;
    public static int mtrl_calendar_text_input_padding_top = 2131166199;
    public static int mtrl_calendar_title_baseline_to_top = 2131166200;
    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166201;
    /**
     * Five calendar year fields (corner, height, horizontal_padding, vertical_padding, width)
     * mirror five of the day_ names above (corner, height, horizontal_padding, vertical_padding,
     * width), but the two sets are separate values.
     */
    public static int mtrl_calendar_year_corner = 2131166202;
    public static int mtrl_calendar_year_height = 2131166203;
    public static int mtrl_calendar_year_horizontal_padding = 2131166204;
    public static int mtrl_calendar_year_vertical_padding = 2131166205;
    public static int mtrl_calendar_year_width = 2131166206;
    /**
     * Six mtrl_card_ fields, two mtrl_chip_ fields and three exposed_dropdown_menu_popup fields.
     * "card" < "chip" < "exposed" in character order sets their positions.
     */
    public static int mtrl_card_checked_icon_margin = 2131166207;
    public static int mtrl_card_checked_icon_size = 2131166208;
    public static int mtrl_card_corner_radius = 2131166209;
    public static int mtrl_card_dragged_z = 2131166210;
    public static int mtrl_card_elevation = 2131166211;
    public static int mtrl_card_spacing = 2131166212;
    public static int mtrl_chip_pressed_translation_z = 2131166213;
    public static int mtrl_chip_text_size = 2131166214;
    public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131166215;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166216;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166217;
    /**
     * Sixteen mtrl_extended_fab_ fields. end_padding_icon and start_padding_icon each sit directly
     * after their plain padding name, and the three translation_z_ names end the group at
     * 2131166233.
     */
    public static int mtrl_extended_fab_bottom_padding = 2131166218;
    public static int mtrl_extended_fab_disabled_elevation = 2131166219;
    public static int mtrl_extended_fab_disabled_translation_z = 2131166220;
    public static int mtrl_extended_fab_elevation = 2131166221;
    public static int mtrl_extended_fab_end_padding = 2131166222;
    public static int mtrl_extended_fab_end_padding_icon = 2131166223;
    public static int mtrl_extended_fab_icon_size = 2131166224;
    public static int mtrl_extended_fab_icon_text_spacing = 2131166225;
    public static int mtrl_extended_fab_min_height = 2131166226;
    public static int mtrl_extended_fab_min_width = 2131166227;
    public static int mtrl_extended_fab_start_padding = 2131166228;
    public static int mtrl_extended_fab_start_padding_icon = 2131166229;
    public static int mtrl_extended_fab_top_padding = 2131166230;
    public static int mtrl_extended_fab_translation_z_base = 2131166231;
    public static int mtrl_extended_fab_translation_z_hovered_focused = 2131166232;
    public static int mtrl_extended_fab_translation_z_pressed = 2131166233;
    /**
     * Four mtrl_fab_ fields, then three focus_ring stroke names. mtrl_fab_min_touch_target
     * (2131166235) is separate from mtrl_min_touch_target_size (2131166249) further down.
     */
    public static int mtrl_fab_elevation = 2131166234;
    public static int mtrl_fab_min_touch_target = 2131166235;
    public static int mtrl_fab_translation_z_hovered_focused = 2131166236;
    public static int mtrl_fab_translation_z_pressed = 2131166237;
    public static int mtrl_focus_ring_inner_stroke_inset = 2131166238;
    public static int mtrl_focus_ring_inner_stroke_width = 2131166239;
    public static int mtrl_focus_ring_outer_stroke_width = 2131166240;
    /**
     * Eight ripple alphas in high_ and low_ sets of four (default, focused, hovered, pressed).
     * Each set rises by one per name: high_default_alpha is 2131166241 and low_default_alpha is
     * 2131166245.
     */
    public static int mtrl_high_ripple_default_alpha = 2131166241;
    public static int mtrl_high_ripple_focused_alpha = 2131166242;
    public static int mtrl_high_ripple_hovered_alpha = 2131166243;
    public static int mtrl_high_ripple_pressed_alpha = 2131166244;
    public static int mtrl_low_ripple_default_alpha = 2131166245;
    public static int mtrl_low_ripple_focused_alpha = 2131166246;
    public static int mtrl_low_ripple_hovered_alpha = 2131166247;
    public static int mtrl_low_ripple_pressed_alpha = 2131166248;
    public static int mtrl_min_touch_target_size = 2131166249;
    /**
     * Seventeen mtrl_navigation_ fields: two navigation_bar_, one elevation, five item_ and nine
     * navigation_rail_ names. Within the rail names, active_text_size comes first and text_size
     * last, so the two text sizes are eight values apart.
     */
    public static int mtrl_navigation_bar_item_default_icon_size = 2131166250;
    public static int mtrl_navigation_bar_item_default_margin = 2131166251;
    public static int mtrl_navigation_elevation = 2131166252;
    public static int mtrl_navigation_item_horizontal_padding = 2131166253;
    public static int mtrl_navigation_item_icon_padding = 2131166254;
    public static int mtrl_navigation_item_icon_size = 2131166255;
    public static int mtrl_navigation_item_shape_horizontal_margin = 2131166256;
    public static int mtrl_navigation_item_shape_vertical_margin = 2131166257;
    public static int mtrl_navigation_rail_active_text_size = 2131166258;
    public static int mtrl_navigation_rail_compact_width = 2131166259;
    public static int mtrl_navigation_rail_default_width = 2131166260;
    public static int mtrl_navigation_rail_elevation = 2131166261;
    public static int mtrl_navigation_rail_icon_margin = 2131166262;
    public static int mtrl_navigation_rail_icon_size = 2131166263;
    public static int mtrl_navigation_rail_margin = 2131166264;
    public static int mtrl_navigation_rail_text_bottom_margin = 2131166265;
    public static int mtrl_navigation_rail_text_size = 2131166266;
    /**
     * Fourteen mtrl_progress_ fields. Circular inset and size each come in plain, extra_small,
     * medium and small forms, in that character order, then three circular track thickness names.
     * The set ends with the rounded corner radius and track_thickness.
     */
    public static int mtrl_progress_circular_inset = 2131166267;
    public static int mtrl_progress_circular_inset_extra_small = 2131166268;
    public static int mtrl_progress_circular_inset_medium = 2131166269;
    public static int mtrl_progress_circular_inset_small = 2131166270;
    public static int mtrl_progress_circular_radius = 2131166271;
    public static int mtrl_progress_circular_size = 2131166272;
    public static int mtrl_progress_circular_size_extra_small = 2131166273;
    public static int mtrl_progress_circular_size_medium = 2131166274;
    public static int mtrl_progress_circular_size_small = 2131166275;
    public static int mtrl_progress_circular_track_thickness_extra_small = 2131166276;
    public static int mtrl_progress_circular_track_thickness_medium = 2131166277;
    public static int mtrl_progress_circular_track_thickness_small = 2131166278;
    public static int mtrl_progress_indicator_full_rounded_corner_radius = 2131166279;
    public static int mtrl_progress_track_thickness = 2131166280;
    /**
     * Three mtrl_shape_corner_size_ fields appear as large, medium, small component. Eleven
     * mtrl_slider_ fields follow, from halo_radius at 2131166284 to widget_height at 2131166294.
     */
    public static int mtrl_shape_corner_size_large_component = 2131166281;
    public static int mtrl_shape_corner_size_medium_component = 2131166282;
    public static int mtrl_shape_corner_size_small_component = 2131166283;
    public static int mtrl_slider_halo_radius = 2131166284;
    public static int mtrl_slider_label_padding = 2131166285;
    public static int mtrl_slider_label_radius = 2131166286;
    public static int mtrl_slider_label_square_side = 2131166287;
    public static int mtrl_slider_thumb_elevation = 2131166288;
    public static int mtrl_slider_thumb_radius = 2131166289;
    public static int mtrl_slider_tick_min_spacing = 2131166290;
    public static int mtrl_slider_tick_radius = 2131166291;
    public static int mtrl_slider_track_height = 2131166292;
    public static int mtrl_slider_track_side_padding = 2131166293;
    public static int mtrl_slider_widget_height = 2131166294;
    /**
     * Six mtrl_snackbar_ fields, then six mtrl_switch_ fields. The switch names thumb_icon_size
     * and thumb_size are ordered by "i" before "s", giving 2131166303 and 2131166304.
     */
    public static int mtrl_snackbar_action_text_color_alpha = 2131166295;
    public static int mtrl_snackbar_background_corner_radius = 2131166296;
    public static int mtrl_snackbar_background_overlay_color_alpha = 2131166297;
    public static int mtrl_snackbar_margin = 2131166298;
    public static int mtrl_snackbar_message_margin_horizontal = 2131166299;
    public static int mtrl_snackbar_padding_horizontal = 2131166300;
    public static int mtrl_switch_text_padding = 2131166301;
    public static int mtrl_switch_thumb_elevation = 2131166302;
    public static int mtrl_switch_thumb_icon_size = 2131166303;
    public static int mtrl_switch_thumb_size = 2131166304;
    public static int mtrl_switch_track_height = 2131166305;
    public static int mtrl_switch_track_width = 2131166306;
    /**
     * Nine mtrl_textinput_ fields. Names that start with box_ come first, then counter_,
     * end_icon_, outline_box_ and start_icon_, by plain character order.
     */
    public static int mtrl_textinput_box_corner_radius_medium = 2131166307;
    public static int mtrl_textinput_box_corner_radius_small = 2131166308;
    public static int mtrl_textinput_box_label_cutout_padding = 2131166309;
    public static int mtrl_textinput_box_stroke_width_default = 2131166310;
    public static int mtrl_textinput_box_stroke_width_focused = 2131166311;
    public static int mtrl_textinput_counter_margin_start = 2131166312;
    public static int mtrl_textinput_end_icon_margin_start = 2131166313;
    public static int mtrl_textinput_outline_box_expanded_padding = 2131166314;
    public static int mtrl_textinput_start_icon_margin_end = 2131166315;
    public static int mtrl_toolbar_default_height = 2131166316;
    /**
     * Five mtrl_tooltip_ fields use camelCase endings (arrowSize, cornerSize, minHeight, minWidth)
     * plus a lowercase padding. Uppercase letters sort before lowercase, so minHeight comes before
     * minWidth, and all of them come before padding.
     */
    public static int mtrl_tooltip_arrowSize = 2131166317;
    public static int mtrl_tooltip_cornerSize = 2131166318;
    public static int mtrl_tooltip_minHeight = 2131166319;
    public static int mtrl_tooltip_minWidth = 2131166320;
    public static int mtrl_tooltip_padding = 2131166321;
    /**
     * Largest value in the class, 2131166322. The values span 2131166322 − 2131165277 = 1045, so
     * 1046 possible numbers hold 994 fields, leaving 52 without a field. Adding more than
     * 2147483647 − 2131166322 = 16317325 to this value in int arithmetic wraps past
     * Integer.MAX_VALUE to a negative number.
     */
    public static int mtrl_transition_shared_axis_slide_distance = 2131166322;
}
