package app.imageloader.request

import android.view.View
import androidx.lifecycle.LifecycleObserver
import app.imageloader.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Job

class ViewTargetRequestManager(
    val view: View
) : View.OnAttachStateChangeListener {

    /** The disposable of the current request. **/
    var currentRequest: ViewTargetDisposable? = null

    @JvmField var job: Job? = null

    /** The currently active [ViewTargetRequestDelegate]. */
    @JvmField var delegate: ViewTargetRequestDelegate? = null

    /** Set to true when [view] is attached while a delegate is active. */
    @JvmField var isAttached = false

    override fun onViewAttachedToWindow(v: View) {
        // An attach with no active delegate does nothing.
        val delegate = delegate ?: return

        // Enqueue the delegate's request again.
        isAttached = true
        // The initial request is enqueued again, so a restart after detaching begins from the
        // original request.
        delegate.imageLoader.enqueue(delegate.initialRequest)
    }

    /**
     * Unlike dispose(), this keeps the delegate, so a later attach can enqueue its request again.
     */
    override fun onViewDetachedFromWindow(v: View) {
        delegate?.let {
            it.job.cancel()
            val target = it.target
            val lifecycle = it.lifecycle
            if (target is LifecycleObserver) lifecycle.removeObserver(target)
            lifecycle.removeObserver(it)
        }
    }
}
