package common

/** State of a two-state toggle (favourite, expand arrow) drawn by a Lottie animation. */
enum class ToggleState { CHECKED, UNCHECKED }
