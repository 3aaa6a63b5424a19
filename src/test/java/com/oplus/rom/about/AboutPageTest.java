/*
 * Opens the about page, checks the app-info row's summary, and clicks two rows through the
 * fragment. It checks which activity each click starts, then opens the licence page from the
 * captured intent to see the URL its WebView loads.
 */
package com.oplus.rom.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.oplus.rom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about page's rows open the code licence page and the supported-languages page. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    @Test
    public void rowsOpenTheirPages() {
        AboutPageActivity activity = Robolectric.buildActivity(AboutPageActivity.class).setup().get();
        // The preference fragment is looked up by the container id it was added to. The cast fails
        // if another fragment sits there.
        PreferenceFragmentCompat about = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Preference appInfo = about.findPreference("key_preference_app_info");
        assertEquals(activity.getString(R.string.ai_summary_title), appInfo.getSummary());

        // onPreferenceTreeClick is called directly instead of tapping a view, so no layout or list
        // item is needed.
        about.onPreferenceTreeClick(about.findPreference(AboutPageFragment.KEY_PREFERENCE_CODE_LICENSE));
        Intent license = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), license.getComponent().getClassName());
        // The licence page is built from the very intent the click started, so any extras the
        // about page put in reach it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, license).setup().get();
        assertEquals(WebViewActivity.CODE_LICENSE_URL, shadowOf(findWebView(page)).getLastLoadedUrl());

        about.onPreferenceTreeClick(about.findPreference(AboutPageFragment.KEY_PREFERENCE_LANGUAGES_SUPPORT));
        assertEquals(LanguageSupportedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static WebView findWebView(WebViewActivity page) {
        // This assumes the WebView is the first child of the content frame. The cast throws if the
        // page's view tree changes.
        ViewGroup content = page.findViewById(android.R.id.content);
        return (WebView) content.getChildAt(0);
    }
}
