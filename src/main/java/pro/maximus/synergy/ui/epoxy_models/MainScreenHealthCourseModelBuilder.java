/*
 * Lists the chainable calls that configure a MainScreenHealthCourseModel_: a banner click handler
 * in two forms, a name, and the base id, layout, span and lifecycle listener settings. Every call
 * returns the builder, so a whole row can be described in one chained expression.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link MainScreenHealthCourseModel_} Epoxy models.
 */
public interface MainScreenHealthCourseModelBuilder {

  /**
   * This overload takes Epoxy's model-aware click listener, whose callback receives the
   * MainScreenHealthCourseModel_ instance together with the clicked view and its position.
   */
  MainScreenHealthCourseModelBuilder onBannerClicked(
      OnModelClickListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener);

  /**
   * This form takes a plain View.OnClickListener, which receives only the clicked view and has no
   * model or position.
   */
  MainScreenHealthCourseModelBuilder onBannerClicked(View.OnClickListener listener);

  MainScreenHealthCourseModelBuilder name(String name);

  /**
   * The id overloads accept a number, two numbers, several numbers, text keys or a key with a
   * number, giving Epoxy a stable identity for the row across rebuilds.
   */
  MainScreenHealthCourseModelBuilder id(long id);

  MainScreenHealthCourseModelBuilder id(long id1, long id2);

  MainScreenHealthCourseModelBuilder id(Number... ids);

  MainScreenHealthCourseModelBuilder id(CharSequence key1, CharSequence... key2s);

  MainScreenHealthCourseModelBuilder id(CharSequence key, long id);

  MainScreenHealthCourseModelBuilder id(CharSequence key);

  MainScreenHealthCourseModelBuilder layout(int layoutRes);

  MainScreenHealthCourseModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Bind, unbind and visibility listeners are all typed to MainScreenHealthCourseModel_ and its
   * Holder, so a callback can reach the concrete model and its views without casting.
   */
  MainScreenHealthCourseModelBuilder onBind(
      OnModelBoundListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener);

  MainScreenHealthCourseModelBuilder onUnbind(
      OnModelUnboundListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener);

  MainScreenHealthCourseModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener);

  MainScreenHealthCourseModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener);
}
