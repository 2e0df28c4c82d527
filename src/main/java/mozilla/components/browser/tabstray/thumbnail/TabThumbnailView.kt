package mozilla.components.browser.tabstray.thumbnail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image of a tab's content.
 */
class TabThumbnailView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
