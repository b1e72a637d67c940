/*
 * Gives typed access to the views of the fragment_birthday layout, including a Lottie animation, a
 * confetti view, a scratch card layout, button containers, a toolbar and text views. inflate
 * builds the tree and passes it to bind, which resolves twelve children by id in a fixed order and
 * aborts with a NullPointerException naming the first one that is absent. The root must be a
 * ConstraintLayout, and it fills both rootView and motionRoot. All public fields are final and set
 * once in the private constructor, which only bind calls, so every instance holds every view.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import nl.dionsegijn.konfetti.KonfettiView;

import pro.maximus.synergy.R;

public final class FragmentBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView birthdayAnimation;

  @NonNull
  public final LinearLayout birthdayButtonsContainer;

  @NonNull
  public final KonfettiView birthdayConfetti;

  @NonNull
  public final ScratchCardLayout birthdayScratchCard;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FrameLayout btnCopyPromocode;

  @NonNull
  public final FrameLayout btnThanks;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final FrameLayout llScratchCardMainContainer;

  /**
   * Same object as rootView; bind obtains it by a cast rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout motionRoot;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvBirthdayHeader;

  @NonNull
  public final TextView tvBirthdayText;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, such
   * as btnCopyPromocode and btnThanks, so a swap would compile but bind the wrong view.
   */
  private FragmentBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView birthdayAnimation,
      @NonNull LinearLayout birthdayButtonsContainer, @NonNull KonfettiView birthdayConfetti,
      @NonNull ScratchCardLayout birthdayScratchCard, @NonNull ImageButton btnClose,
      @NonNull FrameLayout btnCopyPromocode, @NonNull FrameLayout btnThanks,
      @NonNull TextView helperText, @NonNull FrameLayout llScratchCardMainContainer,
      @NonNull ConstraintLayout motionRoot, @NonNull FrameLayout toolbar,
      @NonNull TextView tvBirthdayHeader, @NonNull TextView tvBirthdayText) {
    this.rootView = rootView;
    this.birthdayAnimation = birthdayAnimation;
    this.birthdayButtonsContainer = birthdayButtonsContainer;
    this.birthdayConfetti = birthdayConfetti;
    this.birthdayScratchCard = birthdayScratchCard;
    this.btnClose = btnClose;
    this.btnCopyPromocode = btnCopyPromocode;
    this.btnThanks = btnThanks;
    this.helperText = helperText;
    this.llScratchCardMainContainer = llScratchCardMainContainer;
    this.motionRoot = motionRoot;
    this.toolbar = toolbar;
    this.tvBirthdayHeader = tvBirthdayHeader;
    this.tvBirthdayText = tvBirthdayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from
    // parent. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, so on a break id names exactly the view
    // that was missing. For example, if the first eight lookups succeed and
    // ll_scratch_card_main_container is absent, the message ends with that entry name.
    missingId: {
      id = R.id.birthday_animation;
      // findViewById returns a generic type, so a view with this id but another class fails here
      // with ClassCastException, not with the missing-view exception.
      LottieAnimationView birthdayAnimation = rootView.findViewById(id);
      if (birthdayAnimation == null) {
        break missingId;
      }

      id = R.id.birthday_buttons_container;
      LinearLayout birthdayButtonsContainer = rootView.findViewById(id);
      if (birthdayButtonsContainer == null) {
        break missingId;
      }

      id = R.id.birthday_confetti;
      KonfettiView birthdayConfetti = rootView.findViewById(id);
      if (birthdayConfetti == null) {
        break missingId;
      }

      id = R.id.birthday_scratch_card;
      ScratchCardLayout birthdayScratchCard = rootView.findViewById(id);
      if (birthdayScratchCard == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy_promocode;
      FrameLayout btnCopyPromocode = rootView.findViewById(id);
      if (btnCopyPromocode == null) {
        break missingId;
      }

      id = R.id.btn_thanks;
      FrameLayout btnThanks = rootView.findViewById(id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.helper_text;
      TextView helperText = rootView.findViewById(id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.ll_scratch_card_main_container;
      FrameLayout llScratchCardMainContainer = rootView.findViewById(id);
      if (llScratchCardMainContainer == null) {
        break missingId;
      }

      // This cast comes after nine lookups, so a wrong root type only surfaces once those children
      // are found.
      ConstraintLayout motionRoot = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birthday_header;
      TextView tvBirthdayHeader = rootView.findViewById(id);
      if (tvBirthdayHeader == null) {
        break missingId;
      }

      id = R.id.tv_birthday_text;
      TextView tvBirthdayText = rootView.findViewById(id);
      if (tvBirthdayText == null) {
        break missingId;
      }

      // The root is passed twice: once cast as rootView and once as motionRoot.
      return new FragmentBirthdayBinding((ConstraintLayout) rootView, birthdayAnimation,
          birthdayButtonsContainer, birthdayConfetti, birthdayScratchCard, btnClose, btnCopyPromocode,
          btnThanks, helperText, llScratchCardMainContainer, motionRoot, toolbar, tvBirthdayHeader,
          tvBirthdayText);
    }
    // getResourceName yields the full package:type/entry form, for example ending in id/toolbar,
    // which makes the failing id readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
