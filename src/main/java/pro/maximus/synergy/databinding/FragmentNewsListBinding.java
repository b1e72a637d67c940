/*
 * Holds typed references to the views of the fragment_news_list layout, including an Epoxy list
 * and a call button. The inflate overloads create the layout and pass its root to bind, which can
 * also wrap a root inflated elsewhere. bind resolves the ids in order and builds the holder only
 * once all are found; otherwise it throws, naming the first absent id.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import pro.maximus.synergy.R;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final EpoxyRecyclerView epoxyNews;

  @NonNull
  public final LinearLayout motionRoot;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentNewsListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCall,
      @NonNull EpoxyRecyclerView epoxyNews, @NonNull LinearLayout motionRoot,
      @NonNull FrameLayout toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.epoxyNews = epoxyNews;
    this.motionRoot = motionRoot;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root bind expects;
    // attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the constructor and lands on the throw with id set to the lookup that came
    // back null, e.g. R.id.toolbar if only the toolbar is absent.
    missingId: {
      id = R.id.btn_call;
      ImageButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.epoxy_news;
      EpoxyRecyclerView epoxyNews = rootView.findViewById(id);
      if (epoxyNews == null) {
        break missingId;
      }

      // motionRoot is the root view cast, not a child lookup, so it has no id check; a root of
      // another type fails here with ClassCastException.
      LinearLayout motionRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new FragmentNewsListBinding((LinearLayout) rootView, btnCall, epoxyNews, motionRoot,
          toolbar, tvToolbarTitle);
    }
    // Runs only after a break; the id is turned into its resource name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
