/*
 * Walks the privacy page and the pages it links to. The open helper waits out the tap window,
 * clicks a row by key and returns the class the activity started, which the test checks for all
 * three rows. The open-source notice page is then read after 200 ms of looper time. The policy
 * page's children are read by index: a title, a row holding the Download link and a spanned body
 * with one bold span. clickLink fires a link by its exact text; the web link starts a view intent,
 * and Download writes the page text under the cache dir, with findText polling the window until
 * the saved message shows.
 */
package com.oplus.rom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oplus.rom.ailoop.R;
import com.oplus.rom.settings.privacy.PrivacyPolicyActivity;
import com.oplus.rom.settings.privacy.SpaceRoulettePrivacyActivity;
import com.oplus.rom.settings.privacy.UserAgreementActivity;
import com.oplus.rom.start.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The privacy page opens the policy, the agreement and the open-source notice; the policy is built from
 * HTML, follows a link and saves itself to Downloads. */
@RunWith(RobolectricTestRunner.class)
public class SpaceRoulettePrivacyTest {
    @Test
    public void privacyPagesOpenFollowLinksAndSaveToDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        SpaceRoulettePrivacyActivity privacy = Robolectric.buildActivity(SpaceRoulettePrivacyActivity.class).setup().get();
        BaseFragment page = (BaseFragment) privacy.getSupportFragmentManager().findFragmentById(R.id.rootView);
        assertEquals(PrivacyPolicyActivity.class.getName(), open(privacy, page, "key_edge_panel_privacy_policy"));
        assertEquals(UserAgreementActivity.class.getName(), open(privacy, page, "key_personal_information_express"));
        assertEquals(AiLoopOpenSourceActivity.class.getName(), open(privacy, page, "key_ailoop_notice_policy"));

        AiLoopOpenSourceActivity notice = Robolectric.buildActivity(AiLoopOpenSourceActivity.class).setup().get();
        // The notice text is read only after 200 ms of main-looper time have run whatever the page
        // posts with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView noticeText = notice.findViewById(R.id.ep_open_source_content);
        assertTrue(noticeText.getText().toString().startsWith("Open source notice"));

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ViewGroup parent = policy.findViewById(R.id.parent);
        assertEquals("Space roulette personal information protection policy",
                ((TextView) parent.getChildAt(0)).getText().toString());
        // Child 2 is the body built from HTML; it must stay a Spanned so its links and bold span
        // can be found.
        Spanned text = (Spanned) ((TextView) parent.getChildAt(2)).getText();
        assertTrue(text.toString().contains("Space roulette personal information protection policy list 3, in bold"));
        // Exactly one TypefaceSpan shows the bold list item turned into a single bold run.
        assertEquals(1, text.getSpans(0, text.length(), TypefaceSpan.class).length);

        // a web link opens the browser
        clickLink(text, "the web page", parent);
        // The browser intent is read from the application's shadow rather than the activity's, so
        // it is started through the application context.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.com/privacy", web.getDataString());

        // "Download" saves the page's text to Downloads and says so
        clickLink((Spanned) ((TextView) parent.getChildAt(1)).getText(), "Download", parent);
        // Expected location of the saved copy; it is read only after the loop below has seen the
        // message.
        File saved = new File(app.getCacheDir(), "media/1");
        // Each round sleeps 20 ms of real time, then runs the main looper; after at most 100
        // rounds (about 2 s) the assert below fails if the message never appeared.
        for (int i = 0; i < 100 && findText(policy.getWindow().getDecorView(), "Saved to the file manager") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(findText(policy.getWindow().getDecorView(), "Saved to the file manager") != null);
        String content = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        // The saved text opens with the page title on its own line.
        assertTrue(content.startsWith("Space roulette personal information protection policy\n"));
    }

    /**
     * Returns the class name of the next activity started from the given activity; if the click
     * starts nothing, getNextStartedActivity returns null and the call fails.
     */
    private static String open(android.app.Activity activity, BaseFragment page, String key) throws Exception {
        Thread.sleep(510); // taps closer than 500 ms (wall clock) are taken as one

        page.findPreference(key).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Compares the exact text each clickable span covers with the label and clicks the first match
     * with the given widget; no match fails the test and prints the whole text.
     */
    private static void clickLink(Spanned text, String label, View widget) {
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (label.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                span.onClick(widget);
                return;
            }
        }
        throw new AssertionError("no link " + label + " in " + text);
    }

    /**
     * Depth-first search returning the first TextView whose text equals the string, or null;
     * contentEquals compares content, so styled text matches as well.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
