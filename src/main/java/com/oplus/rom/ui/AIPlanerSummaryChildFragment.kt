/*
 * Shows the planner summary as a vertical list of cards, loads it through a view model and opens
 * target apps when cards or messages are tapped. onCreate builds the permission alert first, so
 * onCreateView can pass it to the adapter in initView; initValue then observes the summary
 * LiveData and calls refreshData to load data and bind the foreground service. While scrolling,
 * the list tells a host AIPlanerSummaryActivity whether to show its divider and title. A stop
 * followed by a start reloads the summary, and onDestroyView unbinds the service.
 */
package com.oplus.rom.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.coui.appcompat.darkmode.COUIDarkModeUtil
import com.oplus.rom.R
import com.oplus.rom.adapter.SummaryRecycleViewAdapter
import com.oplus.rom.aiplanner.manager.BindServiceManager
import com.oplus.rom.settings.RuntimePermissionAlert
import com.oplus.rom.ui.viewmodel.AIPlannerSummaryViewModel

/** 行程首页 - 摘要 */
class AIPlanerSummaryChildFragment : Fragment() {

    // 获取activity引用
    private var mContext: Context? = null

    // 列表
    private var recyclerView: RecyclerView? = null

    // 列表适配器
    private var summaryAdapter: SummaryRecycleViewAdapter? = null

    /**
     * Created in onCreate from the activity, before initView hands it to the adapter; it stays
     * null if there is no activity.
     */
    private var runtimePermissionAlert: RuntimePermissionAlert? = null

    // 卡片列表
    private val aiPlannerSummaryViewModel by viewModels<AIPlannerSummaryViewModel>()

    /**
     * Set in onStop so onStart reloads only after a real stop; on the first start, initValue has
     * already requested the data.
     */
    private var isStop: Boolean = false

    /***
     * 初始化 LiveData 数据
     */
    private fun initValue() {
        // 获取首页摘要
        aiPlannerSummaryViewModel.summaryLiveData.observe(viewLifecycleOwner) { summarys ->
            summaryAdapter?.setData(summarys!!)
        }
        // 请求摘要数据
        refreshData()
    }

    /** 初始化界面 */
    private fun initView(view: View) {
        val linearLayoutManager: LinearLayoutManager
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.apply {
            linearLayoutManager = LinearLayoutManager(mContext)
            layoutManager = linearLayoutManager
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Without a context the adapter is never created, so summaryAdapter stays null and the
            // click listeners below are skipped.
            mContext?.let {
                summaryAdapter = SummaryRecycleViewAdapter(it,viewLifecycleOwner.lifecycleScope,runtimePermissionAlert)
                adapter = summaryAdapter
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 处理顶部divider显隐
                    val isTop: Boolean = !recyclerView.canScrollVertically(-1)
                    val aiPlanerSummaryActivity = activity as? AIPlanerSummaryActivity
                    aiPlanerSummaryActivity?.isShowLine(!isTop)
                    // 处理大标题上下滑显隐
                    val linearLayoutManager2 =
                        recyclerView.layoutManager as? LinearLayoutManager
                    // If the layout manager is not a LinearLayoutManager, this falls back to 0,
                    // which hides the title.
                    val findFirstVisibleItemPosition =
                        linearLayoutManager2?.findFirstVisibleItemPosition() ?: 0
                    // Example: with the first card partly visible the position is 0 and the title
                    // stays hidden; once it scrolls fully off, the position becomes 1 and the
                    // title shows.
                    val isShowTitle = findFirstVisibleItemPosition > 0
                    aiPlanerSummaryActivity?.isShowTitle(isShowTitle)
                }
            })
            // 禁止强制深色
            COUIDarkModeUtil.setForceDarkAllow(this, false)
        }
        // 卡片点击
        summaryAdapter?.setOnItemClickListener { cardData ->
            cardData.pkg?.let { it ->
                BindServiceManager.jumpToApp(it,cardData.jumpUrl ?: "")
            }
        }
        // 消息卡片点击
        summaryAdapter?.setOnItemMessageClickListener {  cardData, messageId, messageTime, jumpUrl ->
            cardData.pkg?.let { it ->
                if("A_1002"==cardData.cardType){
                    // A_1002 cards open the app directly with the given URL. Other cards go
                    // through jumpToAppFromMemory with the message id and time.
                    BindServiceManager.jumpToApp(it,jumpUrl)
                }else{
                    // A null message time or id is passed as an empty string.
                    BindServiceManager.jumpToAppFromMemory(messageTime ?: "", messageId ?: "", it, jumpUrl)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for initView, which builds the layout manager and adapter from it.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            runtimePermissionAlert = RuntimePermissionAlert.create(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_recyclerview, container, false)
        initView(view)
        initValue()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the bind made in refreshData.
        BindServiceManager.foregroundUnBindService()
    }

    override fun onStart() {
        super.onStart()
        if (isStop) {
            isStop = false
            // Reloads only the summary; the service stays bound from the earlier refreshData,
            // since the view was not destroyed.
            aiPlannerSummaryViewModel.loadSummary()
        }
    }

    override fun onStop() {
        super.onStop()
        isStop = true
    }


    /**
     * Each call loads the summary again and requests another foreground bind.
     */
    fun refreshData() {
        aiPlannerSummaryViewModel.loadSummary()
        BindServiceManager.foregroundBindService()
    }


    companion object {
        fun newInstance(): AIPlanerSummaryChildFragment {
            // The bundle stays empty; the fragment reads no arguments.
            val args = Bundle()
            val fragment = AIPlanerSummaryChildFragment()
            fragment.arguments = args
            return fragment
        }

        /** TAG定义 */
        private const val TAG: String = "AIPlanerSummaryChildFragment"
    }
}
