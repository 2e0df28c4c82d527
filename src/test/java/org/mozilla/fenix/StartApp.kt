/*
 * Launches the home activity through its full Robolectric lifecycle and forces its decor view to a
 * fixed 1080 by 1920 size. It then renders the view into an ARGB bitmap saved as PNG and walks the
 * same view tree recursively into an indented outline.
 */
package org.mozilla.fenix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric (README: "Start the app"): creates FenixApplication, launches
 * HomeActivity, and writes what its window shows to target/home.png and its view tree to
 * target/home-views.txt. Not part of the test suite: run it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val decor = activity.window.decorView
        // Measuring with EXACTLY specs and then laying out gives every view real bounds before
        // drawing. The bitmap uses the same size, so nothing is clipped.
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        decor.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The target directory must already exist, or opening the stream throws.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("target/home-views.txt").writeText(tree(decor, 0))
        println("Wrote target/home.png and target/home-views.txt")
    }

    private fun tree(view: View, depth: Int): String {
        val id = if (view.id != View.NO_ID) {
            // Ids with no resource entry make getResourceEntryName throw, so the raw integer is
            // printed instead.
            runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
        } else {
            ""
        }
        val line = "  ".repeat(depth) + view.javaClass.name + (if (id.isNotEmpty()) " #$id" else "") +
            " [${view.width}x${view.height}]\n"
        // Children follow their parent in child order, one indent deeper. A decor holding one
        // layout with one text view gives lines indented by 0, 2 and 4 spaces.
        return line + if (view is ViewGroup) {
            (0 until view.childCount).joinToString("") { tree(view.getChildAt(it), depth + 1) }
        } else {
            ""
        }
    }
}
