/*
 * Wraps the fragment_tutorial_notification layout: under a LinearLayout root it binds an access
 * button, a skip view and a tutorial image. Both inflate overloads feed bind. bind looks the three
 * up in that order and throws NullPointerException naming the first missing ID, so every field of
 * a returned holder is set.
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

public final class FragmentTutorialNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetAccess;

  /**
   * Named like a button but typed as TextView. bind assigns whatever view has the btn_skip ID to
   * this type, and a view that is not a TextView fails with ClassCastException.
   */
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivTutorial;

  private FragmentTutorialNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetAccess, @NonNull TextView btnSkip,
      @NonNull ImageView ivTutorial) {
    this.rootView = rootView;
    this.btnGetAccess = btnGetAccess;
    this.btnSkip = btnSkip;
    this.ivTutorial = ivTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the need for a non-null parent never
    // arises on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the root itself. The explicit addView below runs only for
    // attachToParent and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tutorial_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, and the value of id at that point is what the exception
    // reports.
    missingId: {
      id = R.id.btn_get_access;
      MaterialButton btnGetAccess = rootView.findViewById(id);
      if (btnGetAccess == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = rootView.findViewById(id);
      if (ivTutorial == null) {
        break missingId;
      }

      return new FragmentTutorialNotificationBinding((LinearLayout) rootView, btnGetAccess, btnSkip,
          ivTutorial);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
