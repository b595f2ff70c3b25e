// Stand-in for Coil 2's ViewTargetRequestDelegate, which is internal to coil-base (its fields private): the
// request of a view target, its job and the lifecycle it observes.
package app.imageloader.request

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import coil.ImageLoader
import coil.target.ViewTarget
import kotlinx.coroutines.Job

/**
 * No onDestroy here; Coil's class disposes the request then.
 */
class ViewTargetRequestDelegate(
    val imageLoader: ImageLoader,
    val initialRequest: coil.request.ImageRequest,
    val target: ViewTarget<*>,
    val lifecycle: Lifecycle,
    val job: Job,
) : DefaultLifecycleObserver
