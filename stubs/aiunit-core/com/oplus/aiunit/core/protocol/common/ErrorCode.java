// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.protocol.common;

/** Result codes of a unit request; kErrorNone is 0. */
public enum ErrorCode {
    kErrorNone(0),
    kErrorInvalidParam(1),
    kErrorProcessFail(2),
    kErrorNoBufferSpace(3),
    kErrorNotConnected(4),
    kErrorRensaLiaVersionNotSupported(5),
    kErrorTimeOut(6),
    kErrorNoInternet(7),
    kErrorNoNeed(8);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The code of a value; an unknown value is an invalid parameter. */
    public static ErrorCode of(int value) {
        for (ErrorCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return kErrorInvalidParam;
    }
}
