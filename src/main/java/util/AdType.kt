package util

/** Which ad the host shows before a navigation. */
enum class AdType { PLAYER_REWARDED }
