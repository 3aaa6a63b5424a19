// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.protocol;

import org.json.JSONObject;

/** A value sent to or read from a unit as JSON. */
public interface ValueType {
    JSONObject toJson();
}
