/*
 * Binds the repeat button layout, a LinearLayout root holding one MaterialButton found by id.
 * inflate calls bind, which either returns the button with its root or throws, naming the missing
 * id.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

public final class LayoutOrderHistoryRepeatButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnRepeatOrder;

    private LayoutOrderHistoryRepeatButtonBinding(@NonNull LinearLayout rootView,
                                                  @NonNull MaterialButton btnRepeatOrder) {
        this.rootView = rootView;
        this.btnRepeatOrder = btnRepeatOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderHistoryRepeatButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderHistoryRepeatButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, then attaches with addView only when requested.
        // That call needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_order_history_repeat_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderHistoryRepeatButtonBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always means btn_repeat_order was not found; id
        // already holds it for the message below.
        missingId: {
            id = R.id.btn_repeat_order;
            MaterialButton btnRepeatOrder = rootView.findViewById(id);
            if (btnRepeatOrder == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new LayoutOrderHistoryRepeatButtonBinding((LinearLayout) rootView, btnRepeatOrder);
        }
        // The message is the prefix followed by the resource name, ending in id/btn_repeat_order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
