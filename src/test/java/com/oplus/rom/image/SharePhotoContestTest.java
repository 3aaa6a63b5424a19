/*
 * Checks that the photo contest share activity stays disabled until a global setting holds a
 * contest URL. After the URL is set and the app is started again, the component is enabled, and
 * opening it starts ACTION_VIEW on that URL and finishes.
 */
package com.oplus.rom.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The photo contest share item is on only with the contest URL, and opens it. */
@RunWith(RobolectricTestRunner.class)
public class SharePhotoContestTest {
    private static final String URL = "https://contest.example/photo";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The share item is this activity component, whose enabled state is checked.
     */
    private final ComponentName item = new ComponentName(app, SharePhotoContestActivity.class);

    @Test
    public void shareItemFollowsTheContestUrlAndOpensIt() {
        startApp();
        // With no URL set, startup leaves the share item disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(item));

        Settings.Global.putString(app.getContentResolver(), "com.oplus.rom.photo_contest_url", URL);
        // Setting the URL alone changes nothing until the app starts again and reads it.
        startApp();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(item));

        SharePhotoContestActivity activity = Robolectric.buildActivity(SharePhotoContestActivity.class).setup().get();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(URL), view.getData());
        // The activity only hands off to the viewer and closes.
        assertTrue(activity.isFinishing());
    }

    /** A new process: the URL is read once a process. */
    private void startApp() {
        // Clearing the cached static makes the next onCreate read the setting again.
        ReflectionHelpers.setStaticField(PhotoContestUtils.class, "shareContributionUrl", null);
        app.onCreate();
    }
}
