/*
 * Reads audio routing and call state from AudioManager and keeps a playing flag as a string in
 * system settings through AbsSettingsValueProxy. Each AudioManager query fetches the service from
 * the given context on every call, and nothing is cached.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.media.AudioManager;

import com.oplus.rom.App;

public class DeviceStateUtils {
    private static final String TAG = "DeviceStateUtils";
    private static final String SPEAKER_SERVICE_STATE_KEY = "speaker_service_state_key";

    public static boolean getBluetoothConnstate(Context context){
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // True while audio is routed over Bluetooth A2DP; logged at debug level on each call.
        boolean isBtConnect = mAudioManager.isBluetoothA2dpOn();
        DebugLog.d(TAG,"getBluetoothConnstate  - "+isBtConnect);
        return isBtConnect;
    }

    public static boolean getWiredHeadConnstate(Context context){
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean isWiredHeadsetOn = mAudioManager.isWiredHeadsetOn();
        DebugLog.d(TAG,"getWiredHeadConnstate "+isWiredHeadsetOn);
        return isWiredHeadsetOn;
    }

    public static boolean getPhonestate(Context context){
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only MODE_IN_CALL counts; any other audio mode returns false.
        boolean isPhoneState = mAudioManager.getMode() == AudioManager.MODE_IN_CALL;
        return isPhoneState;
    }

    public static boolean getPlayingState() {
        String value = AbsSettingsValueProxy.getSystemStringValue(SPEAKER_SERVICE_STATE_KEY);
        // True only for the exact stored string "2"; null or any other value gives false.
        if ("2".equals(value)) {
            return true;
        } else {
            return false;
        }
    }

    public static void setPlayingState(String value) {
        // Writes through the application context in App.sContext, not a caller's context.
        AbsSettingsValueProxy.setSystemStringValue(App.sContext,SPEAKER_SERVICE_STATE_KEY,value);
    }

    public static boolean getDevicesstateInit(Context context){
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean isWiredHeadsetOn = mAudioManager.isWiredHeadsetOn();
        boolean isBt = mAudioManager.isBluetoothA2dpOn();
        DebugLog.d(TAG, "getDevicesstateInit " + "isWiredHeadsetOn" + isWiredHeadsetOn + " - " + isBt);
        // True when either a wired headset or Bluetooth A2DP is active.
        boolean bModeListener = isWiredHeadsetOn || isBt;
        return bModeListener;
    }

    public static boolean getPhonestateInit(Context mContext){
        // Ignores its argument and always returns false.
        return false;
    }
}
