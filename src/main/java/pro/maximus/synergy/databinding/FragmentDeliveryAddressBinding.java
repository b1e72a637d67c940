/*
 * Collects the 22 views of the fragment_delivery_address layout behind final public fields so
 * callers can read them directly. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each child by ID, top to bottom in the order written, and
 * stops at the first one that is absent. That ID is turned into its resource name for the
 * NullPointerException message. A binding exists only once every lookup has returned a view and
 * the root has been cast to ConstraintLayout.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.maximus.synergy.R;

public final class FragmentDeliveryAddressBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the passed view to this type, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnDeleteAddress;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final FrameLayout changedBackground;

  @NonNull
  public final FrameLayout flRemoveAddress;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextInputEditText tieAddress;

  @NonNull
  public final TextInputEditText tieApp;

  @NonNull
  public final TextInputEditText tieCity;

  @NonNull
  public final TextInputEditText tieFloor;

  @NonNull
  public final TextInputEditText tieHome;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilHome;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescr;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Several parameters share a type, such as the five TextInputEditText and five TextView
   * arguments. The call in bind must keep the same order, because a swap between same-typed views
   * would still compile and silently mix up the fields.
   */
  private FragmentDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnDeleteAddress,
      @NonNull MaterialButton btnSave, @NonNull FrameLayout changedBackground,
      @NonNull FrameLayout flRemoveAddress, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llDelivery, @NonNull RecyclerView rvAddresses,
      @NonNull TextInputEditText tieAddress, @NonNull TextInputEditText tieApp,
      @NonNull TextInputEditText tieCity, @NonNull TextInputEditText tieFloor,
      @NonNull TextInputEditText tieHome, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilHome,
      @NonNull FrameLayout toolbar, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvDescr, @NonNull TextView tvText, @NonNull TextView tvToolbarTitle) {
    // Plain assignments. The final fields are set exactly once here and cannot be reassigned
    // later.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeleteAddress = btnDeleteAddress;
    this.btnSave = btnSave;
    this.changedBackground = changedBackground;
    this.flRemoveAddress = flRemoveAddress;
    this.llActions = llActions;
    this.llDelivery = llDelivery;
    this.rvAddresses = rvAddresses;
    this.tieAddress = tieAddress;
    this.tieApp = tieApp;
    this.tieCity = tieCity;
    this.tieFloor = tieFloor;
    this.tieHome = tieHome;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilHome = tilHome;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDescr = tvDescr;
    this.tvText = tvText;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type lets callers use ConstraintLayout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. This suits callers that attach the root
    // themselves, such as a fragment returning it from onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root. Passing true
    // would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_delivery_address, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return straight to the throw that follows this block.
    missingId: {
      // Lookups run in this order. If both tie_city and til_home are absent, the loop breaks at
      // tie_city, and only that ID is named.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete_address;
      MaterialButton btnDeleteAddress = rootView.findViewById(id);
      if (btnDeleteAddress == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.changed_background;
      FrameLayout changedBackground = rootView.findViewById(id);
      if (changedBackground == null) {
        break missingId;
      }

      id = R.id.fl_remove_address;
      FrameLayout flRemoveAddress = rootView.findViewById(id);
      if (flRemoveAddress == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = rootView.findViewById(id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = rootView.findViewById(id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = rootView.findViewById(id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.tie_address;
      TextInputEditText tieAddress = rootView.findViewById(id);
      if (tieAddress == null) {
        break missingId;
      }

      id = R.id.tie_app;
      TextInputEditText tieApp = rootView.findViewById(id);
      if (tieApp == null) {
        break missingId;
      }

      id = R.id.tie_city;
      TextInputEditText tieCity = rootView.findViewById(id);
      if (tieCity == null) {
        break missingId;
      }

      id = R.id.tie_floor;
      TextInputEditText tieFloor = rootView.findViewById(id);
      if (tieFloor == null) {
        break missingId;
      }

      id = R.id.tie_home;
      TextInputEditText tieHome = rootView.findViewById(id);
      if (tieHome == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = rootView.findViewById(id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_home;
      TextInputLayout tilHome = rootView.findViewById(id);
      if (tilHome == null) {
        break missingId;
      }

      // findViewById searches this root and its descendants only. If the layout held two views
      // with ID toolbar, the first one found in that search would be bound.
      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_descr;
      TextView tvDescr = rootView.findViewById(id);
      if (tvDescr == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // This cast runs only after all 22 lookups succeed. A root that is not a ConstraintLayout
      // therefore surfaces as a ClassCastException, never as a missing-view error.
      return new FragmentDeliveryAddressBinding((ConstraintLayout) rootView, btnBack,
          btnDeleteAddress, btnSave, changedBackground, flRemoveAddress, llActions, llDelivery,
          rvAddresses, tieAddress, tieApp, tieCity, tieFloor, tieHome, tilAddress, tilCity, tilHome,
          toolbar, tvCancel, tvDelete, tvDescr, tvText, tvToolbarTitle);
    }
    // At this point id still holds the ID whose lookup returned null, because every break directly
    // follows that ID's assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
