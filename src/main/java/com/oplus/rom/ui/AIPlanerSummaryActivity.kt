/*
 * Shows the AI planner summary screen: it binds its views, sets up a toolbar with a quit item,
 * then shows either an empty page offering to start a summary run or a child fragment for the
 * stored summary data. Whether data exists is read from SettingSPUtil, and opening the page also
 * cancels the summary notification and resets the not-click count. Each entry, through onCreate or
 * onNewIntent, records an exposure event keyed by how the page was opened and may cancel the
 * seedling card. A new intent also asks an existing child fragment to refresh.
 */
package com.oplus.rom.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import com.coui.appcompat.baseview.base.COUIBaseActivity
import com.coui.appcompat.textview.COUITextView
import com.coui.appcompat.textviewcompatutil.COUITextViewCompatUtil
import com.coui.appcompat.toolbar.COUIToolbar
import com.google.android.material.appbar.COUIDividerAppBarLayout
import com.oplus.pantanal.seedling.bean.SeedlingCard
import com.oplus.rom.R
import com.oplus.rom.aiplanner.AIPlannerSeedlingHelper
import com.oplus.rom.aiplanner.AIPlannerSummaryExecutionReceiver
import com.oplus.rom.aiplanner.notifcation.Notifications
import com.oplus.rom.aiplanner.seedling.AIPlannerCardProvider
import com.oplus.rom.aiplanner.track.AIPlannerTrackHelper
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog

/**
 * 汇总页面
 */
class AIPlanerSummaryActivity : COUIBaseActivity() {
    /* -------------------------top bar start--------------------------------------*/
    private var deliverLine: View? = null
    private var toolbar: COUIToolbar? = null
    private var appBarLayout: COUIDividerAppBarLayout? = null

    /**
     * Looks up the platform dimension by name; getIdentifier returns 0 when no such resource
     * exists, and then 0 px is returned instead of reading a resource.
     */
    fun getStatusBarHeight(res: Resources = resources): Int {
        val resourceId: Int = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) res.getDimensionPixelOffset(resourceId) else 0
    }

    /**
     * Must run after initView, which assigns toolbar; while toolbar is null the whole menu setup
     * is skipped.
     */
    private fun initTopBar() {
        if (toolbar == null) {
            return
        }
        toolbar!!.inflateMenu(R.menu.action_menu_quit_icon)
        toolbar!!.setTitleMarginStart(0)
        toolbar!!.setIsTitleCenterStyle(false)//standard 居左  collapsing 居中
        val menuItem: MenuItem? =
            toolbar!!.getMenu().findItem(R.id.summary_quit)
        // Tapping the quit item closes the page, and returning true marks the click as handled.
        menuItem?.setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener setOnMenuItemClickListener@{
            finish()
            true
        })
    }

    fun isShowTitle(isShow: Boolean) {
        // An empty string hides the title text while the toolbar itself stays.
        toolbar?.title = if (isShow) getString(R.string.ai_summary_title) else ""
    }

    fun isShowLine(isShow: Boolean) {
        deliverLine?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /* -------------------------空页面start--------------------------------------*/
    private var emptyScrollView: NestedScrollView? = null
    private var emptyView: ConstraintLayout? = null
    private var goCreate: COUITextView? = null
    private var fragmentContainer: FrameLayout? = null

    private fun initView() {
        deliverLine = findViewById(R.id.divider_line)
        toolbar = findViewById(R.id.toolbar)
        appBarLayout = findViewById(R.id.appBarLayout)
        emptyScrollView = findViewById(R.id.nsv_summary_empty)
        emptyView = findViewById(R.id.cl_summary_empty)
        goCreate = findViewById(R.id.tv_summary_goto_create)
        fragmentContainer = findViewById(R.id.fragment_container)
        goCreate?.let { COUITextViewCompatUtil.setPressRippleDrawable(it) }
        // Sends an explicit broadcast to AIPlannerSummaryExecutionReceiver with the execution
        // action, then closes this page.
        goCreate?.setOnClickListener {
            DebugLog.d(TAG, "go to create")
            val intent = Intent(this@AIPlanerSummaryActivity, AIPlannerSummaryExecutionReceiver::class.java)
            intent.setAction("android.content.action.AI_PLANNER_SUMMARY_EXECUTION")
            sendBroadcast(intent)
            finish()
        }
        val mCoordinator = findViewById<CoordinatorLayout>(R.id.coordinator)
        if (mCoordinator != null) {
            // Only the top padding changes, set to the status bar height so the content starts
            // below the status bar; the other three sides keep their padding.
            mCoordinator.setPadding(
                mCoordinator.getPaddingLeft(),
                getStatusBarHeight(),
                mCoordinator.getPaddingRight(),
                mCoordinator.getPaddingBottom()
            )
        }
    }

    private var summaryData: String? = null

    private fun initValue() {
        summaryData = SettingSPUtil.getSummaryData()
        // Both null and "" count as no data and lead to the empty page.
        if (summaryData == null || summaryData?.length == 0) {
            DebugLog.d(TAG, "empty page")
            emptyView?.visibility = View.VISIBLE
            emptyScrollView?.visibility = View.VISIBLE
            fragmentContainer?.visibility = View.GONE
            // The empty page sets the title here; the fragment branch leaves the toolbar title
            // untouched.
            toolbar?.title = getString(R.string.ai_summary_title)
        } else {
            DebugLog.d(TAG, "summary page")
            emptyView?.visibility = View.GONE
            emptyScrollView?.visibility = View.GONE
            fragmentContainer?.visibility = View.VISIBLE
            // The fragment is tagged with FRAGMENT_TAG so onNewIntent can find it later; replace
            // removes any fragment already in the container, such as one restored after
            // recreation, so only one stays.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, AIPlanerSummaryChildFragment.newInstance(), FRAGMENT_TAG)
                .commit()
        }
        // Runs on both branches, so opening the page in either state clears the summary
        // notification and resets the count to 0.
        Notifications.cancelNotification(Notifications.ID_SUMMARY)
        SettingSPUtil.setNotClickCount(0)
    }

    companion object {
        private const val FRAGMENT_TAG = "AIPlanerSummaryChildFragment_TAG"
        const val TAG = "AIPlanerSummaryActivity"
        const val ENTER_SEEDLING = "enter_seedling"
        const val ENTER_NOTIFICATIONS = "enter_notifications"
        const val ENTER_ACTION = "oplus.intent.action.AI_PLANNER_SUMMARY"
        const val ENTER_TYPE = "enter_type"
        const val METHOD = "method"
        const val SEEDLING_CARD_CLICK = "clickCheck"
    }

    private var card: SeedlingCard? = null
    private fun refreshSeedling(){
        if (intent == null) {
            return
        }
        val method: String? = intent.getStringExtra(METHOD)
        card = AIPlannerCardProvider.card
        // The card is cancelled when this intent came from a card click while a card exists, or
        // whenever the helper reports success status, however the page was opened.
        if ((method == SEEDLING_CARD_CLICK && card != null) || AIPlannerSeedlingHelper.isSuccessStatus) {
            DebugLog.d(TAG, "enter from seedling card or card is success status,cancel the card")
            AIPlannerSeedlingHelper.cancelSeedlingImm(this)
        }
    }

    private fun statisticExpo(){
        if (intent == null) {
            return
        }
        val enterType: String? = intent.getStringExtra(ENTER_TYPE)
        val isSchema: Boolean = intent.getAction() == ENTER_ACTION
        val params = HashMap<String, String>()
        // With the ENTER_ACTION action the value is "0" whatever enter_type holds; with another
        // action, enter_type "enter_notifications" gives "1", and a missing or unknown enter_type
        // gives "2".
        val enterValue =  if (isSchema || enterType == ENTER_SEEDLING) "0" else if(enterType == ENTER_NOTIFICATIONS) "1" else "2"
        params.put(ENTER_TYPE, enterValue)
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_detail_expo", params = params)
    }


    /*-----------------------------生命周期---------------------------------*/

    override fun getOrientation(foldStatus: Int): Int {
        return 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView must come before initTopBar and initValue, which both use the views it binds.
        super.onCreate(savedInstanceState)
        DebugLog.d(TAG, "onCreate")
        setContentView(R.layout.activity_summary)
        initView()
        initTopBar()
        initValue()
        statisticExpo()
        refreshSeedling()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so statisticExpo and refreshSeedling, which read intent, see
        // this entry's extras and action rather than those of the first launch.
        setIntent(intent)
        DebugLog.d(TAG, "onNewIntent")
        statisticExpo()
        refreshSeedling()
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        // The fragment only exists if data was present when the page was created; from the empty
        // page nothing is refreshed and the page does not switch to the summary view.
        if (fragment is AIPlanerSummaryChildFragment) {
            DebugLog.d(TAG, "refreshData")
            fragment.refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        DebugLog.d(TAG, "onResume")
    }
}
