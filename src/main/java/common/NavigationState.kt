package common

/** TRANSITION: a navigation waits for the ad to close (util.ScreenState in PlayerFragment). */
enum class NavigationState { TRANSITION }
