/*
 * Defines the chained setter contract for an address-suggestion list item. Each method returns the
 * builder so calls can be strung together, and AddressSuggestionModel_ implements it with narrower
 * return types. The id overloads set identity, layout and spanSizeOverride set appearance, and
 * addressId and name set content. The remaining setters register bind, unbind, visibility and
 * click callbacks.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AddressSuggestionModelBuilder {

    AddressSuggestionModelBuilder id(long id);

    AddressSuggestionModelBuilder id(long id1, long id2);

    AddressSuggestionModelBuilder id(CharSequence key);

    AddressSuggestionModelBuilder id(CharSequence key, long id);

    AddressSuggestionModelBuilder id(CharSequence key, CharSequence... others);

    AddressSuggestionModelBuilder id(Number... ids);

    AddressSuggestionModelBuilder layout(int layoutRes);

    AddressSuggestionModelBuilder onBind(OnModelBoundListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener);

    AddressSuggestionModelBuilder onUnbind(OnModelUnboundListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener);

    AddressSuggestionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener);

    AddressSuggestionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener);

    /**
     * Both overloads fill the same click slot: this one receives the model and its holder as well
     * as the click.
     */
    AddressSuggestionModelBuilder onAddressClick(OnModelClickListener<AddressSuggestionModel_, AddressSuggestionModel.Holder> listener);

    /**
     * This is a plain Android view listener; whichever overload is called last wins.
     */
    AddressSuggestionModelBuilder onAddressClick(android.view.View.OnClickListener listener);

    AddressSuggestionModelBuilder addressId(int addressId);

    AddressSuggestionModelBuilder name(String name);

    AddressSuggestionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
