/*
 * Fills a COUIPrivacyPolicyView with a fixed privacy statement whose text comes from string
 * resources, using the COUI title, section, sectionTitle and body builders. The one public method,
 * attachUserPrivacyProtectAgreementData, keeps the view, empties the mContent buffer and then
 * calls the private builders one after another. The order of those calls is the order in which the
 * title and sections are added to the view. Each builder opens one title or section block and
 * passes this handler to every entry it creates. The internal str and mContent members are visible
 * to those entry classes within the module.
 */
package com.oplus.rom.privacy

import android.content.Context
import com.coui.appcompat.privacypolicy.COUIPrivacyPolicyView
import com.coui.appcompat.privacypolicy.body
import com.coui.appcompat.privacypolicy.section
import com.coui.appcompat.privacypolicy.sectionTitle
import com.coui.appcompat.privacypolicy.title
import com.oplus.rom.R
import java.text.DateFormat
import java.util.Calendar

/**
 * The Context is used only inside str to look up resources, so all text follows that Context's
 * locale and configuration.
 */
class PrivacyPolicyHandler(private val context: Context) {

    /**
     * Assigned on every attach call, and in this class it is read only immediately after being
     * assigned.
     */
    private var couiPrivacyPolicyView: COUIPrivacyPolicyView? = null

    // 收集已显示的全部文本
    internal val mContent = StringBuffer()

    /**
     * 隐私政策标题
     */
    private fun privateTitle(view: COUIPrivacyPolicyView) {

        // The title block has a single entry. Because attach empties mContent just before calling
        // this method, the title becomes the first line of the buffer.
        view.title {
           // also hands back the string it receives unchanged, so the block still ends with the
           // resolved text while a copy of it, plus a newline, is written to mContent.
           str(R.string.ai_summary_statement).also { mContent.append(it).append("\n") }
        }
    }

    /**
     * 隐私政策时间和版本
     */
    private fun privateTimeAndVersion(view: COUIPrivacyPolicyView) {

        // For each date, a new Calendar is created with only year, month and day set, so the time
        // of day stays at the current moment. DateFormat LONG then formats it using the default
        // locale, so the wording and field order change with the device language.
        view.section {
            // 月份从0开始：9 表示十月
            val updatedTime = DateFormat.getDateInstance(DateFormat.LONG)
                .format(Calendar.getInstance().apply { set(2025, 9, 8) }.time)
            // The item receives an already formatted String rather than a Calendar. Any change to
            // the date style or locale handling has to be made here, not in the item.
            body(PrivateTimeAndVersionItem1(updatedTime, this@PrivacyPolicyHandler))
            // This is built the same way as the date above, so both lines show the same day.
            val inUseTime = DateFormat.getDateInstance(DateFormat.LONG)
                .format(Calendar.getInstance().apply { set(2025, 9, 8) }.time)
            body(PrivateTimeAndVersionItem2(inUseTime, this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策概述
     */
    private fun privateSummary(view: COUIPrivacyPolicyView) {
        // Unlike the numbered content parts, the summary section has only body entries and no
        // sectionTitle.
        view.section {
            body(PrivateSummaryItem1(this@PrivacyPolicyHandler))
            body(PrivateSummaryItem2(this@PrivacyPolicyHandler))
            body(PrivateSummaryItem3(this@PrivacyPolicyHandler))
            body(PrivateSummaryItem4(this@PrivacyPolicyHandler))
            body(PrivateSummaryItem5(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第一部分
     */
    private fun privacyContentPart1(view: COUIPrivacyPolicyView) {
        // Part one begins and ends with a sectionTitle. The closing title is the last entry of the
        // block, with no body after it.
        view.section {
            sectionTitle(PrivacyContentPart1Section1(this@PrivacyPolicyHandler))
            body(PrivacyContentPart1Body2(this@PrivacyPolicyHandler))
            body(PrivacyContentPart1Body3(this@PrivacyPolicyHandler))
            body(PrivacyContentPart1Body4(this@PrivacyPolicyHandler))
            body(PrivacyContentPart1Body5(this@PrivacyPolicyHandler))
            body(PrivacyContentPart1Body6(this@PrivacyPolicyHandler))
            body(PrivacyContentPart1Body7(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyContentPart1Section8(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第二部分
     */
    private fun privacyContentPart2(view: COUIPrivacyPolicyView) {
        // Part two has one leading title followed by four bodies.
        view.section {
            sectionTitle(PrivacyPolicyHandlerPart2Item1(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart2Item2(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart2Item3(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart2Item4(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart2Item5(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第三部分
     */
    private fun privacyContentPart3(view: COUIPrivacyPolicyView) {
        view.section {
            // The entries alternate title, body, three times in one section. The last body comes
            // right after the third pair and has no title of its own.
            sectionTitle(PrivacyPolicyHandlerPart3Item1(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart3Item2(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyPolicyHandlerPart3Item3(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart3Item4(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyPolicyHandlerPart3Item5(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart3Item6(this@PrivacyPolicyHandler))
            body(PrivacyContentPart3Body7(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第四部分
     */
    private fun privacyContentPart4(view: COUIPrivacyPolicyView) {
        view.section {
            // Part four has one title followed by three bodies.
            sectionTitle(PrivacyContentPart4Title1(this@PrivacyPolicyHandler))
            body(PrivacyContentPart4Body2(this@PrivacyPolicyHandler))
            body(PrivacyContentPart4Body3(this@PrivacyPolicyHandler))
            body(PrivacyContentPart4Body4(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第五部分
     */
    private fun privacyContentPart5(view: COUIPrivacyPolicyView) {
        view.section {
            sectionTitle(PrivacyContentPart5Title1(this@PrivacyPolicyHandler))
            body(PrivacyContentPart5Body2(this@PrivacyPolicyHandler))
            body(PrivacyContentPart5Body3(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第六部分
     */
    private fun privacyContentPart6(view: COUIPrivacyPolicyView) {
        view.section {
            // Part six follows the same pattern: one title, then its bodies in order.
            sectionTitle(PrivacyContentPart6Title1(this@PrivacyPolicyHandler))
            body(PrivacyContentPart6Body2(this@PrivacyPolicyHandler))
            body(PrivacyContentPart6Body3(this@PrivacyPolicyHandler))
            body(PrivacyContentPart6Body4(this@PrivacyPolicyHandler))
            body(PrivacyContentPart6Body5(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第七部分
     */
    private fun privacyContentPart7(view: COUIPrivacyPolicyView) {
        view.section {
            // This is the smallest section, with one title and one body.
            sectionTitle(PrivacyContentPart7Title1(this@PrivacyPolicyHandler))
            body(PrivacyContentPart7Body2(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第八部分
     */
    private fun privacyContentPart8(view: COUIPrivacyPolicyView) {
        view.section {
            // After its title, part eight adds six bodies in a fixed sequence.
            sectionTitle(PrivacyContentPart8Title1(this@PrivacyPolicyHandler))
            body(PrivacyContentPart8Body2(this@PrivacyPolicyHandler))
            body(PrivacyContentPart8Item3(this@PrivacyPolicyHandler))
            body(PrivacyContentPart8Item4(this@PrivacyPolicyHandler))
            body(PrivacyContentPart8Item5(this@PrivacyPolicyHandler))
            body(PrivacyContentPart8Item6(this@PrivacyPolicyHandler))
            body(PrivacyContentPart8Item7(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第九部分
     */
    private fun privacyContentPart9(view: COUIPrivacyPolicyView) {
        view.section {
            // Part nine has two title and body pairs in one section.
            sectionTitle(PrivacyContentPart9Item1(this@PrivacyPolicyHandler))
            body(PrivacyContentPart9Item2(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyContentPart9Item3(this@PrivacyPolicyHandler))
            body(PrivacyContentPart9Item4(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策内容 第十部分 第十一部分 第十二部分
     */
    private fun privacyContentPart10(view: COUIPrivacyPolicyView) {
        view.section {
            // One section covers several numbered parts. Some titles are followed by one or two
            // bodies, and the third and fourth titles are added back to back with no body between
            // them.
            sectionTitle(PrivacyContentPart10Section1(this@PrivacyPolicyHandler))
            body(PrivacyContentPart10Body2(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyContentPart10Section3(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyContentPart10Section4(this@PrivacyPolicyHandler))
            body(PrivacyContentPart10Body5(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyContentPart10Section6(this@PrivacyPolicyHandler))
            body(PrivacyContentPart10Body7(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyContentPart10Section8(this@PrivacyPolicyHandler))
            body(PrivacyContentPart10Body9(this@PrivacyPolicyHandler))
            body(PrivacyContentPart10Body10(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 隐私政策补充条款 第一部分
     */
    private fun privacyContentPart1Addition1(view: COUIPrivacyPolicyView) {
        // attach builds this supplement straight after part one and before part two, so it appears
        // between them in the view.
        view.section {
            sectionTitle(PrivacyContentPart1Addition1Section1(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart1Addition1Item2(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart1Addition1Item3(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart1Addition1Item4(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyPolicyHandlerPart1Addition1Item5(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart1Addition1Item6(this@PrivacyPolicyHandler))
            sectionTitle(PrivacyPolicyHandlerPart1Addition1Item7(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart1Addition1Item8(this@PrivacyPolicyHandler))
            body(PrivacyPolicyHandlerPart1Addition1Item9(this@PrivacyPolicyHandler))
        }
    }

    /**
     * 辅助方法：获取字符串资源
     */
    internal fun str(resId: Int): String = context.resources.getString(resId)

    /**
     * 附加用户隐私协议数据到COUIPrivacyPolicyView
     */
    fun attachUserPrivacyProtectAgreementData(couiPolicyView: COUIPrivacyPolicyView) {
        // The parameter cannot be null, so the let below always runs with the view passed in.
        couiPrivacyPolicyView = couiPolicyView
        // Emptied on every call so that mContent holds only the title text of the latest build
        // instead of growing across calls. Nothing in this method clears entries already added to
        // the view.
        mContent.setLength(0) // 清空缓冲区
        couiPrivacyPolicyView?.let { view ->
            privateTitle(view)
            privateTimeAndVersion(view)
            privateSummary(view)
            privacyContentPart1(view)
            // Placed between part one and part two, out of numeric order, so the supplement
            // appears directly after the part it belongs to.
            privacyContentPart1Addition1(view)
            privacyContentPart2(view)
            privacyContentPart3(view)
            privacyContentPart4(view)
            privacyContentPart5(view)
            privacyContentPart6(view)
            privacyContentPart7(view)
            privacyContentPart8(view)
            privacyContentPart9(view)
            // Part ten is built last, so its section ends the view.
            privacyContentPart10(view)
        }
    }
}
