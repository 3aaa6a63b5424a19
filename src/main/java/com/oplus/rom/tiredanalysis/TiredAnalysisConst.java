/*
 * Message codes, bundle keys, result statuses and reason values shared by the messenger service
 * and its clients.
 */
package com.oplus.rom.tiredanalysis;

public class TiredAnalysisConst {
    public static final int WHAT_START_ANALYSIS = 1;
    public static final int WHAT_ANALYSIS_RESULT = 2;
    public static final int WHAT_RESET_TIRED = 4;
    /**
     * Same value as WHAT_RESET_TIRED, so a message with what 4 is handled as a reset by the
     * service.
     */
    public static final int UPDATE_TEST_FLOAT_VIEW = 4;
    public static final int WHAT_DISCONNECT_SERVER = 5;
    public static final int WHAT_UPDATE_TEST_FLOAT_VIEW = 6;

    public static final String RESET_TIRED = "RESET_TIRED";

    public static final String UPDATE_TEST_FLOAT_VIEW_MESSAGE = "UPDATE_TEST_FLOAT_VIEW_MESSAGE";

    public static final String START_ANALYSIS_REASON = "StartAnalysisReason";

    public static final String DISCONNECT_SERVER = "DISCONNECT_SERVER";

    /**
     * Sent by a client with replyTo set; the service keeps that messenger for results and
     * disconnect notices.
     */
    public static final int CONNECT_SERVER = 1000;


    // 结果分析类型
    public static final int RESULT_ANALYSIS_STATUS_NO_TIRED = 0;
    public static final int RESULT_ANALYSIS_STATUS_TIRED = 1;
    public static final int RESULT_ANALYSIS_STATUS_OTHER = 2;

    public static final String REASON_DISCONNECT_SERVER_RESET_TIRED = "REASON_DISCONNECT_SERVER_RESET_TIRED";
    public static final String REASON_DISCONNECT_SERVER_GAME_FORGE_GROUND_CHANGE = "REASON_DISCONNECT_SERVER_GAME_FORGE_GROUND_CHANGE";
    public static final String REASON_DISCONNECT_SERVER_STOP_ANALYSIS = "REASON_DISCONNECT_SERVER_STOP_ANALYSIS";

    public static final String TIRED_STATUS = "tiredStatus";
    public static final int AFTER_CONNECT_SERVICE_DEFAULT_VALUE = -1;
    // 开始分析的原因
    public static final int BIND_SERVER_REASON_START_ANALYSIS = 0;

    public static final String STOP_ANALYSIS_REASON = "STOP_ANALYSIS_REASON";
    public static final int STOP_ANALYSIS_SCREEN_OFF = 0;
    public static final int STOP_ANALYSIS_START_GAME_HUNGUP = 1;
    /**
     * Same value as WHAT_ANALYSIS_RESULT and STOP_ANALYSIS_CLOSE_EYE_PROTECT: what 2 received by
     * the service means stop, and what 2 sent by it means a result.
     */
    public static final int STOP_ANALYSIS_WHAT = 2;
    /**
     * As a stop reason it also removes the float view; as a start reason it shortens the auto-stop
     * to 10 seconds.
     */
    public static final int STOP_ANALYSIS_CLOSE_EYE_PROTECT = 2;
    public static final int STOP_ANALYSIS_CLOSE_GAME_EYE_PROTECT = 3;
    public static final int STOP_ANALYSIS_IN_TGPA_GAME = 4;
}
