/*
 * Launches the main activity against the stub data server and idles the main looper for three
 * seconds so loads can land. It then prints the shown view tree with ids and texts, and draws the
 * decor view into a PNG. Native graphics mode is what makes the drawing produce real pixels.
 */
package com.quatetia.nakamanime2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the launcher activity with the data server on stubs/data/, lets the app
 * load, prints the view tree with its texts and saves target/start-screen.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val server = DataServerRule()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 3_000 // let the loads finish
        // Unlike waitUntil, this always waits the full three seconds, since there is no condition
        // to end on.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val root = activity.window.decorView
        println("=== screen of ${activity.javaClass.simpleName} ===")
        dump(root, 0)
        // A view that is not laid out has width or height 0, which createBitmap rejects, so both
        // are raised to at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/start-screen.png")
    }

    private fun dump(v: View, depth: Int) {
        // Hidden views and their whole subtrees are skipped, since isShown is false under any
        // hidden parent.
        if (!v.isShown) return
        // An id with no resource entry makes getResourceEntryName throw; runCatching turns that
        // into no id.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
