/*
 * Binds the four-ball screen, which has the most views of these bindings: 52 id lookups, two red
 * and blue sets of ten images and ten labels, extra images and the timer text. inflate builds
 * R.layout.activity_four_ball_train and passes the root to bind. bind checks every id in a fixed
 * order, wraps the included head, trainsBottom and trainsHead layouts in their own bindings, and
 * either calls the private constructor or throws naming the first missing id. After construction
 * the object only holds final references.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.activity_four_ball_train: the four-ball game. No field is null once bind
 * returns.
 */
public final class ActivityFourBallTrainBinding implements ViewBinding {
  /**
   * Root of the tree as given to bind, stored after a cast to ConstraintLayout and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clIndicator;

  /**
   * Nested binding for the included head layout; views inside it are reached through this object.
   */
  @NonNull
  public final HeadLayoutBinding head;

  /**
   * Ten blue images, declared in the order 1, 10, 2 through 9, so declaration order is not numeric
   * order.
   */
  @NonNull
  public final ImageView ivBlue1;

  @NonNull
  public final ImageView ivBlue10;

  @NonNull
  public final ImageView ivBlue2;

  @NonNull
  public final ImageView ivBlue3;

  @NonNull
  public final ImageView ivBlue4;

  @NonNull
  public final ImageView ivBlue5;

  @NonNull
  public final ImageView ivBlue6;

  @NonNull
  public final ImageView ivBlue7;

  @NonNull
  public final ImageView ivBlue8;

  @NonNull
  public final ImageView ivBlue9;

  /**
   * ivBlueL and ivBlueR are two further blue images, held apart from the numbered ten.
   */
  @NonNull
  public final ImageView ivBlueL;

  @NonNull
  public final ImageView ivBlueR;

  /**
   * A single image sitting between the blue and red groups in declaration and lookup order.
   */
  @NonNull
  public final ImageView ivPipe;

  /**
   * Ten red images, in the same 1, 10, 2 through 9 order as the blue ones.
   */
  @NonNull
  public final ImageView ivRed1;

  @NonNull
  public final ImageView ivRed10;

  @NonNull
  public final ImageView ivRed2;

  @NonNull
  public final ImageView ivRed3;

  @NonNull
  public final ImageView ivRed4;

  @NonNull
  public final ImageView ivRed5;

  @NonNull
  public final ImageView ivRed6;

  @NonNull
  public final ImageView ivRed7;

  @NonNull
  public final ImageView ivRed8;

  @NonNull
  public final ImageView ivRed9;

  /**
   * ivRedL and ivRedR are the red counterparts of ivBlueL and ivBlueR.
   */
  @NonNull
  public final ImageView ivRedL;

  @NonNull
  public final ImageView ivRedR;

  /**
   * Bottom and head includes, each kept as its own binding object.
   */
  @NonNull
  public final TrainsBottomLayoutBinding trainsBottom;

  @NonNull
  public final TrainsHeadLayoutBinding trainsHead;

  /**
   * Ten blue labels; tvBlueN shares its suffix N with ivBlueN.
   */
  @NonNull
  public final TextView tvBlue1;

  @NonNull
  public final TextView tvBlue10;

  @NonNull
  public final TextView tvBlue2;

  @NonNull
  public final TextView tvBlue3;

  @NonNull
  public final TextView tvBlue4;

  @NonNull
  public final TextView tvBlue5;

  @NonNull
  public final TextView tvBlue6;

  @NonNull
  public final TextView tvBlue7;

  @NonNull
  public final TextView tvBlue8;

  @NonNull
  public final TextView tvBlue9;

  /**
   * Ten red labels; tvRedN shares its suffix N with ivRedN. There are no labels for the L and R
   * images.
   */
  @NonNull
  public final TextView tvRed1;

  @NonNull
  public final TextView tvRed10;

  @NonNull
  public final TextView tvRed2;

  @NonNull
  public final TextView tvRed3;

  @NonNull
  public final TextView tvRed4;

  @NonNull
  public final TextView tvRed5;

  @NonNull
  public final TextView tvRed6;

  @NonNull
  public final TextView tvRed7;

  @NonNull
  public final TextView tvRed8;

  @NonNull
  public final TextView tvRed9;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * Called only from bind. The 53 parameters include 25 ImageView and 22 TextView, so a swapped
   * pair compiles and quietly wires a field to the wrong view. The argument list in bind must keep
   * this exact order.
   */
  private ActivityFourBallTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clIndicator,
      @NonNull HeadLayoutBinding head, @NonNull ImageView ivBlue1, @NonNull ImageView ivBlue10,
      @NonNull ImageView ivBlue2, @NonNull ImageView ivBlue3, @NonNull ImageView ivBlue4,
      @NonNull ImageView ivBlue5, @NonNull ImageView ivBlue6, @NonNull ImageView ivBlue7,
      @NonNull ImageView ivBlue8, @NonNull ImageView ivBlue9, @NonNull ImageView ivBlueL,
      @NonNull ImageView ivBlueR, @NonNull ImageView ivPipe, @NonNull ImageView ivRed1,
      @NonNull ImageView ivRed10, @NonNull ImageView ivRed2, @NonNull ImageView ivRed3,
      @NonNull ImageView ivRed4, @NonNull ImageView ivRed5, @NonNull ImageView ivRed6,
      @NonNull ImageView ivRed7, @NonNull ImageView ivRed8, @NonNull ImageView ivRed9,
      @NonNull ImageView ivRedL, @NonNull ImageView ivRedR,
      @NonNull TrainsBottomLayoutBinding trainsBottom, @NonNull TrainsHeadLayoutBinding trainsHead,
      @NonNull TextView tvBlue1, @NonNull TextView tvBlue10, @NonNull TextView tvBlue2,
      @NonNull TextView tvBlue3, @NonNull TextView tvBlue4, @NonNull TextView tvBlue5,
      @NonNull TextView tvBlue6, @NonNull TextView tvBlue7, @NonNull TextView tvBlue8,
      @NonNull TextView tvBlue9, @NonNull TextView tvRed1, @NonNull TextView tvRed10,
      @NonNull TextView tvRed2, @NonNull TextView tvRed3, @NonNull TextView tvRed4,
      @NonNull TextView tvRed5, @NonNull TextView tvRed6, @NonNull TextView tvRed7,
      @NonNull TextView tvRed8, @NonNull TextView tvRed9, @NonNull TextView tvTimer,
      @NonNull TextView tvTimerTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clIndicator = clIndicator;
    this.head = head;
    this.ivBlue1 = ivBlue1;
    this.ivBlue10 = ivBlue10;
    this.ivBlue2 = ivBlue2;
    this.ivBlue3 = ivBlue3;
    this.ivBlue4 = ivBlue4;
    this.ivBlue5 = ivBlue5;
    this.ivBlue6 = ivBlue6;
    this.ivBlue7 = ivBlue7;
    this.ivBlue8 = ivBlue8;
    this.ivBlue9 = ivBlue9;
    this.ivBlueL = ivBlueL;
    this.ivBlueR = ivBlueR;
    this.ivPipe = ivPipe;
    this.ivRed1 = ivRed1;
    this.ivRed10 = ivRed10;
    this.ivRed2 = ivRed2;
    this.ivRed3 = ivRed3;
    this.ivRed4 = ivRed4;
    this.ivRed5 = ivRed5;
    this.ivRed6 = ivRed6;
    this.ivRed7 = ivRed7;
    this.ivRed8 = ivRed8;
    this.ivRed9 = ivRed9;
    this.ivRedL = ivRedL;
    this.ivRedR = ivRedR;
    this.trainsBottom = trainsBottom;
    this.trainsHead = trainsHead;
    this.tvBlue1 = tvBlue1;
    this.tvBlue10 = tvBlue10;
    this.tvBlue2 = tvBlue2;
    this.tvBlue3 = tvBlue3;
    this.tvBlue4 = tvBlue4;
    this.tvBlue5 = tvBlue5;
    this.tvBlue6 = tvBlue6;
    this.tvBlue7 = tvBlue7;
    this.tvBlue8 = tvBlue8;
    this.tvBlue9 = tvBlue9;
    this.tvRed1 = tvRed1;
    this.tvRed10 = tvRed10;
    this.tvRed2 = tvRed2;
    this.tvRed3 = tvRed3;
    this.tvRed4 = tvRed4;
    this.tvRed5 = tvRed5;
    this.tvRed6 = tvRed6;
    this.tvRed7 = tvRed7;
    this.tvRed8 = tvRed8;
    this.tvRed9 = tvRed9;
    this.tvTimer = tvTimer;
    this.tvTimerTitle = tvTimerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static ActivityFourBallTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_four_ball_train with attachToRoot false, so parent supplies layout
   * params only; attaching, when asked for, happens through addView below.
   */
  @NonNull
  public static ActivityFourBallTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_four_ball_train, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent. Because this
    // runs before bind, a missing view throws while the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 52 required ids in a fixed order and builds nothing until every one is found.
   * Example: if tvRed2 is missing, the 42 lookups before it (clContent through tvRed10) succeed,
   * the block breaks with id equal to R.id.tvRed2, and the exception names that id. Earlier ids
   * are checked first, so with several views missing only the first in this order is reported.
   */
  @NonNull
  public static ActivityFourBallTrainBinding bind(@NonNull View rootView) {
    int id;
    // Any break missingId leaves the block and goes straight to the throw; only a run with no
    // break reaches the return.
    missingId: {
      id = R.id.clContent;
      // Searches the views below rootView, not rootView itself. A null result means the id is
      // absent; a view of the wrong class under the id throws ClassCastException at this
      // assignment.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clIndicator;
      ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clIndicator == null) {
        break missingId;
      }

      id = R.id.head;
      // The include is looked up as a plain View and handed to its own binding class after the
      // null check.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Created only after the view is known to exist, so a missing include is reported under the
      // id head.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.ivBlue1;
      ImageView ivBlue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue1 == null) {
        break missingId;
      }

      id = R.id.ivBlue10;
      ImageView ivBlue10 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue10 == null) {
        break missingId;
      }

      id = R.id.ivBlue2;
      ImageView ivBlue2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue2 == null) {
        break missingId;
      }

      id = R.id.ivBlue3;
      ImageView ivBlue3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue3 == null) {
        break missingId;
      }

      id = R.id.ivBlue4;
      ImageView ivBlue4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue4 == null) {
        break missingId;
      }

      id = R.id.ivBlue5;
      ImageView ivBlue5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue5 == null) {
        break missingId;
      }

      id = R.id.ivBlue6;
      ImageView ivBlue6 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue6 == null) {
        break missingId;
      }

      id = R.id.ivBlue7;
      ImageView ivBlue7 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue7 == null) {
        break missingId;
      }

      id = R.id.ivBlue8;
      ImageView ivBlue8 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue8 == null) {
        break missingId;
      }

      id = R.id.ivBlue9;
      ImageView ivBlue9 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue9 == null) {
        break missingId;
      }

      // ivBlueL and ivBlueR are checked after the ten numbered blue images and before ivPipe.
      id = R.id.ivBlueL;
      ImageView ivBlueL = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueL == null) {
        break missingId;
      }

      id = R.id.ivBlueR;
      ImageView ivBlueR = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueR == null) {
        break missingId;
      }

      id = R.id.ivPipe;
      ImageView ivPipe = ViewBindings.findChildViewById(rootView, id);
      if (ivPipe == null) {
        break missingId;
      }

      id = R.id.ivRed1;
      ImageView ivRed1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed1 == null) {
        break missingId;
      }

      id = R.id.ivRed10;
      ImageView ivRed10 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed10 == null) {
        break missingId;
      }

      id = R.id.ivRed2;
      ImageView ivRed2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed2 == null) {
        break missingId;
      }

      id = R.id.ivRed3;
      ImageView ivRed3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed3 == null) {
        break missingId;
      }

      id = R.id.ivRed4;
      ImageView ivRed4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed4 == null) {
        break missingId;
      }

      id = R.id.ivRed5;
      ImageView ivRed5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed5 == null) {
        break missingId;
      }

      id = R.id.ivRed6;
      ImageView ivRed6 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed6 == null) {
        break missingId;
      }

      id = R.id.ivRed7;
      ImageView ivRed7 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed7 == null) {
        break missingId;
      }

      id = R.id.ivRed8;
      ImageView ivRed8 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed8 == null) {
        break missingId;
      }

      id = R.id.ivRed9;
      ImageView ivRed9 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed9 == null) {
        break missingId;
      }

      id = R.id.ivRedL;
      ImageView ivRedL = ViewBindings.findChildViewById(rootView, id);
      if (ivRedL == null) {
        break missingId;
      }

      id = R.id.ivRedR;
      ImageView ivRedR = ViewBindings.findChildViewById(rootView, id);
      if (ivRedR == null) {
        break missingId;
      }

      id = R.id.trainsBottom;
      View trainsBottom = ViewBindings.findChildViewById(rootView, id);
      if (trainsBottom == null) {
        break missingId;
      }
      // Same include pattern as head, for trainsBottom.
      TrainsBottomLayoutBinding binding_trainsBottom = TrainsBottomLayoutBinding.bind(trainsBottom);

      id = R.id.trainsHead;
      View trainsHead = ViewBindings.findChildViewById(rootView, id);
      if (trainsHead == null) {
        break missingId;
      }
      // trainsHead is wrapped the same way and checked after trainsBottom.
      TrainsHeadLayoutBinding binding_trainsHead = TrainsHeadLayoutBinding.bind(trainsHead);

      id = R.id.tvBlue1;
      TextView tvBlue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue1 == null) {
        break missingId;
      }

      id = R.id.tvBlue10;
      TextView tvBlue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue10 == null) {
        break missingId;
      }

      id = R.id.tvBlue2;
      TextView tvBlue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue2 == null) {
        break missingId;
      }

      id = R.id.tvBlue3;
      TextView tvBlue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue3 == null) {
        break missingId;
      }

      id = R.id.tvBlue4;
      TextView tvBlue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue4 == null) {
        break missingId;
      }

      id = R.id.tvBlue5;
      TextView tvBlue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue5 == null) {
        break missingId;
      }

      id = R.id.tvBlue6;
      TextView tvBlue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue6 == null) {
        break missingId;
      }

      id = R.id.tvBlue7;
      TextView tvBlue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue7 == null) {
        break missingId;
      }

      id = R.id.tvBlue8;
      TextView tvBlue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue8 == null) {
        break missingId;
      }

      id = R.id.tvBlue9;
      TextView tvBlue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue9 == null) {
        break missingId;
      }

      id = R.id.tvRed1;
      TextView tvRed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed1 == null) {
        break missingId;
      }

      id = R.id.tvRed10;
      TextView tvRed10 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed10 == null) {
        break missingId;
      }

      id = R.id.tvRed2;
      TextView tvRed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed2 == null) {
        break missingId;
      }

      id = R.id.tvRed3;
      TextView tvRed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed3 == null) {
        break missingId;
      }

      id = R.id.tvRed4;
      TextView tvRed4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed4 == null) {
        break missingId;
      }

      id = R.id.tvRed5;
      TextView tvRed5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed5 == null) {
        break missingId;
      }

      id = R.id.tvRed6;
      TextView tvRed6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed6 == null) {
        break missingId;
      }

      id = R.id.tvRed7;
      TextView tvRed7 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed7 == null) {
        break missingId;
      }

      id = R.id.tvRed8;
      TextView tvRed8 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed8 == null) {
        break missingId;
      }

      id = R.id.tvRed9;
      TextView tvRed9 = ViewBindings.findChildViewById(rootView, id);
      if (tvRed9 == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTimerTitle;
      TextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      // Reached only when all 52 lookups returned a view. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityFourBallTrainBinding((ConstraintLayout) rootView, clContent, clIndicator,
          binding_head, ivBlue1, ivBlue10, ivBlue2, ivBlue3, ivBlue4, ivBlue5, ivBlue6, ivBlue7,
          ivBlue8, ivBlue9, ivBlueL, ivBlueR, ivPipe, ivRed1, ivRed10, ivRed2, ivRed3, ivRed4,
          ivRed5, ivRed6, ivRed7, ivRed8, ivRed9, ivRedL, ivRedR, binding_trainsBottom,
          binding_trainsHead, tvBlue1, tvBlue10, tvBlue2, tvBlue3, tvBlue4, tvBlue5, tvBlue6,
          tvBlue7, tvBlue8, tvBlue9, tvRed1, tvRed10, tvRed2, tvRed3, tvRed4, tvRed5, tvRed6,
          tvRed7, tvRed8, tvRed9, tvTimer, tvTimerTitle);
    }
    // The last id assigned before the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
