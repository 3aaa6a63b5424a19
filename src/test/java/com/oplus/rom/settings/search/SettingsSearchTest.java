/*
 * Queries the two search index providers through the content resolver and checks that a search
 * result opens its row. For the sidebar provider, the XML cursor must hold one page whose
 * resource, action and class match the roulette page. The raw cursor must be empty, and the
 * non-indexable keys must be exactly the two roulette rows. A result intent rebuilt from that
 * row's action and package, plus the row key, then opens the page, and a layout listener records
 * whether the row is pressed on the first layout. The second test checks the AI summary provider's
 * page row and that all 17 of its keys are disabled.
 */
package com.oplus.rom.settings.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchIndexablesContract;

import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.rom.ailoop.R;
import com.oplus.rom.settings.AIPlanerSettingActivity;
import com.oplus.rom.settings.SpaceRouletteSettingActivity;
import com.oplus.rom.settings.SpaceRouletteSettingFragment;
import com.oplus.rom.start.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** Both search providers answer the indexer, and a search result opens its row highlighted. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSearchTest {
    /**
     * Each authority must match the one the provider is declared with, because queries are routed
     * by the content URI.
     */
    private static final String AUTHORITY = "com.oplus.rom.settings.search.SideBarSettingsSearchIndexablesProvider";
    private static final String AI_SUMMARY_AUTHORITY = "com.oplus.rom.settings.search.AIBriefSearchIndexablesProvider";

    @Test
    public void indexerQueriesAnswerAndAResultOpensItsRow() {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        Robolectric.buildContentProvider(SideBarSettingsSearchIndexablesProvider.class).create(); // as the manifest declares it
        ContentResolver resolver = app.getContentResolver();

        Cursor xml = query(resolver, SearchIndexablesContract.INDEXABLES_XML_RES_PATH);
        assertEquals(1, xml.getCount());
        xml.moveToFirst();
        // Column 1 of the XML resource row is the page's resource id; column 4 is the intent
        // action, 5 the target package and 6 the target class.
        assertEquals(R.xml.fragment_space_roulette, xml.getInt(1));
        assertEquals("oplus.intent.action.SPACE_ROULETTE", xml.getString(4));
        assertEquals(SpaceRouletteSettingActivity.class.getName(), xml.getString(6));
        assertEquals(0, query(resolver, SearchIndexablesContract.INDEXABLES_RAW_PATH).getCount());
        // without the roulette feature its rows are not to be indexed
        Set<String> keys = new HashSet<>();
        // A fresh cursor sits before the first row, so moveToNext in the loop header reads every
        // row once.
        for (Cursor c = query(resolver, SearchIndexablesContract.NON_INDEXABLES_KEYS_PATH); c.moveToNext(); ) {
            keys.add(c.getString(0));
        }
        // Each key comes back as the preference key followed by ";disable".
        assertEquals(Set.of("key_service_application;disable", "key_space_roulette;disable"), keys);

        // the result opens the page by its action and presses the searched row
        Intent result = new Intent(xml.getString(4)).setPackage(xml.getString(5))
                .putExtra(OplusSearchHighlightUtils.EXTRA_FRAGMENT_ARG_KEY, SpaceRouletteSettingFragment.PRE_KEY_SPACE_ROULETTE);
        ActivityController<SpaceRouletteSettingActivity> controller =
                Robolectric.buildActivity(SpaceRouletteSettingActivity.class, result).create().start().resume();
        SpaceRouletteSettingFragment page = (SpaceRouletteSettingFragment)
                controller.get().getSupportFragmentManager().findFragmentById(R.id.rootView);
        RecyclerView list = page.getListView();
        // Turns the searched key into its list position so the matching view holder can be found.
        int row = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter())
                .getPreferenceAdapterPosition(SpaceRouletteSettingFragment.PRE_KEY_SPACE_ROULETTE);
        boolean[] pressed = {false};
        // looked at in the first layout, after the highlight (it lets go a second later)
        list.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            // The |= keeps true once the row has been seen pressed, so later layouts after the
            // press is released do not undo it.
            pressed[0] |= holder != null && holder.itemView.isPressed();
        });
        // Making the activity visible runs the layout that fires the listener.
        controller.visible();
        assertTrue(pressed[0]);
    }

    @Test
    public void theAiSummaryProviderAnswersItsSettingsPage() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(AIBriefSearchIndexablesProvider.class).create(); // as the manifest declares it
        ContentResolver resolver = app.getContentResolver();
        Cursor xml = query(resolver, AI_SUMMARY_AUTHORITY, SearchIndexablesContract.INDEXABLES_XML_RES_PATH);
        assertTrue(xml.moveToFirst());
        assertEquals(com.oplus.rom.R.xml.fragment_ai_planer, xml.getInt(1));
        assertEquals(AIBriefSearchIndexablesProvider.TARGET_ACTION_AI_PLANNER, xml.getString(4));
        assertEquals(AIPlanerSettingActivity.class.getName(), xml.getString(6));
        // without the feature every row of the page is hidden from the search
        Cursor keys = query(resolver, AI_SUMMARY_AUTHORITY, SearchIndexablesContract.NON_INDEXABLES_KEYS_PATH);
        // Seventeen keys, each checked below for the ";disable" suffix, so no row of the page can
        // be found by search.
        assertEquals(17, keys.getCount());
        for (keys.moveToFirst(); !keys.isAfterLast(); keys.moveToNext()) {
            assertTrue(keys.getString(0).endsWith(";disable"));
        }
    }

    /**
     * Queries the sidebar provider at the given path.
     */
    private static Cursor query(ContentResolver resolver, String path) {
        return query(resolver, AUTHORITY, path);
    }

    private static Cursor query(ContentResolver resolver, String authority, String path) {
        return resolver.query(Uri.parse("content://" + authority + "/" + path), null, null, null, null);
    }
}
