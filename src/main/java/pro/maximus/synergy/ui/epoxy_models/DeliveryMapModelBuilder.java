package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for DeliveryMapModel
 */
public interface DeliveryMapModelBuilder {

  /**
   * As with the delivery info builder, the id given here must stay the same for the same map block
   * across rebuilds, or Epoxy treats it as a new row.
   */
  DeliveryMapModelBuilder id(long id);

  DeliveryMapModelBuilder id(long id1, long id2);

  DeliveryMapModelBuilder id(CharSequence key);

  DeliveryMapModelBuilder id(CharSequence key, long id);

  DeliveryMapModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DeliveryMapModelBuilder id(Number... ids);

  DeliveryMapModelBuilder layout(int layoutRes);

  /**
   * mapHtml is the only data setter on this builder. Every other method sets identity, layout,
   * span size or lifecycle hooks.
   */
  DeliveryMapModelBuilder mapHtml(String mapHtml);

  /**
   * Each method returns the builder, so calls can be chained in any order.
   */
  DeliveryMapModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a hook that will be called when this model is bound.<br>
   * The method you implement here will be called after the view has been
   * bound to this model's data.
   */
  DeliveryMapModelBuilder onBind(OnModelBoundListener<DeliveryMapModel_, DeliveryMapModel.Holder> onModelBoundListener);

  /**
   * Set a hook that will be called when this model is unbound.<br>
   * The method you implement here will be called after the view has been
   * cleared of this model's data.
   */
  DeliveryMapModelBuilder onUnbind(OnModelUnboundListener<DeliveryMapModel_, DeliveryMapModel.Holder> onModelUnboundListener);

  /**
   * Set a hook that will be called when the visibility state of the view for this model changes.
   */
  DeliveryMapModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeliveryMapModel_, DeliveryMapModel.Holder> onModelVisibilityStateChangedListener);

  /**
   * Set a hook that will be called when the visible part of the view for this model changes.
   */
  DeliveryMapModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeliveryMapModel_, DeliveryMapModel.Holder> onModelVisibilityChangedListener);
}
