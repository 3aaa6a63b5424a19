package com.oplus.rom.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;

import com.android.launcher.OplusFavoritesProvider;
import com.android.providers.calendar.CalendarProvider;
import com.android.providers.media.MediaProvider;
import com.coloros.ocrservice.service.OcrService;
import com.oplus.aiunit.core.RensaLiaProvider;
import com.oplus.aiunit.core.RensaLiaService;
import com.oplus.aiunit.core.data.ConfigKt;
import com.oplus.romupdate.RomUpdateProvider;
import com.oplus.rom.server.powersave.PowerSavingProvider;
import com.oplus.rom.server.aiplanner.AIPlannerNotificationDataService;
import com.oplus.task.TaskProvider;
import com.oplus.rom.server.RomManagerService;
import com.oplus.ointent.online.TokenClient;
import com.oplus.textintent.network.domain.data.di.NetworkModule;
import com.oplus.tokenserver.TokenServer;
import com.rensalia.aon.AONService;

import org.json.JSONArray;
import org.json.JSONException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;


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
        // the server app's notification-data service (bound by action and package), the calendar and tasks providers
        serverNotifications = new AIPlannerNotificationDataService.Engine(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AIPlannerNotificationDataService.ACTION).setPackage(AIPlannerNotificationDataService.PACKAGE),
                AIPlannerNotificationDataService.COMPONENT, serverNotifications);
        // notifications the server holds at the start: -Dserver.notifications="pkg|title|content;..."
        String[] held = System.getProperty("server.notifications", "").split(";");
        for (int i = 0; i < held.length; i++) {
            String[] fields = held[i].split("\\|", 3);
            if (fields.length == 3) {
                serverNotifications.post(String.valueOf(i + 1), fields[0], fields[1], fields[2]);
            }
        }
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
        Robolectric.setupContentProvider(TaskProvider.class, TaskProvider.AUTHORITY);
        // the system media store (Downloads)
        Robolectric.setupContentProvider(MediaProvider.class, MediaProvider.AUTHORITY);
        // the SDKs bind and call on the main thread: connections are handed over at once
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        // the ROM-update provider: the configs a run inserts
        Robolectric.setupContentProvider(RomUpdateProvider.class, RomUpdateProvider.AUTHORITY);
        // the server app's power-saving records and the launcher's favourites provider
        Robolectric.setupContentProvider(PowerSavingProvider.class, PowerSavingProvider.AUTHORITY);
        Robolectric.setupContentProvider(OplusFavoritesProvider.class, OplusFavoritesProvider.AUTHORITY);
        // the media decoder: every source plays for MEDIA_DURATION_MS
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_DURATION_MS, 0));
        // the server app's data service
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(RomManagerService.ACTION)
                .setPackage(RomManagerService.COMPONENT.getPackageName()), RomManagerService.COMPONENT,
                new RomManagerService(app));
        // as on a device, an unbind posts no disconnect, so a released client does not cut off the next one
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // the old OCR service's package, with the meta-data the OCR client looks for
        install(app, OcrService.COMPONENT.getPackageName(), OcrService.VERSION, "supportOplusOcr", "supportDetObject");
        // the calendar provider's package says that the device keeps tasks (the tasks provider above)
        install(app, "com.android.providers.calendar", 1, "isSupportTask");
        // the token rules and text intent servers
        tokenServer();
    }

    /** Two share-code platforms: their codes, the links they open in, their packages. */
    private static final String PLATFORMS = "[{appName: 'Shop', platformType: 1, supplier: 'shop', regex: '[$€]\\\\w{11}[$€]',"
            + " scheme: 'shop', packages: ['com.example.shop']}, {appName: 'Clips', platformType: 2, supplier: 'clips',"
            + " regex: '#[A-Za-z0-9]{8}#', scheme: 'clips', packages: ['com.example.clips']}]";

    private static TokenServer tokenServer;

    /** The server stand-in, started once on this machine; the network clients' settings point at it. */
    public static synchronized TokenServer tokenServer() {
        if (tokenServer == null) {
            try {
                tokenServer = new TokenServer(new JSONArray(PLATFORMS)).start();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        // each Robolectric sandbox has its own server: the settings name the one of the sandbox that runs
        for (String key : new String[] {TokenClient.KEY_SERVER, TokenClient.KEY_SERVER_TEST,
                NetworkModule.KEY_SERVER, NetworkModule.KEY_SERVER_DEV}) {
            System.setProperty(key, tokenServer.getUrl());
        }
        return tokenServer;
    }

    /** Installs a package whose application meta-data holds the given flags, set. */
    private static void install(Application app, String pkg, int version, String... flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.metaData = new Bundle();
        for (String flag : flags) {
            info.applicationInfo.metaData.putBoolean(flag, true);
        }
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A bind with this intent (action, component, package) connects to binder. */
    private static void serve(Application app, Intent intent, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** How long Robolectric's media player plays any sound or video. */
    public static final int MEDIA_DURATION_MS = 1000;
    /** The server app's notification-data service of the last register. */
    public static AIPlannerNotificationDataService.Engine serverNotifications;
}
