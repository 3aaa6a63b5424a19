/*
 * Decides whether the user looks tired by counting, over one detection session, how many face
 * frames show closed eyes and comparing that share with a learned personal baseline. init sets up
 * the single shared instance. It reads thresholds from assets, merges provider data, restores
 * stored calibration, and registers a broadcast receiver and a settings observer; release undoes
 * those registrations. startAnalysis zeroes the per-session counters and starts the face source
 * and proximity sensor, whose callbacks update the counters. stopAnalysis or
 * stopAnalysisByNotDrawPoints then computes the closed-eye share, updates the stored baseline and
 * reports a tired, not-tired or other result through the callback. A tired result also posts a
 * notification. When debug logging is enabled for TAG, a draggable overlay shows live counters and
 * status text.
 */
package com.oplus.rom.tiredanalysis;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.oplus.rom.R;
import com.oplus.rom.tiredanalysis.rus.TiredAnalysisData;
import com.oplus.rom.tiredanalysis.rus.TiredAnalysisParse;
import com.oplus.rom.tiredanalysis.rus.TiredAnalysisRusHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Used through the instance in sTiredAnalysisManager. Fields below are shared by the detection
 * callbacks, the receiver, the observer and main-handler posts; the counters the callbacks bump
 * are AtomicLong.
 */
public class TiredAnalysisManager {
    public static final String TAG = "TiredAnalysisManager";
    /**
     * Number of consecutive face-less frames tolerated; the 51st such frame in a row asks the
     * callback to stop the session.
     */
    public static final int NO_FACE_TIMES_EXIT_TIME = 50;
    /**
     * Positions in the point list handed to onPoint. Each eye and the mouth use a left/right pair
     * for width and an up/down pair for height.
     */
    public static final int MOUTH_LEFT_INDEX = 84;
    public static final int MOUTH_UP_INDEX = 87;
    public static final int MOUTH_RIGHT_INDEX = 90;
    public static final int MOUTH_DOWN_INDEX = 93;
    public static final int LEFT_EYE_DOWN_INDEX = 72;
    public static final int LEFT_EYE_LEFT_INDEX = 66;
    public static final int LEFT_EYE_RIGHT_INDEX = 70;
    public static final int LEFT_EYE_UP_INDEX = 68;
    public static final int RIGHT_EYE_DOWN_INDEX = 81;
    public static final int RIGHT_EYE_LEFT_INDEX = 75;
    public static final int RIGHT_EYE_RIGHT_INDEX = 79;
    public static final int RIGHT_EYE_UP_INDEX = 77;
    public static final String TAG_IMAGE = "TiredAnalysisIMAGE";
    public static final String SYS_PRECISE_GESTURE_CONFIG = "sys_precise_gesture_config";
    public static final String IN_GAME_FOREGROUND = "in_game_foreground";
    public static final int IN_GAME_FOREGROUND_DEFAULT = 0;
    public static final int REASON_GAME_EYE_PROTECT = 2;
    /**
     * Caps the calibration samples gathered per session. Reaching exactly this count ends the
     * session early while fewer than five baseline sessions are stored.
     */
    public static final int CALIBRATION_EYE_ONCE_TEST_NUM = 300;
    /**
     * Number of stored per-session calibration values per eye after which calibration stops (see
     * isNeedCalibration).
     */
    public static final int CALIBRATION_EYE_TEST_NUM = 30;
    /**
     * Minimum face-frame count a session needs before any verdict is computed; below it the result
     * is OTHER.
     */
    public static final int CALIBRATION_EYE_LOW_TEST_NUM = 60;
    public static final int CALIBRATION_EYE_TEST_NUM_NO_TIRED = 5;
    public static final long MSG_ANALYSIS_TIME = 30000;
    public static final long MSG_ANALYSIS_TIME_GAME = 10000;
    public static final String ACTION_ROM_UPDATE_CONFIG_SUCCESS = "oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS";
    private static final String ROM_UPDATE_CONFIG_SUCCESS_EXTRA = "ROM_UPDATE_CONFIG_LIST";
    /**
     * Fixed notification id, so each new tired notification replaces the previous one.
     */
    private static final int TYPE_NOTIFY_IN = 10;
    private static final String NOTIFICATION_CHANNEL_IN_ID = "NOTIFY_TIRED";
    /**
     * Created eagerly, but unusable until init supplies a context, handler and lists.
     */
    private static final TiredAnalysisManager sTiredAnalysisManager = new TiredAnalysisManager();
    private TiredAnalysisCallBack mTiredAnalysisCallBack;
    private Context mContext;
    private Handler mHandler;
    private BindFace106 mBindFace106;
    /**
     * Per-session counters, zeroed by reset. mCheckCount counts every callback and mHasFaceCount
     * counts frames accepted as a face. mNoFaceCount counts consecutive face-less frames, and
     * mEyeClosedCount counts frames judged closed.
     */
    private AtomicLong mCheckCount = new AtomicLong(0);
    private AtomicLong mHasFaceCount = new AtomicLong(0);
    private AtomicLong mNoFaceCount = new AtomicLong(0);
    private AtomicLong mEyeClosedCount = new AtomicLong(0);
    /**
     * Running sum and count of closed-eye shares from sessions that fell strictly between 0.005
     * and 0.1. Their mean is the personal baseline, and the count also gates result reporting
     * through canTiredAnalysis. Both persist in preferences.
     */
    private float mEyeCloseRatioSum;
    private long mEyeCloseRatioNum;
    private TextView mStatusView;
    private View mRootView;
    private float startX;
    private float startY;
    private Button mResetButton;
    private Button mResetScreenOnTimeButton;
    private TextView mTextView;
    /**
     * Raw per-frame eye ratios gathered in the current session for calibration; cleared by reset.
     */
    private List<Float> mCalibrationLeftEyeList;
    private List<Float> mCalibrationRightEyeList;
    /**
     * One averaged value per successful calibration session, persisted as JSON arrays; their means
     * become mEyeTiredCalibrationLeft and mEyeTiredCalibrationRight.
     */
    private List<Double> mCalibrationLeftEyeHistoryList;
    private List<Double> mCalibrationRightEyeHistoryList;
    /**
     * Set once stored calibration has been loaded, so initSp runs once and the history lists are
     * not appended twice.
     */
    private volatile boolean mInitSp; // is Init SP
    public volatile boolean mViewAdded;
    public volatile boolean mWorking;
    /**
     * Screen-on time inputs for getTiredRatioValue; mLastSceenOnTime of -1 means no start time is
     * known.
     */
    private long mAllScreenOnTime;
    private volatile long mLastSceenOnTime = -1;
    private volatile long mGameAddAllTime = 0;
    /**
     * Set by onConfigurationChanged. Landscape skips the screen-on-time scaling of the tired
     * multiple and is tagged as path "2" in the tired event.
     */
    private volatile boolean mLandScreen = false;
    private NotificationManager mNotificationManager;
    private NotificationChannel mChannelIn = null;
    /**
     * Per-eye open-eye baseline ratios. A frame counts as closed when both eye ratios are at most
     * 30% of these, e.g. 0.3 * 0.3 = 0.09 with the defaults.
     */
    private float mEyeTiredCalibrationLeft = 0.3f;
    private float mEyeTiredCalibrationRight = 0.3f;
    private boolean mIsTired = false;
    private boolean isScreenOff = false;
    private Intent mIntent;
    /**
     * Extra fields for the tired statistics event, cleared at each stop and filled only when the
     * verdict is tired.
     */
    private Map<String, String> mTiredEventMap = new HashMap<>();
    private Uri mInGameForegroundUri = null;
    /**
     * Mirrors the global in_game_foreground setting; while true, notifyTired posts nothing.
     */
    public boolean mInGameForegroundEnable;
    private TiredAnalysisData mTiredAnalysisData;
    /**
     * Receives detection results: onPoint gets landmark points with a face box, and
     * onPointEyeState gets a ready-made eye state. Both reach the overlay views only through
     * mHandler posts.
     */
    private OnPoint mOnPoint = new OnPoint() {
        @Override
        public void onPoint(List<PointF> points, RectF rectF) {
            float eyeLFaceRatio = 0;//左眼比值
            float eyeRFaceRatio = 0; //右眼比值
            float mouseFaceRatio = 0;// 嘴巴比值
            // Every callback counts toward the session total, with or without a face.
            mCheckCount.incrementAndGet();
            if (points != null && points.size() > 0) {
                mNoFaceCount.set(0);
                // The larger side of the face box goes into each distance call. Every ratio below
                // divides two such distances that are both multiplied by 100, so that factor
                // cancels.
                float faceSide = Math.max(Math.abs(rectF.right - rectF.left), Math.abs(rectF.bottom - rectF.top));
                float eyeLHorizontal = TiredAnalysisUtils.distanceTwoPoints(points.get(LEFT_EYE_LEFT_INDEX), points.get(LEFT_EYE_RIGHT_INDEX), faceSide) * 100;
                float eyeLVertical = TiredAnalysisUtils.distanceTwoPoints(points.get(LEFT_EYE_UP_INDEX), points.get(LEFT_EYE_DOWN_INDEX), faceSide) * 100;
                float eyeRHorizontal = TiredAnalysisUtils.distanceTwoPoints(points.get(RIGHT_EYE_LEFT_INDEX), points.get(RIGHT_EYE_RIGHT_INDEX), faceSide) * 100;
                float eyeRVertical = TiredAnalysisUtils.distanceTwoPoints(points.get(RIGHT_EYE_UP_INDEX), points.get(RIGHT_EYE_DOWN_INDEX), faceSide) * 100;
                float mouseHorizontal = TiredAnalysisUtils.distanceTwoPoints(points.get(MOUTH_LEFT_INDEX), points.get(MOUTH_RIGHT_INDEX), faceSide) * 100;//84 90
                float mouseVertical = TiredAnalysisUtils.distanceTwoPoints(points.get(MOUTH_UP_INDEX), points.get(MOUTH_DOWN_INDEX), faceSide) * 100;//87 93
                // Height over width per eye and mouth: an open eye gives a larger value, and a
                // closed eye approaches 0.
                eyeLFaceRatio = eyeLVertical / eyeLHorizontal;
                eyeRFaceRatio = eyeRVertical / eyeRHorizontal;
                mouseFaceRatio = mouseVertical / mouseHorizontal;
                // Only frames where both eye ratios are below 1 count as faces, so a frame with an
                // eye shape taller than wide is left out of the denominator of the closed-eye
                // share.
                if (eyeLFaceRatio < 1 && eyeRFaceRatio < 1) {
                    mHasFaceCount.incrementAndGet();
                }
                Log.d(TAG_IMAGE, "onImageAvailable mHasFaceCount =  " + mHasFaceCount);
                Log.d(TAG_IMAGE, "onImageAvailable ratioLeftEye =  " + eyeLFaceRatio + " ratioRightEye = " + eyeRFaceRatio + " ratioMouth = " + mouseFaceRatio);
                // Example with calibration 0.3 for both eyes: the threshold is 0.09. Ratios 0.08
                // and 0.05 count as closed, while 0.08 and 0.12 do not, because both eyes must
                // pass.
                if (eyeLFaceRatio <= mEyeTiredCalibrationLeft * 0.3 && eyeRFaceRatio <= mEyeTiredCalibrationRight * 0.3) {
                    mEyeClosedCount.incrementAndGet();
                }
                // Samples are gathered only while fewer than 30 calibration sessions are stored.
                // The size check keeps one session's list at no more than 301 entries.
                if (isNeedCalibration() && (mCalibrationLeftEyeList.size() < CALIBRATION_EYE_ONCE_TEST_NUM + 1)) {
                    if (eyeLFaceRatio < 1 && eyeRFaceRatio < 1) {
                        Log.d(TAG, "" + eyeLFaceRatio);
                        mCalibrationLeftEyeList.add(eyeLFaceRatio);
                        mCalibrationRightEyeList.add(eyeRFaceRatio);
                    }
                    // While fewer than five baseline sessions exist, a session ends as soon as 300
                    // calibration samples are in. The stop goes through the callback, not directly
                    // to stopAnalysis.
                    if (canTiredAnalysis() && (mCalibrationLeftEyeList.size() == CALIBRATION_EYE_ONCE_TEST_NUM)) {
                        mTiredAnalysisCallBack.stopAnalysis();
                    }
                }
            } else {
                // Any face frame resets this streak above, so only 51 face-less frames in a row
                // trigger a stop.
                mNoFaceCount.incrementAndGet();
                if (mNoFaceCount.get() > NO_FACE_TIMES_EXIT_TIME) {
                    mTiredAnalysisCallBack.stopAnalysis();
                }
            }
            // The overlay text is built on the callback's thread but applied to the view through
            // mHandler.
            if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                // Mean learned closed-eye share, shown as 0 before any session has been learned.
                float ratio = mEyeCloseRatioNum > 0 ? mEyeCloseRatioSum / mEyeCloseRatioNum : 0;
                String viewTextResult = "左眼比值： " + eyeLFaceRatio + "右眼比值： " + eyeRFaceRatio +
                        "\n本次测试总次数：" + mCheckCount +
                        "\n检测到脸次数：" + mHasFaceCount +
                        "\n闭眼次数：" + mEyeClosedCount +
                        "\n历史学习双眼非疲劳次数：" + mEyeCloseRatioNum +
                        "\n历史左眼平均非疲劳比值：" + mEyeTiredCalibrationLeft +
                        "\n历史右眼平均非疲劳比值：" + mEyeTiredCalibrationRight +
                        "\n历史学习非疲劳闭眼占比：" + ratio +
                        "\n";
                mHandler.post(() -> mTextView.setText(viewTextResult));
            }
        }

        @Override
        public void onPointEyeState(boolean isBlinkEye, boolean hasEye) {
            mCheckCount.incrementAndGet();
            if (hasEye) {
                mNoFaceCount.set(0);
                mHasFaceCount.incrementAndGet();
                // A frame with isBlinkEye false is the one counted as closed here.
                if (!isBlinkEye) {
                    mEyeClosedCount.incrementAndGet();
                }
            } else {
                mNoFaceCount.incrementAndGet();
                if (mNoFaceCount.get() > NO_FACE_TIMES_EXIT_TIME) {
                    mTiredAnalysisCallBack.stopAnalysis();
                }
            }
            if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                float ratio = mEyeCloseRatioNum > 0 ? mEyeCloseRatioSum / mEyeCloseRatioNum : 0;
                String viewTextResult = "本次测试总次数：" + mCheckCount +
                        "\n检测到脸次数：" + mHasFaceCount +
                        "\n闭眼次数：" + mEyeClosedCount +
                        "\n历史学习双眼非疲劳次数：" + mEyeCloseRatioNum +
                        "\n历史学习非疲劳闭眼占比：" + ratio +
                        "\n";
                mHandler.post(() -> mTextView.setText(viewTextResult));
            }
        }
    };

    /**
     * Listens for the config-update broadcast and re-merges provider data only when the updated
     * list names the config this module reads.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_ROM_UPDATE_CONFIG_SUCCESS.equals(action)) {
                Log.d(TAG, "onReceive" + action);
                ArrayList<String> configs = null;
                // Reading the extra is wrapped so that a malformed extra only logs; configs then
                // stays null and nothing is merged.
                try {
                    configs = intent.getStringArrayListExtra(ROM_UPDATE_CONFIG_SUCCESS_EXTRA);
                } catch (Exception e) {
                    Log.i(TAG, "getStringArrayListExtra error");
                }
                if (configs != null && configs.contains(TiredAnalysisRusHelper.SYS_PRECISE_GESTURE_CONFIG)) {
                    Log.d(TAG, "mergeRusDate from rus");
                    mergeRusDate();
                }
            }
        }
    };

    /**
     * Builds overlay window parameters: a half-transparent, non-focusable application overlay of
     * fixed dimen size at the top left, shifted down by a dimen offset. Each call returns a fresh
     * object.
     */
    public WindowManager.LayoutParams getFloatWindowParams() {
        Log.d(TAG, "getFloatWindowParams orientation1: " + mContext.getResources().getConfiguration().orientation);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.tired_test_view_width),
                mContext.getResources().getDimensionPixelOffset(R.dimen.tired_test_view_height),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSPARENT);
        // hidden private window flag
        params.privateFlags |= 0x10;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.alpha = 0.5f;
        params.setTitle("precise_float_view");
        params.y = mContext.getResources().getDimensionPixelOffset(R.dimen.precise_float_view_y);
        // SCREEN_ORIENTATION_BEHIND makes the overlay take the orientation of the window below it.
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        return params;
    }

    public static TiredAnalysisManager getInstance() {
        return sTiredAnalysisManager;
    }

    /**
     * Starts a detection session unless one is running. The permission check runs on every call,
     * running or not, and reuses one cached Intent for the request activity.
     */
    public void startAnalysis() {
        Log.d(TAG, "mWorking: " + mWorking + " initFloatView : " + Log.isLoggable(TAG, Log.DEBUG));
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            // Overlay creation is posted to the main handler; initFloatView itself returns early
            // if the view already exists.
            mHandler.post(() -> initFloatView());
        }
        // Without notification permission the request activity is started each time, but detection
        // still goes ahead.
        if (mContext.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (mIntent == null) {
                mIntent = new Intent(mContext, RequestPermissionActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(mIntent);
        }
        if (!mWorking) {
            Log.d(TAG, "startAnalysis");
            // Stored calibration is not loaded in init when storage was credential-protected then;
            // in that case it is loaded here before the first session.
            if (!mInitSp) {
                initSp();
            }
            // Counters are zeroed before mWorking is set and the face source starts, so the new
            // session's callbacks never add to the previous session's counts.
            reset();
            mWorking = true;
            mBindFace106.start();
            // A zero distance from this sensor stops the session (see distanceListener).
            ProximitySensorManager.getInstance().start(mContext, distanceListener);
            if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                mHandler.post(() -> mStatusView.setText("检测中"));
            }
        } else if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
            mHandler.post(() -> mStatusView.setText("已跳过本次疲劳检测"));
        }
    }

    /**
     * Clears only per-session state; the learned history and the baseline sum and count are kept.
     */
    public void reset() {
        mCheckCount.set(0);
        mEyeClosedCount.set(0);
        mHasFaceCount.set(0);
        mNoFaceCount.set(0);
        mCalibrationLeftEyeList.clear();
        mCalibrationRightEyeList.clear();
    }

    /**
     * 停止疲劳检测，reason为0、2、3时中断且不输出结果
     * @param reason 停止原因
     */
    public void stopAnalysis(int reason) {
        // Ends the session once; later calls are ignored until startAnalysis runs again.
        if (mWorking) {
            Log.d(TAG, "stopAnalysis ");
            ProximitySensorManager.getInstance().stop();
            mBindFace106.stop();
            mWorking = false;
            mTiredEventMap.clear();
            // Reasons 0, 2 and 3 report OTHER without changing any stored data.
            if (reason == 0 ||
                    REASON_GAME_EYE_PROTECT == reason ||
                    3 == reason) {
                if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                    mHandler.post(() -> mStatusView.setText("本次检测中断，不输出疲劳状态"));
                }
                mTiredAnalysisCallBack.analysisResult(TiredAnalysisConst.RESULT_ANALYSIS_STATUS_OTHER);
            } else if (mHasFaceCount.get() < CALIBRATION_EYE_LOW_TEST_NUM) {
                // mHasFaceCount 小于阈值 控制台log
                if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                    mHandler.post(() -> mStatusView.setText("识别到人脸次数过少，不输出疲劳状态"));
                }
                mTiredAnalysisCallBack.analysisResult(TiredAnalysisConst.RESULT_ANALYSIS_STATUS_OTHER);
            } else {
                // checkCanTest is true only when at least five baseline sessions are stored. It is
                // read before this session's share is saved, so the session that brings the count
                // to five still reports OTHER.
                boolean checkCanTest = Boolean.FALSE;
                if (!canTiredAnalysis()) {
                    checkCanTest = Boolean.TRUE;
                }
                // Calibration averages the top tenth of this session's samples per eye and stores
                // both values if both are valid. It then recomputes the per-eye thresholds used by
                // onPoint from the whole history.
                if (isNeedCalibration()) {
                    float ratioLeft = calculateEyeRatio(true);
                    float ratioRight = calculateEyeRatio(false);
                    Log.d(TAG, "stopAnalysis ratioLeft :" + ratioLeft);
                    // Either eye returning -1 (fewer than 80 samples) skips storing, so both
                    // history lists grow together.
                    if (ratioLeft > 0 && ratioRight > 0) {
                        saveCalibrationEyeSP(true, ratioLeft);
                        saveCalibrationEyeSP(false, ratioRight);
                        refreshEyeTired();
                    }
                }
                Log.d(TAG, "mHasFaceCount : " + mHasFaceCount + "mEyeClosedCount : " + mEyeClosedCount + "mEyeCloseRatioSum " + mEyeCloseRatioSum + " mEyeCloseRatioNum : " + mEyeCloseRatioNum);
                float eyeCloseRatio;
                // Baseline closed-eye share: the stored mean, or 0.1 (17/170) when nothing has
                // been learned. It is computed before saveRatioCloseEyeSP, so this session never
                // counts in its own baseline.
                float ratio = mEyeCloseRatioNum > 0 ? mEyeCloseRatioSum / mEyeCloseRatioNum : 1f * (17f / 170f);
                if (mHasFaceCount.get() > 0) {
                    // Example: 12 closed frames out of 150 face frames give a share of 0.08.
                    eyeCloseRatio = mEyeClosedCount.get() / Float.valueOf(mHasFaceCount.get());
                } else {
                    eyeCloseRatio = 0;
                }
                // Only shares strictly between 0.005 and 0.1 teach the baseline; e.g. 0.08 is
                // stored, while 0.12 or 0.003 is not.
                if (eyeCloseRatio > 0.005f && eyeCloseRatio < 0.1f) {
                    saveRatioCloseEyeSP(eyeCloseRatio);
                }

                boolean isTh = false;
                float ratioTiredMultiple;
                ratioTiredMultiple = getTiredRatioValue();
                Log.d(TAG, "tiredRatioValue : " + ratioTiredMultiple);
                // Example: a baseline of 0.05 and a multiple of 2 from getTiredRatioValue give a
                // threshold of 0.1. A share of 0.12 is then tired, and 0.08 is not.
                if (eyeCloseRatio >= ratioTiredMultiple * ratio) {
                    isTh = true;
                }
                if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                    float finalEyeCloseRatio = eyeCloseRatio;
                    final boolean finalIsTh = isTh;
                    mHandler.post(() -> mStatusView.setText("本次检测结束闭眼占比为" + finalEyeCloseRatio + " 结果为 ： " + ((finalIsTh) ? "疲劳" : "非疲劳")));
                }
                // The share is sent to statistics whatever the verdict.
                StatisticsUtils.whenTireAnalysisUpdate(mContext, String.valueOf(eyeCloseRatio));
                if (isTh) {
                    // Path tag "2" means landscape and "1" portrait. The map is only sent when
                    // reportAnalysisResult receives a tired result.
                    mTiredEventMap.put("trigger_tired_path",
                            mLandScreen ? "2" : "1");
                    mTiredEventMap.put("tired_ratio", String.valueOf(eyeCloseRatio));
                    mTiredEventMap.put("tired_ratio_history", String.valueOf(ratio));
                }
                // Before five learned sessions the verdict is only shown in the overlay, and the
                // callback receives OTHER.
                if (!checkCanTest) {
                    if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                        mHandler.post(() -> mStatusView.setText("本次检测结束，不输出疲劳状态"));
                    }
                    mTiredAnalysisCallBack.analysisResult(TiredAnalysisConst.RESULT_ANALYSIS_STATUS_OTHER);
                } else {
                    reportAnalysisResult(isTh ? TiredAnalysisConst.RESULT_ANALYSIS_STATUS_TIRED : TiredAnalysisConst.RESULT_ANALYSIS_STATUS_NO_TIRED);
                }
            }
        }
    }

    /**
     * Same flow as stopAnalysis for sessions fed through onPointEyeState, but without the
     * calibration step. Keep the two in step when changing thresholds or reasons.
     */
    public void stopAnalysisByNotDrawPoints(int reason) {
        if (mWorking) {
            Log.d(TAG, "stopAnalysisByNotDrawPoints ");
            ProximitySensorManager.getInstance().stop();
            mBindFace106.stop();
            mWorking = false;
            mTiredEventMap.clear();
            if (reason == 0 ||
                    REASON_GAME_EYE_PROTECT == reason ||
                    3 == reason) {
                if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                    mHandler.post(() -> mStatusView.setText("本次检测中断，不输出疲劳状态"));
                }
                mTiredAnalysisCallBack.analysisResult(TiredAnalysisConst.RESULT_ANALYSIS_STATUS_OTHER);
            } else if (mHasFaceCount.get() < CALIBRATION_EYE_LOW_TEST_NUM) {
                // mHasFaceCount 小于阈值 控制台log
                if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                    mHandler.post(() -> mStatusView.setText("识别到人脸次数过少，不输出疲劳状态"));
                }
                mTiredAnalysisCallBack.analysisResult(TiredAnalysisConst.RESULT_ANALYSIS_STATUS_OTHER);
            } else {
                Boolean checkCanTest = Boolean.FALSE;
                if (!canTiredAnalysis()) {
                    checkCanTest = Boolean.TRUE;
                }
                Log.d(TAG, "stopAnalysisByNotDrawPoints ：" + "mEyeCloseRatioSum " + mEyeCloseRatioSum + " mEyeCloseRatioNum : " + mEyeCloseRatioNum);
                float eyeCloseRatio;
                // Same baseline and 0.1 fallback as in stopAnalysis, also read before this
                // session's share is saved.
                float ratio = mEyeCloseRatioNum > 0 ? mEyeCloseRatioSum / mEyeCloseRatioNum : 1f * (17f / 170f);
                if (mHasFaceCount.get() > 0) {
                    eyeCloseRatio = mEyeClosedCount.get() / Float.valueOf(mHasFaceCount.get());
                } else {
                    eyeCloseRatio = 0;
                }
                if (eyeCloseRatio > 0.005f && eyeCloseRatio < 0.1f) {
                    saveRatioCloseEyeSP(eyeCloseRatio);
                }

                boolean isTh = false;
                float ratioTiredMultiple;
                ratioTiredMultiple = getTiredRatioValue();
                Log.d(TAG, "stopAnalysisByNotDrawPoints ： tiredRatioValue : " + ratioTiredMultiple);
                if (eyeCloseRatio >= ratioTiredMultiple * ratio) {
                    isTh = true;
                }
                if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                    float finalEyeCloseRatio = eyeCloseRatio;
                    final boolean finalIsTh = isTh;
                    mHandler.post(() -> mStatusView.setText("本次检测结束闭眼占比为" + finalEyeCloseRatio + " 结果为 ： " + ((finalIsTh) ? "疲劳" : "非疲劳")));
                }
                StatisticsUtils.whenTireAnalysisUpdate(mContext, String.valueOf(eyeCloseRatio));
                if (isTh) {
                    mTiredEventMap.put("trigger_tired_path",
                            mLandScreen ? "2" : "1");
                    mTiredEventMap.put("tired_ratio", String.valueOf(eyeCloseRatio));
                    mTiredEventMap.put("tired_ratio_history", String.valueOf(ratio));
                }
                if (!checkCanTest) {
                    if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
                        mHandler.post(() -> mStatusView.setText("本次检测结束，不输出疲劳状态"));
                    }
                    mTiredAnalysisCallBack.analysisResult(TiredAnalysisConst.RESULT_ANALYSIS_STATUS_OTHER);
                } else {
                    reportAnalysisResult(isTh ? TiredAnalysisConst.RESULT_ANALYSIS_STATUS_TIRED : TiredAnalysisConst.RESULT_ANALYSIS_STATUS_NO_TIRED);
                }
            }
        }
    }

    /**
     * Tired multiple from the parsed config. In portrait it is lowered once enough screen-on time
     * has accumulated.
     */
    private float getTiredRatioValue() {
        float ratioTiredMultiple;
        if (mLandScreen) {
            ratioTiredMultiple = mTiredAnalysisData.getMultipleRatioEyeTired();
        } else {
            // While the screen is off, or before any screen-on time has been recorded, both the
            // running time since the last screen-on and mGameAddAllTime are left out; only
            // mAllScreenOnTime counts.
            long allTime = mAllScreenOnTime + (isScreenOff || mLastSceenOnTime < 0 ? 0 : (System.currentTimeMillis() - mLastSceenOnTime)
                    + mGameAddAllTime);
            // Example: 3 h = 10,800,000 ms lies between 7,200,000 and 14,400,000, so the multiple
            // becomes 0.9 times the config value; 5 h gives 0.7 times. Exactly 2 h or exactly 4 h
            // meets neither strict bound and keeps the full value.
            if (allTime > 1000 * 60 * 60 * 2 && allTime < 1000 * 60 * 60 * 4) {
                ratioTiredMultiple = 0.9f * mTiredAnalysisData.getMultipleRatioEyeTired();
            } else if (allTime > 1000 * 60 * 60 * 4) {
                ratioTiredMultiple = 0.7f * mTiredAnalysisData.getMultipleRatioEyeTired();
            } else {
                ratioTiredMultiple = mTiredAnalysisData.getMultipleRatioEyeTired();
            }
        }
        return ratioTiredMultiple;
    }

    /**
     * True while fewer than five sessions (1000 / 200 in integer math) have been learned.
     */
    private boolean canTiredAnalysis() {
        return mEyeCloseRatioNum < 1000 / 200;
    }

    /**
     * Works on a copy, so the live sample lists are untouched. Example: 300 samples sorted high to
     * low average the top 30.
     */
    private float calculateEyeRatio(boolean isLeft) {
        List<Float> eyeList = new ArrayList<>();
        if (isLeft) {
            eyeList.addAll(mCalibrationLeftEyeList);
        } else {
            eyeList.addAll(mCalibrationRightEyeList);
        }
        // Below 80 samples the session is not used for calibration. At 80 or more, size / 10 is at
        // least 8, so the later size check passes.
        if (eyeList.size() < 80) {
            return -1;
        }
        // Descending order puts the widest-open frames first, so the mean reflects the open-eye
        // ratio.
        eyeList.sort(Collections.reverseOrder());
        int size = (eyeList.size() / 10);
        if (size >= 8) {
            float eyeRatio = 0;
            for (int i = 0; i < size; i++) {
                eyeRatio += eyeList.get(i);
            }
            return eyeRatio / size;
        }
        return -1;
    }

    /**
     * Calibration continues until either history list reaches 30 entries.
     */
    private boolean isNeedCalibration() {
        return mCalibrationRightEyeHistoryList.size() < CALIBRATION_EYE_TEST_NUM && mCalibrationLeftEyeHistoryList.size() < CALIBRATION_EYE_TEST_NUM;
    }

    /**
     * Appends to the in-memory history and rewrites the whole list as one JSON array under
     * left_eye or right_eye; apply writes asynchronously.
     */
    private void saveCalibrationEyeSP(boolean isLeft, float eyeTired) {
        JSONArray jsonArray = null;
        String calibrationEye = isLeft ? "left_eye" : "right_eye";
        if (isLeft) {
            mCalibrationLeftEyeHistoryList.add(Double.valueOf(eyeTired));
            jsonArray = new JSONArray(mCalibrationLeftEyeHistoryList);
        } else {
            mCalibrationRightEyeHistoryList.add(Double.valueOf(eyeTired));
            jsonArray = new JSONArray(mCalibrationRightEyeHistoryList);
        }
        SharedPreferences preferences = mContext.getSharedPreferences("TiredAnalysisManagerCalibration", Context.MODE_PRIVATE);
        Log.d(TAG, "saveCalibrationEyeSP : " + jsonArray.toString());
        preferences.edit().putString(calibrationEye, jsonArray.toString()).apply();
    }

    /**
     * Updates the baseline sum and count in memory and persists both with two separate apply
     * calls.
     */
    private void saveRatioCloseEyeSP(float ratioCloseEye) {
        Log.d(TAG, "saveRatioCloseEyeSP + ratioCloseEye" + ratioCloseEye);
        mEyeCloseRatioSum += ratioCloseEye;
        mEyeCloseRatioNum += 1;
        SharedPreferences preferences = mContext.getSharedPreferences("TiredAnalysisManagerCalibration", Context.MODE_PRIVATE);
        Log.d(TAG, "saveRatioCloseEyeSP : " + mEyeCloseRatioSum + "   " + mEyeCloseRatioNum);
        preferences.edit().putFloat("eye_ratio_sum", mEyeCloseRatioSum).apply();
        preferences.edit().putLong("eye_ratio_num", mEyeCloseRatioNum).apply();
    }

    /**
     * Appends stored values to the history list without clearing it, so it must run once per list;
     * initSp's flag ensures that. A missing or empty entry leaves the list as it is, and a parse
     * error is rethrown unchecked.
     */
    private void getCalibrationEyeSP(boolean isLeft) {
        String calibrationEye = isLeft ? "left_eye" : "right_eye";
        String savedJson = mContext.getSharedPreferences("TiredAnalysisManagerCalibration", Context.MODE_PRIVATE).getString(calibrationEye, "");
        Log.d(TAG, "getCalibrationEyeSP : " + savedJson);
        if (savedJson.isEmpty()) {
            return;
        }
        JSONArray eyes = null;
        try {
            eyes = new JSONArray(savedJson);
            Log.d(TAG, "getCalibrationEyeSP : " + eyes.toString());
            if (isLeft) {
                for (int i = 0; i < eyes.length(); i++) {
                    mCalibrationLeftEyeHistoryList.add((Double) eyes.get(i));
                }
            } else {
                for (int i = 0; i < eyes.length(); i++) {
                    mCalibrationRightEyeHistoryList.add((Double) eyes.get(i));
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Missing keys load as 0, which means no baseline has been learned yet.
     */
    private void getRatioCloseEyeSP() {
        SharedPreferences preferences = mContext.getSharedPreferences("TiredAnalysisManagerCalibration", Context.MODE_PRIVATE);
        mEyeCloseRatioSum = preferences.getFloat("eye_ratio_sum", 0);
        mEyeCloseRatioNum = preferences.getLong("eye_ratio_num", 0);
        Log.d(TAG, "getRatioCloseEyeSP : " + mEyeCloseRatioSum + "   " + mEyeCloseRatioNum);

    }

    /**
     * Per-eye calibration history is loaded only when
     * TiredAnalysisUtils.isSupportTiredAnalysisAon() returns false. The baseline sum and count are
     * always loaded.
     */
    private void initSp() {
        if (!TiredAnalysisUtils.isSupportTiredAnalysisAon()) {
            getCalibrationEyeSP(false);
            getCalibrationEyeSP(true);
            refreshEyeTired();
        }
        getRatioCloseEyeSP();
        mInitSp = true;
    }

    /**
     * With no history, both thresholds return to 0.3. Otherwise each becomes the plain mean of its
     * list, e.g. [0.28, 0.32] gives 0.30.
     */
    private void refreshEyeTired() {
        if (mCalibrationRightEyeHistoryList.size() == 0 && mCalibrationLeftEyeHistoryList.size() == 0) {
            mEyeTiredCalibrationLeft = 0.3f;
            mEyeTiredCalibrationRight = 0.3f;
        } else {
            float eyeTiredCount = 0;
            for (Double eye : mCalibrationLeftEyeHistoryList) {
                eyeTiredCount += eye;
            }
            mEyeTiredCalibrationLeft = eyeTiredCount / mCalibrationLeftEyeHistoryList.size();
            eyeTiredCount = 0;
            for (Double eye : mCalibrationRightEyeHistoryList) {
                eyeTiredCount += eye;
            }
            mEyeTiredCalibrationRight = eyeTiredCount / mCalibrationRightEyeHistoryList.size();
        }
    }

    /**
     * notify in
     *
     * @param notifyContent notify content
     */
    private void notifyTired(String notifyContent) {
        Log.d(TAG, "mInGameForegroundEnable :" + mInGameForegroundEnable);
        // Nothing is posted while the game-foreground setting is on.
        if (mInGameForegroundEnable) {
            return;
        }
        final Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.bigText(notifyContent);
        // Uses the channel created in init, so init must have run first. The notification cancels
        // itself on tap and after 5 minutes (300,000 ms).
        Notification.Builder builder = new Notification.Builder(mContext.getApplicationContext(),  mChannelIn.getId())
                .setContentText(notifyContent)
                .setStyle(bigTextStyle)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setSmallIcon(R.drawable.tired_analysis_icon)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(true).setTimeoutAfter(1000 * 60 * 5)
                .setPriority(Notification.PRIORITY_LOW);
        // check the permission
        int checkNameSubstitutePermission = mContext.getPackageManager()
                .checkPermission(Manifest.permission.SUBSTITUTE_NOTIFICATION_APP_NAME, mContext.getPackageName());
        boolean hasNameSubstitutePermission = (checkNameSubstitutePermission == PackageManager.PERMISSION_GRANTED);
        // The substitute app name is attached only when that permission is granted to this
        // package.
        if (hasNameSubstitutePermission) {
            Log.d(TAG, "have the permisson: " + Manifest.permission.SUBSTITUTE_NOTIFICATION_APP_NAME);
            Bundle extras = new Bundle();
            String notificationName = mContext.getString(R.string.tired_analysis_notify_name);
            extras.putString(Notification.EXTRA_SUBSTITUTE_APP_NAME, notificationName);
            builder.setExtras(extras);
        } else {
            Log.d(TAG, "not have the permisson: " + Manifest.permission.SUBSTITUTE_NOTIFICATION_APP_NAME);
        }

        Notification notification = builder.build();
        mNotificationManager.notify(TYPE_NOTIFY_IN, notification);
    }

    /**
     * 开启监听
     */
    private ProximitySensorManager.DistanceListener distanceListener = new ProximitySensorManager.DistanceListener() {
        @Override
        public void updateDistance(float distance) {
            // Only a reading of exactly 0 ends the session, through the callback; other readings
            // are ignored.
            if (distance == 0) {
                Log.d(TAG, "updateDistance" + distance);
                mTiredAnalysisCallBack.stopAnalysis();
            }
        }
    };

    /**
     * 上报非侵入参数
     *
     * @param isTired 是否疲劳：1--疲劳, 0--非疲劳
     */
    public void reportAnalysisResult(int isTired) {
        // 1 means tired. Any other value is treated as not tired for the notification but is
        // passed to the callback unchanged.
        mIsTired = isTired == 1;
        // An exception from any step, for example the notification, skips the remaining steps,
        // including the callback, and is only logged.
        try {
            if (mIsTired) {
                notifyTired(mContext.getString(R.string.tired_analysis_notify_content));
                StatisticsUtils.tiredAnalysisWhenTiredEventUpdate(mContext, mTiredEventMap);
            }
            mTiredAnalysisCallBack.analysisResult(isTired);
        } catch (Exception e) {
            Log.d(TAG, "reportAnalysisResult setFatigueStatus failed " + e.getMessage());
        }
    }

    /**
     * 初始化悬浮窗
     */
    public void initFloatView() {
        // Builds the overlay only once and only with debug logging on; the view is built here but
        // attached later through the handler.
        if (!mViewAdded && Log.isLoggable(TAG, Log.DEBUG)) {
            final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mRootView = inflater.inflate(R.layout.tired_test_view, null);
            mTextView = mRootView.findViewById(R.id.notice);
            mStatusView = mRootView.findViewById(R.id.status);
            mStatusView.setTextColor(Color.RED);
            mResetButton = mRootView.findViewById(R.id.reset);
            mResetScreenOnTimeButton = mRootView.findViewById(R.id.reset_time_screen_on_bottom);
            // Clears the learned baseline and calibration history in memory only, then stops the
            // session. Stored preferences keep their values until the next save overwrites them.
            mResetButton.setOnClickListener(view -> {
                mEyeCloseRatioSum = 0;
                mEyeCloseRatioNum = 0;
                mCalibrationRightEyeHistoryList.clear();
                mCalibrationLeftEyeHistoryList.clear();
                reset();
                if (mTiredAnalysisCallBack != null) {
                    mTiredAnalysisCallBack.stopAnalysis();
                }
            });
            // Restarts the screen-on clock from now, so getTiredRatioValue counts from this
            // moment.
            mResetScreenOnTimeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAllScreenOnTime = 0;
                    mLastSceenOnTime = System.currentTimeMillis();
                    mGameAddAllTime = 0;
                    Log.d(TAG, "reset screen-on time by button.");
                }
            });
            // Set before the add is posted, so a second call cannot build another overlay.
            mViewAdded = true;
            // This parameter object drives dragging only; the view itself is added with a fresh
            // getFloatWindowParams() at the dimen y offset.
            final WindowManager.LayoutParams layoutParams = getFloatWindowParams();
            layoutParams.x = 0;
            layoutParams.y = 0;
            startX = 0;
            startY = 0;
            mRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // Remembers the touch point inside the view; on move the window is
                            // placed so that point stays under the finger.
                            startX = event.getX();
                            startY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            layoutParams.x = (int) (event.getRawX() - startX);
                            layoutParams.y = (int) (event.getRawY() - startY);
                            mHandler.post(() -> windowManager.updateViewLayout(mRootView, layoutParams));
                            break;
                    }
                    return false;
                }
            });
            mHandler.post(() -> windowManager.addView(mRootView, getFloatWindowParams()));
        }
    }

    /**
     * Shows status text in the overlay, creating the overlay first if needed; does nothing without
     * debug logging.
     */
    public void updateTestFloatView(String text) {
        if (!Log.isLoggable(TAG, Log.DEBUG)) {
            return;
        }
        if (!mViewAdded) {
            initFloatView();
        }
        mHandler.post(() -> mStatusView.setText(text));
    }

    /**
     * The flag is cleared before the removal is posted, so later status updates guarded by it stop
     * targeting the view.
     */
    public void removeFloatView() {
        if (mViewAdded) {
            mViewAdded = false;
            final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            mHandler.post(() -> windowManager.removeView(mRootView));
        }
    }

    public void resetTiredToTestTool() {
        if (Log.isLoggable(TAG, Log.DEBUG) && mViewAdded) {
            mHandler.post(() -> mStatusView.setText("疲劳状态已重置"));
            mHandler.post(() -> mTextView.setText(""));
        }
    }

    /**
     * Only the orientation is kept; it affects getTiredRatioValue and the tired event's path tag.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        mLandScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        Log.d(TAG, "onConfigurationChanged mLandScreen =  " + mLandScreen);
    }

    /**
     * Runs once until release clears mContext. The handler, lists and channel survive release and
     * are reused on the next init.
     */
    public void init(Context context, TiredAnalysisCallBack tiredAnalysisCallBack) {
        if (mContext != null) {
            Log.d(TAG, "already has init TiredAnalysisManager");
            return;
        }
        Log.d(TAG, "init TiredAnalysisManager");
        mContext = context;
        if (mHandler == null) {
            mHandler = new Handler(mContext.getMainLooper());
        }
        mTiredAnalysisCallBack = tiredAnalysisCallBack;
        mBindFace106 = new BindFace106(context);
        mBindFace106.setOnPoint(mOnPoint);
        if (mCalibrationLeftEyeList == null || mCalibrationRightEyeList == null ||
                mCalibrationLeftEyeHistoryList == null || mCalibrationRightEyeHistoryList == null) {
            mCalibrationLeftEyeList = new ArrayList<>();
            mCalibrationRightEyeList = new ArrayList<>();
            mCalibrationLeftEyeHistoryList = new ArrayList<>();
            mCalibrationRightEyeHistoryList = new ArrayList<>();
        }
        if (mNotificationManager == null) {
            mChannelIn = new NotificationChannel(NOTIFICATION_CHANNEL_IN_ID, "notify_tired", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannelIn);
        }
        // The asset config must be read before mergeRusDate, which merges provider data into this
        // object.
        mTiredAnalysisData = TiredAnalysisParse.readConfigFileFromAssets(mContext);
        mergeRusDate();
        Log.d(TAG, "init TiredAnalysisManager mInitSp = " + mInitSp);
        Log.d(TAG, "init isCredentialProtectedStorage isCredentialProtectedStorage = " + mContext.isCredentialProtectedStorage());
        // Stored calibration is skipped here while the context uses credential-protected storage;
        // startAnalysis loads it later.
        if (!mInitSp && !mContext.isCredentialProtectedStorage()) {
            initSp();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ROM_UPDATE_CONFIG_SUCCESS);
        // Registered as exported, so the update broadcast may come from another app.
        mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        int inGameForeground;
        mInGameForegroundUri = Settings.Global.getUriFor(IN_GAME_FOREGROUND);
        inGameForeground = Settings.Global.getInt(mContext.getContentResolver(),
                IN_GAME_FOREGROUND, IN_GAME_FOREGROUND_DEFAULT);
        // Initial read of the game setting; mContentObserver keeps it current afterwards.
        mInGameForegroundEnable = (inGameForeground != 0);
        mContext.getContentResolver().registerContentObserver(mInGameForegroundUri, false, mContentObserver);
    }

    /**
     * Created with no handler, and it reacts only to changes of in_game_foreground.
     */
    private final ContentObserver mContentObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            int inGameForeground;
            if (uri != null && uri.equals(mInGameForegroundUri)) {
                inGameForeground = Settings.Global.getInt(mContext.getContentResolver(),
                        IN_GAME_FOREGROUND, IN_GAME_FOREGROUND_DEFAULT);
                mInGameForegroundEnable = (inGameForeground != 0); // 0 关闭 1 开启
                Log.d(TAG, "onChange mInGameForegroundEnable = " + mInGameForegroundEnable);
            }
        }
    };

    /**
     * Unregisters what init registered and clears the context and callback. Counters, lists and
     * the learned baseline stay in memory.
     */
    public void release() {
        if (mContext != null) {
            mContext.unregisterReceiver(mReceiver);
            mContext.getContentResolver().unregisterContentObserver(mContentObserver);
            mContext = null;
        }
        mTiredAnalysisCallBack = null;
    }

    /**
     * Leaves the current thresholds unchanged when the provider has no data or parsing fails;
     * errors are logged, not thrown.
     */
    public void mergeRusDate() {
        String data = TiredAnalysisRusHelper.getDataFromProvider(mContext);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Log.d(TAG, "mergeRusDate start");
        try {
            TiredAnalysisData rusData = TiredAnalysisParse.readConfigFileFromRus(data, mContext);
            if (rusData != null) {
                mTiredAnalysisData.mergeRusData(rusData);
            } else {
                Log.w(TAG, "Failed to parse Russian data");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error merging Russian data", e);
        }

    }
}
