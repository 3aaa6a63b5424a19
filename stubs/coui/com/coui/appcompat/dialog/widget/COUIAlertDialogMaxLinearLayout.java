// Stand-in for the COUI UI library's COUIAlertDialogMaxLinearLayout (a dialog layout of bounded height): a plain LinearLayout.
package com.coui.appcompat.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class COUIAlertDialogMaxLinearLayout extends LinearLayout {
    public COUIAlertDialogMaxLinearLayout(Context context) {
        super(context);
    }

    public COUIAlertDialogMaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIAlertDialogMaxLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
