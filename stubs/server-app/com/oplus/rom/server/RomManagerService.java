package com.oplus.rom.server;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.viewdrag.IROMManagerService;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the server app's (com.oplus.rom.server) data service, bound with action
 * android.content.action.AILOOP_DATA_SERVICE. The app asks it only for the bitmap behind a dragged
 * content URI, which it reads through the content resolver; it hands out no URIs of its own.
 */
public final class RomManagerService extends IROMManagerService.Stub {
    public static final String ACTION = "android.content.action.AILOOP_DATA_SERVICE";
    public static final ComponentName COMPONENT =
            new ComponentName("com.oplus.rom.server", "com.oplus.rom.server.AiLoopDataService");

    private final Context context;

    public RomManagerService(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap getDragBitMapFromUri(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public Uri getDragUriFromFile(ParcelFileDescriptor file, String path, String name) {
        return null;
    }

    @Override
    public Uri getDragUriFromBitMap(Bitmap bitmap) {
        return null;
    }

    @Override
    public String notifyToRom(String reason, Bundle bundle) {
        return "1";
    }
}
