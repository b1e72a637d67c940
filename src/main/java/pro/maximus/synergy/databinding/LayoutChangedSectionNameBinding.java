/*
 * Binds a section-name header whose FrameLayout root also serves as flMain and contains one
 * TextView found by id. bind casts the root first and then looks up the text view. If the text
 * view is absent, it throws a NullPointerException carrying its resource name.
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

import pro.maximus.synergy.R;

/**
 * {@link ViewBinding} для файла layout'а {@link R.layout#layout_changed_section_name}
 */
public final class LayoutChangedSectionNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TextView tvSectionName;

  private LayoutChangedSectionNameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMain, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangedSectionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangedSectionNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the header root instead of parent; parent only supplies LayoutParams and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_changed_section_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangedSectionNameBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even
    // when tv_section_name exists.
    FrameLayout flMain = (FrameLayout) rootView;

    int id;
    // Labelled block: a failed lookup breaks out with id still set, which reaches the error below;
    // success returns from inside it.
    missingId: {
      id = R.id.tv_section_name;
      TextView tvSectionName = rootView.findViewById(id);
      if (tvSectionName == null) {
        break missingId;
      }

      return new LayoutChangedSectionNameBinding((FrameLayout) rootView, flMain, tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
