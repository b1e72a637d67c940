/*
 * Declares the chainable setters used to build a setting row model. Each call returns the builder,
 * so id, layout, lifecycle listeners, name, enabled flag and span size can be set in one chained
 * expression. SettingModel_ implements it and narrows each return type to itself.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file
 */
public interface SettingModelBuilder {

    SettingModelBuilder id(long id);

    /**
     * The id overloads build the row's identity from numbers, text or a mix of both, and Epoxy
     * folds the parts into one id.
     */
    SettingModelBuilder id(Number... ids);

    SettingModelBuilder id(long id1, long id2);

    SettingModelBuilder id(CharSequence id);

    SettingModelBuilder id(CharSequence id1, CharSequence... ids);

    SettingModelBuilder id(CharSequence id1, long id2);

    SettingModelBuilder layout(int layoutRes);

    /**
     * The listener types are fixed to SettingModel_ and SettingModel.Holder, so each callback
     * receives the concrete model and its holder.
     */
    SettingModelBuilder onBind(OnModelBoundListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> listener);

    SettingModelBuilder onUnbind(OnModelUnboundListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> listener);

    SettingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> listener);

    SettingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> listener);

    SettingModelBuilder name(String name);

    SettingModelBuilder enabled(boolean enabled);

    SettingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
