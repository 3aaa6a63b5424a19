/*
 * Drives AON engines through the service test double held by AONManager. Each engine is connected,
 * registered with one shared callback and started, events are pushed in with sendEvent, and the
 * record in heard is checked. The first test runs a direction engine and then an anti-peeping
 * engine; the second sends a gaze engine two faces in orientation 2.
 */
package com.rensalia.aon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.rensalia.aon.AON.AntiPeeping;
import com.rensalia.aon.AON.FaceDirection;
import com.rensalia.aon.AON.FaceGaze;
import com.rensalia.aon.common.AONUnit;
import com.rensalia.aon.common.ConnectionCallback;
import com.rensalia.aon.core.AONManager;
import com.rensalia.aon.utils.core.FaceInfo;
import com.oplus.rom.start.WithHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Two AON engines in a row through the AON service stand-in: each binds, registers, starts and hears its events; the
 * gaze engine judges the faces it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AONEnginesTest extends WithHosts {
    /**
     * Every connection and event in call order, as strings, so a whole run can be checked against
     * one list.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * The int overload records "type:event", e.g. "393218:3"; the Bundle overload records the
     * extra's key set in place of the event.
     */
    private final AONUnit.AONEventCallback events = new AONUnit.AONEventCallback() {
        @Override
        public void onAONEvent(int engineType, int event) {
            heard.add(engineType + ":" + event);
        }

        @Override
        public void onAONEvent(int engineType, Bundle extra) {
            heard.add(engineType + ":" + extra.keySet());
        }
    };

    private void connect(AONUnit unit) {
        // prepareService runs inside onServiceConnect, so it is only called once the bind has been
        // reported; each connect adds "connected" to heard.
        unit.init(app, new ConnectionCallback() {
            @Override
            public void onServiceConnect() {
                heard.add("connected");
                unit.prepareService();
            }

            @Override
            public void onServiceDisconnect() {
                heard.add("disconnected");
            }
        });
    }

    @Test
    public void oneEngineAfterAnotherEachHearsItsEvents() throws Exception {
        FaceDirection direction = new FaceDirection(app);
        connect(direction);
        assertEquals(0, direction.registerDirection(events));
        assertEquals(0, direction.start());
        // The service the manager holds is the test's AONService.Engines; its sendEvent returns
        // true while the target engine is started and false once it has been stopped.
        AONService.Engines service = (AONService.Engines) AONManager.getInstance().getAONService();
        assertTrue(service.sendEvent(393218, 3, null));
        assertEquals(0, direction.stop());
        assertFalse(service.sendEvent(393218, 4, null));
        direction.unRegisterDirection();
        direction.destroy();

        AntiPeeping peeping = new AntiPeeping(app);
        connect(peeping);
        assertEquals(0, peeping.registerAntiPeeping(events));
        assertEquals(0, peeping.start());
        assertTrue(((AONService.Engines) AONManager.getInstance().getAONService()).sendEvent(393219, 1, null));
        // Neither stop nor destroy adds "disconnected", and the event 4 sent after stop never
        // reached the callback.
        assertEquals(List.of("connected", "393218:3", "connected", "393219:1"), heard);
        peeping.stop();
        peeping.destroy();
        // An engine that was never connected or registered gets 4099 from start instead of 0.
        assertEquals(4099, new FaceDirection(app).start());
    }

    @Test
    public void aGazeInLandscapeNeedsTheHeadTurnedToTheScreen() throws Exception {
        FaceGaze gaze = new FaceGaze(app);
        connect(gaze);
        assertEquals(0, gaze.registerGaze(events));
        assertEquals(0, gaze.start());
        gaze.setPhoneOrientation(2);
        AONService.Engines service = (AONService.Engines) AONManager.getInstance().getAONService();
        // both faces are within the size bound; the second one looks away
        service.sendEvent(393217, 65540, new FaceInfo(200, 200, 0f, 10f, 0f, new Bundle()));
        service.sendEvent(393217, 65540, new FaceInfo(200, 200, 0f, 60f, 0f, new Bundle()));
        // heard.get(0) is "connected", so the recorded answers begin at index 1; only the entries
        // at 1 and 3 are checked.
        assertEquals(List.of("393217:65537", "393217:65538"), List.of(heard.get(1), heard.get(3)));
        gaze.stop();
        gaze.destroy();
    }
}
