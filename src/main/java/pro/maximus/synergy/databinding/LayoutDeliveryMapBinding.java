/*
 * Binds a layout whose root view is itself a WebView, so there is no child to look up. wvMap and
 * getRoot return the same object.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutDeliveryMapBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wvMap;

  /**
   * Both arguments are the same WebView, supplied by bind.
   */
  private LayoutDeliveryMapBinding(@NonNull WebView rootView, @NonNull WebView wvMap) {
    this.rootView = rootView;
    this.wvMap = wvMap;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters; attachment is handled on the
    // next lines.
    View root = inflater.inflate(R.layout.layout_delivery_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryMapBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; no findViewById is needed because
    // the map view is the root.
    WebView webView = (WebView) rootView;

    return new LayoutDeliveryMapBinding((WebView) rootView, webView);
  }
}
