/*
 * Builds a TiredAnalysisData by pull-parsing XML, either from a string handed over by the update
 * provider or from a bundled asset file. Both entry points end up in readConfigFile, which walks
 * the start tags. It takes the version from the text of a version element and the ratio from the
 * value attribute of a hand-param element. A parse error is printed and swallowed, so the caller
 * gets any fields set before the failure, and defaults for the rest.
 */
package com.oplus.rom.tiredanalysis.rus;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.xmlpull.v1.XmlPullParser;

public class TiredAnalysisParse {
    private static final String ATTR_PARAM_NAME = "name";
    private static final String ATTR_PARAM_VALUE = "value";
    private static final String TAG = "TiredAnalysisParse";
    private static final String TAG_KEY_VERSION = "version";
    private static final String TAG_PARAM = "hand-param";

    public static TiredAnalysisData readConfigFile(InputStream configFile, Context context) {
        String paramName;
        float paramValue;
        TiredAnalysisData config = new TiredAnalysisData();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding leaves the parser to detect the encoding from the input itself.
            parser.setInput(configFile, null);
            // Only start tags are handled until the document ends.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String key = parser.getName();
                    // c picks the branch: 0 for the version tag, 1 for hand-param, 65535 for
                    // anything else.
                    char c = 65535;
                    int hashCode = key.hashCode();
                    // The numeric hash comparison only pre-filters, and equals decides the match.
                    // Any other tag leaves c at 65535 and is skipped.
                    if (hashCode != 194420143) {
                        if (hashCode == 351608024 && key.equals("version")) {
                            c = 0;
                        }
                    } else if (key.equals(TAG_PARAM)) {
                        c = 1;
                    }
                    if (c == 0) {
                        // nextText reads the element's text. Non-integer text throws, which ends
                        // the whole parse through the catch below.
                        config.setVersion(Integer.parseInt(parser.nextText()));
                    } else if (c == 1) {
                        // The name attribute is only logged. Every hand-param element sets the
                        // ratio whatever its name, so when there are several, the last one wins.
                        paramName = parser.getAttributeValue(null, "name");
                        // A missing value attribute makes parseFloat throw, which stops parsing
                        // but keeps the version read so far.
                        paramValue = Float.parseFloat(parser.getAttributeValue(null, ATTR_PARAM_VALUE));
                        Log.d(TAG, "paramName: " + paramName + ",paramValue: " + paramValue);
                        config.setMultipleRatioEyeTired(paramValue);
                    }
                }
            }
            configFile.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (configFile != null) {
                try {
                    configFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    public static TiredAnalysisData readConfigFileFromRus(String xml, Context context) {
        // The string is turned into UTF-8 bytes so that readConfigFile can read it like any other
        // stream.
        return readConfigFile(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), context);
    }

    public static TiredAnalysisData readConfigFileFromAssets(Context context) {
        try {
            // Unlike a parse error, failing to open the asset is rethrown to the caller as a
            // RuntimeException.
            return readConfigFile(context.getAssets().open("default_tired_analysis.xml"), context);
        } catch (IOException e) {
            throw new RuntimeException("Failed to read config file", e);
        }
    }
}
