/*
 * Binds the views of the layout_absent_product layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up six required children by ID in a fixed order and builds the instance only
 * when every one is found. The root is cast to ConstraintLayout, and getRoot returns that same
 * object; the fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutAbsentProductBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupAdditionals;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llAdditionalsList;

  @NonNull
  public final TextView tvAdditionalHolder;

  @NonNull
  public final TextView tvProductChanged;

  @NonNull
  public final TextView tvTitle;

  private LayoutAbsentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAdditionals, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llAdditionalsList, @NonNull TextView tvAdditionalHolder,
      @NonNull TextView tvProductChanged, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupAdditionals = groupAdditionals;
    this.ivProduct = ivProduct;
    this.llAdditionalsList = llAdditionalsList;
    this.tvAdditionalHolder = tvAdditionalHolder;
    this.tvProductChanged = tvProductChanged;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbsentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to apply to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbsentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, while false keeps the
    // returned view the inflated root rather than the parent; attaching is done by hand below. A
    // true flag with a null parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_absent_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbsentProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so a break carries the first missing ID; for example, if
    // iv_product is absent, id holds R.id.iv_product and the last four lookups never run.
    missingId: {
      id = R.id.group_additionals;
      Group groupAdditionals = rootView.findViewById(id);
      if (groupAdditionals == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_additionals_list;
      LinearLayout llAdditionalsList = rootView.findViewById(id);
      if (llAdditionalsList == null) {
        break missingId;
      }

      id = R.id.tv_additional_holder;
      TextView tvAdditionalHolder = rootView.findViewById(id);
      if (tvAdditionalHolder == null) {
        break missingId;
      }

      id = R.id.tv_product_changed;
      TextView tvProductChanged = rootView.findViewById(id);
      if (tvProductChanged == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAbsentProductBinding((ConstraintLayout) rootView, groupAdditionals,
          ivProduct, llAdditionalsList, tvAdditionalHolder, tvProductChanged, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
