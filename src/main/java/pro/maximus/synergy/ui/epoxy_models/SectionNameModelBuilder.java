/*
 * Declares the chainable setter contract for the section-heading list model. Each call returns the
 * builder, so calls can be strung together, and SectionNameModel_ implements every method with its
 * own type as the return type.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SectionNameModelBuilder {

    /**
     * The id overloads give Epoxy a stable identity for the item, built from a number, a pair of
     * numbers, a text key, a key with a number, or several keys.
     */
    SectionNameModelBuilder id(long id);

    SectionNameModelBuilder id(long id1, long id2);

    SectionNameModelBuilder id(CharSequence key);

    SectionNameModelBuilder id(CharSequence key, long id);

    SectionNameModelBuilder id(CharSequence key, CharSequence... keys);

    SectionNameModelBuilder id(Number... ids);

    SectionNameModelBuilder layout(int layoutRes);

    /**
     * The name is an int here; SectionNameModel_ stores it through the parent's setter and uses 0
     * as its reset value.
     */
    SectionNameModelBuilder name(int name);

    SectionNameModelBuilder onBind(OnModelBoundListener<SectionNameModel_, SectionNameModel.Holder> listener);

    SectionNameModelBuilder onUnbind(OnModelUnboundListener<SectionNameModel_, SectionNameModel.Holder> listener);

    SectionNameModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SectionNameModel_, SectionNameModel.Holder> listener);

    SectionNameModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SectionNameModel_, SectionNameModel.Holder> listener);

    SectionNameModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
