/*
 * Wraps the fragment_tutorial_geo layout: a LinearLayout root holding a geo access button, a
 * tutorial image and a skip text. inflate builds the tree and hands it to bind. bind finds the
 * three children in that order. It either returns the filled holder or throws NullPointerException
 * with the name of the first missing ID.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

public final class FragmentTutorialGeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetGeoAccess;

  @NonNull
  public final ImageView ivTutorial;

  /**
   * Typed as TextView, so the view with the tv_skip ID must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvSkip;

  private FragmentTutorialGeoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetGeoAccess, @NonNull ImageView ivTutorial,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnGetGeoAccess = btnGetGeoAccess;
    this.ivTutorial = ivTutorial;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialGeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is returned unattached. addView below attaches
    // it only when asked, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tutorial_geo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialGeoBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw below with id left at the failed lookup. For example, without
    // iv_tutorial, the message ends with the full resource name of iv_tutorial.
    missingId: {
      id = R.id.btn_get_geo_access;
      MaterialButton btnGetGeoAccess = rootView.findViewById(id);
      if (btnGetGeoAccess == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = rootView.findViewById(id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentTutorialGeoBinding((LinearLayout) rootView, btnGetGeoAccess, ivTutorial,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
