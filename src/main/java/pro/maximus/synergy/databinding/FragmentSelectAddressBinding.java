/*
 * Binds the select-address layout. Its FrameLayout root holds a save button, an address EditText,
 * a back ImageView and an EpoxyRecyclerView for suggestions. inflate creates the tree, and bind
 * looks up each child by id, stops at the first missing one and otherwise constructs the binding.
 * The root view is exposed twice: through getRoot and through the root field.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

/**
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
public final class FragmentSelectAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object that getRoot returns; bind fills it from the root view, not from an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EpoxyRecyclerView rvSuggestion;

  private FragmentSelectAddressBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull EditText etAddress, @NonNull ImageView ivBack,
      @NonNull FrameLayout root, @NonNull EpoxyRecyclerView rvSuggestion) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.ivBack = ivBack;
    this.root = root;
    this.rvSuggestion = rvSuggestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams here; addView runs only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Casts the root instead of searching, so there is no null check here; a root that is not a
      // FrameLayout throws ClassCastException before rv_suggestion is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rv_suggestion;
      EpoxyRecyclerView rvSuggestion = rootView.findViewById(id);
      if (rvSuggestion == null) {
        break missingId;
      }

      return new FragmentSelectAddressBinding((FrameLayout) rootView, btnSave, etAddress, ivBack,
          root, rvSuggestion);
    }
    // e.g. without rv_suggestion, id holds R.id.rv_suggestion at this point and its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
