/*
 * Robolectric tests of the share ring: the ring is opened through UIService's binder, a drag is
 * taken to the right edge, and the ring fills with installed ACTION_SEND targets. The tests check
 * the ranking, sharing by drop, the second level of one app's activities, scrolling with the hot
 * strips, the back item's label, the first-use guide sheet and AiLoopService's start and stop
 * timing. FloatingManager's instance is shared by the whole process, so each test closes the ring
 * afterward. Helpers install fake share targets, send drag events straight to the ring's window,
 * and step the main looper or poll it until a condition holds.
 */
package com.oplus.rom.circlemenuview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oplus.rom.AiLoopService;
import com.oplus.rom.UIService;
import com.oplus.rom.aidl.IAiLoopProcess;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.models.AiloopStartManager;
import com.oplus.rom.share.bean.ComponentInfo;
import com.oplus.rom.share.bean.PackagesInfo;
import com.oplus.rom.share.utils.AppShareHelper;
import com.oplus.rom.start.Hosts;
import com.oplus.rom.utils.EdgePanelSettingsValueProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The share ring opened through UIService's binder, shared to by a drop, scrolled at the right edge, dismissed;
 * AiLoopService started and stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRingTest {

    @After
    public void closeTheRing() { // the manager is one for the process: a ring left open would not open again
        FloatingManager.Companion.getInstance().dismiss();
    }

    @Test
    public void ringListsRankedTargetsSharesOnDropAndDismisses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        // the host answers every user's query alike: a user other than 0 has no clone user (999) to ask
        shadowOf(app.getSystemService(UserManager.class)).addUser(10, "owner", 0);
        app.getSystemService(ActivityManager.class).switchUser(10);
        // Three targets; chat gets two share activities, so holding over it has a second level to
        // open.
        installShareTarget(app, "com.example.notes", "SendActivity");
        installShareTarget(app, "com.example.chat", "SendActivity", "FavouriteActivity");
        installShareTarget(app, "com.example.mail", "ComposeActivity");
        // Pins the mail app to the ring.
        EdgePanelSettingsValueProxy.setKeySpaceRouletteApps(app, "com.example.mail/-1/-1/-1/-1");
        // One recorded share ranks notes above chat, which has none.
        AppShareHelper.Companion.getMInstance().addAppWeight("com.example.notes");

        // the drag reaches the right edge: the ring opens there
        IAiLoopProcess process = dragToTheRightEdge(app, "see you at noon");
        List<PackagesInfo> ranked = FloatingManager.Companion.getInstance().getMPackageInfoList();
        // pinned first, then by share count
        assertEquals("com.example.mail", ranked.get(0).getMPkgName());
        assertEquals("com.example.notes", ranked.get(1).getMPkgName());
        assertEquals("com.example.chat", ranked.get(2).getMPkgName());
        // The ring is the only window added by the show call.
        View window = windows().get(0);
        int width = app.getResources().getDisplayMetrics().widthPixels;
        View right = window.findViewById(R.id.right_circle_view);
        assertEquals(View.VISIBLE, right.getVisibility());
        // One icon per installed target.
        assertEquals(3, ((ViewGroup) right).getChildCount());
        View mail = childWithPackage((ViewGroup) right, "com.example.mail");

        // dropped on the mail icon: the clip goes to that app
        int x = width - right.getLayoutParams().width + mail.getLeft() + mail.getWidth() / 2;
        // The vertical centre is found the same way from the ring's top margin.
        int y = ((RelativeLayout.LayoutParams) right.getLayoutParams()).topMargin + mail.getTop() + mail.getHeight() / 2;
        drag(window, DragEvent.ACTION_DRAG_LOCATION, x, y);
        drag(window, DragEvent.ACTION_DROP, x, y);
        // The share activity may start after posted work, so the main looper is polled for it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.ComposeActivity"), shared.getComponent());
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("see you at noon", shared.getStringExtra(Intent.EXTRA_TEXT));
        // One drop counts one share for mail.
        assertEquals(1.0, AppShareHelper.Companion.getMInstance().getAppWeight().get("com.example.mail"), 0);

        // held over the chat app, which has two share activities: the ring turns to them
        View chat = childWithPackage((ViewGroup) right, "com.example.chat");
        // Same x, moved by the gap between the two icons' tops, so the point lands on the chat
        // icon.
        drag(window, DragEvent.ACTION_DRAG_LOCATION, x, y - mail.getTop() + chat.getTop());
        // Held for a second, long enough for the ring to open the second level.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        CircleMenuRightLayout ring = (CircleMenuRightLayout) right;
        // A status of 2 is the second level, as the assertions in the second-level test show.
        assertEquals(2, ring.getMMenuStatus());
        Set<String> activities = new HashSet<>();
        for (int i = 0; i < ring.getChildCount(); i++) {
            ComponentInfo item = (ComponentInfo) ring.getChildAt(i).getTag();
            // The back item has no ResolveInfo and is left out, leaving only the chat app's
            // activities.
            if (item.getResolveInfo() != null) {
                activities.add(item.getResolveInfo().activityInfo.name);
            }
        }
        assertEquals(Set.of("com.example.chat.SendActivity", "com.example.chat.FavouriteActivity"), activities);

        // Hiding through the binder removes the ring's window.
        process.toShowSpaceRouletteDialog(false, null);
        waitFor(() -> windows().isEmpty());

        // Drains the started-services queue so the next assertion sees only the service this show
        // starts.
        while (shadowOf(app).getNextStartedService() != null) {
            // services the share started before
        }
        AiloopStartManager.INSTANCE.toShowSpaceRoulettePanel(true, ClipData.newPlainText("text", "again"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AiLoopService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AiloopStartManager.INSTANCE.toShowSpaceRoulettePanel(false, null);
        // The stop comes after a delay, which 100 ms of looper time covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AiLoopService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // a show within the delay after a hide keeps the service it starts
        AiloopStartManager.INSTANCE.toShowSpaceRoulettePanel(false, null);
        AiloopStartManager.INSTANCE.toShowSpaceRoulettePanel(true, ClipData.newPlainText("text", "back"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The earlier hide's pending stop is dropped because a show followed it within 200 ms.
        assertNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the scroll moves icons along PathMeasure segments
    public void holdingTheRightRingsScrollStripBringsTheNextAppsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        // Nine targets, more than the ring's five slots, so there is something to scroll in.
        for (int i = 0; i < 9; i++) {
            installShareTarget(app, "com.example.app" + i, "SendActivity");
        }
        dragToTheRightEdge(app, "scroll");
        View window = windows().get(0);
        List<PackagesInfo> ranked = FloatingManager.Companion.getInstance().getMPackageInfoList();
        CircleMenuRightLayout ring = window.findViewById(R.id.right_circle_view);
        // five slots from the bottom (198°) up: ranked 3, 1, 0, 2, 4
        assertEquals(List.of(3, 1, 0, 2, 4), rankedOnRing(ring, ranked));
        // Records where each slot sits before any scroll, for later comparison.
        List<Point> slots = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            slots.add(new Point(ring.getChildAt(i).getLeft(), ring.getChildAt(i).getTop()));
        }

        // held on the top strip: each step the next app comes in at the top and the bottom one leaves
        Rect strip = ReflectionHelpers.getField(ring, "mHotScrollTop");
        drag(window, DragEvent.ACTION_DRAG_LOCATION, strip.centerX(), strip.centerY());
        // 800 ms covers one scroll step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(List.of(1, 0, 2, 4, 5), rankedOnRing(ring, ranked));
        assertOnSlots(ring, slots);
        // Another 900 ms covers the second step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(List.of(0, 2, 4, 5, 6), rankedOnRing(ring, ranked));

        // moved to the bottom strip during the next step: that step ends, then only the bottom strip's chain runs
        Rect bottom = ReflectionHelpers.getField(ring, "mHotScrollBottom");
        moveDuringTheNextStep(window, ring, bottom.centerX(), bottom.centerY());
        // The step already running when the finger moved still finished in the top strip's
        // direction.
        assertEquals(List.of(2, 4, 5, 6, 7), rankedOnRing(ring, ranked));
        // A second location event inside the bottom strip keeps the finger held there.
        drag(window, DragEvent.ACTION_DRAG_LOCATION, bottom.centerX() + 1, bottom.centerY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Each bottom-strip step moves the ring back by one, from 2, 4, 5, 6, 7 to 0, 2, 4, 5, 6.
        assertEquals(List.of(0, 2, 4, 5, 6), rankedOnRing(ring, ranked));
        assertOnSlots(ring, slots);

        // moved onto the middle icon during a step: the ring stops once that step is done
        Rect middle = ReflectionHelpers.getField(ring, "mHotRectChildren2");
        moveDuringTheNextStep(window, ring, middle.centerX(), middle.centerY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After the move onto the middle icon the ring stops, with two seconds of looper time
        // giving no further step.
        assertEquals(List.of(1, 0, 2, 4, 5), rankedOnRing(ring, ranked));
        assertOnSlots(ring, slots);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSecondLevelsBackItemKeepsItsLabelThroughAScroll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        // Four apps, each with six share activities, so the second level has more items than its
        // slots.
        for (int i = 0; i < 4; i++) {
            installShareTarget(app, "com.example.app" + i, "A", "B", "C", "D", "E", "F");
        }
        dragToTheRightEdge(app, "scroll");
        View window = windows().get(0);
        CircleMenuRightLayout ring = window.findViewById(R.id.right_circle_view);
        // held on the fourth icon: four of its six share activities and, in its place, the item back to the first level
        String name = label(ring.getChildAt(3));
        Rect icon = ReflectionHelpers.getField(ring, "mHotRectChildren3");
        drag(window, DragEvent.ACTION_DRAG_LOCATION, icon.centerX(), icon.centerY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, ring.getMMenuStatus());
        // The back item takes the held icon's slot, with no ResolveInfo.
        assertEquals(null, ((ComponentInfo) ring.getChildAt(3).getTag()).getResolveInfo());
        // The back item shows the held app's label.
        assertEquals(name, label(ring.getChildAt(3)));

        // two steps from the bottom strip take the back item out at the top, one from the top strip brings it back
        Rect bottom = ReflectionHelpers.getField(ring, "mHotScrollBottom");
        drag(window, DragEvent.ACTION_DRAG_LOCATION, bottom.centerX(), bottom.centerY());
        // 1700 ms from the bottom strip gives two steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        for (int i = 0; i < ring.getChildCount(); i++) {
            // Two steps carry the back item off the ring, so every item left is a real activity.
            assertTrue(((ComponentInfo) ring.getChildAt(i).getTag()).getResolveInfo() != null);
        }
        Rect top = ReflectionHelpers.getField(ring, "mHotScrollTop");
        drag(window, DragEvent.ACTION_DRAG_LOCATION, top.centerX(), top.centerY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // One top step brings the back item back, now on the fifth slot.
        assertEquals(null, ((ComponentInfo) ring.getChildAt(4).getTag()).getResolveInfo());
        assertEquals(name, label(ring.getChildAt(4)));
    }

    /**
     * Reads an icon's label view.
     */
    private static String label(View item) {
        return ((TextView) item.findViewById(R.id.id_circle_menu_item_text)).getText().toString();
    }

    /** Opens the ring for the text through UIService's binder and drags to the right edge; returns the binder. */
    private static IAiLoopProcess dragToTheRightEdge(Application app, String text) throws Exception {
        // Marks the guide as already shown, so the ring opens with no guide sheet.
        FloatingUtils.setSpaceRouletteGuideShow(app, 1);
        Intent bind = new Intent().setClassName(app, UIService.class.getName());
        IAiLoopProcess process = IAiLoopProcess.Stub.asInterface(
                Robolectric.buildService(UIService.class, bind).create().get().onBind(bind));
        process.toShowSpaceRouletteDialog(true, ClipData.newPlainText("text", text));
        // The window appears before the ranked list is filled, so both are awaited before the
        // drag.
        waitFor(() -> windows().size() == 1 && FloatingManager.Companion.getInstance().getMPackageInfoList() != null);
        View window = windows().get(0);
        // A drag must start before location events; the location two pixels from the right edge at
        // half height opens the ring there.
        drag(window, DragEvent.ACTION_DRAG_STARTED, 0, 0);
        drag(window, DragEvent.ACTION_DRAG_LOCATION, app.getResources().getDisplayMetrics().widthPixels - 2,
                app.getResources().getDisplayMetrics().heightPixels / 2);
        return process;
    }

    /** The finger moves to (x, y) while the next scroll step runs (a sixth icon is on the ring); returns when it ends. */
    private static void moveDuringTheNextStep(View window, ViewGroup ring, int x, int y) {
        // Polls every 20 ms until the ring holds six icons, meaning a step is under way, then
        // sends the move; one-element arrays let the lambda set the flag and post itself again.
        Handler main = new Handler(Looper.getMainLooper());
        boolean[] moved = {false};
        Runnable[] poll = {null};
        poll[0] = () -> {
            moved[0] = ring.getChildCount() == 6;
            if (moved[0]) {
                window.dispatchDragEvent(event(DragEvent.ACTION_DRAG_LOCATION, x, y));
            } else {
                main.postDelayed(poll[0], 20);
            }
        };
        main.post(poll[0]);
        // Idles in 20 ms slices, at most 200 of them (4 s of looper time), until the move was sent
        // and the ring is back to five icons.
        for (int i = 0; i < 200 && !(moved[0] && ring.getChildCount() == 5); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(moved[0]);
    }

    /**
     * The ring must hold exactly as many icons as recorded slots.
     */
    private static void assertOnSlots(ViewGroup ring, List<Point> slots) {
        assertEquals(slots.size(), ring.getChildCount());
        for (int i = 0; i < slots.size(); i++) { // on its slot, give or take the path's rounding
            assertEquals(slots.get(i).x, ring.getChildAt(i).getLeft(), 2);
            assertEquals(slots.get(i).y, ring.getChildAt(i).getTop(), 2);
        }
    }

    /**
     * Maps each icon on the ring to its index in the ranked list, giving -1 for a tag that is not
     * in it.
     */
    private static List<Integer> rankedOnRing(ViewGroup ring, List<PackagesInfo> ranked) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < ring.getChildCount(); i++) {
            order.add(ranked.indexOf((PackagesInfo) ring.getChildAt(i).getTag()));
        }
        return order;
    }

    @Test
    public void theFirstUseShowsTheGuideSheetUntilItsButtonIsPressed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        Intent bind = new Intent().setClassName(app, UIService.class.getName());
        IAiLoopProcess process = IAiLoopProcess.Stub.asInterface(
                Robolectric.buildService(UIService.class, bind).create().get().onBind(bind));
        process.toShowSpaceRouletteDialog(true, ClipData.newPlainText("text", "first time"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog guide = ShadowDialog.getLatestDialog();
        // The guide sheet comes with DialogService being started.
        assertEquals(DialogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        guide.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing the button records the guide as shown.
        assertEquals(1, FloatingUtils.getSpaceRouletteGuideShow(app));
        assertFalse(guide.isShowing());
        // its foreground service is stopped only after it has gone to the foreground
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(app).getNextStoppedService());
        // Runs DialogService's start command, which lets the pending stop go ahead.
        Robolectric.buildService(DialogService.class, new Intent(app, DialogService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(DialogService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * Returns the icon tagged with the package, or fails the test if there is none.
     */
    private static View childWithPackage(ViewGroup ring, String pkg) {
        for (int i = 0; i < ring.getChildCount(); i++) {
            Object tag = ring.getChildAt(i).getTag();
            if (tag instanceof PackagesInfo && pkg.equals(((PackagesInfo) tag).getMPkgName())) {
                return ring.getChildAt(i);
            }
        }
        throw new AssertionError(pkg + " not on the ring");
    }

    /**
     * Installs a fake package with one ACTION_SEND activity per name, each taking plain text and
     * images in the default category, so share queries find it. The uid is 10000 plus the hash's
     * last three digits, e.g. a hash ending in 123 gives 10123. The label is the last name
     * segment, so "com.example.mail" becomes "mail".
     */
    public static void installShareTarget(Application app, String pkg, String... activities) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = 10000 + Math.abs(pkg.hashCode() % 1000);
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        shadowOf(app.getPackageManager()).installPackage(info);
        for (String activity : activities) {
            ComponentName component = new ComponentName(pkg, pkg + "." + activity);
            ActivityInfo activityInfo = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
            activityInfo.applicationInfo = info.applicationInfo;
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("text/plain");
            filter.addDataType("image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }

    /**
     * The views added through the window manager, taken from its shadow.
     */
    private static List<View> windows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
    }

    /**
     * Sends the event straight to the window, then runs the main looper so the ring handles it
     * before the test goes on.
     */
    private static void drag(View window, int action, int x, int y) {
        window.dispatchDragEvent(event(action, x, y));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DragEvent event(int action, int x, int y) {
        ClipDescription description = new ClipDescription("text", new String[] {ClipDescription.MIMETYPE_TEXT_PLAIN});
        // A plain-text description with no clip data, which is all the location and drop handling
        // needs.
        return DragEvent.obtain(action, x, y, 0, 0, 0, null, description, null, null, null, false);
    }

    /**
     * Idles the main looper and sleeps 20 ms, up to 500 times (about 10 s); a final idle and
     * assertion make a timeout fail the test.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
