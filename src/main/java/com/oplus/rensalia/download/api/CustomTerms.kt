/*
 * Holds seven download text strings and moves them to and from a Bundle: fillBody writes each
 * under a fixed key and buildTerms reads the same keys back, so the two key lists must match.
 */
package com.oplus.rensalia.download.api

import android.os.Bundle

class CustomTerms {

    /**
     * Though marked deprecated, it is still written by fillBody and read back by buildTerms.
     */
    @Deprecated("不再使用")
    var aliasName = ""
    var title = ""
    var description = ""
    var downloadRetry = ""

    var installRetry = ""

    var downloading = ""

    var complete = ""

    /**
     * Writes into the caller's bundle, replacing any existing values under these keys, and returns
     * that same bundle for chaining.
     */
    fun fillBody(body: Bundle): Bundle {
        body.putString("ai::download::key::alias_name", aliasName)
        body.putString("ai::download::key::title", title)
        body.putString("ai::download::key::description", description)
        body.putString("ai::download::key::term_download_retry", downloadRetry)
        body.putString("ai::download::key::term_install_retry", installRetry)
        body.putString("ai::download::key::term_downloading", downloading)
        body.putString("ai::download::key::term_download_complete", complete)
        return body
    }

    companion object {

        @JvmStatic
        fun buildTerms(body: Bundle): CustomTerms {
            return CustomTerms().apply {
                aliasName = body.getString("ai::download::key::alias_name", "")
                title = body.getString("ai::download::key::title", "")
                description = body.getString("ai::download::key::description", "")
                downloadRetry = body.getString("ai::download::key::term_download_retry", "")
                installRetry = body.getString("ai::download::key::term_install_retry", "")
                downloading = body.getString("ai::download::key::term_downloading", "")
                complete = body.getString("ai::download::key::term_download_complete", "")
            }
        }
    }
}
