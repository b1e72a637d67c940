/*
 * Binds the layout_bottom_view layout into an existing parent instead of building a standalone
 * root: inflate adds the views to the given ViewGroup and then binds against that parent. bind
 * looks up eight views by ID: the cart badge and button, a BottomNav, a center Guideline and four
 * BottomViewItem entries. It builds the instance only when all are found. getRoot returns whatever
 * view was passed to bind, with no cast, so after inflate it is the parent itself.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;
import pro.maximus.synergy.ui.view.BottomNav;
import pro.maximus.synergy.ui.view.BottomViewItem;

public final class LayoutBottomViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final TextView badgeCart;

  @NonNull
  public final MaterialButton btnCart;

  @NonNull
  public final BottomNav dr;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final BottomViewItem navFavorite;

  @NonNull
  public final BottomViewItem navHome;

  @NonNull
  public final BottomViewItem navNews;

  @NonNull
  public final BottomViewItem navProfile;

  private LayoutBottomViewBinding(@NonNull View rootView, @NonNull TextView badgeCart,
      @NonNull MaterialButton btnCart, @NonNull BottomNav dr, @NonNull Guideline guidelineCenter,
      @NonNull BottomViewItem navFavorite, @NonNull BottomViewItem navHome,
      @NonNull BottomViewItem navNews, @NonNull BottomViewItem navProfile) {
    this.rootView = rootView;
    this.badgeCart = badgeCart;
    this.btnCart = btnCart;
    this.dr = dr;
    this.guidelineCenter = guidelineCenter;
    this.navFavorite = navFavorite;
    this.navHome = navHome;
    this.navNews = navNews;
    this.navProfile = navProfile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are added to it and it becomes the binding's root; this
    // check fails with the argument's name before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is not
    // used, since bind works from parent directly.
    inflater.inflate(R.layout.layout_bottom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run from badge_cart through nav_profile. If, say, nav_home is absent, badge_cart
    // through nav_favorite are found, id holds R.id.nav_home at the break, and nav_news and
    // nav_profile are never searched.
    missingId: {
      id = R.id.badge_cart;
      TextView badgeCart = rootView.findViewById(id);
      if (badgeCart == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      MaterialButton btnCart = rootView.findViewById(id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.dr;
      BottomNav dr = rootView.findViewById(id);
      if (dr == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.nav_favorite;
      BottomViewItem navFavorite = rootView.findViewById(id);
      if (navFavorite == null) {
        break missingId;
      }

      id = R.id.nav_home;
      BottomViewItem navHome = rootView.findViewById(id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_news;
      BottomViewItem navNews = rootView.findViewById(id);
      if (navNews == null) {
        break missingId;
      }

      id = R.id.nav_profile;
      BottomViewItem navProfile = rootView.findViewById(id);
      if (navProfile == null) {
        break missingId;
      }

      // rootView is stored as passed, so the eight views need only be its descendants, not its
      // direct children.
      return new LayoutBottomViewBinding(rootView, badgeCart, btnCart, dr, guidelineCenter,
          navFavorite, navHome, navNews, navProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
