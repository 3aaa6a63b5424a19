/*
 * Home-screen widget that shows today's power-saving amount and saved time. updateAppWidget asks
 * PowerSavingManager for per-type statistics from local midnight to now, sums amounts and minutes,
 * formats the minutes into one of three hour/minute strings styled with spans, and pushes the
 * RemoteViews to the widget. A tap on the container sends an explicit ACTION_CLICK broadcast back
 * to this provider, and onReceive turns it into a launch of PowerSaveStatActivity.
 */
package com.oplus.rom.batterystat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.widget.RemoteViews;

import com.oplus.rom.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerSavingWidgetProvider extends AppWidgetProvider {

    private static final String TAG = "PowerSavingWidgetProvider";

    private static final String ACTION_CLICK = "com.oplus.rom.batterystat.PowerSavingWidgetProvider.ACTION_CLICK";

    // dp转px的工具方法
    private static int dpToPx(Context context, int dp) {
        // Truncates rather than rounds: 10 dp at density 2.75 gives 27 px.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Log.d(TAG, "updateAppWidget appWidgetId = " + appWidgetId);
        Map<Integer, PowerSavingRecord> mapList = new HashMap<>();
        long currentTime = System.currentTimeMillis();
        // Today's window runs from local midnight to the current instant, both inclusive.
        PowerSavingManager.queryBatterySaveStatByTimeRange(mapList, context, PowerSavingManager.getDayStartTime(currentTime),
                currentTime);
        int min = 0;
        List<PowerSavingRecord> recordList = new ArrayList<>(mapList.values());
        // Types whose minutes truncate to 0 still add 1 here, since
        // queryBatterySaveStatByTimeRange raises zero to 1.
        for (PowerSavingRecord record : recordList) {
            min += record.getMin();
        }
        float savingAmount = 0f;
        for (PowerSavingRecord record : recordList) {
            savingAmount += record.getSavingAmount();
        }
        // The summed amount is truncated to an int before formatting.
        String text = context.getString(R.string.power_save_stat_widget_content_summary, (int)savingAmount);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.battery_save_stat_widget);
        views.setTextViewText(R.id.save_stat_widget_summary, text);


        // For example 135 minutes gives 2 and 15 and the hours-and-minutes string; 120 gives the
        // hours-only string; 45, or 0 when there are no rows today, gives the minutes-only string.
        int hours = min / 60;
        int minutes = min % 60;
        String totalText = null;
        if (hours == 0) {
            totalText = context.getString(R.string.power_save_stat_total_text2, minutes);
        } else if (minutes == 0) {
            totalText = context.getString(R.string.power_save_stat_total_text1, hours);
        } else {
            totalText = context.getString(R.string.power_save_stat_total_text3, hours, minutes);
        }
        // Text before the first line break is drawn at 36 dp and the rest at 12 dp; without a
        // break the whole string gets 36 dp, and the length check below skips the second span.
        String[] timeStr = totalText.split("\n");
        if (timeStr != null && timeStr.length > 0) {
            SpannableString spannableString = new SpannableString(totalText);

            // 创建字重为600的Typeface
            Typeface originalTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
            // Weight 600, not italic; this Typeface.create overload needs API 28 or later.
            Typeface lightTypeface = Typeface.create(originalTypeface, 600, false);

            spannableString.setSpan(new CustomTypefaceSpan(lightTypeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(36, true), 0, timeStr[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (totalText.length() > timeStr[0].length() + 1) {
                // Starts one past the first segment so the newline itself is skipped.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), timeStr[0].length() + 1, totalText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            views.setTextViewText(R.id.save_stat_widget_data, spannableString);
        }
        Intent intent = new Intent(context, PowerSavingWidgetProvider.class);
        intent.setAction(ACTION_CLICK);
        // Request code 0 with the same explicit intent makes all widget instances share one
        // PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.save_stat_widget_container, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The super call dispatches the standard widget broadcasts, such as updates reaching
        // onUpdate, before the click is checked.
        super.onReceive(context, intent);
        Log.d(TAG, "onReceive = " + intent.getAction());
        if (ACTION_CLICK.equals(intent.getAction())) {
            Intent openIntent = new Intent(context, PowerSaveStatActivity.class);
            // NEW_TASK is needed because the activity is started from a receiver context, not from
            // an activity.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openIntent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(TAG, "onUpdate");
        // Each widget id triggers its own database query and update.
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Span that applies the given typeface while keeping the paint's current style bits, used both
     * when measuring and when drawing so that layout and rendering agree.
     */
    public static class CustomTypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        public CustomTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        private void apply(TextPaint paint) {
            Typeface old = paint.getTypeface();
            // A paint with no typeface counts as style 0, the normal style.
            int oldStyle = old != null ? old.getStyle() : 0;

            Typeface newTypeface = Typeface.create(typeface, oldStyle);
            paint.setTypeface(newTypeface);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }
    }
}
