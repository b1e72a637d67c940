/*
 * Defines the chained setter contract for an item model with call and voice-order actions, where
 * every method returns the builder so options can be set in one expression. Besides the id, layout
 * and span setters and the bind, unbind and visibility listeners, it has two separate click slots.
 * Each slot has one overload taking a model-aware OnModelClickListener and one taking a plain
 * View.OnClickListener.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AppNamePhoneModelBuilder {

    AppNamePhoneModelBuilder id(long id);

    AppNamePhoneModelBuilder id(long id1, long id2);

    AppNamePhoneModelBuilder id(CharSequence key);

    AppNamePhoneModelBuilder id(CharSequence key, long id);

    AppNamePhoneModelBuilder id(CharSequence key, CharSequence... others);

    AppNamePhoneModelBuilder id(Number... ids);

    AppNamePhoneModelBuilder layout(int layoutRes);

    AppNamePhoneModelBuilder onBind(OnModelBoundListener<AppNamePhoneModel_, AppNamePhoneModel.Holder> listener);

    AppNamePhoneModelBuilder onUnbind(OnModelUnboundListener<AppNamePhoneModel_, AppNamePhoneModel.Holder> listener);

    AppNamePhoneModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AppNamePhoneModel_, AppNamePhoneModel.Holder> listener);

    AppNamePhoneModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AppNamePhoneModel_, AppNamePhoneModel.Holder> listener);

    AppNamePhoneModelBuilder onCallClick(OnModelClickListener<AppNamePhoneModel_, AppNamePhoneModel.Holder> listener);

    AppNamePhoneModelBuilder onCallClick(android.view.View.OnClickListener listener);

    AppNamePhoneModelBuilder onVoiceOrderClick(OnModelClickListener<AppNamePhoneModel_, AppNamePhoneModel.Holder> listener);

    /**
     * This slot is separate from onCallClick, so each action gets its own listener.
     */
    AppNamePhoneModelBuilder onVoiceOrderClick(android.view.View.OnClickListener listener);

    /**
     * Gives this item a custom span in a grid instead of the default.
     */
    AppNamePhoneModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
