// Stand-in for the self-update (SAU) common library's InternalSauSelfUpdateAgent: the agent that asks the device's
// update service about a new version of the app and shows its dialogs. No update service can be had here: this plain
// stand-in keeps the builder's settings and leaves the two dialogs to the subclass, as the app's agent expects.
package com.valberen.sau.common.client;

import android.content.Context;
import android.os.IBinder;

import com.valberen.sau.common.compatible.InternalSAUAlertDialog;
import com.valberen.sau.common.compatible.InternalSauWaitProgressDialog;

public abstract class InternalSauSelfUpdateAgent {
    protected final InternalSauSelfUpdateBuilder mBuilder;

    protected InternalSauSelfUpdateAgent(InternalSauSelfUpdateBuilder builder) {
        mBuilder = builder;
    }

    public abstract InternalSAUAlertDialog createSauAlertDialog(Context context, Integer type);

    public abstract InternalSauWaitProgressDialog createSauWaitProgressDialog(Context context);

    /** The agent's settings; each setter returns the builder so that calls chain. */
    public static class InternalSauSelfUpdateBuilder {
        protected final Context mContext;
        protected final int mThemeType;
        protected int mTextColorId;
        protected int mTextColorByRID;
        protected IBinder mWindowToken;
        protected boolean mIsToCheck;
        protected int mPopInterval;
        protected int mFlags;
        protected InternalButtonAction mButtonAction;
        protected int mWindowType;
        protected float mDimAmount;
        protected String mTitle;
        protected String mCheckPackageName;

        public InternalSauSelfUpdateBuilder(Context context, int themeType) {
            mContext = context;
            mThemeType = themeType;
        }

        public InternalSauSelfUpdateBuilder setTextColorId(int textColorId) {
            mTextColorId = textColorId;
            return this;
        }

        public InternalSauSelfUpdateBuilder setTextColorByRID(int textColorByRID) {
            mTextColorByRID = textColorByRID;
            return this;
        }

        public InternalSauSelfUpdateBuilder setWindwoToken(IBinder token) {
            mWindowToken = token;
            return this;
        }

        public InternalSauSelfUpdateBuilder setIsToCheck(boolean isToCheck) {
            mIsToCheck = isToCheck;
            return this;
        }

        public InternalSauSelfUpdateBuilder setPopInterval(int interval) {
            mPopInterval = interval;
            return this;
        }

        public InternalSauSelfUpdateBuilder setFlags(int flags) {
            mFlags = flags;
            return this;
        }

        public InternalSauSelfUpdateBuilder setButtonAction(InternalButtonAction buttonAction) {
            mButtonAction = buttonAction;
            return this;
        }

        public InternalSauSelfUpdateBuilder setWindowType(int windowType) {
            mWindowType = windowType;
            return this;
        }

        public InternalSauSelfUpdateBuilder setDimAmount(float dimAmount) {
            mDimAmount = dimAmount;
            return this;
        }

        public InternalSauSelfUpdateBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public InternalSauSelfUpdateBuilder setCheckPackageName(String packageName) {
            mCheckPackageName = packageName;
            return this;
        }
    }
}
