/*
 * Drives the settings screen that turns the feature on or off and shows or hides its dependent
 * entries. Turning it off writes 0 at once. Turning it on first shows a non-dismissable statement
 * sheet. If the stored toggle state is not yet 1, a confirmation dialog follows. Only after
 * acceptance is 1 written and a UI service in another package started. The stored switch value is
 * what counts: the switch never flips by itself, and the screen is re-read from storage on each
 * resume.
 */
package com.oplus.rom.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.coui.appcompat.dialog.COUIAlertDialogBuilder;
import com.coui.appcompat.panel.COUIBottomSheetDialog;
import com.coui.appcompat.preference.COUIJumpPreference;
import com.coui.appcompat.preference.COUIPreferenceCategory;
import com.coui.appcompat.preference.COUISwitchPreference;
import com.coui.appcompat.statement.COUIFullPageStatement;
import com.coui.appcompat.statement.COUILinkMovementMethod;
import com.oplus.aiunit.toolkits.callback.SettingsCallback;
import com.oplus.rom.App;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.settings.privacy.PrivacyPolicyActivity;
import com.oplus.rom.settings.privacy.SpaceRoulettePrivacyActivity;
import com.oplus.rom.settings.privacy.UserAgreementActivity;
import com.oplus.rom.settings.privacy.utils.StatementHelper;
import com.oplus.rom.settings.widgets.EdgePanelCarouselPreference;
import com.oplus.rom.settings.widgets.StatusShowPreference;
import com.oplus.rom.share.utils.RensaLiaUtil;
import com.oplus.rom.utils.AlertDialogUtil;
import com.oplus.rom.utils.CommonUtils;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelSettingsValueProxy;
import com.oplus.rom.utils.SpaceRouletteAppListUtils;
import com.oplus.rom.utils.StatisticsHelper;
import com.oplus.rom.utils.ThreadUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SpaceRouletteSettingFragment extends BaseFragment implements Preference.OnPreferenceChangeListener {

    public static final String PRF_KEY_CATEGORY = "key_panel_category";
    public static final String PRF_KEY_SPACE_ROULETTE = "pre_key_space_roulette";
    public static final String PRF_KEY_SPACE_ROULETTE_PRIVACY = "key_space_roulette_privacy";
    public static final String PRE_KEY_SPACE_ROULETTE = "key_space_roulette";
    public static final String PRE_KEY_SERVICES_APP = "key_service_application";
    public static final String PRF_KEY_DESC = "key_desc";
    private static final String TAG = "SpaceRouletteSettingFragment";
    /**
     * Animated description preference; its animation is paused, resumed and stopped along with the
     * fragment's pause, resume and view destruction.
     */
    private EdgePanelCarouselPreference mDesc;
    private COUISwitchPreference mSpaceRoulette;
    private COUIPreferenceCategory mCategor;
    private COUIPreferenceCategory mPreSpaceRoulette;
    private COUIJumpPreference mPrivacy;
    private StatusShowPreference mServicesApp;
    private Context mContext;
    /**
     * The statement sheet currently or last shown; checked before building a new one so at most
     * one is on screen.
     */
    private COUIBottomSheetDialog mPersonalInfoDialog;

    /**
     * Dismisses and drops the sheet only while it is showing; a sheet that is already hidden stays
     * referenced, but showPersonalInfoDialog then builds a new one because isShowing() is false.
     */
    private void clearDialog() {
        if (mPersonalInfoDialog != null && mPersonalInfoDialog.isShowing()) {
            mPersonalInfoDialog.dismiss();
            mPersonalInfoDialog = null;
        }
    }

    /**
     * Needs the preference XML inflated and mContext set first, since refreshPreference reads the
     * stored value through mContext; onCreate keeps that order.
     */
    private void initPreferences() {
        DebugLog.d(TAG, "initPreferences");
        mCategor = (COUIPreferenceCategory) findPreference(PRF_KEY_CATEGORY);
        mPreSpaceRoulette = (COUIPreferenceCategory) findPreference(PRF_KEY_SPACE_ROULETTE);
        mDesc = findPreference(PRF_KEY_DESC);
        mSpaceRoulette = findPreference(PRE_KEY_SPACE_ROULETTE);
        mServicesApp = findPreference(PRE_KEY_SERVICES_APP);
        mPrivacy = findPreference(PRF_KEY_SPACE_ROULETTE_PRIVACY);

        // Only the switch gets a change listener; the services and privacy entries are handled in
        // onPreferenceTreeClick.
        mSpaceRoulette.setOnPreferenceChangeListener(this);
        refreshPreference();
    }

    public static SpaceRouletteSettingFragment newInstance() {
        SpaceRouletteSettingFragment fragment = new SpaceRouletteSettingFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Enabling only opens the statement sheet, and the state is written later from its buttons.
     * Disabling writes 0, unchecks, hides the dependent entries and reports the toggle right away.
     */
    private void onClickSpaceRoulette(boolean enable) {
        DebugLog.d(TAG, "onClickSpaceRoulette");
        if (enable) {
            showPersonalInfoDialog();
        } else {
            EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(mContext, 0);
            // Needed because onPreferenceChange returns false, so the switch does not change its
            // checked state on its own.
            mSpaceRoulette.setChecked(enable);
            updatePreferences(enable);
            StatisticsHelper.onTransferDockToggleData("spaceroulette_toggle", enable);
        }
    }

    private void refreshPreference() {
        DebugLog.d(TAG, "refreshPreference");
        int switchValue = EdgePanelSettingsValueProxy.getSpaceRouletteSwitchValue(mContext);
        // Only exactly 1 counts as on; 0 or any other stored value, for example 2, shows the
        // switch off and hides the dependent entries.
        boolean isOpen = switchValue == 1;
        mSpaceRoulette.setChecked(isOpen);
        updatePreferences(isOpen);
    }

    private void showPersonalInfoDialog() {
        Log.d("showDialog", "showDialog  showPersonalInfoDialog= ");
        // A second tap while the sheet is visible does nothing rather than stacking another sheet.
        if (mPersonalInfoDialog != null && mPersonalInfoDialog.isShowing()) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.space_roulette_personal_info_dialog, null);
        mPersonalInfoDialog = new COUIBottomSheetDialog(mContext, com.support.panel.R.style.DefaultBottomSheetDialog);
        mPersonalInfoDialog.setContentView(view);

        COUIFullPageStatement fullPageStatement = view.findViewById(R.id.space_roulette_personal_info_dialog_content);
        // Link movement lets the clickable spans in the statement text receive taps.
        fullPageStatement.getAppStatement().setMovementMethod(COUILinkMovementMethod.INSTANCE);

        String privacyPolicy = mContext.getString(R.string.space_roulette_personal_information_protection_policy_title);
        String userAgreement = mContext.getString(R.string.space_roulette_user_agreement_title_new);
        String appStatement = mContext.getString(R.string.space_roulette_user_information_desc);
        // Keyed by the two link titles; tapping either opens the policy or the agreement page
        // without closing the sheet.
        Map<String, StatementHelper.OnSpanClickListener> listenerMap = new ArrayMap<>();
        listenerMap.put(privacyPolicy, text -> startPrivacyPolicyActivity());
        listenerMap.put(userAgreement, text -> startPersonalInfoExpressActivity());

        fullPageStatement.setAppStatement(StatementHelper.createSpannableString(mContext, appStatement, listenerMap));
        fullPageStatement.setTitleText(getString(R.string.space_roulette_user_information_title));
        fullPageStatement.setButtonListener(new COUIFullPageStatement.OnButtonClickListener() {
            @Override
            public void onBottomButtonClick() {
                clearDialog();
                // A toggle state of 1 is only written when the confirmation dialog's positive
                // button is pressed, so a user who confirmed before skips that dialog here.
                if (EdgePanelSettingsValueProxy.getToggleState(mContext) == 1) {
                    EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(mContext, 1);
                    mSpaceRoulette.setChecked(true);
                    updatePreferences(true);
                    StatisticsHelper.onTransferDockToggleData("spaceroulette_toggle", true);
                    startUiService();
                    return;
                }
                showReductionDialog(1, true);
            }

            @Override
            public void onExitButtonClick() {
                clearDialog();
                // Declining closes the whole host activity, not just the sheet, so the screen is
                // never left open with the feature half-enabled.
                getActivity().finish();
            }
        });

        // The sheet cannot be dragged, pulled up, cancelled by back or closed by an outside touch,
        // so only its two buttons can close it.
        mPersonalInfoDialog.getBehavior().setDraggable(false);
        mPersonalInfoDialog.getDragableLinearLayout().getDragView().setVisibility(View.INVISIBLE);
        mPersonalInfoDialog.setCancelable(false);
        mPersonalInfoDialog.setCanceledOnTouchOutside(false);
        mPersonalInfoDialog.setIsInTinyScreen(false, false);
        mPersonalInfoDialog.setCanPullUp(false);
        mPersonalInfoDialog.show();
    }

    /**
     * enable is the value stored as the switch setting and isChecked the state shown; the only
     * caller passes 1 and true. The positive button also stores toggle state 1, so later enables
     * skip this dialog. The negative button changes nothing, leaving the switch off as it was.
     */
    private void showReductionDialog(int enable, boolean isChecked) {
        // Casts mContext to Activity, so the fragment must be attached to an Activity context when
        // this runs.
        COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(((Activity) mContext), R.style.COUIAlertDialog_Bottom)
                .setTitle(R.string.open_space_roulette_title)
                .setMessage(R.string.open_space_roulette_desc_new)
                .setPositiveButton(R.string.open_space_roulette_button_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EdgePanelSettingsValueProxy.setSpaceRouletteSwitchValue(mContext, enable);
                        EdgePanelSettingsValueProxy.setToggleState(mContext, 1);
                        mSpaceRoulette.setChecked(isChecked);
                        updatePreferences(isChecked);
                        StatisticsHelper.onTransferDockToggleData("spaceroulette_toggle", isChecked);
                        startUiService();
                    }
                })
                .setNegativeButton(R.string.open_space_roulette_button_cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog dialog = builder.create();
        // Held through a WeakReference, so this registration does not by itself keep the dialog
        // reachable.
        AlertDialogUtil.addDialog(new WeakReference<>(dialog));
        dialog.show();
    }

    /**
     * Kept as one field instance so onDestroyView can remove exactly the callback onCreate posted.
     */
    private final Runnable mStartForAIGuideRunnable = () -> startForAIGuide();

    private void startForAIGuide() {
        RensaLiaUtil.isNeedDownLoadCollectionAlgorithm(App.sContext);
    }

    private void startPersonalInfoExpressActivity() {
        Intent intent = new Intent(mContext, UserAgreementActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void startPrivacyActivity() {
        Intent intent = new Intent(getActivity(), SpaceRoulettePrivacyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void startPrivacyPolicyActivity() {
        Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Uses an explicit component in another package, so the service starts even though this app
     * does not declare it.
     */
    private void startUiService() {
        // start the UI service of the server package
        Intent launchIntent = new Intent();
        launchIntent.setComponent(
                new ComponentName("com.oplus.rom.server", "com.oplus.rom.server.UIService"));
        mContext.startService(launchIntent);
    }

    /**
     * Each add or remove is guarded by a lookup, so repeated calls with the same flag leave the
     * categories unchanged. The detached preferences stay in their fields so they can be added
     * back later.
     */
    private void updatePreferences(boolean isSpaceRouletteOn) {
        DebugLog.d(TAG, "updatePreferences");
        if (isSpaceRouletteOn) {
            if (mCategor.findPreference(PRE_KEY_SERVICES_APP) == null) {
                mCategor.addPreference(mServicesApp);
            }

            if (mPreSpaceRoulette.findPreference(PRF_KEY_SPACE_ROULETTE_PRIVACY) == null) {
                mPreSpaceRoulette.addPreference(mPrivacy);
            }
        } else {
            if (mCategor.findPreference(PRE_KEY_SERVICES_APP) != null) {
                mCategor.removePreference(mServicesApp);
            }

            if (mPreSpaceRoulette.findPreference(PRF_KEY_SPACE_ROULETTE_PRIVACY) != null) {
                mPreSpaceRoulette.removePreference(mPrivacy);
            }
        }
    }

    @Override
    public String getTitle() {
        // Reads through mContext, so it is only valid after onCreate has set it.
        return mContext.getResources().getString(R.string.space_roulette_title);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.d(TAG, "onCreate");
        // The XML must be inflated before initPreferences looks up the keys, and mContext must be
        // set before it reads the stored switch value.
        addPreferencesFromResource(R.xml.fragment_space_roulette);
        mContext = getContext();
        initPreferences();
        SpaceRouletteAppListUtils.getInstance().update(null);
        // Posted 500 ms later on the main handler; onDestroyView removes it if the view goes away
        // before it runs.
        ThreadUtil.INSTANCE.getMMainHandler().postDelayed(mStartForAIGuideRunnable, 500L);
    }

    @Override
    public RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        COUIRecyclerView recyclerView = (COUIRecyclerView) inflater.inflate(
                R.layout.custom_coui_recyclerview, parent, false);
        recyclerView.setEnablePointerDownAction(false);
        recyclerView.setDispatchEventWhileScrolling(true);
        recyclerView.setLayoutManager(onCreateLayoutManager());
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the delayed guide check if the view is destroyed within the 500 ms window.
        ThreadUtil.INSTANCE.getMMainHandler().removeCallbacks(mStartForAIGuideRunnable);
        if (mDesc != null) {
            mDesc.stopAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDesc != null) {
            mDesc.pauseAnimation();
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        DebugLog.d(TAG, "onPreferenceChange");
        if (!CommonUtils.isDuplicateClick(500L)) {
            boolean isChecked = (boolean) newValue;
            onClickSpaceRoulette(isChecked);
        }
        return false;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        DebugLog.d(TAG, "onPreferenceTreeClick");
        // Consumes a repeated tap within 500 ms so no page opens twice.
        if (CommonUtils.isDuplicateClick(500L)) {
            DebugLog.d(TAG, "DuplicateClick return");
            return true;
        }

        switch (preference.getKey()) {
            case PRE_KEY_SERVICES_APP:
                Intent intent = new Intent(getActivity(), ServiceApplicationSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case PRF_KEY_SPACE_ROULETTE_PRIVACY:
                startPrivacyActivity();
                break;
        }
        // Other keys, and the two handled ones after starting their pages, still go through the
        // default handling.
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.d(TAG, "onResume");
        // Re-reads the stored value so changes made on other pages or outside this screen show
        // when it returns to the foreground.
        refreshPreference();
        if (mDesc != null) {
            mDesc.resumeAnimation();
        }
    }

    /**
     * Only logs the code passed to each event.
     */
    SettingsCallback settingsCallback = new SettingsCallback() {
        @Override
        public void onError(int i) {
            Log.i(TAG, "SettingsCallback onError：" + i);
        }

        @Override
        public void onSwitch(int i) {
            Log.i(TAG, "SettingsCallback onSwitch：" + i);
        }

        @Override
        public void onUI(int i) {
            Log.i(TAG, "SettingsCallback onUI：" + i);
        }
    };
}
