/*
 * Shows text read from an asset file in a text view inside this preference's layout. Every
 * constructor stores the context and sets the layout through init. The text view reference is
 * captured only when the preference is bound. setOpenSourceContent fills the view at once when it
 * is already bound. Otherwise it retries once after a short delay on the main handler.
 */
package com.oplus.rom.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.coui.appcompat.preference.COUIPreference
import com.oplus.rom.ailoop.R
import com.oplus.rom.utils.EdgePanelFileUtil
import com.oplus.rom.utils.ThreadUtil

class TextShowPreference : COUIPreference {

    private val mContext: Context
    private var mTvOpenSourceContent: TextView? = null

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

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        init()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val itemView = holder.itemView
        initView(itemView)
    }

    companion object {
        /**
         * Delay in milliseconds before a second attempt to fill the text view when it was not yet
         * bound.
         */
        const val DEAL_VIEW_REFRESH = 120L
    }

    fun setOpenSourceContent(sourcePath: String) {
        // Before the first bind, loading is posted 120 ms later on the main handler. If the view
        // is still unbound by then, the ?. calls in dealOpenSourceContent do nothing and the text
        // is dropped.
        if (null == mTvOpenSourceContent) {
            ThreadUtil.mMainHandler.postDelayed({
                dealOpenSourceContent(sourcePath)
            }, DEAL_VIEW_REFRESH)
        } else {
            dealOpenSourceContent(sourcePath)
        }
    }

    /**
     * Reads the asset at path through EdgePanelFileUtil and makes the text view visible before
     * setting the text.
     */
    private fun dealOpenSourceContent(path: String) {
        mTvOpenSourceContent?.visibility = View.VISIBLE
        mTvOpenSourceContent?.text = EdgePanelFileUtil.getInstance().getFromAssets(mContext, path)
    }

    private fun init() {
        layoutResource = R.layout.coloros_ep_text_show_preference
    }

    private fun initView(view: View) {
        mTvOpenSourceContent = view.findViewById(R.id.ep_open_source_content) as TextView?
    }
}
