/*
 * Wraps the fragment_payment_error layout and exposes its back button and retry button on a
 * FrameLayout root. Either inflate overload ends in bind, which looks up both ids in order and
 * throws, naming the first absent one, if either is missing.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

public final class FragmentPaymentErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnRetryPayment;

  private FragmentPaymentErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnRetryPayment) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRetryPayment = btnRetryPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not the parent, is handed to bind; attaching
    // is done afterwards only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_retry_payment;
      // A view under this id that is not a MaterialButton fails the implicit cast with
      // ClassCastException rather than the missing-view error.
      MaterialButton btnRetryPayment = rootView.findViewById(id);
      if (btnRetryPayment == null) {
        break missingId;
      }

      return new FragmentPaymentErrorBinding((FrameLayout) rootView, btnBack, btnRetryPayment);
    }
    // If both buttons are absent, only btn_back is named, because the search stops at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
