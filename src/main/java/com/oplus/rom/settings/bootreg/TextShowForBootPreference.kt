/*
 * Preference row that shows either boot-registration text or an open-source notice loaded from
 * assets, never both at once. Every constructor stores the context and sets a custom layout. The
 * three TextViews are looked up only in onBindViewHolder, so they are null until the row is bound.
 * The public setters therefore apply content at once if the views exist, or post a single retry on
 * the main handler after DEAL_VIEW_REFRESH milliseconds.
 */
package com.oplus.rom.settings.bootreg

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.coui.appcompat.preference.COUIPreference
import com.oplus.rom.ailoop.R
import com.oplus.rom.utils.EdgePanelFileUtil
import com.oplus.rom.utils.ThreadUtil

class TextShowForBootPreference : COUIPreference {
    private val mContext: Context
    private var mTvBootRegContent: TextView? = null
    private var mTvOpenSourceContent: TextView? = null
    private var mTvTextTitle: TextView? = null

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        mContext = context
        init()
    }

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        init()
    }

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    /**
     * Showing boot text hides the open-source view; dealOpenSourceContent does the reverse and
     * also hides the title.
     */
    private fun dealBootRegContent(content: String) {
        mTvBootRegContent?.visibility = View.VISIBLE
        mTvBootRegContent?.text = content
        hideOpenSourceView()
    }

    private fun dealOpenSourceContent(sourcePath: String) {
        mTvOpenSourceContent?.visibility = View.VISIBLE
        // Reads the text through EdgePanelFileUtil's getFromAssets, using the stored context.
        mTvOpenSourceContent?.text =
            EdgePanelFileUtil.getInstance().getFromAssets(mContext, sourcePath)
        hideBootRegView()
    }

    private fun hideBootRegView() {
        mTvTextTitle?.visibility = View.GONE
        mTvBootRegContent?.visibility = View.GONE
    }

    private fun hideOpenSourceView() {
        mTvOpenSourceContent?.visibility = View.GONE
    }

    private fun init() {
        layoutResource = R.layout.coloros_ep_text_show_for_boot_preference
    }

    /**
     * Called on each bind, so the fields track the children of the latest bound holder.
     */
    private fun initView(view: View) {
        mTvOpenSourceContent = view.findViewById(R.id.ep_open_source_content)
        mTvBootRegContent = view.findViewById(R.id.ep_boot_reg_content)
        mTvTextTitle = view.findViewById(R.id.ep_text_title)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val view = holder.itemView
        initView(view)
    }

    fun setBootRegContent(content: String) {
        // The title serves as the bound-or-not marker, since initView assigns all three views
        // together. The delayed call runs once and reads the fields when it fires.
        if (mTvTextTitle == null) {

            ThreadUtil.mMainHandler.postDelayed(
                { dealBootRegContent(content) },
                DEAL_VIEW_REFRESH
            )
        } else {
            dealBootRegContent(content)
        }
    }

    fun setOpenSourceContent(sourcePath: String) {
        if (mTvOpenSourceContent == null) {

            ThreadUtil.mMainHandler.postDelayed(
                { dealOpenSourceContent(sourcePath) },
                DEAL_VIEW_REFRESH
            )
        } else {
            dealOpenSourceContent(sourcePath)
        }
    }

    companion object {
        /**
         * Delay in milliseconds before retrying a content update that arrived before binding.
         */
        const val DEAL_VIEW_REFRESH = 120L
    }
}
