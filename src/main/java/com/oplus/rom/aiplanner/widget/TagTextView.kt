/*
 * Shows text that contains TagTextSpan tags. When the text runs past maxLines, it cuts the text
 * before the first tag and adds an ellipsis. setText requests a new layout whenever the text holds
 * tags. onLayout then measures the text with a StaticLayout built like the view's own, estimates
 * how many characters fit on the last allowed line beside the tags, and replaces the text.
 * Replacing the text calls setText again, so layout repeats until the text fits or one of the
 * early checks returns.
 */
package com.oplus.rom.aiplanner.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.util.AttributeSet
import android.widget.TextView

import com.coui.appcompat.textview.COUITextView

class TagTextView : COUITextView {

    companion object {
        const val TAG = "TagTextView"
        const val ELLIPSIS = "..."
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Reused for every shortened text and cleared before each rebuild.
     */
    private val mSpannedStringBuilder = SpannableStringBuilder()

    // Shortens the text before the tag spans so that the tags stay visible within maxLines.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only Spanned text with at least one TagTextSpan and a line limit is processed. In any
        // other case the text stays as it was set.
        val measureText = text
        if (measureText.isNullOrEmpty()) {
            return
        }
        if (measureText !is Spanned) {
            return
        }
        val tagTextSpans =
            measureText.getSpans(0, measureText.length, TagTextSpan::class.java)
        // getMaxLines returns -1 when no limit in lines has been set.
        if (maxLines == -1) {
            return
        }
        if (tagTextSpans.isEmpty()) {
            return
        }
        val staticLayout = staticLayout(measureText)
        // Nothing to shorten when the full text already fits within maxLines at the current width.
        if (staticLayout.lineCount <= maxLines) {
            return
        }
        // Adds up the pixel widths of all tags and records the start of the first span, in
        // getSpans order, as the cut point. Each tag width comes from that span's last getSize
        // call.
        var maxLinesSizeWithoutSpan = 0
        var index = -1
        tagTextSpans.forEach {
            if (index == -1) {
                index = measureText.getSpanStart(it)
            }
            maxLinesSizeWithoutSpan += it.tagWidth
        }
        if (index == -1) {
            return
        }
        // Space the last line must leave free: all tag widths plus the width of the ellipsis in
        // this view's paint.
        val charWidth = paint.measureText(ELLIPSIS).toInt()
        val lastLineWithoutSpan = maxLinesSizeWithoutSpan + charWidth
        val line1LastIndex = staticLayout.getLineEnd(0)
        if (line1LastIndex <= 0) return
        val line1Width = width - paddingLeft - paddingRight
        // Average pixels per character on the first line, despite the name. For example, a 600px
        // inner width and a first line ending at index 30 give 20.
        val charCount = line1Width / line1LastIndex
        if (charCount <= 0) return
        val lastLineStart = staticLayout.getLineStart(maxLines - 1)
        // Estimated end index of the text on the last allowed line. Continuing the example, 150px
        // of tags and a 30px ellipsis leave 420px, which is 21 characters after the last line's
        // start. The result can be at or below lastLineStart when the tags need more than the
        // whole width.
        val lastLineEnd = lastLineStart + (width - paddingLeft - paddingRight - lastLineWithoutSpan) / charCount
        log(
            measureText,
            lastLineWithoutSpan,
            line1LastIndex,
            charCount,
            lastLineStart,
            "${(width - paddingLeft - paddingRight - lastLineWithoutSpan) / charCount} $lastLineEnd $index"
        )
        if (lastLineEnd <= 0) return
        addParserData(measureText, lastLineEnd, index)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (text !is Spanned) return
        // Only Spanned text with tags triggers a relayout, and so the shortening in onLayout. This
        // includes the text set by addParserData.
        if (text.getSpans(0, text.length, TagTextSpan::class.java)
                .isNotEmpty()
        ) {
            requestLayout()
        }
    }

    private fun addParserData(
        measureText: CharSequence,
        lastCharIndex: Int,
        spanStart: Int,
    ) {
        // Drops two more characters before the ellipsis but always keeps at least the first
        // character. The tail from spanStart keeps the tags and anything after them.
        val end = lastCharIndex - 2
        mSpannedStringBuilder.clear()
        mSpannedStringBuilder.append(measureText.subSequence(0, if (end <= 0) 1 else end))
            .append(ELLIPSIS)
            .append(measureText.subSequence(spanStart, measureText.length))
        text = mSpannedStringBuilder
    }

    /**
     * Lays out at the view's inner width with its paint, line spacing and font padding, so
     * lineCount matches what the view would show.
     */
    private fun staticLayout(measureText: CharSequence): StaticLayout {
        @Suppress("DEPRECATION")
        return StaticLayout.Builder.obtain(measureText, 0, measureText.length, paint,
            width - paddingLeft - paddingRight)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
            .setIncludePad(this.includeFontPadding).build()
    }

    private fun log(
        measureText: CharSequence,
        lastLineWithoutSpan: Int,
        line1LastIndex: Int,
        charCount: Int,
        lastLineStart: Int,
        lastCharIndex: String
    ) {
    }
}
