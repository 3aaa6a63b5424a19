/*
 * Finds numbers followed by a unit of measure in the input text, using one compiled regex per
 * supported intent type, and turns each accepted match into a UnitIntent with a scaled numeric
 * value and a normalized symbol. setSupports must run first to fill patternMap, and detectAll or
 * detectOnce then call process, which scans each enabled type and hands results to IntentOutput.
 * patternMap is locked on itself in both places, so rebuilding the patterns and scanning them
 * never interleave. A match is dropped when it is too long, has no digit, or touches a letter,
 * digit, '-', '/' or '_' on either side.
 */
package com.oplus.ointent.regex.unit

import android.content.Context
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import com.oplus.ointent.api.utils.Utils
import com.oplus.ointent.regex.UnitSingleton
import java.security.NoSuchAlgorithmException
import java.util.EnumMap
import java.util.regex.Pattern

/**
 * 只对以英文字母，数字开头的英文单词做了过滤
 * 用于处理这种英文类别的重词,如eCarExHmAn
 */
class UnitDetector(context: Context) : BaseDetectChain(context, TAG) {

    /**
     * Iterated in enum declaration order, not insertion order. It stays empty until setSupports
     * runs, and a scan then finds nothing but still sets detect code 0.
     */
    private val patternMap = EnumMap<IntentType, Pattern>(IntentType::class.java)
    /**
     * Re-applied to a whole match to split off its number part; the length of that number text
     * marks where the unit suffix begins.
     */
    private val numPattern = Pattern.compile(UNIT_NUM)

    //检测是否包含英文字符
    private fun isInvalid(c: Char): Boolean {
        // Chinese characters are neither upper- nor lower-case, so a match next to them is kept,
        // while one next to a Latin letter or a digit is rejected.
        return c.isUpperCase() || c.isLowerCase() || c.isDigit() || "$c".matches("(-|/|_)".toRegex())
    }

    private fun process(input: IntentInput, output: IntentOutput, isDetectAll: Boolean) {
        updateThreadName()

        // A skipped request returns before the detect code is set.
        if (checkSkip(input, output)) {
            return
        }

        val text = input.inputText
        val disabled = input.options.disabled
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")

        val startCurrent = System.currentTimeMillis()
        synchronized(patternMap) {
            for (entry in patternMap) {
                // A null or empty disabled list disables nothing.
                if (!disabled.isNullOrEmpty() && disabled.contains(entry.key)) {
                    continue
                }

                val typeStartCurrent = System.currentTimeMillis()

                val matcher = entry.value.matcher(text)
                while (matcher.find()) {
                    val group = matcher.group()
                    // The limit of 18 counts the whole match, including spaces and the unit, e.g.
                    // "12 kg" is 5 characters.
                    if (group.length > MAX_LENGTH || !"$group".contains("\\d".toRegex())) {
                        IntentLog.w(TAG, "process ${entry.key} skip for $group invalid!")
                        continue
                    }
                    val indexStart = matcher.start()
                    val indexEnd = matcher.end()

                    // A rejected match is not retried at a shorter span; find() continues after
                    // it. E.g. "ab12kg" is dropped because 'b' precedes "12kg".
                    if (indexStart > 0 && isInvalid(text[indexStart - 1])) {
                        IntentLog.w(TAG, "process $group skip for letter-en!")
                        continue
                    }

                    // E.g. in "12kgs" the weight regex matches "12kg", and the trailing 's' makes
                    // it a rejected word fragment.
                    if (indexEnd < text.length && isInvalid(text[indexEnd])) {
                        IntentLog.w(TAG, "process $group skip for letter-en!")
                        continue
                    }

                    val numMatcher = numPattern.matcher(group)
                    if (numMatcher.find()) {
                        val numString = numMatcher.group()
                        // The multiplier is taken from the full number text, including any 万-style
                        // suffix, before that suffix is stripped below.
                        val multiplier = Utils.computeMultiplier(numString)
                        // Removes spaces and both ASCII and full-width commas, e.g. "1, 200"
                        // becomes "1200".
                        var number = numString.replace("(\\s|,|，)".toRegex(), "")
                        number = number.replace("(万|十万|百万|千万|亿|十亿|百亿|千亿)".toRegex(), "")

                        // UNIT_NUM allows at most one dot, so a trailing dot is the only one and
                        // removing all dots turns "12." into "12".
                        if (number.endsWith(".")) {
                            number = number.replace(".", "")
                        }
                        // When parsing fails, the match is logged and skipped.
                        val value = number.toDoubleOrNull()
                        if (value != null) {
                            val result = value * multiplier
                            val intent = UnitIntent(entry.key).apply {
                                startIndex = indexStart
                                // endIndex is inclusive: "12kg" found at 0 until 4 gives
                                // startIndex 0 and endIndex 3.
                                endIndex = indexEnd - 1
                                this.text = group
                                this.value = result
                                // The symbol is everything after the number text. E.g. "5 ㎞" has
                                // number "5 " and symbol "km"; "千米/小时" becomes "千米/时".
                                symbol = group.substring(numString.length).replace("小", "").replace("㎞", "km").replace("㎝", "cm").replace("㎜", "mm").replace("㎡", "m2")
                                val symbolMap = UnitSingleton.INSTANCE.getSymbolMap(context, entry.key)
                                // Falls back to the raw symbol when there is no map for the type
                                // or the symbol is not listed; isInMap records which case applied.
                                calSymbol = symbolMap?.symbols?.get(symbol) ?: symbol
                                isInMap = symbolMap?.symbols?.containsKey(symbol) ?: false
                            }
                            output.addWithFilter(intent, isDetectAll)
                            // In once mode the first parsed match ends the whole scan and leaves
                            // the remaining matches and types unexamined.
                            if (!isDetectAll) {
                                return
                            }
                        } else {
                            IntentLog.w(TAG, "process ${entry.key} for [$group $numString] failed!")
                        }
                    }
                }

                val typeEndCurrent = System.currentTimeMillis()
                // Records the time spent on this type alone, in milliseconds.
                output.addCostForDebug(entry.key, typeEndCurrent - typeStartCurrent)
                IntentLog.d(TAG, "process [intentId = ${input.intentId}, type = ${entry.key}] end. cost [${typeEndCurrent - typeStartCurrent}].")

            }
        }

        val endCurrent = System.currentTimeMillis()
        // Reached only after every enabled type has been scanned.
        output.setDetectCode(name, 0)
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end. cost [${endCurrent - startCurrent}].")
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput, output: IntentOutput) {
        // This detector's own scan runs before the base implementation is invoked; detectOnce
        // below follows the same order.
        process(input, output, true)
        super.detectAll(input, output)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        process(input, output, false)
        super.detectOnce(input, output)
    }

    override fun setSupports(typeList: List<IntentType>) {
        super.setSupports(typeList)
        // The same lock as in process, so a scan never sees a half-built map.
        synchronized(patternMap) {
            // Replaces the whole set, so types left out of typeList are no longer scanned.
            patternMap.clear()
            typeList.forEach { type ->
                var regex = ""
                // Unit alternatives are tried left to right at each position, so the listed order
                // decides between overlapping units, e.g. "mm" is listed before "m", and "5mm"
                // keeps "mm" as its unit.
                when (type) {
                    IntentType.UNIT_WEIGHT -> regex = "$UNIT_NUM(yg|zg|ag|fg|pg|ng|µg|mg|kg|KG|Mg|Gg|Tg|Pg|Eg|Zg|Yg|打兰|dr|英石|st|美担|sh|英担|lh|短吨|长吨|lt|格令|gr|盎司|oz|磅|lb|克拉|ct|公担|g|G|q|吨|t|斤|两|担|钱|攸克|介克|阿克|飞克|皮克|奈克|微克|毫克|克|公克|千克|公斤|公吨|百万克|吉克|兆克|太克|拍克|艾克|皆克|泽克|佑克|尧克)"
                    IntentType.UNIT_LENGTH -> regex = "$UNIT_NUM(弗隆|fur|英寻|fm|海里|nmi|yd|英尺|ft|英里|mi|英寸|in|天文单位|AU|月球距离|ld|秒差距|pc|光年|ly|皮米|pm|纳米|nm|微米|µm|毫米|mm|㎜|厘米|cm|㎝|分米|dm|米|m|M|千米|km|㎞|KM|公里|毫|厘|寸|尺|丈|里|码)"
                    IntentType.UNIT_AREA -> regex = "$UNIT_NUM(平方寸|平方尺|亩|顷|平方竿|rd²|rd2|平方英寸|in²|in2|平方英尺|ft²|ft2|平方码|yd²|yd2|平方英里|mi²|mi2|英亩|ac|平方毫米|mm²|mm2|平方厘米|cm²|cm2|平方分米|dm²|dm2|平方米|m²|㎡|m2|公亩|a|公顷|ha|平方千米|km²|km2|平方公里|平方公尺)"
                    IntentType.UNIT_VOLUME -> regex = "$UNIT_NUM(美制液量盎司|英制液量盎司|floz|美制加仑|US gal|gal|UK gal|英制加仑|亩英尺|af³|af3|立方码|yd³|yd3|立方英寸|in³|in3|立方英尺|ft³|ft3|毫升|ml|mL|厘升|cl|cL|分升|dl|dL|升|l|L|立方毫米|mm³|mm3|立方厘米|cm³|cm3|立方分米|dm³|dm3|立方米|m³|m3|公石|hl)"
                    IntentType.UNIT_TEMPERATURE -> regex = "$UNIT_NUM(开尔文|兰氏度|列氏度|°Ré|°Re|华氏度|华氏摄氏度|℉|°F|摄氏度|℃|°C|罗氏度|°Rø|牛顿度|°N|°De|德氏度|°R|K)"
                    IntentType.UNIT_POWER -> regex = "$UNIT_NUM(牛顿·米/秒|N·m/s|英尺·磅/秒|ft·lb/s|英热单位/秒|Btu/s|千卡/s|kcal/s|公斤·米/秒|kg·m/s|米制马力|ps|英制马力|hp|焦耳/秒|J/s|瓦|W|千瓦|kW)"
                    IntentType.UNIT_SPEED -> regex = "$UNIT_NUM(英寸/秒|in/s|马赫|Ma|英里/时|英里/小时|mph|光速|c|千米/时|千米/小时|km/h|千米/秒|km/s|米/秒|m/s)"
                    IntentType.UNIT_PRESSURE -> regex = "$UNIT_NUM(毫米水柱|公斤力/平方厘米|kgf/cm²|kgf/cm2|公斤力/平方米|kgf/m²|kgf/㎡|kgf/m2|磅力/平方英尺|psf|磅力/平方英寸|psi|毫巴|mbar|bar|英寸汞柱|in Hg|毫米汞柱|mmHg|兆帕|MPa|千帕|kPa|百帕|hPa|帕|Pa|标准大气压|atm|巴)"
                    else -> {
                        // An unsupported type gets no pattern and is therefore never scanned.
                        IntentLog.w(TAG, "setSupports $type not support!")
                        return@forEach
                    }
                }
                // Each pattern is compiled once per setSupports call and reused for every request.
                patternMap[type] = Pattern.compile(regex)
            }
        }
    }

    /**
     * UNIT_NUM needs a leading digit, then digits, commas or whitespace, at most one dot, then
     * digits or whitespace and an optional magnitude suffix. E.g. "1,200.5 万kg" has the number
     * "1,200.5 万" and the unit "kg", and its 10 characters are within MAX_LENGTH.
     */
    companion object {
        //最大长度
        private const val MAX_LENGTH = 18
        private const val TAG = "UnitDetector"

        // 数字正则
        private const val UNIT_NUM = "\\d(\\d|,|\\s)*\\.?(\\d|\\s)*(万|十万|百万|千万|亿|十亿|百亿|千亿)?"
        //重量
        private const val UNIT_WEIGHT = "$UNIT_NUM(yg|zg|ag|fg|pg|ng|µg|mg|kg|KG|Mg|Gg|Tg|Pg|Eg|Zg|Yg|打兰|dr|英石|st|美担|sh|英担|lh|短吨|长吨|lt|格令|gr|盎司|oz|磅|lb|克拉|ct|公担|g|G|q|吨|t|斤|两|担|钱|攸克|介克|阿克|飞克|皮克|奈克|微克|毫克|克|公克|千克|公斤|公吨|百万克|吉克|兆克|太克|拍克|艾克|皆克|泽克|佑克|尧克)"

        //长度
        private const val UNIT_LENGTH = "$UNIT_NUM(弗隆|fur|英寻|fm|海里|nmi|yd|英尺|ft|英里|mi|英寸|in|天文单位|AU|月球距离|ld|秒差距|pc|光年|ly|皮米|pm|纳米|nm|微米|µm|毫米|mm|㎜|厘米|cm|㎝|分米|dm|米|m|M|千米|km|㎞|KM|公里|毫|厘|寸|尺|丈|里|码)"
        //面积
        private const val UNIT_AREA = "$UNIT_NUM(平方寸|平方尺|亩|顷|平方竿|rd²|rd2|平方英寸|in²|in2|平方英尺|ft²|ft2|平方码|yd²|yd2|平方英里|mi²|mi2|英亩|ac|平方毫米|mm²|mm2|平方厘米|cm²|cm2|平方分米|dm²|dm2|平方米|m²|㎡|m2|公亩|a|公顷|ha|平方千米|km²|km2|平方公里|平方公尺)"
        //体积
        private const val UNIT_VOLUME = "$UNIT_NUM(美制液量盎司|英制液量盎司|floz|美制加仑|US gal|gal|UK gal|英制加仑|亩英尺|af³|af3|立方码|yd³|yd3|立方英寸|in³|in3|立方英尺|ft³|ft3|毫升|ml|mL|厘升|cl|cL|分升|dl|dL|升|l|L|立方毫米|mm³|mm3|立方厘米|cm³|cm3|立方分米|dm³|dm3|立方米|m³|m3|公石|hl)"
        //温度
        private const val UNIT_TEMPERATURE = "$UNIT_NUM(开尔文|兰氏度|列氏度|°Ré|°Re|华氏度|华氏摄氏度|℉|°F|摄氏度|℃|°C|罗氏度|°Rø|牛顿度|°N|°De|德氏度|°R|K)"
        //功率
        private const val UNIT_POWER = "${UNIT_NUM}(牛顿·米/秒|N·m/s|英尺·磅/秒|ft·lb/s|英热单位/秒|Btu/s|千卡/s|kcal/s|公斤·米/秒|kg·m/s|米制马力|ps|英制马力|hp|焦耳/秒|J/s|瓦|W|千瓦|kW)"
        //速度
        private const val UNIT_SPEED = "$UNIT_NUM(英寸/秒|in/s|马赫|Ma|英里/时|英里/小时|mph|光速|c|千米/时|千米/小时|km/h|千米/秒|km/s|米/秒|m/s)"
        //压力
        private const val UNIT_PRESSURE = "$UNIT_NUM(毫米水柱|公斤力/平方厘米|kgf/cm²|kgf/cm2|公斤力/平方米|kgf/m²|kgf/㎡|kgf/m2|磅力/平方英尺|psf|磅力/平方英寸|psi|毫巴|mbar|bar|英寸汞柱|in Hg|毫米汞柱|mmHg|兆帕|MPa|千帕|kPa|百帕|hPa|帕|Pa|标准大气压|atm|巴)"
    }
}
