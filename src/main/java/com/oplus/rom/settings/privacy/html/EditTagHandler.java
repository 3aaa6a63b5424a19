/*
 * Receives custom tags while Html text is parsed and records where check and uncheck sections
 * begin, as zero-length mark spans placed at the current end of the output. An opening tag starts
 * a section only when no section is open and Constants.isCheckSplit accepts the tag. A later
 * opening tag, while a section is open, restarts the section from that tag. A closing tag clears
 * the open section. The mark-lookup helpers find the newest such mark and can swap it for a span
 * covering all text appended since.
 */
package com.oplus.rom.settings.privacy.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;

import com.oplus.rom.utils.Constants;

import org.xml.sax.XMLReader;

public class EditTagHandler implements Html.TagHandler {
    private static final String TAG = "EditTagHandler";

    /**
     * Tag of the section that is open, or null. It is set on opening tags and cleared on every
     * closing tag, so nested tags share this one value.
     */
    private String mStartTAG;

    /**
     * Example: a mark at 5 with output length 12 gives replaceSpan over 5..12. A mark still at the
     * end (where == len) adds no span, so empty sections are dropped. A start of -1 also adds
     * nothing.
     */
    private void endParse(Editable output, Class kind, Object replaceSpan) {
        Object obj = getMarkObj(output, kind);
        int where = output.getSpanStart(obj);
        int len = output.length();
        output.removeSpan(obj);
        if (where > -1 && where != len) {
            output.setSpan(replaceSpan, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private Object getMarkObj(Editable text, Class kind) {
        int len = text.length();
        Object[] objs = text.getSpans(0, len, kind);
        int i = objs != null ? objs.length : 0;
        for (; i > 0; i--) {
            // Walks backwards from the last span, so the most recently placed mark of that kind
            // wins when several exist.
            if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                return objs[i - 1];
            }
        }
        return null;
    }

    /** Mark the start of a tag. */
    private void markCheckStartIndex(Editable output, String tag) {
        mStartTAG = tag;
        if ("k".equals(tag)) {
            startParse(output, new CheckState());
        } else if ("uk".equals(tag)) {
            startParse(output, new UnCheckState());
        }
    }

    private void startParse(Editable output, Object kind) {
        if (output != null) {
            // SPAN_MARK_MARK on a zero-length range keeps the span at this point while text is
            // appended after it. getMarkObj searches for exactly this flag.
            output.setSpan(kind, output.length(), output.length(), Spanned.SPAN_MARK_MARK);
        }
    }

    private void startParseCheckSpan(String tag, Editable output) {
        if (TextUtils.isEmpty(mStartTAG)) {
            if (Constants.isCheckSplit(tag)) {
                markCheckStartIndex(output, tag);
            }
        } else {
            markCheckSpan(output, mStartTAG);
            markCheckStartIndex(output, tag);
        }
        // The newline is appended for "n" whether or not a section is open.
        if ("n".equals(tag)) {
            output.append("\n");
        }
    }

    private void markCheckSpan(Editable output, String tag) {}

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader reader) {
        if (opening) {
            startParseCheckSpan(tag, output);
        } else {
            markCheckSpan(output, mStartTAG);
            mStartTAG = null;
        }
    }

    public static class CheckState {
        private CheckState() {}
    }

    public static class UnCheckState {
        private UnCheckState() {}
    }
}
