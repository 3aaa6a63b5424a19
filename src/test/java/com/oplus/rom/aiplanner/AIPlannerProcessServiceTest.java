/*
 * Binds AIPlannerProcessService and checks that the returned binder answers with the IRomServer
 * descriptor. It then sends the first transaction and expects a reply without an exception and a
 * "startRomCommon start" log line under the BootupServiceEx tag.
 */
package com.oplus.rom.aiplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.view.viewdrag.IRomServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The process service hands an outside caller the IRomServer binder. */
@RunWith(RobolectricTestRunner.class)
public class AIPlannerProcessServiceTest {
    @Test
    public void bindingGivesTheRomServerBinder() throws Exception {
        IBinder binder = Robolectric.buildService(AIPlannerProcessService.class).create().get().onBind(new Intent());
        assertEquals(IRomServer.DESCRIPTOR, binder.getInterfaceDescriptor());

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token must lead the data parcel, since the receiving stub checks it before
        // handling the call.
        data.writeInterfaceToken(IRomServer.DESCRIPTOR);
        assertTrue(binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0));
        reply.setDataPosition(0);
        // readException throws if the service side wrote an exception into the reply, so a failing
        // call fails the test here.
        reply.readException();
        assertTrue(ShadowLog.getLogsForTag("AiLoop.BootupServiceEx").stream()
                .anyMatch(log -> log.msg.equals("startRomCommon start")));
    }
}
