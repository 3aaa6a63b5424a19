// Stand-in for the AON service's face parcelable (com.rensalia.aon.utils.core), another program's.
package com.rensalia.aon.utils.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A face the engine saw: the frame size, the head's pitch, yaw and roll, and extra data (points, box, eyes). */
public class FaceInfo implements Parcelable {
    private final int mWidth;
    private final int mHeight;
    private final float mPitch;
    private final float mYaw;
    private final float mRoll;
    private final Bundle mExtraData;

    public FaceInfo(int width, int height, float pitch, float yaw, float roll, Bundle extraData) {
        mWidth = width;
        mHeight = height;
        mPitch = pitch;
        mYaw = yaw;
        mRoll = roll;
        mExtraData = extraData;
    }

    public int getmWidth() { return mWidth; }
    public int getmHeight() { return mHeight; }
    public float getmPitch() { return mPitch; }
    public float getmYaw() { return mYaw; }
    public float getmRoll() { return mRoll; }

    public Bundle getExtraData() {
        return mExtraData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeFloat(mPitch);
        dest.writeFloat(mYaw);
        dest.writeFloat(mRoll);
        dest.writeBundle(mExtraData);
    }

    public static final Creator<FaceInfo> CREATOR = new Creator<FaceInfo>() {
        @Override
        public FaceInfo createFromParcel(Parcel in) {
            return new FaceInfo(in.readInt(), in.readInt(), in.readFloat(), in.readFloat(), in.readFloat(),
                    in.readBundle(FaceInfo.class.getClassLoader()));
        }

        @Override
        public FaceInfo[] newArray(int size) {
            return new FaceInfo[size];
        }
    };
}
