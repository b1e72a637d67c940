/*
 * Concrete Epoxy model for a setting row. It extends SettingModel with chainable setters, optional
 * bind, unbind and visibility listeners, and the holder and layout factory that Epoxy needs. The
 * name, enabled and listener setters call onMutation() before writing and return this, so calls
 * chain through SettingModelBuilder. The four listener fields are read by handlePostBind, unbind,
 * onVisibilityStateChanged and onVisibilityChanged, and each of these skips its listener when it
 * is null. equals and hashCode cover name, enabled and only whether each listener is set, which
 * drives Epoxy's diffing, and reset returns all of these fields to their defaults.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.R;

/**
 * Generated file
 */
public class SettingModel_ extends pro.maximus.synergy.ui.epoxy_models.SettingModel
        implements GeneratedModel<SettingModel.Holder>, SettingModelBuilder {
    /**
     * Set through onBind and called after each bind from handlePostBind, where null means no
     * callback. equals checks only whether it is null.
     */
    private OnModelBoundListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Left empty because this model needs no work before Epoxy binds the holder.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder object, final int position) {
    }

    /**
     * Runs after the holder has been bound, so the listener sees the holder with this model's data
     * already applied, together with the adapter position Epoxy passes in.
     */
    @Override
    public void handlePostBind(final pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public SettingModel_ onBind(
            OnModelBoundListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> listener) {
        // Called before the write so that Epoxy can detect a model being changed after it was
        // added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder object) {
        // The base unbind runs first and the listener second, so the listener sees the holder
        // after SettingModel's own unbind work has finished.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SettingModel_ onUnbind(
            OnModelUnboundListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder object) {
        // Here the listener fires before the base class handles the state change, which is the
        // reverse of the order used in unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SettingModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SettingModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<pro.maximus.synergy.ui.epoxy_models.SettingModel_, pro.maximus.synergy.ui.epoxy_models.SettingModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SettingModel_ name(String name) {
        onMutation();
        // Writes the inherited field directly, and name() reads it back the same way.
        super.name = name;
        return this;
    }

    public String name() {
        return super.name;
    }

    @Override
    public SettingModel_ enabled(boolean enabled) {
        onMutation();
        // The flag is stored through SettingModel's setEnabled and read back by enabled() through
        // getEnabled, so any logic in those accessors still applies.
        super.setEnabled(enabled);
        return this;
    }

    public boolean enabled() {
        return super.getEnabled();
    }

    /**
     * The id, layout, span size and show/hide methods only delegate to EpoxyModel. They narrow the
     * return type to SettingModel_ so that a chain keeps access to name and enabled.
     */
    @Override
    public SettingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SettingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SettingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SettingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public SettingModel_ id(CharSequence id1, CharSequence... ids) {
        super.id(id1, ids);
        return this;
    }

    @Override
    public SettingModel_ id(CharSequence id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SettingModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SettingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SettingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SettingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SettingModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected SettingModel.Holder createNewHolder(ViewParent parent) {
        // The parent view is ignored. The new holder starts empty, and Epoxy later hands it the
        // inflated view.
        return new SettingModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when layout() has not been called, so rows inflate layout_setting_model by default.
        return R.layout.layout_setting_model;
    }

    @Override
    public SettingModel_ reset() {
        // Clears every field this class adds and sets enabled back to false, then calls the base
        // reset last so EpoxyModel clears its own state as well.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        name = null;
        super.setEnabled(false);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SettingModel_)) return false;
        if (!super.equals(o)) return false;
        SettingModel_ that = (SettingModel_) o;
        // Listeners are compared only by whether they are null. Two models with different non-null
        // listeners count as equal, so replacing a lambda alone does not make Epoxy's diff treat
        // the row as changed.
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
        // Null-safe name check: two nulls count as equal, but one null against a value does not.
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
        // Mirrors equals, so each listener adds 1 if set and 0 if not. Example: with base hash b,
        // only the bind listener set, name null and enabled false, the six steps give 31^6·b +
        // 31^5, which is 887503681·b + 28629151 in wrapping int arithmetic.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (getEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints name and enabled first, then appends EpoxyModel's own string. The listeners are
        // not included.
        return "SettingModel_{" +
                "name=" + name +
                ", enabled=" + getEnabled() +
                "}" + super.toString();
    }
}
