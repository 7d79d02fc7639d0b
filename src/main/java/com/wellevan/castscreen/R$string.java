/*
 * Maps 472 names to fixed int values, so other code can name a value instead of writing its
 * number. There are no methods, no mutable state and no required call order: every member is a
 * public static final int that is read directly. All values share the high 16 bits 0x7f11, while
 * the low 16 bits start at 0x0000 and rise by exactly one per field, in the order the names sort
 * by character code, ending at 0x01d7. A field's position in the sorted name list therefore fixes
 * its number, and its number fixes its position.
 */
package com.wellevan.castscreen;

/**
 * Because the class is final and holds only constants, it cannot be subclassed and nothing in it
 * changes at run time. No constructor is declared, so Java supplies a public no-argument one, but
 * an instance would carry no fields. Names sort by character code, not by word or number: digits
 * (0x30 to 0x39) come before '_' (0x5F), which comes before the lowercase letters (0x61 to 0x7A).
 * So m3_ names precede material_ names, and app_name precedes appbar_scrolling_view_behavior.
 */
public final class R$string {
        /**
         * Each field is a constant variable, so the Java compiler copies its number into every
         * class that reads it. A class compiled against an earlier table keeps the earlier number
         * until it is rebuilt. These fields may also serve as switch case labels, and because
         * every value here differs from every other, no two names can collide as labels. This
         * field holds the lowest value, 0x7f110000, and opens the abc_ run of 27 fields, which
         * ends at abc_toolbar_collapse_description with 0x7f11001a.
         */
        public static final int abc_action_bar_home_description = 0x7f110000;
        public static final int abc_action_bar_up_description = 0x7f110001;
        public static final int abc_action_menu_overflow_description = 0x7f110002;
        public static final int abc_action_mode_done = 0x7f110003;
        public static final int abc_activity_chooser_view_see_all = 0x7f110004;
        public static final int abc_activitychooserview_choose_application = 0x7f110005;
        /**
         * abc_capital_off (0x06) sorts ahead of abc_capital_on (0x07) because, after the shared
         * 'o', the next characters are 'f' (0x66) and 'n' (0x6E).
         */
        public static final int abc_capital_off = 0x7f110006;
        public static final int abc_capital_on = 0x7f110007;
        /**
         * Nine abc_menu_*_shortcut_label fields follow in a row, 0x08 through 0x10, from alt to
         * sym. abc_prepend_shortcut_label (0x11) lands after them because 'p' sorts after 'm'.
         */
        public static final int abc_menu_alt_shortcut_label = 0x7f110008;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
        public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
        public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
        public static final int abc_menu_function_shortcut_label = 0x7f11000c;
        public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
        public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
        public static final int abc_menu_space_shortcut_label = 0x7f11000f;
        /**
         * The low half carries here: abc_menu_space_shortcut_label ends at 0x0f (15) and this
         * field takes 0x10 (16), still exactly one higher, so a hex digit rolling over leaves no
         * gap.
         */
        public static final int abc_menu_sym_shortcut_label = 0x7f110010;
        public static final int abc_prepend_shortcut_label = 0x7f110011;
        /**
         * The five abc_searchview_description_ fields (0x13 to 0x17) are ordered by their last
         * word: clear, query, search, submit, voice. abc_search_hint (0x12) comes before them
         * because, after "abc_search", '_' sorts below the 'v' of "searchview".
         */
        public static final int abc_search_hint = 0x7f110012;
        public static final int abc_searchview_description_clear = 0x7f110013;
        public static final int abc_searchview_description_query = 0x7f110014;
        public static final int abc_searchview_description_search = 0x7f110015;
        public static final int abc_searchview_description_submit = 0x7f110016;
        public static final int abc_searchview_description_voice = 0x7f110017;
        public static final int abc_shareactionprovider_share_with = 0x7f110018;
        public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
        public static final int abc_toolbar_collapse_description = 0x7f11001a;
        /**
         * app_name (0x1b) and app_settings (0x1c) come before appbar_scrolling_view_behavior
         * (0x1d): all three share "app", and the fourth character '_' (0x5F) is lower than 'b'
         * (0x62). The same rule puts bottom_sheet_behavior (0x1e) ahead of
         * bottomsheet_action_expand_halfway (0x1f).
         */
        public static final int app_name = 0x7f11001b;
        public static final int app_settings = 0x7f11001c;
        public static final int appbar_scrolling_view_behavior = 0x7f11001d;
        public static final int bottom_sheet_behavior = 0x7f11001e;
        public static final int bottomsheet_action_expand_halfway = 0x7f11001f;
        /**
         * Of the three character_counter_ fields, character_counter_content_description (0x20)
         * sorts first, then the overflowed form (0x21), then character_counter_pattern (0x22),
         * following 'c' < 'o' < 'p'.
         */
        public static final int character_counter_content_description = 0x7f110020;
        public static final int character_counter_overflowed_content_description = 0x7f110021;
        public static final int character_counter_pattern = 0x7f110022;
        public static final int chip_text = 0x7f110023;
        public static final int clear_text_end_icon_content_description = 0x7f110024;
        /**
         * connect_device_tip (0x25) precedes copy (0x26): both start with "co", and 'n' is lower
         * than 'p'.
         */
        public static final int connect_device_tip = 0x7f110025;
        public static final int copy = 0x7f110026;
        public static final int error_icon_content_description = 0x7f110027;
        public static final int expand_button_title = 0x7f110028;
        public static final int exposed_dropdown_menu_content_description = 0x7f110029;
        /**
         * fab_transformation_scrim_behavior (0x2a) precedes fab_transformation_sheet_behavior
         * (0x2b) because, at the second letter of the differing word, 'c' sorts below 'h'.
         */
        public static final int fab_transformation_scrim_behavior = 0x7f11002a;
        public static final int fab_transformation_sheet_behavior = 0x7f11002b;
        /**
         * The help_local_ group fills 0x2c to 0x30: help_local_desc_1 through help_local_desc_4,
         * then help_local_title, because 'd' sorts before 't'. The help_mirror_ group that follows
         * has the same shape with three desc_ fields and a title, 0x31 to 0x34.
         */
        public static final int help_local_desc_1 = 0x7f11002c;
        public static final int help_local_desc_2 = 0x7f11002d;
        public static final int help_local_desc_3 = 0x7f11002e;
        public static final int help_local_desc_4 = 0x7f11002f;
        public static final int help_local_title = 0x7f110030;
        public static final int help_mirror_desc_1 = 0x7f110031;
        public static final int help_mirror_desc_2 = 0x7f110032;
        public static final int help_mirror_desc_3 = 0x7f110033;
        public static final int help_mirror_title = 0x7f110034;
        /**
         * The 55 help_null_device_desc fields span 0x35 to 0x6b, but they sort by characters, not
         * by number: desc1 is followed by desc10 to desc19, and only then by desc2. So desc1 is
         * 0x35, desc10 is 0x36, desc19 is 0x3f, and desc2 is 0x40, eleven past desc1 (desc1 itself
         * plus ten two-digit names).
         */
        public static final int help_null_device_desc1 = 0x7f110035;
        public static final int help_null_device_desc10 = 0x7f110036;
        public static final int help_null_device_desc11 = 0x7f110037;
        public static final int help_null_device_desc12 = 0x7f110038;
        public static final int help_null_device_desc13 = 0x7f110039;
        public static final int help_null_device_desc14 = 0x7f11003a;
        public static final int help_null_device_desc15 = 0x7f11003b;
        public static final int help_null_device_desc16 = 0x7f11003c;
        public static final int help_null_device_desc17 = 0x7f11003d;
        public static final int help_null_device_desc18 = 0x7f11003e;
        public static final int help_null_device_desc19 = 0x7f11003f;
        /**
         * help_null_device_desc2 (0x40) opens a run of eleven: itself plus desc20 to desc29,
         * ending at 0x4a, so desc3 takes 0x4b. The same eleven-step repeats for desc3 (0x4b) and
         * desc4 (0x56), which gives desc5 the value 0x61.
         */
        public static final int help_null_device_desc2 = 0x7f110040;
        public static final int help_null_device_desc20 = 0x7f110041;
        public static final int help_null_device_desc21 = 0x7f110042;
        public static final int help_null_device_desc22 = 0x7f110043;
        public static final int help_null_device_desc23 = 0x7f110044;
        public static final int help_null_device_desc24 = 0x7f110045;
        public static final int help_null_device_desc25 = 0x7f110046;
        public static final int help_null_device_desc26 = 0x7f110047;
        public static final int help_null_device_desc27 = 0x7f110048;
        public static final int help_null_device_desc28 = 0x7f110049;
        public static final int help_null_device_desc29 = 0x7f11004a;
        public static final int help_null_device_desc3 = 0x7f11004b;
        public static final int help_null_device_desc30 = 0x7f11004c;
        public static final int help_null_device_desc31 = 0x7f11004d;
        public static final int help_null_device_desc32 = 0x7f11004e;
        public static final int help_null_device_desc33 = 0x7f11004f;
        public static final int help_null_device_desc34 = 0x7f110050;
        public static final int help_null_device_desc35 = 0x7f110051;
        public static final int help_null_device_desc36 = 0x7f110052;
        public static final int help_null_device_desc37 = 0x7f110053;
        public static final int help_null_device_desc38 = 0x7f110054;
        public static final int help_null_device_desc39 = 0x7f110055;
        public static final int help_null_device_desc4 = 0x7f110056;
        public static final int help_null_device_desc40 = 0x7f110057;
        public static final int help_null_device_desc41 = 0x7f110058;
        public static final int help_null_device_desc42 = 0x7f110059;
        public static final int help_null_device_desc43 = 0x7f11005a;
        public static final int help_null_device_desc44 = 0x7f11005b;
        public static final int help_null_device_desc45 = 0x7f11005c;
        public static final int help_null_device_desc46 = 0x7f11005d;
        public static final int help_null_device_desc47 = 0x7f11005e;
        public static final int help_null_device_desc48 = 0x7f11005f;
        public static final int help_null_device_desc49 = 0x7f110060;
        /**
         * help_null_device_desc5 (0x61) is followed by only six two-digit names, desc50 to desc55
         * (0x62 to 0x67), because the numbering stops at 55. That makes a step of seven, so desc6
         * is 0x68, and desc6 to desc9 then run one apart up to 0x6b.
         */
        public static final int help_null_device_desc5 = 0x7f110061;
        public static final int help_null_device_desc50 = 0x7f110062;
        public static final int help_null_device_desc51 = 0x7f110063;
        public static final int help_null_device_desc52 = 0x7f110064;
        public static final int help_null_device_desc53 = 0x7f110065;
        public static final int help_null_device_desc54 = 0x7f110066;
        public static final int help_null_device_desc55 = 0x7f110067;
        public static final int help_null_device_desc6 = 0x7f110068;
        public static final int help_null_device_desc7 = 0x7f110069;
        public static final int help_null_device_desc8 = 0x7f11006a;
        /**
         * help_null_device_desc9 (0x6b) is the group's last field even though desc55 carries the
         * highest number: "desc9" sorts after "desc55" because '9' is above '5'. Counting 0x35 to
         * 0x6b inclusive gives 0x37, that is, 55 fields.
         */
        public static final int help_null_device_desc9 = 0x7f11006b;
        /**
         * With only one digit after desc, help_other_desc1 to help_other_desc9 sort the same way
         * by character and by number, so they take 0x6c to 0x74 in numeric order.
         */
        public static final int help_other_desc1 = 0x7f11006c;
        public static final int help_other_desc2 = 0x7f11006d;
        public static final int help_other_desc3 = 0x7f11006e;
        public static final int help_other_desc4 = 0x7f11006f;
        public static final int help_other_desc5 = 0x7f110070;
        public static final int help_other_desc6 = 0x7f110071;
        public static final int help_other_desc7 = 0x7f110072;
        public static final int help_other_desc8 = 0x7f110073;
        public static final int help_other_desc9 = 0x7f110074;
        /**
         * hide_bottom_view_on_scroll_behavior (0x75) comes after every help_ field because its
         * second character, 'i', follows 'e'.
         */
        public static final int hide_bottom_view_on_scroll_behavior = 0x7f110075;
        public static final int icon_content_description = 0x7f110076;
        public static final int item_view_role_description = 0x7f110077;
        /**
         * The 25 m3_ fields (0x78 to 0x90) sit ahead of material_ because '3' (0x33) sorts below
         * 'a' (0x61). Within the group, the five m3_ref_ names come first, then the five
         * m3_sys_motion_easing_ fields, then the fifteen m3_sys_typescale_ fields.
         */
        public static final int m3_ref_typeface_brand_display_regular = 0x7f110078;
        public static final int m3_ref_typeface_brand_medium = 0x7f110079;
        public static final int m3_ref_typeface_brand_regular = 0x7f11007a;
        public static final int m3_ref_typeface_plain_medium = 0x7f11007b;
        public static final int m3_ref_typeface_plain_regular = 0x7f11007c;
        public static final int m3_sys_motion_easing_accelerated = 0x7f11007d;
        public static final int m3_sys_motion_easing_decelerated = 0x7f11007e;
        public static final int m3_sys_motion_easing_emphasized = 0x7f11007f;
        public static final int m3_sys_motion_easing_linear = 0x7f110080;
        public static final int m3_sys_motion_easing_standard = 0x7f110081;
        /**
         * The typescale fields follow name order, not size order: body_large, body_medium and
         * body_small, then the display_, headline_, label_ and title_ sets. Within each set, large
         * comes before medium and medium before small.
         */
        public static final int m3_sys_typescale_body_large_font = 0x7f110082;
        public static final int m3_sys_typescale_body_medium_font = 0x7f110083;
        public static final int m3_sys_typescale_body_small_font = 0x7f110084;
        public static final int m3_sys_typescale_display_large_font = 0x7f110085;
        public static final int m3_sys_typescale_display_medium_font = 0x7f110086;
        public static final int m3_sys_typescale_display_small_font = 0x7f110087;
        public static final int m3_sys_typescale_headline_large_font = 0x7f110088;
        public static final int m3_sys_typescale_headline_medium_font = 0x7f110089;
        public static final int m3_sys_typescale_headline_small_font = 0x7f11008a;
        public static final int m3_sys_typescale_label_large_font = 0x7f11008b;
        public static final int m3_sys_typescale_label_medium_font = 0x7f11008c;
        public static final int m3_sys_typescale_label_small_font = 0x7f11008d;
        public static final int m3_sys_typescale_title_large_font = 0x7f11008e;
        public static final int m3_sys_typescale_title_medium_font = 0x7f11008f;
        public static final int m3_sys_typescale_title_small_font = 0x7f110090;
        /**
         * The 20 material_ fields span 0x91 to 0xa4. The material_motion_easing_ names repeat the
         * five endings of the m3_sys_motion_easing_ fields (accelerated, decelerated, emphasized,
         * linear, standard) in the same order, but under their own numbers: 0x97 to 0x9b here
         * against 0x7d to 0x81 there.
         */
        public static final int material_clock_display_divider = 0x7f110091;
        public static final int material_clock_toggle_content_description = 0x7f110092;
        public static final int material_hour_selection = 0x7f110093;
        public static final int material_hour_suffix = 0x7f110094;
        public static final int material_minute_selection = 0x7f110095;
        public static final int material_minute_suffix = 0x7f110096;
        public static final int material_motion_easing_accelerated = 0x7f110097;
        public static final int material_motion_easing_decelerated = 0x7f110098;
        public static final int material_motion_easing_emphasized = 0x7f110099;
        public static final int material_motion_easing_linear = 0x7f11009a;
        public static final int material_motion_easing_standard = 0x7f11009b;
        /**
         * material_slider_range_end (0x9c) precedes material_slider_range_start (0x9d) because 'e'
         * sorts before 's'. Name order decides placement, not meaning.
         */
        public static final int material_slider_range_end = 0x7f11009c;
        public static final int material_slider_range_start = 0x7f11009d;
        /**
         * In the material_timepicker_ run (0x9e to 0xa4), am comes first and pm fifth, with
         * clock_mode_description, hour and minute between them, each placed by its first differing
         * character.
         */
        public static final int material_timepicker_am = 0x7f11009e;
        public static final int material_timepicker_clock_mode_description = 0x7f11009f;
        public static final int material_timepicker_hour = 0x7f1100a0;
        public static final int material_timepicker_minute = 0x7f1100a1;
        public static final int material_timepicker_pm = 0x7f1100a2;
        public static final int material_timepicker_select_time = 0x7f1100a3;
        public static final int material_timepicker_text_input_mode_description = 0x7f1100a4;
        /**
         * mirror_cast (0xa5) and mirror_desc (0xa6) fall between the material_ and mtrl_ groups
         * because "mi" sorts after "ma" and before "mt".
         */
        public static final int mirror_cast = 0x7f1100a5;
        public static final int mirror_desc = 0x7f1100a6;
        /**
         * The 36 mtrl_ fields fill 0xa7 to 0xca. One badge_ field, one chip_ field and two exceed_
         * fields come first, then 31 picker_ fields, and mtrl_timepicker_confirm comes last
         * because "pi" sorts before "ti".
         */
        public static final int mtrl_badge_numberless_content_description = 0x7f1100a7;
        public static final int mtrl_chip_close_icon_content_description = 0x7f1100a8;
        public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100a9;
        public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100aa;
        public static final int mtrl_picker_a11y_next_month = 0x7f1100ab;
        public static final int mtrl_picker_a11y_prev_month = 0x7f1100ac;
        public static final int mtrl_picker_announce_current_selection = 0x7f1100ad;
        public static final int mtrl_picker_cancel = 0x7f1100ae;
        public static final int mtrl_picker_confirm = 0x7f1100af;
        /**
         * Among the date header fields, selected (0xb0), title (0xb1) and unselected (0xb2) follow
         * 's' < 't' < 'u'. The range header fields further down use the same rule after placing
         * only_end_selected and only_start_selected first, since 'o' < 's'.
         */
        public static final int mtrl_picker_date_header_selected = 0x7f1100b0;
        public static final int mtrl_picker_date_header_title = 0x7f1100b1;
        public static final int mtrl_picker_date_header_unselected = 0x7f1100b2;
        public static final int mtrl_picker_day_of_week_column_header = 0x7f1100b3;
        /**
         * A name that is a prefix of another sorts first, so mtrl_picker_invalid_format (0xb4)
         * precedes its _example (0xb5) and _use (0xb6) forms. All three precede
         * mtrl_picker_invalid_range (0xb7) because 'f' < 'r'.
         */
        public static final int mtrl_picker_invalid_format = 0x7f1100b4;
        public static final int mtrl_picker_invalid_format_example = 0x7f1100b5;
        public static final int mtrl_picker_invalid_format_use = 0x7f1100b6;
        public static final int mtrl_picker_invalid_range = 0x7f1100b7;
        public static final int mtrl_picker_navigate_to_year_description = 0x7f1100b8;
        public static final int mtrl_picker_out_of_range = 0x7f1100b9;
        public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100ba;
        public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100bb;
        public static final int mtrl_picker_range_header_selected = 0x7f1100bc;
        public static final int mtrl_picker_range_header_title = 0x7f1100bd;
        public static final int mtrl_picker_range_header_unselected = 0x7f1100be;
        public static final int mtrl_picker_save = 0x7f1100bf;
        public static final int mtrl_picker_text_input_date_hint = 0x7f1100c0;
        public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100c1;
        public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100c2;
        public static final int mtrl_picker_text_input_day_abbr = 0x7f1100c3;
        public static final int mtrl_picker_text_input_month_abbr = 0x7f1100c4;
        public static final int mtrl_picker_text_input_year_abbr = 0x7f1100c5;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100c6;
        public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100c7;
        public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100c8;
        public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100c9;
        public static final int mtrl_timepicker_confirm = 0x7f1100ca;
        /**
         * The two nav_app_bar_ fields (0xcb, 0xcc) precede not_set (0xcd) because 'a' < 'o'.
         */
        public static final int nav_app_bar_navigate_up_description = 0x7f1100cb;
        public static final int nav_app_bar_open_drawer_description = 0x7f1100cc;
        public static final int not_set = 0x7f1100cd;
        /**
         * password_toggle_content_description (0xce) precedes the four path_password_ fields (0xcf
         * to 0xd2) because "pas" sorts before "pat".
         */
        public static final int password_toggle_content_description = 0x7f1100ce;
        public static final int path_password_eye = 0x7f1100cf;
        public static final int path_password_eye_mask_strike_through = 0x7f1100d0;
        public static final int path_password_eye_mask_visible = 0x7f1100d1;
        public static final int path_password_strike_through = 0x7f1100d2;
        /**
         * The 64 picture_ fields take 0xd3 to 0x112. Where one name is a prefix of another, the
         * shorter comes first: picture_audio (0xd4) before picture_audio_empty and
         * picture_audio_error, and picture_camera (0xd7) before picture_camera_roll and
         * picture_camera_roll_num. picture_all_audio (0xd3) leads the run because "al" sorts below
         * "au".
         */
        public static final int picture_all_audio = 0x7f1100d3;
        public static final int picture_audio = 0x7f1100d4;
        public static final int picture_audio_empty = 0x7f1100d5;
        public static final int picture_audio_error = 0x7f1100d6;
        public static final int picture_camera = 0x7f1100d7;
        public static final int picture_camera_roll = 0x7f1100d8;
        public static final int picture_camera_roll_num = 0x7f1100d9;
        public static final int picture_cancel = 0x7f1100da;
        /**
         * The three picture_choose_ fields go limit_seconds, max_seconds, min_seconds (0xdb to
         * 0xdd); max precedes min because 'a' < 'i'.
         */
        public static final int picture_choose_limit_seconds = 0x7f1100db;
        public static final int picture_choose_max_seconds = 0x7f1100dc;
        public static final int picture_choose_min_seconds = 0x7f1100dd;
        public static final int picture_completed = 0x7f1100de;
        public static final int picture_confirm = 0x7f1100df;
        public static final int picture_data_exception = 0x7f1100e0;
        public static final int picture_data_null = 0x7f1100e1;
        public static final int picture_default_original_image = 0x7f1100e2;
        public static final int picture_done = 0x7f1100e3;
        public static final int picture_done_front_num = 0x7f1100e4;
        public static final int picture_editor = 0x7f1100e5;
        public static final int picture_empty = 0x7f1100e6;
        public static final int picture_empty_audio_title = 0x7f1100e7;
        public static final int picture_empty_title = 0x7f1100e8;
        public static final int picture_error = 0x7f1100e9;
        public static final int picture_gif_tag = 0x7f1100ea;
        public static final int picture_go_setting = 0x7f1100eb;
        public static final int picture_jurisdiction = 0x7f1100ec;
        public static final int picture_know = 0x7f1100ed;
        public static final int picture_long_chart = 0x7f1100ee;
        /**
         * picture_message_audio_max_num, picture_message_max_num and picture_message_video_max_num
         * (0xef to 0xf1) sort by the word after message_: audio, max, video.
         */
        public static final int picture_message_audio_max_num = 0x7f1100ef;
        public static final int picture_message_max_num = 0x7f1100f0;
        public static final int picture_message_video_max_num = 0x7f1100f1;
        public static final int picture_min_img_num = 0x7f1100f2;
        public static final int picture_min_video_num = 0x7f1100f3;
        public static final int picture_not_crop_data = 0x7f1100f4;
        public static final int picture_original_image = 0x7f1100f5;
        public static final int picture_pause_audio = 0x7f1100f6;
        public static final int picture_photo_camera = 0x7f1100f7;
        public static final int picture_photo_pictures = 0x7f1100f8;
        public static final int picture_photo_recording = 0x7f1100f9;
        public static final int picture_photograph = 0x7f1100fa;
        public static final int picture_play_audio = 0x7f1100fb;
        public static final int picture_please = 0x7f1100fc;
        public static final int picture_please_select = 0x7f1100fd;
        public static final int picture_preview = 0x7f1100fe;
        public static final int picture_preview_image_num = 0x7f1100ff;
        /**
         * The low half passes from 0x00ff to 0x0100 here. picture_preview_image_num holds
         * 0x7f1100ff (low half 255) and this field holds 0x7f110100 (256), still one apart, so the
         * carry into the next hex digit is ordinary counting, not a gap.
         */
        public static final int picture_preview_num = 0x7f110100;
        public static final int picture_prompt = 0x7f110101;
        public static final int picture_prompt_content = 0x7f110102;
        public static final int picture_quit_audio = 0x7f110103;
        public static final int picture_record_video = 0x7f110104;
        public static final int picture_recording_time_is_short = 0x7f110105;
        public static final int picture_rule = 0x7f110106;
        public static final int picture_save_error = 0x7f110107;
        public static final int picture_save_success = 0x7f110108;
        public static final int picture_select = 0x7f110109;
        public static final int picture_send = 0x7f11010a;
        public static final int picture_send_num = 0x7f11010b;
        public static final int picture_stop_audio = 0x7f11010c;
        public static final int picture_take_picture = 0x7f11010d;
        public static final int picture_tape = 0x7f11010e;
        public static final int picture_video_error = 0x7f11010f;
        public static final int picture_video_toast = 0x7f110110;
        public static final int picture_warning = 0x7f110111;
        public static final int picture_webp_tag = 0x7f110112;
        public static final int preference_copied = 0x7f110113;
        /**
         * reqest_permission_permission_denied_message_storage (0x114) and
         * reqest_permission_purpose_of_usage_storage (0x115) come before
         * request_permission_btn_open_app_details (0x116): the names match through "req", then 'e'
         * (0x65) sorts below 'u' (0x75). Callers must use each spelling exactly as written,
         * because the compiler resolves a field only by its exact name.
         */
        public static final int reqest_permission_permission_denied_message_storage = 0x7f110114;
        public static final int reqest_permission_purpose_of_usage_storage = 0x7f110115;
        public static final int request_permission_btn_open_app_details = 0x7f110116;
        /**
         * search_menu_title (0x117) precedes searching_devices (0x118) because, after "search",
         * '_' (0x5F) is lower than 'i' (0x69). Likewise, smartad_loading and smartad_ttad_loading
         * (0x119, 0x11a) come before every smartapp_ field because 'd' sorts below 'p'.
         */
        public static final int search_menu_title = 0x7f110117;
        public static final int searching_devices = 0x7f110118;
        public static final int smartad_loading = 0x7f110119;
        public static final int smartad_ttad_loading = 0x7f11011a;
        /**
         * All fields sharing the smartapp_wellevan_style_ prefix sit together from 0x11b to 0x19b.
         * They are ordered by the text after the prefix, the same character-order rule used
         * throughout.
         */
        public static final int smartapp_wellevan_style_about_app_name = 0x7f11011b;
        /**
         * about_contact_us (0x11e) sits directly before about_contact_us_operator (0x11f), and
         * both come before about_operator (0x120). The seven about_ fields (0x11b to 0x121)
         * precede the ads_ fields (0x122, 0x123) because 'b' < 'd'.
         */
        public static final int smartapp_wellevan_style_about_app_version = 0x7f11011c;
        public static final int smartapp_wellevan_style_about_contact_email = 0x7f11011d;
        public static final int smartapp_wellevan_style_about_contact_us = 0x7f11011e;
        public static final int smartapp_wellevan_style_about_contact_us_operator = 0x7f11011f;
        public static final int smartapp_wellevan_style_about_operator = 0x7f110120;
        public static final int smartapp_wellevan_style_about_title = 0x7f110121;
        public static final int smartapp_wellevan_style_ads_use_personal_info_summary = 0x7f110122;
        public static final int smartapp_wellevan_style_ads_use_personal_info_title = 0x7f110123;
        /**
         * app_version (0x124), about_app_version (0x11c) and version_code (0x185) are separate
         * fields with separate values. A shared word does not put names near each other; only the
         * full character order does.
         */
        public static final int smartapp_wellevan_style_app_version = 0x7f110124;
        public static final int smartapp_wellevan_style_channel_name = 0x7f110125;
        public static final int smartapp_wellevan_style_collection_checklist = 0x7f110126;
        public static final int smartapp_wellevan_style_contact_email = 0x7f110127;
        public static final int smartapp_wellevan_style_contact_phone = 0x7f110128;
        public static final int smartapp_wellevan_style_contact_use_title = 0x7f110129;
        /**
         * The ten feedback_ fields run from 0x12a to 0x133: button_left and button_right, then the
         * contact_ and description_ hint/label pairs (hint before label, since 'h' < 'l'), then
         * title and three toast_ fields, with toast_please_input ahead of toast_send_complete and
         * toast_send_failed.
         */
        public static final int smartapp_wellevan_style_feedback_button_left = 0x7f11012a;
        public static final int smartapp_wellevan_style_feedback_button_right = 0x7f11012b;
        public static final int smartapp_wellevan_style_feedback_contact_hint = 0x7f11012c;
        public static final int smartapp_wellevan_style_feedback_contact_label = 0x7f11012d;
        public static final int smartapp_wellevan_style_feedback_description_hint = 0x7f11012e;
        public static final int smartapp_wellevan_style_feedback_description_label = 0x7f11012f;
        public static final int smartapp_wellevan_style_feedback_title = 0x7f110130;
        public static final int smartapp_wellevan_style_feedback_toast_please_input = 0x7f110131;
        public static final int smartapp_wellevan_style_feedback_toast_send_complete = 0x7f110132;
        public static final int smartapp_wellevan_style_feedback_toast_send_failed = 0x7f110133;
        public static final int smartapp_wellevan_style_goto_market_confirm_dialog_btn_goto_market = 0x7f110134;
        public static final int smartapp_wellevan_style_goto_market_confirm_dialog_message = 0x7f110135;
        /**
         * Within the three network_error_ fields (0x136 to 0x138), btn_continue and
         * btn_open_settings come before connect_failed because 'b' < 'c'. office_address,
         * open_operation_app and package_name follow at 0x139 to 0x13b.
         */
        public static final int smartapp_wellevan_style_network_error_btn_continue = 0x7f110136;
        public static final int smartapp_wellevan_style_network_error_btn_open_settings = 0x7f110137;
        public static final int smartapp_wellevan_style_network_error_connect_failed = 0x7f110138;
        public static final int smartapp_wellevan_style_office_address = 0x7f110139;
        public static final int smartapp_wellevan_style_open_operation_app = 0x7f11013a;
        public static final int smartapp_wellevan_style_package_name = 0x7f11013b;
        /**
         * The pay_ names show the ordering at several depths: pay_btn_pay (0x13c), pay_message
         * (0x13d), the four pay_or_reward_ fields (0x13e to 0x141), then pay_title (0x142),
         * because the letters after "pay_" (b, m, o, t) rise.
         */
        public static final int smartapp_wellevan_style_pay_btn_pay = 0x7f11013c;
        public static final int smartapp_wellevan_style_pay_message = 0x7f11013d;
        public static final int smartapp_wellevan_style_pay_or_reward_btn_pay = 0x7f11013e;
        public static final int smartapp_wellevan_style_pay_or_reward_btn_reward = 0x7f11013f;
        public static final int smartapp_wellevan_style_pay_or_reward_message = 0x7f110140;
        public static final int smartapp_wellevan_style_pay_or_reward_title = 0x7f110141;
        public static final int smartapp_wellevan_style_pay_title = 0x7f110142;
        /**
         * privacy_policy (0x143) opens seven privacy_policy fields that end at
         * privacy_policy_dialog_title (0x149). privacy_settings (0x14a) follows because 's' sorts
         * after 'p'.
         */
        public static final int smartapp_wellevan_style_privacy_policy = 0x7f110143;
        public static final int smartapp_wellevan_style_privacy_policy_btn_agree = 0x7f110144;
        public static final int smartapp_wellevan_style_privacy_policy_btn_disagree = 0x7f110145;
        public static final int smartapp_wellevan_style_privacy_policy_dialog_message = 0x7f110146;
        public static final int smartapp_wellevan_style_privacy_policy_dialog_privacy_policy = 0x7f110147;
        public static final int smartapp_wellevan_style_privacy_policy_dialog_terms_service = 0x7f110148;
        public static final int smartapp_wellevan_style_privacy_policy_dialog_title = 0x7f110149;
        public static final int smartapp_wellevan_style_privacy_settings = 0x7f11014a;
        /**
         * The five rate_us_ fields (0x14b to 0x14f) put three btn_ names first, then message, then
         * title. reg_address (0x150) comes next because "reg" sorts after "rat".
         */
        public static final int smartapp_wellevan_style_rate_us_btn_feedback = 0x7f11014b;
        public static final int smartapp_wellevan_style_rate_us_btn_later = 0x7f11014c;
        public static final int smartapp_wellevan_style_rate_us_btn_rate = 0x7f11014d;
        public static final int smartapp_wellevan_style_rate_us_message = 0x7f11014e;
        public static final int smartapp_wellevan_style_rate_us_title = 0x7f11014f;
        public static final int smartapp_wellevan_style_reg_address = 0x7f110150;
        /**
         * The remove_ads_ trio (0x151 to 0x153) is followed by settings, start_loading,
         * terms_service and third_party_checklist, then the three unlock_ fields up to 0x15a, each
         * placed by its first differing character.
         */
        public static final int smartapp_wellevan_style_remove_ads_btn_pay = 0x7f110151;
        public static final int smartapp_wellevan_style_remove_ads_message = 0x7f110152;
        public static final int smartapp_wellevan_style_remove_ads_title = 0x7f110153;
        public static final int smartapp_wellevan_style_settings = 0x7f110154;
        public static final int smartapp_wellevan_style_start_loading = 0x7f110155;
        public static final int smartapp_wellevan_style_terms_service = 0x7f110156;
        public static final int smartapp_wellevan_style_third_party_checklist = 0x7f110157;
        public static final int smartapp_wellevan_style_unlock_btn_watch_ad = 0x7f110158;
        public static final int smartapp_wellevan_style_unlock_message = 0x7f110159;
        public static final int smartapp_wellevan_style_unlock_title = 0x7f11015a;
        /**
         * The 42 user_center_ fields run from 0x15b to 0x184. Their sub-prefixes come in this
         * order: login_, personal_info_, phone_login, register_, reset_password_, then
         * user_center_title (0x183), and finally one field (0x184) whose next letter sorts after
         * 't'.
         */
        public static final int smartapp_wellevan_style_user_center_login_btn_login = 0x7f11015b;
        public static final int smartapp_wellevan_style_user_center_login_choose_type = 0x7f11015c;
        public static final int smartapp_wellevan_style_user_center_login_forgot_password = 0x7f11015d;
        public static final int smartapp_wellevan_style_user_center_login_register_bottom_hint = 0x7f11015e;
        /**
         * The login_register_ fields (0x15e to 0x169) sort after login_forgot_password and before
         * login_title. Inside them, the three error_ names go call_api_failed, empty_number,
         * wrong_number, by 'c' < 'e' < 'w'.
         */
        public static final int smartapp_wellevan_style_user_center_login_register_btn_next = 0x7f11015f;
        public static final int smartapp_wellevan_style_user_center_login_register_edit_hint_password = 0x7f110160;
        public static final int smartapp_wellevan_style_user_center_login_register_edit_hint_phone = 0x7f110161;
        public static final int smartapp_wellevan_style_user_center_login_register_error_call_api_failed = 0x7f110162;
        public static final int smartapp_wellevan_style_user_center_login_register_error_empty_number = 0x7f110163;
        public static final int smartapp_wellevan_style_user_center_login_register_error_wrong_number = 0x7f110164;
        public static final int smartapp_wellevan_style_user_center_login_register_goto_wechat_login = 0x7f110165;
        public static final int smartapp_wellevan_style_user_center_login_register_label = 0x7f110166;
        public static final int smartapp_wellevan_style_user_center_login_register_password_label = 0x7f110167;
        public static final int smartapp_wellevan_style_user_center_login_register_smscode_label = 0x7f110168;
        public static final int smartapp_wellevan_style_user_center_login_register_title = 0x7f110169;
        public static final int smartapp_wellevan_style_user_center_login_title = 0x7f11016a;
        /**
         * The personal_info_ group takes 0x16b to 0x174, ten fields in all: avatar,
         * create_timestamp, delete_user, three dialog_ fields, logout, phone_number, title and one
         * more. Both dialog_delete_user_ fields come before dialog_logout_message because 'd' <
         * 'l'.
         */
        public static final int smartapp_wellevan_style_user_center_personal_info_avatar = 0x7f11016b;
        public static final int smartapp_wellevan_style_user_center_personal_info_create_timestamp = 0x7f11016c;
        public static final int smartapp_wellevan_style_user_center_personal_info_delete_user = 0x7f11016d;
        public static final int smartapp_wellevan_style_user_center_personal_info_dialog_delete_user_message = 0x7f11016e;
        public static final int smartapp_wellevan_style_user_center_personal_info_dialog_delete_user_title = 0x7f11016f;
        public static final int smartapp_wellevan_style_user_center_personal_info_dialog_logout_message = 0x7f110170;
        public static final int smartapp_wellevan_style_user_center_personal_info_logout = 0x7f110171;
        public static final int smartapp_wellevan_style_user_center_personal_info_phone_number = 0x7f110172;
        public static final int smartapp_wellevan_style_user_center_personal_info_title = 0x7f110173;
        public static final int smartapp_wellevan_style_user_center_personal_info_wechat_nickname = 0x7f110174;
        public static final int smartapp_wellevan_style_user_center_phone_login = 0x7f110175;
        /**
         * The register_ fields fill 0x176 to 0x180. The three error_ names follow their next word
         * (empty_password, empty_verify_code, not_agree), and register_wait_next_verify_code comes
         * last, after register_title.
         */
        public static final int smartapp_wellevan_style_user_center_register_btn_register = 0x7f110176;
        public static final int smartapp_wellevan_style_user_center_register_check_and_agree = 0x7f110177;
        public static final int smartapp_wellevan_style_user_center_register_edit_get_verify_code = 0x7f110178;
        public static final int smartapp_wellevan_style_user_center_register_edit_hint_verify_code = 0x7f110179;
        public static final int smartapp_wellevan_style_user_center_register_error_empty_password = 0x7f11017a;
        public static final int smartapp_wellevan_style_user_center_register_error_empty_verify_code = 0x7f11017b;
        public static final int smartapp_wellevan_style_user_center_register_error_not_agree = 0x7f11017c;
        public static final int smartapp_wellevan_style_user_center_register_privacy_policy = 0x7f11017d;
        public static final int smartapp_wellevan_style_user_center_register_terms_service = 0x7f11017e;
        public static final int smartapp_wellevan_style_user_center_register_title = 0x7f11017f;
        public static final int smartapp_wellevan_style_user_center_register_wait_next_verify_code = 0x7f110180;
        /**
         * The two reset_password_ fields (0x181, 0x182) sit between register_ and title because
         * "res" sorts after "reg" and 'r' sorts before 't'.
         */
        public static final int smartapp_wellevan_style_user_center_reset_password_btn_reset_password = 0x7f110181;
        public static final int smartapp_wellevan_style_user_center_reset_password_title = 0x7f110182;
        public static final int smartapp_wellevan_style_user_center_title = 0x7f110183;
        public static final int smartapp_wellevan_style_user_center_wechat_login = 0x7f110184;
        /**
         * version_code (0x185) precedes all vip_center_ fields because "ve" sorts before "vi".
         */
        public static final int smartapp_wellevan_style_version_code = 0x7f110185;
        /**
         * The 22 vip_center_ fields fill 0x186 to 0x19b, the last values under the
         * smartapp_wellevan_style_ prefix. lifetime_vip (0x18a) precedes lifetime_vip_hint
         * (0x18b), and the five pay_confirm_dialog_ fields (0x18c to 0x190) precede pay_type
         * (0x191) because 'c' < 't'.
         */
        public static final int smartapp_wellevan_style_vip_center_btn_pay = 0x7f110186;
        public static final int smartapp_wellevan_style_vip_center_contact_us = 0x7f110187;
        public static final int smartapp_wellevan_style_vip_center_hint_text = 0x7f110188;
        public static final int smartapp_wellevan_style_vip_center_label_vip_list = 0x7f110189;
        public static final int smartapp_wellevan_style_vip_center_lifetime_vip = 0x7f11018a;
        public static final int smartapp_wellevan_style_vip_center_lifetime_vip_hint = 0x7f11018b;
        public static final int smartapp_wellevan_style_vip_center_pay_confirm_dialog_btn_pay = 0x7f11018c;
        public static final int smartapp_wellevan_style_vip_center_pay_confirm_dialog_message = 0x7f11018d;
        public static final int smartapp_wellevan_style_vip_center_pay_confirm_dialog_pay_type_alipay = 0x7f11018e;
        public static final int smartapp_wellevan_style_vip_center_pay_confirm_dialog_pay_type_wechat = 0x7f11018f;
        public static final int smartapp_wellevan_style_vip_center_pay_confirm_dialog_title = 0x7f110190;
        public static final int smartapp_wellevan_style_vip_center_pay_type = 0x7f110191;
        /**
         * phone_number (0x192) and phone_number_empty (0x193) follow the prefix rule again, as do
         * the vip_contract trio (0x195 to 0x197) and the vip_date trio (0x198 to 0x19a): the bare
         * name comes first, then its longer forms in character order.
         */
        public static final int smartapp_wellevan_style_vip_center_phone_number = 0x7f110192;
        public static final int smartapp_wellevan_style_vip_center_phone_number_empty = 0x7f110193;
        public static final int smartapp_wellevan_style_vip_center_title = 0x7f110194;
        public static final int smartapp_wellevan_style_vip_center_vip_contract = 0x7f110195;
        public static final int smartapp_wellevan_style_vip_center_vip_contract_agree_for_me = 0x7f110196;
        public static final int smartapp_wellevan_style_vip_center_vip_contract_not_agree = 0x7f110197;
        public static final int smartapp_wellevan_style_vip_center_vip_date = 0x7f110198;
        public static final int smartapp_wellevan_style_vip_center_vip_date_label = 0x7f110199;
        public static final int smartapp_wellevan_style_vip_center_vip_date_none = 0x7f11019a;
        public static final int smartapp_wellevan_style_vip_center_wechat_nickname = 0x7f11019b;
        /**
         * status_bar_notification_info_overflow (0x19c) is the first field past the prefix block,
         * exactly one above that block's last value, 0x19b. summary_collapsed_preference_list
         * (0x19d) follows because 't' < 'u'.
         */
        public static final int status_bar_notification_info_overflow = 0x7f11019c;
        public static final int summary_collapsed_preference_list = 0x7f11019d;
        /**
         * The 49 tt_appdownloader_ fields span 0x19e to 0x1ce. Three button_ fields lead, followed
         * by the download_, duration_, jump_ and label_ fields and the long notification_ run,
         * then resume_, tip and the four wifi_ fields, all placed by first differing character.
         */
        public static final int tt_appdownloader_button_cancel_download = 0x7f11019e;
        public static final int tt_appdownloader_button_queue_for_wifi = 0x7f11019f;
        public static final int tt_appdownloader_button_start_now = 0x7f1101a0;
        public static final int tt_appdownloader_download_percent = 0x7f1101a1;
        public static final int tt_appdownloader_download_remaining = 0x7f1101a2;
        public static final int tt_appdownloader_download_unknown_title = 0x7f1101a3;
        /**
         * duration_hours, duration_minutes and duration_seconds (0x1a4 to 0x1a6) run from the
         * largest unit to the smallest only because their letters h, m, s happen to rise in that
         * order.
         */
        public static final int tt_appdownloader_duration_hours = 0x7f1101a4;
        public static final int tt_appdownloader_duration_minutes = 0x7f1101a5;
        public static final int tt_appdownloader_duration_seconds = 0x7f1101a6;
        public static final int tt_appdownloader_jump_unknown_source = 0x7f1101a7;
        public static final int tt_appdownloader_label_cancel = 0x7f1101a8;
        public static final int tt_appdownloader_label_cancel_directly = 0x7f1101a9;
        public static final int tt_appdownloader_label_ok = 0x7f1101aa;
        public static final int tt_appdownloader_label_reserve_wifi = 0x7f1101ab;
        public static final int tt_appdownloader_notification_download = 0x7f1101ac;
        public static final int tt_appdownloader_notification_download_complete_open = 0x7f1101ad;
        public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f1101ae;
        public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f1101af;
        public static final int tt_appdownloader_notification_download_continue = 0x7f1101b0;
        public static final int tt_appdownloader_notification_download_delete = 0x7f1101b1;
        public static final int tt_appdownloader_notification_download_failed = 0x7f1101b2;
        public static final int tt_appdownloader_notification_download_install = 0x7f1101b3;
        public static final int tt_appdownloader_notification_download_open = 0x7f1101b4;
        public static final int tt_appdownloader_notification_download_pause = 0x7f1101b5;
        public static final int tt_appdownloader_notification_download_restart = 0x7f1101b6;
        public static final int tt_appdownloader_notification_download_resume = 0x7f1101b7;
        public static final int tt_appdownloader_notification_download_space_failed = 0x7f1101b8;
        public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1101b9;
        public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1101ba;
        /**
         * tt_appdownloader_notification_downloading (0x1bb) comes after every
         * notification_download_ field: the names agree through "download", then 'i' (0x69) is
         * above '_' (0x5F). So fourteen notification_download_ names, 0x1ad to 0x1ba, sit between
         * the bare notification_download (0x1ac) and this one.
         */
        public static final int tt_appdownloader_notification_downloading = 0x7f1101bb;
        public static final int tt_appdownloader_notification_install_finished_open = 0x7f1101bc;
        public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1101bd;
        public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1101be;
        public static final int tt_appdownloader_notification_no_internet_error = 0x7f1101bf;
        public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1101c0;
        public static final int tt_appdownloader_notification_paused_in_background = 0x7f1101c1;
        public static final int tt_appdownloader_notification_pausing = 0x7f1101c2;
        public static final int tt_appdownloader_notification_prepare = 0x7f1101c3;
        /**
         * The four notification_request_ fields (0x1c4 to 0x1c7) go btn_no, btn_yes, message,
         * title; btn_no precedes btn_yes because 'n' < 'y'.
         */
        public static final int tt_appdownloader_notification_request_btn_no = 0x7f1101c4;
        public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1101c5;
        public static final int tt_appdownloader_notification_request_message = 0x7f1101c6;
        public static final int tt_appdownloader_notification_request_title = 0x7f1101c7;
        public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1101c8;
        public static final int tt_appdownloader_resume_in_wifi = 0x7f1101c9;
        public static final int tt_appdownloader_tip = 0x7f1101ca;
        public static final int tt_appdownloader_wifi_recommended_body = 0x7f1101cb;
        public static final int tt_appdownloader_wifi_recommended_title = 0x7f1101cc;
        public static final int tt_appdownloader_wifi_required_body = 0x7f1101cd;
        public static final int tt_appdownloader_wifi_required_title = 0x7f1101ce;
        /**
         * The seven ucrop_ fields take 0x1cf to 0x1d5. ucrop_crop leads because 'c' is the lowest
         * first letter after the prefix, and ucrop_label_edit_photo and ucrop_label_original come
         * before ucrop_menu_crop.
         */
        public static final int ucrop_crop = 0x7f1101cf;
        public static final int ucrop_gif_tag = 0x7f1101d0;
        public static final int ucrop_label_edit_photo = 0x7f1101d1;
        public static final int ucrop_label_original = 0x7f1101d2;
        public static final int ucrop_menu_crop = 0x7f1101d3;
        public static final int ucrop_rotate = 0x7f1101d4;
        public static final int ucrop_scale = 0x7f1101d5;
        /**
         * v7_preference_off (0x1d6) and v7_preference_on (0x1d7) close the table: 'v' is the
         * highest leading letter used, so these names take the largest values.
         */
        public static final int v7_preference_off = 0x7f1101d6;
        /**
         * 0x7f1101d7 is the highest value here. Its low half, 0x1d7 (471), plus one gives the
         * count of 472 fields, which works only because numbering starts at 0x0000 and skips
         * nothing. Keeping this pattern while adding a name in the middle would move every later
         * field up by one. Because the values are inlined, every class that reads any of those
         * fields would then need recompiling.
         */
        public static final int v7_preference_on = 0x7f1101d7;
}
