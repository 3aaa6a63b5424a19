/*
 * Grants other packages read and write access to content Uris and records each granted Uri in one
 * shared set, so a single call can later revoke all of them.
 */
package com.oplus.rom.panelview.filecommon.util

import android.content.Intent
import android.net.Uri
import com.oplus.rom.App
import java.util.HashSet
import kotlin.jvm.JvmStatic

object UriPermissionUtil {

    /**
     * Holds every Uri granted since the last revoke; repeat grants of the same Uri are stored
     * once.
     */
    private val mPublishSet: HashSet<Uri> = HashSet<Uri>()

    /**
     * Grant permission to 'packageName' to read and write the released file uri
     */
    @JvmStatic
    fun grantUriPermissions(uri: Uri, packageName: String) {
        val flag = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        App.sContext.grantUriPermission(packageName, uri, flag)
        mPublishSet.add(uri)
    }

    /**
     * Revoke all permissions granted by grantUriPermissions
     */
    @JvmStatic
    fun revokeUriPermissions() {
        val flag = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        for (uri in mPublishSet) {
            // Without a package argument, this removes the access from every package it was
            // granted to.
            App.sContext.revokeUriPermission(uri, flag)
        }
        mPublishSet.clear()
    }
}
