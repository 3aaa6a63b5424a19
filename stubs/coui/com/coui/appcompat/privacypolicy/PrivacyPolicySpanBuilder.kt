// Stand-in for the COUI UI library's privacy policy span builder: a SpannableStringBuilder for a text view of a policy
// page, to which links (clickable spans on a part of the text) are added; and the movement method of such texts.
package com.coui.appcompat.privacypolicy

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class PrivacyPolicySpanBuilder(text: CharSequence, private val textView: TextView) : SpannableStringBuilder(text) {

    /** Makes the first occurrence of target a link that runs action; the text view then answers taps on it. */
    fun setLink(target: String, action: () -> Unit): PrivacyPolicySpanBuilder {
        val start = indexOf(target)
        if (start < 0) {
            return this
        }
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()
        }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (textView.movementMethod !is LinkMovementMethod) {
            textView.movementMethod = MultiMovementMethod()
        }
        return this
    }
}

fun spanBuilder(text: CharSequence, textView: TextView): PrivacyPolicySpanBuilder = PrivacyPolicySpanBuilder(text, textView)

@JvmName("spanBuilderOf")
fun CharSequence.spanBuilder(textView: TextView): PrivacyPolicySpanBuilder = PrivacyPolicySpanBuilder(this, textView)

/** The movement method of a policy text: taps on its links run them. */
class MultiMovementMethod : LinkMovementMethod()
