/*
 * Binds a layout whose root is itself the section-name TextView, so there are no child lookups and
 * bind never reports a missing view. Both fields end up referring to the same TextView, and
 * inflating simply wraps that single view.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pro.maximus.synergy.R;

/**
 * {@link ViewBinding} для файла layout'а {@link R.layout#layout_catalog_section_name}
 */
public final class LayoutCatalogSectionNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSectionName;

  private LayoutCatalogSectionNameBinding(@NonNull TextView rootView,
      @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCatalogSectionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCatalogSectionNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the TextView itself rather than parent; attachToParent true needs parent
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_catalog_section_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCatalogSectionNameBinding bind(@NonNull View rootView) {
    // No findViewById runs here, so this explicit check is the only null guard. A null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException when the root is any view type other than TextView.
    TextView tvSectionName = (TextView) rootView;

    return new LayoutCatalogSectionNameBinding((TextView) rootView, tvSectionName);
  }
}
