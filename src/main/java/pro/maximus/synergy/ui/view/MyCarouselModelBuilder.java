/*
 * Chainable builder contract for MyCarouselModel_ carousel rows, where every setter returns the
 * builder. Lifecycle listeners are typed to that model and the MyCarousel view. Ids, child models,
 * padding, visible item count, prefetch count and fixed size can all be set through it.
 */
package pro.maximus.synergy.ui.view;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface MyCarouselModelBuilder {
  MyCarouselModelBuilder id(long id);

  MyCarouselModelBuilder id(long id1, long id2);

  MyCarouselModelBuilder id(CharSequence key);

  MyCarouselModelBuilder id(CharSequence key, long id2);

  MyCarouselModelBuilder id(CharSequence key1, CharSequence... keys);

  MyCarouselModelBuilder id(Number... id);

  /**
   * The listener receives the MyCarouselModel_ and the bound MyCarousel view.
   */
  MyCarouselModelBuilder onBind(
      OnModelBoundListener<MyCarouselModel_, MyCarousel> onModelBoundListener);

  MyCarouselModelBuilder onUnbind(
      OnModelUnboundListener<MyCarouselModel_, MyCarousel> onModelUnboundListener);

  MyCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyCarouselModel_, MyCarousel> onModelVisibilityStateChangedListener);

  MyCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyCarouselModel_, MyCarousel> onModelVisibilityChangedListener);

  MyCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The child models shown inside the carousel.
   */
  MyCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  /**
   * Three alternative ways to give padding: a Carousel.Padding value, a dp amount, or a dimension
   * resource id.
   */
  MyCarouselModelBuilder padding(Carousel.Padding padding);

  MyCarouselModelBuilder paddingDp(int paddingDp);

  MyCarouselModelBuilder paddingRes(int paddingRes);

  /**
   * A float, so fractional counts are possible.
   */
  MyCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  /**
   * The number of items to prefetch when the carousel first lays out.
   */
  MyCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  MyCarouselModelBuilder hasFixedSize(boolean hasFixedSize);
}
