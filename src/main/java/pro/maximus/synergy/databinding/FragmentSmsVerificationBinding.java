/*
 * Gives typed access to the views of the fragment_sms_verification layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind finds the five required children by ID in
 * the order button, OTP view, toolbar, phone text and resend text. It throws NullPointerException
 * naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;

import in.aabhasjindal.otptextview.OtpTextView;

import pro.maximus.synergy.R;

public final class FragmentSmsVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Same object as rootView, because bind casts the one root for both fields.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final OtpTextView optView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendAgain;

  private FragmentSmsVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FrameLayout llRoot, @NonNull OtpTextView optView,
      @NonNull FrameLayout toolbar, @NonNull TextView tvPhone, @NonNull TextView tvSendAgain) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llRoot = llRoot;
    this.optView = optView;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
    this.tvSendAgain = tvSendAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params while attachToRoot stays false. Attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sms_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsVerificationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and reaches the throw, with id still set to
    // the ID that was not found.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If the inflated root is not a FrameLayout, it throws
      // ClassCastException instead of the missing-view exception.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.opt_view;
      OtpTextView optView = rootView.findViewById(id);
      if (optView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result of findViewById is cast to the declared type on assignment. A view with the
      // toolbar ID that is not a FrameLayout therefore fails with ClassCastException.
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      TextView tvSendAgain = rootView.findViewById(id);
      if (tvSendAgain == null) {
        break missingId;
      }

      return new FragmentSmsVerificationBinding((FrameLayout) rootView, btnBack, llRoot, optView,
          toolbar, tvPhone, tvSendAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
