// Stand-in for the COUI UI library's COUIAlertDialogBuilder: an androidx AlertDialog.Builder that also places the
// dialog as its COUI dialog style says (bottom or centre), fills the style's own content (a picture and message, or a
// progress animation), blurs what is behind, follows an anchor view, keeps to an enforced width and can emphasise its
// positive button.
package com.coui.appcompat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Each setter this builder overrides hands on to AlertDialog.Builder and returns the builder, so
 * calls chain. The extra settings wait in fields until create, so setCustomDrawable and
 * setCustomMessage must come before it. When no view was set, create fills the theme's content
 * layout, then sets the window's gravity, blur behind (Android 12 and up only) and enforced width.
 * The last dialog created is kept, so restoreScreenWidth and updateViewAfterShown act on that one.
 * The bold positive button is set only by updateViewAfterShown, once the dialog shows.
 */
public class COUIAlertDialogBuilder extends AlertDialog.Builder {
    private static final int BLUR_RADIUS = 40;
    private View mView;
    private Drawable mCustomDrawable;
    private CharSequence mCustomMessage;
    private boolean mBlurBackground;
    private boolean mPositiveEmphasized;
    private int mEnforcedWidth;
    private AlertDialog mDialog;

    public COUIAlertDialogBuilder(Context context) {
        super(context);
    }

    public COUIAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The stand-in has one kind of dialog for every type: the type is not used. */
    public COUIAlertDialogBuilder(Context context, int type, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public COUIAlertDialogBuilder setTitle(int titleId) {
        super.setTitle(titleId);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setMessage(int messageId) {
        super.setMessage(messageId);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setIconAttribute(int attrId) {
        super.setIconAttribute(attrId);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    /** The positive button, shown in bold when emphasized. */
    public COUIAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener,
            boolean emphasized) {
        mPositiveEmphasized = emphasized;
        return setPositiveButton(textId, listener);
    }

    @Override
    public COUIAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNeutralButton(textId, listener);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNeutralButton(text, listener);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        super.setAdapter(adapter, listener);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        return this;
    }

    @Override
    public COUIAlertDialogBuilder setView(View view) {
        mView = view;
        super.setView(view);
        return this;
    }

    /** The picture of a dialog in the COUIAlertDialog.Custom style. */
    public COUIAlertDialogBuilder setCustomDrawable(Drawable drawable) {
        mCustomDrawable = drawable;
        return this;
    }

    /** The message under the picture of a dialog in the COUIAlertDialog.Custom style. */
    public COUIAlertDialogBuilder setCustomMessage(CharSequence message) {
        mCustomMessage = message;
        return this;
    }

    public void setBlurBackgroundDrawable(boolean blur) {
        mBlurBackground = blur;
    }

    /** Dialogs created from now on keep to this width (in pixels), until restoreScreenWidth. */
    public void enforceChangeScreenWidth(int width) {
        mEnforcedWidth = width;
    }

    public void restoreScreenWidth() {
        mEnforcedWidth = 0;
        if (mDialog != null && mDialog.getWindow() != null) {
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public AlertDialog create() {
        if (mView == null) {
            TypedValue contentLayout = themeValue(com.support.dialog.R.attr.couiAlertDialogContentLayout);
            if (contentLayout != null && contentLayout.resourceId != 0) {
                super.setView(customContent(contentLayout.resourceId));
            }
        }
        mDialog = super.create();
        Window window = mDialog.getWindow();
        if (window != null) {
            TypedValue gravity = themeValue(com.support.dialog.R.attr.couiAlertDialogGravity);
            if (gravity != null) {
                window.setGravity(gravity.data);
            }
            if (mBlurBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.getAttributes().setBlurBehindRadius(BLUR_RADIUS);
            }
            if (mEnforcedWidth > 0) {
                window.setLayout(mEnforcedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return mDialog;
    }

    /** A dialog shown next to the anchor view (below it, at its start), centred as usual without an anchor. */
    public AlertDialog create(View anchor) {
        AlertDialog dialog = create();
        Window window = dialog.getWindow();
        if (anchor != null && window != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            window.setGravity(Gravity.TOP | Gravity.START);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = location[0];
            params.y = location[1] + anchor.getHeight();
            window.setAttributes(params);
        }
        return dialog;
    }

    /** Brings the shown dialog's views up to date with the builder: the emphasized button, the enforced width. */
    public void updateViewAfterShown() {
        if (mDialog == null || !mDialog.isShowing()) {
            return;
        }
        Button positive = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null && mPositiveEmphasized) {
            positive.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (mEnforcedWidth > 0 && mDialog.getWindow() != null) {
            mDialog.getWindow().setLayout(mEnforcedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View customContent(int layout) {
        View content = LayoutInflater.from(getContext()).inflate(layout, null);
        ImageView image = content.findViewById(com.support.dialog.R.id.customImageview);
        if (image != null && mCustomDrawable != null) {
            image.setImageDrawable(mCustomDrawable);
            image.setVisibility(View.VISIBLE);
        }
        TextView message = content.findViewById(com.support.dialog.R.id.coui_custom_message);
        if (message != null && !TextUtils.isEmpty(mCustomMessage)) {
            message.setText(mCustomMessage);
            message.setVisibility(View.VISIBLE);
        }
        return content;
    }

    /** The value the dialog's theme gives the attribute, null where it gives none. */
    private TypedValue themeValue(int attr) {
        TypedValue value = new TypedValue();
        return getContext().getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
