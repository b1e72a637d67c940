/*
 * Binds the layout_bonus_model layout: a LinearLayout root with three TextViews for an order's
 * bonus, date and number. bind exposes the root twice, as getRoot and as llHistoryHolder. It then
 * finds the three text views by ID in order and throws, naming the first one absent. inflate
 * creates the tree and passes it straight to bind.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutBonusModelBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHistoryHolder;

  @NonNull
  public final TextView tvOrderBonus;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNum;

  private LayoutBonusModelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHistoryHolder, @NonNull TextView tvOrderBonus,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.llHistoryHolder = llHistoryHolder;
    this.tvOrderBonus = tvOrderBonus;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBonusModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBonusModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root while still applying the parent's layout
    // params; attaching is done separately.
    View root = inflater.inflate(R.layout.layout_bonus_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBonusModelBinding bind(@NonNull View rootView) {
    // llHistoryHolder is the root, cast before any ID check. A root of the wrong type therefore
    // throws ClassCastException before a missing view could be reported, and llHistoryHolder is
    // always the same object as getRoot().
    LinearLayout llHistoryHolder = (LinearLayout) rootView;

    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search, so a break leaves the missing view's ID for the message
      // below.
      id = R.id.tvOrderBonus;
      TextView tvOrderBonus = rootView.findViewById(id);
      if (tvOrderBonus == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      return new LayoutBonusModelBinding((LinearLayout) rootView, llHistoryHolder, tvOrderBonus,
          tvOrderDate, tvOrderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
