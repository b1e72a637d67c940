/*
 * Binds the rate-visit layout to sixteen typed fields. Its FrameLayout root holds three rating
 * bars, a comment input, several buttons and containers, an image view and a progress bar. inflate
 * produces the view tree and passes it to bind. bind resolves the views one by one in a fixed
 * order, aborts on the first missing id and otherwise builds the binding through the private
 * constructor. The fields are final, so the same view objects serve for the binding's whole life
 * and nothing is looked up again.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.maximus.synergy.R;

/**
 * Only bind can create instances, so each field is guaranteed non-null once a binding exists.
 */
public final class FragmentRateVisitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout, not as a button. Each field's class must match the view class in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout addPhotoBtn;

  @NonNull
  public final AppCompatButton changePhotoButton;

  @NonNull
  public final AppCompatButton closeBtn;

  @NonNull
  public final TextInputLayout commentContainer;

  @NonNull
  public final TextInputEditText commentValue;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final LinearLayoutCompat photoSelectedContainer;

  /**
   * rateQuality, rateService and rateSpeed are three separate AppCompatRatingBar views with their
   * own ids; the binding keeps no combined value.
   */
  @NonNull
  public final AppCompatRatingBar rateQuality;

  @NonNull
  public final AppCompatRatingBar rateService;

  @NonNull
  public final AppCompatRatingBar rateSpeed;

  @NonNull
  public final LinearLayoutCompat rateVisit;

  @NonNull
  public final AppCompatButton removePhotoBtn;

  @NonNull
  public final ShapeableImageView selectedImage;

  @NonNull
  public final AppCompatButton sendRateVisitBtn;

  @NonNull
  public final ConstraintLayout successUi;

  @NonNull
  public final ProgressBar userRegistrationAvatarProgressBar;

  private FragmentRateVisitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addPhotoBtn, @NonNull AppCompatButton changePhotoButton,
      @NonNull AppCompatButton closeBtn, @NonNull TextInputLayout commentContainer,
      @NonNull TextInputEditText commentValue, @NonNull LinearLayoutCompat header,
      @NonNull LinearLayoutCompat photoSelectedContainer, @NonNull AppCompatRatingBar rateQuality,
      @NonNull AppCompatRatingBar rateService, @NonNull AppCompatRatingBar rateSpeed,
      @NonNull LinearLayoutCompat rateVisit, @NonNull AppCompatButton removePhotoBtn,
      @NonNull ShapeableImageView selectedImage, @NonNull AppCompatButton sendRateVisitBtn,
      @NonNull ConstraintLayout successUi,
      @NonNull ProgressBar userRegistrationAvatarProgressBar) {
    this.rootView = rootView;
    this.addPhotoBtn = addPhotoBtn;
    this.changePhotoButton = changePhotoButton;
    this.closeBtn = closeBtn;
    this.commentContainer = commentContainer;
    this.commentValue = commentValue;
    this.header = header;
    this.photoSelectedContainer = photoSelectedContainer;
    this.rateQuality = rateQuality;
    this.rateService = rateService;
    this.rateSpeed = rateSpeed;
    this.rateVisit = rateVisit;
    this.removePhotoBtn = removePhotoBtn;
    this.selectedImage = selectedImage;
    this.sendRateVisitBtn = sendRateVisitBtn;
    this.successUi = successUi;
    this.userRegistrationAvatarProgressBar = userRegistrationAvatarProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation: with no parent, no LayoutParams are derived for the root.
   */
  @NonNull
  public static FragmentRateVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching, when requested, is done separately
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rate_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout, or any tree with the same ids and a FrameLayout
   * root; findViewById searches the root and its descendants.
   */
  @NonNull
  public static FragmentRateVisitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Sixteen lookups in this order; e.g. if only rate_speed is missing, the first nine succeed,
    // id becomes R.id.rate_speed, the break skips the remaining six, and the exception names
    // rate_speed.
    missingId: {
      id = R.id.add_photo_btn;
      FrameLayout addPhotoBtn = rootView.findViewById(id);
      if (addPhotoBtn == null) {
        break missingId;
      }

      id = R.id.change_photo_button;
      AppCompatButton changePhotoButton = rootView.findViewById(id);
      if (changePhotoButton == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.comment_container;
      TextInputLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.comment_value;
      TextInputEditText commentValue = rootView.findViewById(id);
      if (commentValue == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayoutCompat header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.photo_selected_container;
      LinearLayoutCompat photoSelectedContainer = rootView.findViewById(id);
      if (photoSelectedContainer == null) {
        break missingId;
      }

      id = R.id.rate_quality;
      AppCompatRatingBar rateQuality = rootView.findViewById(id);
      if (rateQuality == null) {
        break missingId;
      }

      id = R.id.rate_service;
      AppCompatRatingBar rateService = rootView.findViewById(id);
      if (rateService == null) {
        break missingId;
      }

      id = R.id.rate_speed;
      AppCompatRatingBar rateSpeed = rootView.findViewById(id);
      if (rateSpeed == null) {
        break missingId;
      }

      id = R.id.rate_visit;
      LinearLayoutCompat rateVisit = rootView.findViewById(id);
      if (rateVisit == null) {
        break missingId;
      }

      id = R.id.remove_photo_btn;
      AppCompatButton removePhotoBtn = rootView.findViewById(id);
      if (removePhotoBtn == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ShapeableImageView selectedImage = rootView.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.send_rate_visit_btn;
      AppCompatButton sendRateVisitBtn = rootView.findViewById(id);
      if (sendRateVisitBtn == null) {
        break missingId;
      }

      id = R.id.success_ui;
      ConstraintLayout successUi = rootView.findViewById(id);
      if (successUi == null) {
        break missingId;
      }

      id = R.id.user_registration_avatar_progress_bar;
      ProgressBar userRegistrationAvatarProgressBar = rootView.findViewById(id);
      if (userRegistrationAvatarProgressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup, so a missing view is reported
      // before a wrong root type would be.
      return new FragmentRateVisitBinding((FrameLayout) rootView, addPhotoBtn, changePhotoButton,
          closeBtn, commentContainer, commentValue, header, photoSelectedContainer, rateQuality,
          rateService, rateSpeed, rateVisit, removePhotoBtn, selectedImage, sendRateVisitBtn,
          successUi, userRegistrationAvatarProgressBar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
