package com.oplus.aiunit.vision.common

/**
 * The games whose clock the game-time unit reads; alias is sent as the "gametype" custom param.
 */
enum class GameType(val alias: String) {
    WZ("wz")
}
