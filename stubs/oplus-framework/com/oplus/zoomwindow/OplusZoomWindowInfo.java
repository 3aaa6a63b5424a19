// Stand-in for the vendor OS framework's com.oplus.zoomwindow.OplusZoomWindowInfo (not served by any registry).
package com.oplus.zoomwindow;

/** The state of the zoom (floating) window. */
public class OplusZoomWindowInfo {
    public boolean windowShown;
}
