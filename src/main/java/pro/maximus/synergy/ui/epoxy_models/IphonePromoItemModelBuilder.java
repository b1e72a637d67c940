/*
 * Declares the chainable calls that configure an IphonePromoItemModel_: a ticket count plus the
 * base id, layout, span and lifecycle listener settings. Each call returns the builder, so the
 * settings can be strung together in one expression.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link IphonePromoItemModel_} Epoxy models.
 */
public interface IphonePromoItemModelBuilder {

  /**
   * IphonePromoItemModel_ forwards the count to setTicketsCount, and it takes part in equals and
   * hashCode, so a different count makes the row differ.
   */
  IphonePromoItemModelBuilder ticketsCount(int ticketsCount);

  IphonePromoItemModelBuilder id(long id);

  IphonePromoItemModelBuilder id(long id1, long id2);

  IphonePromoItemModelBuilder id(Number... ids);

  IphonePromoItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  IphonePromoItemModelBuilder id(CharSequence key, long id);

  IphonePromoItemModelBuilder id(CharSequence key);

  IphonePromoItemModelBuilder layout(int layoutRes);

  IphonePromoItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener types are tied to IphonePromoItemModel_ and its Holder, so callbacks get the
   * concrete model rather than a plain EpoxyModel.
   */
  IphonePromoItemModelBuilder onBind(
      OnModelBoundListener<IphonePromoItemModel_, IphonePromoItemModel.Holder> listener);

  IphonePromoItemModelBuilder onUnbind(
      OnModelUnboundListener<IphonePromoItemModel_, IphonePromoItemModel.Holder> listener);

  IphonePromoItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IphonePromoItemModel_, IphonePromoItemModel.Holder> listener);

  IphonePromoItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<IphonePromoItemModel_, IphonePromoItemModel.Holder> listener);
}
