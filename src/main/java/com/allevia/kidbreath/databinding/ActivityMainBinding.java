/*
 * Binds the activity_main layout's views to typed fields and wraps the head include in its own
 * HeadLayoutBinding instead of keeping it as a plain View. The inflate overloads build the tree
 * and pass the root to bind. bind converts head first, then finds the remaining children by id in
 * a fixed order, and builds the binding only when all of them are present. getRoot returns the
 * root typed as a ConstraintLayout.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View. It is built by HeadLayoutBinding.bind from the child
   * found under R.id.head.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llTrain;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMusics;

  @NonNull
  public final TextView tvTrains;

  @NonNull
  public final TextView tvUseGuide;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull HeadLayoutBinding head,
      @NonNull LinearLayout llFile, @NonNull LinearLayout llGame, @NonNull LinearLayout llGuide,
      @NonNull LinearLayout llMusic, @NonNull LinearLayout llTrain, @NonNull TextView tvGames,
      @NonNull TextView tvMine, @NonNull TextView tvMusics, @NonNull TextView tvTrains,
      @NonNull TextView tvUseGuide) {
    this.rootView = rootView;
    this.head = head;
    this.llFile = llFile;
    this.llGame = llGame;
    this.llGuide = llGuide;
    this.llMusic = llMusic;
    this.llTrain = llTrain;
    this.tvGames = tvGames;
    this.tvMine = tvMine;
    this.tvMusics = tvMusics;
    this.tvTrains = tvTrains;
    this.tvUseGuide = tvUseGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent layout params and is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a parent is used only for layout params. Attaching
    // happens in addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.head;
      // The include is found as a plain View and handed whole to HeadLayoutBinding.bind.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // This runs before llFile and the later ids are looked up, so any exception thrown inside it
      // propagates before those views are checked.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.llFile;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.llGame;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.llGuide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.llTrain;
      LinearLayout llTrain = ViewBindings.findChildViewById(rootView, id);
      if (llTrain == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvMusics;
      TextView tvMusics = ViewBindings.findChildViewById(rootView, id);
      if (tvMusics == null) {
        break missingId;
      }

      id = R.id.tvTrains;
      TextView tvTrains = ViewBindings.findChildViewById(rootView, id);
      if (tvTrains == null) {
        break missingId;
      }

      id = R.id.tvUseGuide;
      TextView tvUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGuide == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_head, llFile, llGame,
          llGuide, llMusic, llTrain, tvGames, tvMine, tvMusics, tvTrains, tvUseGuide);
    }
    // id still holds the lookup that broke out: if tvMine is absent, the message ends in
    // id/tvMine. Ids after it go unchecked, so only one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
