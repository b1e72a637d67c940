/*
 * Inflates or wraps the fragment_product_catalog layout under a ConstraintLayout root. It holds
 * the back and call buttons, the Epoxy product list, the category tabs, a divider and the toolbar
 * frame. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first missing id. It fills the public root field from the root view itself rather than by
 * lookup.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

import pro.maximus.synergy.R;

public final class FragmentProductCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final EpoxyRecyclerView epoxtProducts;

  /**
   * Same object as rootView. bind sets it by casting the root, so no id is needed for it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TabLayout tbCategories;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentProductCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCall,
      @NonNull EpoxyRecyclerView epoxtProducts, @NonNull ConstraintLayout root,
      @NonNull View tabDivider, @NonNull TabLayout tbCategories, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.epoxtProducts = epoxtProducts;
    this.root = root;
    this.tabDivider = tabDivider;
    this.tbCategories = tbCategories;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params. If attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_product_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.epoxt_products;
      EpoxyRecyclerView epoxtProducts = rootView.findViewById(id);
      if (epoxtProducts == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.epoxt_products until the next assignment. Only
      // the cast can fail at this step, and it throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tab_divider;
      View tabDivider = rootView.findViewById(id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tb_categories;
      TabLayout tbCategories = rootView.findViewById(id);
      if (tbCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, so rootView and root end up as two
      // references to one ConstraintLayout.
      return new FragmentProductCatalogBinding((ConstraintLayout) rootView, btnBack, btnCall,
          epoxtProducts, root, tabDivider, tbCategories, toolbar);
    }
    // If every view up to tb_categories is found but tb_categories is not, id is
    // R.id.tb_categories, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
