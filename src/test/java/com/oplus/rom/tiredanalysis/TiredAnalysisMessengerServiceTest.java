package com.oplus.rom.tiredanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;

import com.oplus.rom.R;
import com.oplus.rom.start.Hosts;
import com.oplus.romupdate.RomUpdateProvider;
import com.rensalia.aon.AONService;
import com.rensalia.aon.core.AONManager;
import com.rensalia.aon.utils.core.FaceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A client of TiredAnalysisMessengerService runs sessions on the AON engine's faces and hears the result. */
@RunWith(RobolectricTestRunner.class)
public class TiredAnalysisMessengerServiceTest {
    private static final int FACE_106_ENGINE = 393233;
    private static final String STOPPED = TiredAnalysisConst.REASON_DISCONNECT_SERVER_STOP_ANALYSIS;
    private final List<String> replies = new ArrayList<>();
    private Messenger service;

    @Test
    public void sessionsOnFacesReplyTiredOrNotAndStopOnProximityStopAndReset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosts.register(app);
        Settings.Global.putInt(app.getContentResolver(), "com.oplus.eyeprotect.ai_intelligent_eye_protect_support", 1);
        // the user's history: five sessions of 5 % closed frames, enough to decide
        app.getSharedPreferences("TiredAnalysisManagerCalibration", 0).edit()
                .putFloat("eye_ratio_sum", 0.25f).putLong("eye_ratio_num", 5).commit();
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        sensors.addSensor(proximity);
        service = new Messenger(Robolectric.buildService(TiredAnalysisMessengerService.class).create().get()
                .onBind(new Intent()));
        send(TiredAnalysisConst.CONNECT_SERVER, null, 0);

        // without the notification permission the start asks for it
        send(TiredAnalysisConst.WHAT_START_ANALYSIS, TiredAnalysisConst.START_ANALYSIS_REASON, 0);
        Intent ask = shadowOf(app).getNextStartedActivity();
        Activity asking = Robolectric.buildActivity(RequestPermissionActivity.class, ask).setup().get();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        // 60 of 100 frames with closed eyes: after the session's 30 s, tired, and the notification
        faces(40, 60);
        assertEquals(Arrays.asList("result 1", STOPPED), endSession());
        Notification notification =
                shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.tired_analysis_notify_name),
                notification.extras.getString(Notification.EXTRA_SUBSTITUTE_APP_NAME));
        assertEquals(app.getString(R.string.tired_analysis_notify_content),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // open eyes: not tired
        send(TiredAnalysisConst.WHAT_START_ANALYSIS, TiredAnalysisConst.START_ANALYSIS_REASON, 0);
        faces(100, 0);
        assertEquals(Arrays.asList("result 0", STOPPED), endSession());

        // 10 of 100 closed stays under the threshold the user's 5 % history sets for a portrait session
        send(TiredAnalysisConst.WHAT_START_ANALYSIS, TiredAnalysisConst.START_ANALYSIS_REASON, 0);
        faces(90, 10);
        assertEquals(Arrays.asList("result 0", STOPPED), endSession());

        // a ROM-update row of a higher version replaces the asset's ratio: the same closed eyes are not tired now
        ContentValues row = new ContentValues();
        row.put("filtername", "app_tired_analysis");
        row.put("xml", "<tired-analysis><version>2</version><hand-param name=\"multiple_ratio_eye_tired\" "
                + "value=\"20\" /></tired-analysis>");
        app.getContentResolver().insert(RomUpdateProvider.UPDATE_LIST, row);
        app.sendBroadcast(new Intent(TiredAnalysisManager.ACTION_ROM_UPDATE_CONFIG_SUCCESS).putStringArrayListExtra(
                "ROM_UPDATE_CONFIG_LIST", new ArrayList<>(Collections.singletonList("app_tired_analysis"))));
        send(TiredAnalysisConst.WHAT_START_ANALYSIS, TiredAnalysisConst.START_ANALYSIS_REASON, 0);
        faces(40, 60);
        assertEquals(Arrays.asList("result 0", STOPPED), endSession());

        // the phone held to the face stops the session at once: too few faces for a result, the engine stopped
        send(TiredAnalysisConst.WHAT_START_ANALYSIS, TiredAnalysisConst.START_ANALYSIS_REASON, 0);
        AONService.Engines aon = faces(10, 0);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {0}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("result 2", STOPPED), replies);
        assertFalse(aon.sendEvent(FACE_106_ENGINE, 0, face(true)));

        // STOP for a screen off interrupts with no result; RESET only tells the client it is disconnected
        replies.clear();
        send(TiredAnalysisConst.WHAT_START_ANALYSIS, TiredAnalysisConst.START_ANALYSIS_REASON, 0);
        faces(100, 0);
        send(TiredAnalysisConst.STOP_ANALYSIS_WHAT, TiredAnalysisConst.STOP_ANALYSIS_REASON,
                TiredAnalysisConst.STOP_ANALYSIS_SCREEN_OFF);
        send(TiredAnalysisConst.WHAT_RESET_TIRED, null, 0);
        assertEquals(Arrays.asList("result 2", STOPPED, TiredAnalysisConst.REASON_DISCONNECT_SERVER_RESET_TIRED),
                replies);
    }

    /** Sends what (with the int extra when key is given), replies coming back to this client. */
    private void send(int what, String key, int value) throws RemoteException {
        Message msg = Message.obtain(null, what);
        if (key != null) {
            msg.getData().putInt(key, value);
        }
        msg.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message reply) {
                Bundle data = reply.getData();
                replies.add(reply.what == TiredAnalysisConst.WHAT_ANALYSIS_RESULT
                        ? "result " + data.getInt(TiredAnalysisConst.TIRED_STATUS)
                        : data.getString(TiredAnalysisConst.DISCONNECT_SERVER));
            }
        });
        service.send(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The AON engine sees open and closed eyes; returns the engine. */
    private static AONService.Engines faces(int open, int closed) {
        AONService.Engines aon = (AONService.Engines) AONManager.getInstance().getAONService();
        for (int i = 0; i < open + closed; i++) {
            assertTrue(aon.sendEvent(FACE_106_ENGINE, 0, face(i < open)));
        }
        return aon;
    }

    /** Lets the session's 30 s pass and returns what the client heard. */
    private List<String> endSession() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        List<String> heard = new ArrayList<>(replies);
        replies.clear();
        return heard;
    }

    /** 106 landmarks in a 100 px face box: eyes 10 px wide, 3 px high when open (ratio 0.3), shut when closed. */
    private static FaceInfo face(boolean open) {
        ArrayList<PointF> points = new ArrayList<>(Collections.nCopies(106, new PointF(0, 0)));
        points.set(TiredAnalysisManager.LEFT_EYE_RIGHT_INDEX, new PointF(10, 0));
        points.set(TiredAnalysisManager.RIGHT_EYE_RIGHT_INDEX, new PointF(10, 0));
        points.set(TiredAnalysisManager.LEFT_EYE_DOWN_INDEX, new PointF(0, open ? 3 : 0));
        points.set(TiredAnalysisManager.RIGHT_EYE_DOWN_INDEX, new PointF(0, open ? 3 : 0));
        Bundle extra = new Bundle();
        extra.putParcelableArrayList("points", points);
        extra.putParcelable("face", new RectF(0, 0, 100, 100));
        return new FaceInfo(100, 100, 0, 0, 0, extra);
    }
}
