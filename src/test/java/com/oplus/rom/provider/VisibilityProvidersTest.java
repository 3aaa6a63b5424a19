/*
 * Registers each of the three visibility providers under its own class name as authority. Methods
 * on them are called through ContentResolver.call, and the answer is read from the returned
 * Bundle. Global settings, a system property and an installed package are changed between calls to
 * show how each answer follows them. Each change stays in place for the later calls, so the steps
 * depend on their order.
 */
package com.oplus.rom.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** The settings app asks the three visibility providers whether to show their items. */
@RunWith(RobolectricTestRunner.class)
public class VisibilityProvidersTest {
    /**
     * The Bundle key each getVisibilityAttr answer is read from: 1 means the item is shown, 0
     * means it is hidden.
     */
    private static final String VISIBLE = "com.oplus.settings.item_visible";

    @Test
    public void providersAnswerVisibilityAndSwitchStatus() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // The authority passed here is the same string call() builds its content URI from, so the
        // resolver routes each call to this provider.
        Robolectric.setupContentProvider(AIPlanerVisibilityProvider.class, authority(AIPlanerVisibilityProvider.class));
        Robolectric.setupContentProvider(VisibilityAiSettingProvider.class, authority(VisibilityAiSettingProvider.class));
        Robolectric.setupContentProvider(VisibilityProvider.class, authority(VisibilityProvider.class));

        assertEquals(1, call(resolver, AIPlanerVisibilityProvider.class, "getVisibilityAttr").getInt(VISIBLE));
        // The switch status reads false until the global support flag is set to 1 on the next
        // line, then true.
        assertFalse(call(resolver, AIPlanerVisibilityProvider.class, "query_ai_setting_switch_status").getBoolean("result"));
        Settings.Global.putInt(resolver, "com.oplus.rom.ai_notification_summary_support", 1);
        assertTrue(call(resolver, AIPlanerVisibilityProvider.class, "query_ai_setting_switch_status").getBoolean("result"));

        // the AI settings item shows from OS version 33
        assertEquals(1, call(resolver, VisibilityAiSettingProvider.class, "getVisibilityAttr").getInt(VISIBLE));
        // Version 32 is below 33, so the item turns hidden. The property is set to 34 right after,
        // so the later checks run on a supported version.
        ShadowSystemProperties.override("persist.oplus.os_version", "32");
        assertEquals(0, call(resolver, VisibilityAiSettingProvider.class, "getVisibilityAttr").getInt(VISIBLE));
        ShadowSystemProperties.override("persist.oplus.os_version", "34");

        // the sidebar item hides only where screen recognition lives in the installed direct service
        assertEquals(1, call(resolver, VisibilityProvider.class, "getVisibilityAttr").getInt(VISIBLE));
        // The recognition flag alone is not the whole condition. The direct service package is
        // also installed, with a version code, before the answer is expected to turn to 0.
        Settings.Global.putInt(resolver, "com.oplus.infocollection.screen.recognition", 1);
        PackageInfo direct = new PackageInfo();
        direct.packageName = "com.coloros.colordirectservice";
        direct.setLongVersionCode(2);
        shadowOf(app.getPackageManager()).installPackage(direct);
        assertEquals(0, call(resolver, VisibilityProvider.class, "getVisibilityAttr").getInt(VISIBLE));
        // Setting this global flag to 1 is expected to bring the item back, to 1, with the package
        // still installed.
        Settings.Global.putInt(resolver, "com.oplus.directservice.aitoolbox_enable", 1);
        assertEquals(1, call(resolver, VisibilityProvider.class, "getVisibilityAttr").getInt(VISIBLE));
    }

    /**
     * The authority is the fully qualified class name, which keeps registration and calls in step.
     */
    private static String authority(Class<?> provider) {
        return provider.getName();
    }

    /**
     * The provider's call is made with null arguments and extras, and its returned Bundle is
     * handed straight back.
     */
    private static Bundle call(ContentResolver resolver, Class<?> provider, String method) {
        return resolver.call(Uri.parse("content://" + authority(provider)), method, null, null);
    }
}
