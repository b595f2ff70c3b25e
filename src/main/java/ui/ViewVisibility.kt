/*
 * Static helpers with no state: an empty response stream, a Snackbar shortcut and two window
 * helpers that toggle the system bars or recolour the activity. The stream getter makes a new
 * empty ByteArrayInputStream on each read, so one reader never exhausts another's. Each helper
 * returns at once when its view or activity is null.
 */
package ui

import adapters.AdapterState
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.snackbar.Snackbar
import java.io.ByteArrayInputStream
import java.io.InputStream

/** Window and view helpers shared by the screens and the web clients. */
object ViewVisibility {

    /** An empty body, answered for requests the web clients block. */
    @JvmStatic
    val blockedResponseStream: InputStream get() = ByteArrayInputStream(ByteArray(0))

    /** Shows [text] in a Snackbar on [view]. */
    @JvmStatic
    fun showMessage(view: View?, text: String) {
        if (view != null) Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }

    /** Shows the system bars with the player controls (VISIBLE) or hides them for full screen (GONE). */
    @JvmStatic
    fun apply(activity: Activity?, state: AdapterState) {
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Only VISIBLE shows the bars; INVISIBLE and GONE both hide them.
        if (state == AdapterState.VISIBLE) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            // Set before hiding, so a swipe brings the bars back only briefly before they hide
            // again.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** Colours the bars and window background with the given "#RRGGBB" colours; a null one is left as it is. */
    @JvmStatic
    fun update(
        activity: Activity?,
        actionBarColor: String? = null,
        statusBarColor: String? = null,
        navBarColor: String? = null,
        windowColor: String? = null
    ) {
        val window = activity?.window ?: return
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as
        // "#12345"; the action bar is coloured only in an AppCompatActivity that has a support
        // action bar.
        actionBarColor?.let { (activity as? AppCompatActivity)?.supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor(it))) }
        statusBarColor?.let { window.statusBarColor = Color.parseColor(it) }
        navBarColor?.let { window.navigationBarColor = Color.parseColor(it) }
        windowColor?.let { window.setBackgroundDrawable(ColorDrawable(Color.parseColor(it))) }
    }
}
