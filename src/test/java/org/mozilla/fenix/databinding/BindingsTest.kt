/*
 * Checks generated view bindings under Robolectric. bind searches a hand-built view tree,
 * including nested children, for each required id and fails on the first one it cannot find.
 * inflate builds a real layout and exposes its root.
 */
package org.mozilla.fenix.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.R
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun `bind finds the children of a view tree and names the first one missing`() {
        val root = ConstraintLayout(context)
        val icon = ImageView(context).apply { id = R.id.locale_selected_icon }
        val subtitle = TextView(context).apply { id = R.id.locale_subtitle_text }
        root.addView(icon)
        // The subtitle sits inside a nested FrameLayout, so the lookup must search all
        // descendants, not just direct children.
        root.addView(FrameLayout(context).apply { addView(subtitle) })

        // At this point only the title is absent, so the error must name that id in its
        // package:id/name form.
        val error = runCatching { LocaleSettingsItemBinding.bind(root) }.exceptionOrNull()
        assertEquals(
            "Missing required view with ID: org.mozilla.fenix:id/locale_title_text",
            (error as NullPointerException).message,
        )

        val title = TextView(context).apply { id = R.id.locale_title_text }
        root.addView(title)
        val binding = LocaleSettingsItemBinding.bind(root)
        assertSame(icon, binding.localeSelectedIcon)
        assertSame(subtitle, binding.localeSubtitleText)
        assertSame(title, binding.localeTitleText)
    }

    @Test
    fun `inflate builds the exceptions layout`() {
        val binding = FragmentExceptionsBinding.inflate(LayoutInflater.from(context), null)
        assertEquals(R.id.exceptions_layout, binding.rootView.id)
        // The layout's own id is on its root view, so the root view and the exceptionsLayout field
        // are the same object.
        assertSame(binding.rootView, binding.exceptionsLayout)
    }
}
