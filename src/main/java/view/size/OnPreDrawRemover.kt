/*
 * Runs as a cancellation handler to detach a pre-draw listener. If the observer captured at
 * registration is no longer alive, it removes the listener from the view's current observer,
 * because a dead observer throws on calls.
 */
package view.size

import android.view.View
import android.view.ViewTreeObserver

class OnPreDrawRemover<T : View>(
    private val view: ViewSizeResolver<T>,
    private val observer: ViewTreeObserver,
    private val listener: ViewPreDrawListener<T>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
