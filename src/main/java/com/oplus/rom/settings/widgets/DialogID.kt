/*
 * Collects integer dialog IDs in one namespace. Each is a compile-time constant that Kotlin
 * inlines where it is used, so a changed value reaches a caller only when that caller is
 * recompiled. The named dialogs lie from DLG_MIN to DLG_MAX, 2001 to 2090. No two named dialogs
 * share a value. The two bounds are not IDs of their own but aliases of the lowest and highest
 * dialog.
 */
package com.oplus.rom.settings.widgets

/**
 * 弹出窗口ID
 *
 */
object DialogID {
    /**
     * This equals DLG_SDCARD_REMOVED, so a range check such as id >= DLG_MIN accepts that dialog.
     */
    const val DLG_MIN = 2001
    const val DLG_SDCARD_REMOVED = 2001
    const val DLG_SDCARD_FULL = 2002
    const val DLG_NO_SDCARD = 2007
    const val DLG_CANCEL_CONFIRM = 2008
    /**
     * The listing order does not follow value order. Here 2013 comes before 2011, and 2028 is
     * listed after 2021.
     */
    const val DLG_SELECT_STORAGE = 2013
    const val DLG_CREATE_FOLDER_FAILED = 2011
    const val DLG_ERROR_TIP = 2015
    const val DLG_EMPTY_TIP = 2016
    const val DLG_VISTOR_MODE = 2017
    const val DLG_STORAGE_ERR = 2018
    const val SHOW_NETWORK_PERMISSION = 2019
    const val DLG_CMCC_TIP = 2020
    const val DLG_CMCC_DETAIL_TIP = 2021
    const val DLG_CMCC_DETAIL_TIP_BACKUP = 2028
    const val DLG_BACKUP_PATH_SELECTED = 2022
    const val DLG_BACKUP_TIPS = 2023
    const val DLG_VERSION_TIP = 2024
    const val DLG_PHONECLONE_VERSION_TIP = 2025
    const val DLG_PHONECLONE_LOST_DATA = 2026
    const val DLG_PHONECLONE_INVALID_VERSION = 2027
    const val DLG_SELECT_OLD_PHONE_TYPE = 2029
    const val DLG_PHONECLONE_STOP_CONNECTTING = 2030
    const val DLG_PHONECLONE_UNRECOGNIZED_QRCODE = 2031
    const val DLG_PHONECLONE_INCOMPATIBLE_PARIED = 2032
    const val DLG_PHONECLONE_BREAK_RESTORE = 2033
    const val DLG_CONNECT_NETWORK = 2034
    const val DLG_PHONECLONE_INCOMPATIBLE = 2035
    const val DLG_PHONECLONE_UPDATE = 2036
    const val DLG_BACKUP_STOP_SCAN = 2037
    const val DLG_PHONECLONE_CHECK_LOCAL_SIZE_FAILED = 2038
    const val DLG_PHONECLONE_CHECK_PAIRED_SIZE_FAILED = 2039
    const val DLG_BACKUP_RECORD_DELETE = 2040
    const val DLG_AIRPLANE_ON = 2041
    const val DLG_ONLY_USE_BY_ADMIN = 2042
    const val DLG_SET_NEW_PHONE_SCREEN_LOCK = 2043
    const val DLG_LOCATION_ON = 2044
    const val DLG_CLOUD_RESTORING = 2045
    const val DLG_CLOUD_BACKUPING = 2046
    /**
     * The value 2047 has no name here. Neither do 2003 to 2006, 2009, 2010, 2012 and 2014, so the
     * range is not contiguous.
     */
    const val DLG_HIGH_PERFORMANCE = 2048
    const val DLG_PHONECLONE_NEW_PRIVACY_CHOOSE = 2049
    const val DLG_DEVICE_OVERHEATING = 2050
    const val DLG_LOW_BATTERY = 2051
    const val DLG_COVER_ALERT_WECHAT = 2052
    const val DLG_PRIVACY_STATEMENT = 2053
    const val DLG_ENABLE_APP = 2054
    const val DLG_PERMISSION_GUIDE_SETTINGS = 2055
    const val DLG_WRITE_PERMISSION_SETTINGS = 2056
    const val DLG_MANAGE_FILE_PERMISSION_SETTINGS = 2057
    const val DLG_APP_OPS_SETTINGS = 2058
    const val DLG_BACKGROUND_LOCATION_PERMISSION_SETTINGS = 2059
    const val DLG_LOADING = 2060
    const val DLG_CAMERA_WARNING = 2061
    const val DLG_MTP_ANTI_CONNECTED_OLD = 2062
    const val DLG_MTP_ANTI_CONNECTED_NEW = 2063
    const val DLG_PROGRESS_CANCELING = 2064
    const val DLG_UNSUPPORT_TRANSFER_DATA_ALERT = 2065
    const val DLG_OTG_REMOVED = 2066
    const val DLG_ACQUIRE_REQUEST = 2067
    const val DLG_THIRD_LOCATION_PERMISSION_TIP = 2068
    const val DLG_CAN_DRAW_OVERLAYS = 2069
    const val DLG_PERMISSION_STATEMENT = 2070
    const val DLG_CANCEL_QUICK_SETUP = 2071
    const val DLG_OPEN_WLAN_GUIDE = 2072
    const val DLG_STREAM_ALERT = 2073
    const val DLG_OPEN_FOLD_DISPLAY = 2074
    const val DLG_KEEP_DISPLAY_UNFOLD = 2075
    const val DLG_SKIP_UNCOMPAT_APP_UPDATE = 2076
    const val DLG_UNSELECT_UNCOMPAT_APP = 2077
    const val DLG_TIP_OPEN_WLAN = 2078
    const val DLG_UNCOMPAT_APP_CANCEL_UPDATING = 2079
    const val DLG_UNCOMPAT_APP_MOBILE_NET_ALERT = 2080
    const val DLG_USE_MOBILE_NETWORK_WARNING = 2081
    const val DLG_SIGN_CONFLICT = 2082
    const val DLG_THIRD_HAS_INSTALL_WARNING = 2083
    const val DLG_CLONER_SYSTEM_SUPPORT_ITEM = 2084
    const val DLG_MAIN_SYSTEM_TO_CLONER_SYSTEM_NOT_COMPATIBLE = 2085
    const val DLG_CLONER_SYSTEM_TO_MAIN_SYSTEM_NOT_COMPATIBLE = 2086
    const val DLG_USER_CANCEL_SET_PASSWORD = 2087
    const val DLG_NOTIFY_NEW_PHONE_SET_SCREEN_LOCK = 2088
    const val DLG_ALREADY_KNOWN_TIPS = 2089
    const val DLG_UNSELECT_UNCOMPAT_ALL = 2090
    /**
     * This equals DLG_UNSELECT_UNCOMPAT_ALL. A new ID above 2090 falls outside DLG_MIN..DLG_MAX
     * unless this bound is raised with it.
     */
    const val DLG_MAX = 2090
}
