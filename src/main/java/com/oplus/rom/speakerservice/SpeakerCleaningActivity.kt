/*
 * Plays a drainage clip by running a sound from the app assets through MediaPlayer while an alpha
 * video draws on a translucent GLSurfaceView above the layout. onCreate first asks phoneStateInit
 * whether the device state blocks cleaning and exits if so; otherwise it registers the receiver,
 * requests transient audio focus, prepares the sound and builds the video player. The video
 * player's start callback starts the sound, and its finish callback stops the sound, gives up
 * focus and closes the screen. The static mContext lets the nested receiver close the running
 * screen when a headset is plugged in, a call comes in or a Bluetooth device connects.
 */
package com.oplus.rom.speakerservice

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.coui.appcompat.textview.COUITextView
import com.oplus.rom.R
import com.oplus.rom.utils.DeviceStateUtils
import com.oplus.rom.utils.player.AlphaVideoPlayer
import com.oplus.rom.utils.player.IPlayerListener

class SpeakerCleaningActivity : Activity() {

    private val TAG = "SpeakerCleaningActivity"

    private var audioManager: AudioManager? = null


    /**
     * Container that receives the GLSurfaceView; refreshLayout resizes it to a square for each
     * orientation.
     */
    private var rlBg: LinearLayout? = null

    // 横竖屏布局需要制动动态设置控件参数的控件
    private var viewTopHeight: View? = null
    private var viewMarginHeight: View? = null
    /**
     * Built once in onCreate, and the same object is later passed to abandonAudioFocusRequest so
     * that the request is matched.
     */
    private var mFocusRequest: AudioFocusRequest? = null
    private lateinit var focusChangeListener : AudioManager.OnAudioFocusChangeListener
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Registered only when phoneStateInit returns false, so onDestroy unregisters it inside a try.
     */
    private val receiver = PhoneStateReceiver()

    /**
     * Sets both the window flag and the system UI flag to hide the status bar, and runs before
     * setContentView.
     */
    fun fullScreen() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    companion object {
        val TYPE_DRAINAGE = "type_drainage"

        val TYPE_DUST_REMOVAL = "type_dust_removal"

        /**
         * Static handle to the live screen so that PhoneStateReceiver can call finish on it; it is
         * set in onCreate and cleared in onDestroy.
         */
        var mContext: Activity? = null
    }

    fun changeToSpeaker() {
    }

    fun changeToHeadset() {
        audioManager!!.abandonAudioFocusRequest(mFocusRequest!!)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Width and height may swap on a configuration change, so the container sizes are computed
        // again.
        refreshLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this;
        fullScreen()
        // A true result means the phone or device state already blocks cleaning, so the screen
        // closes before any layout, focus request or receiver registration.
        if (phoneStateInit()) {
            finish()
            return
        }
        setContentView(R.layout.activity_speakercleaning)
        sendPlayStatuBroadcast("2")
        rlBg = findViewById(R.id.rl_bg) as LinearLayout?
        viewTopHeight = findViewById(R.id.view_top_height)
        viewMarginHeight = findViewById(R.id.view_margin_height)

        val titleType = findViewById<COUITextView>(R.id.tv_title_type)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val mPlaybackAttrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Transient gain for the length of the clip; it is abandoned in changeToHeadset on stop,
        // on finish and on destroy.
        mFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(mPlaybackAttrs)
            .setWillPauseWhenDucked(false)
            .build()
        // The returned result is not checked, so setup continues whether or not focus is granted.
        audioManager!!.requestAudioFocus(mFocusRequest!!)

        val type = TYPE_DRAINAGE

        if(null != titleType){
            titleType.setText(R.string.app_sound_service_drainage_desc)
        }

        // type is fixed to TYPE_DRAINAGE, so this branch runs and prepare() loads the clip
        // synchronously before the video is created.
        if (!type.equals(TYPE_DUST_REMOVAL)) {
            changeToSpeaker()
            mediaPlayer = MediaPlayer()
            val assetManager = resources.assets
            val assetFileDescriptor = assetManager.openFd("drainage.wav")
            mediaPlayer?.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
            assetFileDescriptor.close()
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.prepare()
        }

        val filePath = "drainage.mp4"
        val glSurfaceView = GLSurfaceView(this)
        // Uses 8-bit RGBA with a 16-bit depth buffer and no stencil; together with the translucent
        // holder format and top z-order, the video's transparent pixels show the layout beneath.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT)
        glSurfaceView.setZOrderOnTop(true)
        // The sound starts only from onPlayStart, which keeps it in step with the first video
        // frame.
        alphaVideoPlayer = AlphaVideoPlayer(filePath, glSurfaceView, object : IPlayerListener {
            override fun onPlayStart() {
                mediaPlayer?.start()
            }

            // Order matters here: the status goes out first, then the sound stops, then focus is
            // abandoned before finish.
            override fun onPlayFinish() {
                sendPlayStatuBroadcast("3")
                stopMediaPlay()
                changeToHeadset()
                finish()
            }
        })
        rlBg?.addView(glSurfaceView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        refreshLayout()
    }

    /**
     * Stores the status string in DeviceStateUtils and also broadcasts it under the "state" extra,
     * so listeners and later getPlayingState-style reads see the same value.
     */
    private fun sendPlayStatuBroadcast(state_playing: String) {
        DeviceStateUtils.setPlayingState(state_playing);
        val intent = Intent("com.oplus.rom.PHONE_STATE")
        intent.putExtra("state", state_playing)
        sendBroadcast(intent)
    }

    private fun stopMediaPlay() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
        }
    }

    private fun releaseMediaPlay() {
        if (mediaPlayer != null) {
            mediaPlayer?.release()
        }
    }

    /**
     * Compares display pixels rather than reading the configuration; for example, 1080x2400 gives
     * portrait, and a square display counts as landscape.
     */
    private fun getSysOrientation(): Int {
        val dm = resources.displayMetrics
        return if (dm.widthPixels < dm.heightPixels) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onDestroy() {
        super.onDestroy()
        // All cleanup runs in one try, so an exception from any step, such as unregistering a
        // receiver that was never registered, silently skips the steps after it.
        sendPlayStatuBroadcast("3")
        try {
            changeToHeadset()
            releaseMediaPlay()
            if (::focusChangeListener.isInitialized) {
                audioManager!!.abandonAudioFocus(focusChangeListener)
            }
            unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
        // Clears the handle only if it still points to this instance, so a newer screen's handle
        // is not dropped by an older one's destroy.
        if (mContext === this) {
            mContext = null
        }
    }

    override fun onStop() {
        super.onStop()
        sendPlayStatuBroadcast("3")
        stopMediaPlay()
        changeToHeadset()
        // Also stops the video player's own sound when the screen leaves the foreground.
        if (alphaVideoPlayer != null) {
            alphaVideoPlayer?.stopSound()
        }
    }

    var alphaVideoPlayer: AlphaVideoPlayer? = null

    fun phoneStateInit(): Boolean {
        // If either check is true, the method returns early and no receiver is registered.
        if (DeviceStateUtils.getPhonestateInit(this) || DeviceStateUtils.getDevicesstateInit(this)) {
            return true
        } else {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_HEADSET_PLUG)
            filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            filter.addAction("oplus.intent.action.CONNECTION_STATE_CHANGED")
            // The receiver is exported so that system broadcasts from other processes can reach
            // it.
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            return false
        }
    }

    class PhoneStateReceiver : BroadcastReceiver() {
        companion object {
            var PHONE_STATE_OFF = 0
            var PHONE_STATE_ON = 1
            /**
             * PHONE_STATE is shared by the whole process; it is set to ON by a headset plug or a
             * call and is never set back to OFF here.
             */
            var PHONE_STATE = PHONE_STATE_OFF
        }

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_HEADSET_PLUG == action) {
                if (intent.hasExtra("state")) {
                    // A value of 1 means plugged in; unplug broadcasts with 0 are ignored.
                    if (intent.getIntExtra("state", 0) == 1) {
                        PHONE_STATE = PHONE_STATE_ON
                        mContext?.finish()
                    }
                }
            } else if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Rechecks the device state through DeviceStateUtils instead of reading the
                // adapter state from the intent.
                val deviceInit = DeviceStateUtils.getDevicesstateInit(mContext)
                if (deviceInit) {
                    mContext?.finish()
                }
            } else if (action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
                try {
                    val key = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                    // Only ringing or off-hook closes the screen; the idle state does nothing.
                    if (TelephonyManager.EXTRA_STATE_RINGING == key || TelephonyManager.EXTRA_STATE_OFFHOOK == key) {
                        PHONE_STATE = PHONE_STATE_ON
                        mContext?.finish()
                    }
                } catch (e: Exception) {
                }
            }else if(action == BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED || action == "oplus.intent.action.CONNECTION_STATE_CHANGED"){
                if(intent.hasExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE)){
                    val connState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0)
                    // Only STATE_CONNECTED closes the screen; connecting and disconnecting states
                    // are ignored.
                    if(connState == BluetoothAdapter.STATE_CONNECTED){
                        mContext?.finish()
                    }
                }
            }
        }
    }

    /**
     * In landscape, the spacer views are hidden and the container uses the landscape dimension for
     * both sides; portrait shows the spacers and uses the other dimension, so the container stays
     * square in either case.
     */
    fun refreshLayout() {

        var mainLayoutParams: ViewGroup.LayoutParams? = null
        if (getSysOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            if (viewTopHeight != null) {
                viewTopHeight!!.visibility = View.GONE
            }
            if (viewMarginHeight != null) {
                viewMarginHeight!!.visibility = View.GONE
            }
            if (rlBg != null) {
                mainLayoutParams = rlBg!!.layoutParams
            }
            if (mainLayoutParams != null) {
                mainLayoutParams.width = resources.getDimensionPixelSize(R.dimen.speaker_clean_icon_anim_land)
            }
            if (mainLayoutParams != null) {
                mainLayoutParams.height = resources.getDimensionPixelSize(R.dimen.speaker_clean_icon_anim_land)
            }
            if (rlBg != null) {
                // Assigning layoutParams again is what makes the view apply the changed width and
                // height.
                rlBg!!.layoutParams = mainLayoutParams
            }
        } else {
            if (viewTopHeight != null) {
                viewTopHeight!!.visibility = View.VISIBLE
            }
            if (viewMarginHeight != null) {
                viewMarginHeight!!.visibility = View.VISIBLE
            }
            if (rlBg != null) {
                mainLayoutParams = rlBg!!.layoutParams
            }
            if (mainLayoutParams != null) {
                mainLayoutParams.width = resources.getDimensionPixelSize(R.dimen.speaker_clean_icon_anim)
            }
            if (mainLayoutParams != null) {
                mainLayoutParams.height = resources.getDimensionPixelSize(R.dimen.speaker_clean_icon_anim)
            }
            if (rlBg != null) {
                rlBg!!.layoutParams = mainLayoutParams
            }
        }
    }
}
