/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash follow the wrapped function,
 * so two adapters of one function count as the same observer.
 */
package com.quatetia.nakamanime2.ui.video

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override operator fun equals(other: Any?) = when {
        other is Observer<*> && other is FunctionAdapter -> function == other.getFunctionDelegate()
        else -> false
    }

    override fun hashCode() = function.hashCode()
}
