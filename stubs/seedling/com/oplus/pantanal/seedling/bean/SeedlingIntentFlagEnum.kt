// Stand-in for the seedling card SDK's com.oplus.pantanal.seedling.bean.SeedlingIntentFlagEnum (not served).
package com.oplus.pantanal.seedling.bean

/** Whether a seedling intent starts or ends the app's card. */
enum class SeedlingIntentFlagEnum {
    START,
    END
}
