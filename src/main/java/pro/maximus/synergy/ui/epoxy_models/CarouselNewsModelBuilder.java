package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel;

/**
 * A builder interface for {@link CarouselNewsModel_}
 */
public interface CarouselNewsModelBuilder {
  /**
   * Register a listener that is called after binding the model.
   */
  CarouselNewsModelBuilder onBind(
      OnModelBoundListener<CarouselNewsModel_, CarouselNewsModel.Holder> listener);

  /**
   * Register a listener that is called after unbinding the model.
   */
  CarouselNewsModelBuilder onUnbind(
      OnModelUnboundListener<CarouselNewsModel_, CarouselNewsModel.Holder> listener);

  /**
   * Register a listener that is called when the view's visibility state changes.
   */
  CarouselNewsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselNewsModel_, CarouselNewsModel.Holder> listener);

  /**
   * Register a listener that is called when the view's visible area changes.
   */
  CarouselNewsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselNewsModel_, CarouselNewsModel.Holder> listener);

  /**
   * Replaces the default layout resource for this model.
   */
  CarouselNewsModelBuilder layout(int layoutRes);

  /**
   * This takes a plain view listener. The model-aware overload below writes the same field, so the
   * last call wins.
   */
  CarouselNewsModelBuilder onActionClick(View.OnClickListener onActionClick);

  /**
   * This listener also receives the model and its holder. Passing null clears the click handler.
   */
  CarouselNewsModelBuilder onActionClick(
      OnModelClickListener<CarouselNewsModel_, CarouselNewsModel.Holder> onActionClick);

  /**
   * Null is accepted, and equals and hashCode handle it.
   */
  CarouselNewsModelBuilder newsType(CategoryNewsViewModel.NewsType newsType);

  CarouselNewsModelBuilder id(long id);

  CarouselNewsModelBuilder id(long id1, long id2);

  CarouselNewsModelBuilder id(CharSequence id);

  CarouselNewsModelBuilder id(CharSequence id1, long id2);

  /**
   * Several keys are combined into a single model id.
   */
  CarouselNewsModelBuilder id(CharSequence id1, CharSequence... id2);

  CarouselNewsModelBuilder id(Number... ids);

  CarouselNewsModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
