/*
 * Lists the categories an intent can carry. IntentOutput compares them to merge, count and filter
 * results, giving BANK_NUM, ID_NUM, TOKEN, SCHEDULE and TRANSLATE special handling.
 */
package com.oplus.ointent.api.config

enum class IntentType {
    UNKNOWN,
    PHONE,
    EMAIL,
    WEB_URL,
    UNIT_WEIGHT,
    UNIT_LENGTH,
    UNIT_AREA,
    UNIT_VOLUME,
    UNIT_TEMPERATURE,
    UNIT_POWER,
    UNIT_SPEED,
    UNIT_PRESSURE,
    CURRENCY_RATE,
    BOOK,
    SCHEDULE,
    SCHEDULE_COMPAT,
    SCHEDULE_ALL,
    NER,
    ID_NUM, // 身份证
    BANK_NUM, // 银行卡
    FIGHT_NUM, // 航班号
    TRAIN_NUM, // 火车号
    EXPRESS_NUM, // 快递号
    ADDRESS,
    TRANSLATE,
    TOKEN,
    NAME // 名字
}
