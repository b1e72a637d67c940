/*
 * Declares the chainable setters a caller uses to configure a text row model: its text, two colour
 * ints, a participate flag and count, an id, a layout, lifecycle listeners and a span size. Each
 * method returns the builder so calls can be chained, and MainScreenTextModel_ implements it with
 * its own type as the return type.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface MainScreenTextModelBuilder {
  MainScreenTextModelBuilder text(String text);

  MainScreenTextModelBuilder color(int color);

  MainScreenTextModelBuilder textColor(int textColor);

  MainScreenTextModelBuilder participate(boolean participate);

  MainScreenTextModelBuilder participateCount(int participateCount);

  /**
   * These overloads form the model id from a string, numbers or a mix of the two.
   */
  MainScreenTextModelBuilder id(CharSequence key);

  MainScreenTextModelBuilder id(CharSequence key, long id);

  MainScreenTextModelBuilder id(long id);

  MainScreenTextModelBuilder id(Number... ids);

  MainScreenTextModelBuilder id(long id, long id2);

  MainScreenTextModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MainScreenTextModelBuilder layout(int layoutRes);

  /**
   * The listener types name MainScreenTextModel_, so the callbacks receive the concrete model.
   */
  MainScreenTextModelBuilder onBind(OnModelBoundListener<MainScreenTextModel_, MainScreenTextModel.Holder> onModelBoundListener);

  MainScreenTextModelBuilder onUnbind(OnModelUnboundListener<MainScreenTextModel_, MainScreenTextModel.Holder> onModelUnboundListener);

  MainScreenTextModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MainScreenTextModel_, MainScreenTextModel.Holder> onModelVisibilityChangedListener);

  MainScreenTextModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MainScreenTextModel_, MainScreenTextModel.Holder> onModelVisibilityStateChangedListener);

  MainScreenTextModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
