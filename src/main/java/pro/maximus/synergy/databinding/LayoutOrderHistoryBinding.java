/*
 * Wraps the order history layout by inflating it, or taking an already inflated root, and looking
 * up eight child views by id once. It keeps them in final public fields so callers can reach them
 * without searching again. Both inflate methods end in bind. bind either returns an instance with
 * every field set or throws an exception naming the first id it could not find, so a binding never
 * holds a null child.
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

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;
import pro.maximus.synergy.ui.view.WithoutSnapCarousel;

public final class LayoutOrderHistoryBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, whose return type narrows
     * ViewBinding's View to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnRepeatOrder;

    /**
     * findViewById's generic result is cast when it is assigned in bind. If the view at this id
     * has another type, bind throws ClassCastException there rather than the missing-view
     * exception.
     */
    @NonNull
    public final WithoutSnapCarousel epoxyOrderItems;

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
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private LayoutOrderHistoryBinding(@NonNull RelativeLayout rootView,
                                      @NonNull MaterialButton btnRepeatOrder, @NonNull WithoutSnapCarousel epoxyOrderItems,
                                      @NonNull ImageView ivArrowHolder, @NonNull TextView tvOrderDate,
                                      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus, @NonNull TextView tvSumm,
                                      @NonNull TextView tvSummHolder) {
        this.rootView = rootView;
        this.btnRepeatOrder = btnRepeatOrder;
        this.epoxyOrderItems = epoxyOrderItems;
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
    public static LayoutOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated detached and its layout_* attributes are
        // not turned into layout params; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is still passed so the root's layout
        // attributes become layout params of the parent's type. Attaching is done by addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this labeled block leaves
        // id naming the first view that was not found. Ids after that one are never checked.
        missingId: {
            id = R.id.btn_repeat_order;
            MaterialButton btnRepeatOrder = rootView.findViewById(id);
            if (btnRepeatOrder == null) {
                break missingId;
            }

            id = R.id.epoxy_order_items;
            WithoutSnapCarousel epoxyOrderItems = rootView.findViewById(id);
            if (epoxyOrderItems == null) {
                break missingId;
            }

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

            // The root itself must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            return new LayoutOrderHistoryBinding((RelativeLayout) rootView, btnRepeatOrder,
                    epoxyOrderItems, ivArrowHolder, tvOrderDate, tvOrderId, tvOrderStatus, tvSumm,
                    tvSummHolder);
        }
        // Example: if the layout lacks tv_order_date, the first three lookups succeed and the
        // fourth breaks with that id. The message then ends with the resource's full name in
        // package:type/entry form, for example "...:id/tv_order_date".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
