/*
 * Holds typed references to the fragment_notification_settings views: a back button, an Epoxy
 * list, a toolbar frame and a text view. Inflation through either inflate overload ends in bind.
 * bind looks up the four ids in order and builds the holder only when all exist; the first absent
 * one is named in a NullPointerException.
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

public final class FragmentNotificationSettingsBinding implements ViewBinding {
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

  private FragmentNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull EpoxyRecyclerView epoxySettings,
      @NonNull FrameLayout toolbar, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.epoxySettings = epoxySettings;
    this.toolbar = toolbar;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed, and id still holds that lookup's id. If
    // epoxy_settings and tv_order_num were both absent, only epoxy_settings is reported, since the
    // search stops at the first failure.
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

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      // If this id belongs to a view that is not a TextView, the implicit cast at the assignment
      // throws ClassCastException rather than the missing-view error.
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new FragmentNotificationSettingsBinding((LinearLayout) rootView, btnBack,
          epoxySettings, toolbar, tvOrderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
