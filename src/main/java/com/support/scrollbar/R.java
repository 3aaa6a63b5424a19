package com.support.scrollbar;

public final class R {
    private R() {}

    public static final class color {
        public static int coui_scrollbar_color;

        static {
            R.color.coui_scrollbar_color = 0x7f06058b;
        }

        private color() {}
    }

    public static final class dimen {
        public static int coui_scrollbar_drawable_default_inset;
        public static int coui_scrollbar_drawable_pressed_inset;
        public static int coui_scrollbar_margin_bottom;
        public static int coui_scrollbar_margin_top;
        public static int coui_scrollbar_min_height;
        public static int coui_scrollbar_wight;

        static {
            R.dimen.coui_scrollbar_drawable_default_inset = 0x7f0705a8;
            R.dimen.coui_scrollbar_drawable_pressed_inset = 0x7f0705a9;
            R.dimen.coui_scrollbar_margin_bottom = 0x7f0705aa;
            R.dimen.coui_scrollbar_margin_top = 0x7f0705ab;
            R.dimen.coui_scrollbar_min_height = 0x7f0705ac;
            R.dimen.coui_scrollbar_wight = 0x7f0705ad;
        }

        private dimen() {}
    }

    public static final class drawable {
        public static int coui_scrollbar_handle_vertical;
        public static int coui_scrollbar_handle_vertical_dark;
        public static int coui_scrollbar_thumb;

        static {
            R.drawable.coui_scrollbar_handle_vertical = 0x7f0803c0;
            R.drawable.coui_scrollbar_handle_vertical_dark = 0x7f0803c1;
            R.drawable.coui_scrollbar_thumb = 0x7f0803c2;
        }

        private drawable() {}
    }
}
