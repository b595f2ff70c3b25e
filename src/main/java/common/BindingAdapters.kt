/*
 * Static adapters that move view-model values into views: AdapterState to visibility, strings to
 * text, URLs to Coil loads, DownloadProgress to status images and Lottie loaders, ToggleState to
 * Lottie toggles and lists to a ListAdapter. The two bindImage overloads are told apart by the
 * bound value's type, so a String goes to Coil and a DownloadProgress swaps drawables. @JvmStatic
 * lets the generated Java binding classes call them as static methods.
 */
package common

import adapters.AdapterState
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.quatetia.nakamanime2.R

/**
 * The app's binding adapters, called by the binding classes. A null value leaves the view as it is.
 */
object BindingAdapters {

    /** Timing shared by the adapters' transitions (image crossfade). */
    @JvmField
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300L)

    // Visibility from an AdapterState

    @JvmStatic
    fun bindVisibility(view: View, state: AdapterState?) {
        when (state) {
            AdapterState.VISIBLE -> view.visibility = View.VISIBLE
            AdapterState.INVISIBLE -> view.visibility = View.INVISIBLE
            AdapterState.GONE -> view.visibility = View.GONE
            null -> {}
        }
    }

    // Texts

    @JvmStatic
    fun bindText(view: TextView, text: String?) = TextViewBindingAdapter.setText(view, text)

    /**
     * Same body as bindText, reachable from layouts under its own adapter name.
     */
    @JvmStatic
    fun setErrorMessage(view: TextView, text: String?) = TextViewBindingAdapter.setText(view, text)

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun bindOptionalText(view: TextView, text: String?) {
        TextViewBindingAdapter.setText(view, text)
        // Both null and "" hide the view; setText runs first, so a hidden TextView is also left
        // empty.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Images

    /** Loads the picture at [url] (over https) with Coil, with a loading and a broken-image drawable. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url == null) return
        view.load(url.toUri().buildUpon().scheme("https").build()) {
            // Coil's crossfade takes milliseconds, so the shared 300L duration becomes a 300 ms
            // fade.
            crossfade(animator.duration.toInt())
            placeholder(R.drawable.loading_animation)
            error(R.drawable.ic_broken_image)
        }
    }

    @JvmStatic
    fun bindImage(view: ImageView, url: String?) = loadImage(view, url)

    /** A status image: the loading drawable while loading, the broken image on failure, hidden when done. */
    @JvmStatic
    fun bindImage(view: ImageView, progress: DownloadProgress?) {
        // DONE hides the image; any other non-null state shows it, with the loading drawable while
        // isLoading and the broken image for FAILED, NOT_FOUND and NO_CONTENT.
        when {
            progress == null -> {}
            progress == DownloadProgress.DONE -> view.visibility = View.GONE
            else -> {
                view.visibility = View.VISIBLE
                view.setImageResource(if (progress.isLoading) R.drawable.loading_animation else R.drawable.ic_broken_image)
            }
        }
    }

    // Lottie animations

    /** Plays the loading animation (looping) while loading; stops and hides it otherwise. */
    @JvmStatic
    fun bindProgress(view: LottieAnimationView, progress: DownloadProgress?) {
        if (progress == null) return
        if (progress.isLoading) {
            view.visibility = View.VISIBLE
            view.repeatCount = LottieDrawable.INFINITE
            // Checking isAnimating keeps repeated loading updates from restarting the loop at its
            // first frame.
            if (!view.isAnimating) view.playAnimation()
        } else {
            view.cancelAnimation()
            view.visibility = View.GONE
        }
    }

    /**
     * Animates a toggle to its state: forward to the checked end, backwards to the unchecked start,
     * at [speed] times the normal speed.
     */
    @JvmStatic
    fun bindToggleState(view: LottieAnimationView, state: ToggleState?, speed: Int) {
        if (state == null) return
        val checked = state == ToggleState.CHECKED
        // Progress 1f counts as checked and any other progress as unchecked, so a CHECKED request
        // on a finished toggle, or an UNCHECKED one on a toggle at 0.4f, plays nothing.
        if (checked == (view.progress == 1f)) return
        // With speed 2, CHECKED plays forward at 2f and UNCHECKED backward at -2f, from the end to
        // the start.
        view.speed = if (checked) speed.toFloat() else -speed.toFloat()
        view.playAnimation()
    }

    // Lists

    /** Hands [items] to the RecyclerView's ListAdapter. */
    @JvmStatic
    fun <T> setItems(view: RecyclerView, items: List<T>?) {
        if (items == null) return
        // The cast cannot check T at run time; with no adapter, or one that is not a ListAdapter,
        // the safe call skips the submit.
        @Suppress("UNCHECKED_CAST")
        (view.adapter as? ListAdapter<T, *>)?.submitList(items)
    }
}
