/*
 * Bit flags with the same names and values as the Html class's FROM_HTML_SEPARATOR_LINE_BREAK
 * constants. Each is a distinct power of two, so they can be OR-ed together.
 */
package com.oplus.rom.settings.privacy.html;

class HtmlConstant {
    static final int FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE = 32;
    static final int FROM_HTML_SEPARATOR_LINE_BREAK_DIV = 16;
    static final int FROM_HTML_SEPARATOR_LINE_BREAK_HEADING = 2;
    static final int FROM_HTML_SEPARATOR_LINE_BREAK_LIST = 8;
    static final int FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM = 4;
    static final int FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH = 1;

    public HtmlConstant() {
    }
}
