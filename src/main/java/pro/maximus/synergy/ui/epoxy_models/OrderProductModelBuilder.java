/*
 * Declares the chainable setters for an OrderProductModel_, which carries one OrderProduct. Unlike
 * the header builder, its listeners receive an OrderProductModel.Holder instead of a view, and
 * layout lets a caller swap the layout resource.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.OrderProduct;

/**
 * Builder for creating a {@link OrderProductModel_} instance.
 */
public interface OrderProductModelBuilder {

    OrderProductModelBuilder product(OrderProduct product);

    /**
     * The id keeps each product row matched to the same item across rebuilds, so each product in
     * one build needs its own id.
     */
    OrderProductModelBuilder id(long id);

    OrderProductModelBuilder id(long id, long id2);

    OrderProductModelBuilder id(CharSequence key);

    OrderProductModelBuilder id(CharSequence key, long id2);

    OrderProductModelBuilder id(CharSequence key, CharSequence... others);

    OrderProductModelBuilder id(Number... ids);

    OrderProductModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Listeners get the Holder of this model rather than the inflated view itself.
     */
    OrderProductModelBuilder onBind(OnModelBoundListener<OrderProductModel_, OrderProductModel.Holder> listener);

    OrderProductModelBuilder onUnbind(OnModelUnboundListener<OrderProductModel_, OrderProductModel.Holder> listener);

    OrderProductModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderProductModel_, OrderProductModel.Holder> listener);

    OrderProductModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OrderProductModel_, OrderProductModel.Holder> listener);

    /**
     * Expects an Android layout resource id.
     */
    OrderProductModelBuilder layout(int layoutRes);

}
