/*
 * Binds the voice order layout: a FrameLayout root containing a SwitchCompat held in ivPlayIcon,
 * an ImageView, a duration TextView and an AudioWaveView. inflate creates the tree, and bind
 * locates the four children in order. bind stops at the first absent id and reports it through a
 * NullPointerException.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

import rm.com.audiowave.AudioWaveView;

public final class LayoutVoiceOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat ivPlayIcon;

  @NonNull
  public final ImageView ivTrashIcon;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AudioWaveView wave;

  private LayoutVoiceOrderBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat ivPlayIcon,
      @NonNull ImageView ivTrashIcon, @NonNull TextView tvDuration, @NonNull AudioWaveView wave) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.ivTrashIcon = ivTrashIcon;
    this.tvDuration = tvDuration;
    this.wave = wave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_voice_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_play_icon;
      // The assignment casts the found view to SwitchCompat. A view of any other type under
      // iv_play_icon raises ClassCastException before the null check is reached.
      SwitchCompat ivPlayIcon = rootView.findViewById(id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_trash_icon;
      ImageView ivTrashIcon = rootView.findViewById(id);
      if (ivTrashIcon == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.wave;
      // The same rule applies here: the view under R.id.wave must be an AudioWaveView or a
      // subclass of it.
      AudioWaveView wave = rootView.findViewById(id);
      if (wave == null) {
        break missingId;
      }

      // Every field is non-null at this point, because each lookup above breaks out on null.
      return new LayoutVoiceOrderBinding((FrameLayout) rootView, ivPlayIcon, ivTrashIcon, tvDuration,
          wave);
    }
    // For example, a layout lacking tv_duration leaves id at R.id.tv_duration, so the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
