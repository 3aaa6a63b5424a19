/*
 * Runs a speaker-cleaning settings screen: it loads a preference list whose
 * SpeakerRecyclerPreference reports taps, and it sets that preference's button state from the
 * current device state. When the preference reports a play at position 0 with any type other than
 * dust removal, the fragment takes transient audio focus and plays an asset clip through a
 * MediaPlayer; any other position releases the player and gives up focus. Four static flags track
 * Bluetooth, wired headset, media playback and call state. onResume seeds them from
 * DeviceStateUtils, and the inner receiver updates them from broadcasts. setBtnState folds the
 * four flags into one value whenever they change or the preference finishes binding, and onStop
 * and onDestroyView release the player and abandon focus.
 */
package com.oplus.rom.settings;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coui.appcompat.toolbar.COUIToolbar;
import com.oplus.rom.R;
import com.oplus.rom.settings.BaseFragment;
import com.oplus.rom.speakerservice.SpeakerCleaningActivity;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.DeviceStateUtils;
import com.oplus.rom.view.SpeakerRecyclerPreference;

import java.io.IOException;

public class SpeakerSettingFragment extends BaseFragment {

    private static final String TAG = "SpaceRouletteSettingFragment";

    public static final String PREFERENCE_HEADER_BAR = "preference_header_bar";

    public static final String PRF_KEY_SPACE_ROULETTE_PRIVACY = "key_space_roulette_privacy";

    public static final String PRF_KEY_CATEGORY = "key_panel_category";

    private Context mContext;

    private Preference preferenceHeaderBar;

    private SpeakerRecyclerPreference speakerRecyclerPreference;

    private int dustSoundId;

    private int drainageSoundId;

    private int streamId;

    /**
     * One receiver instance per fragment: onResume registers it and onDestroy unregisters it, so
     * its updates always reach this fragment's preference.
     */
    private PhoneStateReceiver receiver = new PhoneStateReceiver();

    /**
     * All four state flags use these 1/0 values, and setBtnState compares them against a literal
     * 0.
     */
    public static int PHONE_STATE_ON = 1;

    public static int PHONE_STATE_OFF = 0;

    /**
     * These flags are static, so they outlive this fragment and are shared by every instance.
     * onResume re-reads Bluetooth, wired headset and playback from DeviceStateUtils, and
     * PHONE_STATE from DeviceStateUtils.getPhonestate.
     */
    public static int PHONE_STATE = PHONE_STATE_OFF;

    /**
     * These are compared with the "state" extra of the com.oplus.rom.PHONE_STATE broadcast. The
     * first sets PLAYING_STATE on, the second sets it off, and any other value is ignored.
     */
    public static String PLAYING_STATE_ON = "2";

    public static String PLAYING_STATE_OFF = "3";

    public static int PLAYING_STATE = PHONE_STATE_OFF;

    public static int HEAD_DEVICES_STATE = PHONE_STATE_OFF;

    public static int DEVICES_STATE = PHONE_STATE_OFF;

    private MediaPlayer mediaPlayer;

    private AudioManager audioManager;
    public static final String AUDIO_RESOURCE = "/my_product/etc/speaker_audio.wav";
    private AudioFocusRequest mFocusRequest;

    COUIToolbar toolbar;


    /**
     * Attaches an empty argument bundle; nothing in this fragment reads it.
     */
    public static SpeakerSettingFragment newInstance() {
        SpeakerSettingFragment fragment = new SpeakerSettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.d(TAG, "onCreate");
        addPreferencesFromResource(R.xml.fragment_speaker_setting);
        mContext = getContext();
        // mContext is cached here, and getTitle, onResume and the receiver all depend on it, so
        // they need onCreate to have run first.
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        // The transient gain asks the current audio holder to pause only while the clip plays. The
        // same request object is passed to both request and abandon so that they match. No
        // focus-change listener is set, so losing focus is not observed here.
        mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(audioAttributes)
                .setWillPauseWhenDucked(false)
                .build();
        initPreferences();
    }

    private void initPreferences() {
        DebugLog.d(TAG, "initPreferences");
        // The cast relies on the XML declaring a SpeakerRecyclerPreference under
        // key_panel_category. If it is missing, the next line fails on null.
        speakerRecyclerPreference = (SpeakerRecyclerPreference) findPreference(PRF_KEY_CATEGORY);
        // The button state is applied again after binding, because the flags may have been set
        // before the preference's views existed.
        speakerRecyclerPreference.setOnBindFinishedListener(new SpeakerRecyclerPreference.OnBindFinishedListener() {

            @Override
            public void onBindFinished() {
                setBtnState();
            }
        });
        speakerRecyclerPreference.setOnPlayListener(new SpeakerRecyclerPreference.OnPlayListener() {
            @Override
            public void onPlay(int position, String type) {
                // Position 0 starts a clip and any other position stops it. A dust-removal type at
                // position 0 skips playback here but still hides the toolbar.
                if (position == 0) {
                    if (!type.equals(SpeakerCleaningActivity.Companion.getTYPE_DUST_REMOVAL())) {
                        changeToSpeaker();
                        // Any earlier player is released before the field is replaced, so repeated
                        // taps don't leave two players running.
                        releaseMediaPlay();
                        mediaPlayer = new MediaPlayer();
                        AssetManager assetManager = getResources().getAssets();
                        AssetFileDescriptor fileDescriptor = null;
                        try {
                            fileDescriptor = assetManager.openFd("drainage.wav");
                            // The asset descriptor can be a slice of a larger file, so the offset
                            // and length are passed to read only the clip's bytes. The descriptor
                            // is closed as soon as setDataSource returns.
                            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                            fileDescriptor.close();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // prepare is synchronous, so decoding runs on the calling thread. An
                            // IOException from opening or preparing is rethrown unchecked out of
                            // onPlay.
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    setViewStatus(View.INVISIBLE);
                } else {
                    stopMediaPlay();
                    releaseMediaPlay();
                    changeToHeadset();
                    setViewStatus(View.VISIBLE);
                }
            }
        });
    }

    /**
     * This only touches the activity toolbar captured in onViewCreated, so before that it does
     * nothing.
     */
    private void setViewStatus(int status) {
        if (toolbar != null) {
            toolbar.setVisibility(status);
        }
    }

    private void stopMediaPlay() {
    }

    /**
     * Its only effect is abandoning mFocusRequest. It runs on the stop path, in onStop and in
     * onDestroyView, so focus is handed back whenever the clip stops or the screen goes away.
     */
    public void changeToHeadset() {
        audioManager.abandonAudioFocusRequest(mFocusRequest);
    }

    /**
     * The focus result isn't checked, so playback starts even if focus is denied.
     */
    public void changeToSpeaker() {
        audioManager.requestAudioFocus(mFocusRequest);
    }


    /**
     * The field keeps the released player until the next play assigns a new one. onStop and
     * onDestroyView can call release again on that same object.
     */
    private void releaseMediaPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public String getTitle() {
        // This reads mContext, so it works only after onCreate.
        return mContext.getResources().getString(R.string.app_sound_service_title_new);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister errors are swallowed, which covers the case where onResume never registered
        // the receiver.
        try {
            mContext.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Repeats the focus and player cleanup of onStop for the path where the view is torn down.
        changeToHeadset();
        releaseMediaPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.d(TAG, "onResume");
        // The filter covers the custom playback broadcast, headset plug, call state and several
        // Bluetooth connection actions. The receiver is registered as exported, so broadcasts from
        // outside the app reach it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.oplus.rom.PHONE_STATE");
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        filter.addAction("oplus.intent.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECT_REQUESTED");
        mContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        // The flags are seeded from the current state because the receiver only sees changes after
        // registration. For example, a headset that is already plugged in sets HEAD_DEVICES_STATE
        // to 1, and setBtnState then passes 1.
        if (DeviceStateUtils.getBluetoothConnstate(mContext)) {
            DEVICES_STATE = PHONE_STATE_ON;
        } else {
            DEVICES_STATE = PHONE_STATE_OFF;
        }

        if (DeviceStateUtils.getWiredHeadConnstate(mContext)) {
            HEAD_DEVICES_STATE = PHONE_STATE_ON;
        } else {
            HEAD_DEVICES_STATE = PHONE_STATE_OFF;
        }

        if (DeviceStateUtils.getPlayingState()) {
            PLAYING_STATE = PHONE_STATE_ON;
        } else {
            PLAYING_STATE = PHONE_STATE_OFF;
        }

        if (DeviceStateUtils.getPhonestate(mContext)) {
            PHONE_STATE = PHONE_STATE_ON;
        } else {
            PHONE_STATE = PHONE_STATE_OFF;
        }
        setBtnState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the fragment's own player, gives up focus, then stops whatever sound the
        // preference itself plays.
        releaseMediaPlay();
        changeToHeadset();
        speakerRecyclerPreference.stopSound();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView listView = getListView();
        if (listView != null && listView instanceof COUIRecyclerView) {
            COUIRecyclerView recyclerView = (COUIRecyclerView) listView;
            // 设置不允许越界
            recyclerView.setOverScrollEnable(false);
            // 列表内容不会滑动
            listView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }

        // This field holds the activity's coui_toolbar for setViewStatus. The local toolbar below
        // is the view returned by getToolbar(), which is hidden outright.
        toolbar = getActivity().findViewById(R.id.coui_toolbar);

        final View toolbar = getToolbar();
        toolbar.setBackgroundResource(com.support.appcompat.R.color.coui_color_background);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * The result is 0 only when all four flags are 0; any flag at 1 gives 1. For example, a
     * ringing call sets PHONE_STATE to 1, so the result is 1 even with no headset; once the call
     * is idle and no other flag is set, it returns to 0. The null guard covers calls made before
     * initPreferences.
     */
    private void setBtnState() {
        if (speakerRecyclerPreference != null) {
            if (PHONE_STATE == 0 && PLAYING_STATE == 0 && DEVICES_STATE == 0 && HEAD_DEVICES_STATE == 0) {
                speakerRecyclerPreference.setBtnState(0);
            } else {
                speakerRecyclerPreference.setBtnState(1);
            }
        }
    }

    /**
     * As an inner class it writes the outer static flags and calls the outer preference's
     * stopSound. Every branch that turns a flag on also stops the sound, except the playback-state
     * branch.
     */
    public class PhoneStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.e(TAG, "PhoneStateReceiver = " + action + " - ");
            // A null action returns early, so setBtnState is skipped.
            if (action == null) {
                return;
            }
            if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED) || action.equals("oplus.intent.action.CONNECTION_STATE_CHANGED")) {
                if (intent.hasExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE)) {
                    DebugLog.e(TAG, "PhoneStateReceiver = " + action + " - " + intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0));
                    // The default 0 equals STATE_DISCONNECTED, but the hasExtra check stops a
                    // missing extra from being read as a disconnect. Intermediate states such as
                    // connecting leave DEVICES_STATE unchanged.
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0) == BluetoothAdapter.STATE_CONNECTED) {
                        DEVICES_STATE = PHONE_STATE_ON;
                        speakerRecyclerPreference.stopSound();
                    } else if (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0) == BluetoothAdapter.STATE_DISCONNECTED) {
                        DEVICES_STATE = PHONE_STATE_OFF;
                    }
                }
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // Only a value of 1 counts as plugged in, and any other value, including 0, clears
                // the flag. A missing extra leaves the flag as it was.
                if (intent.hasExtra("state")) {
                    if (1 == intent.getIntExtra("state", 0)) { //插入有线耳机
                        HEAD_DEVICES_STATE = PHONE_STATE_ON;
                        speakerRecyclerPreference.stopSound();
                    } else {//有线耳机断开
                        HEAD_DEVICES_STATE = PHONE_STATE_OFF;
                    }
                }
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // An adapter state change is resolved by asking
                // DeviceStateUtils.getDevicesstateInit rather than by reading an extra.
                if (DeviceStateUtils.getDevicesstateInit(mContext)) {
                    DEVICES_STATE = PHONE_STATE_ON;
                    speakerRecyclerPreference.stopSound();
                } else {
                    DEVICES_STATE = PHONE_STATE_OFF;
                }
            } else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                DEVICES_STATE = PHONE_STATE_ON;
                speakerRecyclerPreference.stopSound();
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                DEVICES_STATE = PHONE_STATE_OFF;
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)) {
                // A disconnect request does not mean the device is already disconnected, so the
                // current state is queried again.
                if (DeviceStateUtils.getDevicesstateInit(mContext)) {
                    DEVICES_STATE = PHONE_STATE_ON;
                    speakerRecyclerPreference.stopSound();
                } else {
                    DEVICES_STATE = PHONE_STATE_OFF;
                }
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                try {
                    // Ringing and off-hook both count as in a call, and idle clears the flag. A
                    // null or other value leaves PHONE_STATE unchanged.
                    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                    if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                        PHONE_STATE = PHONE_STATE_ON;
                        speakerRecyclerPreference.stopSound();
                    } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                        PHONE_STATE = PHONE_STATE_ON;
                        speakerRecyclerPreference.stopSound();
                    } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                        PHONE_STATE = PHONE_STATE_OFF;
                    }
                } catch (Exception e) {
                    DebugLog.i(TAG, e.getMessage());
                }
            } else if (action.equals("com.oplus.rom.PHONE_STATE")) {
                try {
                    String state = intent.getStringExtra("state");
                    // This only changes PLAYING_STATE; unlike the other "on" branches it does not
                    // stop the sound.
                    if (PLAYING_STATE_ON.equals(state)) {
                        PLAYING_STATE = PHONE_STATE_ON;
                    } else if (PLAYING_STATE_OFF.equals(state)) {
                        PLAYING_STATE = PHONE_STATE_OFF;
                    }
                } catch (Exception e) {
                    DebugLog.i(TAG, e.getMessage());
                }
            }
            // This runs after every non-null action, matched or not, so the button always reflects
            // the latest flags.
            setBtnState();
            DebugLog.e(TAG, "PhoneStateReceiver = " + PHONE_STATE);
        }
    }
}
