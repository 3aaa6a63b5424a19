// Stand-in for the heytap cloud-config SDK (com.heytap.nearx.cloudconfig), which no registry serves.
package com.heytap.nearx.cloudconfig.retry

/**
 * How often, and after how many seconds, a failed config request is retried.
 */
class CustomRetryPolicy(val retryCount: Int, val retryIntervalSeconds: Long)
