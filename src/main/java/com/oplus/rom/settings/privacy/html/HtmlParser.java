/*
 * Turns an HTML string into a Spanned by running a TagSoup parser, with one shared HTML schema,
 * through HtmlToSpannedConverter. Custom tags go to the supplied tag handler.
 */
package com.oplus.rom.settings.privacy.html;

import android.text.Html;
import android.text.Spanned;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;

public class HtmlParser {
    private static final HTMLSchema HTML_SCHEMA = new HTMLSchema();
    private static final int FROM_HTML_MODE_LEGACY = 0;
    private static final String TAG = "HtmlParser";

    /**
     * Each call gets a new EditTagHandler because the handler keeps the open tag between
     * callbacks. No image getter is passed.
     */
    public static Spanned formatHtml(String html) {
        return formatHtml(html, null, new EditTagHandler());
    }

    private static Spanned formatHtml(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return fromHtml(html, FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
    }

    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        Parser parser = new Parser();
        try {
            // A failure to set the schema is ignored, and conversion still runs with this parser.
            parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", HTML_SCHEMA);
        } catch (Exception e) {
        }
        return new HtmlToSpannedConverter(source, imageGetter, tagHandler, parser, flags).convert();
    }
}
