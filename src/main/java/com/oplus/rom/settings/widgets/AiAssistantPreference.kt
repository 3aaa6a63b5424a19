/*
 * Supplies a COUI preference row drawn from the coloros_ep_setting_ai_assistant layout. Each of
 * the four constructors passes its arguments to the matching super constructor, stores the context
 * and then calls init, so the layout is set however the preference is created. Binding adds
 * nothing to the parent's behaviour.
 */
package com.oplus.rom.settings.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import com.coui.appcompat.preference.COUIPreference
import com.oplus.rom.ailoop.R

class AiAssistantPreference : COUIPreference {

    private val mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        init()
    }

    private fun init() {
        // This runs after the super constructor has read any XML attributes, so it replaces a
        // layout given there.
        layoutResource = R.layout.coloros_ep_setting_ai_assistant
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
    }
}
