/*
 * Holds typed references to the fragment_order_info views: a back button, two Epoxy lists, a
 * background frame, the toolbar and an order-number text. A caller inflates through either
 * overload or passes an existing root to bind. bind resolves the six ids in order and constructs
 * the holder only when all are present; otherwise it throws, naming the first id it failed to
 * find.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import pro.maximus.synergy.R;

public final class FragmentOrderInfoBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvOrderNum;

  private FragmentOrderInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout changedBackground, @NonNull EpoxyRecyclerView epoxyChanged,
      @NonNull EpoxyRecyclerView epoxyOrders, @NonNull FrameLayout toolbar,
      @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.changedBackground = changedBackground;
    this.epoxyChanged = epoxyChanged;
    this.epoxyOrders = epoxyOrders;
    this.toolbar = toolbar;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives parent-based LayoutParams while still returning
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw with id naming the failed lookup. Example: with
    // changed_background absent, btn_back passes, id becomes R.id.changed_background, and the
    // Epoxy, toolbar and text lookups never run.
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
      // toolbar is read as a FrameLayout here; a view of another type under this id throws
      // ClassCastException at the assignment.
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new FragmentOrderInfoBinding((FrameLayout) rootView, btnBack, changedBackground,
          epoxyChanged, epoxyOrders, toolbar, tvOrderNum);
    }
    // getResourceName gives a package:id/entry name so the message points to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
