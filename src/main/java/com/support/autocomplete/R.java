package com.support.autocomplete;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int coui_input_popup_list_window_layout = 2131492993;
        public static int coui_input_popup_list_window_item = 2131492992;

        private layout() {
        }
    }

    public static final class id {
        public static int popup_list_window_layout = 2131297005;
        public static int popup_list_window_item_summary = 2131297002;
        public static int popup_list_window_item_title = 2131297003;
        public static int coui_popup_list_view = 2131296532;
        public static int popup_list_window_delete = 2131296995;
        public static int popup_list_window_item_icon = 2131297000;

        private id() {
        }
    }

    public static final class drawable {
        public static int ic_autocomplete_default_delete = 2131231789;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int coui_auto_complete_popup_list_top_margin = 2131165771;
        public static int coui_auto_complete_popup_list_padding_vertical = 2131165770;
        public static int coui_auto_complete_popup_list_bottom_margin = 2131165766;
        public static int coui_auto_complete_popup_item_title_margin_end = 2131165765;
        public static int coui_auto_complete_popup_list_window_bottom_shadow_offset = 2131165773;
        public static int coui_auto_complete_popup_list_icon_margin_start = 2131165767;
        public static int coui_auto_complete_popup_item_padding_horizontal = 2131165763;
        public static int coui_auto_complete_popup_list_offset_top = 2131165769;
        public static int coui_auto_complete_popup_item_padding_vertical = 2131165764;
        public static int coui_auto_complete_popup_list_offset_bottom = 2131165768;
        public static int coui_auto_complete_popup_list_window_bottom_margin = 2131165772;

        private dimen() {
        }
    }
}
