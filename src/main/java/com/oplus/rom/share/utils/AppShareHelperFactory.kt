/*
 * Function object where each invocation builds a new AppShareHelper.
 */
package com.oplus.rom.share.utils

internal object AppShareHelperFactory : () -> AppShareHelper {

    override fun invoke(): AppShareHelper {
        return AppShareHelper()
    }

}
