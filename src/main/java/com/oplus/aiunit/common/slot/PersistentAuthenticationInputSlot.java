/*
 * Loads a file's bytes, given directly or read from a content Uri, into one frame unit for the
 * persistent-authentication detector.
 */
package com.oplus.aiunit.common.slot;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.oplus.aiunit.core.FrameUnit;
import com.oplus.aiunit.core.base.AIContext;
import com.oplus.aiunit.core.base.FrameInputSlot;
import com.oplus.aiunit.core.protocol.common.ImageFormat;
import com.oplus.aiunit.core.utils.AILog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class PersistentAuthenticationInputSlot extends FrameInputSlot {
    private static final String TAG = "PersistentAuthenticationInputSlot";
    public final AIContext aiContext;

    public PersistentAuthenticationInputSlot(AIContext aiContext) {
        super(aiContext);

        this.aiContext = aiContext;
    }

    public void setInputFile(byte[] data, int length) {
        Log.d(TAG, "setInputFile buf[len] :" + length);

        // The unit is sized to length; if none is granted, the method logs and returns without
        // adding a unit or recording an error.
        FrameUnit frameUnit = aiContext.applyFrameUnit(length);

        if (null == frameUnit) {
            AILog.e("setInputFile", "frame unit applied failed");
            return;
        }
        frameUnit.setTag("input_0");
        // The bytes are laid out as a single row, with width equal to length and height and
        // channel both 1.
        frameUnit.setWidth(length);
        frameUnit.setHeight(1);
        frameUnit.setChannel(1);
        frameUnit.setData(data);
        frameUnit
            .setImageFormat(ImageFormat.IGNORED.value());
        frameUnit.setFlag(1);
        addFrameUnit(frameUnit);
    }

    public void setUri(Context context, Uri uri) {
        InputStream inputStream = null;
        try {
            Log.d(TAG, "xyz setUri: " + uri);
            inputStream = context.getContentResolver().openInputStream(uri);
            Log.d(TAG, "xyz setUri inputStream: ");
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            // The whole stream is buffered in memory in 2048-byte reads; a 5000-byte file is read
            // as 2048, 2048 and 904 bytes before read returns -1.
            int bufferSize = 1024 * 2;
            byte[] buffer = new byte[bufferSize];

            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            byte[] bytes = byteBuffer.toByteArray();

            setInputFile(bytes, bytes.length);
        } catch (Throwable th) {
            // Any failure, a checked IOException included, propagates unchanged without a throws
            // clause.
            throw sneakyThrow(th);
        } finally {
            // A failure while closing is swallowed and never replaces an exception already in
            // flight.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                    // closing failures are not reported
                }
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
