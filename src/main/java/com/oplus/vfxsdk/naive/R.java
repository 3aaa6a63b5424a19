package com.oplus.vfxsdk.naive;

public final class R {
    private R() {}

    public static final class attr {
        public static int caps = 2130968801;
        private attr() {}
    }
}
