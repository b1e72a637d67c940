/*
 * Gives typed access to the six child views of the order history info item layout, found once by
 * id under a RelativeLayout root. inflate builds the view tree and hands it to bind, which returns
 * a binding only when all six views exist and otherwise throws, naming the first missing one.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutOrderHistoryInfoItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot, typed as RelativeLayout instead of plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrowHolder;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvSumm;

    @NonNull
    public final TextView tvSummHolder;

    /**
     * Reached only from bind, after every view has been found non-null.
     */
    private LayoutOrderHistoryInfoItemBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView ivArrowHolder, @NonNull TextView tvOrderDate,
                                              @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
                                              @NonNull TextView tvSumm, @NonNull TextView tvSummHolder) {
        this.rootView = rootView;
        this.ivArrowHolder = ivArrowHolder;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderId = tvOrderId;
        this.tvOrderStatus = tvOrderStatus;
        this.tvSumm = tvSumm;
        this.tvSummHolder = tvSummHolder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderHistoryInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller decides where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderHistoryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; adding to the parent is done here afterwards, and only when
        // asked. Passing attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_order_history_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderHistoryInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is updated before each one. A null result breaks out
        // with id pointing at the absent view, and the checks after it are skipped.
        missingId: {
            id = R.id.iv_arrow_holder;
            ImageView ivArrowHolder = rootView.findViewById(id);
            if (ivArrowHolder == null) {
                break missingId;
            }

            id = R.id.tv_order_date;
            TextView tvOrderDate = rootView.findViewById(id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = rootView.findViewById(id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = rootView.findViewById(id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_summ;
            TextView tvSumm = rootView.findViewById(id);
            if (tvSumm == null) {
                break missingId;
            }

            id = R.id.tv_summ_holder;
            TextView tvSummHolder = rootView.findViewById(id);
            if (tvSummHolder == null) {
                break missingId;
            }

            // The root passed to bind must itself be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new LayoutOrderHistoryInfoItemBinding((RelativeLayout) rootView, ivArrowHolder,
                    tvOrderDate, tvOrderId, tvOrderStatus, tvSumm, tvSummHolder);
        }
        // Example: if both tv_summ and tv_summ_holder are missing, only tv_summ is reported,
        // because its check comes first. The message is the prefix plus a name ending in
        // id/tv_summ.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
