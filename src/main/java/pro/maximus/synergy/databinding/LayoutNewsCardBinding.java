/*
 * Binds a layout whose root is a single ImageView, so ivPromo and getRoot return the same object.
 * bind needs no child lookups: it checks for null, casts, and builds.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutNewsCardBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same instance as rootView; no separate child exists.
   */
  @NonNull
  public final ImageView ivPromo;

  private LayoutNewsCardBinding(@NonNull ImageView rootView, @NonNull ImageView ivPromo) {
    this.rootView = rootView;
    this.ivPromo = ivPromo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation so bind always receives the ImageView itself.
    View root = inflater.inflate(R.layout.layout_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCardBinding bind(@NonNull View rootView) {
    // Gives a null root the fixed message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ImageView imageView = (ImageView) rootView;

    return new LayoutNewsCardBinding((ImageView) rootView, imageView);
  }
}
