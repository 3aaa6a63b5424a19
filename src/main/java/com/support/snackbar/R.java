package com.support.snackbar;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int couiSnackBarIcon = 0x7f0403b8;
        public static int defaultSnackBarContentText = 0x7f0404aa;
        public static int isNotificationSnackBar = 0x7f040600;
        public static int snackBarDisappearTime = 0x7f040828;

        private attr() {
        }
    }

    public static final class color {
        public static int coui_menu_icon_color = 0x7f06050b;
        public static int coui_snack_bar_action_text_color = 0x7f0605f1;
        public static int coui_snack_bar_action_text_disable = 0x7f0605f2;
        public static int coui_snack_bar_action_text_enable = 0x7f0605f3;
        public static int coui_snack_bar_action_text_selector = 0x7f0605f4;
        public static int coui_snack_bar_background = 0x7f0605f5;
        public static int coui_snack_bar_background_color = 0x7f0605f6;
        public static int coui_snack_bar_background_shadow_color = 0x7f0605f7;
        public static int coui_support_menu_textcolor_normal = 0x7f0605fb;
        public static int coui_support_menu_textcolor_select = 0x7f0605fc;
        public static int icon_tint = 0x7f060673;

        private color() {
        }
    }

    public static final class dimen {
        public static int coui_notification_snack_bar_close_end = 0x7f0704db;
        public static int coui_notification_snack_bar_close_padding = 0x7f0704dc;
        public static int coui_notification_snack_bar_close_start = 0x7f0704dd;
        public static int coui_notification_snack_bar_close_top = 0x7f0704de;
        public static int coui_notification_snack_bar_close_width = 0x7f0704df;
        public static int coui_notification_snack_bar_horizontal_icon_height = 0x7f0704e0;
        public static int coui_notification_snack_bar_horizontal_icon_width = 0x7f0704e1;
        public static int coui_notification_snack_bar_icon_end = 0x7f0704e2;
        public static int coui_notification_snack_bar_icon_width = 0x7f0704e3;
        public static int coui_notification_snack_bar_layout_margin_end = 0x7f0704e4;
        public static int coui_notification_snack_bar_sub_content_top = 0x7f0704e5;
        public static int coui_notification_snack_bar_vertical_icon_height = 0x7f0704e6;
        public static int coui_notification_snack_bar_vertical_icon_width = 0x7f0704e7;
        public static int coui_snack_bar_action_margin_bottom_multi_lines = 0x7f070659;
        public static int coui_snack_bar_action_margin_bottom_multi_lines_tiny = 0x7f07065a;
        public static int coui_snack_bar_action_margin_bottom_single_lines_tiny = 0x7f07065b;
        public static int coui_snack_bar_action_margin_horizontal_end = 0x7f07065c;
        public static int coui_snack_bar_action_margin_horizontal_start = 0x7f07065d;
        public static int coui_snack_bar_action_margin_top_horizontal = 0x7f07065e;
        public static int coui_snack_bar_action_margin_top_horizontal_tiny = 0x7f07065f;
        public static int coui_snack_bar_action_margin_top_multi_lines = 0x7f070660;
        public static int coui_snack_bar_action_margin_vertical = 0x7f070661;
        public static int coui_snack_bar_action_max_width = 0x7f070662;
        public static int coui_snack_bar_action_multi_line_content_long_interval = 0x7f070663;
        public static int coui_snack_bar_action_multi_line_interval = 0x7f070664;
        public static int coui_snack_bar_action_padding_tiny = 0x7f070665;
        public static int coui_snack_bar_background_radius = 0x7f070666;
        public static int coui_snack_bar_button_width = 0x7f070667;
        public static int coui_snack_bar_child_margin_horizontal_end = 0x7f070668;
        public static int coui_snack_bar_child_margin_horizontal_no_icon_end = 0x7f070669;
        public static int coui_snack_bar_child_margin_horizontal_no_icon_start = 0x7f07066a;
        public static int coui_snack_bar_child_margin_horizontal_start = 0x7f07066b;
        public static int coui_snack_bar_child_margin_vertical = 0x7f07066c;
        public static int coui_snack_bar_child_margin_vertical_multi_lines = 0x7f07066d;
        public static int coui_snack_bar_child_margin_vertical_multi_lines_bottom = 0x7f07066e;
        public static int coui_snack_bar_child_margin_vertical_tiny = 0x7f07066f;
        public static int coui_snack_bar_context_margin_start_with_icon = 0x7f070670;
        public static int coui_snack_bar_icon_height = 0x7f070671;
        public static int coui_snack_bar_icon_margin_top_horizontal = 0x7f070672;
        public static int coui_snack_bar_icon_width = 0x7f070673;
        public static int coui_snack_bar_layout_margin_tiny = 0x7f070674;
        public static int coui_snack_bar_margin_bottom = 0x7f070675;
        public static int coui_snack_bar_max_width = 0x7f070676;
        public static int coui_snack_bar_off_screen_width_offset = 0x7f070677;
        public static int coui_snack_bar_padding_ver = 0x7f070678;
        public static int coui_snack_bar_radius = 0x7f070679;
        public static int coui_snack_bar_radius_single_line = 0x7f07067a;
        public static int coui_snack_bar_shadow_size = 0x7f07067b;
        public static int coui_snack_bar_width = 0x7f07067c;
        public static int coui_support_menu_item_height = 0x7f07069d;
        public static int coui_support_menu_item_textsize = 0x7f07069e;
        public static int coui_support_menu_item_width = 0x7f07069f;
        public static int coui_support_menu_padding_bottom = 0x7f0706a0;
        public static int coui_support_menu_padding_top = 0x7f0706a1;
        public static int coui_support_menu_text_max_length = 0x7f0706a2;
        public static int coui_support_menu_text_padding_side = 0x7f0706a3;
        public static int coui_support_menu_text_padding_top = 0x7f0706a4;
        public static int coui_support_menu_view_padding_bottom = 0x7f0706a5;
        public static int coui_support_menu_width = 0x7f0706a6;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int coui_menu_ic_cancel = 0x7f08037e;
        public static int coui_menu_ic_cancel_disable = 0x7f08037f;
        public static int coui_menu_ic_cancel_normal = 0x7f080380;
        public static int coui_menu_ic_save = 0x7f080383;
        public static int coui_menu_ic_save_disable = 0x7f080384;
        public static int coui_menu_ic_save_normal = 0x7f080385;
        public static int coui_snack_bar_background = 0x7f0803e7;
        public static int coui_support_menu_item_cover = 0x7f0803ee;
        public static int notification_snackbar_close = 0x7f0804c7;

        private drawable() {
        }
    }

    public static final class id {
        public static int bt_notification_snack_bar = 0x7f090090;
        public static int iv_notification_snack_bar_close = 0x7f09020a;
        public static int iv_notification_snack_bar_icon = 0x7f09020b;
        public static int iv_snack_bar_icon = 0x7f09020d;
        public static int notification_snack_bar_text_layout = 0x7f0902a3;
        public static int snack_bar = 0x7f09038c;
        public static int tv_snack_bar_action = 0x7f09042f;
        public static int tv_snack_bar_content = 0x7f090430;
        public static int tv_snack_bar_sub_content = 0x7f090431;

        private id() {
        }
    }

    public static final class integer {
        public static int coui_snack_bar_action_text_max_lines = 0x7f0a001d;

        private integer() {
        }
    }

    public static final class layout {
        public static int coui_notification_snack_bar_item = 0x7f0c0091;
        public static int coui_notification_snack_bar_show_layout = 0x7f0c0092;
        public static int coui_snack_bar_item = 0x7f0c00d7;
        public static int coui_snack_bar_show_layout = 0x7f0c00d8;

        private layout() {
        }
    }

    public static final class string {
        public static int coui_notification_close_button_description = 0x7f120130;

        private string() {
        }
    }

    public static final class styleable {
        public static int COUISnackBar_couiSnackBarIcon = 0;
        public static int COUISnackBar_defaultSnackBarContentText = 1;
        public static int COUISnackBar_isNotificationSnackBar = 2;
        public static int COUISnackBar_snackBarDisappearTime = 3;
        public static int[] COUISnackBar = {0x7f0403b8, 0x7f0404aa, 0x7f040600, 0x7f040828};

        private styleable() {
        }
    }
}
