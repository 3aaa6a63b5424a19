/*
 * Loads the space roulette sharing configuration as XML from several sources, keeps the one with
 * the higher version, and parses it into app lists, weights and maps for the share helper.
 * getXmlString prefers the custom pair, a provider row and a product-partition file, and falls
 * back to the common pair, a bundled asset and a provider row. Within each pair an empty side
 * loses; otherwise the greater parsed version wins. update throttles full reparses and runs them
 * on the IO handler, while setBlackList parses only blacklist tags on the caller's thread and
 * persists the helper's blacklist to shared preferences. The only mutable state is the last update
 * timestamp.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.oplus.cust.OplusCfgFilePolicy;
import com.oplus.rom.App;
import com.oplus.rom.permanent.repository.datafusion.SharePrefManager;
import com.oplus.rom.share.utils.AppShareHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SpaceRouletteAppListUtils {
    private static final String APP_TYPE = "app_type";
    private static final String SHARE_WEIGHT = "share_weight";
    private static final String AI_PIC_TYPE = "ai_pic_type";
    private static final String SCHEME_SUPPORT_CONFIG = "scheme_support_config";
    private static final String TYPE_BLACK_LIST = "type_black_activity";
    /**
     * parseSubItem accepts a tag only when it carries exactly this many attributes, meant to be
     * the key and val pair.
     */
    private static final int TAG_SUB_ATTR_COUNT = 2;
    private static final String TAG_SUB_ATTR_KEY = "key";
    private static final String TAG_SUB_ATTR_VALUE = "val";
    public static final String KEY_DEFAULT_LOCK_APP = "default_lock_app";
    /**
     * Serves both as the asset name for the common local config and as the file name looked up
     * under the product extension path for the custom config.
     */
    public static final String LOCAL_LOCK_APP_CONFIG_NAME = "sys_space_roulette_custom_config.xml";
    public static final String PRODUCT_LOCK_APP_CONFIG_PATH_PREFIX = "/etc/extension/";
    public static final String REMOTE_LOCK_APP_CONFIG_NAME = "sys_space_roulette_custom_config";
    public static final String REMOTE_CUSTOM_LOCK_APP_CONFIG_NAME = "sys_space_roulette_custom_config";
    /**
     * update ignores calls that arrive within this many milliseconds of the last accepted one,
     * measured on elapsedRealtime.
     */
    private static final long UPDATE_MIN_INTERVAL_MS = 60000;
    private static final String COLUMN_NAME_XML = "xml";
    private static final String TYPE_TEXT = "type_text";
    private static final String TYPE_PIC = "type_pic";
    private static final String TYPE_OTHER = "type_other";
    private static final String TAG_SUB_ATTR_NAME = "name";
    private static final String TAG_WHITELIST_VERSION = "version";
    private static final String TAG = "SpaceRouletteAppListUtils";
    /**
     * getRemoteXmlString reads the xml column of this table for the row whose filtername matches.
     */
    private static final Uri RUS_CONTENT_URL = Uri.parse("content://com.oplus.romupdate.provider.db/update_list");
    /**
     * Zero means no update has been accepted yet, which lets the first call through whatever the
     * interval.
     */
    private long mLastUpdateTimeMs = 0;

    private SpaceRouletteAppListUtils() {
    }

    /**
     * The holder's static field is created when SingletonHolder is first used, and class
     * initialisation makes that creation happen once even across threads.
     */
    public static SpaceRouletteAppListUtils getInstance() {
        return SpaceRouletteAppListUtils.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final SpaceRouletteAppListUtils sInstance = new SpaceRouletteAppListUtils();

        private SingletonHolder() {
        }

        public static SpaceRouletteAppListUtils getInstance() {
            return sInstance;
        }
    }

    /**
     * Returns null when the tag does not have exactly two attributes or key is empty, so callers
     * must null-check. The value may still be null if the second attribute has another name:
     * key="a" x="1" yields ("a", null).
     */
    private Pair<String, String> parseSubItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        if (xmlPullParser.getAttributeCount() == TAG_SUB_ATTR_COUNT) {
            String attrKey = xmlPullParser.getAttributeValue(null, TAG_SUB_ATTR_KEY);
            String attrValue = xmlPullParser.getAttributeValue(null, TAG_SUB_ATTR_VALUE);
            if (!TextUtils.isEmpty(attrKey)) {
                return Pair.create(attrKey, attrValue);
            }
            DebugLog.e(TAG, "parseMapSubItem attribute is null");
        } else {
            DebugLog.e(TAG, "parseMapSubItem attribute count is not " + TAG_SUB_ATTR_COUNT);
        }
        return null;
    }

    /**
     * Collects the non-empty name attribute of each type_black_activity tag in document order,
     * keeping duplicates. The helper gets the list only if parsing reaches the end; on any parse
     * error it is logged and the helper keeps its previous blacklist.
     */
    private void parserBlacklistValue(String value){
        if (TextUtils.isEmpty(value)) {
            return;
        }
        List<String> tmpBlackList = new ArrayList<>();
        try {
            final XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            final XmlPullParser pullParser = pullParserFactory.newPullParser();
            pullParser.setInput(new StringReader(value));
            // Every start tag is visited at any depth, so where a blacklist tag is nested does not
            // matter.
            for (int event = pullParser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = pullParser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = pullParser.getName();
                    if (tag.equals(TYPE_BLACK_LIST)) {
                        String attrKey = pullParser.getAttributeValue(null, TAG_SUB_ATTR_NAME);
                        DebugLog.d(TAG, "parserBlacklistValue attrKey value " + attrKey);
                        if (!TextUtils.isEmpty(attrKey)) {
                            tmpBlackList.add(attrKey);
                        }
                    }
                }
            }
            AppShareHelper.Companion.getMInstance().updateDataBlackList(tmpBlackList);
        } catch (Exception e) {
            DebugLog.i(TAG, "parserBlacklistValue error: " + e.getMessage());
        }
    }
    /**
     * Fills fresh temporary collections in one pass and replaces the helper's data in a single
     * updateData call. An exception anywhere skips that call, so partially parsed data never
     * reaches the helper. Unrecognised tags are ignored, and in the maps a repeated key keeps the
     * last value seen.
     */
    private void parserConfigXmlValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        List<String> tmpTextSharedlist = new ArrayList<>();
        List<String> tmpPicSharedlist = new ArrayList<>();
        List<String> tmpOtherSharedlist = new ArrayList<>();
        List<String> tmpBlacklist = new ArrayList<>();
        HashMap<String, Integer> tmpAppList = new HashMap<>();
        HashMap<String, Double> tmpShareWeight = new HashMap<>();
        HashMap<String, String> tmpSchemeSupportConfig = new HashMap<>();
        HashMap<String, String> tmpAiPicTypeList = new HashMap<>();
        try {
            final XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            final XmlPullParser pullParser = pullParserFactory.newPullParser();
            pullParser.setInput(new StringReader(value));
            for (int event = pullParser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = pullParser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = pullParser.getName();
                    if (tag.equals(TYPE_TEXT)){
                        String attrKey = pullParser.getAttributeValue(null, TAG_SUB_ATTR_NAME);
                        if (!TextUtils.isEmpty(attrKey)) {
                            tmpTextSharedlist.add(attrKey);
                        }
                    } else if (tag.equals(TYPE_PIC)) {
                        String attrKey = pullParser.getAttributeValue(null, TAG_SUB_ATTR_NAME);
                        if (!TextUtils.isEmpty(attrKey)) {
                            tmpPicSharedlist.add(attrKey);
                        }
                    } else if (tag.equals(TYPE_OTHER)) {
                        String attrKey = pullParser.getAttributeValue(null, TAG_SUB_ATTR_NAME);
                        if (!TextUtils.isEmpty(attrKey)) {
                            tmpOtherSharedlist.add(attrKey);
                        }
                    } else if (tag.equals(APP_TYPE)) {
                        Pair<String, String> subItemValue = parseSubItem(pullParser);
                        if (subItemValue != null) {
                            try {
                                // A non-numeric, out-of-range or null val makes Integer.valueOf
                                // throw NumberFormatException; only that entry is dropped and
                                // parsing continues.
                                tmpAppList.put(subItemValue.first, Integer.valueOf(subItemValue.second));
                            } catch (NumberFormatException tmpEx){
                                DebugLog.e(TAG, tmpEx.getMessage());
                            }
                        }
                    } else if (tag.equals(SHARE_WEIGHT)) {
                        Pair<String, String> subItemValue = parseSubItem(pullParser);
                        if (subItemValue != null) {
                            try {
                                // Double.valueOf throws NullPointerException rather than
                                // NumberFormatException for a null val, hence the wider catch. For
                                // example val="1.5" stores 1.5, while a missing val drops the
                                // entry.
                                tmpShareWeight.put(subItemValue.first, Double.valueOf(subItemValue.second));
                            } catch (NumberFormatException | NullPointerException tmpEx){
                                DebugLog.e(TAG, tmpEx.getMessage());
                            }
                        }
                    }else if (tag.equals(TYPE_BLACK_LIST)) {
                        String attrKey = pullParser.getAttributeValue(null, TAG_SUB_ATTR_NAME);
                        DebugLog.d(TAG, " attrKey TYPE_BLACK_LIST value " + attrKey);
                        if (!TextUtils.isEmpty(attrKey)) {
                            tmpBlacklist.add(attrKey);
                        }
                    } else if (tag.equals(SCHEME_SUPPORT_CONFIG)) {
                        Pair<String, String> subItemValue = parseSubItem(pullParser);
                        if (subItemValue != null) {
                            // A null val is stored as-is here and in the AI picture map, since
                            // neither needs a numeric conversion.
                            tmpSchemeSupportConfig.put(subItemValue.first, subItemValue.second);
                        }
                    } else if (tag.equals(AI_PIC_TYPE)) {
                        Pair<String, String> subItemValue = parseSubItem(pullParser);
                        if (subItemValue != null) {
                            tmpAiPicTypeList.put(subItemValue.first, subItemValue.second);
                        }
                    }
                }
            }
            // The picture list is passed before the text list, so argument order must match the
            // helper's parameter order.
            AppShareHelper.Companion.getMInstance().updateData(tmpPicSharedlist, tmpTextSharedlist, tmpOtherSharedlist, tmpAppList, tmpShareWeight,tmpBlacklist, tmpSchemeSupportConfig, tmpAiPicTypeList);
        } catch (Exception e) {
            DebugLog.i(TAG, "parserConfigXmlValue: " + e.getMessage());
        }
    }

    /**
     * Reads to the end in 4096-byte chunks and decodes with the platform default charset; an empty
     * stream gives an empty string. It does not close the stream, which the callers'
     * try-with-resources do. Returns null on a read error.
     */
    private String readStringFromInputStream(InputStream is) {
        byte[] buffer = new byte[4096];
        int len;
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            while ((len = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            return byteArrayOutputStream.toString();
        } catch (IOException e) {
            DebugLog.e(TAG, "readTextFile get error: " + e);
        }
        return null;
    }

    /**
     * Replaces the file's content with the UTF-8 bytes of str; str must be non-null, since only
     * IOException is caught.
     */
    private static void writeStrToFile(File file, String str) {
        if (file == null) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(str.getBytes(StandardCharsets.UTF_8));
            fileOutputStream.flush();
        } catch (IOException e) {
            DebugLog.e(TAG, "writeStrToFile", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    DebugLog.e(TAG, "writeStrToFile", e);
                }
            }
        }
    }

    /**
     * Returns silently on any null argument. A failed createNewFile is only logged, and
     * writeStrToFile still opens the file for writing.
     */
    private void saveStrToFile(Context context, String fileName, String value) {
        if (context == null || fileName == null || value == null) {
            return;
        }
        File dir = context.getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException tmpEx) {
                DebugLog.i(TAG, "saveStrToFile: " + tmpEx.getMessage());
            }
        }
        writeStrToFile(file, value);
    }

    /**
     * Asks the configuration file policy for the top-priority copy of fileName under
     * productCfgPath. The canonical path is used only for logging. Returns null when no file is
     * found, it does not exist, or opening it fails.
     */
    public String getProductXmlStringFormFile(String fileName, String productCfgPath) {
        String filePath = "";
        File xml = OplusCfgFilePolicy.getCfgTopPriorityFile(fileName, productCfgPath, -1);
        try {
            if(null != xml) {
                filePath = xml.getCanonicalPath();
                DebugLog.d(TAG, "getProductXmlStringFormFile(): filePath is " + filePath);
            }
        } catch (IOException e) {
            DebugLog.e(TAG, "getCanonicalPath IOException!");
        }
        if (null != xml && xml.exists()) {
            try (InputStream is = new FileInputStream(xml)) {
                return readStringFromInputStream(is);
            } catch (IOException e) {
                DebugLog.e(TAG, filePath + ":local config not exist");
            }
        }
        return null;
    }

    /**
     * Reads a bundled asset through the application-wide context. Returns null with a log line for
     * an empty name, a missing context or asset manager, or a missing asset.
     */
    public String getLocalXmlString(String xmlName) {
        if (TextUtils.isEmpty(xmlName)) {
            Log.w(TAG, "local xml file name is null");
            return null;
        }
        Context context = App.sContext;
        if (context == null) {
            Log.w(TAG, xmlName + ":context is null");
            return null;
        }
        AssetManager am = context.getAssets();
        if (am == null) {
            Log.w(TAG, xmlName + ":context asset manager is null");
            return null;
        }
        try (InputStream is = am.open(xmlName)) {
            return readStringFromInputStream(is);
        } catch (IOException e) {
            DebugLog.e(TAG, xmlName + ":local config not exist");
        }
        return null;
    }

    /**
     * Returns the number in the first version tag after the root start tag, or 0 for empty input,
     * no such tag or a parse error. For <config><version>3</version></config>, nextTag lands on
     * config, the loop reaches version, and nextText gives 3. Non-numeric version text is logged
     * and the search continues with later version tags.
     */
    public long parseVersion(String value) {
        if (TextUtils.isEmpty(value)) {
            DebugLog.i(TAG, "xml is null");
            return 0;
        }
        try (InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8)))) {
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser pullParser = pullParserFactory.newPullParser();
            pullParser.setInput(reader);
            // Moves past the prolog to the root start tag, so the loop begins after the root and
            // the root itself is never taken as the version tag.
            pullParser.nextTag();
            for (int eventType = pullParser.next(); eventType != XmlPullParser.END_DOCUMENT; eventType = pullParser.next())  {
                if (eventType == XmlPullParser.START_TAG && TAG_WHITELIST_VERSION.equals(pullParser.getName())) {
                    try {
                        return Long.parseLong(pullParser.nextText());
                    } catch (NumberFormatException e) {
                        DebugLog.e(TAG, "invalid input", e);
                    }
                }
            }
        } catch (Exception tmpEx){
            DebugLog.i(TAG, "parse version get error: " + tmpEx);
        }
        return 0;
    }

    /**
     * Returns the xml column of the first matching row. Returns null for an empty name, a null
     * cursor, no rows, or any exception from the query. The cursor is closed by
     * try-with-resources.
     */
    public String getRemoteXmlString(String filterName) {
        if (TextUtils.isEmpty(filterName)) {
            return null;
        }
        try (Cursor cursor = App.sContext.getContentResolver().query(
                RUS_CONTENT_URL,
                new String[]{COLUMN_NAME_XML},
                "filtername=\"" + filterName + "\"", null, null)
        ) {
            if (cursor != null ) {
                if (cursor.getCount() > 0) {
                    int xmlIndex = cursor.getColumnIndex(COLUMN_NAME_XML);
                    // Moves from before-first onto the first row, which the count check guarantees
                    // exists.
                    cursor.moveToNext();
                    String value = cursor.getString(xmlIndex);
                    return value;
                }
            }
        } catch (Exception tmpE){
            DebugLog.e(TAG, "We can not get remote app data from provider,because of " +tmpE);
        }
        DebugLog.i(TAG, filterName + " remote config not exist");
        return null;
    }

    /**
     * Compares the bundled asset with the remote row. For local version 5 and remote 4 the local
     * text wins; for 4 and 4, or when neither has a version and both parse as 0, the remote text
     * wins because the comparison is strict.
     */
    private String getCommonXmlString() {
        String localXmlString = getLocalXmlString(LOCAL_LOCK_APP_CONFIG_NAME);
        String remoteXmlString = getRemoteXmlString(REMOTE_LOCK_APP_CONFIG_NAME);
        if (TextUtils.isEmpty(localXmlString) && TextUtils.isEmpty(remoteXmlString)) {
            DebugLog.e(TAG, "local and remote is both not exist, so return");
            return null;
        }
        if (TextUtils.isEmpty(localXmlString)) {
            return remoteXmlString;
        }
        if (TextUtils.isEmpty(remoteXmlString)) {
            return localXmlString;
        }
        long localXmlVersion = parseVersion(localXmlString);
        long remoteXmlVersion = parseVersion(remoteXmlString);
        DebugLog.i(TAG, "local version:" + localXmlVersion + ", remote version:" + remoteXmlVersion);
        return (localXmlVersion > remoteXmlVersion) ? localXmlString : remoteXmlString;
    }

    /**
     * get custom xml string.
     * if customRemoteXml and customLocalXml is both not exist,
     * we can return null and next we will use common xml
     */
    public String getCustomXmlString() {
        // Uses the same selection rule as the common pair: an empty side loses, and the product
        // file wins only with a strictly greater version.
        String customRemoteXmlJsonStr = getRemoteXmlString(REMOTE_CUSTOM_LOCK_APP_CONFIG_NAME);
        String customLocalXmlJsonStr = getProductXmlStringFormFile(LOCAL_LOCK_APP_CONFIG_NAME, PRODUCT_LOCK_APP_CONFIG_PATH_PREFIX);
        if (TextUtils.isEmpty(customRemoteXmlJsonStr) && TextUtils.isEmpty(customLocalXmlJsonStr)) {
            DebugLog.e(TAG, "customRemoteXml and customLocalXml is both not exist, so return");
            return null;
        }
        if (TextUtils.isEmpty(customLocalXmlJsonStr)) {
            return customRemoteXmlJsonStr;
        }
        if (TextUtils.isEmpty(customRemoteXmlJsonStr)) {
            return customLocalXmlJsonStr;
        }
        long localXmlVersion = parseVersion(customLocalXmlJsonStr);
        long remoteXmlVersion = parseVersion(customRemoteXmlJsonStr);
        DebugLog.d(TAG, "getCustomXmlString product xml version:" + localXmlVersion + ", custom remote xml version:" + remoteXmlVersion);
        return localXmlVersion > remoteXmlVersion ? customLocalXmlJsonStr : customRemoteXmlJsonStr;
    }

    /**
     * get custom xml if it exist, it may return null.
     * else just use common xml
     */
    public String getXmlString() {
        // A non-null custom result is never empty, because getCustomXmlString returns null only
        // when both of its sources are empty. The common fallback can still return null.
        String customXmlString = getCustomXmlString();
        return (customXmlString == null) ? getCommonXmlString() : customXmlString;
    }

    /**
     * The timestamp is recorded before posting, so a failed parse still counts as an update, and a
     * skipped call does not extend the window. For example, a first call at 10,000 ms runs, a call
     * at 50,000 is skipped because 40,000 is under 60,000, and a call at 70,000 runs. Parsing
     * happens on the IO handler, so this returns at once.
     */
    public void update(Context context) {
        long nowTime = SystemClock.elapsedRealtime();
        if (mLastUpdateTimeMs == 0 || (nowTime - mLastUpdateTimeMs >= UPDATE_MIN_INTERVAL_MS)) {
            mLastUpdateTimeMs = nowTime;
            ThreadUtil.INSTANCE.getMIOHandler().post(new Runnable() {
                @Override
                public void run() {
                    DebugLog.i(TAG, "update：start");
                    String configXml = getXmlString();
                    // parserConfigXmlValue returns at once for null or empty text, so when no
                    // source exists the helper's data stays unchanged.
                    SpaceRouletteAppListUtils.this.parserConfigXmlValue(configXml);
                    DebugLog.i(TAG, "update：end");
                }
            });
        }
    }

    /**
     * Runs on the caller's thread, so with needParser true the provider query, file reads and
     * parsing happen there. The helper's current blacklist is read either way, whether freshly
     * parsed here or set earlier by update.
     */
    public void setBlackList(boolean needParser) {
        DebugLog.d(TAG, "update：start needParser is " + needParser);
        if (needParser) {
            String configXml = getXmlString();
            SpaceRouletteAppListUtils.this.parserBlacklistValue(configXml);
        }
        ArrayList<String> blackActivityList =  AppShareHelper.Companion.getMInstance().getBlackActivity();

        // Joins entries with a trailing pipe: ["a", "b"] becomes "a|b|", and an empty list becomes
        // an empty string.
        StringBuilder builder = new StringBuilder();
        for (String activity : blackActivityList) {
            builder.append(activity).append("|");
        }
        DebugLog.d(TAG, "setBlackList end and builder value is  " + builder.toString());
        SharePrefManager.INSTANCE.saveStringByKey("BLACK_ACTIVITY_LIST",builder.toString());
    }
}
