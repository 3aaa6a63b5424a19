/*
 * Builds and shows a bottom-sheet user statement dialog asking the user to accept the AI summary
 * privacy terms, and reports the choice to a registered listener. showPersonalInfoDialog creates a
 * new dialog unless one is already showing, then wires two agreement links, a back key handler and
 * button handlers. It then shows the dialog and logs an exposure event. Both buttons dismiss the
 * dialog through clearDialog. Agree calls the listener with true after a short delay; exit or back
 * calls it with false at once. The listener is read at click time, so a null listener means no
 * callback.
 */
package com.oplus.rom.settings.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.coui.appcompat.statement.COUIFullPageStatement;
import com.coui.appcompat.statement.COUILinkMovementMethod;
import com.coui.appcompat.statement.COUIUserStatementDialog;
import com.oplus.rom.R;
import com.oplus.rom.privacy.UseAgreementDetailActivity;
import com.oplus.rom.privacy.UserPrivacyProtectAgreementActivity;
import com.oplus.rom.utils.RomStatisticsHelper;
import com.oplus.rom.utils.StatementHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class AIPlanerDialogHelper {
    /**
     * Milliseconds between dismissing on agree and calling the listener with true.
     */
    private static final int DIALOG_POP_DELAY_MS = 300;
    /**
     * Used to inflate the layout, resolve strings and start the agreement activities, so it must
     * be able to start activities.
     */
    private Context mContext;
    private COUIUserStatementDialog mPersonalInfoDialog;
    private PrivacyAgreementListener mPrivacyAgreementListener;

    public interface PrivacyAgreementListener {
        void onPrivacyAgreement(boolean isAgree);
    }

    public AIPlanerDialogHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Dismisses and drops the dialog only when it is showing; a dialog that exists but is hidden
     * stays referenced until showPersonalInfoDialog replaces it.
     */
    public void clearDialog() {
        COUIUserStatementDialog dialog = this.mPersonalInfoDialog;
        if (dialog != null && dialog.isShowing()) {
            this.mPersonalInfoDialog.dismiss();
            this.mPersonalInfoDialog = null;
        }
    }

    public void setPrivacyAgreementListener(PrivacyAgreementListener privacyAgreementListener) {
        this.mPrivacyAgreementListener = privacyAgreementListener;
    }

    public void showPersonalInfoDialog() {
        COUIUserStatementDialog dialog = this.mPersonalInfoDialog;
        // A call while a dialog is showing does nothing, so dialogs never stack and the exposure
        // event is not logged again.
        if (dialog == null || !dialog.isShowing()) {
            COUIUserStatementDialog newDialog = new COUIUserStatementDialog(this.mContext, R.style.DefaultBottomSheetDialog);
            this.mPersonalInfoDialog = newDialog;
            View contentView = LayoutInflater.from(this.mContext).inflate(R.layout.ai_planner_personal_info_dialog, null);
            newDialog.setContentView(contentView);
            COUIFullPageStatement fullPageStatement = (COUIFullPageStatement) contentView.findViewById(R.id.space_roulette_personal_info_dialog_content);
            // The link movement method makes spans in the app statement respond to taps.
            fullPageStatement.getAppStatement().setMovementMethod(COUILinkMovementMethod.INSTANCE);
            this.mPersonalInfoDialog.setLogoDrawable(AppCompatResources.getDrawable(this.mContext, R.drawable.ic_launcher_background));
            this.mPersonalInfoDialog.setAppMessage(this.mContext.getString(R.string.ai_summary_statement_title));
            this.mPersonalInfoDialog.setAppName(this.mContext.getString(R.string.ai_summary_title));
            this.mPersonalInfoDialog.setTitleText(R.string.ai_summary_welcome_title);
            this.mPersonalInfoDialog.setBottomButtonText(R.string.ai_summary_permissions_agree_and_use);
            this.mPersonalInfoDialog.setExitButtonText(R.string.ai_summary_permissions_not_agree);
            ArrayList linkTexts = new ArrayList();
            linkTexts.add(this.mContext.getString(R.string.ai_summary_statement));
            linkTexts.add(this.mContext.getString(R.string.ai_summary_agreement));
            // Handlers pair by position with the link texts in linkTexts. The first opens the
            // privacy agreement and the second the use agreement, so both lists must keep the same
            // order.
            ArrayList linkListeners = new ArrayList();
            linkListeners.add((StatementHelper.OnSpanClickListener) () -> {
                Intent intent = new Intent(this.mContext, UserPrivacyProtectAgreementActivity.class);
                this.mContext.startActivity(intent);
            });
            linkListeners.add((StatementHelper.OnSpanClickListener) () -> {
                Intent intent = new Intent(this.mContext, UseAgreementDetailActivity.class);
                this.mContext.startActivity(intent);
            });
            // The text shown is the statement content followed by the details message, with the
            // same two link titles inserted as format arguments. The helper receives those titles
            // with their handlers in matching order.
            this.mPersonalInfoDialog.setStatement(StatementHelper.createSpannableString(this.mContext, this.mContext.getString(R.string.ai_summary_statement_content) + this.mContext.getString(R.string.ai_summary_authorizing_check_details_msg, new Object[]{this.mContext.getString(R.string.ai_summary_statement), this.mContext.getString(R.string.ai_summary_agreement)}), linkTexts, linkListeners));
            // Back key release behaves like the exit button
            this.mPersonalInfoDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Key down and every other key return false and fall through to default handling.
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                // If no button listener were set, the back release would still be consumed but do
                // nothing.
                if (this.mPersonalInfoDialog.getOnButtonClickListener() != null) {
                    this.mPersonalInfoDialog.getOnButtonClickListener().onExitButtonClick();
                }
                return true;
            });
            // Set after the key listener; order does not matter because the key handler reads this
            // listener only when a key arrives.
            this.mPersonalInfoDialog.setOnButtonClickListener(new COUIUserStatementDialog.OnButtonClickListener() {
                @Override
                public void onBottomButtonClick() {
                    AIPlanerDialogHelper.this.clearDialog();
                    // The no-argument Handler posts to the looper of the clicking thread, so the
                    // callback runs there after the delay.
                    new Handler().postDelayed(() -> {
                        if (AIPlanerDialogHelper.this.mPrivacyAgreementListener != null) {
                            AIPlanerDialogHelper.this.mPrivacyAgreementListener.onPrivacyAgreement(true);
                        }
                    }, DIALOG_POP_DELAY_MS);
                }

                @Override
                public void onExitButtonClick() {
                    AIPlanerDialogHelper.this.clearDialog();
                    if (AIPlanerDialogHelper.this.mPrivacyAgreementListener != null) {
                        AIPlanerDialogHelper.this.mPrivacyAgreementListener.onPrivacyAgreement(false);
                    }
                }
            });
            this.mPersonalInfoDialog.show();
            // Logged only when a new dialog is actually shown, with an empty attribute map.
            RomStatisticsHelper.onCommon(this.mContext, "ai_planner_summary_privacy_expo", new HashMap());
        }
    }
}
