/*
 * Shows a privacy policy layout as the single row of a preference screen, with the usual list
 * replaced by a percent-width RecyclerView. onCreateRecyclerView builds and stores that list, and
 * onCreateView then attaches InnerAdapter to it. onDestroy releases the snack bar and the media
 * scanner connection held in fields. The companion object also offers a helper that opens a
 * privacy statement page in another package through an implicit intent.
 */
package com.oplus.rom.privacy

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.coui.appcompat.grid.COUIPercentWidthRecyclerView
import com.coui.appcompat.snackbar.COUISnackBar
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.R
import com.oplus.rom.settings.BaseSettingFragment

class UserAgreementFragment : BaseSettingFragment() {

    private var mRecyclerView: COUIPercentWidthRecyclerView? = null

    override fun getTitle(): String? {
        return ""
    }

    override fun onCreateRecyclerView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): RecyclerView {
        val recyclerView = inflater.inflate(
            R.layout.custom_coui_preferce_percent,
            parent,
            false
        ) as COUIPercentWidthRecyclerView
        recyclerView.setEnablePointerDownAction(false)
        recyclerView.setLayoutManager(onCreateLayoutManager())
        try {
            recyclerView.removeItemDecorationAt(0)
        } catch (e: Throwable) {
            //ignore when there is no item decoration
        }
        mRecyclerView = recyclerView
        return recyclerView
    }

    /**
     * Has exactly one item of view type 1, so the policy layout is inflated once, and
     * onBindViewHolder has nothing to fill.
     */
    inner class InnerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return 1
        }

        override fun getItemViewType(position: Int): Int {
            return 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated with a null parent, so the layout_ attributes on the XML root are ignored
            // and the RecyclerView supplies default layout params.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.fragment_privacy_policy, null)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // do nothing
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // mRecyclerView is set in onCreateRecyclerView; if that has not run by this point, the
        // safe call leaves the list without an adapter.
        mRecyclerView?.adapter = InnerAdapter()
        return rootView
    }

    private var mCOUISnackBar: COUISnackBar? = null
    private var mMediaScannerConnection: MediaScannerConnection? = null

    override fun onDestroy() {
        mCOUISnackBar?.dismiss()
        // Only a connected scanner is disconnected and its field cleared; an unconnected one stays
        // referenced. super.onDestroy runs after both releases.
        if (mMediaScannerConnection?.isConnected == true) {
            mMediaScannerConnection?.disconnect()
            mMediaScannerConnection = null
        }
        super.onDestroy()
    }

    companion object {
        const val TAG = "UserAgreementFragment"
        private const val AI_PLANNER_PROTECT_POLICY = "common_ai_planner_protect_policy"
        private const val PRIVACY_POLICY_ACTIVITY_INTENT = "com.oplus.bootreg.activity.statementpage"
        private const val PACKAGE_PRIVACY = "com.coloros.bootreg"
        private const val PRIVACY_POLICY_ACTIVITY_FLAG = "statement_intent_flag"
        private const val STATEMENT_INTENT_FLAG_PRIVACY_POLICY = 2
        /**
         * Builds an intent for the statement action, limits it to PACKAGE_PRIVACY and passes
         * STATEMENT_INTENT_FLAG_PRIVACY_POLICY as the flag extra. Any throwable is logged and
         * swallowed, such as ActivityNotFoundException when that package has no matching activity.
         */
        fun jumpToBootWizardPrivacyPolicy(context: Context) {
            try {
                val intent = Intent(PRIVACY_POLICY_ACTIVITY_INTENT)
                intent.putExtra(PRIVACY_POLICY_ACTIVITY_FLAG, STATEMENT_INTENT_FLAG_PRIVACY_POLICY)
                intent.setPackage(PACKAGE_PRIVACY)
                context.startActivity(intent)
            } catch (e: Throwable) {
                DebugLog.e(TAG, "jumpToBootWizardPrivacyPolicy: start bootreg error ${e.message}")
            }
        }
    }
}
