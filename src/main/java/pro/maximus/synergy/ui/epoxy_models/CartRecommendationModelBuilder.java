/*
 * Declares the chained configuration calls for a recommendations row: lifecycle and visibility
 * listeners, ids, layout and span size. Unlike the cart product builder, it has no data setter or
 * click handlers. Each method returns the builder so calls can be chained.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CartRecommendationModelBuilder {

    /**
     * Listener types are parameterised on CartRecommendationModel_ and its Holder, so a listener
     * receives the concrete model and holder without casting.
     */
    CartRecommendationModelBuilder onBind(
            OnModelBoundListener<CartRecommendationModel_, CartRecommendationModel.Holder> onModelBoundListener);

    CartRecommendationModelBuilder onUnbind(
            OnModelUnboundListener<CartRecommendationModel_, CartRecommendationModel.Holder> onModelUnboundListener);

    CartRecommendationModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CartRecommendationModel_, CartRecommendationModel.Holder> onModelVisibilityStateChangedListener);

    CartRecommendationModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CartRecommendationModel_, CartRecommendationModel.Holder> onModelVisibilityChangedListener);

    CartRecommendationModelBuilder id(long id);

    CartRecommendationModelBuilder id(long id1, long id2);

    CartRecommendationModelBuilder id(CharSequence key);

    CartRecommendationModelBuilder id(CharSequence key1, long id1);

    CartRecommendationModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CartRecommendationModelBuilder id(Number... ids);

    CartRecommendationModelBuilder layout(int layoutRes);

    CartRecommendationModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
