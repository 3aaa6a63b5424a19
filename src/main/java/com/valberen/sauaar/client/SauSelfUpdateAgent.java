/*
 * Builds a self-update agent that plugs COUI-styled dialogs into the shared
 * InternalSauSelfUpdateAgent logic. Callers configure a SauSelfUpdateBuilder through chained
 * setters, each of which stores its value in the superclass builder. build then passes that
 * builder to the agent. The base agent calls the two factory overrides to obtain the alert and
 * waiting dialogs it shows.
 */
package com.valberen.sauaar.client;

import android.content.Context;
import android.os.IBinder;

import androidx.annotation.StyleRes;

import com.oplus.sauaar.R;
import com.valberen.sau.common.client.InternalButtonAction;
import com.valberen.sau.common.client.InternalSauSelfUpdateAgent;
import com.valberen.sau.common.compatible.InternalSAUAlertDialog;
import com.valberen.sau.common.compatible.InternalSauWaitProgressDialog;
import com.valberen.sauaar.dialog.SAUAlertDialog;
import com.valberen.sauaar.dialog.SauWaitProgressDialog;

public class SauSelfUpdateAgent extends InternalSauSelfUpdateAgent {

    /**
     * Private, so an agent can only be made through SauSelfUpdateBuilder.build.
     */
    private SauSelfUpdateAgent(SauSelfUpdateBuilder builder) {
        super(builder);
    }

    @Override
    public InternalSAUAlertDialog createSauAlertDialog(Context context, Integer type) {
        return new SAUAlertDialog(context, type);
    }

    @Override
    public InternalSauWaitProgressDialog createSauWaitProgressDialog(Context context) {
        return new SauWaitProgressDialog(context);
    }

    public static class SauSelfUpdateBuilder extends InternalSauSelfUpdateBuilder{

        public SauSelfUpdateBuilder(Context context, @StyleRes int themeType) {
            super(context, themeType);
        }

        public SauSelfUpdateBuilder(Context context) {
            // Without an explicit theme, the builder falls back to the centered COUI alert dialog
            // style.
            super(context, R.style.COUIAlertDialog_Center);
        }

        public SauSelfUpdateAgent build() {
            // Each call creates a new agent from the builder's current settings.
            return new SauSelfUpdateAgent(this);
        }

        /**
         * Each setter below delegates to the superclass and returns this with the subclass type.
         * This keeps chains typed as SauSelfUpdateBuilder, so build can still be called at the end
         * of the chain.
         */
        public SauSelfUpdateBuilder setTextColorId(int textColorId) {
            super.setTextColorId(textColorId);
            return this;
        }

        public SauSelfUpdateBuilder setTextColorByRID(int textColorByRID) {
            super.setTextColorByRID(textColorByRID);
            return this;
        }

        public SauSelfUpdateBuilder setWindwoToken(IBinder token) {
            super.setWindwoToken(token);
            return this;
        }

        public SauSelfUpdateBuilder setIsToCheck(boolean isToCheck) {
            super.setIsToCheck(isToCheck);
            return this;
        }

        public SauSelfUpdateBuilder setPopInterval(int interval) {
            super.setPopInterval(interval);
            return this;
        }

        public SauSelfUpdateBuilder setFlags(int flags) {
            super.setFlags(flags);
            return this;
        }

        public SauSelfUpdateBuilder setButtonAction(InternalButtonAction buttonAction) {
            super.setButtonAction(buttonAction);
            return this;
        }

        public SauSelfUpdateBuilder setWindowType(int windowType) {
            super.setWindowType(windowType);
            return this;
        }

        public SauSelfUpdateBuilder setDimAmount(float dimAmount) {
            super.setDimAmount(dimAmount);
            return this;
        }

        public SauSelfUpdateBuilder setTitle(String title) {
            super.setTitle(title);
            return this;
        }

        public SauSelfUpdateBuilder setCheckPackageName(String packageName) {
            super.setCheckPackageName(packageName);
            return this;
        }
    }
}
