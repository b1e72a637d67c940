/*
 * Binds a small list item with a ConstraintLayout root and a single AppCompatTextView child,
 * personsQtyItemText. inflate builds the view and hands it to bind. bind returns a binding only
 * when that child is found and otherwise throws a NullPointerException naming its id.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class RvHealthDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView personsQtyItemText;

  private RvHealthDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView personsQtyItemText) {
    this.rootView = rootView;
    this.personsQtyItemText = personsQtyItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHealthDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHealthDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. A true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.rv_health_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHealthDayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child, the only id that can be reported on failure is persons_qty_item_text.
      id = R.id.persons_qty_item_text;
      AppCompatTextView personsQtyItemText = rootView.findViewById(id);
      if (personsQtyItemText == null) {
        break missingId;
      }

      // bind requires the root itself to be a ConstraintLayout for this cast to succeed.
      return new RvHealthDayItemBinding((ConstraintLayout) rootView, personsQtyItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
