package util

/** Navigation state the host keeps while an ad runs before a screen change. */
enum class ScreenState { TRANSITION }
