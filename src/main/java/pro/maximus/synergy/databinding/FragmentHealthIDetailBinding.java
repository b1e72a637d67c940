/*
 * Exposes the fragment_health_i_detail layout as a ConstraintLayout root plus twenty-five required
 * child views. Among them are two RecyclerViews, two ScrollingImageViews from the q42 scrolling
 * image view library, a NestedScrollView, and several container and value text views. Callers get
 * an instance from one of the inflate overloads or by passing an existing tree to bind. Every
 * route ends in bind, which resolves all twenty-five ids before the private constructor stores
 * them. Nothing here sets text, adapters or listeners on the views; the binding only holds
 * references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.q42.android.scrollingimageview.ScrollingImageView;

import pro.maximus.synergy.R;

public final class FragmentHealthIDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Each container field is bound separately from its value text view. Both must be present for
   * bind to succeed, and the binding keeps no link between them.
   */
  @NonNull
  public final LinearLayoutCompat carbonsContainer;

  @NonNull
  public final AppCompatTextView carbonsValue;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  /**
   * dayMenuRv and daysRv are distinct RecyclerViews looked up by different ids, and no adapter or
   * layout manager is attached here.
   */
  @NonNull
  public final RecyclerView dayMenuRv;

  @NonNull
  public final AppCompatTextView daysMenuHeader;

  @NonNull
  public final RecyclerView daysRv;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayoutCompat fatsContainer;

  @NonNull
  public final AppCompatTextView fatsValue;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final LinearLayoutCompat kkalContainer;

  @NonNull
  public final AppCompatTextView kkalHeader;

  @NonNull
  public final AppCompatTextView kkalValue;

  @NonNull
  public final LinearLayoutCompat orderBtn;

  @NonNull
  public final AppCompatTextView pricePerDay;

  @NonNull
  public final LinearLayoutCompat proteinsContainer;

  @NonNull
  public final AppCompatTextView proteinsValue;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as ScrollingImageView, so the view carrying this id must be that class or a subclass.
   * Otherwise the lookup in bind fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final ScrollingImageView testDriveFirstImage;

  @NonNull
  public final LinearLayoutCompat testDriveOrderBtn;

  @NonNull
  public final ScrollingImageView testDriveSecondImage;

  /**
   * Separate from pricePerDay: the two text views have different ids, and bind requires both.
   */
  @NonNull
  public final AppCompatTextView testDrivepricePerDay;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Takes all twenty-six views positionally in field order. Many of them share a type, so swapping
   * two arguments of the same type would still compile; the call in bind must match this order
   * exactly.
   */
  private FragmentHealthIDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayoutCompat carbonsContainer,
      @NonNull AppCompatTextView carbonsValue, @NonNull LinearLayoutCompat contentContainer,
      @NonNull RecyclerView dayMenuRv, @NonNull AppCompatTextView daysMenuHeader,
      @NonNull RecyclerView daysRv, @NonNull AppCompatTextView description,
      @NonNull LinearLayoutCompat fatsContainer, @NonNull AppCompatTextView fatsValue,
      @NonNull AppCompatTextView header, @NonNull LinearLayoutCompat kkalContainer,
      @NonNull AppCompatTextView kkalHeader, @NonNull AppCompatTextView kkalValue,
      @NonNull LinearLayoutCompat orderBtn, @NonNull AppCompatTextView pricePerDay,
      @NonNull LinearLayoutCompat proteinsContainer, @NonNull AppCompatTextView proteinsValue,
      @NonNull NestedScrollView scrollView, @NonNull ScrollingImageView testDriveFirstImage,
      @NonNull LinearLayoutCompat testDriveOrderBtn,
      @NonNull ScrollingImageView testDriveSecondImage,
      @NonNull AppCompatTextView testDrivepricePerDay, @NonNull FrameLayout toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.carbonsContainer = carbonsContainer;
    this.carbonsValue = carbonsValue;
    this.contentContainer = contentContainer;
    this.dayMenuRv = dayMenuRv;
    this.daysMenuHeader = daysMenuHeader;
    this.daysRv = daysRv;
    this.description = description;
    this.fatsContainer = fatsContainer;
    this.fatsValue = fatsValue;
    this.header = header;
    this.kkalContainer = kkalContainer;
    this.kkalHeader = kkalHeader;
    this.kkalValue = kkalValue;
    this.orderBtn = orderBtn;
    this.pricePerDay = pricePerDay;
    this.proteinsContainer = proteinsContainer;
    this.proteinsValue = proteinsValue;
    this.scrollView = scrollView;
    this.testDriveFirstImage = testDriveFirstImage;
    this.testDriveOrderBtn = testDriveOrderBtn;
    this.testDriveSecondImage = testDriveSecondImage;
    this.testDrivepricePerDay = testDrivepricePerDay;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthIDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from fragment_health_i_detail with attachToRoot false, using parent only for
   * the root's layout params, then attaches by hand when asked. A null parent with attachToParent
   * true throws NullPointerException at addView. bind then runs on the already attached root, so a
   * missing child is reported after attachment.
   */
  @NonNull
  public static FragmentHealthIDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_i_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty-five children one by one against rootView and its descendants.
   * findViewById returns the first match in its traversal, so if an id appears more than once, the
   * view found first is the one that gets bound.
   */
  @NonNull
  public static FragmentHealthIDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out here with id holding the failing id, and the code after the block
    // throws; only a full pass reaches the return. Lookups run alphabetically by field name, so
    // only the first missing view in that order is reported. For example, with both fats_value and
    // kkal_header absent, the break happens at R.id.fats_value and kkal_header is never checked.
    missingId: {
      id = R.id.btn_back;
      // findViewById is generic, and its result is cast on assignment. A view of the wrong class
      // under this id throws ClassCastException at this line instead of breaking to the missing-id
      // path.
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.carbons_container;
      LinearLayoutCompat carbonsContainer = rootView.findViewById(id);
      if (carbonsContainer == null) {
        break missingId;
      }

      id = R.id.carbons_value;
      AppCompatTextView carbonsValue = rootView.findViewById(id);
      if (carbonsValue == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayoutCompat contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.day_menu_rv;
      RecyclerView dayMenuRv = rootView.findViewById(id);
      if (dayMenuRv == null) {
        break missingId;
      }

      id = R.id.days_menu_header;
      AppCompatTextView daysMenuHeader = rootView.findViewById(id);
      if (daysMenuHeader == null) {
        break missingId;
      }

      id = R.id.days_rv;
      RecyclerView daysRv = rootView.findViewById(id);
      if (daysRv == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fats_container;
      LinearLayoutCompat fatsContainer = rootView.findViewById(id);
      if (fatsContainer == null) {
        break missingId;
      }

      id = R.id.fats_value;
      AppCompatTextView fatsValue = rootView.findViewById(id);
      if (fatsValue == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.kkal_container;
      LinearLayoutCompat kkalContainer = rootView.findViewById(id);
      if (kkalContainer == null) {
        break missingId;
      }

      id = R.id.kkal_header;
      AppCompatTextView kkalHeader = rootView.findViewById(id);
      if (kkalHeader == null) {
        break missingId;
      }

      id = R.id.kkal_value;
      AppCompatTextView kkalValue = rootView.findViewById(id);
      if (kkalValue == null) {
        break missingId;
      }

      id = R.id.order_btn;
      LinearLayoutCompat orderBtn = rootView.findViewById(id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.price_per_day;
      AppCompatTextView pricePerDay = rootView.findViewById(id);
      if (pricePerDay == null) {
        break missingId;
      }

      id = R.id.proteins_container;
      LinearLayoutCompat proteinsContainer = rootView.findViewById(id);
      if (proteinsContainer == null) {
        break missingId;
      }

      id = R.id.proteins_value;
      AppCompatTextView proteinsValue = rootView.findViewById(id);
      if (proteinsValue == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.test_drive_first_image;
      ScrollingImageView testDriveFirstImage = rootView.findViewById(id);
      if (testDriveFirstImage == null) {
        break missingId;
      }

      id = R.id.test_drive_order_btn;
      LinearLayoutCompat testDriveOrderBtn = rootView.findViewById(id);
      if (testDriveOrderBtn == null) {
        break missingId;
      }

      id = R.id.test_drive_second_image;
      ScrollingImageView testDriveSecondImage = rootView.findViewById(id);
      if (testDriveSecondImage == null) {
        break missingId;
      }

      id = R.id.test_driveprice_per_day;
      AppCompatTextView testDrivepricePerDay = rootView.findViewById(id);
      if (testDrivepricePerDay == null) {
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

      // All twenty-five locals are non-null here. The root cast throws ClassCastException if the
      // top-level view is not a ConstraintLayout.
      return new FragmentHealthIDetailBinding((ConstraintLayout) rootView, btnBack, carbonsContainer,
          carbonsValue, contentContainer, dayMenuRv, daysMenuHeader, daysRv, description,
          fatsContainer, fatsValue, header, kkalContainer, kkalHeader, kkalValue, orderBtn,
          pricePerDay, proteinsContainer, proteinsValue, scrollView, testDriveFirstImage,
          testDriveOrderBtn, testDriveSecondImage, testDrivepricePerDay, toolbar, tvToolbarTitle);
    }
    // getResourceName maps the failing id to its full resource name, so the message gives the
    // package, type and entry of the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
