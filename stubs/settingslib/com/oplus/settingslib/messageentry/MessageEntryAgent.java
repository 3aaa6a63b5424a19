// Stand-in for the vendor settings library's com.oplus.settingslib.messageentry.MessageEntryAgent (not served).
package com.oplus.settingslib.messageentry;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sends and deletes the app's entries of the settings' message list. The settings app isn't on this host: the
 * entries are kept as JSON in the preferences file "message_entries", keyed "package/id", to be read back.
 */
public class MessageEntryAgent {
    public static final String PREFERENCES = "message_entries";

    private static SharedPreferences entries(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void sendMessage(Context context, MessageEntry entry) {
        entries(context).edit().putString(entry.packageName + "/" + entry.id, entry.toJson().toString()).apply();
    }

    public static void deleteMessage(Context context, String id, String packageName) {
        entries(context).edit().remove(packageName + "/" + id).apply();
    }
}
