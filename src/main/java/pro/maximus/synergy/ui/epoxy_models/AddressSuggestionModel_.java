/*
 * Concrete address-suggestion item that an Epoxy controller builds, binds and compares. Its
 * chained setters store the listeners, the click handler, addressId and name, and each calls
 * onMutation() before changing anything. The id, layout, show and hide overrides only delegate to
 * the base model and narrow the return type. While binding, the post-bind, unbind and visibility
 * hooks forward to whichever listener was registered. equals and hashCode compare listeners only
 * by whether they are present, together with addressId and name.
 */
package pro.maximus.synergy.ui.epoxy_models;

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

public class AddressSuggestionModel_ extends AddressSuggestionModel implements GeneratedModel<AddressSuggestionModel.Holder>, AddressSuggestionModelBuilder {
    /**
     * Callbacks set through onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged;
     * null means no callback, and every hook checks for null before calling.
     */
    private OnModelBoundListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Does nothing, so handlePostBind is the only extra step around binding.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final AddressSuggestionModel.Holder object, final int position) {
    }

    /**
     * Runs after the holder has been bound, so the bound listener sees the holder with the model's
     * data already applied; position is passed through unchanged.
     */
    @Override
    public void handlePostBind(final AddressSuggestionModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public AddressSuggestionModel_ onBind(OnModelBoundListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener) {
        // onMutation() runs before the field changes so the base model can check that it may still
        // be modified.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(AddressSuggestionModel.Holder object) {
        // The parent's unbind runs first, so the listener is told only after that work has
        // finished.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public AddressSuggestionModel_ onUnbind(OnModelUnboundListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AddressSuggestionModel.Holder object) {
        // Unlike unbind, the listener here is called before the parent's handler.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AddressSuggestionModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AddressSuggestionModel.Holder object) {
        // The listener is called before the parent here as well; only the holder's position among
        // the arguments changes, and the four size values keep their order.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AddressSuggestionModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AddressSuggestionModel_ onAddressClick(
            OnModelClickListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener) {
        onMutation();
        // A null listener clears the field instead of being wrapped. Otherwise the model-aware
        // listener is wrapped so it fits the single View.OnClickListener field.
        if (listener == null) {
            this.onAddressClick = null;
        } else {
            this.onAddressClick = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public AddressSuggestionModel_ onAddressClick(android.view.View.OnClickListener onAddressClick) {
        onMutation();
        // Both overloads write the same field, so this replaces any wrapped listener that the
        // other overload set earlier.
        this.onAddressClick = onAddressClick;
        return this;
    }

    /**
     * Returns whatever either overload stored, which may be a WrappedEpoxyModelClickListener
     * rather than the caller's own object.
     */
    public android.view.View.OnClickListener onAddressClick() {
        return this.onAddressClick;
    }

    @Override
    public AddressSuggestionModel_ addressId(int addressId) {
        onMutation();
        // The value is kept by the parent through setAddressId, and addressId() reads it back
        // through getAddressId.
        super.setAddressId(addressId);
        return this;
    }

    public int addressId() {
        return super.getAddressId();
    }

    @Override
    public AddressSuggestionModel_ name(String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    public String name() {
        return super.getName();
    }

    @Override
    public AddressSuggestionModel_ id(long id) {
        // These overrides add no behaviour and call no onMutation() themselves. They only narrow
        // the return type, so a chain such as id(5).name("Home") stays typed as
        // AddressSuggestionModel_.
        super.id(id);
        return this;
    }

    @Override
    public AddressSuggestionModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AddressSuggestionModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AddressSuggestionModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AddressSuggestionModel_ id(CharSequence key, CharSequence... others) {
        super.id(key, others);
        return this;
    }

    @Override
    public AddressSuggestionModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AddressSuggestionModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AddressSuggestionModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AddressSuggestionModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AddressSuggestionModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AddressSuggestionModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected AddressSuggestionModel.Holder createNewHolder(ViewParent parent) {
        // The parent view is ignored; each call makes a fresh, empty Holder.
        return new AddressSuggestionModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when none has been given through layout(int).
        return R.layout.layout_address_suggestion;
    }

    /**
     * Clears every slot to its default: listeners and the click handler to null, addressId to 0,
     * name to "". The parent's own state is reset last.
     */
    @Override
    public AddressSuggestionModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.onAddressClick = null;
        super.setAddressId(0);
        super.setName("");
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddressSuggestionModel_)) return false;
        if (!super.equals(o)) return false;
        AddressSuggestionModel_ that = (AddressSuggestionModel_) o;
        // Listeners count only by whether they are present. Two models with addressId 5, name
        // "Home" and different non-null click listeners are equal, so replacing one listener with
        // another does not register as a change.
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
        if ((onAddressClick == null) != (that.onAddressClick == null)) {
            return false;
        }
        if (getAddressId() != that.getAddressId()) {
            return false;
        }
        // Null-safe: two null names are equal, but a null name and "" (the value after reset) are
        // not.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals, so equal models always hash alike. Each listener step adds 1 if it is
        // set and 0 if not, so swapping one listener for another leaves the hash unchanged. With
        // no listeners set, each of those steps just multiplies the running value by 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onAddressClick != null ? 1 : 0);
        // addressId is added as is; a negative id simply lowers the sum, and int overflow wraps
        // silently.
        result = 31 * result + getAddressId();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the click handler, addressId and name, then the parent's text; the four bind
        // and visibility listeners are left out.
        return "AddressSuggestionModel_{" +
                "onAddressClick=" + onAddressClick +
                ", addressId=" + getAddressId() +
                ", name=" + getName() +
                "}" + super.toString();
    }
}
