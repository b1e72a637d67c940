/*
 * Binds the fragment_health_day_payment layout: a ConstraintLayout root and seven required child
 * views, held in final fields once bind has found them all. inflate builds the tree from the
 * layout resource and hands it to bind, and bind can just as well wrap a tree inflated by other
 * means. A missing child stops construction with a NullPointerException naming that child's
 * resource, so a live instance always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class FragmentHealthDayPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView dayPaymentRv;

  @NonNull
  public final LinearLayoutCompat orderBtn;

  @NonNull
  public final AppCompatTextView orderBtnText;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final AppCompatTextView totalValue;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentHealthDayPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RecyclerView dayPaymentRv,
      @NonNull LinearLayoutCompat orderBtn, @NonNull AppCompatTextView orderBtnText,
      @NonNull FrameLayout toolbar, @NonNull AppCompatTextView totalValue,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dayPaymentRv = dayPaymentRv;
    this.orderBtn = orderBtn;
    this.orderBtnText = orderBtnText;
    this.toolbar = toolbar;
    this.totalValue = totalValue;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment.
   */
  @NonNull
  public static FragmentHealthDayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the attach step is a plain
   * parent.addView call. The inflater itself never attaches; its parent argument only supplies
   * layout params for the root.
   */
  @NonNull
  public static FragmentHealthDayPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_day_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthDayPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups follow field order from btn_back to tv_toolbar_title. The first null result breaks
    // out with id naming that view, and the later lookups are skipped. For example, with order_btn
    // missing, btnBack and dayPaymentRv are found, then the break leaves id set to R.id.order_btn.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.day_payment_rv;
      RecyclerView dayPaymentRv = rootView.findViewById(id);
      if (dayPaymentRv == null) {
        break missingId;
      }

      id = R.id.order_btn;
      LinearLayoutCompat orderBtn = rootView.findViewById(id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.order_btn_text;
      AppCompatTextView orderBtnText = rootView.findViewById(id);
      if (orderBtnText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_value;
      AppCompatTextView totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new FragmentHealthDayPaymentBinding((ConstraintLayout) rootView, btnBack, dayPaymentRv,
          orderBtn, orderBtnText, toolbar, totalValue, tvToolbarTitle);
    }
    // Reached only through a break. The resolved resource name lets the message identify which of
    // the seven views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
