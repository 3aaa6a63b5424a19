/*
 * Shows a jump preference whose view with id assignment is coloured by a stored colour value. The
 * colour is applied only in onBindViewHolder, so setTextColor takes effect at the next bind. Until
 * it is called, the colour is 0, which as an ARGB int is fully transparent.
 */
package com.oplus.rom.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.coui.appcompat.preference.COUIJumpPreference
import com.oplus.rom.ailoop.R

class StatusShowPreference: COUIJumpPreference {
    private var mAssignment: TextView?=null
    private var mColor: Int = 0
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        mAssignment = holder.findViewById(R.id.assignment) as TextView?
        mAssignment?.setTextColor(mColor)
    }

    fun setTextColor(color:Int) {
        mColor = color
    }
}
