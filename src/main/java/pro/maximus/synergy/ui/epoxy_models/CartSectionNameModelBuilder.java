package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chained setup for a cart section title. CartSectionNameModel_ implements every method and
 * returns itself, so calls can follow one another in one expression.
 */
public interface CartSectionNameModelBuilder {

    CartSectionNameModelBuilder id(long id);

    CartSectionNameModelBuilder id(long id1, long id2);

    CartSectionNameModelBuilder id(CharSequence key);

    CartSectionNameModelBuilder id(CharSequence key, long id);

    CartSectionNameModelBuilder id(CharSequence key, CharSequence... keys);

    CartSectionNameModelBuilder id(Number... ids);

    CartSectionNameModelBuilder layout(int layoutRes);

    /**
     * A string resource id; -1 shows the minimal order sum instead.
     */
    CartSectionNameModelBuilder name(int name);

    /**
     * Formatted into the minimal order sum text when no name is set.
     */
    CartSectionNameModelBuilder minimalAmount(int minimalAmount);

    CartSectionNameModelBuilder onBind(OnModelBoundListener<CartSectionNameModel_, CartSectionNameModel.Holder> listener);

    CartSectionNameModelBuilder onUnbind(OnModelUnboundListener<CartSectionNameModel_, CartSectionNameModel.Holder> listener);

    CartSectionNameModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CartSectionNameModel_, CartSectionNameModel.Holder> listener);

    CartSectionNameModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CartSectionNameModel_, CartSectionNameModel.Holder> listener);

    CartSectionNameModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
