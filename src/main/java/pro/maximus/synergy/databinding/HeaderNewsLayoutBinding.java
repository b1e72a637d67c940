/*
 * Gives typed access to the header_news_layout views: under a FrameLayout root, a call button, a
 * voice order button, a MyCarousel and a text view. inflate builds the tree and delegates to bind.
 * bind finds the four children in that order and returns a holder only when all exist. Otherwise
 * it throws NullPointerException naming the first absent ID.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;
import pro.maximus.synergy.ui.view.MyCarousel;

public final class HeaderNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCall;

  @NonNull
  public final MaterialButton buttonVoiceOrder;

  /**
   * Typed as MyCarousel, so the carousel_news view in the layout must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyCarousel carouselNews;

  @NonNull
  public final TextView tvVoiceOrderText;

  private HeaderNewsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCall, @NonNull MaterialButton buttonVoiceOrder,
      @NonNull MyCarousel carouselNews, @NonNull TextView tvVoiceOrderText) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonVoiceOrder = buttonVoiceOrder;
    this.carouselNews = carouselNews;
    this.tvVoiceOrderText = tvVoiceOrderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the layout params here. Attaching happens below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id still set to that lookup. For example, a
    // missing carousel_news is reported even though both buttons were found.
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

      id = R.id.carousel_news;
      MyCarousel carouselNews = rootView.findViewById(id);
      if (carouselNews == null) {
        break missingId;
      }

      id = R.id.tv_voice_order_text;
      TextView tvVoiceOrderText = rootView.findViewById(id);
      if (tvVoiceOrderText == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast throws ClassCastException if
      // the top view is not a FrameLayout.
      return new HeaderNewsLayoutBinding((FrameLayout) rootView, buttonCall, buttonVoiceOrder,
          carouselNews, tvVoiceOrderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
