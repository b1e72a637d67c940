/*
 * Holds typed references to the fragment_orders_history views: a back button, a background frame,
 * two Epoxy lists and the toolbar. Both inflate overloads feed the layout root into bind, which
 * also accepts roots inflated elsewhere. bind checks the five ids in order and builds the holder
 * only if none is missing; the first missing id is named in a NullPointerException.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import pro.maximus.synergy.R;

public final class FragmentOrdersHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout changedBackground;

  @NonNull
  public final EpoxyRecyclerView epoxyChanged;

  @NonNull
  public final EpoxyRecyclerView epoxyOrders;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentOrdersHistoryBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout changedBackground, @NonNull EpoxyRecyclerView epoxyChanged,
      @NonNull EpoxyRecyclerView epoxyOrders, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.changedBackground = changedBackground;
    this.epoxyChanged = epoxyChanged;
    this.epoxyOrders = epoxyOrders;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_history, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still set to that lookup. Example: if only
    // epoxy_orders is absent, the first three lookups pass, id is R.id.epoxy_orders, and toolbar
    // is never looked up.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.changed_background;
      FrameLayout changedBackground = rootView.findViewById(id);
      if (changedBackground == null) {
        break missingId;
      }

      id = R.id.epoxy_changed;
      EpoxyRecyclerView epoxyChanged = rootView.findViewById(id);
      if (epoxyChanged == null) {
        break missingId;
      }

      id = R.id.epoxy_orders;
      EpoxyRecyclerView epoxyOrders = rootView.findViewById(id);
      if (epoxyOrders == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; all five children
      // were found by this point.
      return new FragmentOrdersHistoryBinding((FrameLayout) rootView, btnBack, changedBackground,
          epoxyChanged, epoxyOrders, toolbar);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
