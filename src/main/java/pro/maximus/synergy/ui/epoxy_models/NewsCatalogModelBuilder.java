/*
 * Declares the chainable setters for a news list item shown through Epoxy. Each method returns the
 * builder so that calls can be chained, and together they set the item's id, layout, lifecycle
 * listeners, click handler, News data and grid span. NewsCatalogModel_ implements this interface
 * and returns itself from each method.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.News;

@SuppressWarnings("unused")
public interface NewsCatalogModelBuilder {
  NewsCatalogModelBuilder id(long id);

  NewsCatalogModelBuilder id(long id1, long id2);

  NewsCatalogModelBuilder id(CharSequence id);

  NewsCatalogModelBuilder id(CharSequence id1, long id2);

  /**
   * Builds one id from several strings, so an item can be keyed by more than one value.
   */
  NewsCatalogModelBuilder id(CharSequence id1, CharSequence... ids);

  NewsCatalogModelBuilder id(Number... ids);

  NewsCatalogModelBuilder layout(int layoutRes);

  NewsCatalogModelBuilder onBind(
      OnModelBoundListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener);

  NewsCatalogModelBuilder onUnbind(
      OnModelUnboundListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener);

  NewsCatalogModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener);

  NewsCatalogModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener);

  /**
   * The model-aware listener and the plain View listener below both end up in the same click field
   * of NewsCatalogModel_, so whichever is set last wins.
   */
  NewsCatalogModelBuilder onNewsClick(OnModelClickListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener);

  NewsCatalogModelBuilder onNewsClick(View.OnClickListener listener);

  NewsCatalogModelBuilder news(News news);

  /**
   * Lets the item choose its own span count when the list uses a grid layout.
   */
  NewsCatalogModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
