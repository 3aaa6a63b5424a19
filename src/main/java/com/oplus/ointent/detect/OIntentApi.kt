/*
 * Static entry point that sets up logging and the scene manager, then runs intent detection on
 * text through a scene. The scene comes either from a predefined IntentScene or from a
 * caller-given name and type list. Each public detect variant turns the context into the
 * application context, asks SceneManager for the scene, fills in default options when none are
 * given, and passes everything to the private detect. That method returns an IntentOutput, and the
 * list-returning variants take only its intentList. init hands settings and flags to SceneManager,
 * and release hands cleanup to it.
 */
package com.oplus.ointent.detect

import android.app.Application
import android.content.Context

import com.oplus.ointent.api.base.IntentOptions
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.OIntent
import com.oplus.ointent.api.utils.IntentLog
import com.oplus.ointent.detect.scene.ClipboardScene
import com.oplus.ointent.detect.scene.IScene
import com.oplus.ointent.detect.scene.IntentScene
import com.oplus.ointent.detect.scene.SceneManager
import com.oplus.ointent.detect.trigger.TriggerSettings

object OIntentApi {

    private const val TAG = "OIntentApi"

    /**
     * Runs once, when the object is first touched, so the log line appears before any init or
     * detect call.
     */
    init {
        IntentLog.i(TAG, "OIntentApi sdk 1.1.12-betaa21847b")
    }

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, debugMode: Boolean = true, testEnv: Boolean = false, enableInternet: Boolean = true, settings: TriggerSettings? = DEFAULT_SETTINGS) {
        IntentLog.i(TAG, "init $debugMode $testEnv $enableInternet")
        // An Application is used as is, and any other context is swapped for its application
        // context, so the long-lived logger and scene manager don't keep a short-lived context.
        val app = if (context is Application) {
            context
        } else {
            context.applicationContext
        }
        // Logging runs in debug mode when either flag is true, so testEnv alone also turns it on.
        IntentLog.init(app, debugMode || testEnv)
        SceneManager.INSTANCE.init(app, settings, enableInternet, testEnv)
    }

    @JvmStatic
    @JvmOverloads
    fun detect(context: Context, sceneType: IntentScene, text: String, options: IntentOptions? = null): List<OIntent>? {
        return detectWithOutput(context, sceneType, text, options).intentList
    }

    @JvmStatic
    @JvmOverloads
    fun detect(context: Context, typeList: Array<IntentType>, name: String, text: String, options: IntentOptions? = null): List<OIntent>? {
        return detectWithOutput(context, typeList, name, text, options).intentList
    }

    @JvmStatic
    fun detectWithOutput(context: Context, sceneType: IntentScene, text: String, options: IntentOptions?): IntentOutput {
        val app = if (context is Application) {
            context
        } else {
            context.applicationContext
        }
        val scene = SceneManager.INSTANCE.createScene(sceneType, app)
        return detect(
            scene,
            text,
            options ?: IntentOptions.DEFAULT_OPTIONS
        )
    }

    @JvmStatic
    fun detectWithOutput(context: Context, typeList: Array<IntentType>, name: String, text: String, options: IntentOptions?): IntentOutput {
        val app = if (context is Application) {
            context
        } else {
            context.applicationContext
        }
        val scene = SceneManager.INSTANCE.createScene(app, name, typeList)
        return detect(
            scene,
            text,
            options ?: IntentOptions.DEFAULT_OPTIONS
        )
    }

    /**
     * Uses the DEFAULT scene with null options, which detectWithOutput then swaps for
     * IntentOptions.DEFAULT_OPTIONS.
     */
    @JvmStatic
    fun detectDefault(context: Context, text: String): List<OIntent>? {
        return detect(context, IntentScene.DEFAULT, text)
    }


    private fun detect(scene: IScene, text: String, options: IntentOptions): IntentOutput {
        val time = System.currentTimeMillis()
        // Types reported as disabled online are added to the options object itself before any
        // input is built, so both detection passes skip them.
        SceneManager.INSTANCE.getOnlineDisabled()?.let {
            options.addDisabled(it)
        }
        IntentLog.i(TAG, "detect start. scene = $scene, options = ${options}")
        val (input, output) = scene.createIO(text, options)
        scene.detect(input, output)
        // A second pass runs only when the option is set, the scene is not a clipboard scene, and
        // the first pass found the whole text as one full token.
        if (options.fullTokenSecondDetect && scene !is ClipboardScene && output.isJustOneFullToken(text)) {
            // Run a second pass with TOKEN disabled to look for more specific intents
            val tmp = options.clone()
            val disabled = options.disabled ?: arrayOf()
            // Puts TOKEN first, then the existing disabled types: [A, B] becomes [TOKEN, A, B],
            // and null becomes [TOKEN].
            tmp.disabled = Array(disabled.size + 1) { i -> if (i == 0) IntentType.TOKEN else disabled[i - 1] }
            IntentLog.i(TAG, "detect filter for token scene = $scene, tmp = $tmp")
            val (input2, output2) = scene.createIO(text, tmp)
            scene.detect(input2, output2)
            // The second pass wins only with two or more intents. With zero or one, the first
            // output, holding the single token, is returned.
            if ((output2.intentList?.size ?: 0) > 1) {
                IntentLog.i(TAG, "detect end. cost ${System.currentTimeMillis() - time}ms")
                return output2
            }
        }
        IntentLog.i(TAG, "detect end. cost ${System.currentTimeMillis() - time}ms")
        return output
    }

    @JvmStatic
    fun release() {
        SceneManager.INSTANCE.release()
    }

    /**
     * One shared TriggerSettings instance, used by every init call that does not pass its own
     * settings.
     */
    private val DEFAULT_SETTINGS = TriggerSettings()
}
