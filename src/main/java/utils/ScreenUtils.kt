package utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** [base] and [path] joined by one "/"; an empty base gives the path alone. */
fun joinPaths(base: String, path: String): String =
    if (base.isEmpty()) path else base.trimEnd('/') + "/" + path.trimStart('/')

/** A short message at the bottom of [view]'s screen; without a view nothing is shown. */
fun showMessage(view: View?, message: String) {
    if (view != null) Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

/** Paints the status bar, the navigation bar and the window background with the given colours (a null one is left). */
fun applySystemBars(activity: Activity?, statusBarColor: String?, navBarColor: String?, windowColor: String?) {
    val window = activity?.window ?: return
    statusBarColor?.let { window.statusBarColor = Color.parseColor(it) }
    navBarColor?.let { window.navigationBarColor = Color.parseColor(it) }
    windowColor?.let { window.decorView.setBackgroundColor(Color.parseColor(it)) }
}
