/*
 * Bundles one action call into a Parcelable so it can be passed through a Parcel: a session code,
 * caller type, URI path, argument string and action id, all held as strings. Callers build it with
 * the empty constructor and setters. The receiving side rebuilds it through CREATOR, which calls
 * the Parcel constructor and readFromParcel.
 */
package com.oplus.ovoicemanager.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionRequest implements Parcelable {

    private String sessionCode;
    private String callerType;
    private String uriPath;
    private String callArgs;
    private String actionId;

    public ActionRequest() {
    }

    public ActionRequest(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Android uses this static field to recreate instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<ActionRequest> CREATOR = new Creator<ActionRequest>() {
        @Override
        public ActionRequest createFromParcel(Parcel source) {
            return new ActionRequest(source);
        }

        @Override
        public ActionRequest[] newArray(int size) {
            return new ActionRequest[size];
        }
    };

    /**
     * Reads the five strings in the same order that writeToParcel writes them. Changing either
     * order without the other would put values into the wrong fields.
     */
    private void readFromParcel(Parcel source) {
        sessionCode = source.readString();
        callerType = source.readString();
        uriPath = source.readString();
        callArgs = source.readString();
        actionId = source.readString();
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionId() {
        return actionId;
    }

    public String getCallArgs() {
        return callArgs;
    }

    public String getCallerType() {
        return callerType;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public String getUriPath() {
        return uriPath;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setCallArgs(String callArgs) {
        this.callArgs = callArgs;
    }

    public void setCallerType(String callerType) {
        this.callerType = callerType;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionCode);
        dest.writeString(callerType);
        dest.writeString(uriPath);
        dest.writeString(callArgs);
        dest.writeString(actionId);
    }
}
