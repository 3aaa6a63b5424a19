// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.callback;

/** State of the connection to the AI service. */
public interface ConnectionCallback {
    void onServiceConnect();

    void onServiceDisconnect();

    void onServiceConnectFailed(int code);
}
