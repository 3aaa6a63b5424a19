// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.oplus.aiunit.core.protocol.common.ImageFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One frame of a request or answer: a buffer of bufferSize bytes holding width x height x channel bytes (an image
 * as RGBA rows, or byte rows), optionally split into tagged bitmap fragments. The buffer is made on first use.
 */
public class FrameUnit implements Parcelable {
    private int flag;
    private int width;
    private int height;
    private int channel;
    private String tag;
    private int imageFormat = ImageFormat.IGNORED.value();
    private boolean autoClean = true;
    private int bufferSize;
    private byte[] buffer;
    /** Fragments as tag, offset, width, height. */
    private final List<Object[]> fragments = new ArrayList<>();

    public FrameUnit(int bufferSize) {
        this.bufferSize = Math.max(0, bufferSize);
    }

    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getImageFormat() { return imageFormat; }
    public void setImageFormat(int imageFormat) { this.imageFormat = imageFormat; }
    public void setImageFormatDirectly(ImageFormat format) { this.imageFormat = format.value(); }
    public boolean isAutoClean() { return autoClean; }
    public void setAutoClean(boolean autoClean) { this.autoClean = autoClean; }
    public int getBufferSize() { return bufferSize; }

    /** The bytes the frame holds: width x height x channel, at most bufferSize. */
    public int getFrameSize() {
        return (int) Math.min(bufferSize, Math.max(0L, (long) width * height * Math.max(1, channel)));
    }

    /** Copies data into the buffer from its start, growing it when data is longer. */
    public void setData(byte[] data) {
        bufferSize = Math.max(bufferSize, data.length);
        System.arraycopy(data, 0, bytes(), 0, data.length);
    }

    /** The held bytes (the frame and every fragment). */
    public byte[] getData() {
        int end = getFrameSize();
        for (Object[] f : fragments) {
            end = Math.max(end, (int) f[1] + 4 * (int) f[2] * (int) f[3]);
        }
        return buffer == null ? new byte[0] : Arrays.copyOf(buffer, Math.min(end, buffer.length));
    }

    public ByteBuffer openBuffer() {
        return ByteBuffer.wrap(bytes());
    }

    public void closeBuffer() {
    }

    private byte[] bytes() {
        if (buffer == null || buffer.length < bufferSize) {
            buffer = buffer == null ? new byte[bufferSize] : Arrays.copyOf(buffer, bufferSize);
        }
        return buffer;
    }

    /** Holds bitmap as the whole frame: RGBA rows. */
    public void setBitmap(Bitmap bitmap) {
        fragments.clear();
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        channel = 4;
        imageFormat = ImageFormat.RGBA.value();
        bufferSize = Math.max(bufferSize, width * height * 4);
        writePixels(bitmap, 0);
    }

    /** The frame as a bitmap, or null when it holds no RGBA image. */
    public Bitmap getBitmap() {
        return channel == 4 && width > 0 && height > 0 && buffer != null ? readPixels(0, width, height) : null;
    }

    /** Appends bitmap after the fragments already held, under tag. */
    public void addFragment(String fragmentTag, Bitmap bitmap) {
        int offset = 0;
        for (Object[] f : fragments) {
            offset = Math.max(offset, (int) f[1] + 4 * (int) f[2] * (int) f[3]);
        }
        bufferSize = Math.max(bufferSize, offset + 4 * bitmap.getWidth() * bitmap.getHeight());
        writePixels(bitmap, offset);
        fragments.add(new Object[] {fragmentTag, offset, bitmap.getWidth(), bitmap.getHeight()});
    }

    public Bitmap getFragment(String fragmentTag) {
        for (Object[] f : fragments) {
            if (f[0].equals(fragmentTag)) {
                return readPixels((int) f[1], (int) f[2], (int) f[3]);
            }
        }
        return null;
    }

    private void writePixels(Bitmap bitmap, int offset) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] b = bytes();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int o = offset + 4 * i;
            b[o] = (byte) (p >> 16);
            b[o + 1] = (byte) (p >> 8);
            b[o + 2] = (byte) p;
            b[o + 3] = (byte) (p >>> 24);
        }
    }

    private Bitmap readPixels(int offset, int w, int h) {
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int o = offset + 4 * i;
            pixels[i] = (buffer[o + 3] & 0xff) << 24 | (buffer[o] & 0xff) << 16 | (buffer[o + 1] & 0xff) << 8
                    | (buffer[o + 2] & 0xff);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flag);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(channel);
        dest.writeString(tag);
        dest.writeInt(imageFormat);
        dest.writeInt(autoClean ? 1 : 0);
        dest.writeInt(bufferSize);
        dest.writeByteArray(getData());
        dest.writeInt(fragments.size());
        for (Object[] f : fragments) {
            dest.writeString((String) f[0]);
            dest.writeInt((int) f[1]);
            dest.writeInt((int) f[2]);
            dest.writeInt((int) f[3]);
        }
    }

    public static final Creator<FrameUnit> CREATOR = new Creator<FrameUnit>() {
        @Override
        public FrameUnit createFromParcel(Parcel in) {
            int flag = in.readInt();
            int width = in.readInt();
            int height = in.readInt();
            int channel = in.readInt();
            String tag = in.readString();
            int format = in.readInt();
            boolean autoClean = in.readInt() == 1;
            FrameUnit unit = new FrameUnit(in.readInt());
            unit.flag = flag;
            unit.width = width;
            unit.height = height;
            unit.channel = channel;
            unit.tag = tag;
            unit.imageFormat = format;
            unit.autoClean = autoClean;
            unit.setData(in.createByteArray());
            for (int i = in.readInt(); i > 0; i--) {
                unit.fragments.add(new Object[] {in.readString(), in.readInt(), in.readInt(), in.readInt()});
            }
            return unit;
        }

        @Override
        public FrameUnit[] newArray(int size) {
            return new FrameUnit[size];
        }
    };
}
