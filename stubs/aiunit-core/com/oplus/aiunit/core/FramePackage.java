// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.oplus.aiunit.core.protocol.common.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * What travels between client and AI service: the unit's name, its parameters (custom params, the JSON source,
 * the JSON result under "package::json_result"), the input frames and the output frames, and the error code.
 */
public class FramePackage implements Parcelable {
    public static final String KEY_JSON_SOURCE = "package::json_source";
    public static final String KEY_JSON_RESULT = "package::json_result";

    private final String unitName;
    private final ParamPackage paramPackage;
    private final List<FrameUnit> inputUnits;
    private final List<FrameUnit> outputUnits;
    private ErrorCode errorCode = ErrorCode.kErrorNone;

    public FramePackage(String unitName) {
        this(unitName, new ParamPackage(), new ArrayList<>(), new ArrayList<>());
    }

    private FramePackage(String unitName, ParamPackage params, List<FrameUnit> in, List<FrameUnit> out) {
        this.unitName = unitName;
        this.paramPackage = params;
        this.inputUnits = in;
        this.outputUnits = out;
    }

    public String getUnitName() {
        return unitName;
    }

    public ParamPackage getParamPackage() {
        return paramPackage;
    }

    public int getParamInt(String key) {
        return paramPackage.getParamInt(key);
    }

    public String getParamStr(String key) {
        return paramPackage.getParamStr(key);
    }

    public List<FrameUnit> getInputUnits() {
        return inputUnits;
    }

    public List<FrameUnit> getOutputUnits() {
        return outputUnits;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    /** Takes the bytes stored under key out of the package (null when there are none). */
    public byte[] removeShareMemory(String key) {
        Object value = paramPackage.removeParam(key);
        return value instanceof byte[] ? (byte[]) value : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitName);
        dest.writeTypedObject(paramPackage, flags);
        dest.writeTypedList(inputUnits);
        dest.writeTypedList(outputUnits);
        dest.writeInt(errorCode.value());
    }

    public static final Creator<FramePackage> CREATOR = new Creator<FramePackage>() {
        @Override
        public FramePackage createFromParcel(Parcel in) {
            FramePackage p = new FramePackage(in.readString(), in.readTypedObject(ParamPackage.CREATOR),
                    in.createTypedArrayList(FrameUnit.CREATOR), in.createTypedArrayList(FrameUnit.CREATOR));
            p.errorCode = ErrorCode.of(in.readInt());
            return p;
        }

        @Override
        public FramePackage[] newArray(int size) {
            return new FramePackage[size];
        }
    };
}
