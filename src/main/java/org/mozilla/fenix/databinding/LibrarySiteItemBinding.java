/*
 * Holds the child views of a library site row whose root is a LibrarySiteItemView: a favicon, an
 * ImageSwitcher icon, an overflow menu button, and the title and URL texts.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class LibrarySiteItemBinding {
  @NonNull
  public final ShapeableImageView favicon;

  @NonNull
  public final ImageSwitcher icon;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  /**
   * title comes before url and both are TextViews, so a caller that swaps them compiles but shows
   * each text in the other view.
   */
  public LibrarySiteItemBinding(@NonNull LibrarySiteItemView rootView,
      @NonNull ShapeableImageView favicon, @NonNull ImageSwitcher icon,
      @NonNull ImageButton overflowMenu, @NonNull TextView title, @NonNull TextView url) {
    this.favicon = favicon;
    this.icon = icon;
    this.overflowMenu = overflowMenu;
    this.title = title;
    this.url = url;
  }
}
