package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link DeliveryTextModel_}
 */
public interface DeliveryTextModelBuilder {

  /**
   * All id overloads set the model's identity, which Epoxy uses to match models between builds.
   */
  DeliveryTextModelBuilder id(long id);

  DeliveryTextModelBuilder id(long id1, long id2);

  DeliveryTextModelBuilder id(CharSequence key);

  DeliveryTextModelBuilder id(CharSequence key1, CharSequence... key2s);

  DeliveryTextModelBuilder id(CharSequence key, long id);

  DeliveryTextModelBuilder id(Number... ids);

  /**
   * Replaces the default layout_delivery_text resource.
   */
  DeliveryTextModelBuilder layout(int layoutRes);

  /**
   * Lets a grid give this model a span count other than the default.
   */
  DeliveryTextModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Set a OnModelBoundListener that will be called when the model is bound
   */
  DeliveryTextModelBuilder onBind(OnModelBoundListener<DeliveryTextModel_, DeliveryTextModel.Holder> listener);

  /**
   * Set a OnModelUnboundListener that will be called when the model is unbound
   */
  DeliveryTextModelBuilder onUnbind(OnModelUnboundListener<DeliveryTextModel_, DeliveryTextModel.Holder> listener);

  /**
   * Set a OnModelVisibilityStateChangedListener to know when visibility is changing
   */
  DeliveryTextModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeliveryTextModel_, DeliveryTextModel.Holder> listener);

  /**
   * Set a OnModelVisibilityChangedListener which will be notified as the model's visibility
   * changes.
   */
  DeliveryTextModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeliveryTextModel_, DeliveryTextModel.Holder> listener);
}
