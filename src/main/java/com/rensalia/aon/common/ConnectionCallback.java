package com.rensalia.aon.common;

/**
 * State of the connection to the AON service.
 */
public interface ConnectionCallback {
    void onServiceConnect();

    void onServiceDisconnect();
}
