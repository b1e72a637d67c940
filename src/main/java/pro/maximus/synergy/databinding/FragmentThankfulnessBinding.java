/*
 * Binds the fragment_thankfulness layout, whose only required child is the close button, to a
 * typed holder. inflate creates the view tree and passes it to bind. bind either returns a holder
 * with both the ConstraintLayout root and the button, or throws NullPointerException naming
 * btn_close when it is missing.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

public final class FragmentThankfulnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  private FragmentThankfulnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankfulnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankfulnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the root, not parent, is returned. Parent is used only
    // for layout params unless attachToParent asks for addView, which then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_thankfulness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankfulnessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only when the button was found. The root cast fails with ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentThankfulnessBinding((ConstraintLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
