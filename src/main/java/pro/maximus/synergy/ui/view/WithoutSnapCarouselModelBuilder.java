/*
 * Declares how a controller configures a carousel model that holds other Epoxy models: its stable
 * id, bind and visibility listeners, span size in a grid, the child models, inner padding, how
 * many items fit on screen, prefetching and fixed size.
 */
package pro.maximus.synergy.ui.view;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Chainable setters for WithoutSnapCarouselModel_. Each returns the builder, so calls can be strung
 * together inside a controller.
 */
public interface WithoutSnapCarouselModelBuilder {
  /**
   * The id overloads differ only in how the stable id is built from numbers or strings; it must
   * differ from every other model's id in the same list.
   */
  WithoutSnapCarouselModelBuilder id(long id);

  WithoutSnapCarouselModelBuilder id(long id1, long id2);

  WithoutSnapCarouselModelBuilder id(CharSequence key);

  WithoutSnapCarouselModelBuilder id(CharSequence key, long id2);

  WithoutSnapCarouselModelBuilder id(CharSequence key1, CharSequence... keys);

  WithoutSnapCarouselModelBuilder id(Number... id);

  /**
   * The listeners get the model and the WithoutSnapCarousel view itself, with no holder between
   * them.
   */
  WithoutSnapCarouselModelBuilder onBind(
      OnModelBoundListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> onModelBoundListener);

  WithoutSnapCarouselModelBuilder onUnbind(
      OnModelUnboundListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> onModelUnboundListener);

  WithoutSnapCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> onModelVisibilityStateChangedListener);

  WithoutSnapCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> onModelVisibilityChangedListener);

  WithoutSnapCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  WithoutSnapCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  /**
   * padding, paddingDp and paddingRes are three ways to give the same inner padding.
   */
  WithoutSnapCarouselModelBuilder padding(Carousel.Padding padding);

  WithoutSnapCarouselModelBuilder paddingDp(int paddingDp);

  WithoutSnapCarouselModelBuilder paddingRes(int paddingRes);

  /**
   * A fraction shows part of the next item: 1.5 shows one whole item and half of the next.
   */
  WithoutSnapCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  WithoutSnapCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  WithoutSnapCarouselModelBuilder hasFixedSize(boolean hasFixedSize);
}
