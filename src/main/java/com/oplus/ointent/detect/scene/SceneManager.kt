/*
 * Keeps one registry of detection scenes for the process and builds the detector objects they run,
 * mapping each IntentType to a detector class by its simple name. init stores the context and
 * trigger settings. It may also schedule a delayed AIUnit start on a single-thread scheduler, then
 * sets up the online client. The connection callback schedules that start again after a
 * disconnect. createScene caches one scene per name in sceneMap until release, which frees every
 * scene and both pools. createChain and createDetectorList group the requested types by detector,
 * so each detector is built once, either linked through next or returned as a plain list.
 */
package com.oplus.ointent.detect.scene

import android.content.Context
import android.os.Build
import com.oplus.aiunit.core.callback.ConnectionCallback
import com.oplus.ointent.aiunit.AISingleton
import com.oplus.ointent.aiunit.address.AddressIntentDetector
import com.oplus.ointent.aiunit.lanid.LanIDDetector
import com.oplus.ointent.aiunit.ner.NerIntentDetector
import com.oplus.ointent.aiunit.schedule.ScheduleIntentDetector
import com.oplus.ointent.api.base.IDetectChain
import com.oplus.ointent.api.base.UnknownDetector
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import com.oplus.ointent.api.utils.Utils
import com.oplus.ointent.detect.trigger.TriggerSettings
import com.oplus.ointent.online.OnlineClient
import com.oplus.ointent.regex.book.BookDetector
import com.oplus.ointent.regex.email.EmailDetector
import com.oplus.ointent.regex.rate.CurrencyRateDetector
import com.oplus.ointent.regex.tel.TelPhoneDetector
import com.oplus.ointent.regex.unit.UnitDetector
import com.oplus.ointent.regex.url.WebUrlDetector
import com.oplus.ointent.token.TokenDetector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

/**
 * 场景管理器
 * 注意：
 * <br>INSTANCE.init() 方法会开启AIUnit底层服务，请合理设置参数，不使用时要及时关闭底层服务
 * <br>INSTANCE.release() 会释放所有场景
 */
class SceneManager {
    /**
     * 在线服务关闭的意图类型
     */
    fun getOnlineDisabled(): Array<IntentType>? {
        // Any Throwable from the online client, including one from an uninitialized client, is
        // turned into a null result instead of propagating.
        return try {
            OnlineClient.INSTANCE.onlineDisabled
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Set by init and read later on the scheduler thread by the trigger task and the disconnect
     * callback; release clears it, so a trigger that runs afterwards does nothing.
     */
    private var settings: TriggerSettings? = null
    /**
     * Exists only while start-on-init is enabled; while it is null, triggerDelay schedules
     * nothing.
     */
    private var schedulePool: ScheduledExecutorService? = null
    private var detectPool: ExecutorService? = null
    private var app: Context? = null

    /**
     * 初始化：按设置延迟启动AIUnit服务，并初始化在线服务
     */
    @Synchronized
    fun init(context: Context, s: TriggerSettings?, enableInternet: Boolean, testEnv: Boolean) {
        app = context
        settings = s
        // If start-on-init is off, any scheduler left from an earlier init is shut down and
        // dropped, so later disconnect restarts cannot be scheduled either.
        if (s != null && s.enableStartWhenInit) {
            if (schedulePool == null) {
                schedulePool = Executors.newScheduledThreadPool(1) { runnable ->
                    Thread(runnable, "SceneManager-Trigger")
                }
            }
            // Type 0 marks the start-on-init case, and the task checks enableStartWhenInit again
            // when it runs.
            triggerDelay(s.startDelayWhenInit, 0)
        } else {
            destroySchedulePool()
        }
        // A failing online client is only logged and does not undo the AIUnit trigger scheduled
        // above.
        try {
            OnlineClient.INSTANCE.init(context, enableInternet, testEnv)
        } catch (e: Throwable) {
            IntentLog.w(TAG, "init OnlineClient failed. ${e.message}")
        }
    }

    @Synchronized
    fun release() {
        IntentLog.i(TAG, "release")
        // Each scene is released before the map is emptied, so a later createScene builds fresh
        // instances.
        sceneMap.map {
            it.value.release()
        }
        sceneMap.clear()
        // The reference is cleared in finally, so the next getExecutor call creates a new pool.
        detectPool?.takeIf { !it.isShutdown }?.apply {
            try {
                shutdown()
            } catch (e: Exception) {
            } finally {
                detectPool = null
            }
        }
        settings = null
        destroySchedulePool()
    }

    /**
     * Runs the start check after delay seconds (type 0 is start on init, type 1 is restart after
     * disconnect) and reads settings and app only at run time. It gives up on a too-old OS, a
     * disabled flag for this type, an unparsable time, or a current minute outside [startMinute,
     * endMinute] with both ends inclusive. Example: 480 to 1320 with a current time of 1400 is
     * skipped. A window that crosses midnight, such as 1320 to 480, never passes.
     */
    private fun triggerDelay(delay: Long, type: Int) {
        schedulePool?.schedule({
            settings?.run {
                val os = Build.VERSION.SDK_INT
                if (os < minOSVersion) {
                    IntentLog.w(TAG, "triggerDelay cancel for os $os <= $minOSVersion")
                    return@schedule
                }
                app?.run {
                    if (type == 0 && !enableStartWhenInit
                        || type == 1 && !enableRestartWhenDisconnect
                    ) return@schedule

                    val startMinute = Utils.parseHourMinute(startTime)
                    val endMinute = Utils.parseHourMinute(endTime)
                    if (startMinute < 0 || endMinute < 0) return@schedule

                    val current = Utils.getCurHourMinute()
                    if (startMinute > current || current > endMinute) return@schedule

                    // Inside app?.run, this is the stored Context, and callback is passed so that
                    // a disconnect can schedule a restart.
                    AISingleton.INSTANCE.startSync(this, preLoad, IntentLog.isDebugMode(), callback)
                }
            }
        }, delay, TimeUnit.SECONDS)
    }

    /**
     * Only a disconnect acts. It schedules a new type-1 trigger after restartDelay, and this
     * repeats after each disconnect while the settings and the time window allow it.
     */
    private val callback = object : ConnectionCallback {

        override fun onServiceConnect() {
        }

        override fun onServiceDisconnect() {
            IntentLog.d(TAG, "onServiceDisconnect")
            settings?.run {
                if (enableRestartWhenDisconnect) {
                    triggerDelay(restartDelay, 1)
                }
            }
        }

        override fun onServiceConnectFailed(err: Int) {
        }

    }

    @Synchronized
    fun destroySchedulePool() {
        schedulePool?.takeIf { !it.isShutdown }?.apply {
            try {
                shutdown()
            } catch (e: Exception) {
            } finally {
                schedulePool = null
            }
        }
    }

    /**
     * Lazily creates one cached thread pool with threads named Detect-0, Detect-1 and so on, and
     * shares it until release.
     */
    @Synchronized
    fun getExecutor(): ExecutorService {
        if (detectPool == null) {
            detectPool = Executors.newCachedThreadPool(object : ThreadFactory {
                private var index = 0
                override fun newThread(r: Runnable?): Thread {
                    return Thread(r, "Detect-${index++}")
                }
            })
        }
        return detectPool as ExecutorService
    }

    /**
     * Although the map is concurrent, lookups and inserts happen inside the synchronized
     * createScene, so two callers asking for the same name get the same instance.
     */
    private val sceneMap = ConcurrentHashMap<String, IScene>()

    /**
     * Returns the cached scene when the name is already present, ignoring the new context and
     * typeList. typeList is used only for names outside the four built-in scenes.
     */
    @Synchronized
    fun createScene(context: Context, name: String, typeList: Array<IntentType>?): IScene {
        val scene = sceneMap[name]
        if (scene != null) return scene

        val newScene = when (name) {
            IntentScene.CLIPBOARD.name -> ClipboardScene(context)
            IntentScene.SCREEN_OCR.name -> ScreenOcrScene(context)
            IntentScene.OCR_NER.name -> OcrNerScene(context)

            IntentScene.DEFAULT.name -> DefaultScene(context)

            else -> CustomizeScene(context, name, typeList)
        }
        sceneMap[name] = newScene
        return newScene
    }

    /**
     * Built-in scenes need no type list, so null is passed.
     */
    fun createScene(scene: IntentScene, context: Context): IScene {
        return createScene(context, scene.name, null)
    }

    private fun createDetector(type: IntentType, context: Context): IDetectChain {
        return createDetector(getNameByType(type), context)
    }

    /**
     * Names with no match, including "unknown" from IntentType.UNKNOWN, produce an
     * UnknownDetector.
     */
    private fun createDetector(name: String, context: Context): IDetectChain {
        return when (name) {
            ScheduleIntentDetector::class.java.simpleName -> {
                ScheduleIntentDetector(context)
            }

            AddressIntentDetector::class.java.simpleName -> {
                AddressIntentDetector(context)
            }

            BookDetector::class.java.simpleName -> {
                BookDetector(context)
            }

            TelPhoneDetector::class.java.simpleName -> {
                TelPhoneDetector(context)
            }

            WebUrlDetector::class.java.simpleName -> {
                WebUrlDetector(context)
            }

            EmailDetector::class.java.simpleName -> {
                EmailDetector(context)
            }

            LanIDDetector::class.java.simpleName -> {
                LanIDDetector(context)
            }

            CurrencyRateDetector::class.java.simpleName -> {
                CurrencyRateDetector(context)
            }

            NerIntentDetector::class.java.simpleName -> {
                NerIntentDetector(context)
            }

            UnitDetector::class.java.simpleName -> {
                UnitDetector(context)
            }

            TokenDetector::class.java.simpleName -> {
                TokenDetector(context)
            }

            else -> {
                UnknownDetector(context)
            }
        }
    }

    /**
     * Groups types by detector name in order of first appearance and drops duplicate types.
     * Example: [PHONE, NER, ADDRESS, PHONE] becomes {TelPhoneDetector: [PHONE], NerIntentDetector:
     * [NER, ADDRESS]}, so every list holds at least one type.
     */
    private fun normalizeTypeList(typeList: Array<IntentType>): LinkedHashMap<String, ArrayList<IntentType>> {
        val pairList = LinkedHashMap<String, ArrayList<IntentType>>()
        for (type in typeList) {
            val name = getNameByType(type)
            val list = pairList[name] ?: ArrayList<IntentType>().apply {
                pairList[name] = this
            }
            if (!list.contains(type)) {
                list.add(type)
            }
        }
        return pairList
    }

    /**
     * This when is an expression with no else, so any new IntentType needs a branch here before
     * the code compiles.
     */
    private fun getNameByType(type: IntentType): String {
        return when (type) {
            IntentType.SCHEDULE, IntentType.SCHEDULE_COMPAT, IntentType.SCHEDULE_ALL -> {
                ScheduleIntentDetector::class.java.simpleName
            }

            IntentType.NER, IntentType.ID_NUM, IntentType.BANK_NUM, IntentType.FIGHT_NUM,
                IntentType.TRAIN_NUM, IntentType.EXPRESS_NUM, IntentType.ADDRESS, IntentType.NAME -> {
                NerIntentDetector::class.java.simpleName
            }

            IntentType.BOOK -> {
                BookDetector::class.java.simpleName
            }

            IntentType.PHONE -> {
                TelPhoneDetector::class.java.simpleName
            }

            IntentType.WEB_URL -> {
                WebUrlDetector::class.java.simpleName
            }

            IntentType.EMAIL -> {
                EmailDetector::class.java.simpleName
            }

            IntentType.TRANSLATE -> {
                LanIDDetector::class.java.simpleName
            }

            IntentType.CURRENCY_RATE -> {
                CurrencyRateDetector::class.java.simpleName
            }

            IntentType.UNIT_WEIGHT, IntentType.UNIT_LENGTH, IntentType.UNIT_AREA, IntentType.UNIT_VOLUME,
                IntentType.UNIT_TEMPERATURE, IntentType.UNIT_POWER, IntentType.UNIT_SPEED, IntentType.UNIT_PRESSURE -> {
                UnitDetector::class.java.simpleName
            }

            IntentType.TOKEN -> {
                TokenDetector::class.java.simpleName
            }

            IntentType.UNKNOWN -> {
                "unknown"
            }
        }
    }

    /**
     * 尝试组成调用链，如果没有检测器，会返回null
     */
    fun createChain(typeList: Array<IntentType>, context: Context): IDetectChain? {
        // chain holds the head and current the tail; each new detector is linked to the tail's
        // next. An empty typeList returns null.
        var chain: IDetectChain? = null
        var current: IDetectChain? = null
        for (entry in normalizeTypeList(typeList)) {
            val detector = createDetector(entry.key, context)
            if (chain == null) {
                chain = detector
            } else {
                current?.next = detector
            }
            if (entry.value.isNotEmpty()) {
                detector.setSupports(entry.value)
            }
            current = detector
        }

        IntentLog.d(TAG, "createChain (${chain})")
        return chain
    }

    /**
     * 尝试组成检测器功能列表，如果没有检测器，会返回空列表
     */
    fun createDetectorList(typeList: Array<IntentType>, context: Context): List<IDetectChain> {
        // Uses the same grouping and supports as createChain but leaves detectors unlinked; an
        // empty typeList gives an empty list.
        val list = ArrayList<IDetectChain>()
        for (entry in normalizeTypeList(typeList)) {
            val d = createDetector(entry.key, context)
            if (entry.value.isNotEmpty()) {
                d.setSupports(entry.value)
            }
            list.add(d)
        }

        IntentLog.d(TAG, "createsDetectorList (${list})")
        return list
    }

    companion object {
        private const val TAG = "SceneManager"

        /**
         * One lazily created instance, built under a lock on first access.
         */
        val INSTANCE: SceneManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SceneManager()
        }

        /**
         * When grouped by normalizeTypeList, ID_NUM comes before NER here, so the single
         * NerIntentDetector takes ID_NUM's position with [ID_NUM, BANK_NUM, NER, ADDRESS].
         */
        val SCENE_STRATEGY_DEFAULT = arrayOf(
            IntentType.TOKEN,
            IntentType.EMAIL,
            IntentType.WEB_URL,
            IntentType.PHONE,

            IntentType.BOOK, IntentType.CURRENCY_RATE,
            IntentType.ID_NUM, IntentType.BANK_NUM,

            IntentType.NER, IntentType.SCHEDULE, IntentType.ADDRESS,
            IntentType.TRANSLATE,
        )
    }
}
