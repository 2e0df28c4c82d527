/*
 * Holds typed references to the exceptions fragment's views and can build itself by inflating that
 * layout. The inflated root is a LinearLayout that serves as both the root and the exceptions
 * layout, so both fields point at the same view.
 */
package org.mozilla.fenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.mozilla.fenix.R;

public final class FragmentExceptionsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout exceptionsLayout;

  public FragmentExceptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exceptionsLayout) {
    this.rootView = rootView;
    this.exceptionsLayout = exceptionsLayout;
  }

  public static FragmentExceptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new view detached, and parent only supplies layout params. The
    // caller must add rootView to a container itself.
    View root = inflater.inflate(R.layout.fragment_exceptions, parent, false);
    if (root != null) {
      LinearLayout exceptionsLayout = (LinearLayout) root;
      return new FragmentExceptionsBinding(exceptionsLayout, exceptionsLayout);
    }
    // Reached only when inflation gives null.
    throw new NullPointerException("rootView");
  }
}
