/*
 * Checks how the share helper ranks share targets for an outgoing intent. setUp switches to a
 * second user, installs three share apps and waits for the helper's weight map to load. Each test
 * then adds share counts, pinned apps or content, calls getPackageInfoListSort and compares the
 * package order, or the AI type the helper finds in the text. Some tests also reach into the token
 * client, or into a bound service that turns a bitmap into a shareable Uri.
 */
package com.oplus.rom.share.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.UserManager;
import android.view.viewdrag.IROMManagerService;

import com.oplus.ointent.online.TokenClient;
import com.oplus.rom.AiLoopService;
import com.oplus.rom.circlemenuview.ShareRingTest;
import com.oplus.rom.share.bean.PackagesInfo;
import com.oplus.rom.start.Hosts;
import com.oplus.rom.utils.EdgePanelSettingsValueProxy;
import com.oplus.rom.utils.SpaceRouletteAppListUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Share targets ranked by share counts, pinned apps first, special apps for the text's AI type. */
@RunWith(RobolectricTestRunner.class)
public class ShareTargetRankingTest {
    private Application app;
    private AppShareHelper helper;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        // A user with id 10 is created and made current, so the helper's queries run as that user
        // rather than the default one.
        shadowOf(app.getSystemService(UserManager.class)).addUser(10, "owner", 0);
        app.getSystemService(ActivityManager.class).switchUser(10);
        ShareRingTest.installShareTarget(app, "com.example.notes", "SendActivity");
        // The chat app gets two share activities, which lets the second assertion of the first
        // test count component entries per package.
        ShareRingTest.installShareTarget(app, "com.example.chat", "SendActivity", "FavouriteActivity");
        ShareRingTest.installShareTarget(app, "com.example.mail", "ComposeActivity");
        SpaceRouletteAppListUtils.getInstance().update(null);
        helper = AppShareHelper.Companion.getMInstance();
        // Every test reads share weights, so setUp blocks until the helper's weight map holds the
        // "share" key, polling through waitFor.
        ShareRingTest.waitFor(() -> AppShareHelper.Companion.getShareWeight().containsKey("share"));
    }

    @Test
    public void sharedAppsRankHigherAndPinnedAppsKeepTheirPlace() {
        // Two shares for chat, one for mail and none for notes rank them chat, mail, notes in the
        // first assertion.
        helper.addAppWeight("com.example.chat");
        helper.addAppWeight("com.example.chat");
        helper.addAppWeight("com.example.mail");
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello");
        // unset, the pinned apps are the transfer dock in the fifth place
        assertEquals(List.of("com.example.chat", "com.example.mail", "com.example.notes", "com.coloros.smartsidebar"),
                names(helper.getPackageInfoListSort(app, text)));
        // the chat app's two share activities are one target
        assertEquals(2, helper.getPackageInfoList(app, text).stream()
                .filter(p -> p.getMPkgName().equals("com.example.chat")).findFirst().get().getMCompInfoList().size());

        // With this value naming only notes among its slash-separated entries, notes is expected
        // in second place and the transfer dock entry no longer appears.
        EdgePanelSettingsValueProxy.setKeySpaceRouletteApps(app, "-1/com.example.notes/-1/-1/-1");
        assertEquals(List.of("com.example.chat", "com.example.notes", "com.example.mail"),
                names(helper.getPackageInfoListSort(app, text)));
    }

    @Test
    public void aPhoneNumberIsTheTextsAiTypeAndTheDiallerATarget() throws Exception {
        ShareRingTest.installShareTarget(app, "com.google.android.dialer");
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "call me on 13800138000");
        List<String> ranked = names(helper.getPackageInfoListSort(app, text));
        // Passing the list as the message prints the whole ranking when the dialler is missing.
        assertTrue(ranked.toString(), ranked.contains("com.google.android.dialer"));
        // the text's AI type: a phone number, which the dialler is given instead of the whole text
        assertEquals(21, helper.getAIType(text).getAppType());
        assertEquals("13800138000", helper.getAIType(text).getData());
    }

    @Test
    public void aShareCodeGetsItsLinkThroughTheTokenServer() throws Exception {
        // the rules update TokenClient schedules at a random time, run now
        Method update = TokenClient.class.getDeclaredMethod("updateToken");
        // The method is fetched as a declared member, so setAccessible is needed before invoke;
        // invoke's Object result is cast to Boolean, and true means the update succeeded.
        update.setAccessible(true);
        assertTrue((Boolean) update.invoke(TokenClient.getInstance(app)));

        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "open $AbCd1234EfG$ to see it");
        // The result is discarded; the call is made so that the helper looks at the text and
        // starts fetching the link that is awaited below.
        helper.getPackageInfoListSort(app, text);
        assertEquals(12, helper.getAIType(text).getAppType());
        ShareRingTest.waitFor(() -> AppShareHelper.Companion.getLingLinkVo() != null);
        // The code from the text appears in the deeplink with each dollar sign percent-encoded as
        // %24.
        assertTrue(AppShareHelper.Companion.getLingLinkVo().getDeeplink().startsWith("shop://open?code=%24AbCd1234EfG%24"));
    }

    @Test
    public void anImageHandedOverIsRankedForTheAppsThatTakeImages() throws Exception {
        Intent bind = new Intent("android.content.action.AILOOP_DATA_SERVICE").setPackage("com.oplus.rom");
        // onBind returns the service's raw binder, and asInterface wraps it in the typed interface
        // the test calls.
        IROMManagerService service = IROMManagerService.Stub.asInterface(
                Robolectric.buildService(AiLoopService.class, bind).create().get().onBind(bind));
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // A 64 by 48 bitmap filled with blue gives the service a real image to turn into a Uri.
        Uri image = service.getDragUriFromBitMap(bitmap);
        // A single share for notes is enough to put it ahead of chat and mail for the image
        // intent.
        helper.addAppWeight("com.example.notes");
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image);
        assertEquals(List.of("com.example.notes", "com.example.chat", "com.example.mail", "com.coloros.smartsidebar"),
                names(helper.getPackageInfoListSort(app, share)));
    }

    /**
     * Keeps the helper's order and copies only package names, so assertions compare plain string
     * lists; an empty input gives an empty list.
     */
    private static List<String> names(List<PackagesInfo> infos) {
        List<String> names = new ArrayList<>();
        for (PackagesInfo info : infos) {
            names.add(info.getMPkgName());
        }
        return names;
    }
}
