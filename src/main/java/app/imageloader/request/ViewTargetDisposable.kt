/*
 * Pairs a view with its result job; job is volatile so writes are visible across threads.
 */
package app.imageloader.request

import android.view.View
import kotlinx.coroutines.Deferred

class ViewTargetDisposable(
    val view: View,
    @Volatile var job: Deferred<ImageResult>
) : Disposable
