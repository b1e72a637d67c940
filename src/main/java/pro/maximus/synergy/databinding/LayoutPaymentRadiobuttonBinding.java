/*
 * Gives typed access to the views of the layout_payment_radiobutton layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind, which looks up
 * the image and title children by id and stores them. The public root field and the private
 * rootView returned by getRoot are the same object, so code may use either.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutPaymentRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentRadiobuttonImage;

  @NonNull
  public final TextView paymentRadiobuttonTitle;

  @NonNull
  public final LinearLayout root;

  private LayoutPaymentRadiobuttonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentRadiobuttonImage, @NonNull TextView paymentRadiobuttonTitle,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.paymentRadiobuttonImage = paymentRadiobuttonImage;
    this.paymentRadiobuttonTitle = paymentRadiobuttonTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned view is the layout root itself. addView
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_payment_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentRadiobuttonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out on the first null lookup leaves id at that view. For example, a missing title
    // reports payment_radiobutton_title even though the image was found.
    missingId: {
      id = R.id.payment_radiobutton_image;
      ImageView paymentRadiobuttonImage = rootView.findViewById(id);
      if (paymentRadiobuttonImage == null) {
        break missingId;
      }

      id = R.id.payment_radiobutton_title;
      TextView paymentRadiobuttonTitle = rootView.findViewById(id);
      if (paymentRadiobuttonTitle == null) {
        break missingId;
      }

      // The layout's root view is itself the "root" view.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutPaymentRadiobuttonBinding(root, paymentRadiobuttonImage,
          paymentRadiobuttonTitle, root);
    }
    // Reached only through a break. getResourceName renders the id of the view that was not found
    // as a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
