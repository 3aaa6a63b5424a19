/*
 * Builds the user agreement page on a COUIPrivacyPolicyView. attachUserAgreementDetailData stores
 * the view, empties mContent, then runs a fixed sequence of private extension functions. Each one
 * opens a title or section through the library's DSL and fills it with section titles and bodies.
 * Every piece comes from a small factory method that constructs a content object and hands it this
 * instance. The page title text is also copied into mContent, which both attach and onDestroy
 * reset. The companion adds two PrivacyPolicySpanBuilder helpers: one bolds a substring, the other
 * turns text into a link opened through an ACTION_VIEW intent.
 */
package com.oplus.rom.privacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import com.coui.appcompat.privacypolicy.COUIPrivacyPolicyView
import com.coui.appcompat.privacypolicy.MultiMovementMethod
import com.coui.appcompat.privacypolicy.PrivacyPolicySpanBuilder
import com.coui.appcompat.privacypolicy.body
import com.coui.appcompat.privacypolicy.section
import com.coui.appcompat.privacypolicy.sectionTitle
import com.coui.appcompat.privacypolicy.title
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.R
import java.text.DateFormat
import java.util.Calendar

class UserAgreementViewEx(var context: Context) {

    /**
     * Holds the view from the most recent attachUserAgreementDetailData call; onDestroy does not
     * clear it.
     */
    private var couiPrivacyPolicyView: COUIPrivacyPolicyView? = null
    /**
     * Plain-text copy of the title strings, each followed by a newline. Attach clears it before
     * rebuilding, so calling attach twice does not double the text.
     */
    val mContent = StringBuffer()
    /** 隐私内容组装  -- start   */
    //   标题，时间和版本
    private fun COUIPrivacyPolicyView.agreementTitle() {
        // apply leaves the resolved string as the block's result for title, and also records it
        // plus a newline in mContent.
        title {
            str(R.string.user_agreement_palnner_title).apply {
                mContent.append(this).append("\n")
            }
        }
    }

    /**
     * Same pattern as agreementTitle, with a different string resource.
     */
    private fun COUIPrivacyPolicyView.privateTitle() {
        title {
            str(R.string.ai_summary_statement)
                .apply { mContent.append(this).append("\n") }
        }
    }

    /**
     * Both bodies get the same long-format date, computed separately from the UPDATE_* constants.
     * DateFormat.getDateInstance uses the default locale, so the wording changes with the device
     * language.
     */
    private fun COUIPrivacyPolicyView.privateTimeAndVersion() {
        // Calendar.set(year, month, day) changes only those fields; the current time of day stays,
        // which the date-only format never shows.
        section {

            // 时间
            body(
                privateTimeAndVersionBody1(
                    DateFormat.getDateInstance(DateFormat.LONG)
                        .format(Calendar.getInstance().apply { set(
                            UPDATE_YEAR,
                            UPDATE_MONTH,
                            UPDATE_DAY
                        ) }.time)
                )
            )

            // 内容
            body(
                privateTimeAndVersionBody2(
                    DateFormat.getDateInstance(DateFormat.LONG)
                        .format(Calendar.getInstance().apply { set(
                            UPDATE_YEAR,
                            UPDATE_MONTH,
                            UPDATE_DAY
                        ) }.time)
                )
            )
        }
    }

    /**
     * Items appear in call order, so moving a sectionTitle or body line moves that text on the
     * page. Each call builds a fresh object through the factories below.
     */
    private fun COUIPrivacyPolicyView.agreementPart1() {
        section {

            sectionTitle(agreementPart1Title1())

            body(agreementPart1Body2())
            body(agreementPart1Body3())
            sectionTitle(agreementPart1Title4())
            sectionTitle(agreementPart1Title5())
            body(agreementPart1Body6())
            body(agreementPart1Body7())
        }
    }

    /**
     * Four section titles in a row are passed before the single closing body; the DSL receives
     * them as separate title entries.
     */
    private fun COUIPrivacyPolicyView.agreementPart1Addition1() {
        section {
            sectionTitle(agreementPart1Addition1Title1())
            body(agreementPart1Addition1Body2())
            body(agreementPart1Addition1Body3())
            sectionTitle(agreementPart1Addition1Title4())
            sectionTitle(agreementPart1Addition1Title5())
            sectionTitle(agreementPart1Addition1Title6())
            sectionTitle(agreementPart1Addition1Title7())
            body(agreementPart1Addition1Body8())
        }
    }

    /**
     * This section holds only section titles and no body text.
     */
    private fun COUIPrivacyPolicyView.agreementPart2() {
        section {
            sectionTitle(agreementPart2Title1())
            sectionTitle(agreementPart2Title2())
        }

    }

    private fun COUIPrivacyPolicyView.agreementPart3() {
        section {
            sectionTitle(agreementPart3Title1())
            sectionTitle(agreementPart3Title2())
            body(agreementPart3Body3())
            body(agreementPart3Body4())
            body(agreementPart3Body5())
            body(agreementPart3Body6())
            body(agreementPart3Body7())
            body(agreementPart3Body8())
            body(agreementPart3Body9())
        }
    }

    /**
     * Like agreementPart2 and agreementPart6, this section uses only sectionTitle entries.
     */
    private fun COUIPrivacyPolicyView.agreementPart3Addition1() {
        section {
            sectionTitle(agreementPart3Addition1Title1())
            sectionTitle(agreementPart3Addition1Title2())
            sectionTitle(agreementPart3Addition1Title3())
            sectionTitle(agreementPart3Addition1Title4())
            sectionTitle(agreementPart3Addition1Title5())
        }
    }

    private fun COUIPrivacyPolicyView.agreementPart3Addition2() {
        section {
            sectionTitle(agreementPart3Addition2Title1())
            body(agreementPart3Addition2Body2())
            body(agreementPart3Addition2Body3())
            body(agreementPart3Addition2Body4())
            body(agreementPart3Addition2Body5())
            body(agreementPart3Addition2Body6())
            sectionTitle(agreementPart3Addition2Title7())
        }

    }

    private fun COUIPrivacyPolicyView.agreementPart4() {
        section {
            sectionTitle(agreementPart4Title1())
            sectionTitle(agreementPart4Title2())
            body(agreementPart4Body3())
            body(agreementPart4Body4())
            body(agreementPart4Body5())
            sectionTitle(agreementPart4Title6())
            body(agreementPart4Body7())
            body(agreementPart4Body8())
        }

    }

    private fun COUIPrivacyPolicyView.agreementPart5() {
        section {
            sectionTitle(agreementPart5Title1())
            sectionTitle(agreementPart5Title2())
            body(agreementPart5Body3())
            body(agreementPart5Body4())
            sectionTitle(agreementPart5Title5())
            body(agreementPart5Body6())
        }

    }

    private fun COUIPrivacyPolicyView.agreementPart6() {
        section {
            sectionTitle(agreementPart6Title1())
            sectionTitle(agreementPart6Title2())
            sectionTitle(agreementPart6Title3())
            sectionTitle(agreementPart6Title4())
            sectionTitle(agreementPart6Title5())
            sectionTitle(agreementPart6Title6())
        }
    }

    private fun COUIPrivacyPolicyView.agreementPart7() {
        section {
            sectionTitle(agreementPart7Title1())

            body(agreementPart7Body2())

            body(agreementPart7Body3())
        }
    }

    private fun COUIPrivacyPolicyView.agreementPart8() {
        section {
            sectionTitle(agreementPart8Title1())

            body(agreementPart8Body2())

            body(agreementPart8Body3())

            body(agreementPart8Body4())
        }

    }

    private fun COUIPrivacyPolicyView.agreementPart9() {
        section {
            sectionTitle(agreementPart9Title1())

            body(agreementPart9Body2())

            body(agreementPart9Body3())

            body(agreementPart9Body4())

            body(agreementPart9Body5())
        }

    }

    private fun COUIPrivacyPolicyView.agreementPart10() {
        section {
            sectionTitle(agreementPart10Title1())

            body(agreementPart10Body2())

            body(agreementPart10Body3())

            body(agreementPart10Body4())
        }
    }

    // The text pieces of the page, each in its own file
    private fun privateTimeAndVersionBody1(date: String) = PrivacyUpdatedTime(date, this)
    /**
     * Each factory makes a new object on every call and passes this instance into it. Nothing is
     * cached, so every attach builds all pieces again.
     */
    private fun privateTimeAndVersionBody2(date: String) = PrivacyInUseTime(date, this)
    private fun agreementPart1Title1() = AgreementPart1Section1(this)
    private fun agreementPart1Body2() = AgreementPart1Body2(this)
    private fun agreementPart1Body3() = AgreementPart1Body3(this)
    private fun agreementPart1Title4() = AgreementPart1Section4(this)
    private fun agreementPart1Title5() = AgreementPart1Section5(this)
    private fun agreementPart1Body6() = AgreementPart1Body6(this)
    private fun agreementPart1Body7() = AgreementPart1Body7(this)
    private fun agreementPart1Addition1Title1() = AgreementPart1Addition1Section1(this)
    private fun agreementPart1Addition1Body2() = AgreementPart1Addition1Body2(this)
    private fun agreementPart1Addition1Body3() = AgreementPart1Addition1Body3(this)
    private fun agreementPart1Addition1Title4() = AgreementPart1Addition1Section4(this)
    private fun agreementPart1Addition1Title5() = AgreementPart1Addition1Section5(this)
    private fun agreementPart1Addition1Title6() = AgreementPart1Addition1Section6(this)
    private fun agreementPart1Addition1Title7() = AgreementPart1Addition1Section7(this)
    private fun agreementPart1Addition1Body8() = AgreementPart1Addition1Body8(this)
    private fun agreementPart2Title1() = AgreementPart2Section1(this)
    private fun agreementPart2Title2() = AgreementPart2Section2(this)
    private fun agreementPart3Title1() = AgreementPart3Section1(this)
    private fun agreementPart3Title2() = AgreementPart3Section2(this)
    private fun agreementPart3Body3() = AgreementPart3Body3(this)
    private fun agreementPart3Body4() = AgreementPart3Body4(this)
    private fun agreementPart3Body5() = AgreementPart3Body5(this)
    private fun agreementPart3Body6() = AgreementPart3Body6(this)
    private fun agreementPart3Body7() = AgreementPart3Body7(this)
    private fun agreementPart3Body8() = AgreementPart3Body8(this)
    private fun agreementPart3Body9() = AgreementPart3Body9(this)
    private fun agreementPart3Addition1Title1() = AgreementPart3Addition1Section1(this)
    private fun agreementPart3Addition1Title2() = AgreementPart3Addition1Section2(this)
    private fun agreementPart3Addition1Title3() = AgreementPart3Addition1Section3(this)
    private fun agreementPart3Addition1Title4() = AgreementPart3Addition1Section4(this)
    private fun agreementPart3Addition1Title5() = AgreementPart3Addition1Section5(this)
    private fun agreementPart3Addition2Title1() = AgreementPart3Addition2Section1(this)
    private fun agreementPart3Addition2Body2() = AgreementPart3Addition2Body2(this)
    private fun agreementPart3Addition2Body3() = AgreementPart3Addition2Body3(this)
    private fun agreementPart3Addition2Body4() = AgreementPart3Addition2Body4(this)
    private fun agreementPart3Addition2Body5() = AgreementPart3Addition2Body5(this)
    private fun agreementPart3Addition2Body6() = AgreementPart3Addition2Item6(this)
    private fun agreementPart3Addition2Title7() = AgreementPart3Addition2Item7(this)
    private fun agreementPart4Title1() = AgreementPart4Item1(this)
    private fun agreementPart4Title2() = AgreementPart4Item2(this)
    private fun agreementPart4Body3() = AgreementPart4Item3(this)
    private fun agreementPart4Body4() = AgreementPart4Item4(this)
    private fun agreementPart4Body5() = AgreementPart4Item5(this)
    private fun agreementPart4Title6() = AgreementPart4Item6(this)
    private fun agreementPart4Body7() = AgreementPart4Item7(this)
    private fun agreementPart4Body8() = AgreementPart4Item8(this)
    private fun agreementPart5Title1() = AgreementPart5Item1(this)
    private fun agreementPart5Title2() = AgreementPart5Item2(this)
    private fun agreementPart5Body3() = AgreementPart5Item3(this)
    private fun agreementPart5Body4() = AgreementPart5Item4(this)
    private fun agreementPart5Title5() = AgreementPart5Item5(this)
    private fun agreementPart5Body6() = AgreementPart5Item6(this)
    private fun agreementPart6Title1() = AgreementPart6Item1(this)
    private fun agreementPart6Title2() = AgreementPart6Item2(this)
    private fun agreementPart6Title3() = AgreementPart6Item3(this)
    private fun agreementPart6Title4() = AgreementPart6Item4(this)
    private fun agreementPart6Title5() = AgreementPart6Item5(this)
    private fun agreementPart6Title6() = AgreementPart6Item6(this)
    private fun agreementPart7Title1() = AgreementPart7Title(this)
    private fun agreementPart7Body2() = AgreementPart7Item2(this)
    private fun agreementPart7Body3() = AgreementPart7Item3(this)
    private fun agreementPart8Title1() = AgreementPart8Title(this)
    private fun agreementPart8Body2() = AgreementPart8Item2(this)
    private fun agreementPart8Body3() = AgreementPart8Item3(this)
    private fun agreementPart8Body4() = AgreementPart8Item4(this)
    private fun agreementPart9Title1() = AgreementPart9Title(this)
    private fun agreementPart9Body2() = AgreementPart9Item2(this)
    private fun agreementPart9Body3() = AgreementPart9Item3(this)
    private fun agreementPart9Body4() = AgreementPart9Item4(this)
    private fun agreementPart9Body5() = AgreementPart9Item5(this)
    private fun agreementPart10Title1() = AgreementPart10Section1(this)
    private fun agreementPart10Body2() = AgreementPart10Body2(this)
    private fun agreementPart10Body3() = AgreementPart10Body3(this)
    private fun agreementPart10Body4() = AgreementPart10Body4(this)



    /**
     * Resolves against the context's current configuration, so the language follows the device
     * locale. Resources.getString throws Resources.NotFoundException for an unknown id.
     */
    internal fun str(resId: Int): String {
        return context.resources.getString(resId)
    }

    /**
     * Prefixes a bullet character and a space, e.g. "item" becomes "• item".
     */
    private fun String.appendDotToStart(): String {
        return "\u2022 $this"
    }

    /**
     * Prefixes a line break so the text starts on a new line when joined after earlier text.
     */
    private fun String.appendNewlineToStart(): String {
        return "\n$this"
    }

    /**
     * Must run before the view is shown with content. It fills the view in one pass, and the call
     * order below is the order in which the page is built.
     */
    fun attachUserAgreementDetailData(couiPolicyView: COUIPrivacyPolicyView) {
        this.couiPrivacyPolicyView = couiPolicyView
        // Clears first so text from an earlier attach is not kept alongside the new build.
        mContent.setLength(0) // Clear the content

        // Local non-null copy of the field used for all the calls below.
        val couiPrivacyPolicyView = this.couiPrivacyPolicyView ?: return
        // 设置各个部分
        couiPrivacyPolicyView.agreementTitle() // 设置标题
        // The date section follows the title and comes before the numbered parts.
        couiPrivacyPolicyView.privateTimeAndVersion() // 设置时间和版本
        // Parts run from 1 to 10, with each Addition placed right after its own part.
        couiPrivacyPolicyView.agreementPart1()
        couiPrivacyPolicyView.agreementPart1Addition1()
        couiPrivacyPolicyView.agreementPart2()
        couiPrivacyPolicyView.agreementPart3()
        couiPrivacyPolicyView.agreementPart3Addition1()
        couiPrivacyPolicyView.agreementPart3Addition2()

        couiPrivacyPolicyView.agreementPart4()
        couiPrivacyPolicyView.agreementPart5()
        couiPrivacyPolicyView.agreementPart6()
        couiPrivacyPolicyView.agreementPart7()
        couiPrivacyPolicyView.agreementPart8()
        couiPrivacyPolicyView.agreementPart9()
        couiPrivacyPolicyView.agreementPart10()

    }

    /**
     * Only empties mContent; the stored view and context remain referenced.
     */
    fun onDestroy(){
        mContent.setLength(0)
    }

    /** 隐私内容组装  ----  end */

    companion object {
        /**
         * Log tag used by setWebLink2 when opening a link fails.
         */
        const val TAG = "UserAgreementViewEx"
        const val LINK_PRIVACY_FEEDBACK_REALME =
            "https://www.vendor.example/global/privacy-feedback/ " // [Privacy Feedback]
        const val SHOW_DELAY_TIME = 200L
        const val AUTO_DISAPPEAR_TIME = 2000 // auto disappear time
        const val PLATFORM_REALME = "realme"
        /**
         * These three values feed Calendar.set in privateTimeAndVersion.
         */
        const val UPDATE_YEAR = 2025 // 更新年份
        /**
         * Calendar months are zero-based, so 9 selects the tenth month.
         */
        const val UPDATE_MONTH = 9 // 更新月份
        const val UPDATE_DAY = 8 // 更新日期


        /**
         * Adds button-style text appearance to one substring of the builder. With the defaults,
         * target is the whole text and its position is found by search.
         */
        fun PrivacyPolicySpanBuilder.setBold2(
            textView: TextView,
            target: String = toString(),
            startIndex: Int = -1,
        ): PrivacyPolicySpanBuilder {
            // Chooses the span start: a positive startIndex is used as given; otherwise the first
            // occurrence of target is searched for.
            val myStartIndex = run {
                // 0 counts as "not given", so an explicit 0 still goes through the search. For a
                // target at the start, that search also yields 0.
                if (startIndex > 0) {
                    return@run startIndex
                }

                // Finds the first match only, e.g. "Read the terms" with target "terms" gives 9,
                // so the span covers 9 to 14. Later repeats of target stay plain.
                val index = indexOf(target)
                if (index < 0) {
                    // Non-local return from the inline run: when target is absent, the builder
                    // comes back unchanged and no span is set.
                    return this
                }

                return@run index
            }

            // When startIndex is passed in, the caller must make sure startIndex plus
            // target.length stays within the text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge from taking on the style.
            setSpan(
                TextAppearanceSpan(
                    textView.context,
                    R.style.couiTextAppearanceButton2
                ),
                myStartIndex,
                myStartIndex + target.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            return this
        }


        /**
         * Makes the builder's text open link when tapped. link defaults to the whole text, so the
         * text itself must be a parseable URI.
         */
        fun PrivacyPolicySpanBuilder.setWebLink2(
            textView: TextView,
            setupWizardDone: Boolean = true,
            link: String = toString(),
        ): PrivacyPolicySpanBuilder {

            // When setupWizardDone is false, nothing changes: no movement method and no link, so
            // the text stays plain.
            if (!setupWizardDone) {
                return this
            }

            // Replaces any movement method already on the TextView, so span taps reach the link
            // handler.
            textView.movementMethod = MultiMovementMethod()

            // The lambda runs when the link is activated, not at setup, so the intent is built
            // fresh on each tap.
            this.setLink(link) {

                // Uses an implicit ACTION_VIEW intent, so the system picks which installed app
                // handles the URI.
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(link)
                }.runCatching {
                    textView.context.startActivity(this)
                }.exceptionOrNull()?.let {
                    DebugLog.e(
                        TAG,
                        "setWebLink2(), error,${it.message}"
                    )
                }

            }

            // Returns the same builder so calls can be chained, also on the early-exit path.
            return this
        }
    }
}
