package com.support.poplist;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int android_decelerate_quint = 2130771982;
        public static int android_grow_fade_in = 2130771983;
        public static int android_shrink_fade_out = 2130771984;
        public static int coui_curve_opacity_inout = 2130772014;
        public static int coui_decelerate_cubic = 2130772015;
        public static int coui_grow_fade_in_from_bottom = 2130772025;
        public static int coui_popup_list_enter = 2130772034;
        public static int coui_popup_list_exit = 2130772035;
        public static int coui_shrink_fade_out_from_bottom = 2130772041;

        private anim() {
        }
    }

    public static final class attr {
        public static int couiAutoCompleteWindowBackground = 2130969051;
        public static int couiClipType = 2130969122;
        public static int couiPopupListWindowTextColor = 2130969405;
        public static int couiPopupListWindowTextColorDisabled = 2130969406;
        public static int couiPopupListWindowTextColorNormal = 2130969407;
        public static int couiPopupWindowBackground = 2130969418;
        public static int couiRoundCornerRadius = 2130969441;
        public static int couirfRoundCornerWeight = 2130969735;
        public static int rfRadius = 2130970587;
        public static int supportPopupElevation = 2130970752;

        private attr() {
        }
    }

    public static final class color {
        public static int coui_popup_list_background_color = 2131101004;
        public static int coui_popup_list_group_divider_color = 2131101007;
        public static int coui_popup_list_selected_text_color = 2131101010;
        public static int coui_popup_list_selector_color_disable = 2131101011;
        public static int coui_popup_list_selector_color_normal = 2131101012;
        public static int coui_popup_list_selector_color_pressed = 2131101013;
        public static int coui_popup_list_selector_color_pressed_dark = 2131101014;
        public static int coui_popup_list_selector_color_pressed_light = 2131101015;
        public static int coui_popup_list_window_item_status_icon_tint_selector = 2131101016;
        public static int coui_popup_list_window_item_tint_selector = 2131101017;
        public static int coui_popup_list_window_text_color_disabled = 2131101018;
        public static int coui_popup_list_window_text_color_disabled_dark = 2131101019;
        public static int coui_popup_list_window_text_color_disabled_light = 2131101020;
        public static int coui_popup_list_window_text_color_light = 2131101021;
        public static int coui_popup_list_window_text_color_normal = 2131101022;
        public static int coui_popup_list_window_text_color_normal_dark = 2131101023;
        public static int coui_popup_list_window_text_color_normal_light = 2131101024;
        public static int coui_popup_list_window_text_color_selector = 2131101025;
        public static int coui_popup_list_window_text_pressed_color = 2131101026;
        public static int coui_popup_outline_spot_shadow_color = 2131101027;
        public static int coui_popup_outline_spot_shadow_color_touch_search = 2131101028;

        private color() {
        }
    }

    public static final class dimen {
        public static int coui_list_popupwindow_horizontal_off = 2131166326;
        public static int coui_list_popupwindow_vertical_off = 2131166327;
        public static int coui_popup_list_default_divider_margin_horizontal = 2131166516;
        public static int coui_popup_list_default_divider_margin_start_with_icon = 2131166517;
        public static int coui_popup_list_divider_height = 2131166518;
        public static int coui_popup_list_fading_edge_length = 2131166519;
        public static int coui_popup_list_group_divider_height = 2131166520;
        public static int coui_popup_list_operateicon_margin_start = 2131166521;
        public static int coui_popup_list_padding_vertical = 2131166522;
        public static int coui_popup_list_reddot_margin_start = 2131166523;
        public static int coui_popup_list_window_arrow_height = 2131166524;
        public static int coui_popup_list_window_arrow_width = 2131166525;
        public static int coui_popup_list_window_bottom_navigation_bar_margin = 2131166526;
        public static int coui_popup_list_window_checkbox_height = 2131166527;
        public static int coui_popup_list_window_checkbox_width = 2131166528;
        public static int coui_popup_list_window_content_min_width_with_checkbox = 2131166529;
        public static int coui_popup_list_window_content_radius = 2131166530;
        public static int coui_popup_list_window_default_vertical_gap_to_anchor = 2131166531;
        public static int coui_popup_list_window_fade_edge_length = 2131166532;
        public static int coui_popup_list_window_header_item_min_height = 2131166534;
        public static int coui_popup_list_window_horizontal_overlap_between_main_and_sub_menu = 2131166535;
        public static int coui_popup_list_window_item_checkbox_margin_end = 2131166536;
        public static int coui_popup_list_window_item_icon_extra_width = 2131166537;
        public static int coui_popup_list_window_item_icon_margin_left = 2131166538;
        public static int coui_popup_list_window_item_icon_margin_right = 2131166539;
        public static int coui_popup_list_window_item_max_width = 2131166540;
        public static int coui_popup_list_window_item_min_height = 2131166541;
        public static int coui_popup_list_window_item_padding_top_and_bottom = 2131166542;
        public static int coui_popup_list_window_item_title_margin_left = 2131166543;
        public static int coui_popup_list_window_item_title_margin_right = 2131166544;
        public static int coui_popup_list_window_item_title_margin_with_no_icon = 2131166545;
        public static int coui_popup_list_window_item_title_text_size = 2131166546;
        public static int coui_popup_list_window_main_menu_shrink_width = 2131166547;
        public static int coui_popup_list_window_margin_bottom = 2131166548;
        public static int coui_popup_list_window_margin_bottom_new = 2131166549;
        public static int coui_popup_list_window_margin_horizontal = 2131166550;
        public static int coui_popup_list_window_margin_top = 2131166551;
        public static int coui_popup_list_window_max_width = 2131166552;
        public static int coui_popup_list_window_min_gap_to_top = 2131166553;
        public static int coui_popup_list_window_min_width = 2131166554;
        public static int coui_popup_list_window_min_window_height_to_apply_vertical_barrier = 2131166555;
        public static int coui_popup_list_window_red_dot_margin_end = 2131166556;
        public static int coui_popup_list_window_red_dot_margin_start = 2131166557;
        public static int coui_popup_list_window_scrollbar_vertical_padding = 2131166558;
        public static int coui_popup_list_window_top_status_bar_margin = 2131166559;
        public static int coui_popup_list_window_vertical_overlap_between_main_and_sub_menu = 2131166560;
        public static int coui_popup_list_window_width_with_icon = 2131166561;
        public static int coui_poup_list_margin_type_navigation = 2131166562;
        public static int coui_poup_list_margin_type_toolbar = 2131166563;
        public static int coui_sub_action_menu_offset_top = 2131166873;
        public static int coui_sub_action_menu_overlay_offset_x = 2131166874;
        public static int coui_sub_action_menu_overlay_offset_y = 2131166875;
        public static int coui_sub_action_menu_rtl_offset = 2131166876;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int coui_auto_complete_popup_window_background = 2131231469;
        public static int coui_divider_popuplist = 2131231556;
        public static int coui_free_bottom_alert_poplist_background = 2131231573;
        public static int coui_menu_dropdown_panel = 2131231613;
        public static int coui_menu_ic_checkbox = 2131231617;
        public static int coui_menu_ic_checkbox_selected = 2131231618;
        public static int coui_popup_list_selector = 2131231655;
        public static int coui_popup_window_background = 2131231659;
        public static int coui_popup_window_bg = 2131231660;

        private drawable() {
        }
    }

    public static final class id {
        public static int canvasClip = 2131296419;
        public static int coui_popup_list_view = 2131296532;
        public static int coui_popup_wrapper = 2131296533;
        public static int outlineClip = 2131296960;
        public static int popup_list_window_header_item_title = 2131296996;
        public static int popup_list_window_item_description = 2131296997;
        public static int popup_list_window_item_hint_end_gap = 2131296998;
        public static int popup_list_window_item_hint_layout = 2131296999;
        public static int popup_list_window_item_icon = 2131297000;
        public static int popup_list_window_item_state_icon = 2131297001;
        public static int popup_list_window_item_title = 2131297003;
        public static int popup_list_window_item_title_end_gap = 2131297004;
        public static int selected = 2131297126;

        private id() {
        }
    }

    public static final class integer {
        public static int coui_animation_time_flashing = 2131361805;
        public static int coui_animation_time_loop = 2131361806;
        public static int coui_animation_time_moment = 2131361807;
        public static int coui_animation_time_move = 2131361808;
        public static int coui_animation_time_move_fast = 2131361809;
        public static int coui_animation_time_move_slow = 2131361810;
        public static int coui_animation_time_move_veryfast = 2131361811;
        public static int coui_animation_time_move_veryslow = 2131361812;
        public static int support_abc_config_activityDefaultDur = 2131361904;
        public static int support_abc_config_activityShortDur = 2131361905;
        public static int support_menu_click_select_time = 2131361906;

        private integer() {
        }
    }

    public static final class layout {
        public static int coui_popup_list_window_header_item = 2131493018;
        public static int coui_popup_list_window_item = 2131493019;
        public static int coui_popup_list_window_layout = 2131493020;
        public static int coui_popup_list_window_layout_compat = 2131493021;
        public static int coui_popup_list_window_layout_with_divider = 2131493022;

        private layout() {
        }
    }

    public static final class style {
        public static int Animation_COUI_DropDownDown = 2131951655;
        public static int Animation_COUI_DropDownUp = 2131951656;
        public static int Animation_COUI_PopupListWindow = 2131951657;
        public static int Animation_COUI_PopupWindow = 2131951658;
        public static int Widget_AppCompatSupport_ListPopupWindow = 2131952873;
        public static int Widget_COUI_ListPopupWindow = 2131953002;
        public static int Widget_COUI_PopupMenu = 2131953011;
        public static int Widget_COUI_PopupWindow = 2131953012;

        private style() {
        }
    }

    public static final class styleable {
        public static int PopupWindowCompat_android_popupAnimationStyle = 0;
        public static int PopupWindowCompat_supportPopupElevation = 1;
        public static int RoundFrameLayout_couiClipType = 0;
        public static int RoundFrameLayout_couiRoundCornerRadius = 1;
        public static int RoundFrameLayout_couirfRoundCornerWeight = 2;
        public static int RoundFrameLayout_rfRadius = 3;
        public static int[] PopupWindowCompat = {16843465, R.attr.supportPopupElevation};
        public static int[] RoundFrameLayout = {R.attr.couiClipType, R.attr.couiRoundCornerRadius, R.attr.couirfRoundCornerWeight, R.attr.rfRadius};

        private styleable() {
        }
    }
}
