// Stand-in for the COUI responsive UI library's UIConfig: the fold states of a screen.
package com.coui.responsiveui.config;

public class UIConfig {
    public enum Status {
        FOLD, UNFOLD, UNKNOWN
    }
}
