/*
 * Gives typed access to the views of the activity_splash layout: a header and description text, a
 * logo image, and an update area made of a container, a Lottie animation and a text button.
 * inflate builds the tree and hands it to bind, which resolves six children by id and reuses the
 * root, which must be a FrameLayout, as flRoot. Any absent child aborts with a
 * NullPointerException naming its id.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import pro.maximus.synergy.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Same object as rootView, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * bind requires this view like every other child, so the layout must contain it.
   */
  @NonNull
  public final LottieAnimationView updateAnim;

  @NonNull
  public final AppCompatTextView updateBtn;

  @NonNull
  public final ConstraintLayout updateContainer;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView description, @NonNull FrameLayout flRoot,
      @NonNull AppCompatTextView header, @NonNull AppCompatImageView logo,
      @NonNull LottieAnimationView updateAnim, @NonNull AppCompatTextView updateBtn,
      @NonNull ConstraintLayout updateContainer) {
    this.rootView = rootView;
    this.description = description;
    this.flRoot = flRoot;
    this.header = header;
    this.logo = logo;
    this.updateAnim = updateAnim;
    this.updateBtn = updateBtn;
    this.updateContainer = updateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the missing view. For example,
    // with description and header found but logo absent, the exception names logo.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException after description is found but before header is checked.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.update_anim;
      LottieAnimationView updateAnim = rootView.findViewById(id);
      if (updateAnim == null) {
        break missingId;
      }

      id = R.id.update_btn;
      AppCompatTextView updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_container;
      ConstraintLayout updateContainer = rootView.findViewById(id);
      if (updateContainer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, description, flRoot, header, logo,
          updateAnim, updateBtn, updateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
