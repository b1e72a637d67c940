/*
 * Concrete Epoxy model for a settings row that adds listener hooks, fluent setters and value
 * equality on top of SettingCheckedModel. Each builder setter for the name, enabled flag, click
 * handler and listeners calls onMutation() before storing its value, then returns this. name and
 * onSelectItem are written straight into the parent's fields, while enabled goes through the
 * parent's setter. Bind, unbind and visibility callbacks reach any stored listener. equals and
 * hashCode decide when Epoxy sees a rebuilt row as changed: name and enabled compare by value, the
 * click handler and listeners only by whether they are set.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import pro.maximus.synergy.R;

public class SettingCheckedModel_ extends SettingCheckedModel implements GeneratedModel<SettingCheckedModel.Holder>, SettingCheckedModelBuilder {

    /**
     * Optional lifecycle callbacks; each is null until set through the builder and is cleared by
     * reset().
     */
    private OnModelBoundListener<SettingCheckedModel_, SettingCheckedModel.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<SettingCheckedModel_, SettingCheckedModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<SettingCheckedModel_, SettingCheckedModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<SettingCheckedModel_, SettingCheckedModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(SettingCheckedModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public SettingCheckedModel_ onBind(OnModelBoundListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SettingCheckedModel.Holder object) {
        // The parent's unbind runs before the unbound listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SettingCheckedModel_ onUnbind(OnModelUnboundListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SettingCheckedModel.Holder object) {
        // The listener is notified before the parent handles the visibility state, the opposite
        // order to unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SettingCheckedModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SettingCheckedModel.Holder object) {
        // Passes on the visible percentages and pixel sizes, with the holder moved to the second
        // argument.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SettingCheckedModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SettingCheckedModel_ onSelectItem(OnModelClickListener<SettingCheckedModel_, SettingCheckedModel.Holder> listener) {
        onMutation();
        // A null listener clears the handler instead of wrapping null, so the row ends up with no
        // click handler at all.
        if (listener == null) {
            this.onSelectItem = null;
        } else {
            // The wrapper turns a view click into a call on the model-aware listener and gives it
            // this model and its position.
            this.onSelectItem = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public SettingCheckedModel_ onSelectItem(View.OnClickListener onClickListener) {
        onMutation();
        // The plain listener is stored as given and replaces any wrapped one; a null argument
        // clears the handler.
        this.onSelectItem = onClickListener;
        return this;
    }

    public View.OnClickListener onSelectItem() {
        return onSelectItem;
    }

    @Override
    public SettingCheckedModel_ name(String name) {
        onMutation();
        // Written straight to the parent's field, unlike enabled, which uses the parent's setter.
        // Null is allowed, and equals compares it with null-safe checks.
        this.name = name;
        return this;
    }

    public String name() {
        return name;
    }

    @Override
    public SettingCheckedModel_ enabled(boolean enabled) {
        onMutation();
        super.setEnabled(enabled);
        return this;
    }

    public boolean enabled() {
        return super.getEnabled();
    }

    @Override
    public SettingCheckedModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SettingCheckedModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SettingCheckedModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SettingCheckedModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SettingCheckedModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public SettingCheckedModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SettingCheckedModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SettingCheckedModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SettingCheckedModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SettingCheckedModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SettingCheckedModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected SettingCheckedModel.Holder createNewHolder(ViewParent parent) {
        // A fresh holder is created for each view; the parent ViewParent is not used.
        return new SettingCheckedModel.Holder();
    }

    @Override
    public SettingCheckedModel_ reset() {
        // Returns the row to its unset state: listeners and click handler cleared, name null,
        // enabled false, then the parent resets its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        onSelectItem = null;
        name = null;
        super.setEnabled(false);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingCheckedModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SettingCheckedModel_ that = (SettingCheckedModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The click handler counts only by presence, so swapping one handler for another leaves
        // the rows equal and does not, on its own, make Epoxy see a change.
        if ((onSelectItem == null) != (that.onSelectItem == null)) {
            return false;
        }
        // Null-safe name check: two null names match, but a null name never matches a non-null
        // one.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (getEnabled() != that.getEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Follows equals field by field: presence bits for the listeners and handler, the name's
        // own hash or 0 for null, and 1 or 0 for enabled. Example: two rows that differ only in
        // enabled reach the last step with the same value, so their hashes differ by exactly 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onSelectItem != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (getEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the handler object itself along with name and enabled; the lifecycle listeners
        // are left out.
        return "SettingCheckedModel_{" +
                "onSelectItem=" + onSelectItem +
                ", name=" + name +
                ", enabled=" + getEnabled() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when none was set through layout(...).
        return R.layout.layout_setting_check_model;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SettingCheckedModel.Holder object, int position) {}
}
