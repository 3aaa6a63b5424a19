package com.oplus.rom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coui.appcompat.searchview.COUISearchViewAnimate;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.start.Hosts;
import com.oplus.rom.utils.EdgePanelSettingsValueProxy;
import com.oplus.rom.utils.ThreadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The five apps of the ring are edited (delete, drag, two picked from the grid, one found by pinyin) and
 * stored as one setting, "a/b/c/d/e" in stored order (shown as d, b, a, c, e); a search shows its query above the results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ServiceApplicationSettingTest {
    private static final String SIDEBAR = "com.coloros.smartsidebar";

    @Test
    public void editorStoresTheRingAsOneSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        installShareApp(app, "com.a", "Alpha", 10101);
        installShareApp(app, "com.b", "Beta", 10102);
        installShareApp(app, "com.c", "Gamma", 10103);
        installShareApp(app, "com.tencent.mm", "微信", 10104);
        EdgePanelSettingsValueProxy.setKeySpaceRouletteApps(app, "com.a/com.b/-1/-1/" + SIDEBAR);

        // the rows are laid out (first frame) before the app list comes back from the IO thread
        ShadowLooper io = shadowOf(ThreadUtil.INSTANCE.getMIOHandler().getLooper());
        io.pause();
        ServiceApplicationSettingActivity activity =
                Robolectric.buildActivity(ServiceApplicationSettingActivity.class).setup().get();
        ServiceApplicationSettingFragment fragment = (ServiceApplicationSettingFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        io.idle();
        shadowOf(Looper.getMainLooper()).idle();
        View list = fragment.getListView();

        // delete com.a (shown third)
        list.findViewById(R.id.icon_3).findViewById(R.id.img_delete).performClick();
        assertEquals("-1/com.b/-1/-1/" + SIDEBAR, EdgePanelSettingsValueProxy.getKeySpaceRouletteApps());

        // drag com.b (shown second) to the empty first slot
        drop(list.findViewById(R.id.icon_1), ClipData.newPlainText("com.b/spaceroulette", ""));
        assertEquals("-1/-1/-1/com.b/" + SIDEBAR, EdgePanelSettingsValueProxy.getKeySpaceRouletteApps());

        // text with no label dragged in from another app leaves the slots as they are
        drop(list.findViewById(R.id.icon_1), ClipData.newPlainText(null, "hi"));
        assertEquals("-1/-1/-1/com.b/" + SIDEBAR, EdgePanelSettingsValueProxy.getKeySpaceRouletteApps());

        // two picked from the grid fill the first empty slots
        RecyclerView grid = list.findViewById(R.id.recommend_app_list);
        clickApp(grid, "Alpha");
        clickApp(grid, "Gamma");
        assertEquals("com.c/com.a/-1/com.b/" + SIDEBAR, EdgePanelSettingsValueProxy.getKeySpaceRouletteApps());

        // "WX" in upper case finds 微信 by its pinyin initials too
        fragment.notifySearchResultChange("WX");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.result_list)).getAdapter().getItemCount());

        // "wx" finds 微信 by its pinyin initials
        fragment.notifySearchResultChange("wx");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = list.findViewById(R.id.result_list);
        clickApp(results, "微信");
        assertEquals("com.c/com.a/com.tencent.mm/com.b/" + SIDEBAR,
                EdgePanelSettingsValueProxy.getKeySpaceRouletteApps());
    }

    @Test
    public void aTapOnTheSearchBarShowsTheTypedQueryAboveItsResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        installShareApp(app, "com.a", "Alpha", 10101);
        installShareApp(app, "com.tencent.mm", "微信", 10104);
        ServiceApplicationSettingActivity activity =
                Robolectric.buildActivity(ServiceApplicationSettingActivity.class).setup().get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofSeconds(1));
        shadowOf(ThreadUtil.INSTANCE.getMIOHandler().getLooper()).idle();
        main.idleFor(Duration.ofSeconds(1));

        // a frame comes only as the clock moves on, so a page that keeps re-laying out cannot hold the looper
        ShadowChoreographer.setPaused(true);
        COUISearchViewAnimate search = activity.findViewById(R.id.search_view);
        search.performClick();
        idleASecond(main);
        search.getSearchView().setQuery("wx", false);
        idleASecond(main);

        // the search row keeps its height and shows the query inside it; the results sit below it
        View row = (View) search.getParent();
        TextView field = search.findViewById(androidx.appcompat.R.id.search_src_text);
        assertTrue(row.isShown() && row.getHeight() > 0 && field.isShown());
        assertEquals("wx", field.getText().toString());
        assertTrue(screenTop(field) >= screenTop(row)
                && screenTop(field) + field.getHeight() <= screenTop(row) + row.getHeight());
        RecyclerView results = activity.findViewById(R.id.result_list);
        assertTrue(results.isShown() && screenTop(results) >= screenTop(row) + row.getHeight());
        TextView found = results.getChildAt(0).findViewById(R.id.app_name);
        assertEquals("微信", found.getText().toString());
    }

    /** One second of the paused choreographer, a 15 ms frame at a time. */
    private static void idleASecond(ShadowLooper main) {
        for (int frame = 0; frame < 67; frame++) {
            main.idleFor(Duration.ofMillis(15));
        }
    }

    private static int screenTop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private static void installShareApp(Application app, String pkg, String label, int uid) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = uid;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName share = new ComponentName(pkg, pkg + ".Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    private static void drop(View target, ClipData clip) {
        DragEvent event = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain");
        ReflectionHelpers.setField(event, "mAction", DragEvent.ACTION_DROP);
        ReflectionHelpers.setField(event, "mClipData", clip);
        ReflectionHelpers.setField(event, "mClipDescription", clip.getDescription());
        // the drop target's listener, as the window hands it the drop
        View.OnDragListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(target, "mListenerInfo"), "mOnDragListener");
        assertTrue(listener.onDrag(target, event));
    }

    private static void clickApp(RecyclerView grid, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView name = item.findViewById(R.id.app_name);
            if (label.contentEquals(name.getText())) {
                item.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no app " + label);
    }
}
