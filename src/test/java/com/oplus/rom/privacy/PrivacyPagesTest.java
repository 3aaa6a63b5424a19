/*
 * Drives the privacy screen end to end under Robolectric. The host activity's preference fragment
 * is found under R.id.rootView, and each row is clicked to launch its page. That page's TextViews
 * under R.id.privacy_policy_view are then gathered in depth-first order, so their count and
 * positions can be checked by index. On the policy page the feedback span is clicked and the view
 * intent it starts is checked. The withdraw row's dialog is then answered, and the stored switch
 * and agreement are expected back at zero with the host finishing.
 */
package com.oplus.rom.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.oplus.rom.R;
import com.oplus.rom.settings.SettingSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The AI summary privacy page, its privacy policy and user agreement pages, and withdrawing consent. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPagesTest {

    @Test
    public void privacyPagesShowTheirSectionsAndWithdrawClearsConsent() throws Exception {
        // setupActivity takes the activity through create, start and resume, so the fragment is
        // attached before it is looked up by id.
        Activity host = Robolectric.setupActivity(PrivacyCollectActivity.class);
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) ((FragmentActivity) host)
                .getSupportFragmentManager().findFragmentById(R.id.rootView);

        // the privacy policy page: a title, the dates, the summary and the ten parts with their supplement
        List<TextView> policy = pageTexts(open(host, fragment, "privacy_use_agreement"));
        // The count pins the page layout, since every index below depends on it. The title is at
        // index 0 and privacy_info_detail_6_title1 at index 8. The last of the 72 texts is detail
        // 73 with four leading spaces. One text view more or less shifts all of these.
        assertEquals(72, policy.size());
        assertEquals(host.getString(R.string.ai_summary_statement), policy.get(0).getText().toString());
        assertEquals(host.getString(R.string.privacy_info_detail_6_title1), policy.get(8).getText().toString());
        assertEquals("    " + host.getString(R.string.privacy_info_detail_73), policy.get(71).getText().toString());
        // part 8 has a body of its own
        withText(policy, host.getString(R.string.privacy_info_detail_56));

        // its feedback link opens the web page
        TextView feedback = withText(policy, "privacy-feedback");
        // The feedback text must be a Spanned for the cast. Its first ClickableSpan over the whole
        // length is invoked directly, which stands in for a tap without touch dispatch.
        Spanned text = (Spanned) feedback.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(feedback);
        // The shadow keeps the intents the activity started, and this call consumes one. It is
        // read here, before the next page is opened and records another intent.
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(UserAgreementViewEx.LINK_PRIVACY_FEEDBACK_REALME), web.getData());

        // the user agreement page: a title, the dates and the 74 pieces of its ten parts
        List<TextView> agreement = pageTexts(open(host, fragment, "accessibility_user_agreement"));
        assertEquals(77, agreement.size());
        assertEquals(host.getString(R.string.user_agreement_palnner_title), agreement.get(0).getText().toString());
        assertEquals(host.getString(R.string.user_agreement_detail_79), agreement.get(76).getText().toString());

        // withdrawing consent turns the summary off, clears the agreement and closes the page
        SettingSPUtil.setAiNotificationSwitch(SettingSPUtil.SWITCH_ON);
        SettingSPUtil.setPrivacyPolicyAgree(1);
        // The click on the withdraw row shows a confirmation dialog, and getLatestDialog returns
        // the one just shown.
        fragment.findPreference("privacy_rollback").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the button before the stored values are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SettingSPUtil.getAiNotificationSwitch());
        assertEquals(0, SettingSPUtil.getPrivacyPolicyAgree());
        assertTrue(host.isFinishing());
    }

    /** Clicks the row and starts the page it asks for. */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity host, PreferenceFragmentCompat fragment, String key) throws Exception {
        // findPreference returns null for an unknown key, so a wrong key fails here with a
        // NullPointerException at performClick.
        Preference row = fragment.findPreference(key);
        row.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The key is the failure message, so a row that starts nothing is named in the report.
        assertNotNull(key, intent);
        // The page class is loaded by the name in the intent's component. Whatever activity the
        // row targets is then built with that same intent, extras included.
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * A missing R.id.privacy_policy_view gives null, which collect skips, so the list comes back
     * empty and the size check fails.
     */
    private static List<TextView> pageTexts(Activity page) {
        List<TextView> texts = new ArrayList<>();
        collect(page.findViewById(R.id.privacy_policy_view), texts);
        return texts;
    }

    /**
     * This is a pre-order walk: a TextView is added as it is met, and groups are entered child by
     * child in index order. The asserted indices rely on this order.
     */
    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Returns the first text whose content contains the fragment, not one that equals it. The
     * AssertionError carries the missing text so a failure names it.
     */
    private static TextView withText(List<TextView> texts, String part) {
        for (TextView text : texts) {
            if (text.getText().toString().contains(part)) {
                return text;
            }
        }
        throw new AssertionError(part);
    }
}
