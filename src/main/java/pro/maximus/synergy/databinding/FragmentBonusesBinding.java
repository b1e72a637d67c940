/*
 * Binds the views of the fragment_bonuses layout under a LinearLayout root: a back button, a
 * toolbar, a text view and an Epoxy list. inflate builds the tree and bind resolves four children
 * by id, failing with a NullPointerException that names the first absent one.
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

public final class FragmentBonusesBinding implements ViewBinding {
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

  private FragmentBonusesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull EpoxyRecyclerView epoxySettings, @NonNull FrameLayout toolbar,
      @NonNull TextView tvOrderNum) {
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
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusesBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the id just tried. For example, if btn_back and epoxy_settings
    // resolve but toolbar does not, the message names toolbar.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.epoxy_settings;
      // A view with this id but of a class other than EpoxyRecyclerView throws ClassCastException
      // here rather than the missing-view exception.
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

      // The LinearLayout cast is the last step, so a wrong root type only shows up after all four
      // children are found.
      return new FragmentBonusesBinding((LinearLayout) rootView, btnBack, epoxySettings, toolbar,
          tvOrderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
