package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.DeliveryLocation;

/**
 * A builder interface for {@link DeliveryZoneModel_}
 */
public interface DeliveryZoneModelBuilder {

  /**
   * Sets the delivery zone shown by the model.
   */
  DeliveryZoneModelBuilder zone(DeliveryLocation zone);

  /**
   * All id overloads set the identity Epoxy uses to match this zone model between builds. Distinct
   * zones in one list need distinct ids.
   */
  DeliveryZoneModelBuilder id(long id);

  DeliveryZoneModelBuilder id(long id1, long id2);

  DeliveryZoneModelBuilder id(CharSequence key);

  DeliveryZoneModelBuilder id(CharSequence key1, CharSequence... key2s);

  DeliveryZoneModelBuilder id(CharSequence key, long id);

  DeliveryZoneModelBuilder id(Number... ids);

  /**
   * Replaces the model's default layout resource.
   */
  DeliveryZoneModelBuilder layout(int layoutRes);

  /**
   * Lets a grid span this model over a custom number of columns.
   */
  DeliveryZoneModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Set a OnModelBoundListener that will be called when the model is bound
   */
  DeliveryZoneModelBuilder onBind(OnModelBoundListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener);

  /**
   * Set a OnModelUnboundListener that will be called when the model is unbound
   */
  DeliveryZoneModelBuilder onUnbind(OnModelUnboundListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener);

  /**
   * Set a OnModelVisibilityStateChangedListener to know when visibility is changing
   */
  DeliveryZoneModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener);

  /**
   * Set a OnModelVisibilityChangedListener which will be notified as the model's visibility
   * changes.
   */
  DeliveryZoneModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener);

  /**
   * Sets the listener called when the zone is clicked.
   */
  DeliveryZoneModelBuilder onZoneClicked(OnModelClickListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener);

  /**
   * Sets the listener called when the zone is clicked.
   */
  DeliveryZoneModelBuilder onZoneClicked(View.OnClickListener listener);
}
