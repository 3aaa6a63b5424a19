/*
 * Shows the AI reply panel: a reply button plays a loading animation, then reveals up to three
 * suggested replies, and each suggestion sends its text and shows a confirmation. setReplyViewData
 * must be called after construction to fill the texts and set the click listeners; this view sets
 * none of its own before that. sendReply returns an integer code. On success the replied view is
 * shown, and stopRunnable is posted on the main-thread handler to run after 2 seconds and report
 * to onPostListener. On failure a toast is shown instead. Every click is also tracked through
 * statisticClick, and detaching cancels the animation and the pending runnable.
 */
package com.oplus.rom.view

import android.annotation.SuppressLint
import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.coui.appcompat.textview.COUITextView
import com.oplus.anim.EffectiveAnimationView
import com.oplus.rom.R
import com.oplus.rom.aiplanner.ToastUtil
import com.oplus.rom.aiplanner.manager.BindServiceManager
import com.oplus.rom.aiplanner.track.AIPlannerTrackHelper
import com.oplus.rom.data.ReplyViewData
import com.oplus.rom.utils.DebugLog

/**
 * aiPlanner 回复view
 */
@SuppressLint("ViewConstructor")
class AiReplyView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
  companion object {
    const val PADDING_5 = 5
    const val PADDING_6 = 6
    const val PADDING_16 = 16
    const val PADDING_30 = 30

    const val SUCCEED_CODE = 0
    const val FAIL_CODE = -1

    const val TAG = "AiReplyView"

    //回复成功后停留2s
    private const val MAX_TIME = 2000L
  }

  /**
   * Main-looper handler, so stopRunnable runs on the UI thread; the same instance removes it on
   * detach.
   */
  private val mHandler = Handler(Looper.getMainLooper())
  /**
   * Last data passed to setReplyViewData; it is handed to onPostListener when stopRunnable runs.
   */
  private var mReplyViewData: ReplyViewData? = null
  /**
   * Called after each suggestion click with true only when sendReply returned SUCCEED_CODE.
   */
  var onReplyClickListener: ((Boolean) -> Unit)? = null
  var onPostListener: ((ReplyViewData?) -> Unit)? = null

  /**
   * Runs MAX_TIME after a successful send. The listener is invoked whether or not the view is
   * attached; only the visibility change is skipped once the view has left the window.
   */
  private val stopRunnable = Runnable {
    onPostListener?.invoke(mReplyViewData)
    if (isAttachedToWindow) {
      replyed?.visibility = View.GONE
    }
  }

  var replyButton: GradientBorderLayout? = null
  var replyDes: RelativeLayout? = null
  var loadingAmin: EffectiveAnimationView? = null
  var suggestReply: ConstraintLayout? = null
  var suggest01: GradientBorderLayout? = null
  var suggest02: GradientBorderLayout? = null
  var suggest03: GradientBorderLayout? = null

  var suggestText01: COUITextView? = null
  var suggestText02: COUITextView? = null
  var suggestText03: COUITextView? = null

  var replyed: GradientBorderLayout? = null

  /**
   * Inflates with attachToRoot true, so the layout's views become children of this
   * ConstraintLayout and can be found by id below.
   */
  init {
    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.layout_ai_reply, this, true)

    replyButton = findViewById(R.id.cl_ai_suggestion)
    replyDes = findViewById(R.id.rl_ai_suggent_top)
    loadingAmin = findViewById(R.id.loading_reply)

    suggestReply = findViewById(R.id.gl_ai_suggestion_all)

    suggest01 = findViewById(R.id.gl_ai_suggestion_01)
    suggest02 = findViewById(R.id.gl_ai_suggestion_02)
    suggest03 = findViewById(R.id.gl_ai_suggestion_03)

    suggestText01 = findViewById(R.id.tv_ai_suggest_01)
    suggestText02 = findViewById(R.id.tv_ai_suggest_02)
    suggestText03 = findViewById(R.id.tv_ai_suggest_03)

    replyed = findViewById(R.id.gl_ai_replyed)
  }

  /**
   * 统计信息
   */
  private fun statisticClick(
    packageName: String,
    clickType: String,
    uuid: String,
    isSuccess: Boolean = false
  ) {
    // click_type "0" marks generating replies and "1" marks sending. result_type is added only for
    // sends, so isSuccess is ignored for "0".
    val ext = HashMap<String, String>()
    ext["app_pkg_name"] = packageName
    //click_type:0-生成回复 1-发送回复
    ext["click_type"] = clickType
    ext["reply_id"] = uuid
    if (clickType == "1") {
      //result_type 0-失败 1-成功
      ext["result_type"] = if (isSuccess) "1" else "0"
    }
    AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_detail_reply_click", params = ext)
  }

  /**
   * Removing stopRunnable here means a send made less than 2 s before detach never reaches
   * onPostListener.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    loadingAmin?.cancelAnimation()
    mHandler.removeCallbacks(stopRunnable)
  }

  fun setReplyViewData(replyViewData: ReplyViewData) {
    mReplyViewData = replyViewData
    val timestamp = replyViewData.time
    val packageName = replyViewData.pkg
    val summaryId = replyViewData.id
    val repliesList = replyViewData.reply
    val uuid = replyViewData.uuid
    // With a null or empty list nothing is bound and no click listeners are set, so the view keeps
    // its inflated state.
    if (repliesList.isNullOrEmpty()) {
      return
    }
    // getOrNull leaves a slot's text null when the list is shorter. For example, with two replies
    // suggestText03 gets null, and a click on suggest03 sends "".
    suggestText01?.text = repliesList.getOrNull(0)
    suggestText02?.text = repliesList.getOrNull(1)
    suggestText03?.text = repliesList.getOrNull(2)

    replyButton?.setOnClickListener {
      // Ignores clicks while the loading animation is playing, so it is not restarted mid-play.
      if (loadingAmin?.isAnimating == true) {
        DebugLog.w(TAG, "onAnimation isAnimating")
        return@setOnClickListener
      }
      replyDes?.visibility = View.INVISIBLE
      loadingAmin?.visibility = View.VISIBLE
      loadingAmin?.setAnimation("ai_reply_loading.json")
      loadingAmin?.playAnimation()
      loadingAmin?.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {
          DebugLog.d(TAG, "onAnimationStart")
        }

        // When loading finishes, the button and the animation are hidden and the suggestion group
        // is shown.
        override fun onAnimationEnd(p0: Animator) {
          replyButton?.visibility = View.GONE
          suggestReply?.visibility = View.VISIBLE
          loadingAmin?.visibility = View.GONE
        }

        override fun onAnimationCancel(p0: Animator) {
          DebugLog.d(TAG, "onAnimationCancel")
        }

        override fun onAnimationRepeat(p0: Animator) {
          DebugLog.d(TAG, "onAnimationRepeat")
        }
      })
      // Tracks the generate click with click_type "0" and no result_type.
      statisticClick(packageName, "0", uuid)

      BindServiceManager.foregroundBindService()
    }
    suggest01?.setOnClickListener {
      val result =
        BindServiceManager.sendReply(timestamp, summaryId, packageName, repliesList.getOrNull(0) ?: "")
      // The suggestion group is hidden whatever the result, so after a failed send only the toast
      // remains.
      suggestReply?.visibility = View.GONE
      if (result == SUCCEED_CODE) {
        replyed?.visibility = View.VISIBLE
        // After MAX_TIME (2000 ms), stopRunnable notifies onPostListener and hides replyed.
        mHandler.postDelayed(stopRunnable, MAX_TIME)
      } else {
        ToastUtil.show(context.getString(R.string.ai_summary_replay_fail))
      }
      // The listener and the tracking call both get the same success flag, result == SUCCEED_CODE.
      onReplyClickListener?.invoke(result == SUCCEED_CODE)
      statisticClick(packageName, "1", uuid, result == SUCCEED_CODE)
    }
    // Same flow as suggest01, using the second reply.
    suggest02?.setOnClickListener {
      val result =
        BindServiceManager.sendReply(timestamp, summaryId, packageName, repliesList.getOrNull(1) ?: "")
      suggestReply?.visibility = View.GONE
      if (result == SUCCEED_CODE) {
        replyed?.visibility = View.VISIBLE
        mHandler.postDelayed(stopRunnable, MAX_TIME)
      } else {
        ToastUtil.show(context.getString(R.string.ai_summary_replay_fail))
      }
      onReplyClickListener?.invoke(result == SUCCEED_CODE)
      statisticClick(packageName, "1", uuid, result == SUCCEED_CODE)
    }
    // Same flow as suggest01, using the third reply.
    suggest03?.setOnClickListener {
      val result =
        BindServiceManager.sendReply(timestamp, summaryId, packageName, repliesList.getOrNull(2) ?: "")
      suggestReply?.visibility = View.GONE
      if (result == SUCCEED_CODE) {
        replyed?.visibility = View.VISIBLE
        mHandler.postDelayed(stopRunnable, MAX_TIME)
      } else {
        ToastUtil.show(context.getString(R.string.ai_summary_replay_fail))
      }
      onReplyClickListener?.invoke(result == SUCCEED_CODE)
      statisticClick(packageName, "1", uuid, result == SUCCEED_CODE)
    }
  }
}
