// Stand-in for the AI unit SDK's model download (com.oplus.aiunit.download), done by the device AI service.
package com.oplus.aiunit.download.core;

/** Progress of a unit's model download; sizes in bytes. */
public interface DownloadListener {
    void onStart(long progress, long max);

    void onProgress(long model, long total, long progress);

    void onPrepare(long model, long total);

    void onSuccess(long progress, long max, boolean isError);

    void onFail(int error);

    void onCancel();

    void onInstall();

    default void onQuery(DownloadInfo downloadInfo) {
    }
}
