/*
 * Binds the profile-login layout, whose root is a NestedScrollView, to typed fields for its login
 * button, phone input, terms text, splash image and containers. inflate builds the view tree and
 * hands it to bind. bind resolves each child by id, stops at the first missing one and otherwise
 * constructs the binding. The fields then stay fixed for the binding's lifetime.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.maximus.synergy.R;

/**
 * Only bind can create instances, so every field is non-null once a binding exists.
 */
public final class FragmentProfileLoginBinding implements ViewBinding {
  /**
   * Same object as scrollContainer, since bind uses the root view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivSplash;

  @NonNull
  public final LinearLayout regAdvantagesContainer;

  /**
   * Not looked up by id: bind takes the root view itself, so this field and getRoot return the
   * same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextInputEditText tetPhone;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvTerms;

  private FragmentProfileLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnLogin, @NonNull ConstraintLayout clRoot,
      @NonNull ShapeableImageView ivSplash, @NonNull LinearLayout regAdvantagesContainer,
      @NonNull NestedScrollView scrollContainer, @NonNull TextInputEditText tetPhone,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clRoot = clRoot;
    this.ivSplash = ivSplash;
    this.regAdvantagesContainer = regAdvantagesContainer;
    this.scrollContainer = scrollContainer;
    this.tetPhone = tetPhone;
    this.tilPhone = tilPhone;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams here; attachToParent true requires a non-null
    // parent, because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.fragment_profile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Seven id lookups plus one cast, in this order; only the first missing id is reported.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ShapeableImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.reg_advantages_container;
      LinearLayout regAdvantagesContainer = rootView.findViewById(id);
      if (regAdvantagesContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step has no null check and never changes id; a root
      // that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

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

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      return new FragmentProfileLoginBinding((NestedScrollView) rootView, btnLogin, clRoot,
          ivSplash, regAdvantagesContainer, scrollContainer, tetPhone, tilPhone, tvTerms);
    }
    // e.g. a layout without tv_terms ends here with id equal to R.id.tv_terms, so the message
    // carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
