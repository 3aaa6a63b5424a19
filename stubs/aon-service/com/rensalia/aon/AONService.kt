// Stand-in for the AON (always-on sensing) service (package com.rensalia.aon), another program driving the face
// camera: no camera here, so the faces come from whoever holds the engine (a test or the start harness).
package com.rensalia.aon

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.view.Surface
import com.rensalia.aon.utils.IAONEventListener
import com.rensalia.aon.utils.IAONService
import com.rensalia.aon.utils.core.FaceInfo

/**
 * The AON service at [COMPONENT]. [Engines] keeps the listeners and the started engines, hands events on to the
 * listeners of a started engine ([Engines.sendEvent]), and keeps enrolled face templates by sensor and user.
 */
class AONService : Service() {
    override fun onBind(intent: Intent?): IBinder = Engines()

    class Engines : IAONService.Stub() {
        private val listeners = HashMap<Int, MutableList<IAONEventListener>>()
        private val started = HashSet<Int>()
        private val templates = HashMap<Int, MutableSet<String>>()
        var gestureCourseState = 0
            private set

        @Synchronized
        override fun start(engineType: Int): Int = if (started.add(engineType)) OK else ERROR_STATE

        @Synchronized
        override fun stop(engineType: Int): Int = if (started.remove(engineType)) OK else ERROR_STATE

        @Synchronized
        override fun registerListener(listener: IAONEventListener, engineType: Int): Int {
            listeners.getOrPut(engineType) { ArrayList() }.add(listener)
            return OK
        }

        @Synchronized
        override fun unRegisterListener(listener: IAONEventListener, engineType: Int): Int =
            if (listeners[engineType]?.remove(listener) == true) OK else ERROR_STATE

        @Synchronized
        override fun getEnrolledFaceCount(sensorId: Int, userId: String): Int =
            templates[sensorId]?.count { it == userId } ?: 0

        /** Enrolls a face; the token stands for its user. */
        @Synchronized
        override fun enroll(sensorId: Int, token: String, previewSurface: Surface?): Int =
            if (templates.getOrPut(sensorId) { HashSet() }.add(token)) OK else ERROR_STATE

        @Synchronized
        override fun remove(sensorId: Int, userId: String): Int = if (templates[sensorId]?.remove(userId) == true) OK else ERROR_STATE

        override fun setGestureCourseState(state: Int) {
            gestureCourseState = state
        }

        @Synchronized
        override fun getServerState(): String = if (started.isEmpty()) "idle" else "running:" + started.sorted().joinToString(",")

        override fun getVersionInfo(): String = VERSION

        /** Sends an event of a started engine to its listeners, with the face when one is given; false when stopped. */
        fun sendEvent(engineType: Int, event: Int, face: FaceInfo?): Boolean {
            val targets = synchronized(this) {
                if (engineType !in started) return false
                listeners[engineType]?.toList().orEmpty()
            }
            targets.forEach { if (face == null) it.onEvent(engineType, event) else it.onEventParam(engineType, event, face) }
            return true
        }
    }

    companion object {
        @JvmField
        val COMPONENT = ComponentName("com.rensalia.aon", "com.rensalia.aon.AONService")
        const val VERSION = "1.0"
        const val OK = 0
        const val ERROR_STATE = -1
    }
}
