/*
 * Declares the chainable setter contract for a settings row model that has a name, an enabled flag
 * and a selection click handler. SettingCheckedModel_ implements every method and returns itself,
 * so calls can be chained before the model is handed over.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SettingCheckedModelBuilder {

    SettingCheckedModelBuilder id(long id);

    SettingCheckedModelBuilder id(long id1, long id2);

    SettingCheckedModelBuilder id(CharSequence key);

    SettingCheckedModelBuilder id(CharSequence key, long id);

    SettingCheckedModelBuilder id(CharSequence key, CharSequence... keys);

    SettingCheckedModelBuilder id(Number... ids);

    SettingCheckedModelBuilder layout(int layoutRes);

    /**
     * enabled and name set state that SettingCheckedModel_ compares in equals, so changing either
     * makes the row count as changed.
     */
    SettingCheckedModelBuilder enabled(boolean enabled);

    SettingCheckedModelBuilder name(String name);

    SettingCheckedModelBuilder onBind(OnModelBoundListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener);

    SettingCheckedModelBuilder onUnbind(OnModelUnboundListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener);

    SettingCheckedModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener);

    SettingCheckedModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener);

    /**
     * The selection handler can be set in two ways: a model-aware listener that also receives the
     * model, or a plain View.OnClickListener. Both end up in the same field, and the later call
     * wins.
     */
    SettingCheckedModelBuilder onSelectItem(OnModelClickListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener);

    SettingCheckedModelBuilder onSelectItem(View.OnClickListener onClickListener);

    SettingCheckedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
