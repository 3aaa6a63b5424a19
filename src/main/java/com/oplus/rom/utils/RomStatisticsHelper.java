/*
 * Static helpers that report usage events to OplusTrack after init hands it the application
 * context. Each report is posted to ThreadUtil's scheduled thread, so callers do not wait on the
 * upload. onCommon sends a caller's event key and map under LOG_TAG. The power-save helpers each
 * send a one-entry map of their own key to "1", under the fixed "power_save" tag and the
 * "power_save_event" id. The nested Key and Event classes hold the names used by the speaker
 * service report.
 */
package com.oplus.rom.utils;

import android.content.Context;

import com.oplus.rom.App;
import com.oplus.statistics.OplusTrack;

import java.util.HashMap;
import java.util.Map;

public class RomStatisticsHelper {
    private static final String TAG = "StatisticsHelper";
    private static final String CUSTOM_LAUNCH_EVENT_APP_ID = "YOUR_APP_ID";
    private static final String CUSTOM_LAUNCH_EVENT_LOG_TAG = "13800001";
    private static final String CUSTOM_LAUNCH_EVENT_ID = "bg_app_custom_launch";
    private static final String LOG_TAG = "01_0000";
    public static class Key {
        public static class SpeakerService {
            public static final String SPEAKER_SERVICE_TOGGLE = "speaker_service_toggle";
        }
    }

    public static class Value {

    }

    /**
     * Event
     */
    public static class Event {
        public static class SpeakerService {
            // 语音助手记录数据
            public static final String SPEAKER_SERVICE_TAB = "speaker_service_tab";
        }
    }

    /**
     * init statistics
     */
    public static void init(){
        OplusTrack.init(App.sContext);
    }

    public static void onCommon(Context context, String eventKey, Map<String, String> eventMap) {
        // The lambda reads eventMap later on another thread, so changes the caller makes to the
        // map after this call can alter what is sent.
        ThreadUtil.INSTANCE.getMScheduledThread().execute(() -> {
            DebugLog.d(TAG, "onCommon eventKey=" + eventKey + " ,eventMap=" + eventMap);
            String appId = "YOUR_APP_ID";
            OplusTrack.onCommon(context, appId, LOG_TAG, eventKey, eventMap);
        });
    }

    private static void onPowerSaveEvent(String eventKey) {
        Map<String, String> map = new HashMap<>();
        // The value "1" only records that the event happened; the key says which event it was.
        map.put(eventKey, "1");
        ThreadUtil.INSTANCE.getMScheduledThread().execute(() -> {
            DebugLog.d(TAG, "onCommon eventKey=" + eventKey);
            OplusTrack.onCommon(App.sContext, "YOUR_APP_ID", "power_save", "power_save_event", map);
        });
    }

    /**
     * application属于省电相关，减电显示的数据上传
     */
    public static void onPowerSaveShow() {
        onPowerSaveEvent("power_save_show");
    }

    /**
     * For example, value "on" sends event speaker_service_tab with the map
     * {speaker_service_toggle=on}.
     */
    public static void onSpeakerServiceSetting(String value) {// 语音助手记录数据
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(RomStatisticsHelper.Key.SpeakerService.SPEAKER_SERVICE_TOGGLE, value);
        RomStatisticsHelper.onCommon(App.sContext, RomStatisticsHelper.Event.SpeakerService.SPEAKER_SERVICE_TAB, eventMap);
    }

    public static void powerSaveShareClick() {
        onPowerSaveEvent("power_save_share_click");
    }

    public static void powerSaveShareShow() {
        onPowerSaveEvent("power_save_share_show");
    }

    public static void powerWidgetAddClick() {
        onPowerSaveEvent("power_widget_add_click");
    }

    public static void powerWidgetAdded() {
        onPowerSaveEvent("power_widget_added");
    }
}
