/*
 * Resumes a suspended size lookup once a pre-draw pass gives the view a measured size. On a pass
 * with no size yet, the listener stays attached for the next pass; once a size arrives, it
 * detaches and resumes a single time. onPreDraw always returns true, so no draw is cancelled.
 */
package view.size

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ViewPreDrawListener<T : View>(
    private val view: ViewSizeResolver<T>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Guards against resuming the continuation a second time, which would throw.
     */
    private var resumed = false

    override fun onPreDraw(): Boolean {
        androidx.activity.ViewSizes.measuredSize(view)?.let { size ->
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                view.view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }

        return true
    }
}
