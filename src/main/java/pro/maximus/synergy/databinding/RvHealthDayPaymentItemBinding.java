/*
 * Binds a ConstraintLayout root holding a checkbox view and five AppCompatTextViews named day,
 * coursePrice, dayPrice, priceCrossed and priceOnly. Both inflate overloads defer to bind, which
 * resolves the six children in order. bind aborts at the first id not found and reports it by
 * resource name. Because every lookup must succeed before the constructor runs, no field of a
 * returned binding is null.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class RvHealthDayPaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget sits under the checkbox id is accepted. Callers must
   * cast it themselves to use widget-specific methods.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final AppCompatTextView coursePrice;

  @NonNull
  public final AppCompatTextView day;

  @NonNull
  public final AppCompatTextView dayPrice;

  @NonNull
  public final AppCompatTextView priceCrossed;

  @NonNull
  public final AppCompatTextView priceOnly;

  private RvHealthDayPaymentItemBinding(@NonNull ConstraintLayout rootView, @NonNull View checkbox,
      @NonNull AppCompatTextView coursePrice, @NonNull AppCompatTextView day,
      @NonNull AppCompatTextView dayPrice, @NonNull AppCompatTextView priceCrossed,
      @NonNull AppCompatTextView priceOnly) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.coursePrice = coursePrice;
    this.day = day;
    this.dayPrice = dayPrice;
    this.priceCrossed = priceCrossed;
    this.priceOnly = priceOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHealthDayPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHealthDayPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attaching is decided by attachToParent alone. A true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_health_day_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHealthDayPaymentItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the code after the labelled block can report which child
    // was absent.
    int id;
    missingId: {
      id = R.id.checkbox;
      // No narrowing cast happens here, so this lookup can fail only by returning null. The typed
      // lookups below can also fail with ClassCastException on a wrong widget type.
      View checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.course_price;
      AppCompatTextView coursePrice = rootView.findViewById(id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.day;
      AppCompatTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_price;
      AppCompatTextView dayPrice = rootView.findViewById(id);
      if (dayPrice == null) {
        break missingId;
      }

      id = R.id.price_crossed;
      AppCompatTextView priceCrossed = rootView.findViewById(id);
      if (priceCrossed == null) {
        break missingId;
      }

      id = R.id.price_only;
      AppCompatTextView priceOnly = rootView.findViewById(id);
      if (priceOnly == null) {
        break missingId;
      }

      return new RvHealthDayPaymentItemBinding((ConstraintLayout) rootView, checkbox, coursePrice,
          day, dayPrice, priceCrossed, priceOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
