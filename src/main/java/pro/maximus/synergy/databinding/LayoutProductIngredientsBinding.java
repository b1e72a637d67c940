/*
 * Wraps the layout_product_ingredients layout, whose root is itself a single TextView. bind does
 * no id lookup: it casts the given view and stores it both as the root and as tvIngredients, so
 * both fields refer to the same object.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutProductIngredientsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvIngredients;

  private LayoutProductIngredientsBinding(@NonNull TextView rootView,
      @NonNull TextView tvIngredients) {
    this.rootView = rootView;
    this.tvIngredients = tvIngredients;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductIngredientsBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException. The non-null annotation alone does
    // not stop a null from being passed at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView is accepted whatever its id. A root of another type throws ClassCastException
    // here.
    TextView tvIngredients = (TextView) rootView;

    return new LayoutProductIngredientsBinding((TextView) rootView, tvIngredients);
  }
}
