package com.oplus.rom.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.android.providers.media.MediaProvider;
import com.coloros.ocrservice.service.OcrService;
import com.oplus.aiunit.core.RensaLiaProvider;
import com.oplus.aiunit.core.RensaLiaService;
import com.oplus.aiunit.core.data.ConfigKt;
import com.rensalia.aon.AONService;

import org.robolectric.Robolectric;

/**
 * Registers with Robolectric the stand-ins (stubs/) of the other programs the app talks to, so that its binds,
 * provider calls and queries reach them. Used by {@link Start} and by the tests.
 */
public final class Hosts {
    private Hosts() {
    }

    public static void register(Application app) {
        // the device AI service and its settings provider
        serve(app, new Intent(ConfigKt.RENSALIA_SERVICE_ACTION).setComponent(RensaLiaService.COMPONENT),
                new RensaLiaService.Engine(app));
        Robolectric.setupContentProvider(RensaLiaProvider.class, ConfigKt.RENSALIA_OPEN_AUTHORITY);
        // the old OCR service, under each action the client may bind it with
        IBinder ocr = new OcrService.Engines();
        serve(app, new Intent("oplus.intent.action.OCR_SERVICE").setComponent(OcrService.COMPONENT), ocr);
        serve(app, new Intent("coloros.intent.action.OCR_SERVICE").setComponent(OcrService.COMPONENT), ocr);
        serve(app, new Intent("oplus.intent.action.RENSALIA_OCR_SERVICE").setComponent(
                new ComponentName("com.oplus.rensalia", OcrService.COMPONENT.getClassName())), ocr);
        // the AON face engine
        serve(app, new Intent().setComponent(AONService.COMPONENT), new AONService.Engines());
        // the system media store (Downloads)
        Robolectric.setupContentProvider(MediaProvider.class, MediaProvider.AUTHORITY);
        // the SDKs bind and call on the main thread: connections are handed over at once
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    /** A bind with this intent (action, component, package) connects to binder. */
    private static void serve(Application app, Intent intent, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }
}
