/*
 * Drives the settings screen for the AI notification summary. It inflates a preference tree from
 * XML, mirrors switch values held in SettingSPUtil, and writes user changes back through one
 * shared change listener. Turning the main switch on does not store it at once. It passes through
 * a privacy agreement, then a RensaLiaUtil availability check, then runtime-permission and
 * notification-listener checks, and each of these ends in refreshPreference. Two time-picker rows
 * share this fragment as their listener and initial-time source, and a click on one row hides the
 * other picker. initPreferences must run before refreshPreference, because refreshPreference
 * dereferences every preference field.
 */
package com.oplus.rom.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;

import com.coui.appcompat.panel.COUIBottomSheetDialogFragment;
import com.coui.appcompat.panel.COUIPanelFragment;
import com.coui.appcompat.preference.COUIJumpPreference;
import com.coui.appcompat.preference.COUIPagerFooterPreference;
import com.coui.appcompat.preference.COUIPreference;
import com.coui.appcompat.preference.COUIPreferenceCategory;
import com.coui.appcompat.preference.COUISwitchPreference;
import com.oplus.rom.R;
import com.oplus.rom.about.AboutPageActivity;
import com.oplus.rom.aiplanner.rensalia.RensaLiaUtil;
import com.oplus.rom.aiplanner.notifcation.Notifications;
import com.oplus.rom.privacy.PrivacyCollectActivity;
import com.oplus.rom.settings.widgets.AIPlanerDialogHelper;
import com.oplus.rom.settings.widgets.EdgePanelCarouselPreference;
import com.oplus.rom.settings.widgets.MoreSummarySwitchPreference;
import com.oplus.rom.settings.widgets.PushSummaryTimeSelectAnimationPreference;
import com.oplus.rom.settings.widgets.SummaryTimeUtils;
import com.oplus.rom.utils.CommonUtils;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.JavaShortcutHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 设置
 */
public class AIPlanerSettingFragment extends BaseSettingFragment implements Preference.OnPreferenceChangeListener, PushSummaryTimeSelectAnimationPreference.OnDateChangeEndListener, PushSummaryTimeSelectAnimationPreference.InitTime {
    private static final String TAG = "AIPlanerSettingFragment";

    /**
     * Argument key under which newInstance stores the entry type; onCreate reads it back and falls
     * back to ENTER_SETTINGS when the key is absent.
     */
    public static final String ENTER_TYPE = "enter_type";
    public static final String ENTER_SETTINGS = "enter_settings";
    /**
     * Entry type that lets checkIfNeedShowLanguageDialog open the language panel right after
     * creation, provided privacy was agreed, the RensaLia check passes and the stored main switch
     * is on.
     */
    public static final String ENTER_NOTIFICATION = "enter_notification";
    /**
     * Tag used when showPanelFragment adds the bottom sheet to the child fragment manager.
     */
    public static final String DIALOG_TAG = "bottom sheet";
    /**
     * Captured in onCreate; getTitle and getTime read it, so they only work after onCreate has
     * run.
     */
    private Context mContext;
    /**
     * Created from the host activity in onCreate; every runtime-permission and
     * notification-listener check goes through it, and each use is null-checked first.
     */
    private RuntimePermissionAlert mPermissionAlert;
    private String mEnterType;
    /**
     * Category whose child rows updatePreferences adds and removes as the main switch changes.
     */
    private COUIPreferenceCategory mAutoPush;
    private EdgePanelCarouselPreference mDesc;
    private COUISwitchPreference mAiNotificationSummary;
    private COUIPreference mFirstSummary;
    private COUIPreference mSecondSummary;
    /**
     * Both pickers start hidden in initPreferences; onPreferenceTreeClick shows, toggles or swaps
     * them.
     */
    private PushSummaryTimeSelectAnimationPreference mFirstSummaryTimePicker;
    private PushSummaryTimeSelectAnimationPreference mSecondSummaryTimePicker;

    private COUISwitchPreference mAutoPushSwitch;

    private COUIJumpPreference mLanguageSelect;
    private COUIPagerFooterPreference mBottomFooter;
    private COUIPreferenceCategory mSummaryContent;
    private COUISwitchPreference mSchedule;
    private COUISwitchPreference mTodoItem;
    private COUIPreferenceCategory mAiItem;
    private COUISwitchPreference mAiSuggestions;
    private MoreSummarySwitchPreference mAiReply;
    private COUIPreferenceCategory mShortcutItem;
    private COUIPreferenceCategory mLanguageItem;
    private COUISwitchPreference mAddShortcut;

    /**
     * Bound to this fragment's lifecycle; observeStatus is registered in onCreate and again on
     * each onResume.
     */
    private JavaShortcutHelper mShortcutHelper;
    private COUIJumpPreference mAboutAiSummary;
    private COUIJumpPreference mPrivacy;
    private ActivityResultLauncher mPermissionsLauncher;
    private AIPlanerDialogHelper mDialogHelper;
    /**
     * The bottom sheet last created by showPanelFragment; while it is added, new panel requests
     * are ignored.
     */
    private COUIBottomSheetDialogFragment mBottomSheetDialogFragment;

    /**
     * Callback that showPanelFragment runs once, when the bottom sheet's lifecycle reaches
     * ON_DESTROY.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Puts the entry type into the fragment arguments, which the framework restores when it
     * recreates the fragment. For example, newInstance(ENTER_NOTIFICATION) makes onCreate consider
     * opening the language panel.
     */
    public static AIPlanerSettingFragment newInstance(String enterType) {
        AIPlanerSettingFragment fragment = new AIPlanerSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTER_TYPE, enterType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getTitle() {
        // Depends on mContext, which is set in onCreate.
        return mContext.getResources().getString(R.string.ai_summary_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters here. Context and permission alert come first, then the XML is
        // inflated so that initPreferences can find rows. Shortcut observation follows, any
        // pending unsupported-language notification is cancelled, and last comes the optional
        // language dialog.
        super.onCreate(savedInstanceState);

        mContext = getContext();
        mPermissionAlert = RuntimePermissionAlert.create(getActivity());
        addPreferencesFromResource(R.xml.fragment_ai_planer);
        // Expects arguments set by newInstance; a missing ENTER_TYPE key yields ENTER_SETTINGS.
        mEnterType = getArguments().getString(ENTER_TYPE, ENTER_SETTINGS);//获取进入类型
        initPreferences();
        initShortcutStatus();
        Notifications.INSTANCE.cancelNotification(Notifications.ID_UNSUPPORTED_LANGUAGE);
        checkIfNeedShowLanguageDialog();
    }

    /**
     * The callback gets two booleans. Callers here treat the first as "feature usable" and only
     * log or ignore the second.
     */
    private void checkRensaLiaBase(Function2<Boolean, Boolean, Unit> function) {
        RensaLiaUtil.checkRensaLiaBase(mContext, function);
    }

    /**
     * Each shortcut status report sets both the checked and enabled state of the shortcut row
     * through setShortcutStatusView.
     */
    private void initShortcutStatus() {
        mShortcutHelper = new JavaShortcutHelper(getContext(), this.getLifecycle());
        mShortcutHelper.observeStatus(result -> {
            setShortcutStatusView(result);
            return Unit.INSTANCE;
        });
    }

    /**
     * The second half of the enable flow. When RensaLia is usable, it requests calendar read/write
     * and post-notification permission. On grant, notification-listener access decides whether the
     * stored main switch becomes ON or OFF. Denial or an unusable result just refreshes, so every
     * branch that runs ends with the UI matching the stored switch.
     */
    private void checkRensaLiaDownload() {
        // 检查 AI 单元是否可用，可用时再检查所需权限
        checkRensaLiaBase((rensaLiaAllowUseResult, isPassSceneAngle) -> {
            DebugLog.d(TAG, "checkRensaLiaDownload: aiReady = " + rensaLiaAllowUseResult + ", isSupport = " + isPassSceneAngle);
            if (rensaLiaAllowUseResult) {
                List<String> rpList = new ArrayList<>();
                rpList.add(Manifest.permission.READ_CALENDAR);
                rpList.add(Manifest.permission.WRITE_CALENDAR);
                rpList.add(Manifest.permission.POST_NOTIFICATIONS);
                String[] needRpList = rpList.toArray(new String[]{});
                if (mPermissionAlert != null) {
                    mPermissionAlert.checkSelfPermission(needRpList, false, () -> {
                        // 权限已开启时，检查通知使用权，并据此设置开关
                        if (mPermissionAlert != null && !mPermissionAlert.checkNotificationListenerPermission()) {
                            // Stored as OFF while listener access is missing; onResume re-runs the
                            // enable flow when the user returns with that access granted.
                            SettingSPUtil.setAiNotificationSwitch(SettingSPUtil.SWITCH_OFF);
                            mPermissionAlert.createMultiMessageDialog();
                            DebugLog.d(TAG, "permissionGrantedCallBack on SWITCH_OFF");
                        } else {
                            SettingSPUtil.setAiNotificationSwitch(SettingSPUtil.SWITCH_ON);
                            DebugLog.d(TAG, "permissionGrantedCallBack on SWITCH_ON");
                        }
                        refreshPreference();
                        return Unit.INSTANCE;
                    }, () -> {
                        // 权限被拒绝时刷新界面
                        refreshPreference();
                        return Unit.INSTANCE;
                    });
                }
            } else {
                refreshPreference();
            }
            return null;
        });
    }

    /**
     * Runs only when the stored privacy value is exactly 1; it reaches the entry type and language
     * row through the static accessors.
     */
    private void checkIfNeedShowLanguageDialog() {
        if (SettingSPUtil.getPrivacyPolicyAgree() == 1) {
            checkRensaLiaBase((result, isSupport) -> {
                if (result && TextUtils.equals(getEnterType(this), ENTER_NOTIFICATION) && SettingSPUtil.getAiNotificationSwitch() == SettingSPUtil.SWITCH_ON) {
                    // On dismiss the language row re-reads the stored language, so a choice made
                    // in the panel shows up immediately.
                    openPanelFragment(this, new MaxHeightPanelFragment(), () -> {
                        getLanguageSelect(this).setAssignment(SettingSPUtil.getSummaryLanguage());
                    });
                }
                return null;
            });
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The casts assume the XML declares these exact preference types under these keys. Six
     * switches share this fragment as change listener; the shortcut switch gets its own listener
     * in setShortcutStatusView. It ends with refreshPreference, so all rows show stored values
     * before the first frame.
     */
    private void initPreferences() {
        mDesc = (EdgePanelCarouselPreference) findPreference("key_desc");
        mAiNotificationSummary = (COUISwitchPreference) findPreference("key_ai_notification_summary");

        mAutoPush = (COUIPreferenceCategory) findPreference("pre_key_auto_push");
        mAutoPushSwitch = (COUISwitchPreference) findPreference("key_auto_push_switch");
        mFirstSummary = (COUIPreference) findPreference("first_summary");
        mFirstSummaryTimePicker = (PushSummaryTimeSelectAnimationPreference) findPreference("first_summary_show_time");
        if (mFirstSummaryTimePicker != null) {
            // Hidden until the matching summary row is tapped; this fragment receives the picked
            // time and supplies the initial one.
            mFirstSummaryTimePicker.setVisible(false);
            mFirstSummaryTimePicker.setDateChangeEndListener(this);
            mFirstSummaryTimePicker.setInitTime(this);
        }
        mSecondSummary = (COUIPreference) findPreference("second_summary");
        mSecondSummaryTimePicker = (PushSummaryTimeSelectAnimationPreference) findPreference("second_summary_show_time");
        if (mSecondSummaryTimePicker != null) {
            mSecondSummaryTimePicker.setVisible(false);
            mSecondSummaryTimePicker.setDateChangeEndListener(this);
            mSecondSummaryTimePicker.setInitTime(this);
        }

        mBottomFooter = (COUIPagerFooterPreference) findPreference("screen_zoom_footer");

        mSummaryContent = (COUIPreferenceCategory) findPreference("summary_content");
        mSchedule = (COUISwitchPreference) findPreference("schedule");
        mTodoItem = (COUISwitchPreference) findPreference("to_do");

        mAiItem = (COUIPreferenceCategory) findPreference("ai_item");
        mAiSuggestions = (COUISwitchPreference) findPreference("ai_suggestions");
        mAiReply = (MoreSummarySwitchPreference) findPreference("ai_reply");

        mShortcutItem = (COUIPreferenceCategory) findPreference("ai_shortcut_item");
        mAddShortcut = (COUISwitchPreference) findPreference("ai_shortcut");

        mLanguageItem = (COUIPreferenceCategory) findPreference("language_item");
        mLanguageSelect = (COUIJumpPreference) findPreference("language_select");

        mAboutAiSummary = (COUIJumpPreference) findPreference("about_ai_summary");
        mPrivacy = (COUIJumpPreference) findPreference("privacy");

        mAiNotificationSummary.setOnPreferenceChangeListener(this);
        mAutoPushSwitch.setOnPreferenceChangeListener(this);
        mSchedule.setOnPreferenceChangeListener(this);
        mTodoItem.setOnPreferenceChangeListener(this);
        mAiSuggestions.setOnPreferenceChangeListener(this);
        mAiReply.setOnPreferenceChangeListener(this);
        // Tapping the assignment area of the reply row opens SupportAppsActivity instead of
        // toggling the switch.
        mAiReply.setOnAssignmentClickListener(this::startSupportAppsActivity);
        refreshPreference();
    }

    /**
     * Turning on stores nothing here; it starts the privacy and permission flow, and only the
     * grant path in checkRensaLiaDownload stores ON. Turning off stores OFF immediately and
     * collapses the dependent groups.
     */
    private void onClickAiNotificationSummary(boolean isChecked) {
        if (isChecked) {
            showPersonalInfoDialog();
        } else {
            SettingSPUtil.setAiNotificationSwitch(SettingSPUtil.SWITCH_OFF);
            mAiNotificationSummary.setChecked(isChecked);
            updatePreferences(isChecked);
        }
    }

    /**
     * Changes only whether the shortcut row is enabled; its checked state is set by
     * setShortcutStatusView.
     */
    private void refreshShortcut(boolean isDesktopCreate) {
        if (isDesktopCreate) {
            mAddShortcut.setEnabled(false);
        } else {
            mAddShortcut.setEnabled(true);
        }
    }

    /**
     * When the desktop shortcut exists, the row is shown checked and locked. Otherwise it is
     * unchecked, and turning it on asks the helper to add the shortcut. The listener returns false
     * in every case, so a tap never flips the switch by itself; the checked state comes from
     * status reports.
     */
    private void setShortcutStatusView(Boolean isDesktopCreate) {
        if (isDesktopCreate) {
            mAddShortcut.setChecked(true);
            mAddShortcut.setEnabled(false);
        } else {
            mAddShortcut.setChecked(false);
            mAddShortcut.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Taps arriving within 500 ms of the previous one are ignored.
                    if (!CommonUtils.isDuplicateClick(500)) {
                        if (newValue instanceof Boolean && (boolean) newValue) {
                            mShortcutHelper.addShortcut();
                        }
                        return false;
                    }
                    return false;
                }
            });
        }
    }

    public RuntimePermissionAlert getPermissionAlert() {
        return mPermissionAlert;
    }

    private void startUiService() {
    }

    /**
     * If a sheet is already added, the call returns, so repeated taps cannot stack sheets.
     * Otherwise any older, non-added instance is dismissed and replaced. The lifecycle observer
     * runs dismissListener once at ON_DESTROY and then removes itself, so reused lifecycles do not
     * fire it again.
     */
    private void showPanelFragment(COUIPanelFragment fragment, OnDismissListener dismissListener) {
        if (mBottomSheetDialogFragment != null && mBottomSheetDialogFragment.isAdded()) {
            return;
        }
        if (mBottomSheetDialogFragment != null) {
            mBottomSheetDialogFragment.dismiss();
        }
        mBottomSheetDialogFragment = new COUIBottomSheetDialogFragment();
        mBottomSheetDialogFragment.setMainPanelFragment(fragment);
        mBottomSheetDialogFragment.setIsShowInMaxHeight(true);
        mBottomSheetDialogFragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if(event == Lifecycle.Event.ON_DESTROY){
                    if (dismissListener != null){
                        dismissListener.onDismiss();
                    }
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        mBottomSheetDialogFragment.show(getChildFragmentManager(), DIALOG_TAG);
    }

    /**
     * A stored privacy value of 1 skips the dialog and goes straight to the availability and
     * permission check. Agreeing stores 1 and starts that check; declining stores 0, forces the
     * main switch OFF and refreshes. The dialog is only shown when the stored value is exactly 0.
     */
    private void showPersonalInfoDialog() {
        if (SettingSPUtil.getPrivacyPolicyAgree() == 1) {
            checkRensaLiaDownload();
            return;
        }
        if (mDialogHelper == null) {
            mDialogHelper = new AIPlanerDialogHelper(mContext);
        }
        mDialogHelper.setPrivacyAgreementListener(new AIPlanerDialogHelper.PrivacyAgreementListener() {
            @Override
            public void onPrivacyAgreement(boolean isAgree) {
                if (isAgree) {
                    SettingSPUtil.setPrivacyPolicyAgree(1);
                    triggerRensaLiaCheck(AIPlanerSettingFragment.this);
                } else {
                    SettingSPUtil.setPrivacyPolicyAgree(0);
                    SettingSPUtil.setAiNotificationSwitch(SettingSPUtil.SWITCH_OFF);
                    refreshPreference();
                }
            }
        });
        if (SettingSPUtil.getPrivacyPolicyAgree() == 0) {
            mDialogHelper.showPersonalInfoDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the carousel animation while the screen is not in the foreground; onResume
        // resumes it and onDestroyView stops it.
        if (mDesc != null) {
            mDesc.pauseAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDesc != null) {
            mDesc.stopAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last bottom sheet once the fragment is destroyed.
        if (mBottomSheetDialogFragment != null) {
            mBottomSheetDialogFragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a return from the notification-listener settings. If a request was pending and
        // access is now granted, it clears the pending flag and re-runs the enable flow as if the
        // switch had been turned on.
        if (mPermissionAlert != null && mPermissionAlert.isRequestingNotificationPermission() && mPermissionAlert.checkNotificationListenerPermission()) {
            DebugLog.d("QINXFFF", "rerun check notification listener detail check");
            mPermissionAlert.setRequestingNotificationPermission(false);
            onClickAiNotificationSummary(true);
        }
        // Re-reads every stored value, since permissions or settings may have changed while the
        // screen was away.
        refreshPreference();
        if (mDesc != null) {
            mDesc.resumeAnimation();
        }

        // Registers another status observer each resume; these reports only update the enabled
        // state.
        mShortcutHelper.observeStatus(result -> {
            refreshShortcut(result);
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets every row from stored values. Summary times are parsed from the stored "hour:minute"
     * string and formatted in the device time format; for example, "08:30" becomes hour 8, minute
     * 30 and shows as 8:30 or 08:30 per the user's clock style. If parsing throws, for example on
     * a string with no colon, the raw stored string is shown instead.
     */
    public void refreshPreference() {
        boolean isChecked = SettingSPUtil.getAiNotificationSwitch() == SettingSPUtil.SWITCH_ON;
        mAiNotificationSummary.setChecked(isChecked);
        updatePreferences(isChecked);
        boolean autoPushOn = SettingSPUtil.getAutoPushSwitch() == SettingSPUtil.SWITCH_ON;
        mAutoPushSwitch.setChecked(autoPushOn);
        mFirstSummary.setEnabled(autoPushOn);
        mSecondSummary.setEnabled(autoPushOn);
        mSchedule.setChecked(SettingSPUtil.getScheduleSwitch() == SettingSPUtil.SWITCH_ON);
        mTodoItem.setChecked(SettingSPUtil.getTodoSwitch() == SettingSPUtil.SWITCH_ON);
        mAiSuggestions.setChecked(SettingSPUtil.getSmartSuggestionSwitch() == SettingSPUtil.SWITCH_ON);
        mAiReply.setChecked(SettingSPUtil.getSmartReplySwitch() == SettingSPUtil.SWITCH_ON);
        mLanguageSelect.setAssignment(SettingSPUtil.getSummaryLanguage());
        try {
            mFirstSummary.setAssignment(getTime(getSummartyHour("first_summary_show_time"),
                    getSummartyMinute("first_summary_show_time")));
        } catch (Exception e) {
            mFirstSummary.setAssignment(SettingSPUtil.getFirstSummaryTime());
        }
        try {
            mSecondSummary.setAssignment(getTime(getSummartyHour("second_summary_show_time"),
                    getSummartyMinute("second_summary_show_time")));
        } catch (Exception e) {
            mSecondSummary.setAssignment(SettingSPUtil.getSecondSummaryTime());
        }
    }

    /**
     * Dependent rows are removed from their categories, not just hidden, when the main switch is
     * off, and re-added when it is on. The footer only changes visibility.
     */
    public void updatePreferences(boolean isChecked) {
        if (isChecked) {
            mAiNotificationSummary.setChecked(true);
            mAutoPush.setVisible(true);
            mAutoPush.addPreference(mAutoPushSwitch);
            mAutoPush.addPreference(mFirstSummary);
            mAutoPush.addPreference(mSecondSummary);
            mBottomFooter.setVisible(true);
            mSummaryContent.setVisible(true);
            mSummaryContent.addPreference(mSchedule);
            mSummaryContent.addPreference(mTodoItem);
            mAiItem.setVisible(true);
            mAiItem.addPreference(mAiSuggestions);
            mAiItem.addPreference(mAiReply);
            mShortcutItem.setVisible(true);
            mShortcutItem.addPreference(mAddShortcut);
            mLanguageItem.setVisible(true);
            mLanguageItem.addPreference(mLanguageSelect);
        } else {
            mAutoPush.setVisible(false);
            mAutoPush.removePreference(mAutoPushSwitch);
            mAutoPush.removePreference(mFirstSummary);
            mAutoPush.removePreference(mSecondSummary);

            mBottomFooter.setVisible(false);

            mSummaryContent.setVisible(false);
            mSummaryContent.removePreference(mSchedule);
            mSummaryContent.removePreference(mTodoItem);

            mAiItem.setVisible(false);
            mAiItem.removePreference(mAiSuggestions);
            mAiItem.removePreference(mAiReply);

            mShortcutItem.setVisible(false);
            mShortcutItem.removePreference(mAddShortcut);

            mLanguageItem.setVisible(false);
            mLanguageItem.removePreference(mLanguageSelect);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A change inside the 500 ms duplicate window is refused, so the switch keeps its old
        // state.
        if (CommonUtils.isDuplicateClick(500)) {
            return false;
        }

        String key = preference.getKey();
        // Assumes every preference registered with this listener is a switch that reports a
        // Boolean.
        boolean on = (Boolean) newValue;
        int value = on ? SettingSPUtil.SWITCH_ON : SettingSPUtil.SWITCH_OFF;
        boolean result = true;
        switch (key) {
            // Returns true as well, so the switch shows on at once while the privacy and
            // permission flow runs; the flow's later refreshPreference calls set it to the stored
            // value.
            case "key_ai_notification_summary":
                onClickAiNotificationSummary(on);
                break;
            case "key_auto_push_switch":
                // The time rows are enabled only while automatic push is on, matching what
                // refreshPreference applies on load.
                SettingSPUtil.setAutoPushSwitch(value);
                mFirstSummary.setEnabled(on);
                mSecondSummary.setEnabled(on);
                break;
            case "schedule":
                SettingSPUtil.setScheduleSwitch(value);
                break;
            case "to_do":
                SettingSPUtil.setTodoSwitch(value);
                break;
            case "ai_suggestions":
                SettingSPUtil.setSmartSuggestionSwitch(value);
                break;
            case "ai_reply":
                SettingSPUtil.setSmartReplySwitch(value);
                break;
            default:
                // Unknown keys refuse the change.
                result = false;
        }

        return result;
    }

    private void startAboutPageActivity() {
        Intent intent = new Intent(getActivity(), AboutPageActivity.class);
        startActivity(intent);
    }

    private void startPrivacyActivity() {
        Intent intent = new Intent(getActivity(), PrivacyCollectActivity.class);
        startActivity(intent);
    }

    private void startSupportAppsActivity() {
        Intent intent = new Intent(getActivity(), SupportAppsActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The duplicate guard applies only to the two activity launches below; the other rows
        // react to every click.
        boolean duplicate = CommonUtils.isDuplicateClick(500);

        String key = preference.getKey();
        switch (key) {
            case "jump_notification":
                if (getPermissionAlert() != null) {
                    getPermissionAlert().goToNotificationScope();
                }
                break;
            case "first_summary":
                // Only one picker is open at a time. With the second picker open, tapping the
                // first row shows the first picker and hides and releases the second; otherwise
                // the first picker toggles its own state.
                if (mSecondSummaryTimePicker.isVisible()) {
                    mFirstSummaryTimePicker.setVisible(true);
                    mSecondSummaryTimePicker.hidePreferenceAndReleaseView();
                } else {
                    mFirstSummaryTimePicker.changePickerState();
                }
                break;
            case "second_summary":
                // Mirrors the first-row case with the roles swapped.
                if (mFirstSummaryTimePicker.isVisible()) {
                    mFirstSummaryTimePicker.hidePreferenceAndReleaseView();
                    mSecondSummaryTimePicker.setVisible(true);
                } else {
                    mSecondSummaryTimePicker.changePickerState();

                }
                break;
            case "language_select":
                // The dismiss callback refreshes the language row label from the stored value.
                showPanelFragment(new MaxHeightPanelFragment(), ()->{
                    mLanguageSelect.setAssignment(SettingSPUtil.getSummaryLanguage());
                });
                break;
            case "about_ai_summary":
                if (!duplicate) startAboutPageActivity();
                break;
            case "privacy":
                if (!duplicate) startPrivacyActivity();
                break;
            default:
                break;
        }

        // Calls super for every key, including the ones handled above.
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * Static accessors let code holding only the fragment reach its private members and private
     * methods.
     */
    public static void openPanelFragment(AIPlanerSettingFragment fragment, COUIPanelFragment panelFragment, OnDismissListener dismissListener){
        fragment.showPanelFragment(panelFragment, dismissListener);
    }

    public static COUIJumpPreference getLanguageSelect(AIPlanerSettingFragment fragment) {
        return fragment.mLanguageSelect;
    }

    public static void triggerRensaLiaCheck(AIPlanerSettingFragment fragment){
        fragment.checkRensaLiaDownload();
    }

    public static String getEnterType(AIPlanerSettingFragment fragment) {
        return fragment.mEnterType;
    }

    public static RuntimePermissionAlert getRuntimePermissionAlert(AIPlanerSettingFragment fragment) {
        return fragment.mPermissionAlert;
    }

    @Override
    public void onDateChangeEnd(@NonNull String key, int hourOfDay, int minute) {
        if ("first_summary_show_time".equals(key)) {
            String hourMinute = SummaryTimeUtils.adjustTime(hourOfDay, minute, 12, 12);
            try {
                mFirstSummary.setAssignment(getTime(hourOfDay, minute));
            } catch (Exception e) {
                mFirstSummary.setAssignment(hourMinute);
            }
            SettingSPUtil.setFirstSummaryTime(hourMinute);
        } else {
            String hourMinute = SummaryTimeUtils.adjustTime(hourOfDay, minute, 12, 12);
            try {
                mSecondSummary.setAssignment(getTime(hourOfDay, minute));
            } catch (Exception e) {
                mSecondSummary.setAssignment(hourMinute);
            }
            SettingSPUtil.setSecondSummaryTime(hourMinute);
        }
    }

    /**
     * Reads the stored time for the key; any key other than the first picker's reads the second
     * time. It returns the number before ":" and gives 12 for a non-numeric value. For example,
     * "07:45" gives 7 and "x:45" gives 12.
     */
    private int getSummartyHour(String key) {
        String notifyTime = Objects.equals(key, "first_summary_show_time") ? SettingSPUtil.getFirstSummaryTime() : SettingSPUtil.getSecondSummaryTime();
        DebugLog.d(TAG, "[getFirstNextTimeMillis] notify time :" + notifyTime);
        String[] timeArr = notifyTime.split(":");
        int hour = 12;
        try {
            hour = Integer.parseInt(timeArr[0]);
        } catch (NumberFormatException nfe) {
            hour = 12;
        }
        return hour;
    }

    /**
     * Returns the number after ":" and gives 0 when it is non-numeric. A string with no colon
     * throws ArrayIndexOutOfBoundsException, which is not caught here; refreshPreference catches
     * it.
     */
    private int getSummartyMinute(String key) {
        String notifyTime = Objects.equals(key, "first_summary_show_time") ? SettingSPUtil.getFirstSummaryTime() : SettingSPUtil.getSecondSummaryTime();
        DebugLog.d(TAG, "[getFirstNextTimeMillis] notify time :" + notifyTime);
        String[] timeArr = notifyTime.split(":");
        int minute = 0;
        try {
            minute = Integer.parseInt(timeArr[1]);
        } catch (NumberFormatException nfe) {
            minute = 0;
        }
        return minute;
    }

    /**
     * Called by a picker with its own key to get its starting hour from the stored time.
     */
    @Override
    public int getInitHour(@NonNull String key) {
        return getSummartyHour(key);
    }

    /**
     * Starting minute for the picker with this key, from the same stored string.
     */
    @Override
    public int getInitMinute(@NonNull String key) {
        return getSummartyMinute(key);
    }

    /**
     * Starts from the current date and time, replaces the hour and minute, and formats only the
     * time with DateUtils, following the device 12/24-hour setting. For example, (21, 5) shows as
     * 21:05 or 9:05 PM. Calendar is lenient by default, so an hour of 25 rolls over to 1 the next
     * day.
     */
    private String getTime(int hour, int minute) {
        Calendar postSummaryTime = Calendar.getInstance();
        postSummaryTime.set(Calendar.HOUR_OF_DAY, hour);
        postSummaryTime.set(Calendar.MINUTE, minute);
        return DateUtils.formatDateTime(mContext, postSummaryTime.getTimeInMillis(), DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * Exposes the shortcut helper that initShortcutStatus created.
     */
    public static JavaShortcutHelper getShortcutHelper(AIPlanerSettingFragment fragment) {
        return fragment.mShortcutHelper;
    }
}
