/*
 * Hosts PowerSaveStatFragment as the power-saving statistics screen. Each time the activity is
 * created, it asks every placed PowerSavingWidgetProvider widget to refresh through
 * forceUpdateWidget. When opened with the battery_save_info action it also calls
 * RealmeUtils.deletePowerSaveEntryAgent, and each resume reports a show event.
 */
package com.oplus.rom.batterystat;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.oplus.rom.R;
import com.oplus.rom.common.BaseActivity;
import com.oplus.rom.utils.RealmeUtils;
import com.oplus.rom.utils.RomStatisticsHelper;

public class PowerSaveStatActivity extends BaseActivity {

    private static final String TAG = "PowerSaveActivity";

    /**
     * Being static, this lets the fragment trigger the same refresh after a widget is placed. It
     * sends an explicit ACTION_APPWIDGET_UPDATE broadcast to the provider carrying every current
     * widget id, and when there are none it only logs.
     */
    public static void forceUpdateWidget(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // 获取所有当前存在的小部件 ID
        ComponentName provider = new ComponentName(context, PowerSavingWidgetProvider.class);
        int[] widgetIds = widgetManager.getAppWidgetIds(provider);

        if (widgetIds.length > 0) {
            Intent intent = new Intent(context, PowerSavingWidgetProvider.class);
            // 0x01000000: 广播同样发送给后台接收者
            intent.setFlags(16777216);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // 必须带上 IDs，否则系统不知道你要更新谁
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            context.sendBroadcast(intent);
            Log.d(TAG, "Manual update triggered for " + widgetIds.length + " widgets");
        } else {
            Log.d(TAG, "No widgets found");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace swaps out any fragment already in rootView, such as one restored after
        // recreation, so only one instance is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rootView, new PowerSaveStatFragment()).commit();
        forceUpdateWidget(this);
        Intent intent = getIntent();
        // Only this exact action triggers the deletion. Launches with no intent, no action or
        // another action skip it.
        if (intent != null && "oplus.intent.action.battery_save_info".equals(intent.getAction())) {
            RealmeUtils.deletePowerSaveEntryAgent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RomStatisticsHelper.onPowerSaveShow();
    }
}
