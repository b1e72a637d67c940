/*
 * Binds the order history item layout, a FrameLayout root holding one ImageView and one TextView
 * found by id. inflate hands the new tree to bind, which returns both views or throws for the
 * first one missing.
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

public final class LayoutOrderHistoryItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivItemImage;

    @NonNull
    public final TextView tvCounter;

    private LayoutOrderHistoryItemBinding(@NonNull FrameLayout rootView,
                                          @NonNull ImageView ivItemImage, @NonNull TextView tvCounter) {
        this.rootView = rootView;
        this.ivItemImage = ivItemImage;
        this.tvCounter = tvCounter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params. Attaching happens only through this
        // addView, and a null parent with attachToParent set fails there.
        View root = inflater.inflate(R.layout.layout_order_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on break it names the view that was null; when
        // iv_item_image is missing, tv_counter is never looked up.
        missingId: {
            id = R.id.iv_item_image;
            ImageView ivItemImage = rootView.findViewById(id);
            if (ivItemImage == null) {
                break missingId;
            }

            id = R.id.tv_counter;
            TextView tvCounter = rootView.findViewById(id);
            if (tvCounter == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutOrderHistoryItemBinding((FrameLayout) rootView, ivItemImage, tvCounter);
        }
        // getResourceName turns the int id back into its package:type/entry name, so the exception
        // reads as, for example, "...:id/tv_counter" instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
