/*
 * Gives typed access to the twelve child views of the fragment_health_categories layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and then delegate to bind.
 * bind can also wrap a tree that was inflated elsewhere. It resolves every child by id before it
 * calls the private constructor, so an instance exists only when all twelve ids were found, and
 * callers can use every public field without null checks.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import pro.maximus.synergy.R;

public final class FragmentHealthCategoriesBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is reached through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView badge;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final RecyclerView healthCategoriesRv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat scrollViewContainer;

  @NonNull
  public final MaterialCardView testDrive;

  @NonNull
  public final AppCompatTextView testDriveName;

  @NonNull
  public final AppCompatTextView testDrivePrice;

  @NonNull
  public final AppCompatImageView testdriveImage;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor itself stores the references without any checks.
   */
  private FragmentHealthCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView badge, @NonNull ImageButton btnCall,
      @NonNull AppCompatTextView header, @NonNull RecyclerView healthCategoriesRv,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayoutCompat scrollViewContainer,
      @NonNull MaterialCardView testDrive, @NonNull AppCompatTextView testDriveName,
      @NonNull AppCompatTextView testDrivePrice, @NonNull AppCompatImageView testdriveImage,
      @NonNull FrameLayout toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnCall = btnCall;
    this.header = header;
    this.healthCategoriesRv = healthCategoriesRv;
    this.scrollView = scrollView;
    this.scrollViewContainer = scrollViewContainer;
    this.testDrive = testDrive;
    this.testDriveName = testDriveName;
    this.testDrivePrice = testDrivePrice;
    this.testdriveImage = testdriveImage;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until something adds it to one.
   */
  @NonNull
  public static FragmentHealthCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout attributes become layout params that
   * suit that parent. attachToRoot is fixed at false, and attaching, when asked for, is a separate
   * addView call. A true attachToParent needs a non-null parent; otherwise addView is called on
   * null and throws NullPointerException.
   */
  @NonNull
  public static FragmentHealthCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a child is missing, the root is already added
    // to parent by the time the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCategoriesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, and the code after the block throws. The return inside the block is reached only
    // when all twelve lookups succeed. Lookups run in field order, so only the first missing view
    // is reported. For example, if btn_call is absent, id equals R.id.btn_call at the break, and
    // header and the views after it are never looked up.
    missingId: {
      id = R.id.badge;
      LottieAnimationView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.health_categories_rv;
      RecyclerView healthCategoriesRv = rootView.findViewById(id);
      if (healthCategoriesRv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_view_container;
      LinearLayoutCompat scrollViewContainer = rootView.findViewById(id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.test_drive;
      MaterialCardView testDrive = rootView.findViewById(id);
      if (testDrive == null) {
        break missingId;
      }

      id = R.id.test_drive_name;
      AppCompatTextView testDriveName = rootView.findViewById(id);
      if (testDriveName == null) {
        break missingId;
      }

      id = R.id.test_drive_price;
      AppCompatTextView testDrivePrice = rootView.findViewById(id);
      if (testDrivePrice == null) {
        break missingId;
      }

      id = R.id.testdrive_image;
      AppCompatImageView testdriveImage = rootView.findViewById(id);
      if (testdriveImage == null) {
        break missingId;
      }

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

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new FragmentHealthCategoriesBinding((ConstraintLayout) rootView, badge, btnCall,
          header, healthCategoriesRv, scrollView, scrollViewContainer, testDrive, testDriveName,
          testDrivePrice, testdriveImage, toolbar, tvToolbarTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
