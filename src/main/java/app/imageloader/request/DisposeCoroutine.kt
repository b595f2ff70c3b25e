/*
 * Cancels the active delegate's job, removes the delegate and any observer target from its
 * lifecycle, then clears the delegate.
 */
package app.imageloader.request

import androidx.lifecycle.LifecycleObserver

/** Clear the current request. **/
internal fun ViewTargetRequestManager.dispose() {
    delegate?.let {
        it.job.cancel()
        val target = it.target
        val lifecycle = it.lifecycle
        if (target is LifecycleObserver) lifecycle.removeObserver(target)
        lifecycle.removeObserver(it)
    }
    delegate = null
}
