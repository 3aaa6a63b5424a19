// Stand-in for the AI unit SDK's settings toolkit (com.oplus.aiunit.toolkits), answered by the device AI service.
package com.oplus.aiunit.toolkits.callback;

/** Outcome of a settings update request: onSwitch(1) when the AI settings are in place. */
public interface SettingsCallback {
    void onError(int code);

    void onSwitch(int code);

    void onUI(int code);
}
