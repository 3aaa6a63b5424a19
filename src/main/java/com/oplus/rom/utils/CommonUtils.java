/*
 * Unrelated static helpers, most of which reach the app through App.sContext, so it must be set
 * before they run. The only shared state is the last accepted click time used by isDuplicateClick.
 * The reflective BuildConfig readers and the keyguard check turn any failure into a default value
 * instead of throwing.
 */
package com.oplus.rom.utils;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.oplus.rom.App;

import java.lang.reflect.Field;
import java.util.List;

public class CommonUtils {
    public static final long DEFAULT_DUPLICATE_TIME = 500;
    private static final String TAG = "CommonUtils";
    private static final String TRANSFER_DOCK_RECEIVE_ACTIVITY = "com.oplus.smartsidebar.panelview.transferdock.view.TransferDockReceiveActivity";
    private static long sLastClickTime;

    public static double getSqrtValue(Float xValue, Float yValue) {
        // Returns the square root of x squared plus y squared, so 3 and 4 give 5.0. A null
        // argument throws when it is unboxed.
        return Math.sqrt(Math.pow((double) xValue.floatValue(), 2.0d) + Math.pow((double) yValue.floatValue(), 2.0d));
    }

    public static boolean isDuplicateClick(long time) {
        boolean isDuplicateClick;
        long currentClickTime = System.currentTimeMillis();
        // Example with time 500: clicks at 1000 and 1300 ms return false and then true. The
        // rejected click does not move sLastClickTime, so a click at 1600 is 600 after 1000 and
        // returns false. Math.abs also catches clocks that jump backwards.
        if (Math.abs(currentClickTime - sLastClickTime) < time) {
            isDuplicateClick = true;
        } else {
            sLastClickTime = currentClickTime;
            isDuplicateClick = false;
        }
        return isDuplicateClick;
    }

    public static String getBuildConfigValue(String fieldName) {
        try {
            // The class is looked up as the runtime package name plus .BuildConfig. A missing
            // class, a missing field or a non-String value all end in the empty string.
            Class<?> clazz = Class.forName(App.sContext.getPackageName() + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            return (String) field.get(null);
        } catch (Exception e) {
            DebugLog.e(TAG, e.getMessage());
            return "";
        }
    }

    public static boolean getBuildConfigValueForBool(String fieldName) {
        try {
            Class<?> clazz = Class.forName(App.sContext.getPackageName() + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            // A field that is not a Boolean makes the cast throw, and that also returns false.
            return ((Boolean) field.get(null)).booleanValue();
        } catch (Exception e) {
            DebugLog.e(TAG, e.getMessage());
            return false;
        }
    }

    public static boolean isInKeyguard() {
        try {
            // Returns false both when the device is not locked and when the service lookup or call
            // fails.
            return ((KeyguardManager) App.sContext.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
        } catch (Exception e) {
            DebugLog.e(TAG, "isInKeyguard", e);
            return false;
        }
    }

    public static void setComponentEnabledSetting(boolean isEnable) {
        ComponentName componentName = new ComponentName(App.sContext, TRANSFER_DOCK_RECEIVE_ACTIVITY);
        PackageManager packageManager = App.sContext.getPackageManager();
        if (isEnable) {
            packageManager.setComponentEnabledSetting(componentName, 1, 1);
        } else {
            packageManager.setComponentEnabledSetting(componentName, 2, 1);
        }
    }

    public static boolean isListDataSame(@NonNull List<TitleLabelData> oldData, @NonNull final List<TitleLabelData> newData) {
        // Lists are compared position by position on key and text, so the same items in a
        // different order count as different.
        if (newData.size() != oldData.size()) {
            return false;
        }
        if (oldData.isEmpty()) {
            return true;
        }
        for (int i = 0; i < oldData.size(); i++) {
            boolean containsFolder = false;
            TitleLabelData old = oldData.get(i);
            String oldKey = old.getKey();
            String oldFolderName = old.getText().toString();
            TitleLabelData newT = newData.get(i);
            String newKey = newT.getKey();
            String newFolderName = newT.getText().toString();
            if (oldKey.equals(newKey) && oldFolderName.equals(newFolderName)) {
                containsFolder = true;
            }
            if (!containsFolder) {
                return false;
            }
        }
        return true;
    }
}
