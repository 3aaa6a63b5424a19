/*
 * Gives subclasses a shared setup: onCreate creates an ActivityDelegate, inflates main_layout,
 * makes the status and navigation bars transparent and pads the root view by the navigation bar
 * inset. Menu selections and content changes are also forwarded to the delegate.
 * onScreenStatusChanged runs at the end of onCreate and on each configuration change that reaches
 * this activity; here it returns false, and subclasses override it. The ActivityConfig answers are
 * fixed defaults that subclasses may override.
 */
package com.oplus.rom.common

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.oplus.rom.R
import com.oplus.rom.helper.ActivityConfig
import com.oplus.rom.helper.ActivityDelegate
import com.oplus.rom.utils.StatusBarUtils

abstract class BaseActivity : AppCompatActivity(), ActivityConfig {
    private var mToolbarPaddingTop = 0
    var baseToolbar: Toolbar? = null
    private lateinit var mActivityDelegate: ActivityDelegate
    var screenStatus = 0
    var lastScreenStatus = 0

    //获取一个虚拟的status(实际上是图片)
    val statusBarView: View
        get() {
            // A new ImageView is built on every access, so each read yields a separate view sized
            // to the current status bar height.
            val statusBarHeight: Int = StatusBarUtils.getStatusBarHeight(baseContext)
            //创建的view其高度就是状态栏的高度
            val statusView = ImageView(baseContext)
            statusView.scaleType = ImageView.ScaleType.FIT_XY
            statusView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight
            )
            return statusView
        }

    override fun isTitleNeedUpdate(): Boolean {
        return true
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun isShowMenuDescription(): Boolean {
        return true
    }

    override fun getStatusType(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate must exist before setContentView, because setContentView triggers
        // onContentChanged, which uses this lateinit field and would throw if it were still unset.
        mActivityDelegate = ActivityDelegate(this)
        mActivityDelegate.onCreate(delegate)
        setContentView(R.layout.main_layout)
        StatusBarUtils.setStatusBarTransparentAndBlackFont(this)
        StatusBarUtils.setTransparentNavigationBar(this)
        //针对gesture
        findViewById<View>(R.id.rootView)?.setOnApplyWindowInsetsListener { v, insets ->
            val navigationBarInsets = insets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars()
            )
            // Only the bottom padding changes, and it is set to the navigation bar height even
            // while the bar is hidden. For example, a 48px bar gives 48px of bottom padding while
            // left, top and right stay as they were.
            v.setPadding(
                v.paddingLeft, v.paddingTop, v.paddingRight,
                navigationBarInsets.bottom
            )
            // Returning CONSUMED stops these insets from reaching child views.
            WindowInsets.CONSUMED
        }

        mToolbarPaddingTop = resources.getDimensionPixelOffset(R.dimen.toolbar_margin_top)
        // Called once on creation so that subclasses see the initial configuration as well as
        // later changes.
        onScreenStatusChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        mActivityDelegate.onOptionsItemSelected(item)
        // The delegate's result is ignored; the return value comes from super.
        return super.onOptionsItemSelected(item)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        mActivityDelegate.onContentChanged()
    }

    fun onInvalidateOptionsMenu() {
        invalidateOptionsMenu()
    }

    fun onGetFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    fun onGetActionBar(): ActionBar? {
        return supportActionBar
    }

    fun onStartActionMode(callback: ActionMode.Callback?): ActionMode? {
        // The !! throws NullPointerException when callback is null.
        return startSupportActionMode(callback!!)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reached only when the activity handles the configuration change itself; otherwise the
        // activity is recreated and onCreate calls onScreenStatusChanged.
        onScreenStatusChanged()
    }

    /**
     * The default reports no change, and both callers here ignore the returned value.
     */
    open fun onScreenStatusChanged(): Boolean {
        return false
    }
}
