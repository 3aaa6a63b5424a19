/*
 * Singleton helper for edge panel configuration files: it holds file, folder, XML tag and
 * attribute names and reads bundled text and XML. loadDefaultProtect checks that all four target
 * lists are present, opens the packaged protect-list XML resource and hands it to readProtectList.
 * readProtectList walks the XML events and sorts each item's text into one of the four
 * caller-owned lists, chosen by the scope and action attributes of the enclosing list element,
 * then closes the parser. getFromAssets reads an asset into one string, line by line.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.oplus.rom.ailoop.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Provides file I/O information related to the Edge Panel configuration.
 *
 */
public class EdgePanelFileUtil {
    private static final String TAG = "EdgePanelFileUtil";
    /**
     * Sentinel meaning no usable version was parsed; a version attribute that is literally -1 is
     * treated the same way.
     */
    private static final int NON_CONTENT_VERSION = -1;

    private static final String FILE_ENTRY_DEFAULT = "coloros_ep_entry_default.xml";
    private static final String FILE_ENTRY_USER = "coloros_ep_entry_user.xml";
    private static final String FILE_DIRECTORY = "edge_panel";

    /**
     * Element and attribute names are compared with String.equals against parser names, so
     * matching is case-sensitive.
     */
    private static final String TAG_RESOURCES = "resources";
    private static final String TAG_LIST = "list";
    private static final String TAG_ITEM = "item";
    private static final String ATTR_SCOPE = "scope";
    private static final String ATTR_ACTION = "action";
    private static final String ATTR_VERSION = "version";
    private static final String ATTR_PKG = "pkg";
    private static final String ATTR_VALUE = "value";
    private static final String ATTR_TYPE = "type";
    private static final String ATTR_CLONE = "clone";

    private static final String ATTR_TYPE_VALUE_LIGHT = "light";
    private static final String ATTR_TYPE_VALUE_NORMAL = "normal";
    private static final String ATTR_TYPE_VALUE_EXP = "exp";
    private static final String ATTR_ALIAS = "alias";

    /**
     * Scope value: the protect list entries are activities.
     */
    private static final String ATTR_SCOPE_VALUE_ACTIVITY = "activity";

    /**
     * Scope value: the protect list entries are packages.
     */
    private static final String ATTR_SCOPE_VALUE_PACKAGE = "package";

    /**
     * Action value: the listed entries are minimized.
     */
    private static final String ATTR_ACTION_VALUE_MINIMIZE = "minimize";

    /**
     * Action value: the listed entries are exited.
     */
    private static final String ATTR_ACTION_VALUE_EXIT = "exit";

    /**
     * Charset used by getFromAssets to decode asset bytes.
     */
    private static final String EDGE_PANEL_CHARSET = "UTF-8";
    /**
     * Starting version returned by readProtectList when no resources element carries a parseable
     * version.
     */
    private static final int VERSION = 0;
    /**
     * The backup restore settings folder.
     */
    public static final String SETTING_FOLDER = "Setting";

    /**
     * The folder to store all backup configuration files of smart side bar.
     */
    public static final String SIDEBAR_BACKUP_RESTORE_FOLDER = SETTING_FOLDER + File.separator + "SmartSideBar";

    /**
     * The smart side bar settings xml file.
     */
    public static final String SIDEBAR_BACKUP_RESTORE_SETTINGS_XML = "smartsidebar.xml";

    /**
     * The smart side bar user list xml file.
     */
    public static final String SIDEBAR_BACKUP_RESTORE_USER_XML = "userlist.xml";

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile EdgePanelFileUtil sInstance = null;
    private int mLocalUserVersion = VERSION;

    // Private constructor to disallow instantiation.
    private EdgePanelFileUtil() {
    }

    /**
     * Returns the singleton instance of EdgePanelFileUtil.
     *
     * @return the singleton instance of EdgePanelFileUtil
     */
    public static EdgePanelFileUtil getInstance() {
        // The unlocked check skips synchronization once the instance exists.
        if (sInstance == null) {
            synchronized (EdgePanelFileUtil.class) {
                // Re-checked under the lock so two threads that both saw null create only one
                // instance.
                if (sInstance == null) {
                    sInstance = new EdgePanelFileUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Loads the default protect lists from the coloros_ep_protect_list xml resource.
     *
     * @param context context
     * @param minimizeActivityList receives the activities with scope "activity" and action "minimize"
     * @param exitActivityList receives the activities with scope "activity" and action "exit"
     * @param minimizePackageList receives the packages with scope "package" and action "minimize"
     * @param exitPackageList receives the packages with scope "package" and action "exit"
     */
    public void loadDefaultProtect(Context context, List<String> minimizeActivityList,
                List<String> exitActivityList,
                List<String> minimizePackageList,
                List<String> exitPackageList) {
        // A single null list aborts the whole load silently, so no list is filled and nothing is
        // logged.
        if (minimizeActivityList == null
                || exitActivityList == null
                || minimizePackageList == null
                || exitPackageList == null) {
            return;
        }

        DebugLog.d(TAG, "loadDefaultProtect");
        // readProtectList closes the parser itself
        readProtectList(context.getResources().getXml(R.xml.coloros_ep_protect_list), minimizeActivityList,
                exitActivityList, minimizePackageList, exitPackageList);

        // Sizes are logged only in debuggable builds, so the string is not built otherwise.
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "loadDefaultProtect", " minimizeActivities.size = "
                    + minimizeActivityList.size() + " exitActivities.size = "
                    + exitActivityList.size() + " minimizePackages.size = "
                    + minimizePackageList.size() + " exitPackages.size = "
                    + exitPackageList.size());
        }
    }

    private int readProtectList(XmlPullParser parser, List<String> minimizeActivityList,
            List<String> exitActivityList,
            List<String> minimizePackageList,
            List<String> exitPackageList) {
        DebugLog.d(TAG, "readProtectList");

        int whiteListVersion = VERSION;
        // While null, item elements are ignored, so items outside a recognised list never reach
        // any target list.
        List<String> currentList = null;
        try {
            int type = parser.next();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        if (TAG_RESOURCES.equals(tag)) {
                            // The first attribute named version is used; if there is none, version
                            // stays an empty string, parseInt throws, and the sentinel is kept.
                            int versionCount = parser.getAttributeCount();
                            String version = "";
                            for (int i = 0; i < versionCount; i++) {
                                if (ATTR_VERSION.equals(parser.getAttributeName(i))) {
                                    version = parser.getAttributeValue(i);
                                    break;
                                }
                            }

                            // Example: version="3" sets the result to 3, while version="abc"
                            // leaves the earlier value (0 at first); with several resources
                            // elements, the last valid one wins.
                            int validVersion = NON_CONTENT_VERSION;
                            try {
                                validVersion = Integer.parseInt(version);
                            } catch (NumberFormatException e) {
                                DebugLog.d(TAG, "readProtectList, Invalid data: version = " + version);
                            }
                            if (validVersion != NON_CONTENT_VERSION) {
                                whiteListVersion = validVersion;
                            }
                        } else if (TAG_LIST.equals(tag)) {
                            int attrCount = parser.getAttributeCount();
                            String scopVal = null;
                            String actionVal = null;
                            // If scope or action appears more than once, the later value
                            // overwrites the earlier one.
                            for (int i = 0; i < attrCount; i++) {
                                if (ATTR_SCOPE.equals(parser.getAttributeName(i))) {
                                    scopVal = parser.getAttributeValue(i);
                                } else if (ATTR_ACTION.equals(parser.getAttributeName(i))) {
                                    actionVal = parser.getAttributeValue(i);
                                }
                            }

                            // Example: scope="package" with action="exit" selects exitPackageList;
                            // any other combination leaves currentList unchanged.
                            if (ATTR_SCOPE_VALUE_ACTIVITY.equals(scopVal)
                                    && ATTR_ACTION_VALUE_MINIMIZE.equals(actionVal)) {
                                currentList = minimizeActivityList;
                            } else if (ATTR_SCOPE_VALUE_ACTIVITY.equals(scopVal)
                                    && ATTR_ACTION_VALUE_EXIT.equals(actionVal)) {
                                currentList = exitActivityList;
                            } else if (ATTR_SCOPE_VALUE_PACKAGE.equals(scopVal)
                                    && ATTR_ACTION_VALUE_MINIMIZE.equals(actionVal)) {
                                currentList = minimizePackageList;
                            } else if (ATTR_SCOPE_VALUE_PACKAGE.equals(scopVal)
                                    && ATTR_ACTION_VALUE_EXIT.equals(actionVal)) {
                                currentList = exitPackageList;
                            }
                        } else if (TAG_ITEM.equals(tag)) {
                            if (currentList != null) {
                                // nextText returns the element's text and moves to the item's end
                                // tag, so the END_TAG branch then sees "item" and does not clear
                                // the list; empty text is skipped and repeated values are added
                                // again.
                                String value = parser.nextText();
                                if (!TextUtils.isEmpty(value)) {
                                    currentList.add(value);
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endTag = parser.getName();
                        // Closing a list element drops the target, so later items need a new
                        // recognised list.
                        if (TAG_LIST.equals(endTag) && currentList != null) {
                            currentList = null;
                        }
                        break;
                    default:
                        break;
                }
                type = parser.next();
            }
        } catch (XmlPullParserException e) {
            DebugLog.e(TAG, "readProtectList", e);
        } catch (FileNotFoundException e) {
            DebugLog.e(TAG, "readProtectList", e);
        } catch (IOException e) {
            DebugLog.e(TAG, "readProtectList", e);
        } finally {
            // Only XmlResourceParser has close; it runs in finally, so the resource parser is
            // released even after an error.
            if (parser instanceof XmlResourceParser) {
                ((XmlResourceParser) parser).close();
            }
        }
        return whiteListVersion;
    }

    /**
     * Reads an asset file as text.
     *
     * @param context context
     * @param filePath the asset path
     * @return the file content
     */
    public String getFromAssets(Context context, String filePath) {
        // If the asset cannot be opened, the empty buffer is returned as an empty string; a
        // failure midway returns the lines read so far.
        StringBuffer sb = new StringBuffer("");
        InputStream is = null;
        BufferedReader br = null;
        try {
            is = context.getResources().getAssets().open(filePath);
            InputStreamReader isr = new InputStreamReader(is, EDGE_PANEL_CHARSET);
            br = new BufferedReader(isr);
            String line;
            // readLine strips \n or \r\n and a single \n is appended to each line, so "a\r\nb"
            // becomes "a\nb\n", with a trailing newline even when the file lacks one.
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "getFromAssets", e);
        } finally {
            // Both streams are closed in finally; closing br also closes the InputStreamReader
            // wrapped around is.
            try {
                if (is != null) {
                    is.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                DebugLog.e(TAG, "getFromAssets", e);
            }
        }
        return sb.toString();
    }
}
