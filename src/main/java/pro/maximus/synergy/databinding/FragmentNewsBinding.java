/*
 * Gives typed references to the views of the fragment_news layout so a fragment can reach them
 * without its own lookups. Both inflate overloads end in bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each required id in a fixed order and builds the holder
 * only when all are present. The first absent id stops the search and is named in a
 * NullPointerException. The layout root doubles as llRoot, so getRoot and llRoot return the same
 * LinearLayout.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Same object as llRoot; held here so getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivNewsImage;

  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView lotteryCounterDescription;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsText;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so holders come only from bind, once every view has been found.
   */
  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView ivNewsImage, @NonNull LinearLayout llCounter,
      @NonNull LinearLayout llRoot, @NonNull TextView lotteryCounterDescription,
      @NonNull ScrollView svContent, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvNewsDate, @NonNull TextView tvNewsText, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivNewsImage = ivNewsImage;
    this.llCounter = llCounter;
    this.llRoot = llRoot;
    this.lotteryCounterDescription = lotteryCounterDescription;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsText = tvNewsText;
    this.tvNewsTitle = tvNewsTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies LayoutParams; attachToRoot is false so the call returns the
    // layout's own root, not the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. Example: if only tv_news_date is absent, the earlier lookups succeed, id is
    // R.id.tv_news_date at the break, and the message names that id.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_news_image;
      ImageView ivNewsImage = rootView.findViewById(id);
      if (ivNewsImage == null) {
        break missingId;
      }

      id = R.id.ll_counter;
      LinearLayout llCounter = rootView.findViewById(id);
      if (llCounter == null) {
        break missingId;
      }

      // llRoot is the root view itself, so it is cast rather than searched and cannot reach the
      // missing-view path; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.lottery_counter_description;
      TextView lotteryCounterDescription = rootView.findViewById(id);
      if (lotteryCounterDescription == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_news_date;
      TextView tvNewsDate = rootView.findViewById(id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_news_text;
      TextView tvNewsText = rootView.findViewById(id);
      if (tvNewsText == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new FragmentNewsBinding((LinearLayout) rootView, btnBack, ivNewsImage, llCounter,
          llRoot, lotteryCounterDescription, svContent, toolbar, tvNewsDate, tvNewsText,
          tvNewsTitle, tvToolbarTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
