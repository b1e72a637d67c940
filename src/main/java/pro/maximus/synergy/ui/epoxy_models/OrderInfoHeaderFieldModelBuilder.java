/*
 * Declares the chainable setters for an OrderInfoHeaderFieldModel_ that are used while building an
 * Epoxy list. They set its order data (name, description and status), its id, its span size and
 * its lifecycle listeners. Each method returns the builder, so calls can be chained in any order,
 * and the listener types tie the model to an OrderInfoHeaderField view.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.Order;

/**
 * Builder for creating a {@link OrderInfoHeaderFieldModel_} instance.
 */
public interface OrderInfoHeaderFieldModelBuilder {

    /**
     * Takes an int rather than text, unlike itemDescription.
     */
    OrderInfoHeaderFieldModelBuilder itemName(int itemName);

    OrderInfoHeaderFieldModelBuilder itemDescription(String itemDescription);

    /**
     * The status arrives as an Order.OrderStatus value, not as display text.
     */
    OrderInfoHeaderFieldModelBuilder itemStatus(Order.OrderStatus itemStatus);

    /**
     * Epoxy matches models across rebuilds by this id, so two models in one build must not end up
     * with the same id; the overloads below only offer other ways to form it.
     */
    OrderInfoHeaderFieldModelBuilder id(long id);

    OrderInfoHeaderFieldModelBuilder id(long id, long id2);

    OrderInfoHeaderFieldModelBuilder id(CharSequence key);

    OrderInfoHeaderFieldModelBuilder id(CharSequence key, long id2);

    OrderInfoHeaderFieldModelBuilder id(CharSequence key, CharSequence... others);

    OrderInfoHeaderFieldModelBuilder id(Number... ids);

    OrderInfoHeaderFieldModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The bind and unbind listeners receive both the model and the OrderInfoHeaderField instance
     * it is attached to.
     */
    OrderInfoHeaderFieldModelBuilder onBind(OnModelBoundListener<OrderInfoHeaderFieldModel_, OrderInfoHeaderField> listener);

    OrderInfoHeaderFieldModelBuilder onUnbind(OnModelUnboundListener<OrderInfoHeaderFieldModel_, OrderInfoHeaderField> listener);

    OrderInfoHeaderFieldModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderInfoHeaderFieldModel_, OrderInfoHeaderField> listener);

    OrderInfoHeaderFieldModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OrderInfoHeaderFieldModel_, OrderInfoHeaderField> listener);

}
