/*
 * Declares the chainable setters used to build a voice order row model. Besides the id, layout,
 * lifecycle listener and span size setters shared with the other builders, it takes the
 * VoiceOrderViewModel.Record the row shows and click handlers for its trash and play controls.
 * Every method returns the builder, so a row can be configured in one chained expression.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.ui.voice_orders.VoiceOrderViewModel;

/**
 * Generated file
 */
public interface VoiceOrderModelBuilder {

    VoiceOrderModelBuilder id(long id);

    VoiceOrderModelBuilder id(Number... ids);

    VoiceOrderModelBuilder id(long id1, long id2);

    VoiceOrderModelBuilder id(CharSequence id);

    VoiceOrderModelBuilder id(CharSequence id1, CharSequence... ids);

    VoiceOrderModelBuilder id(CharSequence id1, long id2);

    VoiceOrderModelBuilder layout(int layoutRes);

    VoiceOrderModelBuilder onBind(OnModelBoundListener<pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel_, pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel.Holder> listener);

    VoiceOrderModelBuilder onUnbind(OnModelUnboundListener<pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel_, pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel.Holder> listener);

    VoiceOrderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel_, pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel.Holder> listener);

    VoiceOrderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel_, pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel.Holder> listener);

    /**
     * The row's data, typed by the Record class nested in VoiceOrderViewModel.
     */
    VoiceOrderModelBuilder record(VoiceOrderViewModel.Record record);

    /**
     * Each click handler comes in two forms. One takes a plain View.OnClickListener, and the other
     * takes an OnModelClickListener typed with VoiceOrderModel_ and its Holder, which Epoxy calls
     * with the model and its position as well as the clicked view.
     */
    VoiceOrderModelBuilder onTrashClick(View.OnClickListener onTrashClick);

    VoiceOrderModelBuilder onTrashClick(OnModelClickListener<pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel_, pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel.Holder> onTrashClick);

    /**
     * The play control's handler comes in the same two forms as the trash handler, and it is set
     * separately, so either handler can be given without the other.
     */
    VoiceOrderModelBuilder onPlayClick(View.OnClickListener onPlayClick);

    VoiceOrderModelBuilder onPlayClick(OnModelClickListener<pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel_, pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel.Holder> onPlayClick);

    VoiceOrderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
