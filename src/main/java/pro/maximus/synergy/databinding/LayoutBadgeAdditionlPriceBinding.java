/*
 * Binds the layout_badge_additionl_price layout: a FrameLayout root with two TextViews,
 * tv_additional_price and tv_section_name. inflate creates the tree and hands it to bind, which
 * finds both views by ID before building the instance. The root is cast to FrameLayout, so a root
 * of another type throws ClassCastException.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutBadgeAdditionlPriceBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAdditionalPrice;

  @NonNull
  public final TextView tvSectionName;

  private LayoutBadgeAdditionlPriceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAdditionalPrice, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.tvAdditionalPrice = tvAdditionalPrice;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeAdditionlPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeAdditionlPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout params without attaching. addView below
    // attaches only when asked, and a null parent with a true flag throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.layout_badge_additionl_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeAdditionlPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // findViewById searches the root and its descendants; the first null result breaks out with
    // that view's ID still in id.
    missingId: {
      id = R.id.tv_additional_price;
      TextView tvAdditionalPrice = rootView.findViewById(id);
      if (tvAdditionalPrice == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = rootView.findViewById(id);
      if (tvSectionName == null) {
        break missingId;
      }

      return new LayoutBadgeAdditionlPriceBinding((FrameLayout) rootView, tvAdditionalPrice,
          tvSectionName);
    }
    // The numeric ID is turned into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
