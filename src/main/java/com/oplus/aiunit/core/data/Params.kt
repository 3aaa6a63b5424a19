/*
 * Declares module-internal string constants that name entries in key-value parameter sets, plus
 * string values and a few integer status codes. Constants starting PARAM_KEY hold entry names,
 * most under the "package::" or "ai::key::" prefix. Every PARAM_VALUE constant starts with
 * "ai::value::". Some keys share one string, so they address the same entry wherever entries are
 * looked up by string. The file holds only declarations, so any call order lives with the code
 * that reads these names.
 */
package com.oplus.aiunit.core.data

// 入参key
internal const val PARAM_KEY_PACKAGE_NAME = "package::package_name"
internal const val PARAM_KEY_PACKAGE_VERSION = "package::package_version"
/**
 * The caller package name, package version and SDK version each have their own entry, separate
 * from the client package name, pid and uid that follow.
 */
internal const val PARAM_KEY_SDK_VERSION = "package::sdk_version" // for unit
internal const val PARAM_KEY_CLIENT_PACKAGE_NAME = "package::client_package_name"
internal const val PARAM_KEY_CLIENT_PID = "package::client_pid"
internal const val PARAM_KEY_CLIENT_UID = "package::client_uid"

internal const val PARAM_KEY_UNIT_ID = "package::unit_id"
/**
 * PARAM_KEY_UNIT_NAME, PARAM_KEY_DETECT_NAME and PARAM_KEY_OAP_API all equal "package::unit_name".
 * A value written under any one of them is read back under the other two, and changing one of
 * these strings splits it off from the rest.
 */
internal const val PARAM_KEY_UNIT_NAME = "package::unit_name" // for unit

internal const val PARAM_KEY_UNIT_VERSION = "package::unit_version"
internal const val PARAM_KEY_CLIENT_MESSENGER = "package:client_messenger"
internal const val PARAM_KEY_UNIT_LISTENER = "package::unit_listener"
internal const val PARAM_KEY_INFERENCE_CALLBACK = "package::inference_callback"

internal const val PARAM_KEY_SCENE_NAME = "package::scene_name"

/**
 * "package::detect_name" is a different entry from PARAM_KEY_DETECT_NAME, which resolves to
 * "package::unit_name", so the two names cannot stand in for each other.
 */
internal const val PARAM_KEY_DETECT_NAME_NEW = "package::detect_name"
internal const val PARAM_KEY_DETECT_LIST = "package::detect_name_list"
internal const val PARAM_KEY_DETECT_DATA_LIST = "package::detect_data_list"
internal const val PARAM_KEY_DETECT_NAME = "package::unit_name"
/**
 * PARAM_KEY_DETECTOR_TYPE and PARAM_KEY_OAP_ID both resolve to "package::detector_type" and so
 * name one shared entry.
 */
internal const val PARAM_KEY_DETECTOR_TYPE = "package::detector_type"
internal const val PARAM_KEY_UNIT_ID_LIST = "package::unit_id_list"

internal const val PARAM_KEY_CONFIG_PACKAGE = "package::config_package"
internal const val PARAM_KEY_CONFIG_UUID = "package::config_uuid"
internal const val PARAM_KEY_CONFIG_LIST = "package::ai_config_list"


// 通用callback
internal const val PARAM_KEY_COMMON_CALLBACK = "ai::key::ai_callback"

// 出参key
internal const val PARAM_KEY_ERROR_MESSAGE = "package::error_message"
internal const val PARAM_KEY_ERROR_CODE = "package::error_code"
internal const val PARAM_KEY_OAP_API = "package::unit_name"
internal const val PARAM_KEY_OAP_ID = "package::detector_type"
internal const val PARAM_KEY_API_LEVEL = "package::unit_api_level"
internal const val PARAM_KEY_SDK_VERSION_NAME = "package::sdk_version_name"
internal const val PARAM_KEY_AUTH_STYLE = "package::auth_style"
/**
 * From here the output keys move to the "ai::key::" prefix. The prefix is part of the entry name,
 * so a lookup has to use the constant, not a string rebuilt from the suffix.
 */
internal const val PARAM_KEY_SCENE_DOWNLOAD_SIZE = "ai::key::scene_download_size"
internal const val PARAM_KEY_SCENE_DOWNLOAD_TYPE = "ai::key::scene_download_type"
internal const val PARAM_KEY_SCENE_SUPPORT = "ai::key::scene_support"
internal const val PARAM_KEY_DETECT_DATA_STATE = "ai::key::detect_data_state"
internal const val PARAM_KEY_DETECT_DATA_RUN_TYPE = "ai::key::detect_data_run_type"
internal const val PARAM_KEY_DETECT_DATA_LLM = "ai::key::detect_data_llm"
internal const val PARAM_KEY_AUTHORIZE_RESULT_CODE = "ai::key::authorize_result_code"
internal const val PARAM_KEY_AUTHORIZE_STATUS = "ai::key::authorize_status"

// co camera 配置
internal const val PARAM_KEY_RENSALIA_OCS_SWITCH = "package::rensalia_ocs_switch"

// 隐私协议
internal const val PARAM_KEY_PRIVACY_STATUS = "ai::key::privacy_status"
internal const val PARAM_KEY_PRIVACY_LOAD = "ai::key_privacy_load"
internal const val PARAM_KEY_PRIVACY_UI_VISIBLE = "ai::value::privacy_ui_visible"

// 气泡的提示语是否要展示弹窗
internal const val PARAM_KEY_DISABLE_TOAST = "ai::key::disable_toast"

internal const val PARAM_KEY_CUSTOM_PLUGIN_ERROR_MSG = "ai::key::custom_plugin_error_msg"

// 下载配置
internal const val PARAM_KEY_DOWNLOAD_ENABLE = "ai::key::download_enable"
/**
 * Download enable, group and priority are three independent entries, so a caller can set any
 * subset of them.
 */
internal const val PARAM_KEY_DOWNLOAD_GROUP = "ai::key::download_group"
internal const val PARAM_KEY_DOWNLOAD_PRIORITY = "ai::key::download_priority"

// Detector的定制参数
internal const val PARAM_KEY_DETECTOR_EXTRAS = "ai::key::detector_extras"

// 调用协议分类
internal const val PARAM_KEY_CLIENT_PROTOCOL = "ai::key::client_protocol"

// 销售模式
internal const val PARAM_KEY_SELL_MODE = "ai::key::sell_mode"

// 进程重试
internal const val PARAM_KEY_PROCESS_RETRY = "ai::key::process_retry"

// OPLUS版本型号
internal const val PARAM_KEY_OPLUS_VERSION = "ai::key::oplus_version"

// OTA版本信息
internal const val PARAM_KEY_OTA_VERSION = "ai::key::ota_version"

// 自定义Unit的Config的key
internal const val PARAM_KEY_UNIT_CUSTOM = "ai::key::unit_config_custom"

// 本地化设置
internal const val PARAM_KEY_LOCAL_DETECT_SWITCH = "ai::value::local_detect_switch"
/**
 * The switch, auto switch and status keys share the "ai::value::local_detect_" stem and differ
 * only in their suffix, so each names its own entry.
 */
internal const val PARAM_KEY_LOCAL_DETECT_SWITCH_AUTO= "ai::value::local_detect_switch_auto"
internal const val PARAM_KEY_LOCAL_DETECT_STATUS= "ai::value::local_detect_status"

// Settings setting 设置页面跳转的状态
internal const val PARAM_KEY_SETTINGS_STATUS = "ai::key::settings_status"

// 内置模型场景白名单
internal const val PARAM_KEY_FILTER_LOCAL_LLM = "ai::key::filter_local_llm"

// 大模型排队状态
internal const val PARAM_KEY_LLM_QUEUE_STATUS = "ai::key::llm_queue_status"

// 内置模型附加到场景的配置
internal const val PARAM_KEY_FILTER_ATTACH_LOCAL_LLM = "ai::key::filter_attach_local_llm"
/**
 * 外部模型设置
 */
internal const val PARAM_KEY_LLM_MODELS_STATUS = "ai::key::llm_model_status"

/**
 * The settings list has its own entry, apart from the model status key above it.
 */
internal const val PARAM_KEY_LLM_SETTINGS_LIST = "ai::key::llm_settings_list"

internal const val PARAM_KEY_LLM_USER_PREFERENCE_SETTINGS = "ai::key::llm_user_preference_settings"
/**
 * Settings and result are separate entries. The get and set operations for these preferences are
 * named by the two PARAM_VALUE constants further down.
 */
internal const val PARAM_KEY_LLM_USER_PREFERENCE_RESULT = "ai::key::llm_user_preference_result"

// 本地化设置的dialog的type
internal const val PARAM_KEY_DIALOG_TYPE = "ai::key::dialog_type"
internal const val PARAM_KEY_NOTICE_DIALOG_TYPE = "ai::key::notice_dialog_type"


// 方法调用协议
internal const val PARAM_KEY_METHOD_COMMON_CALL = "ai::key::method_call"

// 通过bundle的格式 传入 参数

// 传入bundle格式下查询版本的api
internal const val PARAM_VALUE_METHOD_QUERY_VERSION_COMPACT = "ai::value::query_version_compact"
// 预加载内置模型
internal const val PARAM_VALUE_METHOD_PREPARE_INNER_MODEL = "ai::value::prepare_inner_model"

// ---------- 方法调用相关 ------------
// 方法调用方法的入参（内部参数）
internal const val PARAM_KEY_METHOD_CALL_SOC = "ai::key::method_call_soc"
// 方法调用方法的入参（内部参数）
internal const val PARAM_KEY_CALL_STATUS = "ai::key::call_status"


// 入参value
internal const val PARAM_VALUE_METHOD_PROTOCOL = "ai::value::protocol_method"
/**
 * Protocol and sub-method values are told apart from entry names only by their "ai::value::"
 * prefix, so they belong in a value slot, not a key slot.
 */
internal const val PARAM_VALUE_SUB_METHOD = "ai::value::sub_method"

// 查询是否授权
internal const val PARAM_VALUE_METHOD_AUTHENTICATE_CHECK = "ai::value::authenticate_check"
// 调用授权弹窗
internal const val PARAM_VALUE_METHOD_AUTHORIZE = "ai::value::authorize"
internal const val PARAM_VALUE_METHOD_GET_LAST_PROVISION_TIMESTAMP = "ai::value::get_last_provision_timestamp"
/**
 * A PARAM_KEY name sits among the method values here. It names an entry, while the dismiss
 * constant below it is a value.
 */
internal const val PARAM_KEY_SETTINGS_UI_STATUS = "ai::key::settings_ui_status"
internal const val PARAM_VALUE_METHOD_DISMISS_SETTINGS_UI = "ai::value::dismiss_settings_ui"
// 获取数据消耗情况
internal const val PARAM_KEY_DETECT_DOWNLOAD_SIZE = "ai::key::detect_download_size"
internal const val PARAM_KEY_SETTINGS_CALLBACK_TYPE = "ai::key::settings_callback_type"
// 客户在setting 开始跳转的guide设置页面传入true 结束时候传入false
internal const val PARAM_KEY_SETTINGS_GUIDE_ENABLE= "ai::key::settings_guide_enable"
/**
 * The plain settings-enable entry is separate from the guide-enable entry above it, so setting one
 * leaves the other unchanged.
 */
internal const val PARAM_KEY_SETTINGS_ENABLE = "ai::key::settings_enable"

/**
 * The get and set settings operations are a pair that differ only in the "get_" and "set_" stem.
 */
internal const val PARAM_VALUE_METHOD_GET_SETTINGS = "ai::value::get_settings"

internal const val PARAM_VALUE_METHOD_SET_SETTINGS = "ai::value::set_settings"

internal const val PARAM_VALUE_METHOD_GET_LLM_SETTINGS = "ai::value::get_llm_settings"

internal const val PARAM_VALUE_METHOD_GET_LLM_QUEUE_STATUS = "ai::value::get_llm_queue_status"

internal const val PARAM_VALUE_METHOD_GET_LLM_USER_PREFERENCE_SETTINGS = "ai::value::get_llm_user_preference_settings"
internal const val PARAM_VALUE_METHOD_SET_LLM_USER_PREFERENCE_SETTINGS = "ai::value::set_llm_user_preference_settings"

// privacy
internal const val PARAM_VALUE_METHOD_CHECK_PRIVACY = "ai::value::check_privacy"
// 通知core unit的版本信息
internal const val PARAM_VALUE_METHOD_SET_CLIENT_VERSION_LIST = "ai::value::set_client_version_list"

/**
 * The running-version operation is distinct from the version-list operation above it: it uses the
 * singular "running_version" suffix instead of "version_list".
 */
internal const val PARAM_VALUE_METHOD_SET_CLIENT_RUNNING_VERSION = "ai::value::set_client_running_version"

// 请求更新服务端侧配置
internal const val PARAM_VALUE_METHOD_REQUEST_CONFIGURATION_UPDATE = "ai::value::request_configuration_update"

// 性能相关参数
internal const val PARAM_PARAMETERS_PERFORMANCE_OCR_AR = "package::parameters_performance::ocr_ar"

/**
 * All three performance keys share the "package::parameters_performance::" stem and differ by the
 * suffix ocr_ar, ocr_recognition or ocr_detection.
 */
internal const val PARAM_PARAMETERS_PERFORMANCE_OCR_RECOGNITION = "package::parameters_performance::ocr_recognition"

internal const val PARAM_PARAMETERS_PERFORMANCE_OCR_DETECTION = "package::parameters_performance::ocr_detection"

// 高通的算力soc的value
internal const val PARAM_VALUE_METHOD_CALL_SOC_QCOM = "ai::value::method_call_soc::qcom"
// mtk的算力soc的value
internal const val PARAM_VALUE_METHOD_CALL_SOC_MTK = "ai::value::method_call_soc::mtk"

// ---------- 方法调用相关 end ------------

// ---------- 获取能力数据 begin 此处的get 流程不属于方法调用------------
// 获取unit的内置模型结果态场景数据
internal const val PARAM_VALUE_METHOD_GET_SCENE_DATA = "ai::value::get_scene_data"
// 获取unit的内置模型结果态数据
internal const val PARAM_VALUE_METHOD_GET_DETECT_DATA = "ai::value::get_detect_data"
// 获取unit的列表内置模型结果态数据
internal const val PARAM_VALUE_METHOD_GET_DETECT_DATA_LIST = "ai::value::get_detect_data_list"
// 获取授权状态
internal const val PARAM_VALUE_METHOD_GET_AUTHORIZE_STATUS = "ai::value::get_authorize_status"
// ---------- 获取能力数据 end ------------

internal const val LLM_STATUS_NO_NEED = -1
/**
 * The queue status codes are -1, 0, 2 and 3. No constant here equals 1, so a received 1 matches
 * none of them. -1 is the only negative code.
 */
internal const val LLM_STATUS_NO_QUEUE = 0
internal const val LLM_STATUS_FAILED = 2
internal const val LLM_STATUS_SUCCESS = 3

/**
 * Unlike the prefixed keys, this method name is a bare string. Its outcome has its own key,
 * "package::unit_supported", declared next.
 */
internal const val METHOD_CHECK_UNIT_SUPPORTED = "check_unit_supported"
internal const val PARAM_KEY_UNIT_CHECK_SUPPORTED_RESULT = "package::unit_supported"
internal const val PARAM_KEY_REQUEST_CONFIG_UPDATE_RESULT = "package::request_config_update_result"

/**
 * Available and unavailable-self are two separate entries, so each can be present or absent on its
 * own.
 */
internal const val PARAM_KEY_DETECT_DATA_AVAILABLE = "ai::key::detect_data_available"
internal const val PARAM_KEY_DETECT_DATA_UNAVAILABLE_SELF = "ai::key::detect_data_unavailable_self"
internal const val PARAM_KEY_ACTIVITY_INTENT_DATA = "ai::key::activity_intent_data"
internal const val PARAM_KEY_DETECT_DATA_UNIT_INFO_LIST = "ai::key::detect_data_unit_info_list"

/**
 * The last-update-time key uses "package::", while the need-update-time key further down uses
 * "ai::key::". The two never collide.
 */
internal const val PARAM_KEY_DETECT_CONFIG_LAST_UPDATE_TIME = "package::detect_config_last_update_time"

/**
 * The constant names and their strings differ here: PARAM_INIT_DURATION_TIME resolves to
 * "package::cost_time". Lookups depend only on the string.
 */
internal const val PARAM_INIT_START_TIME = "package::start_time"
internal const val PARAM_INIT_DURATION_TIME = "package::cost_time"
internal const val PARAM_CORE_SDK_VERSION = "package::core_sdk_version"

internal const val PARAM_KEY_NEED_CONFIG_UPDATE_TIME= "ai::key::need_config_update_time"

/**
 * These bare method names are distinct from PARAM_KEY_METHOD_COMMON_CALL, which resolves to
 * "ai::key::method_call" and names a parameter entry, not a method.
 */
internal const val METHOD_COMMON_CALL = "common_call"
internal const val METHOD_INNER_CALL = "inner_call"
