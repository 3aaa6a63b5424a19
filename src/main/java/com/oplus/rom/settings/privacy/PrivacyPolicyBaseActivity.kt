/*
 * Builds a privacy-policy page in code inside a shared activity. onCreate inflates the layout,
 * makes the status and navigation bars transparent, then calls the subclass's initData, sets up
 * the toolbar and calls fillContent with the parent LinearLayoutCompat. Subclasses fill that
 * container with the extension helpers here, which add title and body TextViews with fixed sizes,
 * colour and spacing. They can also render HTML, where medium-weight runs get the text colour and
 * links become clickable spans routed to onUrlClick. getMessage steps through strings using the
 * shared position field, so calls must follow reading order and start with isStart = true.
 */
package com.oplus.rom.settings.privacy

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.coui.appcompat.clickablespan.COUIClickableSpan
import com.coui.appcompat.toolbar.COUIToolbar
import com.oplus.rom.ailoop.R
import com.oplus.rom.common.BaseActivity
import com.oplus.rom.settings.privacy.html.HtmlParser
import com.oplus.rom.settings.privacy.utils.SizeUtils
import com.oplus.rom.utils.StatusBarUtils

abstract class PrivacyPolicyBaseActivity : BaseActivity() {

    companion object {
        /**
         * Text sizes are in sp, because TextView.textSize and setTextSize(Float) take scaled
         * pixels.
         */
        private const val TEXT_SIZE_TITLE = 16f
        private const val TEXT_SIZE_CONTENT = 14f
        private const val LINE_SPACE_CONTENT = 5f;
        private const val SANS_SERIF_MEDIUM = "sans-serif-medium";

        const val LINE_MARGIN_LARGE = 24f
        const val LINE_MARGIN_SMALL = 8f
    }

    /**
     * Null until initView looks up R.id.parent; findViewById gives null if the layout has no such
     * id.
     */
    var container: LinearLayoutCompat? = null
    /**
     * One cursor for getMessage, shared by every list it is called on, so walking two lists at
     * once moves the same index.
     */
    private var position = 0

    private fun createMedium(): Typeface {
        return Typeface.create(SANS_SERIF_MEDIUM, Typeface.NORMAL)
    }

    /**
     * Clears the toolbar title; the navigation button closes the activity.
     */
    private fun initToolbar() {
        val toolbar = findViewById<COUIToolbar>(R.id.toolbar)
        toolbar?.title = ""
        toolbar?.setIsTitleCenterStyle(false)
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener {
            finish()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    abstract fun initData()

    abstract fun fillContent(container: LinearLayoutCompat?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        setContentView(R.layout.activity_privacy_policy)
        StatusBarUtils.setStatusBarTransparentAndBlackFont(this)
        StatusBarUtils.setTransparentNavigationBar(this)
        container = findViewById(R.id.parent)

        // initData runs first so subclass data is ready before fillContent builds the views from
        // it.
        initData()
        initToolbar()
        fillContent(container)
    }

    /**
     * Does nothing by default; the clickable spans made by appendHtmlText call it with the href of
     * the link they replaced.
     */
    open fun onUrlClick(url: String?) {

    }

    /**
     * Returns the next message, restarting from the first one when [isStart] is true;
     * returns an empty string once past the end of the list.
     */
    fun List<String>.getMessage(isStart: Boolean = false): String {
        // Example: for a 3-item list, getMessage(true) gives item 0, the next calls give items 1
        // and 2, and later calls give "" while position keeps growing.
        position = if (isStart) 0 else position + 1
        return if (position >= this.size) "" else this[position]
    }

    fun TextView.lineSpace(sp: Float) {
        val fontScale: Float = resources.configuration.fontScale
        // Extra line spacing in pixels is sp × density × fontScale, e.g. 5 × 3 × 1 = 15 px; the
        // multiplier 1 keeps the normal line height.
        setLineSpacing(sp * resources.displayMetrics.density * fontScale, 1f)
    }

    fun TextView.medium() {
        typeface = createMedium()
    }

    fun LinearLayoutCompat.addSpace(
        view: View,
        bottom: Float,
        top: Float = 0f
    ): LinearLayoutCompat {
        // Keeps left and right padding and replaces top and bottom with dp converted to pixels;
        // the receiver is only returned for chaining.
        view.setPadding(view.paddingLeft, SizeUtils.dp2px(top), view.paddingRight, SizeUtils.dp2px(bottom))
        return this
    }

    fun TextView.appendText(txt: String) {
        this.append(txt)
    }

    fun TextView.appendLine() {
        this.append("\n")
    }

    fun TextView.appendHtmlText(txt: String) {
        // The cast throws if HtmlParser returns any other Spanned type.
        val sourceText = HtmlParser.fromHtml(txt, 0, null, null) as SpannableStringBuilder

        // Selects the spans whose typeface compares equal to a new medium typeface; only these get
        // the text colour below.
        val tmp = sourceText.getSpans(0, sourceText.length, TypefaceSpan::class.java).filter {
            it.typeface == createMedium()
        }.toMutableList().toList()

        val color = resources.getColor(R.color.text_black, null)
        tmp.forEach { span ->
            val startSpan = sourceText.getSpanStart(span)
            val endSpan = sourceText.getSpanEnd(span)
            val spanFlag = sourceText.getSpanFlags(span)
            val foregroundColor = ForegroundColorSpan(color)

            val sub = sourceText.getSpans(startSpan, endSpan, ClickableSpan::class.java)
            if (sub.isEmpty()) {
                sourceText.setSpan(foregroundColor, startSpan, endSpan, spanFlag)
            } else {
                // Color only the parts outside clickable spans; each part needs its own span object
                var start = startSpan
                var end = endSpan
                // Example: a medium span over 0..20 with a clickable span at 5..10 is coloured on
                // 0..5 and then 10..20; coerceIn keeps each piece inside the medium span.
                sub.sortedBy { sourceText.getSpanStart(it) }.forEach { clickableSpan ->
                    end = sourceText.getSpanStart(clickableSpan).coerceIn(start, endSpan)

                    if (end > start) sourceText.setSpan(ForegroundColorSpan(color), start, end, spanFlag)

                    start = sourceText.getSpanEnd(clickableSpan).coerceIn(start, endSpan)
                    end = endSpan
                }
                if (end > start) sourceText.setSpan(ForegroundColorSpan(color), start, end, spanFlag)
            }

        }

        // Each URLSpan is swapped for a COUIClickableSpan with the same range and flags, whose
        // click passes the captured url to onUrlClick.
        sourceText.getSpans(0, sourceText.length, URLSpan::class.java).forEach { urlSpan ->
            val start = sourceText.getSpanStart(urlSpan)
            val end = sourceText.getSpanEnd(urlSpan)
            val flag = sourceText.getSpanFlags(urlSpan)
            val url = urlSpan.url
            val clickableSpan = COUIClickableSpan(context)
            clickableSpan.setStatusBarClickListener {
                onUrlClick(url)
            }
            sourceText.removeSpan(urlSpan)
            sourceText.setSpan(clickableSpan, start, end, flag)
        }

        // Sets each underline span again with its current range and flags.
        sourceText.getSpans(0, sourceText.length, UnderlineSpan::class.java).forEach {
            sourceText.setSpan(
                it,
                sourceText.getSpanStart(it),
                sourceText.getSpanEnd(it),
                sourceText.getSpanFlags(it)
            )
        }

        this.append(sourceText)
        // Without LinkMovementMethod the clickable spans would not receive taps.
        this.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Creates a full-width TextView with 14 sp, text_black, 5 sp line spacing and 5 dp bottom
     * padding. styleCallback runs after these defaults, so it can override them, and before the
     * view is added.
     */
    fun LinearLayoutCompat.addText(
        txt: CharSequence? = null,
        styleCallback: ((TextView) -> Unit)? = null
    ): LinearLayoutCompat {
        val tvContent = TextView(this.context)
        tvContent.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        tvContent.text = txt
        tvContent.textSize = TEXT_SIZE_CONTENT
        tvContent.setTextColor(tvContent.resources.getColor(R.color.text_black, null))
        tvContent.includeFontPadding = false
        tvContent.lineSpace(LINE_SPACE_CONTENT)
        this.addSpace(tvContent, LINE_SPACE_CONTENT)
        styleCallback?.invoke(tvContent)
        this.addView(tvContent)
        return this
    }

    /**
     * Title at 16 sp, medium weight and centred, with its padding replaced by 8 dp on top and 24
     * dp at the bottom.
     */
    fun LinearLayoutCompat.addTitle(txt: String): LinearLayoutCompat {
        return this.addText(txt) {
            it.setTextSize(TEXT_SIZE_TITLE)
            it.medium()
            it.gravity = Gravity.CENTER
            this.addSpace(it, LINE_MARGIN_LARGE, LINE_MARGIN_SMALL)
        }
    }
}
