/*
 * Binds the fragment_delivery_bottom_sheet_dialog layout, where the LinearLayout root itself is
 * exposed as bottomSheet. Only rv_content and view are looked up by ID. inflate builds the root
 * and calls bind, which fails with a NullPointerException naming the first of the two IDs that is
 * absent.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import pro.maximus.synergy.R;

public final class FragmentDeliveryBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final EpoxyRecyclerView rvContent;

  /**
   * Typed as plain View, so any view class with ID view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FragmentDeliveryBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull EpoxyRecyclerView rvContent,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.rvContent = rvContent;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is reused rather than looked up, so bottomSheet and rootView are the same object.
      // A non-LinearLayout root throws ClassCastException here, before any lookup runs.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // id is first assigned here. Every break below follows an assignment, so the read in the
      // throw path always sees a real ID.
      id = R.id.rv_content;
      EpoxyRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentDeliveryBottomSheetDialogBinding((LinearLayout) rootView, bottomSheet,
          rvContent, view);
    }
    // Reached only when rv_content or view is absent, with id holding whichever was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
