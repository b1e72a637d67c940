/*
 * Binds the order info description layout, a ConstraintLayout root with two Groups, one Guideline
 * and twenty labelled text views. inflate builds the tree and passes it to bind, which searches
 * for each of the twenty-three children in a fixed order. bind returns a binding only when every
 * search succeeds; otherwise it throws, naming the first id it could not find. All fields are
 * final and set once in the private constructor, so a binding stays tied to the one root it was
 * built from.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutOrderInfoDescriptionBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views it references in
     * the layout. A caller can therefore show or hide that set through this one field instead of
     * touching each text view.
     */
    @NonNull
    public final Group bonusesGroup;

    /**
     * A Guideline is a ConstraintLayout helper view that other views are constrained to. It is
     * bound and null-checked like the rest, so a layout without gl_center fails bind even if no
     * caller uses this field.
     */
    @NonNull
    public final Guideline glCenter;

    /**
     * Another Group, separate from bonusesGroup, so its referenced views can be shown or hidden on
     * their own.
     */
    @NonNull
    public final Group promoGroup;

    /**
     * The text fields come in pairs: one named with a Holder suffix and one without, for the same
     * item. Each is looked up and checked on its own, so a layout that keeps one of a pair but
     * drops the other still fails bind.
     */
    @NonNull
    public final TextView tvBonusHolder;

    @NonNull
    public final TextView tvBonusPrice;

    @NonNull
    public final TextView tvDeliveryPrice;

    @NonNull
    public final TextView tvDeliveryPriceHolder;

    @NonNull
    public final TextView tvOrderAddress;

    @NonNull
    public final TextView tvOrderAddressHolder;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderDateHolder;

    @NonNull
    public final TextView tvOrderSum;

    @NonNull
    public final TextView tvOrderSumHolder;

    @NonNull
    public final TextView tvOrderTotal;

    @NonNull
    public final TextView tvOrderTotalHolder;

    @NonNull
    public final TextView tvPaymentType;

    @NonNull
    public final TextView tvPaymentTypeHolder;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneHolder;

    @NonNull
    public final TextView tvPromoDiscount;

    @NonNull
    public final TextView tvPromoDiscountHolder;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusHolder;

    /**
     * Twenty-four arguments in the same order as the fields. bind passes them positionally, so
     * adding or reordering a view means changing the fields, this parameter list and the call in
     * bind together.
     */
    private LayoutOrderInfoDescriptionBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Group bonusesGroup, @NonNull Guideline glCenter, @NonNull Group promoGroup,
                                              @NonNull TextView tvBonusHolder, @NonNull TextView tvBonusPrice,
                                              @NonNull TextView tvDeliveryPrice, @NonNull TextView tvDeliveryPriceHolder,
                                              @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderAddressHolder,
                                              @NonNull TextView tvOrderDate, @NonNull TextView tvOrderDateHolder,
                                              @NonNull TextView tvOrderSum, @NonNull TextView tvOrderSumHolder,
                                              @NonNull TextView tvOrderTotal, @NonNull TextView tvOrderTotalHolder,
                                              @NonNull TextView tvPaymentType, @NonNull TextView tvPaymentTypeHolder,
                                              @NonNull TextView tvPhone, @NonNull TextView tvPhoneHolder,
                                              @NonNull TextView tvPromoDiscount, @NonNull TextView tvPromoDiscountHolder,
                                              @NonNull TextView tvStatus, @NonNull TextView tvStatusHolder) {
        this.rootView = rootView;
        this.bonusesGroup = bonusesGroup;
        this.glCenter = glCenter;
        this.promoGroup = promoGroup;
        this.tvBonusHolder = tvBonusHolder;
        this.tvBonusPrice = tvBonusPrice;
        this.tvDeliveryPrice = tvDeliveryPrice;
        this.tvDeliveryPriceHolder = tvDeliveryPriceHolder;
        this.tvOrderAddress = tvOrderAddress;
        this.tvOrderAddressHolder = tvOrderAddressHolder;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderDateHolder = tvOrderDateHolder;
        this.tvOrderSum = tvOrderSum;
        this.tvOrderSumHolder = tvOrderSumHolder;
        this.tvOrderTotal = tvOrderTotal;
        this.tvOrderTotalHolder = tvOrderTotalHolder;
        this.tvPaymentType = tvPaymentType;
        this.tvPaymentTypeHolder = tvPaymentTypeHolder;
        this.tvPhone = tvPhone;
        this.tvPhoneHolder = tvPhoneHolder;
        this.tvPromoDiscount = tvPromoDiscount;
        this.tvPromoDiscountHolder = tvPromoDiscountHolder;
        this.tvStatus = tvStatus;
        this.tvStatusHolder = tvStatusHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderInfoDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root keeps no layout params from its XML and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderInfoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent only shapes layout params. When
        // attachToParent is true, addView attaches the root and requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_order_info_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderInfoDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // The twenty-three lookups run in field order, and id is assigned before each one. The
        // first null result breaks out with id naming that view, and every later check is skipped.
        missingId: {
            id = R.id.bonuses_group;
            Group bonusesGroup = rootView.findViewById(id);
            if (bonusesGroup == null) {
                break missingId;
            }

            // Even the Guideline goes through findViewById and gets the same null check as the
            // visible views.
            id = R.id.gl_center;
            Guideline glCenter = rootView.findViewById(id);
            if (glCenter == null) {
                break missingId;
            }

            // If findViewById returns a view of a type other than Group for this id, the
            // assignment throws ClassCastException instead of reaching the missing-id message.
            id = R.id.promo_group;
            Group promoGroup = rootView.findViewById(id);
            if (promoGroup == null) {
                break missingId;
            }

            id = R.id.tv_bonus_holder;
            TextView tvBonusHolder = rootView.findViewById(id);
            if (tvBonusHolder == null) {
                break missingId;
            }

            id = R.id.tv_bonus_price;
            TextView tvBonusPrice = rootView.findViewById(id);
            if (tvBonusPrice == null) {
                break missingId;
            }

            id = R.id.tv_delivery_price;
            TextView tvDeliveryPrice = rootView.findViewById(id);
            if (tvDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.tv_delivery_price_holder;
            TextView tvDeliveryPriceHolder = rootView.findViewById(id);
            if (tvDeliveryPriceHolder == null) {
                break missingId;
            }

            id = R.id.tv_order_address;
            TextView tvOrderAddress = rootView.findViewById(id);
            if (tvOrderAddress == null) {
                break missingId;
            }

            id = R.id.tv_order_address_holder;
            TextView tvOrderAddressHolder = rootView.findViewById(id);
            if (tvOrderAddressHolder == null) {
                break missingId;
            }

            id = R.id.tv_order_date;
            TextView tvOrderDate = rootView.findViewById(id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tv_order_date_holder;
            TextView tvOrderDateHolder = rootView.findViewById(id);
            if (tvOrderDateHolder == null) {
                break missingId;
            }

            id = R.id.tv_order_sum;
            TextView tvOrderSum = rootView.findViewById(id);
            if (tvOrderSum == null) {
                break missingId;
            }

            id = R.id.tv_order_sum_holder;
            TextView tvOrderSumHolder = rootView.findViewById(id);
            if (tvOrderSumHolder == null) {
                break missingId;
            }

            id = R.id.tv_order_total;
            TextView tvOrderTotal = rootView.findViewById(id);
            if (tvOrderTotal == null) {
                break missingId;
            }

            id = R.id.tv_order_total_holder;
            TextView tvOrderTotalHolder = rootView.findViewById(id);
            if (tvOrderTotalHolder == null) {
                break missingId;
            }

            id = R.id.tv_payment_type;
            TextView tvPaymentType = rootView.findViewById(id);
            if (tvPaymentType == null) {
                break missingId;
            }

            id = R.id.tv_payment_type_holder;
            TextView tvPaymentTypeHolder = rootView.findViewById(id);
            if (tvPaymentTypeHolder == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_holder;
            TextView tvPhoneHolder = rootView.findViewById(id);
            if (tvPhoneHolder == null) {
                break missingId;
            }

            id = R.id.tv_promo_discount;
            TextView tvPromoDiscount = rootView.findViewById(id);
            if (tvPromoDiscount == null) {
                break missingId;
            }

            id = R.id.tv_promo_discount_holder;
            TextView tvPromoDiscountHolder = rootView.findViewById(id);
            if (tvPromoDiscountHolder == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_status_holder;
            TextView tvStatusHolder = rootView.findViewById(id);
            if (tvStatusHolder == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups were non-null. The root must itself be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutOrderInfoDescriptionBinding((ConstraintLayout) rootView, bonusesGroup,
                    glCenter, promoGroup, tvBonusHolder, tvBonusPrice, tvDeliveryPrice,
                    tvDeliveryPriceHolder, tvOrderAddress, tvOrderAddressHolder, tvOrderDate,
                    tvOrderDateHolder, tvOrderSum, tvOrderSumHolder, tvOrderTotal,
                    tvOrderTotalHolder, tvPaymentType, tvPaymentTypeHolder, tvPhone, tvPhoneHolder,
                    tvPromoDiscount, tvPromoDiscountHolder, tvStatus, tvStatusHolder);
        }
        // Example: a layout missing both tv_phone and tv_status is reported only for tv_phone, the
        // nineteenth lookup, because the block is left before tv_status is checked. The message is
        // "Missing required view with ID: " followed by a name ending in id/tv_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
