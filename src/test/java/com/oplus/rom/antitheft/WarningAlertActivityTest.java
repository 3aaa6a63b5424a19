/*
 * Opens WarningAlertActivity with the phone locked and music at volume 3. It checks that the tone
 * loops at full volume, the playing-state setting is 1, the status-bar flags are set and the key
 * tag is held. A touch plus unlocking finishes the activity and restores the volume, the setting
 * and the alarm key, and sends the clearing broadcast. Destroying it frees the status bar and the
 * keys, even while still locked. AddFaceActivity's confirm button opens face settings.
 */
package com.oplus.rom.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.StatusBarManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.OplusKeyEventManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.ArrayMap;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.oplus.rom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowStatusBarManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The anti-theft alarm sounds and holds the phone until it is unlocked; the add-face prompt. */
@RunWith(RobolectricTestRunner.class)
public class WarningAlertActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(shadows = AudioParameters.class)
    public void alarmLoopsAtFullVolumeUntilUnlocked() {
        // This global setting is written only in this test, before the activity is opened.
        Settings.Global.putInt(app.getContentResolver(), "com.oplus.rom.antitheft_rlock_support", 1);
        AudioManager audio = app.getSystemService(AudioManager.class);
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        ActivityController<WarningAlertActivity> controller = soundTheAlarmLocked(audio, keyguard);
        WarningAlertActivity activity = controller.get();
        // The sound pool is private, so it is read by field name. Renaming mSoundPool breaks this
        // test.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "mSoundPool"));
        List<ShadowSoundPool.Playback> played = sounds.getResourcePlaybacks(R.raw.shuichan);
        // A loop count of -1 makes SoundPool repeat the sound until it is stopped.
        assertEquals(-1, played.get(0).loop);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "warning_tone_playing_state", 0));
        ShadowStatusBarManager statusBar = Shadow.extract(app.getSystemService(StatusBarManager.class));
        // The flags are compared to this exact value, so any change to what the activity disables
        // must update it.
        assertEquals(0x07FF0000, statusBar.getDisableFlags());
        // False means the gestureUI tag could not be taken, so the activity holds it.
        assertFalse("keys held", holdKeys());

        // a touch asks for the keyguard; unlocking it stops the alarm
        long t = SystemClock.uptimeMillis();
        activity.findViewById(R.id.warning_content).dispatchTouchEvent(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The touch alone must not end the alarm; it only asks for the keyguard.
        assertFalse(activity.isFinishing());
        shadowOf(keyguard).setIsDeviceLocked(false);
        shadowOf(keyguard).setKeyguardLocked(false);
        // No looper idle comes between unlocking and this check, so the activity reacts to the
        // keyguard change at once.
        assertTrue(activity.isFinishing());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The default is 1, so a missing setting fails rather than passing as 0.
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "warning_tone_playing_state", 1));
        assertEquals("0", Settings.Global.getString(app.getContentResolver(), "phone_anti_theft_alarm_key"));
        // The last broadcast sent must be the clearing one, with clear_the_alarm 0.
        Intent clear = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("oplus.intent.action.settings.PHONE_ANTI_THEFT_SETTINGS_NOTIFICATION_CHANGE", clear.getAction());
        assertEquals(0, clear.getIntExtra("clear_the_alarm", -1));

        controller.pause().stop().destroy();
        // Only destroying the activity gives back the status bar and the key tag. Finishing alone
        // left them held.
        assertEquals(StatusBarManager.DISABLE_NONE, statusBar.getDisableFlags());
        assertTrue("keys free", holdKeys());
    }

    @Test
    @Config(shadows = AudioParameters.class)
    public void alarmDestroyedWhileLockedGivesTheVolumeBack() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        ActivityController<WarningAlertActivity> controller =
                soundTheAlarmLocked(audio, app.getSystemService(KeyguardManager.class));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        controller.pause().stop().destroy();
        // Volume 3 comes back on destroy even though the phone was never unlocked.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "warning_tone_playing_state", 1));
    }

    @Test
    public void addFaceConfirmOpensFaceSettings() {
        AddFaceActivity activity = Robolectric.buildActivity(AddFaceActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent face = shadowOf(app).getNextStartedActivity();
        assertEquals("oplus.intent.action.settings.FACE_SETTINGS", face.getAction());
        assertTrue(face.getBooleanExtra("param_setup_face", false));
        assertTrue(activity.isFinishing());
    }

    /** Music at volume 3 and the phone locked, the alarm's screen is opened and its tone loaded. */
    private static ActivityController<WarningAlertActivity> soundTheAlarmLocked(AudioManager audio,
            KeyguardManager keyguard) {
        // Volume 3 is set before the activity opens, so 3 is the value the tests later expect
        // back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        shadowOf(keyguard).setKeyguardLocked(true);
        shadowOf(keyguard).setIsDeviceLocked(true);
        ActivityController<WarningAlertActivity> controller = Robolectric.buildActivity(WarningAlertActivity.class,
                new Intent().putExtra("warning_tone_type", "1")).setup();
        SoundPool pool = ReflectionHelpers.getField(controller.get(), "mSoundPool");
        // Marking the tone as loaded lets the activity's load listener play it. The idle runs what
        // that posts, so the playback exists before any checks.
        shadowOf(pool).notifyResourceLoaded(R.raw.shuichan, true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Whether the alarm's key tag could be taken (and is given back at once). */
    private boolean holdKeys() {
        OplusKeyEventManager keys = OplusKeyEventManager.getInstance();
        OplusKeyEventManager.OnKeyEventObserver observer = event -> { };
        // Registering and at once unregistering probes the tag without keeping it. A false result
        // means another holder already has it.
        boolean taken = keys.registerKeyEventInterceptor(app, "gestureUI", observer, new ArrayMap<>());
        keys.unregisterKeyEventInterceptor(app, "gestureUI", observer);
        return taken;
    }

    /** Robolectric's audio manager wants each key=value pair closed by ';', which the platform does not. */
    @Implements(AudioManager.class)
    public static class AudioParameters extends ShadowAudioManager {
        @Implementation
        @Override
        protected void setParameters(String keyValuePairs) {
            // A semicolon is added only when missing, so "a=1" becomes "a=1;" and "a=1;" stays as
            // it is.
            super.setParameters(keyValuePairs.endsWith(";") ? keyValuePairs : keyValuePairs + ";");
        }
    }
}
