/*
 * Holds typed references into one inflated settings row whose FrameLayout root contains a
 * SwitchMaterial toggle and a TextView. Both inflate overloads end in bind, which finds each child
 * by id in turn and throws as soon as one is missing, so no binding is built with a null field.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import pro.maximus.synergy.R;

public final class LayoutSettingModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchMaterial swEnable;

  @NonNull
  public final TextView tvSettingName;

  private LayoutSettingModelBinding(@NonNull FrameLayout rootView, @NonNull SwitchMaterial swEnable,
      @NonNull TextView tvSettingName) {
    this.rootView = rootView;
    this.swEnable = swEnable;
    this.tvSettingName = tvSettingName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only lends layout params. addView below
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_setting_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sw_enable;
      // findViewById is generic, so the cast to SwitchMaterial happens on assignment. A view of
      // another type under this id raises ClassCastException instead of reaching the null check.
      SwitchMaterial swEnable = rootView.findViewById(id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = rootView.findViewById(id);
      if (tvSettingName == null) {
        break missingId;
      }

      return new LayoutSettingModelBinding((FrameLayout) rootView, swEnable, tvSettingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
