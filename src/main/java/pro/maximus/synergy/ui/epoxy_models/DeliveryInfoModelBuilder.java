package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for DeliveryInfoModel
 */
public interface DeliveryInfoModelBuilder {

  /**
   * Each id overload sets the identity Epoxy uses to match this model across rebuilds. Keep it
   * stable for the same delivery block, or the row is treated as removed and added again.
   */
  DeliveryInfoModelBuilder id(long id);

  DeliveryInfoModelBuilder id(long id1, long id2);

  DeliveryInfoModelBuilder id(CharSequence key);

  DeliveryInfoModelBuilder id(CharSequence key, long id);

  DeliveryInfoModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DeliveryInfoModelBuilder id(Number... ids);

  DeliveryInfoModelBuilder layout(int layoutRes);

  DeliveryInfoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a hook that will be called when this model is bound.<br>
   * The method you implement here will be called after the view has been
   * bound to this model's data.
   */
  DeliveryInfoModelBuilder onBind(OnModelBoundListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> onModelBoundListener);

  /**
   * Set a hook that will be called when this model is unbound.<br>
   * The method you implement here will be called after the view has been
   * cleared of this model's data.
   */
  DeliveryInfoModelBuilder onUnbind(OnModelUnboundListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> onModelUnboundListener);

  /**
   * Set a hook that will be called when the visibility state of the view for this model changes.
   */
  DeliveryInfoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> onModelVisibilityStateChangedListener);

  /**
   * Set a hook that will be called when the visible part of the view for this model changes.
   */
  DeliveryInfoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> onModelVisibilityChangedListener);

  /**
   * The four data setters feed equals and hashCode, so changing any value makes the model differ
   * and triggers a rebind. The three text values may be null, and null counts as a value of its
   * own.
   */
  DeliveryInfoModelBuilder freeDelivery(boolean freeDelivery);

  DeliveryInfoModelBuilder deliveryTime(String deliveryTime);

  DeliveryInfoModelBuilder minimalOrderSum(String minimalOrderSum);

  DeliveryInfoModelBuilder deliveryPrice(String deliveryPrice);
}
