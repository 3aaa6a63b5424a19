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
 * Fills a COUIPrivacyPolicyView with policy text from string resources. Every string shown is also
 * copied into mContent, one per line, in display order.
 */
class PrivacyPolicyHandler(private val context: Context) {

    /**
     * Holds the view from the latest attach call. It is null until the first call.
     */
    private var couiPrivacyPolicyView: COUIPrivacyPolicyView? = null

    // 收集已显示的全部文本
    private val mContent = StringBuffer()

    /**
     * 隐私政策标题
     */
    private fun privateTitle(view: COUIPrivacyPolicyView) {

        // Each block returns the string it displays. The also call appends that same string plus a
        // newline to mContent, so the buffer matches the view text line for line.
        view.title {
           str(R.string.ai_summary_statement).also { mContent.append(it).append("\n") }
        }
    }

    /**
     * 隐私政策时间和版本
     */
    private fun privateTimeAndVersion(view: COUIPrivacyPolicyView) {

        // Both dates are fixed calendar values, not read from the clock. Calendar.getInstance only
        // supplies the time zone and time of day, which set leaves untouched. The LONG style
        // follows the default locale, so the wording changes with the system language.
        view.section {
            // 月份从0开始：9 表示十月
            val dates = DateFormat.getDateInstance(DateFormat.LONG)
                .format(Calendar.getInstance().apply { set(2025, 9, 8) }.time)
            this.body {
               // String.format fills the resource's format specifier with the formatted date,
               // using the default locale. A resource with no specifier shows no date, and a
               // second specifier with no matching argument throws MissingFormatArgumentException.
               str(R.string.ai_summary_expire_date_tips).format(dates)
                           .also { mContent.append(it).append("\n") }
            }
            // This is built the same way as the expiry date above, so both lines show the same
            // day. The two values are independent, so changing one does not change the other.
            val today = DateFormat.getDateInstance(DateFormat.LONG)
                .format(Calendar.getInstance().apply { set(2025, 9, 8) }.time)
            this.body {
              str(R.string.ai_summary_policy_date).format(today)
                        .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策概述
     */
    private fun privateSummary(view: COUIPrivacyPolicyView) {
        // Five plain bodies with no section title. Each adds one line to mContent.
        view.section {
            this.body {
                str(R.string.ai_summary_summary_text_1)
                    .also { mContent.append(it).append("\n") }
            }
            this.body {
                str(R.string.ai_summary_summary_text_2)
                    .also { mContent.append(it).append("\n") }
            }
            this.body {
                str(R.string.ai_summary_summary_text_3)
                    .also { mContent.append(it).append("\n") }
            }
            this.body {
                str(R.string.ai_summary_summary_text_4)
                    .also { mContent.append(it).append("\n") }
            }
            this.body {
                str(R.string.ai_summary_summary_text_5)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策内容 第一部分
     */
    private fun privacyContentPart1(view: COUIPrivacyPolicyView) {
        // Part one opens and closes with a section title. The closing title has no body after it
        // inside this section.
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part1_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part1_sub1)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part1_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part1_sub3)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part1_sub4)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part1_sub5)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part1_sub6)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part1_sub7)
                    .also { mContent.append(it).append("\n") }
            }


            this.sectionTitle {
                str(R.string.ai_summary_protection_part1_sub8_title)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策内容 第二部分
     */
    private fun privacyContentPart2(view: COUIPrivacyPolicyView) {
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part2_title_1)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part2_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part2_sub3)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part2_sub4)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part2_sub5)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策内容 第三部分
     */
    private fun privacyContentPart3(view: COUIPrivacyPolicyView) {
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part3_title_1)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part3_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.sectionTitle {
                str(R.string.ai_summary_protection_part3_title_2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part3_sub4)
                    .also { mContent.append(it).append("\n") }
            }

            this.sectionTitle {
                str(R.string.ai_summary_protection_part3_title_3)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part3_sub6)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part3_sub7)
                    .also { mContent.append(it).append("\n") }
            }

        }
    }

    /**
     * 隐私政策内容 第四部分
     */
    private fun privacyContentPart4(view: COUIPrivacyPolicyView) {
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part4_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part4_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part4_sub3)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part4_sub4)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策内容 第五部分
     */
    private fun privacyContentPart5(view: COUIPrivacyPolicyView) {
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part5_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part5_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part5_sub3)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策内容 第六部分
     */
    private fun privacyContentPart6(view: COUIPrivacyPolicyView) {
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part6_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part6_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part6_sub3)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part6_sub4)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part6_sub5)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策内容 第七部分
     */
    private fun privacyContentPart7(view: COUIPrivacyPolicyView) {
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part7_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part7_sub2)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策内容 第八部分
     */
    private fun privacyContentPart8(view: COUIPrivacyPolicyView) {
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part8_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part8_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part8_sub3)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part8_sub4)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part8_sub5)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part8_sub6)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part8_sub7)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策内容 第九部分
     */
    private fun privacyContentPart9(view: COUIPrivacyPolicyView) {
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part9_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part9_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.sectionTitle {
                str(R.string.ai_summary_protection_part9_title2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part9_sub4)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 隐私政策内容 第十部分 第十一部分 第十二部分
     */
    private fun privacyContentPart10(view: COUIPrivacyPolicyView) {
        // One section holds parts ten, eleven and twelve. Part eleven is two titles in a row with
        // no body between them.
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_protection_part10_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part10_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            // 第十一部分
            this.sectionTitle {
                str(R.string.ai_summary_protection_part11_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.sectionTitle {
                str(R.string.ai_summary_protection_part11_title2)
                    .also { mContent.append(it).append("\n") }
            }

            // 第十二部分
            this.sectionTitle {
                str(R.string.ai_summary_protection_part12_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part12_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.sectionTitle {
                str(R.string.ai_summary_protection_part12_title_2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part12_sub5)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_protection_part12_sub6)
                    .also { mContent.append(it).append("\n") }
            }

        }
    }

    /**
     * 隐私政策补充条款 第一部分
     */
    private fun privacyContentPart1Addition1(view: COUIPrivacyPolicyView) {
        // Supplementary clauses one to three share one section, each a title followed by its
        // bodies. This runs right after privacyContentPart1, not after the last numbered part.
        view.section {
            this.sectionTitle {
                str(R.string.ai_summary_additional_part1_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_additional_part1_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_additional_part1_sub3)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_additional_part1_sub4)
                    .also { mContent.append(it).append("\n") }
            }

            this.sectionTitle {
                str(R.string.ai_summary_additional_part2_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_additional_part2_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.sectionTitle {
                str(R.string.ai_summary_additional_part3_title)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_additional_part3_sub2)
                    .also { mContent.append(it).append("\n") }
            }

            this.body {
                str(R.string.ai_summary_additional_part3_sub3)
                    .also { mContent.append(it).append("\n") }
            }
        }
    }

    /**
     * 辅助方法：获取字符串资源
     */
    private fun str(resId: Int): String = context.resources.getString(resId)

    /**
     * 附加用户隐私协议数据到COUIPrivacyPolicyView
     */
    fun attachUserPrivacyProtectAgreementData(couiPolicyView: COUIPrivacyPolicyView) {
        // The field is set from a non-null parameter just before the safe call below, so the let
        // block always runs here.
        couiPrivacyPolicyView = couiPolicyView
        // Clearing first limits mContent to a single pass. Without it, a second attach would add a
        // full second copy of the text after the first.
        mContent.setLength(0) // 清空缓冲区
        // If any id has no value in the current resources, getString throws
        // Resources.NotFoundException. Rendering then stops partway, leaving both the view and
        // mContent partly filled.
        couiPrivacyPolicyView?.let { view ->
            privateTitle(view)
            privateTimeAndVersion(view)
            privateSummary(view)
            // The call order sets both the on-screen section order and the line order in mContent.
            // The supplementary clauses come right after part one, ahead of part two, so moving a
            // call reorders both.
            privacyContentPart1(view)
            privacyContentPart1Addition1(view)
            privacyContentPart2(view)
            privacyContentPart3(view)
            privacyContentPart4(view)
            privacyContentPart5(view)
            privacyContentPart6(view)
            privacyContentPart7(view)
            privacyContentPart8(view)
            privacyContentPart9(view)
            privacyContentPart10(view)
        }
    }
}
