/*
 * Supplies a COUI button preference whose row gets a square icon and a plain title font. On every
 * bind, after the parent fills the row, the icon is resized to the dp_36 dimension. The
 * divider-aligned view, when it is a TextView, is set to Typeface.DEFAULT.
 */
package com.oplus.rom.settings.widgets

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.coui.appcompat.preference.COUIButtonPreference
import com.oplus.rom.R
import kotlin.jvm.JvmOverloads

/**
 * Button preference with a fixed-size icon and a default-typeface title.
 */
class CustomCOUIButtonPreference @JvmOverloads constructor(
    context: Context
) : COUIButtonPreference(context) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The bound layout must contain android.R.id.icon, or the !! below throws a
        // NullPointerException.
        val ivIcon: View? = holder.findViewById(android.R.id.icon)
        val realWidth = context.resources.getDimensionPixelOffset(R.dimen.dp_36)
        ivIcon!!.apply {
            val lps = layoutParams as ViewGroup.LayoutParams
            lps.height = realWidth
            lps.width = realWidth
            // Assigning the params again makes the view request a new layout at the new size.
            layoutParams = lps
        }
        val dividerStartAlignTv = dividerStartAlignView as? TextView
        dividerStartAlignTv?.apply {
            typeface = Typeface.DEFAULT
        }
    }
}
