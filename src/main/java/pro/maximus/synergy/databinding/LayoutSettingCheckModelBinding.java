/*
 * Holds typed references into one inflated settings row: a FrameLayout root with an ImageView and
 * a TextView inside it. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and throws on the first one it cannot find, so a returned binding always has every
 * field set.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutSettingCheckModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvSettingName;

  private LayoutSettingCheckModelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvSettingName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvSettingName = tvSettingName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingCheckModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCheckModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a given parent still
    // supplies layout params. Attaching happens only in the next step, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_check_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCheckModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = rootView.findViewById(id);
      if (tvSettingName == null) {
        break missingId;
      }

      return new LayoutSettingCheckModelBinding((FrameLayout) rootView, ivChecked, tvSettingName);
    }
    // id still holds the lookup that failed. For example, if iv_checked is found but
    // tv_setting_name is not, the message names tv_setting_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
