/*
 * Declares the chained configuration calls for a cart product row: the CartViewModel.CartProduct
 * to show, handlers for its remove, increase, decrease and product clicks, lifecycle and
 * visibility listeners, ids, layout and span size. Every method returns the builder, so calls can
 * be chained, and CartProductModel_ implements it by returning itself.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.ui.cart.CartViewModel;

public interface CartProductModelBuilder {

    CartProductModelBuilder cartProduct(CartViewModel.CartProduct cartProduct);

    /**
     * Each click handler has two overloads: this one receives the model and its holder along with
     * the click, while the View.OnClickListener form below receives only the clicked view.
     */
    CartProductModelBuilder onRemoveClick(
            OnModelClickListener<CartProductModel_, CartProductModel.Holder> onRemoveClick);

    CartProductModelBuilder onRemoveClick(View.OnClickListener onRemoveClick);

    CartProductModelBuilder onIncreaseClick(
            OnModelClickListener<CartProductModel_, CartProductModel.Holder> onIncreaseClick);

    CartProductModelBuilder onIncreaseClick(View.OnClickListener onIncreaseClick);

    CartProductModelBuilder onDecreaseClick(
            OnModelClickListener<CartProductModel_, CartProductModel.Holder> onDecreaseClick);

    CartProductModelBuilder onDecreaseClick(View.OnClickListener onDecreaseClick);

    CartProductModelBuilder onProductClick(
            OnModelClickListener<CartProductModel_, CartProductModel.Holder> onProductClick);

    CartProductModelBuilder onProductClick(View.OnClickListener onProductClick);

    CartProductModelBuilder onBind(
            OnModelBoundListener<CartProductModel_, CartProductModel.Holder> onModelBoundListener);

    CartProductModelBuilder onUnbind(
            OnModelUnboundListener<CartProductModel_, CartProductModel.Holder> onModelUnboundListener);

    CartProductModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CartProductModel_, CartProductModel.Holder> onModelVisibilityStateChangedListener);

    CartProductModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CartProductModel_, CartProductModel.Holder> onModelVisibilityChangedListener);

    /**
     * The id overloads turn one or more numbers or keys into the row's single id; equal inputs
     * give the same id.
     */
    CartProductModelBuilder id(long id);

    CartProductModelBuilder id(long id1, long id2);

    CartProductModelBuilder id(CharSequence key);

    CartProductModelBuilder id(CharSequence key1, long id1);

    CartProductModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CartProductModelBuilder id(Number... ids);

    /**
     * A layout resource given here is used instead of the model's default layout.
     */
    CartProductModelBuilder layout(int layoutRes);

    /**
     * The callback decides how many grid spans the row takes; without one, the model's default
     * span size applies.
     */
    CartProductModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
