/*
 * Shows a full-screen alert over the lock screen that loops a warning tone until the device is
 * unlocked. onCreate locks down the window, the status bar and the power and volume keys, then
 * initView picks one of two modes from AntiTheftUtil.isSupportRlock. With rlock support, a
 * CountDownTimer posts messages to mHandler, which counts mTimer down on screen and calls
 * playSound at zero; without it, playSound runs at once and a stop button is shown. Touches and
 * the button request a keyguard dismiss, and a successful unlock, or onPause on an unlocked
 * device, goes through handelDismissSucceeded to stop the tone, restore volume, report play time
 * and finish.
 */
package com.oplus.rom.antitheft;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.StatusBarManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.OplusKeyEventManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oplus.rom.R;

import java.util.HashMap;
import java.util.Map;

public class WarningAlertActivity extends Activity {
    private static final String LOG_TAG = "WarningAlertActivity";
    /**
     * The only message mHandler acts on; each one either shows the next countdown number or, once
     * mTimer is zero, starts the tone.
     */
    private static final int MSG_RLOCK_ALERT_TIMER = 1;
    private static final int NAVIGATION_BAR_TRANSPARENT = 0x00008000;
    // Hidden system UI flags that disable the home, back and recents buttons
    private static final int INVISBLE = 0x01600000;
    /**
     * Remaining countdown seconds, read from AntiTheftUtil.getAlertTimer in initView and
     * decremented once per handled message; zero means the tone starts now.
     */
    private int mTimer = 0;
    private CountDownTimer mCountDownTimer = null;
    private RelativeLayout mWarningLayout;
    private TextView mTvText;
    private TextView mWarningSoon;
    private TextView mWarningTimer;
    private TextView mWarningTips;
    private ImageView mWarningAlert;
    private SoundPool mSoundPool;
    private StatusBarManager mStatusBarManager;
    private KeyguardManager mKeyguardManager;
    private PowerManager mPowerManager;
    /**
     * Stream id returned by SoundPool.play and later passed to stop; it stays 0 until a load
     * completes and playback begins.
     */
    private int mSoundID;
    private Button btnStop;
    private AudioManager mAudioManager;
    private AudioFocusRequest mFocusRequest;
    private Runnable mRunnable;
    /**
     * Set by stopSound and cleared when the load runnable runs; the load-complete listener checks
     * it so that a tone which finishes loading after a stop is never played. Volatile so the
     * callback reads the latest value.
     */
    private volatile boolean mIsStop = false;
    /**
     * True only when playSound forced the music volume up because no headset or Bluetooth output
     * was active; stopSound restores the saved volume only in that case.
     */
    private boolean mHasModifyVolume;
    /**
     * Guards handelDismissSucceeded so that onPause, the keyguard callbacks and repeated touches,
     * which can all fire for one unlock, run the stop-and-finish path once.
     */
    private boolean mDismissHandled;
    /**
     * Elapsed-realtime stamps around playback; their difference in whole seconds is reported as
     * play time.
     */
    private long playStartTime;
    private long playStopTime;
    private long playTotalTime;
    private String warningToneType;
    /**
     * Settings value set to 1 while the alert is active and reset to 0 in stopSound.
     */
    private static final String WARNING_TONE_PLAYING_STATE = "warning_tone_playing_state";
    /**
     * Settings key that holds the music volume in effect before playSound forced it to maximum.
     */
    private static final String PRE_MUSIC_VOLUME_KEY = "pre_music_volume";
    private static final String EVENT_ANTI_THEFT_TONE_PLAY_TIME = "anti_theft_tone_play_time";
    private static final String EVENT_ANTI_THEFT_TONE_PLAY_TYPE = "anti_theft_tone_play_type";
    private static final String ANTI_THEFT_TONE_TIME_VALUE = "anti_theft_tone_time_value";
    private static final String ANTI_THEFT_TONE_TYPE_VALUE = "anti_theft_tone_type_value";
    private static final String WARNING_TONE_TYPE = "warning_tone_type";
    /**
     * Receives the keys registered in registerKeyEventInterceptor. Volume presses only produce a
     * log line, while a power key down toggles the screen between sleep and awake. The toggle acts
     * on ACTION_DOWN alone, so one press toggles once.
     */
    private OplusKeyEventManager.OnKeyEventObserver mKeyEventCallBack = keyEvent -> {
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                Log.e(LOG_TAG, "Intercepted volume up key!");
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                Log.e(LOG_TAG, "Intercepted volume down key!");
                break;
            case KeyEvent.KEYCODE_POWER:
                Log.e(LOG_TAG, "Intercepted power key!");
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mPowerManager.isInteractive()) {
                        mPowerManager.goToSleep(SystemClock.uptimeMillis());
                    } else {
                        mPowerManager.wakeUp(SystemClock.uptimeMillis());
                    }
                }
                break;
            default:
                break;
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            if (msg.what == MSG_RLOCK_ALERT_TIMER) {
                // Shows the value and then decrements it. With mTimer 3, the first three messages
                // show 3, 2 and 1, and the fourth starts the tone.
                if (mTimer > 0) {
                    mWarningTimer.setVisibility(View.VISIBLE);
                    mWarningTimer.setText(String.valueOf(mTimer));
                    mTimer--;
                } else {
                    mWarningTimer.setVisibility(View.GONE);
                    mWarningSoon.setVisibility(View.VISIBLE);
                    mWarningSoon.setText(getString(R.string.anti_theft_warning_start_now));
                    mWarningAlert.setVisibility(View.VISIBLE);
                    playSound();
                }

            }
            super.handleMessage(msg);
        }
    };


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "WarningAlertActivity_onCreate");
        setShowWhenLocked(true);
        // The tone type extra is optional; a failure reading it is only logged and leaves
        // warningToneType null, which skips the type statistic below.
        try {
            warningToneType = getIntent().getStringExtra(WARNING_TONE_TYPE);
        } catch (Exception e) {
            Log.d(LOG_TAG, "WarningAlertActivity_onCreate e =" + e);
        }
        mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        mStatusBarManager = (StatusBarManager) getSystemService(Context.STATUS_BAR_SERVICE);
        // Disable every status bar feature while the alert is shown
        mStatusBarManager.disable(0x07FF0000);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // These flags let the alert appear over the keyguard, turn the screen on and keep it on
        // while the tone plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        // Hides the system bars and keeps them hidden in sticky immersive mode, with the content
        // laid out beneath them.
        window.getDecorView().setSystemUiVisibility(INVISBLE
                | NAVIGATION_BAR_TRANSPARENT
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        setContentView(R.layout.warning_alert);
        btnStop = findViewById(R.id.btnStop);
        if (btnStop != null) {
            // The stop button does not stop the tone directly; it requests the keyguard, so only
            // an unlock ends the alert.
            btnStop.setOnClickListener(view -> showWarningKeyguard());
        }
        // initView may itself call playSound or start the countdown, so the layout has to be set
        // before it runs.
        initView();
        registerKeyEventInterceptor();
        // Without rlock support the tone starts immediately; with it, initView or the countdown
        // decides when playSound runs.
        if (!AntiTheftUtil.isSupportRlock(this)) {
            playSound();
        }

        Log.d(LOG_TAG, "onCreate warningToneType = " + warningToneType);
        if (warningToneType != null) {
            setWarningToneTypeStatistics(warningToneType);
        }

    }

    /**
     * With rlock support it hides the stop button and text, sets the playing state to 1 and shows
     * the cancel tips. Otherwise only the stop button and text are shown.
     */
    private void initView() {
        mWarningLayout = findViewById(R.id.warning_content);
        mTvText = findViewById(R.id.tvText);
        mWarningSoon = findViewById(R.id.rlock_warning_soon);
        mWarningTimer = findViewById(R.id.rlock_warning_timer);
        mWarningTips = findViewById(R.id.rlock_cancel_warning_tips);
        mWarningAlert = findViewById(R.id.rlock_warning_alert);
        if (AntiTheftUtil.isSupportRlock(this)) {
            AntiTheftUtil.setSystemInt(this, WARNING_TONE_PLAYING_STATE, 1);
            btnStop.setVisibility(View.GONE);
            mTvText.setVisibility(View.GONE);
            mWarningTips.setVisibility(View.VISIBLE);
            mTimer = AntiTheftUtil.getAlertTimer(this);
            Log.d(LOG_TAG, "initView=" + mTimer);
            // A zero timer skips the countdown entirely; a positive one shows the "soon" text and
            // leaves the start of the tone to the handler.
            if (mTimer == 0) {
                mWarningSoon.setVisibility(View.VISIBLE);
                mWarningSoon.setText(getString(R.string.anti_theft_warning_start_now));
                mWarningAlert.setVisibility(View.VISIBLE);
                playSound();
            } else {
                mWarningSoon.setVisibility(View.VISIBLE);
                mWarningSoon.setText(getString(R.string.anti_theft_warning_start_soon));
                mWarningAlert.setVisibility(View.GONE);
                startCountDown();
            }
            // Returning true consumes every touch, so the whole layout acts as one unlock target.
            mWarningLayout.setOnTouchListener((view, motionEvent) -> {
                showWarningKeyguard();
                return true;
            });

        } else {
            btnStop.setVisibility(View.VISIBLE);
            mTvText.setVisibility(View.VISIBLE);
            mWarningSoon.setVisibility(View.GONE);
            mWarningTimer.setVisibility(View.GONE);
            mWarningTips.setVisibility(View.GONE);
            mWarningAlert.setVisibility(View.GONE);
        }
    }

    /**
     * Requests transient audio focus and forces the music stream to maximum when no headset output
     * is active. It then loads the raw tone into a new SoundPool and loops it once loading
     * completes.
     */
    private void playSound() {
        Log.d(LOG_TAG, "playSound !");
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager == null) {
            Log.e(LOG_TAG, "AudioManager is null");
            return;
        }
        // Transient gain asks other players to pause for the alert; with delayed gain refused, the
        // request either succeeds now or fails.
        mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(false)
                .setWillPauseWhenDucked(false)
                .build();
        if (mAudioManager != null && mFocusRequest != null) {
            mAudioManager.requestAudioFocus(mFocusRequest);
        }
        Log.d(LOG_TAG, "playSound_isWiredHeadsetOn=" + mAudioManager.isWiredHeadsetOn()
                + ",isBluetoothScoOn=" + mAudioManager.isBluetoothScoOn()
                + ",isBluetoothA2dpOn=" + mAudioManager.isBluetoothA2dpOn());
        // Volume is forced only when no wired headset, SCO or A2DP output is on. The prior level
        // is saved to settings first so that stopSound can put it back.
        if (!mAudioManager.isWiredHeadsetOn() && !mAudioManager.isBluetoothScoOn()
                && !mAudioManager.isBluetoothA2dpOn()) {
            int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Log.d(LOG_TAG, "playSound_maxVolume=" + maxVolume + ",currentVolume=" + currentVolume);
            AntiTheftUtil.setSystemInt(this, PRE_MUSIC_VOLUME_KEY, currentVolume);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 32);
            if (AntiTheftUtil.isSupportRlock(this)) {
                if (AntiTheftUtil.getSuperVolumeState(this)) {
                    mAudioManager.setParameters("OPLUS_AUDIO_SET_MUSIC_SUPER_VOLUME_SPEAKER=true");
                }
            }
            mHasModifyVolume = true;
        }
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(15)
                .setAudioAttributes(attributes)
                .build();
        // Clearing mIsStop here means only a stopSound that comes after this runnable can veto
        // playback; an earlier one removes the runnable from the handler instead.
        mRunnable = () -> {
            mIsStop = false;
            Log.d(LOG_TAG, "mRunnable start mSoundID =" + mSoundID);
            final int readId = R.raw.shuichan;
            int id = mSoundPool.load(WarningAlertActivity.this, readId, 1);
            mSoundPool.setOnLoadCompleteListener((sp, sampleId, status) -> {
                Log.d(LOG_TAG, "mRunnable play mIsStop =" + mIsStop);
                if (mIsStop) {
                    return;
                }
                // Plays at full left and right volume with loop -1 and rate 1, so the tone repeats
                // until stopSound stops this stream id.
                mSoundID = sp.play(id, 1, 1, 0, -1, 1);
                // Recorded only when playback actually begins, so a stop before loading finishes
                // leaves the start time at 0.
                playStartTime = SystemClock.elapsedRealtime();
                AntiTheftUtil.setSystemInt(this, WARNING_TONE_PLAYING_STATE, 1);
            });
        };
        mHandler.postDelayed(mRunnable, 0);
    }

    /**
     * Runs a timer of mTimer seconds that ticks every second. Both onTick and onFinish only post
     * MSG_RLOCK_ALERT_TIMER, so the handler's own mTimer counter, not the timer's remaining time,
     * drives the display and the final playSound.
     */
    private void startCountDown() {
        if (mTimer > 0) {
            mCountDownTimer = new CountDownTimer(mTimer * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mHandler.sendEmptyMessage(MSG_RLOCK_ALERT_TIMER);

                }

                @Override
                public void onFinish() {
                    mHandler.sendEmptyMessage(MSG_RLOCK_ALERT_TIMER);

                }
            }.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press returns false without calling super, so the default back handling
        // that would finish the activity is skipped; repeats and other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(LOG_TAG, "WarningAlertActivity_onDestroy");
        // Skipped when a dismiss has already stopped the sound. stopSound sets mIsStop first, so a
        // load callback that is still pending will not start playback after destruction.
        if (!mIsStop) {
            stopSound();
        }
        // Released after stopSound has stopped its stream; the null lets a later stopSound skip
        // the pool.
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        // Drops any countdown message still queued so the handler cannot start the tone on a
        // destroyed activity.
        if (mHandler.hasMessages(MSG_RLOCK_ALERT_TIMER)) {
            mHandler.removeMessages(MSG_RLOCK_ALERT_TIMER);
        }
        // Re-enables the status bar features disabled in onCreate.
        mStatusBarManager.disable(StatusBarManager.DISABLE_NONE);
        unregisterKeyEventInterceptor();
        mHasModifyVolume = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground while the device is unlocked counts as a dismissal; while it is
        // still locked, the alert keeps playing.
        boolean isDeviceLocked = AntiTheftUtil.getDeviceIsLocked(this);
        if (!isDeviceLocked) {
            handelDismissSucceeded();
        }
        Log.d(LOG_TAG, "onPause_isDeviceLocked=" + isDeviceLocked);

    }

    /**
     * Asks the system to show the keyguard so the user can authenticate. Success ends the alert,
     * an error ends it only if the device has become unlocked by then, and a cancel leaves the
     * tone playing.
     */
    private void showWarningKeyguard() {
        Log.d(LOG_TAG, "Show keyguard to cancel the warning tone!");
        mKeyguardManager.requestDismissKeyguard(WarningAlertActivity.this, new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissError() {
                super.onDismissError();
                Log.d(LOG_TAG, "onDismissError!");
                boolean isDeviceLocked = AntiTheftUtil.getDeviceIsLocked(WarningAlertActivity.this);
                Log.d(LOG_TAG, "showWarningKeyguard->onDismissError->isDeviceLocked:" + isDeviceLocked);
                if (!isDeviceLocked) {
                    handelDismissSucceeded();
                }
            }

            @Override
            public void onDismissSucceeded() {
                super.onDismissSucceeded();
                Log.d(LOG_TAG, "onDismissSucceeded!");
                handelDismissSucceeded();
            }

            @Override
            public void onDismissCancelled() {
                super.onDismissCancelled();
                Log.d(LOG_TAG, "onDismissCancelled!");
            }
        });
    }

    /**
     * Pending countdown messages are removed first so that the handler cannot start the tone
     * again. Then rlock is closed and the sound stops, which stamps playStopTime. Only after that
     * is the duration computed and reported, and the activity finishes.
     */
    private void handelDismissSucceeded() {
        Log.d(LOG_TAG, "handelDismissSucceeded!");
        if (mDismissHandled) {
            return;
        }
        mDismissHandled = true;
        if (mHandler.hasMessages(MSG_RLOCK_ALERT_TIMER)) {
            Log.d(LOG_TAG, "handelDismissSucceeded remove MSG_RLOCK_ALERT_TIMER");
            mHandler.removeMessages(MSG_RLOCK_ALERT_TIMER);
        }
        if (AntiTheftUtil.isSupportRlock(this)) {
            AntiTheftUtil.closeRlock(this);
        }
        stopSound();
        // Integer division drops the remainder, e.g. a start of 10,000 ms and a stop of 25,400 ms
        // give 15 seconds.
        playTotalTime = (playStopTime - playStartTime) / 1000;
        Log.d(LOG_TAG, "Warning tone play time playTotalTime=" + playTotalTime);
        setWarningToneTimeStatistics(String.valueOf(playTotalTime));
        finish();
    }
   @SuppressLint("WrongConstant")
    private void stopSound() {
        mIsStop = true;
        mHandler.removeCallbacks(mRunnable);
        Log.d(LOG_TAG, "stopSound mIsStop =" + mIsStop);
        if (mSoundPool != null) {
            Log.d(LOG_TAG, "stopSound mSoundID =" + mSoundID);
            mSoundPool.stop(mSoundID);
            playStopTime = SystemClock.elapsedRealtime();
        }
        if (AntiTheftUtil.isSupportRlock(this)){
            AntiTheftUtil.setSystemInt(this, WARNING_TONE_PLAYING_STATE, 0);
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (mAudioManager != null) {
                mAudioManager.setParameters("OPLUS_AUDIO_SET_MUSIC_SUPER_VOLUME_SPEAKER=false");
            }
        }

        // Runs only if playSound got as far as building a focus request; the saved volume is
        // restored only when playSound actually raised it.
        if (mAudioManager != null && mFocusRequest != null) {
            if (mHasModifyVolume){
                int preMusicVolume = AntiTheftUtil.getSystemInt(this, PRE_MUSIC_VOLUME_KEY);
                Log.d(LOG_TAG, "stopSound_preMusicVolume=" + preMusicVolume);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, preMusicVolume, 32);
            }
            mAudioManager.abandonAudioFocusRequest(mFocusRequest);
            AntiTheftUtil.setSystemInt(this, WARNING_TONE_PLAYING_STATE, 0);
        }
    }

    /**
     * Registers mKeyEventCallBack for power, volume up and volume down under the name gestureUI.
     * Any Throwable is caught and logged so that the alert still shows if registration fails.
     */
    private void registerKeyEventInterceptor(){
        try {
            ArrayMap<Integer, Integer> keys = new ArrayMap<>();
            keys.put(KeyEvent.KEYCODE_POWER, 0);
            keys.put(KeyEvent.KEYCODE_VOLUME_UP, 0);
            keys.put(KeyEvent.KEYCODE_VOLUME_DOWN, 0);
            boolean ret = OplusKeyEventManager.getInstance().registerKeyEventInterceptor(WarningAlertActivity.this, "gestureUI",
                    mKeyEventCallBack, keys);
            Log.d(LOG_TAG, "registerKeyEventInterceptor result = " +  ret);
        }catch (Throwable e){
            Log.e(LOG_TAG, "registerKeyEventInterceptor error , ", e);
        }
    }

    /**
     * Uses the same name and callback instance as the registration; called from onDestroy.
     */
    private void unregisterKeyEventInterceptor(){
        try {
            Log.i(LOG_TAG, "unregisterKeyEventInterceptor OplusKeyEventManager.");
            boolean ret = OplusKeyEventManager.getInstance().unregisterKeyEventInterceptor(WarningAlertActivity.this, "gestureUI",
                    mKeyEventCallBack);
            Log.d(LOG_TAG, "unregisterKeyEventInterceptor result = " + ret);
        }catch (Throwable e){
            Log.e(LOG_TAG, "unregisterKeyEventInterceptor error , ", e);
        }
    }

    /**
     * Reports the play duration in seconds as a string. Both statistic methods send the same event
     * id and differ only in their event name and value key.
     */
    private void setWarningToneTimeStatistics(String value){
        Map<String, String> map = new HashMap<>();
        map.put(ANTI_THEFT_TONE_TIME_VALUE, value);
        AntiTheftUtil.onCommon(this, "2003902", EVENT_ANTI_THEFT_TONE_PLAY_TIME, map);
    }

    private void setWarningToneTypeStatistics(String value){
        Map<String, String> map = new HashMap<>();
        map.put(ANTI_THEFT_TONE_TYPE_VALUE, value);
        AntiTheftUtil.onCommon(this, "2003902", EVENT_ANTI_THEFT_TONE_PLAY_TYPE, map);
    }

}
