package com.oplus.rom.panelview.filecommon.html

import kotlin.jvm.JvmStatic

object HtmlStandardParser {

    /**
     * Tag start/end delimiter
     */
    const val LT = '<'
    const val GT = '>'

    /**
     * Appends the text to out, escaping &lt; &gt; &amp; to their entity values,
     * turning runs of spaces into &nbsp; and dropping span marker chars and new lines.
     */
    private fun withinStyle(out: StringBuilder, text: CharSequence) {
        var i = 0
        val length = text.length
        while (i < length) {
            val c = text[i]
            when (c) {
                // Marker chars used by list and alignment spans carry no text and are dropped.
                SOURCE_EMPTY_CHAR, CHAR_NUMBER_SPAN, CHAR_BULLET_SPAN, CHAR_ALIGN_SPAN -> {}
                LT -> out.append(HTML_LT)
                GT -> out.append(HTML_GT)
                AND -> out.append(HTML_AND)
                // A run of N spaces becomes N-1 &nbsp; followed by one plain space, e.g. three
                // spaces give "&nbsp;&nbsp; ", keeping the width while a break is still possible.
                WHITESPACE -> {
                    //Keep the original spaces and transfer them to &nbsp;.
                    while (i + 1 < length && text[i + 1] == ' ') {
                        out.append(HTML_WHITESPACE)
                        i++
                    }
                    out.append(' ')
                }
                '\n' -> {}
                else -> out.append(c)
            }
            i++
        }
    }

    const val SOURCE_EMPTY_CHAR = '\uFFF2'

    /**
     * A numbur span in a list.
     */
    const val CHAR_NUMBER_SPAN = '\uFFF3'

    /**
     * A bullet span in a list.
     */
    const val CHAR_BULLET_SPAN = '\uFFF1'

    /**
     * As new line
     */
    const val CHAR_NEWLINE = '\n'

    const val CHAR_ALIGN_SPAN = '\u200E'

    @JvmStatic
    fun createBitmapUri(sb: StringBuilder, uri: String) {
        sb.append("<div class=\"media-attachment\"><img src=\"$uri\"/></div>\n")
    }

    @JvmStatic
    fun createTextHtml(sb: StringBuilder, txt: String) {
        val split = txt.split(CHAR_NEWLINE)
        for (s in split) {
            // Empty lines, including those from consecutive newlines, are skipped, so blank lines
            // vanish from the output.
            if (s.isNotEmpty()) {
                sb.append("<br><span style=\"font-size:1.0em\">")
                withinStyle(sb, s)
                sb.append("</span></br>\n")
            }
        }
    }

    const val HTML_LT = "&lt;"
    const val HTML_GT = "&gt;"
    const val HTML_AND = "&amp;"
    const val HTML_WHITESPACE = "&nbsp;"

    const val AND = '&'
    const val WHITESPACE = ' '
}
