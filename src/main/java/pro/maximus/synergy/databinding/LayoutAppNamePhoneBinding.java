/*
 * Binds the layout_app_name_phone layout: a FrameLayout root holding the button_call and
 * button_voice_order MaterialButtons. Either inflate overload creates the tree and passes it to
 * bind. bind looks up both buttons by ID in that order and builds the instance only when both are
 * found; otherwise it throws, naming the first one that is missing.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

public final class LayoutAppNamePhoneBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCall;

  @NonNull
  public final MaterialButton buttonVoiceOrder;

  private LayoutAppNamePhoneBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCall, @NonNull MaterialButton buttonVoiceOrder) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonVoiceOrder = buttonVoiceOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppNamePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppNamePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is manual, so the returned view stays
    // the inflated root.
    View root = inflater.inflate(R.layout.layout_app_name_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppNamePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If button_call is missing, id still holds R.id.button_call at the break and
    // button_voice_order is never searched, so the message names only the first missing view.
    missingId: {
      id = R.id.button_call;
      MaterialButton buttonCall = rootView.findViewById(id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.button_voice_order;
      MaterialButton buttonVoiceOrder = rootView.findViewById(id);
      if (buttonVoiceOrder == null) {
        break missingId;
      }

      return new LayoutAppNamePhoneBinding((FrameLayout) rootView, buttonCall, buttonVoiceOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
