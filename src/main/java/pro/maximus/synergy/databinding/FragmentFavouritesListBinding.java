/*
 * Binds the fragment_favourites_list layout, whose LinearLayout root is also exposed as
 * motionRoot. inflate builds the root and calls bind. bind checks btn_back, btn_call and
 * epoxy_favourites, casts the root, then checks toolbar and tv_toolbar_title. The first failure
 * ends binding with an exception. The two ImageButton fields share a type, so the argument order
 * in bind must match the constructor.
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

public final class FragmentFavouritesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final EpoxyRecyclerView epoxyFavourites;

  /**
   * Refers to the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout motionRoot;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentFavouritesListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCall,
      @NonNull EpoxyRecyclerView epoxyFavourites, @NonNull LinearLayout motionRoot,
      @NonNull FrameLayout toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.epoxyFavourites = epoxyFavourites;
    this.motionRoot = motionRoot;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching happens on the next line, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_favourites_list, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesListBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.epoxy_favourites;
      EpoxyRecyclerView epoxyFavourites = rootView.findViewById(id);
      if (epoxyFavourites == null) {
        break missingId;
      }

      // This cast sits between lookups. If btn_back, btn_call and epoxy_favourites are found but
      // the root is not a LinearLayout, ClassCastException is thrown here. That happens before
      // toolbar is checked, so a missing toolbar would not be reported.
      LinearLayout motionRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // rootView and motionRoot are the same object, passed under both parameters.
      return new FragmentFavouritesListBinding((LinearLayout) rootView, btnBack, btnCall,
          epoxyFavourites, motionRoot, toolbar, tvToolbarTitle);
    }
    // id holds the last ID assigned before the break. The cast step assigns none, so a null result
    // for toolbar reports toolbar's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
