/*
 * Installs a fake package with a launcher activity in the shadow package manager, then opens the
 * supported apps screen. The list must put 1 row under installed and 4 under not installed. Each
 * row's button is found by its title among the laid-out rows and clicked: the installed app starts
 * its launcher component, and a missing one starts a view intent for its store page.
 */
package com.oplus.rom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.rom.R;
import com.oplus.rom.start.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The smart-reply apps list opens an installed app and offers the store page of one that is missing. */
@RunWith(RobolectricTestRunner.class)
public class SupportAppsTest {
    @Test
    public void installedAppOpensAndMissingAppOffersTheStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        whatsapp.applicationInfo.nonLocalizedLabel = "WhatsApp";
        // The package needs an ApplicationInfo carrying a label, because the row is later found by
        // that exact title text.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without the MAIN and LAUNCHER filter the component would not show up when the package's
        // launcher activity is looked up.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        SupportAppsActivity activity = Robolectric.buildActivity(SupportAppsActivity.class).setup().get();
        // Idles so rows built after the fragment is created are in place before the categories are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        SupportAppsFragment fragment = (SupportAppsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        PreferenceCategory installed = fragment.findPreference("support_apps");
        PreferenceCategory notInstalled = fragment.findPreference("support_apps_not_installed");
        assertEquals(1, installed.getPreferenceCount());
        // Four supported apps are not installed, because only one package was added above.
        assertEquals(4, notInstalled.getPreferenceCount());

        clickButtonOfRow(fragment.getListView(), "WhatsApp");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(main, open.getComponent());

        clickButtonOfRow(fragment.getListView(), "Telegram");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.telegram.messenger", store.getDataString());
    }

    /**
     * Searches only the rows that are laid out as child views; a row scrolled out of view is
     * reported as missing. A row without the button fails assertNotNull.
     */
    private static void clickButtonOfRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView rowTitle = row.findViewById(android.R.id.title);
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                View button = row.findViewById(com.support.preference.R.id.coui_button_preference_button);
                assertNotNull(button);
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
