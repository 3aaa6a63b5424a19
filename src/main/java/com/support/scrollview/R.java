package com.support.scrollview;

public final class R {
    private R() {}

    public static final class attr {
        public static int couiScrollViewEnableVibrator;
        public static int scrollViewMaxHeight;
        public static int scrollViewMinHeight;

        static {
            R.attr.couiScrollViewEnableVibrator = 0x7f040370;
            R.attr.scrollViewMaxHeight = 0x7f0407e7;
            R.attr.scrollViewMinHeight = 0x7f0407e8;
        }

        private attr() {}
    }

    public static final class styleable {
        public static int COUIHorizontalScrollView_couiScrollViewEnableVibrator;
        public static int[] COUIHorizontalScrollView = null;
        public static int COUIMaxHeightScrollView_scrollViewMaxHeight;
        public static int COUIMaxHeightScrollView_scrollViewMinHeight;
        public static int[] COUIMaxHeightScrollView = null;
        public static int COUINestedScrollView_couiScrollViewEnableVibrator;
        public static int[] COUINestedScrollView = null;
        public static int COUIScrollView_couiScrollViewEnableVibrator;
        public static int[] COUIScrollView;

        static {
            styleable.COUIHorizontalScrollView = new int[] {0x7f040370};
            styleable.COUIMaxHeightScrollView_scrollViewMinHeight = 1;
            styleable.COUIMaxHeightScrollView = new int[] {0x7f0407e7, 0x7f0407e8};
            styleable.COUINestedScrollView = new int[] {0x7f040370};
            styleable.COUIScrollView = new int[] {0x7f040370};
        }

        private styleable() {}
    }
}
