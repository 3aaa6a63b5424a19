package com.support.sidenavigationbar;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int couiNavigationRailViewStyle = 0x7f04031d;
        public static int coverStyle = 0x7f04048e;
        public static int expandPaneWidth = 0x7f040526;
        public static int firstPaneWidth = 0x7f040556;
        public static int isParentChildHierarchy = 0x7f040601;
        public static int navigationRailType = 0x7f040746;

        private attr() {
        }
    }

    public static final class color {
        public static int coui_navigation_rail_icon_tint_color_selector = 0x7f060512;
        public static int coui_navigation_rail_icon_tint_color_selector_light = 0x7f060513;
        public static int coui_navigation_rail_icon_unselected_color = 0x7f060514;
        public static int coui_navigation_rail_icon_unselected_color_light = 0x7f060515;
        public static int coui_navigation_rail_label_tint_color_selector = 0x7f060516;
        public static int coui_pane_icon_bg_color = 0x7f06053f;
        public static int coui_pane_icon_fill_color = 0x7f060540;

        private color() {
        }
    }

    public static final class dimen {
        public static int coui_navigation_margin_vertical = 0x7f0704c2;
        public static int coui_navigation_rail_divider_height = 0x7f0704cb;
        public static int coui_navigation_rail_item_icon_margin = 0x7f0704cc;
        public static int coui_navigation_rail_margin_bottom = 0x7f0704ce;
        public static int coui_navigation_rail_margin_top = 0x7f0704cf;
        public static int coui_navigation_rail_min_width = 0x7f0704d0;
        public static int coui_navigation_rail_root_view_divider_height = 0x7f0704d1;
        public static int coui_navigation_rail_text_margin_top = 0x7f0704d2;
        public static int coui_side_navigation_bar_max_width = 0x7f070628;
        public static int coui_side_navigation_bar_min_width = 0x7f070629;
        public static int coui_side_navigation_drawer_divider_width = 0x7f07062a;
        public static int coui_side_navigation_icon_size = 0x7f07062b;
        public static int coui_side_navigation_item_background_radius = 0x7f07062c;
        public static int coui_side_navigation_item_gap = 0x7f07062d;
        public static int coui_side_navigation_item_half_gap = 0x7f07062e;
        public static int coui_side_navigation_rail_item_text_size = 0x7f07062f;
        public static int coui_side_navigation_red_dot_offset = 0x7f070630;
        public static int coui_side_navigation_red_dot_with_number_horizontal_offset = 0x7f070631;
        public static int coui_side_navigation_red_dot_with_number_vertical_offset = 0x7f070632;
        public static int coui_side_navigation_shadow_height = 0x7f070633;
        public static int coui_side_pane_layout_icon_margin_start = 0x7f070634;
        public static int coui_side_pane_layout_icon_margin_top = 0x7f070635;
        public static int coui_side_pane_layout_icon_padding = 0x7f070636;
        public static int coui_side_pane_layout_icon_size = 0x7f070637;
        public static int coui_side_pane_layout_toolbar_margin_start = 0x7f070638;
        public static int coui_sliding_pane_width = 0x7f070653;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int coui_bottom_tool_side_navigation_item_bg = 0x7f0802f7;
        public static int coui_pane_fold_normal = 0x7f08038f;
        public static int coui_pane_icon_bg = 0x7f080390;
        public static int coui_tab_side_navigation_view_bg_dark = 0x7f0803f1;

        private drawable() {
        }
    }

    public static final class id {
        public static int fl_root_rail = 0x7f09019f;
        public static int navigation_bar_item_active_indicator_view = 0x7f090287;
        public static int navigation_bar_item_icon_container = 0x7f090288;
        public static int navigation_bar_item_labels_group_self = 0x7f09028b;
        public static int red_dot = 0x7f09030f;
        public static int tab = 0x7f0903be;
        public static int tool = 0x7f0903f9;

        private id() {
        }
    }

    public static final class layout {
        public static int coui_navigation_rail_item_layout = 0x7f0c0090;
        public static int coui_sliding_icon_layout = 0x7f0c00d6;

        private layout() {
        }
    }

    public static final class string {
        public static int coui_side_pane_icon_content_description = 0x7f12013f;

        private string() {
        }
    }

    public static final class style {
        public static int Widget_COUI_COUINavigationRailView = 0x7f13052e;
        public static int Widget_COUI_COUINavigationRailView_Dark = 0x7f13052f;
        public static int Widget_COUI_COUINavigationRailView_Light = 0x7f130530;

        private style() {
        }
    }

    public static final class styleable {
        public static int COUINavigationRailView_navigationRailType = 0;
        public static int COUISideNavigationBar_isParentChildHierarchy = 0;
        public static int COUISidePaneLayout_coverStyle = 0;
        public static int COUISidePaneLayout_expandPaneWidth = 1;
        public static int COUISidePaneLayout_firstPaneWidth = 2;
        public static int[] COUINavigationRailView = {0x7f040746};
        public static int[] COUISideNavigationBar = {0x7f040601};
        public static int[] COUISidePaneLayout = {0x7f04048e, 0x7f040526, 0x7f040556};

        private styleable() {
        }
    }
}
