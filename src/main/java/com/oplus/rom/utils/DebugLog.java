/*
 * Wraps android.util.Log, prefixing every tag with a fixed head and, in debug mode, most messages
 * with the calling thread's name. Debug mode is read from a system property at class load and can
 * be overridden through setDebugMode, which resets the level and the thread flag together. The
 * level is only ever INFO or DEBUG, so i, w and e always emit. The three-argument d and
 * debugWithoutThreadName emit only in debug mode, while the two-argument d always emits.
 */
package com.oplus.rom.utils;

import android.util.Log;

import com.oplus.compat.os.SystemPropertiesNative;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class DebugLog {
    private static boolean sDebuggable;
    /**
     * Minimum priority that passes the checks below; it only ever holds Log.INFO or Log.DEBUG.
     */
    private static int sLevel = Log.DEBUG;
    private static boolean sDebugThread;
    private static final String HEAD = "AiLoop.";

    static {
        // Same branch as in setDebugMode, run once when the class loads.
        sDebuggable = getDebugMode();
        if (!sDebuggable) {
            sLevel = Log.INFO;
            sDebugThread = false;
        }else{
            sLevel = Log.DEBUG;
            sDebugThread = true;
        }
    }

    public static void i(String tag, String message) {
        message = checkMessage(message);

        // Always true, because Log.INFO is at or above both values sLevel can hold; the branch
        // only decides whether the thread name is added.
        if (Log.INFO >= sLevel) {
            if (sDebugThread) {
                Log.i(HEAD + tag, "(" + Thread.currentThread().getName() + ")" + message);
            } else {
                Log.i(HEAD + tag, message);
            }
        }
    }

    public static void d(String tag, String message) {
        message = checkMessage(message);
        // Unlike the other methods, this overload has no level check and logs in every mode, never
        // with the thread name.
        Log.d(HEAD + tag, message);
    }

    public static void w(String tag, String message) {
        message = checkMessage(message);

        if (Log.WARN >= sLevel) {
            if (sDebugThread) {
                Log.w(HEAD + tag, "(" + Thread.currentThread().getName() + ")" + message);
            } else {
                Log.w(HEAD + tag, message);
            }
        }
    }

    public static void e(String tag, String message) {
        message = checkMessage(message);

        if (Log.ERROR >= sLevel) {
            if (sDebugThread) {
                Log.e(HEAD + tag, "(" + Thread.currentThread().getName() + ")" + message);
            } else {
                Log.e(HEAD + tag, message);
            }
        }
    }

    public static void d(String tag, String func, String message) {
        if (Log.DEBUG >= sLevel) {
            if (sDebugThread) {
                Log.d(HEAD + tag, "(" + Thread.currentThread().getName() + ")" + func + "() " + message);
            } else {
                Log.d(HEAD + tag, func + "() " + message);
            }
        }
    }

    public static void e(String tag, String func, Throwable e) {
        if (Log.ERROR >= sLevel) {
            // A null throwable logs an empty exception text instead of failing.
            String message = " exception:" + (e == null ? "" : e.getMessage());
            if (sDebugThread) {
                Log.e(HEAD + tag, "(" + Thread.currentThread().getName() + ")" + func + "() " + message);
            } else {
                Log.e(HEAD + tag, func + "() " + message);
            }
        }
    }

    public static void d(String tag, String func, Throwable e) {
        if (Log.DEBUG >= sLevel) {
            String message = " exception:" + (e == null ? "" : e.getMessage());
            if (sDebugThread) {
                Log.d(HEAD + tag, "(" + Thread.currentThread().getName() + ")" + func + "() " + message);
            } else {
                Log.d(HEAD + tag, func + "() " + message);
            }
        }
    }

    private static String checkMessage(String message) {
        if (message == null) {
            message = "";
        }
        return message;
    }

    public static void debugWithoutThreadName(final String tag, final String message) {
        if(Log.DEBUG >= sLevel){
            Log.d(HEAD + tag, message);
        }
        
    }

    /**
     * Returns the Base64 text of the UTF-8 bytes, so "ab" becomes "YWI="; null gives an empty
     * string.
     */
    public static String encode(final String name) {
        if (name == null) {
           return "";
        }
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        bytes = Base64.getEncoder().encode(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static boolean getDebugMode() {
        boolean bb = false;
        // Any Throwable from the property read is logged and leaves debug mode off, so class
        // loading still completes.
        try {
            bb = SystemPropertiesNative.getBoolean("persist.sys.assert.panic", false);
        } catch (Throwable e) {
            Log.e("DebugLog", "getBoolean error !", e);
        }
        return bb;
    }

    public static boolean isDebuggable() {
        return sDebuggable;
    }

    /**
     * With checkEngineerMode the flag becomes exactly enable. Otherwise the property value is ORed
     * in, so enable can only switch debug on: property true and enable false still give debug on.
     */
    public static void setDebugMode(boolean enable, boolean checkEngineerMode) {
        if (checkEngineerMode) {
            sDebuggable = enable;
        } else {
            sDebuggable = getDebugMode() || enable;
        }
        if (!sDebuggable) {
            sLevel = Log.INFO;
            sDebugThread = false;
        }else{
            sLevel = Log.DEBUG;
            sDebugThread = true;
        }
    }
}
