/*
 * Holds typed references to the fragment_theme_settings views: a back button, an Epoxy list, a
 * toolbar and an order-number text under a LinearLayout root. Callers get an instance from
 * inflate, which creates the tree and delegates to bind, or from bind on an existing root. bind
 * checks the four children in declaration order and throws NullPointerException naming the first
 * absent ID. A returned holder therefore never carries a null field.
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

public final class FragmentThemeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Declared as the Epoxy recycler type, so the layout must use that class or a subclass for
   * epoxy_settings. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView epoxySettings;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvOrderNum;

  private FragmentThemeSettingsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here. When attachToParent is true, addView below
    // attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_theme_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks here and skips the return. id then still holds the ID of the view
    // that was not found.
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
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      return new FragmentThemeSettingsBinding((LinearLayout) rootView, btnBack, epoxySettings,
          toolbar, tvOrderNum);
    }
    // Uses the resource name rather than the raw integer, so the message names the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
