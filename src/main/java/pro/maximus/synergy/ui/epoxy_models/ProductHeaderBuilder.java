/*
 * Declares the chainable setters a caller uses to configure a product header row in an Epoxy list:
 * its identity, layout, span size, lifecycle and visibility listeners, the SingleProduct to
 * display and the handler for the video click. Every setter returns the builder, so calls can be
 * chained in any order. ProductHeader_ implements this interface, so a signature changed here must
 * change there too.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.SingleProduct;

public interface ProductHeaderBuilder {

    /**
     * The six id overloads set the identity Epoxy uses when diffing. A row should get the same id,
     * in the same form, each time the list is rebuilt.
     */
    ProductHeaderBuilder id(long id);
    ProductHeaderBuilder id(long id1, long id2);
    ProductHeaderBuilder id(CharSequence key);
    ProductHeaderBuilder id(CharSequence key1, long id2);
    ProductHeaderBuilder id(CharSequence key1, CharSequence... key2);
    ProductHeaderBuilder id(Number... ids);
    ProductHeaderBuilder layout(int layoutRes);
    /**
     * The listener types name ProductHeader_ and ProductHeader.Holder, so callbacks receive the
     * concrete model and its holder without casting.
     */
    ProductHeaderBuilder onBind(OnModelBoundListener<ProductHeader_, ProductHeader.Holder> boundListener);
    ProductHeaderBuilder onUnbind(OnModelUnboundListener<ProductHeader_, ProductHeader.Holder> unboundListener);
    ProductHeaderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProductHeader_, ProductHeader.Holder> visibilityStateChangedListener);
    ProductHeaderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProductHeader_, ProductHeader.Holder> visibilityChangedListener);
    ProductHeaderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    ProductHeaderBuilder product(SingleProduct product);
    /**
     * There are two ways to set the video handler: a model-aware listener, which the
     * implementation wraps, or a plain View.OnClickListener, which is stored as given.
     */
    ProductHeaderBuilder onVideoClick(OnModelClickListener<ProductHeader_, ProductHeader.Holder> onVideoClick);
    ProductHeaderBuilder onVideoClick(View.OnClickListener onVideoClick);
}
