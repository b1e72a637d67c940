/*
 * Binds the layout_cancel_order layout: a FrameLayout root with two FrameLayout children, frmNo
 * and frmOk. inflate creates the tree and hands it to bind. bind finds frmNo, then frmOk, by ID
 * and builds the instance only when both exist; otherwise it throws with the missing view's
 * resource name.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutCancelOrderBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frmNo;

  @NonNull
  public final FrameLayout frmOk;

  private LayoutCancelOrderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frmNo,
      @NonNull FrameLayout frmOk) {
    this.rootView = rootView;
    this.frmNo = frmNo;
    this.frmOk = frmOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view while parent still supplies layout
    // params; addView attaches only when requested.
    View root = inflater.inflate(R.layout.layout_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frmNo;
      FrameLayout frmNo = rootView.findViewById(id);
      if (frmNo == null) {
        break missingId;
      }

      id = R.id.frmOk;
      FrameLayout frmOk = rootView.findViewById(id);
      if (frmOk == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root that is not a FrameLayout throws
      // ClassCastException here rather than a missing-view error.
      return new LayoutCancelOrderBinding((FrameLayout) rootView, frmNo, frmOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
