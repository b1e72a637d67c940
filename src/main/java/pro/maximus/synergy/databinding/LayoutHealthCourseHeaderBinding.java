/*
 * Binds an inflated health-course header whose root is a MaterialCardView holding two
 * AppCompatImageViews and an ExoPlayer PlayerView. The root is exposed twice: through getRoot and
 * through the public healthCourseRoot field, which refer to the same object. bind casts the root
 * first, then looks up the three children in a fixed order. It either builds the binding or
 * throws, naming the first absent ID.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;

import pro.maximus.synergy.R;

public final class LayoutHealthCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView; it lets callers hold the card as a public field instead of calling
   * getRoot.
   */
  @NonNull
  public final MaterialCardView healthCourseRoot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final AppCompatImageView videoViewPlaceholder;

  /**
   * Private so that instances come only from bind with every view already resolved.
   */
  private LayoutHealthCourseHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView healthCourseRoot, @NonNull AppCompatImageView ivIcon,
      @NonNull PlayerView videoView, @NonNull AppCompatImageView videoViewPlaceholder) {
    this.rootView = rootView;
    this.healthCourseRoot = healthCourseRoot;
    this.ivIcon = ivIcon;
    this.videoView = videoView;
    this.videoViewPlaceholder = videoViewPlaceholder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself; the parent only supplies
    // matching layout parameters.
    View root = inflater.inflate(R.layout.layout_health_course_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthCourseHeaderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
    // without any findViewById call.
    MaterialCardView healthCourseRoot = (MaterialCardView) rootView;

    // Looks up each required child view, stopping at the first one that is missing.
    int id;
    // Any null lookup breaks to the code after this block with id set to that view's ID.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The lookup is assigned straight to the PlayerView type, so a view with this ID that is not
      // a PlayerView throws ClassCastException rather than the missing-view error.
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_placeholder;
      AppCompatImageView videoViewPlaceholder = rootView.findViewById(id);
      if (videoViewPlaceholder == null) {
        break missingId;
      }

      return new LayoutHealthCourseHeaderBinding((MaterialCardView) rootView, healthCourseRoot,
          ivIcon, videoView, videoViewPlaceholder);
    }
    // Builds the exception text from the full resource name of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
