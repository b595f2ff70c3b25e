/*
 * isLoading is the one split the adapters read: it picks the looping loader over the done or
 * broken-image views.
 */
package common

/**
 * Load state of a screen's data, shown by the Lottie loading animations and status images.
 * LOADING, DOWNLOAD and TANJIRO are in progress; DONE ends it; FAILED, NOT_FOUND and NO_CONTENT
 * end it with nothing to show.
 */
enum class DownloadProgress {
    LOADING, DOWNLOAD, TANJIRO, DONE, FAILED, NOT_FOUND, NO_CONTENT;

    val isLoading: Boolean get() = this == LOADING || this == DOWNLOAD || this == TANJIRO
}
