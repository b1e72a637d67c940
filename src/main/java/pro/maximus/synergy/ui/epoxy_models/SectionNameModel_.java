/*
 * Concrete Epoxy model for a section heading that adds listener hooks, fluent setters and value
 * equality on top of SectionNameModel. Setters return this so a caller can build the model in one
 * chain before handing it to an Epoxy controller, and the name and listener setters call
 * onMutation() first. Once a holder is bound, unbound or changes visibility, the matching override
 * passes the event to any stored listener. equals and hashCode decide whether Epoxy treats a
 * rebuilt model as changed: they compare the name by value and each listener only by whether it is
 * set.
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

public class SectionNameModel_ extends SectionNameModel implements GeneratedModel<SectionNameModel.Holder>, SectionNameModelBuilder {

    /**
     * Optional callbacks set through the builder; each stays null until set and is cleared again
     * by reset().
     */
    private OnModelBoundListener<SectionNameModel_, SectionNameModel.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<SectionNameModel_, SectionNameModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<SectionNameModel_, SectionNameModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<SectionNameModel_, SectionNameModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Runs after the holder has been bound and passes the list position to the bound listener; it
     * does nothing when no listener was set.
     */
    @Override
    public void handlePostBind(SectionNameModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public SectionNameModel_ onBind(OnModelBoundListener<SectionNameModel_, SectionNameModel.Holder> listener) {
        // onMutation() comes before the assignment so Epoxy can flag a change made after the model
        // was added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SectionNameModel.Holder object) {
        // The parent unbinds first, so the listener is told only after SectionNameModel.unbind has
        // run.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SectionNameModel_ onUnbind(OnModelUnboundListener<SectionNameModel_, SectionNameModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SectionNameModel.Holder object) {
        // Here the listener runs before the parent, the reverse of the order in unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SectionNameModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SectionNameModel_, SectionNameModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SectionNameModel.Holder object) {
        // Percentages and pixel sizes reach the listener in the order received, with the holder
        // moved to the second argument.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SectionNameModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SectionNameModel_, SectionNameModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SectionNameModel_ name(int name) {
        onMutation();
        // The value goes through the parent's setter rather than a field, and name() reads it back
        // through getName().
        super.setName(name);
        return this;
    }

    public int name() {
        return super.getName();
    }

    @Override
    public SectionNameModel_ id(long id) {
        // The id, layout, span and show/hide overrides only narrow the return type to
        // SectionNameModel_ so chains keep the concrete type; unlike the name and listener
        // setters, they do not call onMutation() here.
        super.id(id);
        return this;
    }

    @Override
    public SectionNameModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SectionNameModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SectionNameModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SectionNameModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public SectionNameModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SectionNameModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SectionNameModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SectionNameModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SectionNameModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SectionNameModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected SectionNameModel.Holder createNewHolder(ViewParent parent) {
        // A fresh holder is created for each view; the parent ViewParent is not used.
        return new SectionNameModel.Holder();
    }

    @Override
    public SectionNameModel_ reset() {
        // Returns the model to its unset state: all four listeners are cleared and the name is set
        // to 0, then the parent resets the state it owns.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setName(0);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SectionNameModel_)) {
            return false;
        }
        // The parent comparison runs before the field checks, so state held by SectionNameModel
        // must also match.
        if (!super.equals(o)) {
            return false;
        }
        SectionNameModel_ that = (SectionNameModel_) o;
        // Listeners compare only by whether they are set, not by identity. Replacing one non-null
        // listener with another leaves the models equal, so that swap alone does not count as a
        // change.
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
        // Two separately built models with name 5 and the same listener presence are equal.
        if (getName() !=that.getName()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0, so the hash stays consistent with the
        // presence-only comparison. Example: with a parent hash h, no listeners and name 7, the
        // four listener steps give 31^4·h and the name step gives 31^5·h + 7, with int wraparound
        // allowed.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getName() );
        return result;
    }

    @Override
    public String toString() {
        // Lists only the name, followed by the parent's own text.
        return "SectionNameModel_{" +
                "name=" + getName() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when no layout(...) was set on the model.
        return R.layout.layout_section_name;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SectionNameModel.Holder object, int position) {}
}
