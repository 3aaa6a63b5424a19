/*
 * Collects the intents detected for one request named by intentId, along with per-name detect
 * codes and, in debug mode only, per-type timings. Callers fill it through add, addAll,
 * addWithFilter or addOutput, and addOutput also merges another output's intents, timings and
 * codes. Queries such as contains, get, size and isJustOneFullToken then inspect the list. The
 * list stays null until the first add, so every query treats null like empty. addWithFilter passes
 * the priority array to the containment checks, so priority should be set before merging.
 */
package com.oplus.ointent.api.config

import com.oplus.ointent.api.utils.IntentLog
import java.util.EnumMap
import java.util.HashMap

class IntentOutput(val intentId: String) {

    /**
     * The getter runs under the same lock as the writers, but it hands back the live list itself,
     * not a copy.
     */
    @get:Synchronized
    var intentList: ArrayList<OIntent>? = null
        private set

    /**
     * This array is only read in addWithFilter, and it stays empty unless a caller assigns it.
     */
    var priority: Array<IntentType> = emptyArray()

    /**
     * setDetectCode overwrites an existing name, so when codes are merged through addOutput the
     * last write wins.
     */
    val detectCodes: HashMap<String, Int> = hashMapOf()

    /**
     * A repeated type keeps only the latest time passed to addCostForDebug.
     */
    val costForDebug = EnumMap<IntentType, Long>(IntentType::class.java)

    /**
     * The list is created lazily, and the intent goes in at index 0 when first is true or is
     * appended otherwise. No overlap check is done here. The return value is the new size, e.g. 3
     * after adding to a list of 2.
     */
    @JvmOverloads
    @Synchronized
    fun add(intent: OIntent, first: Boolean = false): Int {
        if (intentList == null) {
            intentList = arrayListOf()
        }
        if (first) {
            intentList?.add(0, intent)
        } else {
            intentList?.add(intent)
        }
        return intentList?.size ?: 0
    }

    /**
     * Appends in the given order without filtering. An empty tmpList still creates the list, so
     * intentList becomes non-null while isEmpty stays true.
     */
    @Synchronized
    fun addAll(tmpList: List<OIntent>): Int {
        if (intentList == null) {
            intentList = arrayListOf()
        }
        intentList?.addAll(tmpList)
        return intentList?.size ?: 0
    }

    @Synchronized
    fun addCostForDebug(type: IntentType, time: Long) {
        if (IntentLog.isDebugMode()) {
            costForDebug[type] = time
        }
    }

    /**
     * Every incoming intent goes through addWithFilter with filtering on: bank and ID numbers are
     * inserted at the front and other types are appended. Timings and codes overwrite entries that
     * have the same key.
     */
    @Synchronized
    fun addOutput(o: IntentOutput) {
        o.intentList?.let {
            for (t in it) {
                addWithFilter(t, true, t.intentType == IntentType.BANK_NUM || t.intentType == IntentType.ID_NUM)
            }
        }
        for (entry in o.costForDebug) {
            addCostForDebug(entry.key, entry.value)
        }
        for (entry in o.detectCodes) {
            setDetectCode(entry.key, entry.value)
        }
    }

    /**
     * Does a linear scan under the lock, and a null or empty list gives false.
     */
    fun contains(type: IntentType): Boolean {
        synchronized(this) {
            if (intentList.isNullOrEmpty()) {
                return false
            }
            for (o in intentList!!) {
                if (o.intentType == type) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Matches any of the given types, so an empty types array always gives false.
     */
    fun containsAtLeastOne(types: Array<IntentType>): Boolean {
        synchronized(this) {
            if (intentList.isNullOrEmpty()) {
                return false
            }
            for (o in intentList!!) {
                if (o.intentType in types) {
                    return true
                }
            }
        }
        return false
    }



    /**
     * Returns null only before anything has been added. Otherwise it returns a new list, possibly
     * empty, holding the matching intents in list order, so callers can change it without touching
     * intentList.
     */
    @Synchronized
    fun get(type: IntentType): List<OIntent>? {
        if (intentList == null) {
            return null
        }

        val tmpList = arrayListOf<OIntent>()
        for (o in intentList!!) {
            if (o.intentType == type) {
                tmpList.add(o)
            }
        }
        return tmpList
    }

    /**
     * Non-text intents, or any intent when filter is false, go straight to add. Otherwise each
     * stored text intent is compared with the new one both ways, and operateWhenContain of the
     * containing intent decides the outcome. A rejection stops the scan at once, so stored intents
     * after that point are not examined, while removals made before it remain. The size is
     * returned either way.
     */
    @JvmOverloads
    @Synchronized
    fun addWithFilter(intent: OIntent, filter: Boolean, first: Boolean = false): Int {
        // Both the format and the class are checked because the cast below needs a TextIntent even
        // when the format says TEXT.
        if (!filter || intent.intentFormat != IntentFormat.TEXT || intent !is TextIntent) {
            return add(intent, first)
        }

        val tmpIntent = intent as TextIntent
        if (intentList == null) {
            intentList = arrayListOf()
        }
        var canAdd = true
        if (intentList != null) {
            val iterator = intentList?.iterator()
            while (iterator?.hasNext() == true) {
                val oldIntent = iterator.next()
                if (oldIntent.intentFormat == IntentFormat.TEXT && oldIntent is TextIntent) {
                    // When the old intent contains the new one, SKIP rejects the new intent and
                    // REMOVE drops the old one and keeps scanning. Any other result changes
                    // nothing.
                    if (oldIntent.contains(tmpIntent, priority)) {
                        // older contains new
                        when (oldIntent.operateWhenContain(tmpIntent, priority)) {
                            IntentOutput.OPERATE_WHEN_CONTAIN_SKIP -> {
                                IntentLog.d(
                                    TAG,
                                    "addWithFilter skip for  $oldIntent > $intent. OPERATE_WHEN_CONTAIN_SKIP"
                                )
                                canAdd = false
                                break
                            }
                            IntentOutput.OPERATE_WHEN_CONTAIN_REMOVE -> {
                                IntentLog.d(
                                    TAG,
                                    "addWithFilter remove for $oldIntent < $intent. OPERATE_WHEN_CONTAIN_REMOVE"
                                )
                                iterator.remove()
                            }
                        }
                    } else if (tmpIntent.contains(oldIntent, priority)) {
                        // new contains older
                        when (tmpIntent.operateWhenContain(oldIntent, priority)) {
                            // When the new intent contains the old one, the same rule applies from
                            // the other side: SKIP drops the old intent and REMOVE rejects the new
                            // one.
                            IntentOutput.OPERATE_WHEN_CONTAIN_SKIP -> {
                                IntentLog.d(
                                    TAG,
                                    "addWithFilter remove for $oldIntent < $intent. OPERATE_WHEN_CONTAIN_SKIP"
                                )
                                // remove older
                                iterator.remove()
                            }
                            IntentOutput.OPERATE_WHEN_CONTAIN_REMOVE -> {
                                IntentLog.d(
                                    TAG,
                                    "addWithFilter skip for $oldIntent < $intent. OPERATE_WHEN_CONTAIN_REMOVE"
                                )
                                canAdd = false
                                break
                            }
                        }
                    }
                }
            }
        }
        // Because removals can happen before the add, the size may shrink. For example, replacing
        // two contained intents with one container turns size 3 into 2.
        if (canAdd) {
            if (first) {
                intentList?.add(0, intent)
            } else {
                intentList?.add(intent)
            }
        }
        return intentList?.size ?: 0
    }

    /**
     * Returns true when some text intent's linkLength reaches the input length. An 11-character
     * input with linkLength 11 gives 0, which counts as a match.
     */
    @Synchronized
    fun hasAllMatch(inputTxt: String): Boolean {
        if (intentList == null) {
            return false
        }
        for (it in intentList!!) {
            if (it is TextIntent) {
                if (inputTxt.length - it.linkLength() < 1) {
                    return true
                }
            }
        }
        return false
    }

    fun isEmpty(): Boolean {
        return intentList.isNullOrEmpty()
    }

    /**
     * Only index 0 is checked, so the answer depends on insertion order, which add or
     * addWithFilter with first=true can change.
     */
    @Synchronized
    fun isFirstToken(): Boolean {
        if (intentList == null) {
            return false
        }
        if (intentList.isNullOrEmpty()) {
            return false
        }
        return intentList!![0].intentType == IntentType.TOKEN
    }

    /**
     * True when exactly one token covers the whole input and every other intent is a schedule or translate
     */
    @Synchronized
    fun isJustOneFullToken(inputTxt: String): Boolean {
        // Returns early once a second full token or any other type appears. TOKEN intents must be
        // TextIntent instances because of the cast. For example, [full TOKEN, SCHEDULE] gives
        // true, [full TOKEN, PHONE] gives false, and an empty list gives false.
        if (intentList == null) {
            return false
        }
        var count = 0
        var otherCount = 0
        for (ot in intentList!!) {
            if (ot.intentType == IntentType.TOKEN) {
                if (inputTxt.length - (ot as TextIntent).linkLength() < 1) {
                    count++
                }
            }
            if (ot.intentType != IntentType.TOKEN && ot.intentType != IntentType.SCHEDULE && ot.intentType != IntentType.TRANSLATE) {
                otherCount++
            }
            if (otherCount > 0 || count > 1) {
                return false
            }
        }
        return count == 1
    }

    /**
     * An empty or null list gives false rather than a vacuous true, and when no types are passed
     * any stored intent makes the result false.
     */
    fun onlyContains(vararg types: IntentType): Boolean {
        synchronized(this) {
            if (intentList.isNullOrEmpty()) {
                return false
            }

            for (intent in intentList!!) {
                if (intent.intentType !in types) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Keeps, in place, only the intents whose type passes the filter.
     */
    @Synchronized
    fun removeAllButFilter(filter: (type: IntentType) -> Boolean) {
        if (intentList.isNullOrEmpty()) {
            return
        }
        val iterator = intentList!!.iterator()
        while (iterator.hasNext()) {
            if (!filter(iterator.next().intentType)) {
                iterator.remove()
            }
        }
    }

    /**
     * Removes the intents whose type passes the filter. Any exception is caught and logged, and
     * removals made before it stay in effect.
     */
    @Synchronized
    fun removeFilter(filter: (type: IntentType) -> Boolean) {
        if (intentList.isNullOrEmpty()) {
            return
        }
        runCatching {
            val iterator = intentList?.iterator()
            while (iterator?.hasNext() == true) {
                if (filter(iterator.next().intentType)) {
                    iterator.remove()
                }
            }
        }.onFailure {
            IntentLog.i(TAG, "removeFilter failure: ${it.message}")
        }
    }

    @Synchronized
    fun setDetectCode(name: String, code: Int) {
        detectCodes[name] = code
    }

    @Synchronized
    fun size(type: IntentType): Int = intentList?.count { it.intentType == type } ?: 0

    companion object {
        private const val TAG = "IntentOutput"
        /**
         * Result of operateWhenContain for two text intents where one contains the other:
         * the contained intent is dropped
         */
        const val OPERATE_WHEN_CONTAIN_SKIP = 1

        /**
         * Result of operateWhenContain for two text intents where one contains the other:
         * the containing intent is dropped and the contained one is kept
         */
        const val OPERATE_WHEN_CONTAIN_REMOVE = 2
    }

}
