/*
 * Gives typed access to the six views of the fragment_checkout_login layout. Both inflate
 * overloads build the layout and pass its root to bind. bind finds each view by ID in a fixed
 * order and creates the binding only if every one is present. The first absent ID aborts binding
 * with a NullPointerException carrying that ID's resource name, so a binding object never holds a
 * null view.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.maximus.synergy.R;

public final class FragmentCheckoutLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final FrameLayout flBackButton;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeableImageView ivSplash;

  @NonNull
  public final TextInputEditText tetPhone;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private FragmentCheckoutLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull FrameLayout flBackButton,
      @NonNull ImageView ivLogo, @NonNull ShapeableImageView ivSplash,
      @NonNull TextInputEditText tetPhone, @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.flBackButton = flBackButton;
    this.ivLogo = ivLogo;
    this.ivSplash = ivSplash;
    this.tetPhone = tetPhone;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams taken from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // separately, so the returned root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_checkout_login, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutLoginBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Reaching the return means
    // all six views were found.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.fl_back_button;
      FrameLayout flBackButton = rootView.findViewById(id);
      if (flBackButton == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ShapeableImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tet_phone;
      TextInputEditText tetPhone = rootView.findViewById(id);
      if (tetPhone == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      return new FragmentCheckoutLoginBinding((ConstraintLayout) rootView, btnLogin, flBackButton,
          ivLogo, ivSplash, tetPhone, tilPhone);
    }
    // getResourceName gives a package:type/entry string, so an absent tet_phone would be reported
    // with a name ending in :id/tet_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
