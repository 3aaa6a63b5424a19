// Stand-in for the stdid SDK (com.oplus.stdid), the device's standard-identifier service, which no registry serves.
package com.oplus.stdid.bean;

/**
 * The identifiers asked for from StdIDSDK; an identifier not asked for, or not available, is null.
 */
public class StdIDInfo {
    /**
     * Asks for the device unique id.
     */
    public static final int Type_DUID = 1;

    public String duid;
}
