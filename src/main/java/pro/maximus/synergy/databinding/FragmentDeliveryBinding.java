/*
 * Binds the fragment_delivery layout, whose root is a LinearLayout, to four typed fields. The
 * inflate overloads create the root and pass it to bind. bind resolves btn_back, epoxy_settings,
 * toolbar and tv_order_num in that order. The binding is returned only when all four resolve;
 * otherwise a NullPointerException names the first ID that did not.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import pro.maximus.synergy.R;

public final class FragmentDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EpoxyRecyclerView epoxySettings;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvOrderNum;

  private FragmentDeliveryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull EpoxyRecyclerView epoxySettings, @NonNull FrameLayout toolbar,
      @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.epoxySettings = epoxySettings;
    this.toolbar = toolbar;
    this.tvOrderNum = tvOrderNum;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams only. Attaching happens in the next step, so
    // the result stays the inflated root.
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // With an absent epoxy_settings, control leaves here holding R.id.epoxy_settings, and the
    // message names that ID.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.epoxy_settings;
      EpoxyRecyclerView epoxySettings = rootView.findViewById(id);
      if (epoxySettings == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so an ID of the same name outside this hierarchy
      // is never picked up.
      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all four views
      // were found.
      return new FragmentDeliveryBinding((LinearLayout) rootView, btnBack, epoxySettings, toolbar,
          tvOrderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
