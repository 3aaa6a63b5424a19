/*
 * Answers the settings search queries for one AI summary screen. queryXmlResources returns a
 * single row that points search at the screen's preference XML, icon, intent action and activity.
 * Its breadcrumb titles are resolved in the system locale through getContextForQuery.
 * queryNonIndexableKeys reports per-key visibility as "key;enable" or "key;disable" strings,
 * depending on whether the AI notification summary feature is supported. Raw data is an empty
 * cursor.
 */
package com.oplus.rom.settings.search;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.color.settingslib.provider.ColorSearchIndexableResource;
import com.color.settingslib.provider.ColorSearchIndexablesContract;
import com.oplus.compat.app.ActivityManagerNative;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;
import com.oplus.rom.R;
import com.oplus.rom.settings.AIPlanerSettingActivity;
import com.oplus.rom.utils.DebugLog;
import com.oplus.settingslib.provider.OplusSearchIndexablesProvider;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AIBriefSearchIndexablesProvider extends OplusSearchIndexablesProvider {

    public static final String APP_FEATURE_AI_NOTIFICATION_SUMMARY_SUPPORT
            = "com.oplus.rom.ai_notification_summary_support";
    public static final String SPECIAL_VARIABLE_ENABLE = "enable";
    public static final String SPECIAL_VARIABLE_DISABLE = "disable";
    public static final String TARGET_ACTION_AI_PLANNER = "oplus.intent.action.AI_PLANNER_SETTING";

    public static final String TAG = "AIBriefSearchIndexablesProvider";

    /**
     * The first constructor argument receives Context.MODE_PRIVATE, which is 0. queryXmlResources
     * reads only xmlResId and iconResId from this object and writes its own rank.
     */
    public ColorSearchIndexableResource getResData() {
        return new ColorSearchIndexableResource(Context.MODE_PRIVATE
                , R.xml.fragment_ai_planer, null, R.drawable.ic_ai_brife_setting_icon);
    }

    /**
     * Breadcrumb string ids, outermost first; getArrayScreenTitle joins them with ';'.
     */
    public int[] getScreenTitle() {
        return new int[]{com.oplus.rom.ailoop.R.string.breeno_ai_new, R.string.ai_summary_title};
    }

    @Override
    public Cursor queryNonIndexableKeys(String[] projection) {
        MatrixCursor cursor = new MatrixCursor(ColorSearchIndexablesContract.NON_INDEXABLES_KEYS_COLUMNS);
        final Map<String, Boolean> enableMap = new HashMap<>();
        // With the feature supported, one row results: "key_ai_notification_summary;enable".
        // Otherwise all 17 listed keys are returned as disabled.
        if (AppFeatureProviderUtils.isFeatureSupport(getContext().getContentResolver()
                , APP_FEATURE_AI_NOTIFICATION_SUMMARY_SUPPORT)) {
            enableMap.put("key_ai_notification_summary", true);
        } else {
            enableMap.put("key_ai_notification_summary", false);
            enableMap.put("about_ai_summary", false);
            enableMap.put("summary_content", false);
            enableMap.put("pre_key_auto_push", false);
            enableMap.put("key_auto_push_switch", false);
            enableMap.put("first_summary", false);
            enableMap.put("first_summary_show_time", false);
            enableMap.put("second_summary", false);
            enableMap.put("second_summary_show_time", false);
            enableMap.put("schedule", false);
            enableMap.put("to_do", false);
            enableMap.put("ai_suggestions", false);
            enableMap.put("ai_reply", false);
            enableMap.put("ai_shortcut", false);
            enableMap.put("language_select", false);
            enableMap.put("privacy", false);
            enableMap.put("jump_notification", false);
        }
        // HashMap iteration order is unspecified, so row order may differ from insertion order.
        enableMap.forEach((key, value) ->
                        cursor.addRow(new Object[]{getSpecialKey(key, value)}));
        return cursor;
    }

    /**
     * Example: ("to_do", false) gives "to_do;disable".
     */
    private static String getSpecialKey(String key, boolean isEnable) {
        return new StringBuilder(key).append(";").append(isEnable ?
                SPECIAL_VARIABLE_ENABLE : SPECIAL_VARIABLE_DISABLE).toString();
    }

    /**
     * Returns a context whose resources use the first system locale, so indexed titles match the
     * system language even when this process runs with another one. Example: a process locale of
     * en-US with a system locale of zh-CN gives a new configuration context in zh-CN. Equal
     * locales, a null configuration, a null system locale or any exception return the passed
     * context unchanged.
     */
    private static Context getContextForQuery(Context context) {
        try {
            Configuration originalConfiguration = context.getResources().getConfiguration();
            if (originalConfiguration == null) {
                DebugLog.d(TAG, "getContextForQuery configuration is null");
                return context;
            }

            Locale currentLocale = originalConfiguration.getLocales().get(0);
            Locale systemLocale = ActivityManagerNative.getConfiguration().getLocales().get(0);
            if (DebugLog.isDebuggable()) {
                DebugLog.d(TAG, "getContextForQuery currentLocale="
                        + (currentLocale != null ? currentLocale.toLanguageTag() : "")
                        + " systemLocale=" + (systemLocale != null ? systemLocale.toLanguageTag() : ""));
            }

            if (systemLocale == null) {
                DebugLog.d(TAG, "getContextForQuery systemLocale is null");
                return context;
            }

            if (systemLocale.equals(currentLocale)) {
                return context;
            }

            // Copies the configuration so that only the locale differs and the original object is
            // not modified.
            Configuration queryConfiguration = new Configuration(originalConfiguration);
            queryConfiguration.setLocale(systemLocale);
            return context.createConfigurationContext(queryConfiguration);
        } catch (Exception e) {
            DebugLog.d(TAG, "getContextForQuery error " + e.getMessage());
            return context;
        }
    }

    @Override
    public Cursor queryXmlResources(String[] projection) {
        Context context = getContext();
        DebugLog.d(TAG, " into queryXmlResources");
        MatrixCursor cursor = new MatrixCursor(ColorSearchIndexablesContract.INDEXABLES_XML_RES_COLUMNS);
        final Context cursorContext = getContextForQuery(context);
        int rank = 2;
        // Values are written in the column order of INDEXABLES_XML_RES_COLUMNS; reordering these
        // assignments would put values under the wrong columns.
        Object[] row = new Object[ColorSearchIndexablesContract.INDEXABLES_XML_RES_COLUMNS.length];
        int i = 0;
            row[i++] = rank;
            row[i++] = getResData().xmlResId;
            // Titles and the package name come from the locale-adjusted context.
            row[i++] = getArrayScreenTitle(cursorContext, getScreenTitle());
            row[i++] = getResData().iconResId;
            row[i++] = TARGET_ACTION_AI_PLANNER;
            row[i++] = cursorContext.getPackageName();
            row[i++] = AIPlanerSettingActivity.class.getName();
            cursor.addRow(row);
        return cursor;
    }

    /**
     * Example: two ids that resolve to "A" and "B" give "A;B". An empty array gives an empty
     * string.
     */
    private static String getArrayScreenTitle(Context context, int[] screenTitle) {
        StringBuilder sb = new StringBuilder();
        int count = screenTitle.length;
        for (int i = 0; i < count; i++) {
            sb.append(context.getString(screenTitle[i]));
            if (i != count - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    @Override
    public Cursor queryRawData(String[] projection) {
        // No raw entries are indexed; the cursor only carries the column names.
        return new MatrixCursor(ColorSearchIndexablesContract.INDEXABLES_RAW_COLUMNS);
    }

    @Override
    public boolean onCreate() {
        DebugLog.d(TAG, "onCreate ");
        return true;
    }
}
