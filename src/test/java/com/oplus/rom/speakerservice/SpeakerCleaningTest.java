/*
 * Drives the speaker cleaning quick-settings tile, the cleaning activity and the speaker settings
 * page under Robolectric. Phone-state broadcasts simulate calls, and the tests observe the result
 * through started activities, button states and views. The playing state is read back from the
 * app's own com.oplus.rom.PHONE_STATE broadcasts. Hosts.register fixes every media source's length
 * to MEDIA_DURATION_MS, so advancing the main looper by that amount ends a video
 * deterministically.
 */
package com.oplus.rom.speakerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oplus.rom.R;
import com.oplus.rom.settings.SpeakerSettingActivity;
import com.oplus.rom.start.Hosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The speaker cleaning tile, the cleaning screen and the speaker settings card. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerCleaningTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Hosts.register(app);
    }

    @Test
    public void tileStartsCleaningAndGreysInACall() {
        SoundServiceTile tile = Robolectric.buildService(SoundServiceTile.class).create().get();
        // The tile is put into its listening state before the click, as the system would do before
        // the tile is tapped.
        tile.onStartListening();
        tile.onClick();
        // getNextStartedActivity pops the intent, so the later assertNull sees only activities
        // started after this point.
        Intent cleaning = shadowOf(app).getNextStartedActivity();
        assertEquals(SpeakerCleaningActivity.class.getName(), cleaning.getComponent().getClassName());
        assertEquals("type_drainage", cleaning.getStringExtra("type"));
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        // An off-hook state greys the tile, and with the audio mode also set to in-call, a click
        // starts no activity.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());
        app.getSystemService(AudioManager.class).setMode(AudioManager.MODE_IN_CALL);
        tile.onClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Returns the phone state to idle before the test ends, so it does not finish inside a
        // simulated call.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
    }

    @Test
    public void cleaningScreenPlaysAndStopsOnAHeadset() {
        ActivityController<SpeakerCleaningActivity> controller =
                Robolectric.buildActivity(SpeakerCleaningActivity.class).setup();
        // Idling runs the posts made during setup, which start playback before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        SpeakerCleaningActivity activity = controller.get();
        // The test expects "2" while the media plays and "3" once the activity is torn down.
        assertEquals("2", lastPlayingState());
        // mediaPlayer is private, so it is read by reflection to check that it really plays.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(activity, "mediaPlayer")).isPlaying());

        // A headset plug-in with state 1 must make the activity finish itself; idle lets the
        // receiver run first.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals("3", lastPlayingState());
    }

    @Test
    public void settingsCardPlaysTheDrainageAndDustVideos() {
        // a call rings on the page, which is then left; the call ends while it is away
        ActivityController<SpeakerSettingActivity> left = Robolectric.buildActivity(SpeakerSettingActivity.class).setup();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        // While the phone rings, the drainage button is disabled on the first page.
        assertFalse(left.get().findViewById(R.id.btn_drainage).isEnabled());
        left.pause().stop().destroy();

        Activity activity = Robolectric.buildActivity(SpeakerSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View drainage = activity.findViewById(R.id.btn_drainage);
        assertTrue(drainage.isEnabled());

        drainage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", lastPlayingState());
        // During playback the button is disabled, so a second tap cannot restart the video.
        assertFalse(drainage.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_speaker_bg).getVisibility());
        ViewGroup video = activity.findViewById(R.id.ic_speaker_bg).findViewById(R.id.rl_bg);
        assertTrue(video.getChildAt(0) instanceof GLSurfaceView);

        // the video ends: the card comes back and the buttons work again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Hosts.MEDIA_DURATION_MS));
        assertEquals("3", lastPlayingState());
        // At completion the video view is removed from the container, leaving it empty.
        assertEquals(0, video.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_content_bg).getVisibility());
        assertTrue(drainage.isEnabled());

        activity.findViewById(R.id.btn_dust_removal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.ic_speaker_bg).findViewById(R.id.tv_title_type);
        // The dust-removal tap reuses the same container and shows the dust description as its
        // title.
        assertEquals(app.getString(R.string.app_sound_service_dust_removal_desc), title.getText().toString());
        assertTrue(video.getChildAt(0) instanceof GLSurfaceView);
    }

    /** The "state" of the last com.oplus.rom.PHONE_STATE broadcast. */
    private void phoneState(String state) {
        // Sends the system phone-state action with the given state, then idles the main looper so
        // registered receivers react before the caller asserts.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastPlayingState() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Walks from the newest broadcast backwards so the latest matching state wins; returns
        // null when none was sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("com.oplus.rom.PHONE_STATE".equals(sent.get(i).getAction())) {
                return sent.get(i).getStringExtra("state");
            }
        }
        return null;
    }
}
