// Stand-in for the vendor settings library's com.oplus.settingslib.messageentry.MessageEntry (not served).
package com.oplus.settingslib.messageentry;

import org.json.JSONException;
import org.json.JSONObject;

/** An entry that an app offers to the system settings' message list, built with its Builder. */
public class MessageEntry {
    public final String id;
    public final String packageName;
    private final JSONObject mFields;

    private MessageEntry(Builder builder) {
        id = builder.mId;
        packageName = builder.mPackageName;
        mFields = builder.mFields;
    }

    /** All fields as JSON, the form MessageEntryAgent stores. */
    public JSONObject toJson() {
        return mFields;
    }

    public static class Builder {
        private final String mId;
        private final String mPackageName;
        private final JSONObject mFields = new JSONObject();

        public Builder(String id, String packageName) {
            mId = id;
            mPackageName = packageName;
            put("id", id);
            put("packageName", packageName);
        }

        private Builder put(String name, Object value) {
            try {
                mFields.put(name, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(name, e);
            }
            return this;
        }

        public Builder moduleResName(String name) {
            return put("moduleResName", name);
        }

        public Builder titleResName(String name) {
            return put("titleResName", name);
        }

        public Builder displayOrder(int order) {
            return put("displayOrder", order);
        }

        public Builder entrancePath(String path) {
            return put("entrancePath", path);
        }

        public Builder targetAction(String action) {
            return put("targetAction", action);
        }

        public Builder targetPackageName(String packageName) {
            return put("targetPackageName", packageName);
        }

        /** The Android versions the entry shows on; -1 leaves a bound open. */
        public Builder setAndroidVersionLimit(int min, int max) {
            return put("minAndroidVersion", min).put("maxAndroidVersion", max);
        }

        public MessageEntry build() {
            return new MessageEntry(this);
        }
    }
}
