/*
 * Builds content-provider URIs and service identifiers for two packages from shared string
 * templates, plus selection and column keys for query results.
 */
package com.oplus.aiunit.core.data

const val RENSALIA_PACKAGE_NAME = "com.oplus.aiunit"

/**
 * Each URI nests the authority, which nests the package name, so changing the package name changes
 * everything derived from it.
 */
const val RENSALIA_OPEN_AUTHORITY = "$RENSALIA_PACKAGE_NAME.authority.open"

const val RENSALIA_OPEN_PROVIDER_URI = "content://$RENSALIA_OPEN_AUTHORITY"

const val RENSALIA_SERVICE_CLASS_NAME = "com.oplus.aiunit.core.RensaLiaService"
const val RENSALIA_SERVICE_ACTION = "oplus.intent.action.RENSALIA_SERVICE"

const val OCRSERVICE_PACKAGE_NAME = "com.coloros.ocrservice"
const val OCRSERVICE_OPEN_AUTHORITY = "$OCRSERVICE_PACKAGE_NAME.authority.open"
const val OCRSERVICE_OPEN_PROVIDER_URI = "content://$OCRSERVICE_OPEN_AUTHORITY"
/**
 * Call and query paths sit under the provider root, so this value is the OCR service content URI
 * followed by /call.
 */
const val OCRSERVICE_CALL_URI = "$OCRSERVICE_OPEN_PROVIDER_URI/call"
const val OCRSERVICE_QUERY_UNIT_URI = "$OCRSERVICE_OPEN_PROVIDER_URI/query/unit"
const val OCRSERVICE_QUERY_DETECT_INFO_URI = "$OCRSERVICE_OPEN_PROVIDER_URI/query/detect_info"

/**
 * Uses the same path suffixes as the OCR service, so both providers are reached through matching
 * call and query endpoints.
 */
const val RENSALIA_CALL_URI = "$RENSALIA_OPEN_PROVIDER_URI/call"
const val RENSALIA_QUERY_UNIT_URI = "$RENSALIA_OPEN_PROVIDER_URI/query/unit"
const val RENSALIA_QUERY_DETECT_INFO_URI = "$RENSALIA_OPEN_PROVIDER_URI/query/detect_info"

const val QUERY_SELECTION_ENABLE_INTERNET = "enable_internet"

/**
 * These strings must match the provider's column names exactly to be read from a returned cursor.
 */
const val COLUMN_UNIT_NAME = "unitName"
const val COLUMN_UNIT_ENABLED = "enabled"
const val COLUMN_UNIT_DOWNLOAD_SIZE = "download_size"
const val COLUMN_UNIT_ID = "unitId"

const val COLUMN_UNIT_STATE = "unit_state"
const val COLUMN_UNIT_STATE_DESCRIPTION = "state_description"
const val COLUMN_UNIT_AVAILABLE = "unit_available_from_server"
const val COLUMN_UNIT_UNSUPPORTED_BY_SELF = "unit_unsupported_by_self_from_server"
