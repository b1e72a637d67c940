/*
 * Wraps an inflated profile-info layout with a LinearLayout root and keeps direct, typed
 * references to its fifteen child views: buttons, a scroll view, paired text inputs and layouts, a
 * gender tab bar and a toolbar frame. Both inflate overloads build the view tree and then call
 * bind. bind looks up every child by id, checks each one against null and passes them all to the
 * private constructor, so a binding exists only when the whole set was found. After that the
 * fields are final and no lookup runs again: callers read views straight from the fields and get
 * the root through getRoot.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.maximus.synergy.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate, and every field is therefore non-null once a binding exists.
 */
public final class FragmentProfileInfoBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout with any other root type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText tieBirthday;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputEditText tieLastName;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputEditText tiePhone;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final TabLayout tlGender;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnSave, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText tieBirthday, @NonNull TextInputEditText tieEmail,
      @NonNull TextInputEditText tieLastName, @NonNull TextInputEditText tieName,
      @NonNull TextInputEditText tiePhone, @NonNull TextInputLayout tilBirthday,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilSurname,
      @NonNull TabLayout tlGender, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.scrollView = scrollView;
    this.tieBirthday = tieBirthday;
    this.tieEmail = tieEmail;
    this.tieLastName = tieLastName;
    this.tieName = tieName;
    this.tiePhone = tiePhone;
    this.tilBirthday = tilBirthday;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilSurname = tilSurname;
    this.tlGender = tlGender;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped; use the three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater derive LayoutParams from
    // it, and leaves attaching to the next step; attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view. findViewById also matches the root itself and returns the
   * first match in the tree. Because the lookup is generic, a view of the wrong class fails with
   * ClassCastException at the assignment, not at the null check.
   */
  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first one is
    // reported; e.g. if tie_email and til_name are both absent, id holds R.id.tie_email at the
    // break.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tie_birthday;
      TextInputEditText tieBirthday = rootView.findViewById(id);
      if (tieBirthday == null) {
        break missingId;
      }

      id = R.id.tie_email;
      TextInputEditText tieEmail = rootView.findViewById(id);
      if (tieEmail == null) {
        break missingId;
      }

      id = R.id.tie_last_name;
      TextInputEditText tieLastName = rootView.findViewById(id);
      if (tieLastName == null) {
        break missingId;
      }

      id = R.id.tie_name;
      TextInputEditText tieName = rootView.findViewById(id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.tie_phone;
      TextInputEditText tiePhone = rootView.findViewById(id);
      if (tiePhone == null) {
        break missingId;
      }

      id = R.id.til_birthday;
      TextInputLayout tilBirthday = rootView.findViewById(id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_surname;
      TextInputLayout tilSurname = rootView.findViewById(id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.tl_gender;
      TabLayout tlGender = rootView.findViewById(id);
      if (tlGender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast happens last, so a missing
      // view is reported before a wrong root type would be.
      return new FragmentProfileInfoBinding((LinearLayout) rootView, btnBack, btnSave, scrollView,
          tieBirthday, tieEmail, tieLastName, tieName, tiePhone, tilBirthday, tilEmail, tilName,
          tilPhone, tilSurname, tlGender, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
