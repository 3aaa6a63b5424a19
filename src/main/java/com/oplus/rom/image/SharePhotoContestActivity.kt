/*
 * Works as an entry point that opens the configured photo contest URL in another app and then
 * closes itself. PhotoContestUtils enables this component only while that URL is non-empty. After
 * the view intent is started, a launch event is recorded through RomStatisticsHelper.
 */
package com.oplus.rom.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.oplus.rom.RomApplication
import com.oplus.rom.common.BaseActivity
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.RomStatisticsHelper
import java.util.HashMap

class SharePhotoContestActivity : BaseActivity() {
    companion object {
        const val TAG: String = "SharePhotoContestActivity"

        const val SHARE_PHOTO_CONTEST_DETAIL_LAUNCH = "share_photo_contest_detail_launch"
    }

    private fun safeStartActivity(context: Context, intent: Intent) {
        runCatching {
            context.startActivity(intent)
        }.onFailure {
            DebugLog.e(TAG, "safeStartActivity, e = ", it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shareContributionUrl = PhotoContestUtils.findShareContributionUrl()
        runCatching {
            val actionView = Intent(Intent.ACTION_VIEW, Uri.parse(shareContributionUrl)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // safeStartActivity handles its own failure, so the statistics event below is still
            // recorded when no app can open the URL.
            safeStartActivity(this, actionView)
            RomStatisticsHelper.onCommon(RomApplication.getInstance(), SHARE_PHOTO_CONTEST_DETAIL_LAUNCH, HashMap())
        }.onFailure {
            DebugLog.e(TAG, "onCreate, e = ", it)
        }

        // Reached whether or not the launch worked, so the activity closes right after onCreate.
        finish()
    }
}
