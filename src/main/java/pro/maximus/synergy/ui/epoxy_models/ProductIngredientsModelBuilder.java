/*
 * Declares the chainable setters for a row showing a product's ingredients: its identity, layout,
 * span size, lifecycle and visibility listeners, and the ingredients text itself. Each method
 * returns the builder, so a caller configures the row in one chain. ProductIngredientsModel_
 * implements this interface and narrows each return type to itself, so the two must change
 * together.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ProductIngredientsModelBuilder {

    /**
     * The id overloads accept numbers, strings or mixes of both. Whichever form is used should
     * give the same value for the same row on every rebuild.
     */
    ProductIngredientsModelBuilder id(long id);
    ProductIngredientsModelBuilder id(long id1, long id2);
    ProductIngredientsModelBuilder id(CharSequence key);
    ProductIngredientsModelBuilder id(CharSequence key1, long id2);
    ProductIngredientsModelBuilder id(CharSequence key1, CharSequence... key2);
    ProductIngredientsModelBuilder id(Number... ids);
    ProductIngredientsModelBuilder layout(int layoutRes);
    /**
     * The callbacks are typed to ProductIngredientsModel_ and its Holder, so they receive the
     * concrete model and holder directly.
     */
    ProductIngredientsModelBuilder onBind(OnModelBoundListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> boundListener);
    ProductIngredientsModelBuilder onUnbind(OnModelUnboundListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> unboundListener);
    ProductIngredientsModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> visibilityStateChangedListener);
    ProductIngredientsModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> visibilityChangedListener);
    ProductIngredientsModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    /**
     * The ingredients are a single String, and the model compares them by value.
     */
    ProductIngredientsModelBuilder ingredients(String ingredients);
}
