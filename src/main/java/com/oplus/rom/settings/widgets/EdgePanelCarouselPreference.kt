/*
 * Shows a settings row that holds a swipeable carousel of guide pages, plus a dot indicator. Each
 * page has a looping json animation or an image, a title and a description. The res_type attribute
 * picks the page count, the layouts and the asset arrays. init sets pageNum for the preference,
 * while the nested adapter picks its own arrays and item count from the same value. On first bind,
 * initView builds the pager once; playAnimation then steps mViewPagerIndex and reschedules itself
 * on a main-thread handler, with every post tagged by one token so they can be cleared together.
 * onPageSelected plays the shown page and stops the rest, a drag turns auto play off, and the host
 * can pause, resume or stop through the public methods.
 */
package com.oplus.rom.settings.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.coui.appcompat.darkmode.COUIDarkModeUtil
import com.coui.appcompat.indicator.COUIPageIndicator
import com.coui.appcompat.preference.COUIPreference
import com.oplus.anim.EffectiveAnimationView
import com.oplus.rom.ailoop.R
import com.oplus.rom.utils.CommonUtils
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.EdgePanelFeatureOption
import com.oplus.rom.utils.FontSizeUtil
import com.oplus.rom.utils.ResourceUtil

/**
 * Owns the pager, indicator and handler, while the adapter keeps the bound page views so this
 * class can start, stop, pause and resume each page's animation by position.
 */
class EdgePanelCarouselPreference : COUIPreference {
    companion object {
        private const val TAG = "EdgePanelCarouselPreference"

        /**
         * Values of the res_type styleable attribute read in init; 0, the sidebar type, is used
         * when the attribute or the whole attribute set is absent.
         */
        private const val SMART_SIDEBAR_RES = 0
        private const val TRANSFER_DOCK_RES = 1
        private const val TRANSFER_DOCK_DIALOG_RES = 2
        private const val SPACE_ROULETTE_RES = 3
        private const val SPACE_ROULETTE_DIALOG_RES = 4
        private const val AI_PLANNER_RES = 5

        /**
         * Milliseconds: the first step comes 100 ms after the pager is built, and 6000 ms is both
         * the gap between timed steps and the fallback when an animation reports zero duration.
         */
        private const val DELAY_START = 100
        private const val DELAY_CAROUSEL_TIME = 6 * 1000
        /**
         * Base page counts that init and getItemCount combine per res_type, e.g. the space
         * roulette count drops from 5 to 4 without info collection.
         */
        private const val PAGE_NUMBER_OF_SIDEBAR = 2
        private const val PAGE_NUMBER_OF_TRANSFER_DOCK = 3
        private const val PAGE_NUMBER_OF_SPACE_ROULETTE = 5
        private const val PAGE_NUMBER_OF_AI_PLANNER = 4

        private const val ANIMATION_SCALE = 0.34f

        // json动画
        private val ANIMATION_JSON_FILE_SPACE_ROULETTE = arrayOf(
            "coloros_ep_setting_content_cache.json",
            "coloros_ep_setting_screenshot_quick.json",
            "coloros_ep_setting_screen_capture.json",
            "coloros_ep_setting_ratate_whell.json",
            "coloros_ep_setting_quick_functions.json"
        )
        /**
         * Night twin of the array above; both must keep the same length and order because
         * onBindViewHolder indexes whichever one it picks by page position.
         */
        private val ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE = arrayOf(
            "coloros_ep_setting_content_cache_night.json",
            "coloros_ep_setting_screenshot_quick_night.json",
            "coloros_ep_setting_screen_capture_night.json",
            "coloros_ep_setting_ratate_whell_night.json",
            "coloros_ep_setting_quick_functions_night.json"
        )
        /**
         * Four-page variant without the screen capture entry, used when info collection is
         * unsupported and kept as the adapter default by the sidebar and transfer dock types.
         */
        private val ANIMATION_JSON_FILE_SPACE_ROULETTE_SCREEN = arrayOf(
            "coloros_ep_setting_content_cache.json",
            "coloros_ep_setting_screenshot_quick.json",
            "coloros_ep_setting_ratate_whell.json",
            "coloros_ep_setting_quick_functions.json"
        )
        private val ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE_SCREEN = arrayOf(
            "coloros_ep_setting_content_cache_night.json",
            "coloros_ep_setting_screenshot_quick_night.json",
            "coloros_ep_setting_ratate_whell_night.json",
            "coloros_ep_setting_quick_functions_night.json"
        )
        /**
         * Three-page guide dialog set, paired by index with titleIdSpaceRouletteGuide and
         * descIdSpaceRouletteGuide.
         */
        private val ANIMATION_JSON_FILE_SPACE_ROULETTE_FOR_GUIDE = arrayOf(
            "guide_dialog_space_roulette_send.json",
            "guide_dialog_space_roulette_scroll.json",
            "guide_dialog_space_roulette_function.json"
        )
        private val ANIMATION_JSON_FILE_SPACE_ROULETTE_FOR_GUIDE_NIGHT = arrayOf(
            "guide_dialog_space_roulette_send_night.json",
            "guide_dialog_space_roulette_scroll_night.json",
            "guide_dialog_space_roulette_function_night.json"
        )
        // 平板json动画
        private val ANIMATION_JSON_FILE_SPACE_ROULETTE_TABLET = arrayOf(
            "coloros_ep_setting_content_cache_tablet.json",
            "coloros_ep_setting_screenshot_quick_tablet.json",
            "coloros_ep_setting_screen_capture_tablet.json",
            "coloros_ep_setting_ratate_whell_tablet.json",
            "coloros_ep_setting_quick_functions_tablet.json"
        )
        private val ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE_TABLET = arrayOf(
            "coloros_ep_setting_content_cache_night_tablet.json",
            "coloros_ep_setting_screenshot_quick_night_tablet.json",
            "coloros_ep_setting_screen_capture_night_tablet.json",
            "coloros_ep_setting_ratate_whell_night_tablet.json",
            "coloros_ep_setting_quick_functions_night_tablet.json"
        )
        /**
         * Tablet copies are chosen when ResourceUtil.isTablet() is true, except for the AI planner
         * type, whose bind path never reads them.
         */
        private val ANIMATION_JSON_FILE_SPACE_ROULETTE_SCREEN_TABLET = arrayOf(
            "coloros_ep_setting_content_cache_tablet.json",
            "coloros_ep_setting_screenshot_quick_tablet.json",
            "coloros_ep_setting_ratate_whell_tablet.json",
            "coloros_ep_setting_quick_functions_tablet.json"
        )
        private val ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE_SCREEN_TABLET = arrayOf(
            "coloros_ep_setting_content_cache_night_tablet.json",
            "coloros_ep_setting_screenshot_quick_night_tablet.json",
            "coloros_ep_setting_ratate_whell_night_tablet.json",
            "coloros_ep_setting_quick_functions_night_tablet.json"
        )
        private val ANIMATION_JSON_FILE_SPACE_ROULETTE_FOR_GUIDE_TABLET = arrayOf(
            "guide_dialog_space_roulette_send_tablet.json",
            "guide_dialog_space_roulette_scroll_tablet.json",
            "guide_dialog_space_roulette_function_tablet.json"
        )
        private val ANIMATION_JSON_FILE_SPACE_ROULETTE_FOR_GUIDE_NIGHT_TABLET = arrayOf(
            "guide_dialog_space_roulette_send_night_tablet.json",
            "guide_dialog_space_roulette_scroll_night_tablet.json",
            "guide_dialog_space_roulette_function_night_tablet.json"
        )
        // AI Planer json动画
        private val ANIMATION_JSON_FILE_AI_PLANNER = arrayOf(
            "guide_dialog_push_summary_regularly.json",
            "guide_dialog_get_summary_by_double_click.json",
            "guide_dialog_get_summary_by_double_click.json",
            "guide_dialog_get_summary_by_double_click.json"
        )
        /**
         * Only index 0 of the AI planner json arrays is read; later pages show IMAGE_AI_PLANNER
         * instead, so the entries past 0 are never loaded.
         */
        private val ANIMATION_JSON_FILE_AI_PLANNER_NIGHT = arrayOf(
            "guide_dialog_push_summary_regularly_night.json",
            "guide_dialog_get_summary_by_double_click.json",
            "guide_dialog_get_summary_by_double_click.json",
            "guide_dialog_get_summary_by_double_click.json"
        )

        // AI Planer 图片
        private val IMAGE_AI_PLANNER = arrayOf(
            R.mipmap.guide_dialog_get_brief_anytime,
            R.mipmap.guide_dialog_smart_suggestion,
            R.mipmap.guide_dialog_smart_reply
        )

        // 国内区域
        private const val REGION_DOMESTIC = "domestic"
    }

    private var mIndicator: COUIPageIndicator? = null
    private var mPageAdapter: CarouselPagerAdapter? = null
    private var mViewPager: ViewPager2? = null
    /**
     * Page the timed carousel last moved to; -1 until the first step, and each step goes to (index
     * + 1) % pageNum.
     */
    private var mViewPagerIndex = -1
    /**
     * Tag passed with every postDelayed here, so removeCallbacksAndMessages(token) cancels only
     * the carousel's pending steps.
     */
    private var mHandlerToken: String = "CarouselToken"
    /**
     * Bound to the main looper, so every step and every pager change runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set false on the first drag and never set back, which stops onPageSelected and
     * resumeAnimation from scheduling further steps.
     */
    private var autoPlay: Boolean = true
    /**
     * Gates the fixed 6 s rescheduling in playAnimation for non-sidebar types; init clears it for
     * the space roulette type.
     */
    private var autoScroll = true
    private val mPlayRunnable = Runnable {
        playAnimation()
    }
    private var resType = 0
    /**
     * Page count the preference loops over and gives to the indicator; init replaces this starting
     * value.
     */
    private var pageNum = PAGE_NUMBER_OF_SIDEBAR

    /**
     * Every constructor ends in init, so resType, pageNum and the layout are set before the
     * preference is first bound.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    @JvmOverloads
    constructor(context: Context) : super(context) {
        init(null)
    }

    /**
     * Reads res_type, sets the row layout, then derives pageNum; with a null attribute set resType
     * stays 0 and pageNum becomes 2.
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CarouselResType).apply {
                resType = getInteger(R.styleable.CarouselResType_res_type, 0)
            }
        }
        // This layout must contain guide_viewpager and color_page_indicator for initView to find
        // them.
        setLayoutResource(R.layout.coloros_ep_setting_carousel_preference)
        pageNum = when (resType) {
            SPACE_ROULETTE_RES -> {
                // Both branches turn off timed stepping in playAnimation; only the count differs,
                // 4 without info collection and 5 with it.
                if (!EdgePanelFeatureOption.IS_INFOCOLLECTION_SUPPORT) {
                    autoScroll = false
                    PAGE_NUMBER_OF_SPACE_ROULETTE - 1
                } else {
                    autoScroll = false
                    PAGE_NUMBER_OF_SPACE_ROULETTE
                }
            }
            SPACE_ROULETTE_DIALOG_RES -> {
                // 2 + 3 - 2 gives 3 pages, matching the three guide dialog arrays.
                PAGE_NUMBER_OF_SIDEBAR + PAGE_NUMBER_OF_TRANSFER_DOCK - 2
            }
            AI_PLANNER_RES -> {
                PAGE_NUMBER_OF_AI_PLANNER
            }
            else -> PAGE_NUMBER_OF_SIDEBAR
        }
    }

    /**
     * Runs on every bind but builds only once, since the adapter is created first; later binds
     * return early even when they pass a different view.
     */
    private fun initView(view: View?) {
        if (mPageAdapter != null) {
            return
        }
        mPageAdapter = CarouselPagerAdapter(resType)
        mViewPager = view?.findViewById(R.id.guide_viewpager)
        mViewPager?.adapter = mPageAdapter
        mViewPager?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Runs for swipes, dot clicks and programmatic moves alike. It cancels any pending
                // step, plays the shown page, cancels the others and, if auto play is still on,
                // schedules the next step 6 s later.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    DebugLog.d(TAG, "onPageSelected", "position = $position")
                    // A page picked by a swipe or a dot becomes the current one. Until the first
                    // step the index stays -1, so the carousel still starts on page 0.
                    if (mViewPagerIndex >= 0) {
                        mViewPagerIndex = position
                    }
                    mIndicator?.onPageSelected(position)
                    mHandler.removeCallbacksAndMessages(mHandlerToken)
                    // Pages whose view is not yet in the adapter's map are passed over by the
                    // adapter calls, which find no view.
                    for (i in 0 until pageNum) {
                        if (i == position) {
                            mPageAdapter?.playAnimation(i)
                        } else {
                            mPageAdapter?.stopAnimation(i)
                        }
                    }
                    if (autoPlay) {
                        mHandler.postDelayed(mPlayRunnable, mHandlerToken, DELAY_CAROUSEL_TIME.toLong())
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mIndicator?.onPageScrollStateChanged(state)
                    // A user drag ends auto play for the life of this preference and drops the
                    // pending step.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        autoPlay = false
                        mHandler.removeCallbacksAndMessages(mHandlerToken)
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    mIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            })
            // Keeps every page bound so the adapter can reach each page view by position; for 5
            // pages the limit is 4, and the floor of 1 keeps it valid because ViewPager2 rejects
            // 0.
            offscreenPageLimit = (pageNum - 1).coerceAtLeast(1)
            // Sends accessibility events through the pager child at the current item index instead
            // of the pager; any failure, including a null child from getChildAt, is caught and
            // logged, and the event is then not sent.
            setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    try {
                        val currentItem = mViewPager!!.currentItem
                        super.sendAccessibilityEvent(mViewPager!!.getChildAt(currentItem)!!, eventType)
                    } catch (e: Throwable) {
                        DebugLog.d(TAG, "sendAccessibilityEvent exception ${e.message}")
                    }
                }
            })
        }

        mIndicator = view?.findViewById(R.id.color_page_indicator)
        // The dot count follows pageNum, not the adapter's item count.
        mIndicator?.setDotsCount(pageNum)
        mIndicator?.setOnDotClickListener(object : COUIPageIndicator.OnDotClickListener {
            override fun onClick(pager: Int) {
                // Moving the pager fires onPageSelected, which updates the index and the
                // animations.
                mViewPager?.currentItem = pager
            }
        })
        view?.visibility = View.VISIBLE
        // The first step runs 100 ms later and moves the index from -1 to 0.
        view?.postDelayed({ playAnimation() }, DELAY_START.toLong())
    }

    /**
     * Advances one page with wrap-around, e.g. with 4 pages index 3 goes to 0, then picks the next
     * delay. The sidebar waits for the shown animation's duration, or 6000 ms if that is 0, and
     * schedules nothing if the page view is not yet bound. Other types reschedule every 6 s only
     * when autoScroll is set.
     */
    private fun playAnimation() {
        mViewPagerIndex = (mViewPagerIndex + 1) % pageNum
        DebugLog.d(TAG, "playAnimation ,mViewPagerIndex = $mViewPagerIndex")
        mViewPager?.currentItem = mViewPagerIndex
        // Clears any earlier tagged step before the delay below is chosen.
        mHandler.removeCallbacksAndMessages(mHandlerToken)
        if (resType == SMART_SIDEBAR_RES) {
            val animationView = mPageAdapter?.getAnimationView(mViewPagerIndex)
            animationView?.let {
                var duration = it.duration
                if (it.duration == 0L) {
                    duration = DELAY_CAROUSEL_TIME.toLong()
                }
                mHandler.postDelayed(mPlayRunnable, mHandlerToken, duration)
            }
        } else if (autoScroll) {
            mHandler.postDelayed(mPlayRunnable, mHandlerToken, DELAY_CAROUSEL_TIME.toLong())
        }
    }

    /**
     * Each bind passes the row view to initView, which acts only on the first call.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        initView(holder.itemView)
    }

    /**
     * Stops stepping and pauses only the current page's animation; with index -1 the adapter finds
     * no view and nothing is paused.
     */
    fun pauseAnimation() {
        mHandler.removeCallbacksAndMessages(mHandlerToken)
        DebugLog.d(TAG, "pauseAnimation mViewPagerIndex=$mViewPagerIndex")
        mPageAdapter?.pauseAnimation(mViewPagerIndex)
    }

    /**
     * Resumes the current page and, if auto play is on, schedules the next step for the
     * animation's remaining time, e.g. duration 3000 ms at progress 0.25 gives 2250 ms. For a page
     * with no bound view, nothing is resumed or scheduled.
     */
    fun resumeAnimation() {
        mHandler.removeCallbacksAndMessages(mHandlerToken)
        DebugLog.d(TAG, "resumeAnimation mViewPagerIndex=$mViewPagerIndex")
        mPageAdapter?.resumeAnimation(mViewPagerIndex)
        val animationView = mPageAdapter?.getAnimationView(mViewPagerIndex)
        animationView?.let {
            if (autoPlay) {
                mHandler.postDelayed(
                    mPlayRunnable,
                    mHandlerToken,
                    (it.duration * (1 - it.progress)).toLong()
                )
            }
        }
    }

    /**
     * Cancels stepping and cancels the animation on every page below pageNum; nothing is
     * rescheduled here, but a later page change through onPageSelected can restart stepping while
     * autoPlay is on.
     */
    fun stopAnimation() {
        mHandler.removeCallbacksAndMessages(mHandlerToken)
        DebugLog.d(TAG, "stopAnimation")
        for (i in 0 until pageNum) {
            mPageAdapter?.stopAnimation(i)
        }
    }

    /**
     * Builds one page per position from parallel arrays of json files, titles and descriptions
     * chosen by resType, and records each bound item view in mViews so the preference can drive
     * its animation later.
     */
    class CarouselPagerAdapter(private val resType: Int) : RecyclerView.Adapter<CarouselPagerAdapter.ViewHolder>() {
        /**
         * Maps position to item view; an entry is filled only after a bind's posted block runs, so
         * lookups before that return null.
         */
        private val mViews = SparseArray<View>()

        /**
         * All text arrays are resolved through ResourceUtil.getString when the adapter is created;
         * index i of a title array pairs with index i of its description and json arrays.
         */
        private val imageTitleIdSpaceRoulette = arrayOf(
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_title_1),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_title_2),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_title_3),
            ResourceUtil.getString(R.string.space_roulette_scroll_title),
            ResourceUtil.getString(R.string.space_roulette_function_title)
        )

        private val imageDescIdSpaceRoulette = arrayOf(
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_1_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_2_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_3_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_4_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_title_5_desc)
        )

        private val imageTitleIdSpaceRouletteScreen = arrayOf(
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_title_1),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_title_2),
            ResourceUtil.getString(R.string.space_roulette_scroll_title),
            ResourceUtil.getString(R.string.space_roulette_function_title)
        )

        private val imageDescIdSpaceRouletteScreen = arrayOf(
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_1_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_2_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_4_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_title_5_desc)
        )

        /**
         * The domestic set differs from imageDescIdSpaceRoulette only in the third description.
         */
        private val imageDescIdSpaceRouletteDomestic = arrayOf(
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_1_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_2_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_3_new_domestic),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_4_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_title_5_desc)
        )

        private val imageDescIdSpaceRouletteDomesticScreen = arrayOf(
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_1_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_2_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_desc_4_new),
            ResourceUtil.getString(R.string.coloros_ep_space_roulette_summary_title_5_desc)
        )

        private val titleIdSpaceRouletteGuide = arrayOf(
            ResourceUtil.getString(R.string.space_roulette_send_title),
            ResourceUtil.getString(R.string.space_roulette_scroll_title),
            ResourceUtil.getString(R.string.space_roulette_function_title)
        )

        private val descIdSpaceRouletteGuide = arrayOf(
            ResourceUtil.getString(R.string.space_roulette_send_des),
            ResourceUtil.getString(R.string.space_roulette_scroll_des),
            ResourceUtil.getString(R.string.space_roulette_function_des)
        )

        private val titleIdAIPlanerGuide = arrayOf(
            ResourceUtil.getString(R.string.ai_summary_guide_title_1),
            ResourceUtil.getString(R.string.ai_summary_guide_title_2),
            ResourceUtil.getString(R.string.ai_summary_guide_title_3),
            ResourceUtil.getString(R.string.ai_summary_guide_title_4)
        )

        private val imageDescIdAIPlanerGuide = arrayOf(
            ResourceUtil.getString(R.string.ai_summary_guide_text_1),
            ResourceUtil.getString(R.string.ai_summary_guide_text_2_1),
            ResourceUtil.getString(R.string.ai_summary_guide_text_3),
            ResourceUtil.getString(R.string.ai_summary_guide_text_4)
        )

        /**
         * Defaults are the four-page screen set, with the phone files also used for the tablet
         * slots; init below replaces them for the space roulette, dialog and AI planner types, and
         * the other types keep them.
         */
        private var mAnimationTitleId = imageTitleIdSpaceRouletteScreen
        private var mAnimationDescId = imageDescIdSpaceRouletteScreen
        private var mAnimationJsonFile = ANIMATION_JSON_FILE_SPACE_ROULETTE_SCREEN
        private var mAnimationNightModeJsonFile = ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE_SCREEN
        private var mAnimationJsonFileSw700 = ANIMATION_JSON_FILE_SPACE_ROULETTE_SCREEN
        private var mAnimationNightModeJsonFileSw700 = ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE_SCREEN

        init {
            when (resType) {
                SMART_SIDEBAR_RES -> {
                }
                SPACE_ROULETTE_RES -> {
                    if (!EdgePanelFeatureOption.IS_INFOCOLLECTION_SUPPORT) {
                        mAnimationJsonFile = ANIMATION_JSON_FILE_SPACE_ROULETTE_SCREEN
                        mAnimationNightModeJsonFile = ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE_SCREEN
                        mAnimationJsonFileSw700 = ANIMATION_JSON_FILE_SPACE_ROULETTE_SCREEN_TABLET
                        mAnimationNightModeJsonFileSw700 = ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE_SCREEN_TABLET
                        mAnimationTitleId = imageTitleIdSpaceRouletteScreen
                        // The region comes from the build config flavor value; only an exact match
                        // with domestic picks the domestic descriptions.
                        mAnimationDescId = if (CommonUtils.getBuildConfigValue("FLAVOR_region") == REGION_DOMESTIC) {
                            imageDescIdSpaceRouletteDomesticScreen
                        } else {
                            imageDescIdSpaceRouletteScreen
                        }
                    } else {
                        mAnimationJsonFile = ANIMATION_JSON_FILE_SPACE_ROULETTE
                        mAnimationNightModeJsonFile = ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE
                        mAnimationJsonFileSw700 = ANIMATION_JSON_FILE_SPACE_ROULETTE_TABLET
                        mAnimationNightModeJsonFileSw700 = ANIMATION_JSON_NIGHT_FILE_SPACE_ROULETTE_TABLET
                        mAnimationTitleId = imageTitleIdSpaceRoulette
                        mAnimationDescId = if (CommonUtils.getBuildConfigValue("FLAVOR_region") == REGION_DOMESTIC) {
                            imageDescIdSpaceRouletteDomestic
                        } else {
                            imageDescIdSpaceRoulette
                        }
                    }
                }
                SPACE_ROULETTE_DIALOG_RES -> {
                    mAnimationJsonFile = ANIMATION_JSON_FILE_SPACE_ROULETTE_FOR_GUIDE
                    mAnimationNightModeJsonFile = ANIMATION_JSON_FILE_SPACE_ROULETTE_FOR_GUIDE_NIGHT
                    mAnimationJsonFileSw700 = ANIMATION_JSON_FILE_SPACE_ROULETTE_FOR_GUIDE_TABLET
                    mAnimationNightModeJsonFileSw700 = ANIMATION_JSON_FILE_SPACE_ROULETTE_FOR_GUIDE_NIGHT_TABLET
                    mAnimationTitleId = titleIdSpaceRouletteGuide
                    mAnimationDescId = descIdSpaceRouletteGuide
                }
                // The tablet arrays stay at their defaults here because onBindViewHolder never
                // reads them for this type.
                AI_PLANNER_RES -> {
                    mAnimationTitleId = titleIdAIPlanerGuide
                    mAnimationDescId = imageDescIdAIPlanerGuide
                    mAnimationJsonFile = ANIMATION_JSON_FILE_AI_PLANNER
                    mAnimationNightModeJsonFile = ANIMATION_JSON_FILE_AI_PLANNER_NIGHT
                }
                else -> {
                }
            }
        }

        /**
         * Chooses the page layout per type; the dialog types check orientation when the view is
         * inflated. Any id that ViewHolder looks up and the layout lacks leaves that holder field
         * null, and the matching step in bind is skipped.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselPagerAdapter.ViewHolder {
            val rootView = when (resType) {
                TRANSFER_DOCK_DIALOG_RES,
                SPACE_ROULETTE_DIALOG_RES -> {
                    if (ResourceUtil.isCompatLandScape()) {
                        LayoutInflater.from(parent.context).inflate(R.layout.guide_dialog_transfer_dack_viewpager_land, parent, false)
                    } else {
                        LayoutInflater.from(parent.context).inflate(R.layout.guide_dialog_transfer_dack_viewpager, parent, false)
                    }
                }
                SPACE_ROULETTE_RES,
                AI_PLANNER_RES -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.coloros_ep_setting_carousel_space_roulette_preference, parent, false)
                }
                else -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.coloros_ep_setting_animation_view, parent, false)
                }
            }
            return CarouselPagerAdapter.ViewHolder(rootView, resType)
        }

        /**
         * All binding is posted to the item view's queue, so the text, the animation and the
         * mViews entry are set after this call returns rather than during it.
         */
        override fun onBindViewHolder(holder: CarouselPagerAdapter.ViewHolder, position: Int) {
            holder.itemView.post {
                holder.mAnimationView?.let { animation ->
                    val nightModeActiveCompat = COUIDarkModeUtil.isNightMode(animation.context)
                    val screenSw700 = ResourceUtil.isTablet()
                    // AI planner pages after the first one show a static image instead of a json animation
                    val animationJsonArray = if (resType == AI_PLANNER_RES) {
                        if (position == 0) {
                            if (nightModeActiveCompat)
                                mAnimationNightModeJsonFile
                            else
                                mAnimationJsonFile
                        } else {
                            // Positions 1 to 3 map to the three images at position - 1; the null
                            // array means no json is set below.
                            animation.setImageResource(IMAGE_AI_PLANNER[position - 1])
                            null
                        }
                    } else {
                        // Other types pick the tablet arrays on tablets and the night arrays when
                        // the view's context is in night mode, giving four combinations.
                        if (screenSw700) {
                            if (nightModeActiveCompat)
                                mAnimationNightModeJsonFileSw700
                            else
                                mAnimationJsonFileSw700
                        } else {
                            if (nightModeActiveCompat)
                                mAnimationNightModeJsonFile
                            else
                                mAnimationJsonFile
                        }
                    }
                    // The chosen json array must have an entry at position, so its length has to
                    // cover getItemCount for its type.
                    animationJsonArray?.let { animation.setAnimation(it[position]) }
                    // Only the first page starts on bind; the others start when onPageSelected or
                    // a timed step reaches them.
                    if (position == 0) {
                        animation.playAnimation()
                    }
                    // Each animation loops from its start with no end, so page changes come from
                    // the handler and not from animation completion.
                    animation.repeatMode = ValueAnimator.RESTART
                    animation.repeatCount = ValueAnimator.INFINITE
                }

                holder.mTitleTextView?.text = mAnimationTitleId[position]
                val res = mAnimationDescId[position]
                holder.mDescTextView?.text = res
                // Force dark is disabled for the page, leaving night styling to the night asset
                // arrays chosen above.
                holder.itemView.setForceDarkAllowed(false)
                mViews.put(position, holder.itemView)
            }
        }

        /**
         * Counts per type: 4 or 5 for space roulette depending on info collection, 3 for the space
         * roulette dialog, 4 for AI planner, and 3 for every other type.
         */
        override fun getItemCount(): Int {
            return when (resType) {
                SPACE_ROULETTE_RES -> {
                    if (!EdgePanelFeatureOption.IS_INFOCOLLECTION_SUPPORT) {
                        PAGE_NUMBER_OF_SPACE_ROULETTE - 1
                    } else {
                        PAGE_NUMBER_OF_SPACE_ROULETTE
                    }
                }
                SPACE_ROULETTE_DIALOG_RES -> {
                    PAGE_NUMBER_OF_TRANSFER_DOCK
                }
                AI_PLANNER_RES -> {
                    PAGE_NUMBER_OF_AI_PLANNER
                }
                else -> {
                    PAGE_NUMBER_OF_TRANSFER_DOCK
                }
            }
        }

        /**
         * Returns null until the page's posted bind has run, and for positions not in the map,
         * such as -1.
         */
        fun getAnimationView(position: Int): EffectiveAnimationView? {
            return mViews[position]?.findViewById(R.id.color_ep_guide_animation)
        }

        fun playAnimation(position: Int) {
            mViews[position]?.findViewById<EffectiveAnimationView>(R.id.color_ep_guide_animation)?.playAnimation()
        }

        /**
         * Cancel is used when a page is left or the carousel is stopped, while pause and resume
         * below serve the host's pause and resume calls for the current page.
         */
        fun stopAnimation(position: Int) {
            mViews[position]?.findViewById<EffectiveAnimationView>(R.id.color_ep_guide_animation)?.cancelAnimation()
        }

        fun pauseAnimation(position: Int) {
            mViews[position]?.findViewById<EffectiveAnimationView>(R.id.color_ep_guide_animation)?.pauseAnimation()
        }

        fun resumeAnimation(position: Int) {
            mViews[position]?.findViewById<EffectiveAnimationView>(R.id.color_ep_guide_animation)?.resumeAnimation()
        }

        /**
         * Caches the three views by id; the two dialog types also adjust the title and description
         * font sizes through FontSizeUtil.
         */
        class ViewHolder(itemView: View, resType: Int) : RecyclerView.ViewHolder(itemView) {
            var mAnimationView: EffectiveAnimationView? = null
            var mTitleTextView: TextView? = null
            var mDescTextView: TextView? = null

            init {
                mAnimationView = itemView.findViewById(R.id.color_ep_guide_animation)
                mTitleTextView = itemView.findViewById(R.id.color_ep_guide_title)
                mDescTextView = itemView.findViewById(R.id.color_ep_guide_desc)
                if (resType == TRANSFER_DOCK_DIALOG_RES || resType == SPACE_ROULETTE_DIALOG_RES) {
                    FontSizeUtil.adaptTitleFontSize(mTitleTextView)
                    FontSizeUtil.adaptNormalFontSize(mDescTextView)
                }
            }
        }
    }
}
