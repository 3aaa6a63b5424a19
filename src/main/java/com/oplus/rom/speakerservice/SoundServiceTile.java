/*
 * Quick-settings tile that opens the speaker cleaning screen and marks itself unavailable while a
 * call, playback, a Bluetooth connection or a wired headset is active. Those four conditions live
 * in public static int flags that onStartListening fills by polling DeviceStateUtils and that
 * PhoneStateReceiver updates from broadcasts, and both paths end in updateTile. updateTile writes
 * through the static tileTemp, which keeps the last non-null tile from getQsTile so later
 * broadcasts still have a tile to change. A tap collapses the shade and starts
 * SpeakerCleaningActivity with the drainage type unless DeviceStateUtils reports a call.
 * showReductionDialog builds an overlay dialog offering dust removal or drainage, and an incoming
 * or active call dismisses it.
 */
package com.oplus.rom.speakerservice;

import android.annotation.SuppressLint;
import android.app.StatusBarManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.IBinder;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.coui.appcompat.button.COUIButton;
import com.coui.appcompat.dialog.COUIAlertDialogBuilder;
import com.coui.appcompat.theme.COUIThemeOverlay;
import com.oplus.rom.R;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.DeviceStateUtils;
import com.oplus.rom.utils.RomStatisticsHelper;

import java.lang.reflect.Method;

/**
 * @description:创建卡片显示以及处理
 */
public class SoundServiceTile extends TileService {
    private static final String TAG = "SoundServiceTile";
    /**
     * Last tile seen by updateTile; static so a refresh from the receiver can still reach it when
     * getQsTile returns null.
     */
    public static Tile tileTemp;
    private StatusBarManager mStatusBarManager;
    private PhoneStateReceiver receiver = new PhoneStateReceiver();
    private Context mContext;
    private AlertDialog mDialog;
    /**
     * These flags hold PHONE_STATE_ON (1) or PHONE_STATE_OFF (0); updateTile compares each to the
     * literal 1, so any single flag at 1 makes the tile unavailable.
     */
    public static int DEVICES_STATE = 0;
    public static int HEAD_DEVICES_STATE = 0;
    public static int PLAYING_STATE = 0;
    public static int PHONE_STATE = 0;
    public static int PHONE_STATE_ON = 1;
    public static int PHONE_STATE_OFF = 0;
    /**
     * Carries a string "state" extra; onReceive maps PLAYING_STATE_ON to PLAYING_STATE = 1 and
     * PLAYING_STATE_OFF to 0, and leaves PLAYING_STATE unchanged for any other value.
     */
    public static final String ACTION_PHONE_STATE_CHANGED = "com.oplus.rom.PHONE_STATE";
    public static String PLAYING_STATE_ON = "2";
    public static String PLAYING_STATE_OFF = "3";

    /**
     * Each branch rewrites at most one static flag; every broadcast, matched or not, then ends in
     * a tile refresh.
     */
    public class PhoneStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Both connection actions read the same extra; states other than connected or
            // disconnected, such as connecting, leave DEVICES_STATE as it was.
            if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)||action.equals("oplus.intent.action.CONNECTION_STATE_CHANGED")) {
                if (intent.hasExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE)) {
                    DebugLog.e(TAG, "PhoneStateReceiver = "+action + " - " + intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0));
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0) ==BluetoothAdapter.STATE_CONNECTED) {
                        DEVICES_STATE = PHONE_STATE_ON;
                    } else if (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0) ==BluetoothAdapter.STATE_DISCONNECTED) {
                        DEVICES_STATE = PHONE_STATE_OFF;
                    }
                }
            }else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // A plug intent with state 1 marks a headset present and any other value, such as
                // 0, clears it; without the extra nothing changes.
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 1) {
                        HEAD_DEVICES_STATE = (PHONE_STATE_ON);
                    } else {
                        HEAD_DEVICES_STATE = (PHONE_STATE_OFF);
                    }
                }
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Adapter on/off broadcasts carry no connection state, so it is re-queried from
                // DeviceStateUtils with the application context saved in onCreate.
                if (DeviceStateUtils.getDevicesstateInit(SoundServiceTile.this.getServiceContext())) {
                    DEVICES_STATE = (PHONE_STATE_ON);
                } else {
                    DEVICES_STATE = (PHONE_STATE_OFF);
                }
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                try {
                    String phone_state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                    // Ringing and off-hook both count as in a call, and an open dialog is
                    // dismissed as well.
                    if (TelephonyManager.EXTRA_STATE_RINGING.equals(phone_state)
                            || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(phone_state)) {
                        PHONE_STATE = (PHONE_STATE_ON);
                        if (SoundServiceTile.this.getServiceDialog() != null) {
                            if (SoundServiceTile.this.getServiceDialog().isShowing()) {
                                SoundServiceTile.this.getServiceDialog().dismiss();
                            }
                        }
                    } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(phone_state)) {
                        PHONE_STATE = (PHONE_STATE_OFF);
                    }
                } catch (Exception e) {
                    DebugLog.i(TAG, e.getMessage());
                }
            }  else if (action.equals(ACTION_PHONE_STATE_CHANGED)) {
                try {
                    String state = intent.getStringExtra("state");
                    if (PLAYING_STATE_ON.equals(state)) {
                        PLAYING_STATE = (PHONE_STATE_ON);
                    }else if (PLAYING_STATE_OFF.equals(state)) {
                        PLAYING_STATE = (PHONE_STATE_OFF);
                    }
                } catch (Exception e) {
                    DebugLog.i(TAG, e.getMessage());
                }
            }
            DebugLog.e(TAG, "PhoneStateReceiver = " + PHONE_STATE);
            // The static helper calls updateTile on this same service instance.
            SoundServiceTile.refreshTile(SoundServiceTile.this);
        }
    }

    private Context getServiceContext() {
        return mContext;
    }

    private AlertDialog getServiceDialog() {
        return mDialog;
    }
    /**
     * Activities started from a service context need FLAG_ACTIVITY_NEW_TASK; adding the two
     * distinct flag bits gives the same value as OR-ing them. The "type" extra selects dust
     * removal or drainage in the activity.
     */
    private void startSoundService(String type) {
        Intent intentSoundService = new Intent(this, SpeakerCleaningActivity.class);
        intentSoundService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentSoundService.putExtra("type",type);
        startActivity(intentSoundService);
    }

    @SuppressLint("WrongConstant")
    private void collapsePanels() {
        // Looks up the status bar service by its raw name and calls collapsePanels through
        // reflection; a missing method or any invocation failure is only logged.
        StatusBarManager service = (StatusBarManager) getSystemService("statusbar");
        try {
            Method collapse = StatusBarManager.class.getMethod("collapsePanels");
            collapse.invoke(service);
        } catch (NoSuchMethodException e) {
            DebugLog.e(TAG, e.getMessage());
        } catch (Exception ex) {
            DebugLog.e(TAG, ex.getMessage());
        }
    }

    private void updateTile() {
        // When getQsTile is null the earlier tile is kept, and the method returns only if no tile
        // was ever seen.
        if(getQsTile() != null){
            tileTemp = getQsTile();
        }
        DebugLog.e(TAG, "PhoneStateReceiver updateTile= " + tileTemp  + " - " + PHONE_STATE  + " - " + PLAYING_STATE  + " - " + DEVICES_STATE);
        if (tileTemp == null) {
            return;
        }
        // Example: a wired headset plugged in (HEAD_DEVICES_STATE 1) with no call, playback or
        // Bluetooth gives the off icon and STATE_UNAVAILABLE; all four at 0 gives the normal icon
        // and STATE_INACTIVE, so this code never sets the tile active.
        if (PHONE_STATE ==1 || PLAYING_STATE ==1 || DEVICES_STATE ==1 || HEAD_DEVICES_STATE ==1) {
            tileTemp.setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.ic_tile_sound_service_off));
            tileTemp.setState(Tile.STATE_UNAVAILABLE);
            tileTemp.setSubtitle("");
        } else {
            tileTemp.setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.ic_tile_sound_service));
            tileTemp.setState(Tile.STATE_INACTIVE);
            tileTemp.setSubtitle("");
        }
        // Label and updateTile run for both branches; the icon, state and subtitle changes reach
        // the shade only through this updateTile call.
        tileTemp.setLabel(getString(R.string.app_sound_service_title_new));
        tileTemp.updateTile();
    }


    /**
     * 收起系统通知栏
     */
    public void collapsingNotification(Context context) {
        // Collapses the shade through reflection on the StatusBarManager cached in onCreate; any
        // failure only prints a stack trace.
        try {

            @SuppressLint("WrongConstant")
            Object statusBarService = mStatusBarManager;
            Class<?> cls = statusBarService.getClass();
            Method collapsePanels = cls.getMethod("collapsePanels");
            collapsePanels.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps the context in the app theme and applies the theme overlays, so a dialog built from it
     * picks up the themed styles.
     */
    private Context getThemeContext(Context context) {
        int theme = R.style.Theme_Demo;
        Context themeContext = new ContextThemeWrapper(context, theme);
        COUIThemeOverlay.getInstance().applyThemeOverlays(themeContext);
        return themeContext;
    }

    private void registerPhoneListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PHONE_STATE_CHANGED);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction("oplus.intent.action.CONNECTION_STATE_CHANGED");
        // Runs from both onCreate and onBind. ACTION_PHONE_STATE_CHANGED here is the app's own
        // action; the TelephonyManager one tells of calls.
        registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
    /**
     * 行动方向为[orientation]
     * 1 纵向
     * 2 横向
     * @see android.content.res.Configuration.ORIENTATION_PORTRAIT
     * @see android.content.res.Configuration.ORIENTATION_LANDSCAPE
     */
    private int getSysOrientation(){
        // Orientation comes from the display size, not the configuration: 1080x2400 gives
        // portrait, 2400x1080 landscape, and a square display counts as landscape because of the
        // <= test.
        int result;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        if (heightPixels <= widthPixels) {
            result = Configuration.ORIENTATION_LANDSCAPE;
        }else {
            result = Configuration.ORIENTATION_PORTRAIT;
        }
        return result;
    }
    private void showReductionDialog() {
        // An already visible dialog makes this return, so repeated calls neither rebuild nor
        // re-show it.
        if (getServiceDialog() != null) {
            if (getServiceDialog().isShowing())
                return;
        }
        // The builder is rebuilt on every call, but only the first create() result is kept in
        // mDialog; later builds do not replace an existing dialog.
        @SuppressLint("WrongConstant")
        COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(getThemeContext(this),  com.support.dialog.R.style.COUIAlertDialog_BottomWarning)
                .setTitle(R.string.app_sound_service_title)
                .setNeutralButton(R.string.app_sound_service_dust_removal, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Dust removal records the same statistic value "1" as the tap path and
                        // starts the activity with the dust-removal type.
                        RomStatisticsHelper.onSpeakerServiceSetting("1");
                        startSoundService(SpeakerCleaningActivity.Companion.getTYPE_DUST_REMOVAL());
                    }
                })
                .setPositiveButton(R.string.app_sound_service_drainage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setNegativeButton(R.string.app_sound_service_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_drainage, null));
        if (mDialog == null) {
            mDialog = builder.create();
        }
        Window window = mDialog.getWindow();
        // TYPE_APPLICATION_OVERLAY lets a service, which has no activity window, show the dialog;
        // this window type requires the overlay permission.
        mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Hides the status bar over the dialog window; lp is read and written back unchanged.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        window.setAttributes(lp);
        try {
            if(!mDialog.isShowing()){
                mDialog.show();
            }
            View decorView = window.getDecorView();

            // Buttons are looked up after show(), once the decor holds them; button1 is the
            // positive button and button3, held in buttonNegative, the neutral one, which takes
            // the positive button's text color.
            COUIButton buttonRight = decorView.findViewById(android.R.id.button1);
            COUIButton buttonNegative = decorView.findViewById(android.R.id.button3);
            LinearLayout ll_title_icon = decorView.findViewById(R.id.ll_title_icon);

            DebugLog.i(TAG,"orientation："+getSysOrientation());
            // Title icon row is hidden in landscape and shown in portrait, using the size-based
            // orientation above.
            if(getSysOrientation()==Configuration.ORIENTATION_LANDSCAPE){
                ll_title_icon.setVisibility(View.GONE);
            }else{
                ll_title_icon.setVisibility(View.VISIBLE);
            }
            if (buttonNegative != null && buttonRight != null) {
                buttonNegative.setTextColor(buttonRight.getCurrentTextColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.e(TAG, "show confirm dialog e = " + e);
        }

    }
    @Override
    public void onConfigurationChanged(Configuration config) {
        // Applies the same landscape rule to a showing dialog when the configuration changes; a
        // hidden or never-built dialog is skipped.
        super.onConfigurationChanged(config);
        if(mDialog!=null){
            if(mDialog.isShowing()){
                View decorView = mDialog.getWindow().getDecorView();
                LinearLayout ll_title_icon = decorView.findViewById(R.id.ll_title_icon);
                DebugLog.i(TAG,"orientation："+getSysOrientation());
                if(getSysOrientation()==Configuration.ORIENTATION_LANDSCAPE){
                    ll_title_icon.setVisibility(View.GONE);
                }else{
                    ll_title_icon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored application context is what the receiver's Bluetooth re-query and
        // getSysOrientation read later.
        mContext = getApplicationContext();
        // Cached for collapsingNotification, which the tap handler calls.
        mStatusBarManager = (StatusBarManager) getSystemService("statusbar");
        registerPhoneListener();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Refreshes with the current flags before registering, so a tile bound again shows the
        // last known state.
        updateTile();
        registerPhoneListener();
        return super.onBind(intent);
    }

    @Override
    public void onClick() {
        // Shade is collapsed first; a reported call then shows the in-call toast instead of
        // launching.
        collapsingNotification(mContext);
        DebugLog.d(TAG, "GTSwitchTile -onClick");
        // DeviceStateUtils.getPhonestate returning false starts the drainage screen and records
        // statistic "1".
        if (!DeviceStateUtils.getPhonestate(SoundServiceTile.this)) {
            RomStatisticsHelper.onSpeakerServiceSetting("1");
            startSoundService(SpeakerCleaningActivity.Companion.getTYPE_DRAINAGE());
        } else {
            Toast.makeText(SoundServiceTile.this, R.string.app_sound_service_phone_incall, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        DebugLog.d(TAG, "onStartListening");
        // Re-reads Bluetooth, wired headset and playback state each time listening starts;
        // PHONE_STATE is not polled and keeps the value from the last call broadcast.
        if (DeviceStateUtils.getBluetoothConnstate(SoundServiceTile.this)) {
            DEVICES_STATE = PHONE_STATE_ON;
        } else {
            DEVICES_STATE = PHONE_STATE_OFF;
        }
        if (DeviceStateUtils.getWiredHeadConnstate(SoundServiceTile.this)) {
            HEAD_DEVICES_STATE = PHONE_STATE_ON;
        } else {
            HEAD_DEVICES_STATE = PHONE_STATE_OFF;
        }
        if (DeviceStateUtils.getPlayingState()) {
            PLAYING_STATE = PHONE_STATE_ON;
        } else {
            PLAYING_STATE = PHONE_STATE_OFF;
        }

        updateTile();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        DebugLog.e(TAG, "onUnbind");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as happens when onUnbind and onDestroy both run; the catch turns that into a
        // log line.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            DebugLog.e(TAG, "onUnbind = unregisterReceiver");
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.e(TAG, "onDestroy");
        // Also removes the receiver when the service is destroyed; a receiver already removed in
        // onUnbind only logs.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            DebugLog.e(TAG, "onDestroy = unregisterReceiver");
        }
    }

    /**
     * Static entry point for the receiver; it needs a live instance because updateTile reads
     * resources and the application context.
     */
    public static void refreshTile(SoundServiceTile tile) {
        tile.updateTile();
    }
}
