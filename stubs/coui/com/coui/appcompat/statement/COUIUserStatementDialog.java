// Stand-in for the COUI UI library's COUIUserStatementDialog: a COUI bottom panel showing a user statement page
// (COUIFullPageStatement): its own, or the one inside the content view the app gives it; the dialog's setters fill
// that page and its two buttons go to the dialog's listener.
package com.coui.appcompat.statement;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.coui.appcompat.panel.COUIBottomSheetDialog;

public class COUIUserStatementDialog extends COUIBottomSheetDialog {
    public interface OnButtonClickListener {
        void onBottomButtonClick();

        void onExitButtonClick();
    }

    private COUIFullPageStatement mStatement;
    private OnButtonClickListener mOnButtonClickListener;

    public COUIUserStatementDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new COUIFullPageStatement(getContext()));
    }

    @Override
    public void setContentView(View view) {
        COUIFullPageStatement statement = findStatement(view);
        if (statement != null) {
            mStatement = statement;
            mStatement.setButtonListener(new COUIFullPageStatement.OnButtonClickListener() {
                @Override
                public void onBottomButtonClick() {
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onBottomButtonClick();
                    }
                }

                @Override
                public void onExitButtonClick() {
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onExitButtonClick();
                    }
                }
            });
        }
        super.setContentView(view);
    }

    private static COUIFullPageStatement findStatement(View view) {
        if (view instanceof COUIFullPageStatement) {
            return (COUIFullPageStatement) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                COUIFullPageStatement found = findStatement(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return mOnButtonClickListener;
    }

    public void setLogoDrawable(Drawable logo) {
        mStatement.setLogoDrawable(logo);
    }

    public void setAppName(String name) {
        mStatement.setAppName(name);
    }

    public void setAppMessage(String message) {
        mStatement.setAppMessage(message);
    }

    public void setTitleText(int titleId) {
        mStatement.setTitleText(getContext().getString(titleId));
    }

    public void setBottomButtonText(int textId) {
        mStatement.setBottomButtonText(getContext().getText(textId));
    }

    public void setExitButtonText(int textId) {
        mStatement.setExitButtonText(getContext().getText(textId));
    }

    public void setStatement(CharSequence statement) {
        mStatement.setAppStatement(statement);
    }
}
