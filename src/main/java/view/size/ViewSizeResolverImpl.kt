package view.size

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeResolverImpl<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {
    override suspend fun resolve(): Size {
        // Return at once if the size is already known.
        androidx.activity.ViewSizes.measuredSize(this)?.let { size -> return size }

        // Suspend until a pre-draw pass yields a size.
        return suspendCancellableCoroutine { continuation ->
            // Listen for pre-draw passes.
            val viewTreeObserver = view.viewTreeObserver
            // The listener resumes the continuation at most once and removes itself once a size is
            // available.
            val preDrawListener = ViewPreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Remove the listener if the coroutine is cancelled.
            continuation.invokeOnCancellation(OnPreDrawRemover(this, viewTreeObserver, preDrawListener))
        }
    }

    override fun equals(other: Any?) = this === other ||
        (other is ViewSizeResolverImpl<*> && view == other.view && subtractPadding == other.subtractPadding)

    /**
     * The hash combines the same two fields that equals compares, so equal resolvers share a hash.
     */
    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()
}
