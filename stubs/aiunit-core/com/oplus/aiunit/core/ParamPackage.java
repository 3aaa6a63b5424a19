// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.oplus.aiunit.core.callback.IAIMessenger;
import com.oplus.aiunit.core.data.IBitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named parameters of a request or an answer: numbers, flags, strings, bytes and binder callbacks. */
public class ParamPackage implements Parcelable {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ParamPackage() {
    }

    public void setParam(String key, int value) {
        params.put(key, value);
    }

    public void setParam(String key, long value) {
        params.put(key, value);
    }

    public void setParam(String key, float value) {
        params.put(key, value);
    }

    public void setParam(String key, boolean value) {
        params.put(key, value);
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    /** A binder callback (IBitmap, IAIMessenger) or bytes. */
    public void setParam(String key, Object value) {
        params.put(key, value instanceof IInterface ? ((IInterface) value).asBinder() : value);
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    /** An int, also when it was stored as a number string; -1 when absent or not a number. */
    public int getParamInt(String key) {
        Object value = params.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value instanceof String ? Integer.parseInt((String) value) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public long getParamLong(String key) {
        Object value = params.get(key);
        return value instanceof Number ? ((Number) value).longValue() : getParamInt(key);
    }

    public boolean getParamBoolean(String key) {
        Object value = params.get(key);
        return value instanceof Boolean ? (Boolean) value : "true".equals(value);
    }

    public String getParamStr(String key) {
        Object value = params.get(key);
        return value == null || value instanceof IBinder ? null : String.valueOf(value);
    }

    /** The callback stored under key: an IBitmap or IAIMessenger, also when it came over Binder. */
    public Object getParamCallback(String key) {
        Object value = params.get(key);
        if (value instanceof IBinder && !(value instanceof IInterface)) {
            IBinder binder = (IBinder) value;
            try {
                return IBitmap.DESCRIPTOR.equals(binder.getInterfaceDescriptor())
                        ? IBitmap.Stub.asInterface(binder) : IAIMessenger.Stub.asInterface(binder);
            } catch (RemoteException e) {
                return null;
            }
        }
        return value;
    }

    public Object removeParam(String key) {
        return params.remove(key);
    }

    public void mergeParam(ParamPackage other) {
        if (other != null) {
            params.putAll(other.params);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(params.size());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeValue(entry.getValue());
        }
    }

    public static final Creator<ParamPackage> CREATOR = new Creator<ParamPackage>() {
        @Override
        public ParamPackage createFromParcel(Parcel in) {
            ParamPackage p = new ParamPackage();
            for (int i = in.readInt(); i > 0; i--) {
                p.params.put(in.readString(), in.readValue(ParamPackage.class.getClassLoader()));
            }
            return p;
        }

        @Override
        public ParamPackage[] newArray(int size) {
            return new ParamPackage[size];
        }
    };

    @Override
    public String toString() {
        return "ParamPackage" + params.keySet();
    }
}
