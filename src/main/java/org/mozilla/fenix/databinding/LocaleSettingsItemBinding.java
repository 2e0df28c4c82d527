/*
 * Binds a locale settings row by finding its selected icon, subtitle and title views under a root
 * and keeping them in final fields. bind looks up the three IDs in order and throws with the
 * resource name of the first one it cannot find. The root must also be a ConstraintLayout, or the
 * cast fails.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.mozilla.fenix.R;

public final class LocaleSettingsItemBinding {
  @NonNull
  public final ImageView localeSelectedIcon;

  @NonNull
  public final TextView localeSubtitleText;

  @NonNull
  public final TextView localeTitleText;

  public LocaleSettingsItemBinding(@NonNull ImageView localeSelectedIcon,
      @NonNull TextView localeSubtitleText, @NonNull TextView localeTitleText) {
    this.localeSelectedIcon = localeSelectedIcon;
    this.localeSubtitleText = localeSubtitleText;
    this.localeTitleText = localeTitleText;
  }

  public static LocaleSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out keeps the failing ID for the message
    // built after the block.
    missingId: {
      id = R.id.locale_selected_icon;
      ImageView localeSelectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (localeSelectedIcon == null) {
        break missingId;
      }

      id = R.id.locale_subtitle_text;
      TextView localeSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localeSubtitleText == null) {
        break missingId;
      }

      // The title is searched last. If the subtitle and title are both missing, the message names
      // locale_subtitle_text.
      id = R.id.locale_title_text;
      TextView localeTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localeTitleText == null) {
        break missingId;
      }

      // The root is required to be a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new LocaleSettingsItemBinding(localeSelectedIcon, localeSubtitleText,
          localeTitleText);
    }
    // getResourceName gives a readable name ending in id/locale_title_text instead of the raw int.
    // It throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
