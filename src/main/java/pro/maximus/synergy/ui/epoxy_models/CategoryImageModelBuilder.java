/*
 * Declares the chained configuration API of the category image model: its position, its category,
 * a click handler and the common Epoxy id, layout, span and lifecycle-listener options. Every
 * method returns the builder so that calls can be strung together.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.MainScreenCategory;

/**
 * Callers configuring a row can use this type instead of the concrete model; the implementing
 * model returns itself from each call.
 */
public interface CategoryImageModelBuilder {
  CategoryImageModelBuilder position(int position);

  CategoryImageModelBuilder category(MainScreenCategory category);

  /**
   * This overload takes a listener that also receives the model and holder; the other overload
   * takes a plain view click listener.
   */
  CategoryImageModelBuilder onCategoryClick(
      OnModelClickListener<CategoryImageModel_, CategoryImageModel.Holder> onCategoryClick);

  CategoryImageModelBuilder onCategoryClick(View.OnClickListener onCategoryClick);

  /**
   * The id overloads all end up as one long id in EpoxyModel; composite forms such as (key1, key2)
   * combine their parts into it.
   */
  CategoryImageModelBuilder id(long id);

  CategoryImageModelBuilder id(Number... ids);

  CategoryImageModelBuilder id(long key1, long key2);

  CategoryImageModelBuilder id(CharSequence key);

  CategoryImageModelBuilder id(CharSequence key1, CharSequence... keys);

  CategoryImageModelBuilder id(CharSequence key1, long key2);

  CategoryImageModelBuilder layout(int layoutRes);

  /**
   * The callback decides how many grid spans the row takes.
   */
  CategoryImageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  CategoryImageModelBuilder onBind(
      OnModelBoundListener<CategoryImageModel_, CategoryImageModel.Holder> onModelBoundListener);

  CategoryImageModelBuilder onUnbind(
      OnModelUnboundListener<CategoryImageModel_, CategoryImageModel.Holder> onModelUnboundListener);

  CategoryImageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryImageModel_, CategoryImageModel.Holder> onModelVisibilityStateChangedListener);

  CategoryImageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryImageModel_, CategoryImageModel.Holder> onModelVisibilityChangedListener);
}
