/*
 * Turns user actions in the edge panels, floating bar, file bag, transfer dock, settings and
 * service binding into analytics events sent through OplusTrack. Most public methods follow the
 * same path. Each builds a new String-to-String attribute map from its arguments, picks an event
 * id from the nested Event constants, and passes both to onCommon. onCommon then hands the
 * OplusTrack.onCommon call to the executor from ThreadUtil, together with fixed ids.
 * onSideBarLaunch is the exception: it calls OplusTrack directly with its own ids. The nested Key,
 * Value and Event classes hold the attribute names, attribute values and event ids that go into
 * these calls.
 */
package com.oplus.rom.utils;

import android.content.Context;

import com.oplus.rom.App;
import com.oplus.statistics.OplusTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, and the class keeps no mutable fields of its own. Each report reads
 * App.sContext at the moment it is called.
 */
public class StatisticsHelper {
    /**
     * Used only as the DebugLog tag inside onCommon.
     */
    private static final String TAG = "StatisticsHelper";
    /**
     * Passed as the third OplusTrack.onCommon argument for every event sent through onCommon. The
     * literal "20272" goes in the argument position where onSideBarLaunch passes
     * CUSTOM_LAUNCH_EVENT_APP_ID.
     */
    private static final String LOG_TAG = "2027201";
    /**
     * These three constants are read only by onSideBarLaunch, which uses them in place of the ids
     * that onCommon fixes.
     */
    private static final String CUSTOM_LAUNCH_EVENT_LOG_TAG = "210001";
    private static final String CUSTOM_LAUNCH_EVENT_ID = "bg_app_custom_launch";
    private static final String CUSTOM_LAUNCH_EVENT_APP_ID = "21000";

    /**
     * Initialises OplusTrack with the application-wide App.sContext. Nothing in this class checks
     * that init ran before a report method is called.
     */
    public static void init() {
        OplusTrack.init(App.sContext);
    }

    /**
     * The shared sender for every report method except onSideBarLaunch. eventMap may be null,
     * because several callers pass null, and it is not copied. The task reads the map when it
     * runs, not when onCommon is called. That works for the callers here because each builds a new
     * map and does not use it again after the call.
     */
    public static void onCommon(final Context context, final String eventID,
                                final Map<String, String> eventMap) {
        // The debug log and the OplusTrack call both run inside this task. When the report runs,
        // and on which thread, is therefore decided by ThreadUtil's scheduled executor rather than
        // by the caller.
        ThreadUtil.INSTANCE.getMScheduledThread().execute(() -> {
            // A null eventMap is logged as the text "null", since string concatenation renders
            // null that way.
            DebugLog.d(TAG, "onCommon eventKey=" + eventID + " ,eventMap=" + eventMap);
            // The two ids are fixed here, so events sent through onCommon differ only by eventID
            // and map.
            OplusTrack.onCommon(context, "20272", LOG_TAG, eventID, eventMap);
        });
    }

    /**
     * The boolean becomes a string code under Key.Common.TYPE: true sends SIGN_NOTICE_ALL ("1")
     * and false sends SIGN_NOTICE_BASIC ("2").
     */
    public static void onNoticeSignature(boolean signType) {
        String signTypeStr;
        if (signType) {
            signTypeStr = Value.Common.SIGN_NOTICE_ALL;
        } else {
            signTypeStr = Value.Common.SIGN_NOTICE_BASIC;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, signTypeStr);
        onCommon(App.sContext, Event.Overlay.ACTION_NOTICE_SIGNATURE, map);
    }

    /**
     * Both Boolean arguments are auto-unboxed, so passing null throws NullPointerException before
     * anything is sent. The edit panel takes priority when both flags are true. Tracing the
     * checks: (true, true) sends current_panel "1", (false, true) sends "2", and (false, false)
     * leaves it at "0".
     */
    public static void onOverlayEventDisplay(Boolean displayEditPanel, Boolean displayUserPanel) {
        // 0 = all apps, 1 = edit panel, 2 = user panel
        int currentPanel = 0;
        if (displayEditPanel) {
            currentPanel = 1;
        } else if (displayUserPanel) {
            currentPanel = 2;
        }
        Map<String, String> map = new HashMap<>();
        // Android's Configuration.orientation is sent as its int value, so ORIENTATION_PORTRAIT
        // becomes "1" and ORIENTATION_LANDSCAPE becomes "2".
        map.put(Key.Common.ORIENTATION, String.valueOf(App.sContext.getResources().getConfiguration().orientation));
        // The result of EdgePanelUtils.getTopFullScreenPkg is stored unchanged. HashMap accepts a
        // null value here, so a null result does not fail at this point.
        map.put(Key.Common.TOP_PACKAGE, EdgePanelUtils.getTopFullScreenPkg());
        map.put(Key.Common.CURRENT_PANEL, String.valueOf(currentPanel));
        onCommon(App.sContext, Event.Overlay.ACTION_DISPLAY, map);
    }

    /**
     * Sends no attribute map (null), whereas onFloatBarYPositionUpdate passes an empty map.
     */
    public static void onOverlayEventComplete() {
        onCommon(App.sContext, Event.Overlay.ACTION_COMPLETE, null);
    }

    public static void onOverlayEventAll() {
        onCommon(App.sContext, Event.Overlay.ACTION_ALL, null);
    }

    /**
     * The count is fixed at "1" on every call. onReportOverlayUserdataNum sends a caller-supplied
     * number under the same Key.Common.COUNT name, but with a different event id.
     */
    public static void onOverlayEventEdit() {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.COUNT, String.valueOf(1));
        onCommon(App.sContext, Event.Overlay.ACTION_EDIT, map);
    }

    /**
     * count is converted with String.valueOf; for example, 12 is sent as "12". It is not
     * range-checked, so zero or negative values are sent as given.
     */
    public static void onReportOverlayUserdataNum(int count) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.COUNT, String.valueOf(count));
        onCommon(App.sContext, Event.Overlay.ACTION_USERDATA_NUM, map);
    }

    /**
     * entry is stored unchecked under event_entry; a null entry is kept as a null value in the
     * map.
     */
    public static void onOverlayEventSearch(String entry) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.EVENT_ENTRY, entry);
        onCommon(App.sContext, Event.Overlay.ACTION_SEARCH, map);
    }

    /**
     * Does not go through onCommon. OplusTrack.onCommon runs directly on the calling thread, using
     * the CUSTOM_LAUNCH_* ids instead of "20272" and LOG_TAG. The map is null and no debug log is
     * written.
     */
    public static void onSideBarLaunch() {
        OplusTrack.onCommon(App.sContext, CUSTOM_LAUNCH_EVENT_APP_ID, CUSTOM_LAUNCH_EVENT_LOG_TAG,
                CUSTOM_LAUNCH_EVENT_ID, null);
    }

    /**
     * Passes an empty map rather than null, and adds no attributes to it.
     */
    public static void onFloatBarYPositionUpdate() {
        HashMap<String, String> map = new HashMap<>();
        onCommon(App.sContext, Event.Settings.FLOAT_BAR_Y_POSITION_UPDATE, map);
    }

    /**
     * eventName is used directly as the event id, so the caller chooses it, for instance
     * Event.FloatBar.ACTION_MOVE. Only posY is checked. For example, (eventName, 120, 0, 1) sends
     * nothing, while (eventName, 120, 300, 1) sends pos_x "120", pos_y "300" and pos_side "1".
     */
    public static void onFloatBarEvent(String eventName, int posX, int posY, int posSide) {
        // A posY of zero or below returns early, so no event and no log is produced. posX and
        // posSide are never range-checked.
        if (posY <= 0) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Key.FloatBar.POSITION_X, String.valueOf(posX));
        map.put(Key.FloatBar.POSITION_Y, String.valueOf(posY));
        map.put(Key.FloatBar.POSITION_SIDE, String.valueOf(posSide));
        onCommon(App.sContext, eventName, map);
    }

    /**
     * Sends the scene event with a null map.
     */
    public static void onSceneRemindAnimEvent() {
        onCommon(App.sContext, Event.Scene.ACTION_REMIND_ANIM_EVENT, null);
    }

    public static void onSurveyBarShow(boolean isClick) {
        // isClick only selects the event id: true sends survey_bar_click and false sends
        // survey_bar_show, both without a map.
        String eventKey = isClick ? Event.Survey.ACTION_BAR_CLICK : Event.Survey.ACTION_BAR_SHOW;
        onCommon(App.sContext, eventKey, null);
    }

    /**
     * entryType is stored under Key.Common.TYPE as given, with no check against a set of codes.
     */
    public static void onFloatBarSettingEnter(String entryType) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, entryType);
        onCommon(App.sContext, Event.Settings.FLOAT_BAR_SETTINGS_ENTER, map);
    }

    /**
     * Immediate setting changes go to settings_action_set. The two onSettingsStaticEvent overloads
     * send the same option/value pair shape to daily_static_settings_action_set instead.
     */
    public static void onSettingsEvent(String option, int value) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Settings.OPTION, option);
        map.put(Key.Settings.VALUE, String.valueOf(value));
        onCommon(App.sContext, Event.Settings.ACTION_SET, map);
    }

    /**
     * This int overload converts value with String.valueOf, so 1 becomes "1". The String overload
     * below passes value through unchanged, so a caller sending "1" produces the same map.
     */
    public static void onSettingsStaticEvent(String option, int value) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Settings.OPTION, option);
        map.put(Key.Settings.VALUE, String.valueOf(value));
        onCommon(App.sContext, Event.Settings.STATIC_ACTION_SET, map);
    }

    public static void onSettingsStaticEvent(String option, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Settings.OPTION, option);
        map.put(Key.Settings.VALUE, value);
        onCommon(App.sContext, Event.Settings.STATIC_ACTION_SET, map);
    }

    /**
     * The event id is built by concatenation: a tag of "ui_service_bind" gives
     * "service_sign_ui_service_bind", and a null tag gives "service_sign_null". disConnectedType
     * goes under "type" as a decimal string, so Event.ServiceSign.SERVICE_DISCONNECTED becomes
     * "2".
     */
    public static void onBindServiceSet(String tag, int disConnectedType) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, String.valueOf(disConnectedType));
        onCommon(App.sContext, Event.ServiceSign.BASE + tag, map);
    }

    /**
     * Uses the same service_sign_ prefix and tag scheme as onBindServiceSet, but sends no map.
     */
    public static void onServiceConnectSet(String tag) {
        onCommon(App.sContext, Event.ServiceSign.BASE + tag, null);
    }

    /**
     * For the same arguments, this builds the same event id and map shape as onBindServiceSet.
     */
    public static void onServiceDisConnectSet(String tag, int disConnectedType) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, String.valueOf(disConnectedType));
        onCommon(App.sContext, Event.ServiceSign.BASE + tag, map);
    }

    /**
     * entryPkg goes under entry_pkg; nothing checks that it names an installed package.
     */
    public static void onFileBagStart(String entryPkg) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.ENTRY_PACKAGE, entryPkg);
        onCommon(App.sContext, Event.FileBag.START, map);
    }

    /**
     * settingStatus is sent as a decimal string under the Settings value key, with no option
     * attribute alongside it.
     */
    public static void onFileBagGlobalSetting(int settingStatus) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Settings.VALUE, String.valueOf(settingStatus));
        onCommon(App.sContext, Event.FileBag.GLOBAL_SETTING, map);
    }

    /**
     * Three attributes go into one map: tab under Key.FileBag.TAB, type under Key.Common.TYPE, and
     * tabSwitchType under Key.Common.FROM.
     */
    public static void onFileBagTabSwitch(String tab, String type, String tabSwitchType) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.FileBag.TAB, tab);
        map.put(Key.Common.TYPE, type);
        map.put(Key.Common.FROM, tabSwitchType);
        onCommon(App.sContext, Event.FileBag.TAB_SWITCH, map);
    }

    /**
     * Open, drag, share success, share failure and view-all each have their own event id, but all
     * send the same one-entry type map.
     */
    public static void onFileBagFileOpen(String type) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, type);
        onCommon(App.sContext, Event.FileBag.FILE_OPTION_OPEN, map);
    }

    public static void onFileBagFileDrag(String type) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, type);
        onCommon(App.sContext, Event.FileBag.FILE_OPTION_DRAG, map);
    }

    /**
     * Here the type argument is stored under "from", not "type", and deleteWay is stored under
     * "option". For example, ("pic", 3, 1) sends from "pic", count "3" and option "1".
     */
    public static void onFileBagFileDeleteConfirmed(String type, int count, int deleteWay) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.FROM, type);
        map.put(Key.Common.COUNT, String.valueOf(count));
        map.put(Key.Common.OPTION, String.valueOf(deleteWay));
        onCommon(App.sContext, Event.FileBag.FILE_DELETE_CONFIRMED, map);
    }

    public static void onFileBagFileShareSuccess(String type) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, type);
        onCommon(App.sContext, Event.FileBag.FILE_SHARE_SUCCESS, map);
    }

    public static void onFileBagFileShareFailed(String type) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, type);
        onCommon(App.sContext, Event.FileBag.FILE_SHARE_FAILED, map);
    }

    public static void onFileBagViewAll(String type) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, type);
        onCommon(App.sContext, Event.FileBag.VIEW_ALL, map);

    }

    /**
     * appIndex is already a string and is not converted. itemName is stored under
     * Key.SpaceRoulette.APP_NAME.
     */
    public static void onSpaceRouletteShare(String fileType, String appIndex, String itemName) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.SpaceRoulette.FILE_TYPE, fileType);
        map.put(Key.SpaceRoulette.APP_INDEX, appIndex);
        map.put(Key.SpaceRoulette.APP_NAME, itemName);
        onCommon(App.sContext, Event.SpaceRoulette.SPACEROULETTE_FILE_SHARE, map);
    }

    /**
     * The whole fileValueMap string is stored under a single key; this method does not parse or
     * split it.
     */
    public static void onSpaceRouletteSetting(String fileValueMap) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.SpaceRoulette.SPACEROULETTE_SETTING_VALUE, fileValueMap);
        onCommon(App.sContext, Event.SpaceRoulette.SPACEROULETTE_SETTING_APP, map);
    }

    public static void onTransferDockActionSet(String action) {
        // The action is appended after an underscore. For example, "transfer_file_share" gives
        // event_transfer_dock_action_set_transfer_file_share. No map is sent.
        onCommon(App.sContext, Event.TransferEvent.ACTION_SET + "_" + action, null);
    }

    /**
     * Both values arrive as strings and are stored unchanged, with no numeric validation.
     */
    public static void onTransferDockFilesData(
            String filesNumber,
            String filesSize) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.TransferKey.DATA_FILES_NUMBER, filesNumber);
        map.put(Key.TransferKey.DATA_FILES_SIZE, filesSize);
        onCommon(App.sContext, Event.TransferEvent.FILES_DATA, map);
    }

    /**
     * isDragIn is auto-unboxed, so null throws NullPointerException. true selects DRAG_IN and
     * false selects SHARE_IN. Both events carry the same map, with save_count fixed at "1".
     */
    public static void onTransferDockDragInData(
            Boolean isDragIn,
            String from,
            String filesType) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.TransferKey.SAVE_COUNT, String.valueOf(1));
        map.put(Key.TransferKey.SAVE_FROM, from);
        map.put(Key.TransferKey.SAVE_FILES_TYPE, filesType);
        if (isDragIn) {
            onCommon(App.sContext, Event.TransferEvent.DRAG_IN, map);
        } else {
            onCommon(App.sContext, Event.TransferEvent.SHARE_IN, map);
        }
    }

    /**
     * cloudFilesSize is stored unchanged, with no numeric validation.
     */
    public static void onTransferDockCloudSyncFilesData(String cloudFilesSize) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.TransferKey.CLOUD_SYNC_CLOUD_FILES_SIZE, cloudFilesSize);
        onCommon(App.sContext, Event.TransferEvent.CLOUD_SYNC_FILES_DATA, map);
    }

    /**
     * Both file-type strings travel in one event, each under its own upload or download key.
     */
    public static void onTransferDockCloudSyncFilesType(
            String uploadSuccessFilesType,
            String downSuccessFilesType) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.TransferKey.CLOUD_SYNC_UPLOAD_SUCCESS_FILE_TYPE, uploadSuccessFilesType);
        map.put(Key.TransferKey.CLOUD_SYNC_DOWNLOAD_SUCCESS_FILE_TYPE, downSuccessFilesType);
        onCommon(App.sContext, Event.TransferEvent.CLOUD_SYNC_FILES_TYPE, map);
    }

    /**
     * key serves as both the attribute name and the switch selector. For example,
     * TRANSFER_DOCK_TOGGLE with isOpen true sends {transfer_dock_toggle: "1"} as
     * SETTINGS_DATA_STATE. The 1/0 encoding uses the same numbers as Value.Common.SWITCH_ON and
     * SWITCH_OFF.
     */
    public static void onTransferDockToggleData(String key, boolean isOpen) {
        Map<String, String> map = new HashMap<>();
        map.put(key, String.valueOf(isOpen ? 1 : 0));
        // A key that matches none of the three cases sends nothing. A null key makes this String
        // switch throw NullPointerException.
        switch (key) {
            case Key.TransferKey.TRANSFER_DOCK_TOGGLE:
                onCommon(App.sContext, Event.TransferEvent.SETTINGS_DATA_STATE, map);
                break;
            case Key.TransferKey.TRANSFER_DOCK_SYNC_BY_DATA_TOGGLE:
                onCommon(App.sContext, Event.TransferEvent.SETTINGS_DATA_STATE_SYNC_NETWORK, map);
                break;
            case Key.TransferKey.TRANSFER_DOCK_AUTO_SYNC_TOGGLE:
                onCommon(App.sContext, Event.TransferEvent.SETTINGS_DATA_STATE_AUTO_SYNC, map);
                break;
        }
    }

    /**
     * result is sent as a decimal string; negative values are not rejected.
     */
    public static void onTransferDockCloudSyncResult(int result) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.TransferKey.CLOUD_SYNC_RESULT, String.valueOf(result));
        onCommon(App.sContext, Event.TransferEvent.CLOUD_SYNC_RESULT, map);
    }

    /**
     * The web, tel and email methods all send a one-entry type map and differ only in their event
     * id.
     */
    public static void onTransferDockSuperLinkWeb(int type) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, String.valueOf(type));
        onCommon(App.sContext, Event.TransferEvent.SUPER_LINK_WEB, map);
    }

    public static void onTransferDockSuperLinkTel(int type) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, String.valueOf(type));
        onCommon(App.sContext, Event.TransferEvent.SUPER_LINK_TEL, map);
    }

    public static void onTransferDockSuperLinkEmail(int type) {
        Map<String, String> map = new HashMap<>();
        map.put(Key.Common.TYPE, String.valueOf(type));
        onCommon(App.sContext, Event.TransferEvent.SUPER_LINK_EMAIL, map);
    }

    /**
     * Constant attribute values. Inside this class, only Value.Common's two sign-notice codes are
     * read.
     */
    public static class Value {
        public static final class Settings {
            public static final String FLOAT_BAR_SIZE = "float_bar_size";
            public static final String FLOAT_BAR_TRANSPARENCY = "float_bar_transparency";
            public static final String FLOAT_BAR_DIRECTION = "float_bar_direction";
            public static final String FLOAT_BAR_FULLSCREEN_HIDE = "float_bar_fullscreen_hide";
            public static final String AUTO_HIDE = "auto_hide";
            public static final String PERSONALIZED_FUNCTION = "personalized_function";
            public static final String OVERLAY_SHOW_RECENT_APP = "recent_app";
            public static final String OVERLAY_SHOW_DYNAMIC_FUNCTION = "dynamic_function";
            public static final String OVERLAY_SHOW_NAME = "show_name";
            public static final String VALUE_EDGE_PANEL_TOGGLE = "edge_panel_toggle";

        }

        public static final class Common {
            public static final String SIGN_NOTICE_BASIC = "2";
            public static final String SIGN_NOTICE_ALL = "1";
            public static final String EDIT_PANEL = "editPanel";
            public static final String USER_PANEL = "userPanel";
            public static final String ALL_APP = "allApp";
            public static final String MULTI = "multi";
            /**
             * These are the same numbers onTransferDockToggleData writes as "1" and "0".
             */
            public static final int SWITCH_ON = 1;
            public static final int SWITCH_OFF = 0;
        }

        /**
         * All file-bag values here are strings and go into maps unchanged.
         */
        public static final class FileBag {
            public static final String TAB_SWITCH_BY_USER = "1";
            public static final String TAB_SWITCH_BY_DEFAULT = "0";

            public static final String PIC = "pic";
            public static final String FILE = "file";
            public static final String OTHER = "other";

            public static final String FROM_MINI_BAR = "0";
            public static final String FROM_TASKBAR = "1";
        }
    }

    /**
     * Attribute names used as map keys. Some names repeat across groups. Key.Common.OPTION and
     * Key.Settings.OPTION are both "option". Key.ServiceSign.UID_KEY, Key.ServiceSign.TYPE and
     * Key.Common.TYPE are all "type". Putting two of them in one map would therefore keep only the
     * last value.
     */
    public static class Key {
        public static class Common {
            public static final String TYPE = "type";
            public static final String OPTION = "option";
            public static final String FROM = "from";
            public static final String EVENT_ENTRY = "event_entry";
            public static final String ORIENTATION = "orientation";
            public static final String TOP_PACKAGE = "top_pkg";
            public static final String CURRENT_PANEL = "current_panel";
            public static final String PKG_LIST = "pkg_list";
            public static final String STRATEGY_ID = "strategy_id";
            public static final String USER_GROUP_ID = "user_group_id";
            public static final String COUNT = "count";
            public static final String ENTRY_TYPE = "entry_type";
            public static final String ENTRY_NAME = "entry_name";
            public static final String ENTRY_PACKAGE = "entry_pkg";
            public static final String ENTRY_NAME_LIST = "entry_name_list";
            public static final String ITEM1 = "item1";
            public static final String ITEM2 = "item2";
            public static final String UI_SERVICE_BIND = "ui_service_bind";
            public static final String UI_SERVICE_CONNECTED = "ui_service_connected";
            public static final String UI_SERVICE_DISCONNECTED = "ui_service_disconnected";

        }

        public static class SpaceRoulette {

            public static final String APP_INDEX = "app_index";
            public static final String APP_NAME = "app_name";
            public static final String FILE_TYPE = "file_type";
            public static final String SPACEROULETTE_TOGGLE = "spaceroulette_toggle";
            public static final String SPACEROULETTE_SETTING_VALUE = "spaceroulette_setting_value";
        }

        public static class Settings {
            public static final String OPTION = "option";
            public static final String VALUE = "value";
        }

        public static final class FileBag {
            public static final String TAB = "tab";
        }

        public static class ServiceSign {
            public static final String UID_KEY = "type";
            public static final String TYPE = "type";
        }

        public static class FloatBar {

            public static final String POSITION_X = "pos_x";
            public static final String POSITION_Y = "pos_y";
            public static final String POSITION_SIDE = "pos_side";

            // 悬浮条打开设置来源
            public static final String OPEN_FLOAT_BAR_SETTINGS_FROM_DIALOG = "2";
            /**
             * Like the "2" code above, this is a string rather than an int.
             */
            public static final String OPEN_FLOAT_BAR_SETTINGS_FROM_SYS_SETTINGS = "1";
        }

        /**
         * DATA_FILES_NUMBER and the keys after it are read by the onTransferDock* methods. The
         * three *_TOGGLE names also choose the event in onTransferDockToggleData.
         */
        public static final class TransferKey {
            public static final String TRANSFER_FILE_PREVIEW = "transfer_file_preview";
            public static final String TRANSFER_FILE_SORT = "transfer_file_sort";
            public static final String TRANSFER_FILE_DELETE = "transfer_file_delete";
            public static final String TRANSFER_FILE_SHARE = "transfer_file_share";
            public static final String TRANSFER_FILE_DRAG = "transfer_file_drag";
            public static final String TRANSFER_FILE_SHARE_FAILED = "transfer_file_share_failed";
            public static final String TRANSFER_DOCK_ENTRANCE = "transfer_dock_entrance";
            public static final String TRANSFER_WINDOW_OPEN = "transfer_window_open";
            public static final String TRANSFER_MENU_EDIT = "transfer_menu_edit";
            public static final String TRANSFER_MENU_CLEAN = "transfer_menu_clean";
            public static final String TRANSFER_MENU_SETTINGS = "transfer_menu_settings";
            public static final String DATA_FILES_NUMBER = "data_files_number";
            public static final String DATA_FILES_SIZE = "data_files_size";
            public static final String SAVE_COUNT = "save_count";
            public static final String SAVE_FROM = "save_from";
            public static final String SAVE_FILES_TYPE = "save_files_type";
            public static final String CLOUD_SYNC_CLOUD_FILES_SIZE = "cloud_sync_cloud_file_size";
            public static final String CLOUD_SYNC_DOWNLOAD_SUCCESS_FILE_TYPE = "cloud_sync_download_success_file_type";
            public static final String CLOUD_SYNC_UPLOAD_SUCCESS_FILE_TYPE = "cloud_sync_upload_success_file_type";
            public static final String TRANSFER_DOCK_TOGGLE = "transfer_dock_toggle";
            public static final String TRANSFER_DOCK_SYNC_BY_DATA_TOGGLE = "transfer_dock_sync_by_data_toggle";
            public static final String TRANSFER_DOCK_AUTO_SYNC_TOGGLE = "transfer_dock_auto_sync_toggle";
            public static final String CLOUD_SYNC_RESULT = "cloud_sync_result";
        }
    }

    /**
     * Event ids passed as the eventID argument of onCommon.
     */
    public static class Event {
        public static class SpaceRoulette {
            public static final String SPACEROULETTE_FILE_SHARE = "spaceroulette_file_share";
            public static final String SPACEROULETTE_SETTING_APP = "spaceroulette_setting_app";
            public static final String SPACEROULETTE_TAB_SWITCH = "spaceroulette_tab_switch";
        }

        public static final class FloatBar {
            public static final String ACTION_MOVE = "float_bar_action_move";
        }

        public static final class Scene {

            public static final String ACTION_REMIND_ANIM_EVENT = "scene_remind_anim_event";
        }

        public static final class Overlay {
            public static final String ACTION_RECENT_APP_EXPOSURE = "overlay_action_recent_app_exposure";
            public static final String ACTION_SCENE_FUNCTIONS_EXPOSURE = "overlay_action_scene_functions_exposure";
            public static final String ACTION_USER_APP_EXPOSURE = "overlay_action_user_app_exposure";
            public static final String ACTION_DISPLAY = "overlay_action_display";
            public static final String ACTION_ALL = "overlay_action_all";
            public static final String ACTION_COMPLETE = "overlay_action_complete";
            public static final String ACTION_LAUNCH = "overlay_action_launch";
            public static final String ACTION_SORT = "overlay_action_sort";
            public static final String ACTION_ADD = "overlay_action_add";
            public static final String ACTION_NOTICE_SIGNATURE = "overlay_action_notice_signature";
            public static final String ACTION_REMOVE = "overlay_action_remove";
            public static final String ACTION_SPLIT = "overlay_action_split";
            public static final String ACTION_SEARCH = "overlay_action_search";
            public static final String ACTION_EDIT = "overlay_action_edit";
            public static final String ACTION_USERDATA_NUM = "overlay_action_number";
        }

        /**
         * These ids are package-private, so code outside com.oplus.rom.utils can only send them
         * through the onTransferDock* methods.
         */
        public static final class TransferEvent {
            static final String ACTION_SET = "event_transfer_dock_action_set";
            static final String FILES_DATA = "event_transfer_dock_files_data";
            static final String DRAG_IN = "event_transfer_dock_drag_in";
            static final String SHARE_IN = "event_transfer_dock_share_in";
            static final String CLOUD_SYNC_FILES_DATA = "event_transfer_dock_cloud_sync_files_data";
            static final String CLOUD_SYNC_FILES_TYPE = "event_transfer_dock_cloud_sync_files_type";
            static final String SETTINGS_DATA_STATE = "event_transfer_dock_settings_data_state";
            static final String SETTINGS_DATA_STATE_SYNC_NETWORK = "event_transfer_dock_sync_network_toggle_state";
            static final String SETTINGS_DATA_STATE_AUTO_SYNC = "event_transfer_dock_auto_sync_toggle_state";
            static final String CLOUD_SYNC_RESULT = "event_transfer_dock_cloud_sync_result";
            static final String SUPER_LINK_WEB = "event_transfer_dock_super_link_web";
            static final String SUPER_LINK_TEL = "event_transfer_dock_super_link_tel";
            static final String SUPER_LINK_EMAIL = "event_transfer_dock_super_link_email";
        }

        /**
         * BASE is only a prefix, which the three service methods complete with a tag. When passed,
         * the int codes are sent as their decimal string; SERVICE_DESTROY, for example, is sent as
         * "4".
         */
        public static final class ServiceSign {
            public static final String BASE = "service_sign_";
            public static final int SERVICE_BIND_DIED = 1;
            public static final int SERVICE_DISCONNECTED = 2;
            public static final int SERVICE_BINDING_DIED = 3;
            public static final int SERVICE_DESTROY = 4;
        }

        public static final class FileBag {
            public static final String START = "file_bag_start";
            public static final String GLOBAL_SETTING = "file_bag_global_setting";
            public static final String TAB_SWITCH = "file_bag_tab_switch";
            public static final String FILE_OPTION_OPEN = "file_option_open";
            public static final String FILE_OPTION_DRAG = "file_option_drag";
            public static final String FILE_DELETE_CONFIRMED = "recent_file_delete_confirmed";
            public static final String FILE_SHARE_SUCCESS = "file_share_success";
            public static final String FILE_SHARE_FAILED = "file_share_failed";
            public static final String VIEW_ALL = "file_bag_view_all";
        }

        /**
         * onSurveyBarShow chooses between these two ids using its boolean argument.
         */
        public static final class Survey {
            public static final String ACTION_BAR_CLICK = "survey_bar_click";
            public static final String ACTION_BAR_SHOW = "survey_bar_show";

        }

        /**
         * These ids are package-private, so outside callers reach them through
         * onFloatBarSettingEnter, onSettingsEvent, onSettingsStaticEvent and
         * onFloatBarYPositionUpdate.
         */
        public static final class Settings {
            static final String FLOAT_BAR_SETTINGS_ENTER = "float_bar_settings_enter";
            static final String ACTION_SET = "settings_action_set";
            static final String STATIC_ACTION_SET = "daily_static_settings_action_set";
            static final String FLOAT_BAR_Y_POSITION_UPDATE = "float_bar_y_position_update";

        }
    }

}
