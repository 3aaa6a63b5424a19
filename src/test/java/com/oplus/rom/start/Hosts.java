package com.oplus.rom.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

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
        // the SDKs bind and call on the main thread: connections are handed over at once
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        // the device AI service, its settings provider, the old OCR service, the AON face engine
        shadowOf(app).setComponentNameAndServiceForBindService(RensaLiaService.COMPONENT,
                new RensaLiaService.Engine(app));
        Robolectric.setupContentProvider(RensaLiaProvider.class, ConfigKt.RENSALIA_OPEN_AUTHORITY);
        shadowOf(app).setComponentNameAndServiceForBindService(OcrService.COMPONENT, new OcrService.Engines());
        shadowOf(app).setComponentNameAndServiceForBindService(AONService.COMPONENT, new AONService.Engines());
    }
}
