/*
 * Wraps the layout_section_cart_name layout, whose root is a lone TextView. bind skips any id
 * lookup: it casts the given view and stores it as both the root and tvCartSectionName, so the two
 * fields are the same object.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutSectionCartNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCartSectionName;

  private LayoutSectionCartNameBinding(@NonNull TextView rootView,
      @NonNull TextView tvCartSectionName) {
    this.rootView = rootView;
    this.tvCartSectionName = tvCartSectionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionCartNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionCartNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the TextView itself. Attaching is done
    // separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_section_cart_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionCartNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView. The view's id is not checked.
    TextView tvCartSectionName = (TextView) rootView;

    return new LayoutSectionCartNameBinding((TextView) rootView, tvCartSectionName);
  }
}
