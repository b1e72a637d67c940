/*
 * Holds an ImageView and a TextView found under a LinearLayout root of an inflated main-screen
 * text view tree. The inflate paths attach only when asked and always hand the inflated root to
 * bind. bind resolves both children in order, then casts the root and builds the binding.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutMainScreenTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Private so that instances exist only after bind has found both children.
   */
  private LayoutMainScreenTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainScreenTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and uses default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainScreenTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the returned view is the root, not the parent; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_main_screen_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainScreenTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view, stopping at the first one that is missing.
    int id;
    // The icon is checked before the text; whichever is absent first is the one named in the
    // exception.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new LayoutMainScreenTextBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    // Resolves the absent ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
