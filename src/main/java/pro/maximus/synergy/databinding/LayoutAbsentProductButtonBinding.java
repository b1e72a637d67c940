/*
 * Binds the layout_absent_product_button layout, whose FrameLayout root holds the btn_ok
 * MaterialButton. inflate builds the tree and passes it to bind, which looks up the button by ID
 * and throws with its resource name if it is absent.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

public final class LayoutAbsentProductButtonBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final FrameLayout flMain;

  private LayoutAbsentProductButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull FrameLayout flMain) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flMain = flMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbsentProductButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbsentProductButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params, and false keeps the result the inflated
    // root; attaching happens by hand only when requested.
    View root = inflater.inflate(R.layout.layout_absent_product_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbsentProductButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // flMain is not a child lookup but the root itself cast, so flMain and getRoot() are the
      // same object; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flMain = (FrameLayout) rootView;

      return new LayoutAbsentProductButtonBinding((FrameLayout) rootView, btnOk, flMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
