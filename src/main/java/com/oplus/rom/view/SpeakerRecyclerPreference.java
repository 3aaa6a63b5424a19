/*
 * A preference row that shows a speaker-cleaning panel with a dust-removal button and a drainage
 * button. Binding looks up the row's views, wires both buttons to this class, resizes a spacer
 * from the screen density and navigation bar height, and then notifies a bind listener. A click
 * shows a toast when a call is in progress; otherwise it plays an alpha video in a new transparent
 * GLSurfaceView inside rlBg, broadcasts state "2" and reports PLAYING. When the player reports
 * that it has finished, the row restores its content, removes the surface, broadcasts "3" and
 * reports STOP. The view fields are only set by onBindViewHolder, so clicks and setBtnState depend
 * on a bind having happened first.
 */
package com.oplus.rom.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.coui.appcompat.preference.COUIPreference;
import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;
import com.oplus.rom.speakerservice.SpeakerCleaningActivity;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.DeviceStateUtils;
import com.oplus.rom.utils.RomStatisticsHelper;
import com.oplus.rom.utils.StatusBarUtils;
import com.oplus.rom.utils.SurfaceConfigurationUtil;
import com.oplus.rom.utils.player.AlphaVideoPlayer;
import com.oplus.rom.utils.player.IPlayerListener;

public class SpeakerRecyclerPreference extends COUIPreference implements View.OnClickListener {
    private static final String TAG = "SpeakerRecyclerPreference";
    private LinearLayout llContentBg;
    private ImageView ivDescAlphabg;
    /**
     * PLAYING and STOP are the states passed to OnPlayListener; setBtnState enables the buttons
     * only for PLAYING and disables them for any other value.
     */
    public static final int PLAYING = 0;
    public static final int STOP = 1;
    private Button btnDrainage;
    private Button btnDustRemoval;
    private RelativeLayout icSpeakerBg;
    private COUITextView tvTitleType;
    private COUITextView tvDescType;
    /**
     * Set in initLayout and used for resources, toasts and broadcasts.
     */
    private Context mContext;
    private OnBindFinishedListener onBindFinishedListener;
    /**
     * Each click replaces this with a new player, so stopSound reaches only the most recent one.
     */
    private AlphaVideoPlayer alphaVideoPlayer;
    private OnPlayListener onPlayListener;
    private LinearLayout rlBg;
    private COUIRecyclerView mRecommendView;

    public SpeakerRecyclerPreference(Context context) {
        super(context);
        initLayout(context);
    }

    public SpeakerRecyclerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public SpeakerRecyclerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public SpeakerRecyclerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    /**
     * Every constructor ends here, so the layout resource is set before the preference is first
     * bound.
     */
    private void initLayout(Context context) {
        setLayoutResource(R.layout.fragment_speakersetting);
        mContext = context;
    }

    /**
     * The state is recorded through DeviceStateUtils before the intent goes out, and the intent
     * carries the same value in its "state" extra.
     */
    private void sendPlayStatuBroadcast(String phonestate) {
        DeviceStateUtils.setPlayingState(phonestate);
        Intent intent = new Intent("com.oplus.rom.PHONE_STATE");
        intent.putExtra("state", phonestate);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        btnDustRemoval = (Button) holder.findViewById(R.id.btn_dust_removal);
        btnDrainage = (Button) holder.findViewById(R.id.btn_drainage);
        icSpeakerBg = (RelativeLayout) holder.findViewById(R.id.ic_speaker_bg);
        tvTitleType = (COUITextView) holder.findViewById(R.id.tv_title_type);
        tvDescType = (COUITextView) holder.findViewById(R.id.tv_desc_type);
        rlBg = (LinearLayout) holder.findViewById(R.id.rl_bg);
        llContentBg = (LinearLayout) holder.findViewById(R.id.ll_content_bg);
        ivDescAlphabg = (ImageView) holder.findViewById(R.id.iv_desc_alphabg);

        View columnSpaceView = holder.findViewById(R.id.view_margin_height);
        if (columnSpaceView != null) {
            columnSpaceView.setVisibility(View.GONE);
        }
        // Click handling is wired only when both buttons are present.
        if (btnDustRemoval != null && btnDrainage != null) {
            btnDustRemoval.setOnClickListener(this);
            btnDrainage.setOnClickListener(this);
        }
        setViewWeight(holder.findViewById(R.id.v_weight));
        // Called last, after every view field is set, so the listener can use methods such as
        // setBtnState.
        if (onBindFinishedListener != null) {
            onBindFinishedListener.onBindFinished();
        }
    }

    /**
     * The first call stores the spacer's layout height as a tag under R.id.v_weight, so later
     * binds start from that original height and not from an already adjusted one. With a base
     * height of 1000 and a bar height of 100, a density above the default gives 1000 / 2.5 - 100 =
     * 300, an equal density gives 900 and a lower one gives 1900.
     */
    private void setViewWeight(View viewById) {
        ViewGroup.LayoutParams params   = viewById.getLayoutParams();
        if (!(viewById.getTag(R.id.v_weight) instanceof Integer)) {
            viewById.setTag(R.id.v_weight, params.height);
        }
        int baseHeight = (Integer) viewById.getTag(R.id.v_weight);
        Configuration           config  = mContext.getResources().getConfiguration();
        int                     barHeight = StatusBarUtils.getNavigationBarHeight(mContext);
        DebugLog.d(TAG,
                "params.height " + params.height +
                        " - " + mContext.getResources().getDimension(R.dimen.preference_headerView_height_bottom) +
                        " - origConfig.densityDpi" + config.densityDpi +
                        " - origConfig.fontScale" + config.fontScale +
                        " - barHeight " + barHeight);
        mContext.getResources().getDimension(R.dimen.preference_headerView_height_bottom);
        // This method can only make the image visible, either for a font scale above 1 or for a
        // density above the default, and never hides it.
        if (config.fontScale > 1.0f){
            ivDescAlphabg.setVisibility(View.VISIBLE);
        }
        if (config.densityDpi > SurfaceConfigurationUtil.Companion.getDefaultDisplayDensity().getDensity()) {
            ivDescAlphabg.setVisibility(View.VISIBLE);
            params.height = (int) (baseHeight / 2.5 - barHeight);
        } else if (config.densityDpi == SurfaceConfigurationUtil.Companion.getDefaultDisplayDensity().getDensity()) {
            params.height = baseHeight - barHeight;
        } else if (config.densityDpi < SurfaceConfigurationUtil.Companion.getDefaultDisplayDensity().getDensity()) {
            params.height = baseHeight * 2 - barHeight;
        }
        viewById.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // When DeviceStateUtils reports a call, only the toast is shown and nothing is played or
        // broadcast.
        if (DeviceStateUtils.getPhonestate(mContext)) {
            Toast.makeText(mContext, R.string.app_sound_service_phone_incall, Toast.LENGTH_SHORT).show();
        } else {
            if (v.getId() == R.id.btn_dust_removal) {
                RomStatisticsHelper.onSpeakerServiceSetting("1");
                showCleaningAnim(SpeakerCleaningActivity.Companion.getTYPE_DUST_REMOVAL());
            } else if (v.getId() == R.id.btn_drainage) {
                RomStatisticsHelper.onSpeakerServiceSetting("1");
                showCleaningAnim(SpeakerCleaningActivity.Companion.getTYPE_DRAINAGE());
            }
        }
    }

    /**
     * Every call builds a new surface and player and adds them to rlBg; the finish callback
     * removes that surface again.
     */
    private void showCleaningAnim(final String type) {
        sendPlayStatuBroadcast("2");
        llContentBg.setVisibility(View.GONE);
        icSpeakerBg.setVisibility(View.VISIBLE);
        if (onPlayListener != null) {
            onPlayListener.onPlay(PLAYING, type);
        }
        tvTitleType.setTextColor(mContext.getColor(R.color.coloros_ep_setting_description_title_color));
        tvDescType.setTextColor(mContext.getColor(R.color.coloros_ep_setting_description_text_color));
        // Drainage text and drainage.mp4 are the defaults, and only the dust-removal type replaces
        // them, so any other type string plays drainage.
        tvTitleType.setText(R.string.app_sound_service_drainage_desc);
        String fileName = "drainage.mp4";
        if (type.equals(SpeakerCleaningActivity.Companion.getTYPE_DUST_REMOVAL())) {
            tvTitleType.setText(R.string.app_sound_service_dust_removal_desc);
            fileName = "dust.mp4";
        }
        GLSurfaceView glSurfaceView = new GLSurfaceView(mContext);
        // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil; with
        // the transparent pixel format and the surface ordered above the window, the video's alpha
        // shows the row beneath it.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glSurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        glSurfaceView.setZOrderOnTop(true);

        alphaVideoPlayer = new AlphaVideoPlayer(fileName, glSurfaceView, new IPlayerListener() {
            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayFinish() {
                // The callback captures type and glSurfaceView, so it undoes exactly the surface
                // that this call added.
                if (onPlayListener != null) {
                    onPlayListener.onPlay(STOP, type);
                }
                sendPlayStatuBroadcast("3");
                llContentBg.setVisibility(View.VISIBLE);
                icSpeakerBg.setVisibility(View.GONE);
                rlBg.removeView(glSurfaceView);
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT makes the video fill rlBg; LinearLayout params are used because rlBg is a
        // LinearLayout.
        rlBg.addView(glSurfaceView, layoutParams);
    }

    public void setBtnState(int state) {
        // Any exception from the button updates is logged by message and not rethrown.
        try {
            if (btnDustRemoval != null && btnDrainage != null) {
                if (state == PLAYING) {
                    btnDustRemoval.setClickable(true);
                    btnDrainage.setClickable(true);
                    btnDustRemoval.setEnabled(true);
                    btnDrainage.setEnabled(true);
                    btnDustRemoval.setAlpha(1.0F);
                    btnDrainage.setAlpha(1.0F);

                } else {
                    btnDustRemoval.setClickable(false);
                    btnDrainage.setClickable(false);
                    btnDustRemoval.setEnabled(false);
                    btnDrainage.setEnabled(false);
                    btnDustRemoval.setAlpha(0.3F);
                    btnDrainage.setAlpha(0.3f);
                }
            }
        } catch (Exception e) {
            DebugLog.e(TAG, e.getMessage());
        }
    }

    public void setOnBindFinishedListener(OnBindFinishedListener listener) {
        onBindFinishedListener = listener;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        onPlayListener = listener;
    }

    /**
     * State "3" is broadcast even when nothing has been played, and only the most recent player is
     * stopped.
     */
    public void stopSound() {
        sendPlayStatuBroadcast("3");
        if (alphaVideoPlayer != null) {
            alphaVideoPlayer.stopSound();
        }
    }

    /**
     * Fired at the end of every bind.
     */
    public interface OnBindFinishedListener {
        void onBindFinished();
    }

    /**
     * Receives PLAYING when a video starts and STOP when its player reports that it has finished,
     * together with the cleaning type string.
     */
    public interface OnPlayListener {
        void onPlay(int state, String type);
    }
}
