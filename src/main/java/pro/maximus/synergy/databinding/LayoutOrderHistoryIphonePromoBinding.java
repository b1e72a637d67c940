/*
 * Binds the promo layout that sits under a ConstraintLayout root, holding a FrameLayout and two
 * TextViews found by id. inflate builds the tree and calls bind, which throws for the first absent
 * id and otherwise returns all three views together.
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

public final class LayoutOrderHistoryIphonePromoBinding implements ViewBinding {
    /**
     * Returned by getRoot with the ConstraintLayout type, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCountHolder;

    @NonNull
    public final TextView tvPromoDescription;

    @NonNull
    public final TextView tvTicketsCount;

    private LayoutOrderHistoryIphonePromoBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull FrameLayout flCountHolder, @NonNull TextView tvPromoDescription,
                                                 @NonNull TextView tvTicketsCount) {
        this.rootView = rootView;
        this.flCountHolder = flCountHolder;
        this.tvPromoDescription = tvPromoDescription;
        this.tvTicketsCount = tvTicketsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderHistoryIphonePromoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without parent layout params, and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderHistoryIphonePromoBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false. The parent is passed only to build layout params, and
        // the explicit addView attaches the view when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_order_history_iphone_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderHistoryIphonePromoBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor; id then holds the id whose lookup
        // returned null.
        missingId: {
            id = R.id.fl_count_holder;
            FrameLayout flCountHolder = rootView.findViewById(id);
            if (flCountHolder == null) {
                break missingId;
            }

            id = R.id.tv_promo_description;
            TextView tvPromoDescription = rootView.findViewById(id);
            if (tvPromoDescription == null) {
                break missingId;
            }

            id = R.id.tv_tickets_count;
            TextView tvTicketsCount = rootView.findViewById(id);
            if (tvTicketsCount == null) {
                break missingId;
            }

            // A bound root of any type other than ConstraintLayout fails this cast with
            // ClassCastException.
            return new LayoutOrderHistoryIphonePromoBinding((ConstraintLayout) rootView,
                    flCountHolder, tvPromoDescription, tvTicketsCount);
        }
        // Example: a layout without tv_tickets_count passes the first two checks, then produces
        // "Missing required view with ID: " followed by a name ending in id/tv_tickets_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
