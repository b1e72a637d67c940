/*
 * Extends CartProductModel with fluent setters for the cart product, its four click handlers and
 * optional bind, unbind and visibility listeners; each setter calls onMutation before storing its
 * value and returns this so calls chain. Epoxy then creates a Holder, inflates layout_cart_product
 * unless another layout was set, and drives the bind, unbind and visibility hooks, which forward
 * to whichever listeners are stored. equals and hashCode compare the cart product by value but
 * every listener only by whether it is set. reset clears all of this state.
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
import pro.maximus.synergy.ui.cart.CartViewModel;

public class CartProductModel_ extends CartProductModel
        implements GeneratedModel<CartProductModel.Holder>, CartProductModelBuilder {
    /**
     * Lifecycle listeners set through onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged; each stays null until set, and its hook skips it while null.
     */
    private OnModelBoundListener<CartProductModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CartProductModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CartProductModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CartProductModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public CartProductModel_() {
    }

    /**
     * Left empty: no work happens before binding in this class.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder viewHolder, final int position) {

    }

    /**
     * Runs after binding and passes the adapter position on to the bound listener, if one is set.
     */
    @Override
    public void handlePostBind(final Holder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel
                    .onModelBound(this, holder, position);
        }
    }

    @Override
    public CartProductModel_ onBind(
            OnModelBoundListener<CartProductModel_, Holder> onModelBoundListener) {
        // onMutation comes before the assignment so Epoxy can flag changes made to a model already
        // added to a controller; every setter below follows the same pattern.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // super.unbind runs before the listener is told, so the listener is called last.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public CartProductModel_ onUnbind(
            OnModelUnboundListener<CartProductModel_, Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // Here the listener is notified before the superclass handler, the reverse of the order in
        // unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel
                    .onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public CartProductModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CartProductModel_, Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, Holder holder) {
        // The listener gets the percentages and pixel sizes in the order they arrive, then the
        // superclass handler receives the same values.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel
                    .onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public CartProductModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CartProductModel_, Holder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public CartProductModel_ cartProduct(CartViewModel.CartProduct cartProduct) {
        onMutation();
        this.cartProduct = cartProduct;
        return this;
    }

    /**
     * Plain getter with no onMutation call, because reading does not change the model.
     */
    public CartViewModel.CartProduct cartProduct() {
        return cartProduct;
    }

    @Override
    public CartProductModel_ onRemoveClick(
            OnModelClickListener<CartProductModel_, Holder> onRemoveClick) {
        onMutation();
        // A null listener clears the handler instead of being wrapped, so getOnRemoveClick()
        // returns null and equals and hashCode treat the handler as unset.
        if (onRemoveClick == null) {
            super.setOnRemoveClick(null);
        } else {
            // WrappedEpoxyModelClickListener adapts the model-aware listener to a
            // View.OnClickListener that hands it this model, the bound holder, the clicked view
            // and the position.
            super.setOnRemoveClick(new WrappedEpoxyModelClickListener<>(onRemoveClick));
        }
        return this;
    }

    @Override
    public CartProductModel_ onRemoveClick(View.OnClickListener onRemoveClick) {
        // This overload stores the listener unwrapped; on a click it receives only the view.
        onMutation();
        super.setOnRemoveClick(onRemoveClick);
        return this;
    }

    /**
     * Returns whatever was stored, which is the wrapper rather than the original listener when the
     * model-aware overload was used.
     */
    public View.OnClickListener onRemoveClick() {
        return super.getOnRemoveClick();
    }

    @Override
    public CartProductModel_ onIncreaseClick(
            OnModelClickListener<CartProductModel_, Holder> onIncreaseClick) {
        onMutation();
        // Same null-or-wrap choice as onRemoveClick, applied to the increase handler.
        if (onIncreaseClick == null) {
            super.setOnIncreaseClick(null);
        } else {
            super.setOnIncreaseClick(new WrappedEpoxyModelClickListener<>(onIncreaseClick));
        }
        return this;
    }

    @Override
    public CartProductModel_ onIncreaseClick(View.OnClickListener onIncreaseClick) {
        onMutation();
        super.setOnIncreaseClick(onIncreaseClick);
        return this;
    }

    public View.OnClickListener onIncreaseClick() {
        return super.getOnIncreaseClick();
    }

    @Override
    public CartProductModel_ onDecreaseClick(
            OnModelClickListener<CartProductModel_, Holder> onDecreaseClick) {
        onMutation();
        // Same null-or-wrap choice as onRemoveClick, applied to the decrease handler.
        if (onDecreaseClick == null) {
            super.setOnDecreaseClick(null);
        } else {
            super.setOnDecreaseClick(new WrappedEpoxyModelClickListener<>(onDecreaseClick));
        }
        return this;
    }

    @Override
    public CartProductModel_ onDecreaseClick(View.OnClickListener onDecreaseClick) {
        onMutation();
        super.setOnDecreaseClick(onDecreaseClick);
        return this;
    }

    public View.OnClickListener onDecreaseClick() {
        return super.getOnDecreaseClick();
    }

    @Override
    public CartProductModel_ onProductClick(
            OnModelClickListener<CartProductModel_, Holder> onProductClick) {
        onMutation();
        // Same null-or-wrap choice as onRemoveClick, applied to the product click handler.
        if (onProductClick == null) {
            super.setOnProductClick(null);
        } else {
            super.setOnProductClick(new WrappedEpoxyModelClickListener<>(onProductClick));
        }
        return this;
    }

    @Override
    public CartProductModel_ onProductClick(View.OnClickListener onProductClick) {
        onMutation();
        super.setOnProductClick(onProductClick);
        return this;
    }

    public View.OnClickListener onProductClick() {
        return super.getOnProductClick();
    }

    /**
     * The id overloads only delegate to EpoxyModel and narrow the return type to
     * CartProductModel_, so chained calls keep access to this class's setters.
     */
    @Override
    public CartProductModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CartProductModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CartProductModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CartProductModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CartProductModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CartProductModel_ id(CharSequence key1, long id) {
        super.id(key1, id);
        return this;
    }

    /**
     * A layout set here is used instead of getDefaultLayout for this model.
     */
    @Override
    public CartProductModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CartProductModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show, show(boolean) and hide only narrow the return type for chaining; the visibility flag
     * itself lives in EpoxyModel.
     */
    @Override
    public CartProductModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CartProductModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CartProductModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Each call returns a fresh CartProductModel.Holder, which Epoxy pairs with the view inflated
     * for this model.
     */
    @Override
    protected CartProductModel.Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_cart_product;
    }

    @Override
    public CartProductModel_ reset() {
        // Every field this class owns is cleared before super.reset runs.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        cartProduct = null;
        // The click handlers are cleared through the super setters rather than the fluent ones,
        // which would each call onMutation first.
        super.setOnRemoveClick(null);
        super.setOnIncreaseClick(null);
        super.setOnDecreaseClick(null);
        super.setOnProductClick(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, and super.equals compares the superclass state before any
        // field here is checked.
        if (!(o instanceof CartProductModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CartProductModel_ that = (CartProductModel_) o;
        // Listeners count only as present or absent: two models with the same cart product and
        // different non-null listeners are equal, so replacing one listener with another is not
        // seen as a change.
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
        // cartProduct is the only field compared by value, through
        // CartViewModel.CartProduct.equals; two nulls match.
        if (cartProduct != null ? !cartProduct.equals(that.cartProduct) : that.cartProduct != null) {
            return false;
        }
        if ((getOnRemoveClick() == null) != (that.getOnRemoveClick() == null)) {
            return false;
        }
        if ((getOnIncreaseClick() == null) != (that.getOnIncreaseClick() == null)) {
            return false;
        }
        if ((getOnDecreaseClick() == null) != (that.getOnDecreaseClick() == null)) {
            return false;
        }
        return (getOnProductClick() == null) == (that.getOnProductClick() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 when set and 0 when null. Example: if
        // super.hashCode() is 7 and only the bound listener is set, this step gives 31*7+1 = 218,
        // and the next three steps multiply by 31 and add 0.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Only the cart product contributes its own hash, matching the by-value comparison in
        // equals.
        result = 31 * result + (cartProduct != null ? cartProduct.hashCode() : 0);
        result = 31 * result + (getOnRemoveClick() != null ? 1 : 0);
        result = 31 * result + (getOnIncreaseClick() != null ? 1 : 0);
        result = 31 * result + (getOnDecreaseClick() != null ? 1 : 0);
        result = 31 * result + (getOnProductClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The four lifecycle listeners are left out, and super.toString() is appended after the
        // closing brace.
        return "CartProductModel_{" +
                "cartProduct=" + cartProduct +
                ", onRemoveClick=" + getOnRemoveClick() +
                ", onIncreaseClick=" + getOnIncreaseClick() +
                ", onDecreaseClick=" + getOnDecreaseClick() +
                ", onProductClick=" + getOnProductClick() +
                "}" + super.toString();
    }
}
