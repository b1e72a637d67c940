/*
 * Holds typed references to every view of the fragment_voice_order layout. This is a
 * ConstraintLayout root with recording buttons, an orders list, effect and tutorial containers,
 * and description texts. Callers get an instance from inflate, which builds the tree and passes it
 * to bind, or from bind on an existing root. bind looks up the twelve required children in
 * declaration order and builds the holder only when all are present. Otherwise it throws
 * NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

public final class FragmentVoiceOrderBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind fills both this field and clRoot from
   * the same cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnCancelRecord;

  @NonNull
  public final MaterialButton btnRecord;

  @NonNull
  public final MaterialButton btnSendRecords;

  /**
   * An alias of rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flEffect;

  @NonNull
  public final FrameLayout flTutorial;

  @NonNull
  public final LinearLayout llInfoHolder;

  /**
   * Typed as the base RecyclerView, so any RecyclerView subclass with the rv_orders ID binds here.
   */
  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvButtonDescriptionHolder;

  @NonNull
  public final TextView tvDescriptionHolder;

  private FragmentVoiceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnCancelRecord, @NonNull MaterialButton btnRecord,
      @NonNull MaterialButton btnSendRecords, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flEffect, @NonNull FrameLayout flTutorial,
      @NonNull LinearLayout llInfoHolder, @NonNull RecyclerView rvOrders,
      @NonNull FrameLayout toolbar, @NonNull TextView tvButtonDescriptionHolder,
      @NonNull TextView tvDescriptionHolder) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.btnCancelRecord = btnCancelRecord;
    this.btnRecord = btnRecord;
    this.btnSendRecords = btnSendRecords;
    this.clRoot = clRoot;
    this.flEffect = flEffect;
    this.flTutorial = flTutorial;
    this.llInfoHolder = llInfoHolder;
    this.rvOrders = rvOrders;
    this.toolbar = toolbar;
    this.tvButtonDescriptionHolder = tvButtonDescriptionHolder;
    this.tvDescriptionHolder = tvDescriptionHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the root rather than parent, and parent only
    // supplies layout params. When attachToParent is true, addView attaches the root, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_voice_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceOrderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. The throw below reads it to report which view was absent.
    int id;
    // Any break leaves this block before the return. For example, with btn_agree and btn_back
    // present but btn_cancel_record missing, id holds R.id.btn_cancel_record at the break, and the
    // later lookups are never tried.
    missingId: {
      id = R.id.btn_agree;
      MaterialButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel_record;
      MaterialButton btnCancelRecord = rootView.findViewById(id);
      if (btnCancelRecord == null) {
        break missingId;
      }

      id = R.id.btn_record;
      MaterialButton btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_send_records;
      MaterialButton btnSendRecords = rootView.findViewById(id);
      if (btnSendRecords == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here, after the first five lookups have already passed.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_effect;
      FrameLayout flEffect = rootView.findViewById(id);
      if (flEffect == null) {
        break missingId;
      }

      id = R.id.fl_tutorial;
      FrameLayout flTutorial = rootView.findViewById(id);
      if (flTutorial == null) {
        break missingId;
      }

      id = R.id.ll_info_holder;
      LinearLayout llInfoHolder = rootView.findViewById(id);
      if (llInfoHolder == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      // The cast on assignment requires the view with the toolbar ID to be a FrameLayout. Other
      // types fail with ClassCastException rather than the missing-view exception.
      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_button_description_holder;
      TextView tvButtonDescriptionHolder = rootView.findViewById(id);
      if (tvButtonDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.tv_description_holder;
      TextView tvDescriptionHolder = rootView.findViewById(id);
      if (tvDescriptionHolder == null) {
        break missingId;
      }

      return new FragmentVoiceOrderBinding((ConstraintLayout) rootView, btnAgree, btnBack,
          btnCancelRecord, btnRecord, btnSendRecords, clRoot, flEffect, flTutorial, llInfoHolder,
          rvOrders, toolbar, tvButtonDescriptionHolder, tvDescriptionHolder);
    }
    // Uses the full resource name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
