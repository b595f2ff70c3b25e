package view.size

import android.view.View

interface ViewSizeResolver<T : View> : SizeResolver {
    /**
     * The view being measured.
     */
    val view: T

    /**
     * Compared together with the view in ViewSizeResolverImpl's equality.
     */
    val subtractPadding: Boolean
}
