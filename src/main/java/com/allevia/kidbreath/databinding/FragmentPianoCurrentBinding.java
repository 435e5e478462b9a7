/*
 * Binds the views of the fragment_piano_current layout into one object, so callers reach the line
 * chart, four row containers and the paired value and label text views through typed fields
 * instead of repeated lookups. Callers either use an inflate overload, which builds the layout and
 * hands its root to bind, or call bind directly on a root they already have. bind resolves every
 * child before the private constructor runs, so a returned binding never has a null field. getRoot
 * returns the same LinearLayout that bind received.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.VerticalTextView;

/**
 * Instances come only from bind, and the constructor sets each view field once, so the object is a
 * fixed set of references into one inflated view tree.
 */
public final class FragmentPianoCurrentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes this same object again as noteLineView, so the binding
   * holds it in two fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final LinearLayout llTop4;

  /**
   * Not a separate child: bind fills this with the root LinearLayout itself, so noteLineView and
   * getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout noteLineView;

  @NonNull
  public final TextView tvAvgPress;

  @NonNull
  public final TextView tvAvgPressLeft;

  @NonNull
  public final TextView tvBreathControl;

  @NonNull
  public final TextView tvBreathControlLeft;

  @NonNull
  public final TextView tvEffectiveBreath;

  @NonNull
  public final TextView tvEffectiveBreathLeft;

  @NonNull
  public final TextView tvLongest;

  @NonNull
  public final TextView tvLongestLeft;

  @NonNull
  public final TextView tvPlayAccuracy;

  @NonNull
  public final TextView tvPlayAccuracyLeft;

  @NonNull
  public final TextView tvSong;

  @NonNull
  public final TextView tvSongLeft;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreLeft;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeLeft;

  @NonNull
  public final VerticalTextView tvYTitle;

  /**
   * Private so that every instance passes through bind's null checks; it only stores the
   * arguments.
   */
  private FragmentPianoCurrentBinding(@NonNull LinearLayout rootView, @NonNull LineChart lineChart,
      @NonNull LinearLayout llChart, @NonNull LinearLayout llTop1, @NonNull LinearLayout llTop2,
      @NonNull LinearLayout llTop3, @NonNull LinearLayout llTop4, @NonNull LinearLayout noteLineView,
      @NonNull TextView tvAvgPress, @NonNull TextView tvAvgPressLeft,
      @NonNull TextView tvBreathControl, @NonNull TextView tvBreathControlLeft,
      @NonNull TextView tvEffectiveBreath, @NonNull TextView tvEffectiveBreathLeft,
      @NonNull TextView tvLongest, @NonNull TextView tvLongestLeft,
      @NonNull TextView tvPlayAccuracy, @NonNull TextView tvPlayAccuracyLeft,
      @NonNull TextView tvSong, @NonNull TextView tvSongLeft, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreLeft, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeLeft, @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.llTop4 = llTop4;
    this.noteLineView = noteLineView;
    this.tvAvgPress = tvAvgPress;
    this.tvAvgPressLeft = tvAvgPressLeft;
    this.tvBreathControl = tvBreathControl;
    this.tvBreathControlLeft = tvBreathControlLeft;
    this.tvEffectiveBreath = tvEffectiveBreath;
    this.tvEffectiveBreathLeft = tvEffectiveBreathLeft;
    this.tvLongest = tvLongest;
    this.tvLongestLeft = tvLongestLeft;
    this.tvPlayAccuracy = tvPlayAccuracy;
    this.tvPlayAccuracyLeft = tvPlayAccuracyLeft;
    this.tvSong = tvSong;
    this.tvSongLeft = tvSongLeft;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreLeft = tvTotalScoreLeft;
    this.tvVolume = tvVolume;
    this.tvVolumeLeft = tvVolumeLeft;
    this.tvYTitle = tvYTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPianoCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPianoCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type, while attaching stays under this method's own control below.
    View root = inflater.inflate(R.layout.fragment_piano_current, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPianoCurrentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, which
    // skips the return and falls through to the throw below.
    missingId: {
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID; the lookups stop at the first null, so their order decides which ID is reported when
      // several are missing.
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.llChart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.llTop1;
      LinearLayout llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.llTop2;
      LinearLayout llTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.llTop3;
      LinearLayout llTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3 == null) {
        break missingId;
      }

      id = R.id.llTop4;
      LinearLayout llTop4 = ViewBindings.findChildViewById(rootView, id);
      if (llTop4 == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout, so a root of any other type throws
      // ClassCastException at this point, after the six lookups above succeed and before any text
      // view is checked.
      LinearLayout noteLineView = (LinearLayout) rootView;

      id = R.id.tvAvgPress;
      TextView tvAvgPress = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPress == null) {
        break missingId;
      }

      id = R.id.tvAvgPressLeft;
      TextView tvAvgPressLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPressLeft == null) {
        break missingId;
      }

      id = R.id.tvBreathControl;
      TextView tvBreathControl = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathControl == null) {
        break missingId;
      }

      id = R.id.tvBreathControlLeft;
      TextView tvBreathControlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathControlLeft == null) {
        break missingId;
      }

      id = R.id.tvEffectiveBreath;
      TextView tvEffectiveBreath = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveBreath == null) {
        break missingId;
      }

      id = R.id.tvEffectiveBreathLeft;
      TextView tvEffectiveBreathLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveBreathLeft == null) {
        break missingId;
      }

      id = R.id.tvLongest;
      TextView tvLongest = ViewBindings.findChildViewById(rootView, id);
      if (tvLongest == null) {
        break missingId;
      }

      id = R.id.tvLongestLeft;
      TextView tvLongestLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestLeft == null) {
        break missingId;
      }

      id = R.id.tvPlayAccuracy;
      TextView tvPlayAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAccuracy == null) {
        break missingId;
      }

      id = R.id.tvPlayAccuracyLeft;
      TextView tvPlayAccuracyLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAccuracyLeft == null) {
        break missingId;
      }

      id = R.id.tvSong;
      TextView tvSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSong == null) {
        break missingId;
      }

      id = R.id.tvSongLeft;
      TextView tvSongLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSongLeft == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreLeft;
      TextView tvTotalScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreLeft == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvVolumeLeft;
      TextView tvVolumeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeLeft == null) {
        break missingId;
      }

      // Looked up as VerticalTextView; the generic lookup is cast to that type when it is
      // assigned.
      id = R.id.tvYTitle;
      VerticalTextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the root is cast again to
      // fill the rootView field.
      return new FragmentPianoCurrentBinding((LinearLayout) rootView, lineChart, llChart, llTop1,
          llTop2, llTop3, llTop4, noteLineView, tvAvgPress, tvAvgPressLeft, tvBreathControl,
          tvBreathControlLeft, tvEffectiveBreath, tvEffectiveBreathLeft, tvLongest, tvLongestLeft,
          tvPlayAccuracy, tvPlayAccuracyLeft, tvSong, tvSongLeft, tvTotalScore, tvTotalScoreLeft,
          tvVolume, tvVolumeLeft, tvYTitle);
    }
    // getResourceName gives the full package:type/entry name; for example, if only tvVolume is
    // absent, every earlier lookup succeeds, id equals R.id.tvVolume, and the message ends with
    // id/tvVolume.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
