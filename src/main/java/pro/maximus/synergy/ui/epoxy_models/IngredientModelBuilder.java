package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.ProductComponent;

/**
 * A builder for creating {@link IngredientModel} instances.
 */
public interface IngredientModelBuilder {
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
  IngredientModelBuilder id(long id);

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
  IngredientModelBuilder id(long id, long idNumber);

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
  IngredientModelBuilder id(CharSequence key);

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
  IngredientModelBuilder id(CharSequence key, long keyNumber);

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
  IngredientModelBuilder id(CharSequence key, CharSequence... extraKeys);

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
  IngredientModelBuilder id(Number... numbers);

  /**
   * Add a layout to be used by this model.
   *
   * <P>Default value is 0.
   *
   * @param layoutRes A layout to be used for this model.
   * If multiple layouts are added only the first is used, the others are ignored.
   */
  IngredientModelBuilder layout(int layoutRes);

  /**
   * Register a listener to invoke when this model is bound to a view.
   *
   **/
  IngredientModelBuilder onBind(OnModelBoundListener<IngredientModel_, IngredientModel.Holder> listener);

  /**
   * Register a listener to invoke when this model is unbound from a view.
   *
   **/
  IngredientModelBuilder onUnbind(OnModelUnboundListener<IngredientModel_, IngredientModel.Holder> listener);

  /**
   * Register a listener that is called every time a model changes its visibility state.
   * This occurs when  the model is bound or unbound - 'show' or 'hide' events do not trigger the listener.
   *
   * <p>This callback is useful for tracking which items in a view are visible.
   *
   *
   **/
  IngredientModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IngredientModel_, IngredientModel.Holder> listener);

  /**
   * Register a listener that is called every time a model changes its visibility.
   * This occurs when the bound view for this model scrolls - 'show' or 'hide' events do not trigger the listener.
   *
   * <p>This callback is useful for tracking which items in a view are visible.
   *
   *
   **/
  IngredientModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<IngredientModel_, IngredientModel.Holder> listener);

  /**
   * Sets the ProductComponent this ingredient row shows and returns the builder so calls can be
   * chained.
   */
  IngredientModelBuilder component(ProductComponent component);

  /**
   * A builder callback used for {@link EpoxyModel#getSpanSize(int, int, int)} and has the
   * same behavior. See that method for full docs.
   */
  IngredientModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback
      spanSizeCallback);
}
