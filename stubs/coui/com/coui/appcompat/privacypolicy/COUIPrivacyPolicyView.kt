// Stand-in for the COUI UI library's privacy policy component: COUIPrivacyPolicyView, a scrolling page of a policy
// text, filled with the builders below (a title, sections of section titles and bodies), each block giving the text
// of a new text view; texts with links get a movement method that makes the links answer taps.
package com.coui.appcompat.privacypolicy

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.support.privacypolicy.R

open class COUIPrivacyPolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    internal val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, padding)
    }

    init {
        addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    internal fun addText(parent: ViewGroup, layout: Int, block: (TextView) -> CharSequence): TextView {
        val textView = LayoutInflater.from(context).inflate(layout, parent, false) as TextView
        val text = block(textView)
        textView.text = text
        if (text is Spanned && text.getSpans(0, text.length, ClickableSpan::class.java).isNotEmpty() &&
            textView.movementMethod == null
        ) {
            textView.movementMethod = MultiMovementMethod()
        }
        parent.addView(textView)
        return textView
    }
}

/** A section of the page: its titles and bodies, in the order they are added. */
class PrivacyPolicySection internal constructor(
    internal val view: COUIPrivacyPolicyView,
    internal val layout: LinearLayout
)

fun COUIPrivacyPolicyView.title(block: (TextView) -> CharSequence): TextView =
    addText(content, R.layout.coui_component_privacy_policy_article_heading, block)

fun COUIPrivacyPolicyView.section(block: PrivacyPolicySection.() -> Unit) {
    val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    content.addView(layout)
    PrivacyPolicySection(this, layout).block()
}

fun PrivacyPolicySection.sectionTitle(block: (TextView) -> CharSequence): TextView =
    view.addText(layout, R.layout.coui_component_privacy_policy_section_heading, block)

fun PrivacyPolicySection.body(block: (TextView) -> CharSequence): TextView =
    view.addText(layout, R.layout.coui_component_privacy_policy_article_body, block)
