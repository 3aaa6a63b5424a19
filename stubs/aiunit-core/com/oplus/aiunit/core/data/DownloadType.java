// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.data;

/** Whether a unit's model is on the device: none needed, lost, or a new one to fetch. */
public enum DownloadType {
    DOWNLOAD_NONE,
    DOWNLOAD_LOST,
    DOWNLOAD_NEW
}
