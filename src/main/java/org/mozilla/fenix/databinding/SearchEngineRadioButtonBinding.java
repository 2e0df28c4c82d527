/*
 * Binds a search engine radio row, whose root is a LinearLayout, by finding the engine icon,
 * engine name text, overflow menu button and radio button beneath it. bind checks the four IDs in
 * order and throws an exception naming the first one missing.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import org.mozilla.fenix.R;

public final class SearchEngineRadioButtonBinding {
  @NonNull
  public final ImageView engineIcon;

  @NonNull
  public final TextView engineText;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final RadioButton radioButton;

  public SearchEngineRadioButtonBinding(@NonNull ImageView engineIcon,
      @NonNull TextView engineText, @NonNull ImageButton overflowMenu,
      @NonNull RadioButton radioButton) {
    this.engineIcon = engineIcon;
    this.engineText = engineText;
    this.overflowMenu = overflowMenu;
    this.radioButton = radioButton;
  }

  /**
   * The parameter is a LinearLayout rather than a View, so the caller's static type enforces the
   * root type and no cast is needed here.
   */
  public static SearchEngineRadioButtonBinding bind(@NonNull LinearLayout rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the last assigned ID. For example, it
    // is overflow_menu when the icon and text exist but the menu does not.
    missingId: {
      id = R.id.engine_icon;
      ImageView engineIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (engineIcon == null) {
        break missingId;
      }

      id = R.id.engine_text;
      TextView engineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (engineText == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new SearchEngineRadioButtonBinding(engineIcon, engineText, overflowMenu,
          radioButton);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the ID cannot be resolved,
    // and that exception would surface instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
