// Part of the stand-in for the COUI UI library's alert dialogs: the COUI themes name this view inflater
// (appcompat's viewInflaterClass), so the buttons of a COUI alert dialog are COUIButtons, as the app expects when it
// looks them up.
package com.coui.appcompat.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.coui.appcompat.button.COUIButton;
import com.google.android.material.theme.MaterialComponentsViewInflater;

public class COUIDialogViewInflater extends MaterialComponentsViewInflater {
    @Override
    protected AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new COUIButton(context, attrs);
    }
}
