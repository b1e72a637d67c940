/*
 * Wraps the fragment_phone_selector layout, exposing its LinearLayoutCompat root and two
 * AppCompatTextView children. Both inflate overloads end in bind. bind looks up hotline_btn and
 * then make_order_btn, and builds the holder only if both exist.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class FragmentPhoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView hotlineBtn;

  @NonNull
  public final AppCompatTextView makeOrderBtn;

  private FragmentPhoneSelectorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView hotlineBtn, @NonNull AppCompatTextView makeOrderBtn) {
    this.rootView = rootView;
    this.hotlineBtn = hotlineBtn;
    this.makeOrderBtn = makeOrderBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the layout root rather than the parent depends on attachToRoot being false
    // here; the later addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that lookup, so the throw below names hotline_btn or
    // make_order_btn, whichever failed first.
    missingId: {
      id = R.id.hotline_btn;
      AppCompatTextView hotlineBtn = rootView.findViewById(id);
      if (hotlineBtn == null) {
        break missingId;
      }

      id = R.id.make_order_btn;
      AppCompatTextView makeOrderBtn = rootView.findViewById(id);
      if (makeOrderBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException at
      // this cast.
      return new FragmentPhoneSelectorBinding((LinearLayoutCompat) rootView, hotlineBtn,
          makeOrderBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
