/*
 * Chained setters for a catalog section name row. The id, layout and span overloads set the
 * model's identity and layout, and name and categoryId set the row's data. The four listener
 * setters attach bind, unbind and visibility callbacks typed to CatalogSectionNameModel_ and its
 * Holder. Each method returns the builder, so calls can be chained.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CatalogSectionNameModelBuilder {

  CatalogSectionNameModelBuilder id(long id);

  CatalogSectionNameModelBuilder id(Number... ids);

  CatalogSectionNameModelBuilder id(long id1, long id2);

  CatalogSectionNameModelBuilder id(CharSequence key);

  CatalogSectionNameModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  CatalogSectionNameModelBuilder id(CharSequence key, long id);

  CatalogSectionNameModelBuilder layout(int layoutRes);

  CatalogSectionNameModelBuilder spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * name and categoryId are the only row-specific data this builder sets.
   */
  CatalogSectionNameModelBuilder name(String name);

  CatalogSectionNameModelBuilder categoryId(int categoryId);

  CatalogSectionNameModelBuilder onBind(
      OnModelBoundListener<CatalogSectionNameModel_, CatalogSectionNameModel.Holder> listener);

  CatalogSectionNameModelBuilder onUnbind(
      OnModelUnboundListener<CatalogSectionNameModel_, CatalogSectionNameModel.Holder> listener);

  CatalogSectionNameModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CatalogSectionNameModel_, CatalogSectionNameModel.Holder> listener);

  CatalogSectionNameModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CatalogSectionNameModel_, CatalogSectionNameModel.Holder> listener);

}
