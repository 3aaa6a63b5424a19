package com.support.slideview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int backgroundPadding = 0x7f04007b;
        public static int couiSlideView = 0x7f0403b2;
        public static int disableBackgroundAnimator = 0x7f0404be;
        public static int itemBackgroundColor = 0x7f04060a;
        public static int slideTextColor = 0x7f040826;
        public static int touchAllRound = 0x7f040940;

        private attr() {
        }
    }

    public static final class color {
        public static int coui_slide_view_item_background_color = 0x7f0605ea;
        public static int coui_slide_view_item_background_color_dark = 0x7f0605eb;
        public static int coui_slideview_backcolor = 0x7f0605ec;
        public static int coui_slideview_copy_background = 0x7f0605ed;
        public static int coui_slideview_delete_divider_color = 0x7f0605ee;
        public static int coui_slideview_rename_background = 0x7f0605ef;
        public static int coui_slideview_textcolor = 0x7f0605f0;

        private color() {
        }
    }

    public static final class dimen {
        public static int coui_slide_view_common_margin = 0x7f070643;
        public static int coui_slide_view_item_padding = 0x7f070644;
        public static int coui_slide_view_menuitem_end_margin = 0x7f070645;
        public static int coui_slide_view_menuitem_gap_size = 0x7f070646;
        public static int coui_slide_view_menuitem_round_rect_radius = 0x7f070647;
        public static int coui_slide_view_menuitem_start_margin = 0x7f070648;
        public static int coui_slide_view_padding_right = 0x7f070649;
        public static int coui_slide_view_text_padding = 0x7f07064a;
        public static int coui_slide_view_text_size = 0x7f07064b;
        public static int coui_slideview_group_round_radius = 0x7f07064c;
        public static int coui_slideview_menuitem_width = 0x7f07064d;
        public static int coui_slideview_over_slide_delete = 0x7f07064e;
        public static int coui_slideview_quick_delete = 0x7f07064f;
        public static int coui_slideview_text_padding = 0x7f070650;
        public static int coui_slideview_textsize = 0x7f070651;
        public static int coui_slideview_touch_slop = 0x7f070652;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int coui_slide_copy_background = 0x7f0803e3;
        public static int coui_slide_delete_background = 0x7f0803e4;
        public static int coui_slide_rename_background = 0x7f0803e5;
        public static int coui_slide_view_delete = 0x7f0803e6;

        private drawable() {
        }
    }

    public static final class style {
        public static int COUISlideView = 0x7f1301f3;
        public static int COUISlideView_Dark = 0x7f1301f4;

        private style() {
        }
    }

    public static final class styleable {
        public static int COUISlideView_backgroundPadding = 0;
        public static int COUISlideView_disableBackgroundAnimator = 1;
        public static int COUISlideView_itemBackgroundColor = 2;
        public static int COUISlideView_slideTextColor = 3;
        public static int COUISlideView_touchAllRound = 4;
        public static int[] COUISlideView = {0x7f04007b, 0x7f0404be, 0x7f04060a, 0x7f040826, 0x7f040940};

        private styleable() {
        }
    }
}
