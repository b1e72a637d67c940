/*
 * Binds the layout_bonuses_header layout: a ConstraintLayout root holding a divider View, a
 * FrameLayout and four TextViews for bonus and percent figures. inflate creates the tree and
 * passes it to bind. bind looks up all six children by ID in a fixed order and builds the instance
 * only when each one is found. The first missing view stops the search and is named in a
 * NullPointerException.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutBonusesHeaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bonusDivider;

  @NonNull
  public final FrameLayout flBonuses;

  @NonNull
  public final TextView tvBonusTransactions;

  @NonNull
  public final TextView tvBonuses;

  @NonNull
  public final TextView tvPercentDescription;

  @NonNull
  public final TextView tvPercents;

  private LayoutBonusesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bonusDivider, @NonNull FrameLayout flBonuses,
      @NonNull TextView tvBonusTransactions, @NonNull TextView tvBonuses,
      @NonNull TextView tvPercentDescription, @NonNull TextView tvPercents) {
    this.rootView = rootView;
    this.bonusDivider = bonusDivider;
    this.flBonuses = flBonuses;
    this.tvBonusTransactions = tvBonusTransactions;
    this.tvBonuses = tvBonuses;
    this.tvPercentDescription = tvPercentDescription;
    this.tvPercents = tvPercents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBonusesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBonusesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the new root. false makes the call return
    // that root rather than the parent, and addView attaches it only on request.
    View root = inflater.inflate(R.layout.layout_bonuses_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBonusesHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bonus_divider;
      // bonusDivider is typed as plain View, so a view of any class under bonus_divider satisfies
      // this lookup.
      View bonusDivider = rootView.findViewById(id);
      if (bonusDivider == null) {
        break missingId;
      }

      id = R.id.fl_bonuses;
      // findViewById's generic result is cast to each local's declared type, so a view of another
      // class under one of these IDs throws ClassCastException rather than reporting a missing
      // view.
      FrameLayout flBonuses = rootView.findViewById(id);
      if (flBonuses == null) {
        break missingId;
      }

      id = R.id.tvBonusTransactions;
      TextView tvBonusTransactions = rootView.findViewById(id);
      if (tvBonusTransactions == null) {
        break missingId;
      }

      id = R.id.tvBonuses;
      TextView tvBonuses = rootView.findViewById(id);
      if (tvBonuses == null) {
        break missingId;
      }

      id = R.id.tvPercentDescription;
      TextView tvPercentDescription = rootView.findViewById(id);
      if (tvPercentDescription == null) {
        break missingId;
      }

      id = R.id.tvPercents;
      TextView tvPercents = rootView.findViewById(id);
      if (tvPercents == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new LayoutBonusesHeaderBinding((ConstraintLayout) rootView, bonusDivider, flBonuses,
          tvBonusTransactions, tvBonuses, tvPercentDescription, tvPercents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
