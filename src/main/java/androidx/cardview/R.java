package androidx.cardview;

public final class R {

    public static final class attr {
        public static int cardBackgroundColor = 0x7f0400e2;
        public static int cardCornerRadius = 0x7f0400e3;
        public static int cardElevation = 0x7f0400e4;
        public static int cardMaxElevation = 0x7f0400ea;
        public static int cardPreventCornerOverlap = 0x7f0400ed;
        public static int cardUseCompatPadding = 0x7f0400ee;
        public static int cardViewStyle = 0x7f0400ef;
        public static int contentPadding = 0x7f0401b8;
        public static int contentPaddingBottom = 0x7f0401b9;
        public static int contentPaddingLeft = 0x7f0401bb;
        public static int contentPaddingRight = 0x7f0401bc;
        public static int contentPaddingTop = 0x7f0401be;

        private attr() {
        }
    }

    public static final class color {
        public static int cardview_dark_background = 0x7f0600b7;
        public static int cardview_light_background = 0x7f0600b8;
        public static int cardview_shadow_end_color = 0x7f0600b9;
        public static int cardview_shadow_start_color = 0x7f0600ba;

        private color() {
        }
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 0x7f0700a6;
        public static int cardview_default_elevation = 0x7f0700a7;
        public static int cardview_default_radius = 0x7f0700a8;

        private dimen() {
        }
    }

    public static final class style {
        public static int Base_CardView = 0x7f13003f;
        public static int CardView = 0x7f13020b;
        public static int CardView_Dark = 0x7f13020c;
        public static int CardView_Light = 0x7f13020d;

        private style() {
        }
    }

    public static final class styleable {
        public static int CardView_android_minHeight = 0x00000001;
        public static int CardView_android_minWidth = 0x00000000;
        public static int CardView_cardBackgroundColor = 0x00000002;
        public static int CardView_cardCornerRadius = 0x00000003;
        public static int CardView_cardElevation = 0x00000004;
        public static int CardView_cardMaxElevation = 0x00000005;
        public static int CardView_cardPreventCornerOverlap = 0x00000006;
        public static int CardView_cardUseCompatPadding = 0x00000007;
        public static int CardView_contentPadding = 0x00000008;
        public static int CardView_contentPaddingBottom = 0x00000009;
        public static int CardView_contentPaddingLeft = 0x0000000a;
        public static int CardView_contentPaddingRight = 0x0000000b;
        public static int CardView_contentPaddingTop = 0x0000000c;
        public static int[] CardView = new int[]{16843071, 16843072, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};

        private styleable() {
        }
    }

    private R() {
    }
}
