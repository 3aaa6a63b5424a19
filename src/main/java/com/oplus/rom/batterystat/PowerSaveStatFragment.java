/*
 * A preference screen that shows today's power-saving records and lets the user place the
 * power-saving widget. onCreate queries records from the start of the current day up to now and
 * hands them to the detail and sum preferences. onResume sets the add-widget row's text from
 * whether a widget exists. Tapping that row opens a dialog whose add button asks the launcher's
 * favorites provider to add the widget, starts or cancels PowerAlarmManager alerts from the
 * result, and then goes to the home screen. createAndPlaceWidget offers a second route through
 * AppWidgetManager pinning with a broadcast callback, and the toolbar menu opens
 * PowerSaveShareActivity.
 */
package com.oplus.rom.batterystat;

import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.Preference;

import com.coui.appcompat.dialog.COUIAlertDialogBuilder;
import com.coui.appcompat.preference.COUIJumpPreference;
import com.coui.appcompat.toolbar.COUIToolbar;
import com.oplus.rom.R;
import com.oplus.rom.batterystat.preference.BatteryEnduranceDetailPreference;
import com.oplus.rom.batterystat.preference.BatteryEnduranceSumPreference;
import com.oplus.rom.settings.BaseFragment;
import com.oplus.rom.utils.RomStatisticsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerSaveStatFragment extends BaseFragment implements Preference.OnPreferenceClickListener {

    private static final String TAG = "PowerSaveStatFragment";

    private static final String KEY_SUM = "battery_endurance_sum_preference";
    private static final String KEY_DETAIL = "battery_endurance_detail_preference";
    private static final String KEY_ADD = "battery_endurance_add_widget_preference";
    private static final String ACTION_ADD_WIDGET = "action_add_powersave_widget";
    BatteryEnduranceSumPreference mBatteryEnduranceSumPreference;
    BatteryEnduranceDetailPreference mDetailPreference;
    COUIJumpPreference mAddPreference;
    private Context mContext;
    private BroadcastReceiver mReceiver;

    protected COUIToolbar mToolbar;

    @Override
    public String getTitle() {
        return getString(R.string.power_save_info_title);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the home intent start from a non-activity context. It brings the
     * launcher forward and does not finish this screen.
     */
    private void jumpToLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean hasWidget = isWidgetAdded(mContext);
        refreshPreferences(hasWidget);
    }

    /**
     * Only the subtitle text of the add row changes, and the row stays clickable either way.
     */
    public void refreshPreferences(boolean hasWidget) {
        if (hasWidget) {
            mAddPreference.setAssignment(mContext.getString(R.string.power_save_stat_widget_added));
        } else {
            mAddPreference.setAssignment(mContext.getString(R.string.power_save_stat_widget_not_add));
        }
    }

    private void showAddWidgetDialog() {

        // Because of setCancelable(false), back presses and outside taps do not close the dialog,
        // so only the two buttons end it.
        Dialog dialog = new COUIAlertDialogBuilder(mContext, com.support.dialog.R.style.COUIAlertDialog_Custom)
                .setTitle(getResources().getString(R.string.power_save_stat_add_card))
                .setCustomDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.battery_save_preview, null))
                .setCustomMessage(getResources().getString(R.string.power_save_info_title))
                .setPositiveButton(getResources().getString(R.string.ai_summary_add), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addWidgetFrom(PowerSaveStatFragment.this);
                        // The add request runs first and returns synchronously, and only then is
                        // the home screen shown.
                        jumpToLauncherFrom(PowerSaveStatFragment.this, getHostContext(PowerSaveStatFragment.this));
                    }
                }).setNegativeButton(getResources().getString(R.string.app_sound_service_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();

        // The dialog is already showing at this point, and the steps below only resize its preview
        // image.
        if (dialog.getWindow() == null) {
            return;
        }
        ImageView imageView = (ImageView) dialog.getWindow().getDecorView().findViewById(com.support.dialog.R.id.customImageview);
        if (imageView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Width and height get the same dimension, so the preview is square.
            layoutParams.height = (layoutParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.battery_save_stat_widget_preview_size));
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns the context saved in onAttach, which is null before the fragment is attached.
     */
    public static Context getHostContext(PowerSaveStatFragment fragment) {
        return fragment.mContext;
    }

    public void createAndPlaceWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName myProvider = new ComponentName(context, PowerSavingWidgetProvider.class);

        // On launchers without pin support, this method does nothing.
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            // 1. 先注册接收器（确保能拿到系统回调）
            if (mReceiver == null) {
                mReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The callback's extras are not read. The state is checked again by asking
                        // AppWidgetManager for existing ids, so a callback that arrives with no
                        // widget present cancels alerts instead.
                        boolean hasWidget = isWidgetAdded(getHostContext(PowerSaveStatFragment.this));
                        refreshPreferences(hasWidget);
                        if (hasWidget) {
                            PowerSaveStatActivity.forceUpdateWidget(getContext());
                            PowerAlarmManager.INSTANCE.startAlert(getContext());
                            RomStatisticsHelper.powerWidgetAdded();
                        } else {
                            PowerAlarmManager.INSTANCE.cancelAlert(getContext());
                        }
                    }
                };

                // 注册同名 Action
                IntentFilter filter = new IntentFilter();
                filter.addAction(ACTION_ADD_WIDGET);
                // RECEIVER_EXPORTED lets the broadcast, which the system fires through the pending
                // intent, reach this dynamically registered receiver.
                context.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
            }

            // 2. 再触发请求
            Intent successCallback = new Intent(ACTION_ADD_WIDGET);
            // 限定只发给本应用
            successCallback.setPackage(context.getPackageName());

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every request.
            // FLAG_MUTABLE lets the system add the new widget id to the callback intent.
            PendingIntent successPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    successCallback,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
            );

            appWidgetManager.requestPinAppWidget(myProvider, null, successPendingIntent);
        }
    }

    /**
     * 检测是否已添加省电挂件
     */
    public static boolean isWidgetAdded(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName myProvider = new ComponentName(context, PowerSavingWidgetProvider.class);
        int[] ids = appWidgetManager.getAppWidgetIds(myProvider);
        // A null id array and an empty one both count as no widget.
        return ids != null && ids.length > 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<Integer, PowerSavingRecord> recordMap = new HashMap<>();
        long tsNow = System.currentTimeMillis();
        // The range runs from the start of today, as computed by
        // PowerSavingManager.getDayStartTime, up to this moment.
        long tsStart = PowerSavingManager.getDayStartTime(tsNow);
        // Records are collected into a HashMap keyed by integer, so the list built below follows
        // hash order, not time or type order.
        PowerSavingManager.queryBatterySaveStatByTimeRange(recordMap, mContext, tsStart, tsNow);
        // Both preferences get the same list of records; neither changes it.
        List<PowerSavingRecord> records = new ArrayList<>(recordMap.values());
        // These fields are assigned in onCreatePreferences, which must have run during
        // super.onCreate for them to be non-null here.
        mDetailPreference.setData(records);
        mBatteryEnduranceSumPreference.setData(records);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // The keys looked up below must match those in the power_save_stat XML, and the
        // preferences must have the types they are cast to. A missing key yields null, and the
        // listener call then throws.
        addPreferencesFromResource(R.xml.power_save_stat);
        mDetailPreference = (BatteryEnduranceDetailPreference) findPreference(KEY_DETAIL);
        mAddPreference = (COUIJumpPreference) findPreference(KEY_ADD);
        mBatteryEnduranceSumPreference = (BatteryEnduranceSumPreference) findPreference(KEY_SUM);
        mAddPreference.setOnPreferenceClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.power_save_stat_menu); // 一定记得inflate menu
        // The listener ignores which item was tapped, so every item in this menu opens the share
        // screen.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(@NonNull MenuItem item) {
                startActivity(new Intent(getHostContext(PowerSaveStatFragment.this), PowerSaveShareActivity.class));
                return true;
            }
        });
        return view;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only the add row does anything, but true is returned for any preference, so every click
        // is marked as handled.
        if (KEY_ADD.equals(preference.getKey())) {
            showAddWidgetDialog();
            RomStatisticsHelper.powerWidgetAddClick();
            return true;
        }
        return true;
    }

    /**
     * 通过桌面 Provider 请求添加 Widget
     */
    private void addWidget() {
        ComponentName componentName = new ComponentName(
                mContext.getApplicationContext(),
                PowerSavingWidgetProvider.class
        );

        // The client is null when no provider answers this authority, and the method then returns
        // without touching the row text or the alerts.
        Uri uri = Uri.parse("content://com.android.launcher.OplusFavoritesProvider");
        ContentProviderClient client = mContext.getApplicationContext()
                .getContentResolver()
                .acquireUnstableContentProviderClient(uri);

        if (client == null) {
            return;
        }
        try {
            // The launcher receives the widget as the package name, a slash and the full class
            // name.
            String componentNameStr = componentName.getPackageName() + "/" + componentName.getClassName();
            Bundle bundle = client.call("requestAddWidget", componentNameStr, Bundle.EMPTY);
            if (bundle != null) {
                boolean isRequestSuccess = bundle.getBoolean("is_request_success");
                // If the launcher reports failure but a widget already exists, the row still reads
                // added and the alerts are left as they are. Only a failure with no widget present
                // cancels them.
                boolean hasWidget = isRequestSuccess || isWidgetAdded(mContext);
                refreshPreferences(hasWidget);
                if (isRequestSuccess) {
                    PowerSaveStatActivity.forceUpdateWidget(mContext);
                    PowerAlarmManager.INSTANCE.startAlert(mContext);
                    RomStatisticsHelper.powerWidgetAdded();
                } else if (!hasWidget) {
                    PowerAlarmManager.INSTANCE.cancelAlert(mContext);
                }
                // A null bundle skips everything above, including this log line.
                Log.d(TAG, "call isSuccess=" + isRequestSuccess);
            }
        } catch (Exception e) {
            Log.w(TAG, "e=" + e);
        } finally {
            // The finally block releases the provider client whether the call succeeded, threw or
            // returned null.
            client.close();
        }
    }

    @Override
    public void onDestroy() {
        // This check covers the case where createAndPlaceWidget never ran, so no receiver was
        // registered.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    /**
     * These static bridges let the dialog's click listener reach the private addWidget and
     * jumpToLauncher.
     */
    public static void addWidgetFrom(PowerSaveStatFragment fragment) { fragment.addWidget(); }

    public static void jumpToLauncherFrom(PowerSaveStatFragment fragment, Context context) {
        fragment.jumpToLauncher(context);
    }
}
