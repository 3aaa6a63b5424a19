/*
 * Exposes a Messenger binder through which a client starts, stops and resets tired analysis on the
 * shared TiredAnalysisManager. Incoming messages run in MessengerHandler; results and disconnect
 * notices go back through the messenger the client registered with CONNECT_SERVER. Each start arms
 * a delayed MSG_CLOSE, and the manager's stop callback posts MSG_CLOSE at once; both end in the
 * same stop path, which also asks the client to disconnect.
 */
package com.oplus.rom.tiredanalysis;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.rom.utils.EdgePanelUtils;

public class TiredAnalysisMessengerService extends Service {
    private static final String TAG = "TiredAnalysisMessengerService";
    /**
     * Null until a CONNECT_SERVER message arrives, and reset to null when a send fails; while
     * null, results and disconnect notices are dropped.
     */
    public Messenger mClientMessenger;
    /**
     * Uses the looper of the thread that constructs the service; onDestroy sets it to null, which
     * the null checks elsewhere guard against.
     */
    MessengerHandler mHandler = new MessengerHandler();
    private final Messenger mMessenger = new Messenger(mHandler);
    private TiredAnalysisManager mTiredAnalysisManager = TiredAnalysisManager.getInstance();

    public class MessengerHandler extends Handler {

        public static final int MSG_OPEN = 2001;
        public static final int MSG_CLOSE = 2002;
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case TiredAnalysisConst.WHAT_START_ANALYSIS:
                    // A missing reason reads as 0 (BIND_SERVER_REASON_START_ANALYSIS), which gives
                    // the 30 second auto-stop.
                    int startAnalysisReason = msg.getData().getInt(TiredAnalysisConst.START_ANALYSIS_REASON);
                    startAnalysis(startAnalysisReason);
                    break;

                case TiredAnalysisConst.WHAT_RESET_TIRED:
                    mTiredAnalysisManager.resetTiredToTestTool();
                    disconnectServer(TiredAnalysisConst.REASON_DISCONNECT_SERVER_RESET_TIRED);
                    break;

                case TiredAnalysisConst.WHAT_UPDATE_TEST_FLOAT_VIEW:
                     String message = msg.getData().getString(TiredAnalysisConst.UPDATE_TEST_FLOAT_VIEW_MESSAGE,"");
                    mTiredAnalysisManager.updateTestFloatView(message);
                    break;

                case TiredAnalysisConst.STOP_ANALYSIS_WHAT:
                case MSG_CLOSE:
                    // MSG_CLOSE from the timer or the callback carries no data, so its reason is
                    // -1: the float view is kept and -1 is passed to the manager.
                    int stopAnalysisReason = msg.getData().getInt(TiredAnalysisConst.STOP_ANALYSIS_REASON, -1);
                    if (stopAnalysisReason ==
                            TiredAnalysisConst.STOP_ANALYSIS_CLOSE_EYE_PROTECT &&
                            mTiredAnalysisManager.mViewAdded) {
                        mTiredAnalysisManager.removeFloatView();
                    }
                    if (!TiredAnalysisUtils.isSupportTiredAnalysisAon()) {
                        mTiredAnalysisManager.stopAnalysis(
                                msg.getData()
                                        .getInt(TiredAnalysisConst.STOP_ANALYSIS_REASON, -1));
                    } else {
                        mTiredAnalysisManager.stopAnalysisByNotDrawPoints(
                                msg.getData()
                                        .getInt(TiredAnalysisConst.STOP_ANALYSIS_REASON, -1));
                    }
                    disconnectServer(TiredAnalysisConst.REASON_DISCONNECT_SERVER_STOP_ANALYSIS);
                    return;

                case TiredAnalysisConst.CONNECT_SERVER:

                    // A later CONNECT_SERVER replaces the stored messenger, so only the latest
                    // client gets replies.
                    mClientMessenger = msg.replyTo;
                    break;

                default:
                    break;
            }
        }
    }

    private TiredAnalysisCallBack mTiredAnalysisCallBack = new TiredAnalysisCallBack() {
        @Override
        public void analysisResult(int status) {
            // Results are dropped when no client has connected; a failed send forgets the client
            // until it connects again.
            if (mClientMessenger == null) return;
            Message msg =
                    Message.obtain(null, TiredAnalysisConst.WHAT_ANALYSIS_RESULT);
            Bundle b = new Bundle();
            b.putInt(TiredAnalysisConst.TIRED_STATUS, status);
            msg.setData(b);
            try {
                mClientMessenger.send(msg);
            } catch (RemoteException e) {
                Log.w(TAG, "send analysis result failed", e);
                mClientMessenger = null;
            }
        }

        @Override
        public void stopAnalysis() {
            if (mHandler != null) {
                // Removing queued MSG_CLOSE first, including a pending auto-stop, means this
                // request leads to a single stop run.
                mHandler.removeMessages(MessengerHandler.MSG_CLOSE);
                mHandler.sendEmptyMessage(MessengerHandler.MSG_CLOSE);
            } else {
                Log.w(TAG, "mHander is null");
            }

        }
    };


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager is initialized, with the application context and this callback, only when
        // the tired feature and the platform check both hold.
        if (TiredAnalysisUtils.isSupportTired(this)
                && EdgePanelUtils.isColorOSPlatform15()) {
            mTiredAnalysisManager.init(getApplicationContext(), mTiredAnalysisCallBack);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all messages cancels any pending auto-stop before the manager is released.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
            mTiredAnalysisManager.release();
        }
    }

    /**
     * start tired analysis for some reason
     * @param reason reason to start analysis
     */
    private void startAnalysis(int reason) {
        mTiredAnalysisManager.startAnalysis();

        // Stop automatically after 10s or 30s, depending on the reason
        long delay = TiredAnalysisConst.STOP_ANALYSIS_CLOSE_EYE_PROTECT == reason ? 10000 : 30000;
        // Removing first restarts the timer: a start at 0 s with reason 0 and another at 20 s give
        // one stop, at 50 s; reason 2 gives 10000 ms instead.
        if (mHandler != null) {
            mHandler.removeMessages(MessengerHandler.MSG_CLOSE);
            mHandler.sendEmptyMessageDelayed(MessengerHandler.MSG_CLOSE, delay);
        } else {
            Log.w(TAG, "mHander is null");
        }
    }

    public void disconnectServer(String reason) {
        // Sends the reason string under DISCONNECT_SERVER; does nothing without a client, and a
        // failed send forgets the client.
        if (mClientMessenger == null) return;
        Message msg = Message.obtain(null, TiredAnalysisConst.WHAT_DISCONNECT_SERVER);
        Bundle b = new Bundle();
        b.putString(TiredAnalysisConst.DISCONNECT_SERVER, reason);
        msg.setData(b);
        try {
            mClientMessenger.send(msg);
        } catch (RemoteException e) {
            Log.w(TAG, "send disconnect failed", e);
            mClientMessenger = null;
        }
    }

}
