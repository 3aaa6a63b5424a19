/*
 * Inflates the layout_line divider layout into this ConstraintLayout once when constructed; the
 * class has no other state or behavior.
 */
package com.oplus.rom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.oplus.rom.R

class SummaryDividers @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_line, this, true)
    }
}
