package com.oplus.aiunit.download.utls

/**
 * download params
 */
// 远程服务进程中的下载代理类的位置，用来指示Proxy模块，需要下载的模型类别和名称(String)
const val PARAM_KEY_DOWNLOAD_REQUEST_COMMAND = "ai::download::key::request_command"
// 当前下载任务的错误码(int)
const val PARAM_KEY_DOWNLOAD_ERROR_CODE = "ai::key::download::error_code"
// 当前下载任务的组名(String)
const val PARAM_KEY_DOWNLOAD_GROUP_NAME = "ai::key::download::group_name"
// 当前下载任务的执行指令(String)
const val PARAM_KEY_DOWNLOAD_RESPONSE_COMMAND = "ai::key::download::response_command"
// 返回当前文件断点下载的状态。true：断点状态；false：非断点状态(Boolean)
const val PARAM_KEY_DOWNLOAD_FROM_BREAKPOINT = "ai::key::download::breakpoint"
// 全量文件的总大小(单位：byte)(Long)
const val PARAM_KEY_DOWNLOAD_FULL_SIZE = "ai::key::download::full_size"
// 当前已经下载的文件大小(单位：byte)(Long)
const val PARAM_KEY_DOWNLOAD_OFFSET_SIZE = "ai::key::download::offset_size"
// 平均下载速度(单位：KB/s)
const val PARAM_KEY_DOWNLOAD_SPEED = "ai::key::download::speed"
// 当前下载任务的实际大小(单位：byte)(Long)
const val PARAM_KEY_DOWNLOAD_ACTUAL_SIZE = "ai::key::download::actual_size"
// 下载模块的启动状态
const val PARAM_KEY_DOWNLOAD_STATE = "ai::key::download::state"
