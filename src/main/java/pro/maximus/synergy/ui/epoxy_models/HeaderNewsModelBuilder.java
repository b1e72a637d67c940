package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel;

/**
 * A builder for creating {@link HeaderNewsModel} instances.
 */
public interface HeaderNewsModelBuilder {
  /**
   * Set a stable and consistent identifier for this model in order to determine identity
   * between this and other models. If not set explicitly an id will be automatically
   * generated based on the position of the model.
   *
   * <p>IDs must be unique within a model group. Default value is 0.
   *
   *
   * @param id Value must fall between Long.MIN_VALUE and (Long.MAX_VALUE - 2).
   */
  HeaderNewsModelBuilder id(long id);

  /**
   * Set a stable and consistent identifier for this model in order to determine identity
   * between this and other models. If not set explicitly an id will be automatically
   * generated based on the position of the model.
   *
   * <p>IDs must be unique within a model group. Default value is 0.
   *
   *
   * @param id Value must fall between Long.MIN_VALUE and (Long.MAX_VALUE - 2).
   * @param idNumber Additional number to be hashed together with the id and used to determine
   * the id of the model during diffing.
   */
  HeaderNewsModelBuilder id(long id, long idNumber);

  /**
   * Set a stable and consistent identifier for this model in order to determine identity
   * between this and other models. If not set explicitly an id will be automatically
   * generated based on the position of the model.
   *
   * <p>IDs must be unique within a model group. Default value is 0.
   *
   *
   * @param key String key that gets hashed to a {@code long}, which is used as the ID.
   */
  HeaderNewsModelBuilder id(CharSequence key);

  /**
   * Set a stable and consistent identifier for this model in order to determine identity
   * between this and other models. If not set explicitly an id will be automatically
   * generated based on the position of the model.
   *
   * <p>IDs must be unique within a model group. Default value is 0.
   *
   *
   * @param key String key that gets hashed to a {@code long}, which is used as the ID.
   * @param keyNumber Additional number to be hashed together with the key and used to determine
   * the id of the model during diffing.
   */
  HeaderNewsModelBuilder id(CharSequence key, long keyNumber);

  /**
   * Set a stable and consistent identifier for this model in order to determine identity
   * between this and other models. If not set explicitly an id will be automatically
   * generated based on the position of the model.
   *
   * <p>IDs must be unique within a model group. Default value is 0.
   *
   *
   * @param key A String key that gets hashed to a {@code long}, which is used as the ID.
   * @param extraKeys Additional strings to be hashed (in order) and used to determine the id
   * of the model during diffing.
   */
  HeaderNewsModelBuilder id(CharSequence key, CharSequence... extraKeys);

  /**
   * Set a stable and consistent identifier for this model in order to determine identity
   * between this and other models. If not set explicitly an id will be automatically
   * generated based on the position of the model.
   *
   * <p>IDs must be unique within a model group. Default value is 0.
   *
   *
   * @param numbers Numbers to be hashed (in order) and used to determine
   * the id of the model during diffing.
   */
  HeaderNewsModelBuilder id(Number... numbers);

  /**
   * Add a layout to be used by this model.
   *
   * <P>Default value is 0.
   *
   * @param layoutRes A layout to be used for this model.
   * If multiple layouts are added only the first is used, the others are ignored.
   */
  HeaderNewsModelBuilder layout(int layoutRes);

  /**
   * Register a listener to invoke when this model is bound to a view.
   *
   **/
  HeaderNewsModelBuilder onBind(OnModelBoundListener<HeaderNewsModel_, pro.maximus.synergy.ui.epoxy_models.HeaderNewsModel.Holder> listener);

  /**
   * Register a listener to invoke when this model is unbound from a view.
   *
   **/
  HeaderNewsModelBuilder onUnbind(OnModelUnboundListener<HeaderNewsModel_, pro.maximus.synergy.ui.epoxy_models.HeaderNewsModel.Holder> listener);

  /**
   * Register a listener that is called every time a model changes its visibility state.
   * This occurs when  the model is bound or unbound - 'show' or 'hide' events do not trigger the listener.
   *
   * <p>This callback is useful for tracking which items in a view are visible.
   *
   *
   **/
  HeaderNewsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderNewsModel_, pro.maximus.synergy.ui.epoxy_models.HeaderNewsModel.Holder> listener);

  /**
   * Register a listener that is called every time a model changes its visibility.
   * This occurs when the bound view for this model scrolls - 'show' or 'hide' events do not trigger the listener.
   *
   * <p>This callback is useful for tracking which items in a view are visible.
   *
   *
   **/
  HeaderNewsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderNewsModel_, pro.maximus.synergy.ui.epoxy_models.HeaderNewsModel.Holder> listener);

  /**
   * Takes an Epoxy click listener, which also receives the model, its holder and the clicked view.
   * In HeaderNewsModel_ it is wrapped into the same field the View.OnClickListener overload sets,
   * so whichever call comes last wins. Null clears it.
   */
  HeaderNewsModelBuilder onCallClick(OnModelClickListener<HeaderNewsModel_, pro.maximus.synergy.ui.epoxy_models.HeaderNewsModel.Holder> listener);

  /**
   * Plain view listener for the call action. It replaces any listener set through the other
   * overload. When models are compared, only whether one is set counts, not which one.
   */
  HeaderNewsModelBuilder onCallClick(View.OnClickListener onCallClick);

  /**
   * Same as the call listener, but for the voice order action. It shares one field with the
   * View.OnClickListener overload below, and null clears it.
   */
  HeaderNewsModelBuilder onVoiceOrderClick(OnModelClickListener<HeaderNewsModel_, pro.maximus.synergy.ui.epoxy_models.HeaderNewsModel.Holder> listener);

  /**
   * Replaces any voice order listener set through the Epoxy overload. Two models that differ only
   * in which non-null listener they hold compare as equal.
   */
  HeaderNewsModelBuilder onVoiceOrderClick(View.OnClickListener onVoiceOrderClick);

  /**
   * Receives the news type the action was taken on. Only whether a function is set affects
   * equality. Swapping one non-null function for another therefore does not by itself make the
   * model count as changed.
   */
  HeaderNewsModelBuilder onActionClick(
      Function1<? super CategoryNewsViewModel.NewsType, kotlin.Unit> onActionClick);

  /**
   * Compared with List.equals, so a new list holding equal items in the same order counts as
   * unchanged. Null is allowed and equals only another null.
   */
  HeaderNewsModelBuilder news(List<? extends CategoryNewsViewModel.NewsType> news);

  /**
   * Cleared to false by reset(). Unlike the listeners, it is compared by value.
   */
  HeaderNewsModelBuilder showVoiceHelper(boolean showVoiceHelper);

  /**
   * A builder callback used for {@link EpoxyModel#getSpanSize(int, int, int)} and has the
   * same behavior. See that method for full docs.
   */
  HeaderNewsModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback
      spanSizeCallback);
}
