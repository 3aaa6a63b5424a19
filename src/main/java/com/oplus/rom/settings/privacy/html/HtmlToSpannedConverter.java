/*
 * Builds styled text from HTML by acting as the SAX content handler of the given parser. convert()
 * registers this handler and parses the source, and the startElement, endElement and characters
 * callbacks then append to one shared builder. A styled start tag leaves a zero-width marker
 * object at the current end of the text. The matching end tag finds the latest marker of that kind
 * and replaces it with the real span over the text added since. Paragraph and div tags pad the
 * text with line breaks through lineBreak.
 */
package com.oplus.rom.settings.privacy.html;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;

import java.io.StringReader;

/**
 * Turns HTML into a {@link SpannableStringBuilder} with the TagSoup parser: br and block tags give line breaks,
 * b, strong and headings the medium typeface, i and em italics, u an underline, a href a {@link URLSpan}; every
 * other tag goes to the tag handler. Images are not shown, so the image getter is not asked.
 */
class HtmlToSpannedConverter implements ContentHandler {
    /**
     * Font family name passed to Typeface.create for bold, strong and heading text.
     */
    private static final String SANS_SERIF_MEDIUM = "sans-serif-medium";

    private final String mSource;
    private final Html.TagHandler mTagHandler;
    private final Parser mReader;
    private final int mFlags;
    /**
     * The only output; every callback appends or sets spans here, and convert() returns this same
     * object.
     */
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    HtmlToSpannedConverter(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler, Parser parser,
                           int flags) {
        mSource = source;
        mTagHandler = tagHandler;
        mReader = parser;
        mFlags = flags;
    }

    /**
     * The builder is never cleared, so calling convert() a second time appends a second copy of
     * the parsed text.
     */
    public Spanned convert() {
        mReader.setContentHandler(this);
        try {
            mReader.parse(new InputSource(new StringReader(mSource)));
        } catch (Exception e) {
            // Any parse failure, checked or not, reaches the caller unchecked, and no partial text
            // is returned.
            throw new RuntimeException(e);
        }
        return mBuilder;
    }

    /**
     * Marker for an open a tag; it carries the href until the end tag turns it into a URLSpan.
     */
    private static final class Link {
        final String mHref;

        Link(String href) {
            mHref = href;
        }
    }

    /**
     * Empty marker classes: only their type matters, since end() looks markers up by class.
     */
    private static final class Medium {
    }

    private static final class Italic {
    }

    private static final class Underline {
    }

    /**
     * Ends the text with one line break when the flags ask for it for this kind of block, else with two.
     */
    private void lineBreak(int separatorFlag) {
        int len = mBuilder.length();
        // At the very start of the text no breaks are added, so a leading paragraph gives no blank
        // lines.
        if (len == 0) {
            return;
        }
        // One newline is wanted when this block's flag is set, otherwise two, giving a blank line
        // between blocks.
        int wanted = (mFlags & separatorFlag) != 0 ? 1 : 2;
        int present = 0;
        // Counts newlines already at the end so none are doubled. The len bound stops the scan
        // when the whole text is newlines, e.g. text "\n" with two wanted counts 1 and appends 1.
        while (present < wanted && present < len && mBuilder.charAt(len - 1 - present) == '\n') {
            present++;
        }
        // E.g. text "abc\n" with the flag unset: wanted 2, present 1, so one newline is appended,
        // giving "abc\n\n".
        for (; present < wanted; present++) {
            mBuilder.append('\n');
        }
    }

    private void start(Object mark) {
        int len = mBuilder.length();
        // SPAN_MARK_MARK keeps the zero-width marker at this position while text is appended after
        // it.
        mBuilder.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
    }

    private void end(Class<?> kind, Object span) {
        Object[] marks = mBuilder.getSpans(0, mBuilder.length(), kind);
        if (marks.length == 0) {
            return;
        }
        // The last marker of this kind returned by getSpans is taken as the one this end tag
        // closes.
        Object mark = marks[marks.length - 1];
        int where = mBuilder.getSpanStart(mark);
        mBuilder.removeSpan(mark);
        // The marker is always removed, but with no text since it was placed, no span is set.
        if (where != mBuilder.length()) {
            mBuilder.setSpan(span, where, mBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Tags are matched on the lowercased local name, so B and b are treated alike.
        String tag = localName.toLowerCase();
        if (tag.equals("br")) {
            // handled at the end tag
        } else if (tag.equals("p") || tag.equals("div")) {
            // The same break padding runs at both the start and the end tag, so text inside a
            // paragraph is set apart on both sides.
            lineBreak(tag.equals("p") ? HtmlConstant.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                    : HtmlConstant.FROM_HTML_SEPARATOR_LINE_BREAK_DIV);
        } else if (tag.equals("b") || tag.equals("strong") || (tag.length() == 2 && tag.charAt(0) == 'h'
                && Character.isDigit(tag.charAt(1)))) {
            // Any two-character tag of h plus a digit counts as a heading here; headings get only
            // the medium typeface, with no line breaks around them.
            start(new Medium());
        } else if (tag.equals("i") || tag.equals("em")) {
            start(new Italic());
        } else if (tag.equals("u")) {
            start(new Underline());
        } else if (tag.equals("a")) {
            // The href is read now and kept in the marker, since the end tag gets no attributes.
            start(new Link(attributes.getValue("", "href")));
        } else if (mTagHandler != null) {
            // Unknown tags go to the tag handler with the builder and parser; with no handler they
            // are dropped and only their text is kept.
            mTagHandler.handleTag(true, tag, mBuilder, mReader);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = localName.toLowerCase();
        if (tag.equals("br")) {
            // The newline comes from the end tag, so both <br/> and <br></br> give exactly one.
            mBuilder.append('\n');
        } else if (tag.equals("p") || tag.equals("div")) {
            lineBreak(tag.equals("p") ? HtmlConstant.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                    : HtmlConstant.FROM_HTML_SEPARATOR_LINE_BREAK_DIV);
        } else if (tag.equals("b") || tag.equals("strong") || (tag.length() == 2 && tag.charAt(0) == 'h'
                && Character.isDigit(tag.charAt(1)))) {
            end(Medium.class, new TypefaceSpan(Typeface.create(SANS_SERIF_MEDIUM, Typeface.NORMAL)));
        } else if (tag.equals("i") || tag.equals("em")) {
            end(Italic.class, new StyleSpan(Typeface.ITALIC));
        } else if (tag.equals("u")) {
            end(Underline.class, new UnderlineSpan());
        } else if (tag.equals("a")) {
            // The latest Link marker is read before end() removes it, so its href can be checked
            // first.
            Link[] links = mBuilder.getSpans(0, mBuilder.length(), Link.class);
            if (links.length > 0 && links[links.length - 1].mHref != null) {
                end(Link.class, new URLSpan(links[links.length - 1].mHref));
            } else {
                end(Link.class, null);
            }
        } else if (mTagHandler != null) {
            mTagHandler.handleTag(false, tag, mBuilder, mReader);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // runs of white space become one space, as in HTML
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = ch[i + start];
            // Only spaces and newlines collapse; tabs and carriage returns are copied as-is.
            if (c == ' ' || c == '\n') {
                int len = sb.length();
                // The character before a space is the last one in this chunk, or the builder's
                // last one, or a newline when both are empty, so leading spaces of the document
                // are dropped. E.g. after "a", the chunk "  b\n c" adds " b c".
                char prev = len == 0 ? (mBuilder.length() == 0 ? '\n' : mBuilder.charAt(mBuilder.length() - 1))
                        : sb.charAt(len - 1);
                if (prev != ' ' && prev != '\n') {
                    sb.append(' ');
                }
            } else {
                sb.append(c);
            }
        }
        // Chunks of one text run may come in several calls; looking back into the builder keeps
        // collapsing correct across them.
        mBuilder.append(sb);
    }

    /**
     * The remaining SAX callbacks do nothing; only elements and character data shape the result.
     */
    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {
    }

    @Override
    public void endPrefixMapping(String prefix) {
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void skippedEntity(String name) {
    }
}
