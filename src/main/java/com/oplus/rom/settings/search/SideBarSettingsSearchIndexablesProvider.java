/*
 * Serves settings search with the entries of registered search proxies, turning each proxy's data
 * into MatrixCursor rows whose columns come from ColorSearchIndexablesContract. queryXmlResources
 * walks the proxies by index from the SettingsSearchProxyManager singleton and asks each one
 * whether it is enabled. It adds one row for each enabled proxy, with titles resolved in a context
 * set to the system locale. queryNonIndexableKeys adds one row for every key in every proxy's key
 * map, with the key's enable state appended. queryRawData returns an empty cursor.
 */
package com.oplus.rom.settings.search;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.color.settingslib.provider.ColorSearchIndexablesContract;
import com.color.settingslib.provider.ColorSearchIndexablesProvider;
import com.oplus.compat.app.ActivityManagerNative;
import com.oplus.rom.utils.DebugLog;

import java.util.Locale;
import java.util.Map;

public class SideBarSettingsSearchIndexablesProvider extends ColorSearchIndexablesProvider {
    public static final String SPECIAL_VARIABLE_DISABLE = "disable";
    public static final String SPECIAL_VARIABLE_ENABLE = "enable";
    public static final String TAG = "SideBarSettingsSearchIndexablesProvider";

    /**
     * Resolves each string id in array order and joins the results with ";" and no trailing
     * separator. For example, ids resolving to "A", "B", "C" give "A;B;C", and an empty array
     * gives an empty string.
     */
    private static String getArrayScreenTitle(Context context, int[] screenTitle) {
        StringBuilder sb = new StringBuilder();
        int length = screenTitle.length;
        for (int i = 0; i < length; i++) {
            sb.append(context.getString(screenTitle[i]));
            if (i != length - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * Returns a context whose locale is the system's first locale, so titles are resolved in the
     * system language even when this provider's resources carry another locale. It falls back to
     * the given context when the configuration or system locale is null, when the two locales
     * already match, or when any step throws.
     */
    private static Context getContextForQuery(Context context) {
        try {
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration == null) {
                DebugLog.d(TAG, "getContextForQuery configuration is null");
                return context;
            }
            // Only the first locale of each list is compared, so a difference in secondary locales
            // does not create a new context.
            Locale currentLocale = configuration.getLocales().get(0);
            Locale systemLocale = ActivityManagerNative.getConfiguration().getLocales().get(0);
            if (DebugLog.isDebuggable()) {
                DebugLog.d(TAG, "getContextForQuery currentLocale=" + (currentLocale != null ? currentLocale.toLanguageTag() : "") + " systemLocale=" + (systemLocale != null ? systemLocale.toLanguageTag() : ""));
            }
            if (systemLocale == null) {
                DebugLog.d(TAG, "getContextForQuery systemLocale is null");
                return context;
            } else if (systemLocale.equals(currentLocale)) {
                return context;
            } else {
                // Copying the existing configuration keeps every field except the locale, which is
                // the only value replaced.
                Configuration queryConfiguration = new Configuration(configuration);
                queryConfiguration.setLocale(systemLocale);
                return context.createConfigurationContext(queryConfiguration);
            }
        } catch (Exception e) {
            DebugLog.d(TAG, "getContextForQuery error " + e.getMessage());
            return context;
        }
    }

    /**
     * Builds the key plus a suffix. For example, ("key_space_roulette", false) gives
     * "key_space_roulette;disable".
     */
    private static String getSpecialKey(String key, boolean isEnable) {
        StringBuilder sb = new StringBuilder(key);
        sb.append(";");
        sb.append(isEnable ? SPECIAL_VARIABLE_ENABLE : SPECIAL_VARIABLE_DISABLE);
        return sb.toString();
    }

    public boolean onCreate() {
        DebugLog.d(TAG, "onCreate ");
        return true;
    }

    /**
     * Every key becomes a row, including enabled ones: the state travels in the
     * ";enable"/";disable" suffix rather than filtering rows out. A proxy returning a null map
     * adds nothing, and a null Boolean value would fail when unboxed for getSpecialKey. Rows
     * follow the manager's proxy order, then each map's iteration order.
     */
    public Cursor queryNonIndexableKeys(String[] projection) {
        MatrixCursor matrixCursor = new MatrixCursor(ColorSearchIndexablesContract.NON_INDEXABLES_KEYS_COLUMNS);
        SettingsSearchProxyManager.getInstance().getProxies().forEach(absSettingsSearchProxy -> {
            Map<String, Boolean> keyMap = absSettingsSearchProxy.getKeyMap(getContext());
            if (keyMap != null) {
                keyMap.forEach((key, isEnable) -> {
                    Object[] row = {getSpecialKey(key, isEnable)};
                    matrixCursor.addRow(row);
                    if (DebugLog.isDebuggable()) {
                        DebugLog.d(TAG, "queryNonIndexableKeys" + row[0]);
                    }
                });
            }
        });
        return matrixCursor;
    }

    public Cursor queryRawData(String[] projection) {
        return new MatrixCursor(ColorSearchIndexablesContract.INDEXABLES_RAW_COLUMNS);
    }

    public Cursor queryXmlResources(String[] projection) {
        Context context = getContext();
        DebugLog.d(TAG, " into queryXmlResources");
        MatrixCursor matrixCursor = new MatrixCursor(ColorSearchIndexablesContract.INDEXABLES_XML_RES_COLUMNS);
        // The size is read once, and the loop fetches proxies by index 0 to dataSize-1.
        int dataSize = SettingsSearchProxyManager.getInstance().getDataSize();
        // The locale context is derived once before the loop, so every proxy's isEnable check and
        // title lookup use the same locale.
        Context contextForQuery = getContextForQuery(context);
        for (int i = 0; i < dataSize; i++) {
            AbsSettingsSearchProxy proxy = SettingsSearchProxyManager.getInstance().getProxy(i);
            if (proxy.isEnable(contextForQuery)) {
                // The row is sized to the contract's column count; only the first seven values are
                // filled, and any further columns stay null.
                Object[] row = new Object[ColorSearchIndexablesContract.INDEXABLES_XML_RES_COLUMNS.length];
                // The first value is the loop index plus 2, so proxy 0 gets 2 and proxy 3 gets 5.
                // getResData also receives i, but only its xml and icon ids are read here.
                row[0] = Integer.valueOf(i + 2);
                row[1] = Integer.valueOf(proxy.getResData(i).xmlResId);
                row[2] = getArrayScreenTitle(contextForQuery, proxy.getScreenTitle());
                row[3] = Integer.valueOf(proxy.getResData(i).iconResId);
                row[4] = proxy.getTargetAction();
                // The package name comes from the provider's own context, not the locale-adjusted
                // one.
                row[5] = context.getPackageName();
                row[6] = proxy.getTargetClass();
                matrixCursor.addRow(row);
                if (DebugLog.isDebuggable()) {
                    DebugLog.d(TAG, getArrayScreenTitle(contextForQuery, proxy.getScreenTitle()));
                }
            }
        }
        return matrixCursor;
    }
}
