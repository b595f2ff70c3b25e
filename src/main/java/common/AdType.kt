package common

/** The kind of ad the activity view model shows before a transition (util.AdType in PlayerFragment). */
enum class AdType { PLAYER_REWARDED }
