/*
 * Inflates or wraps a view tree built from the fragment_flute_current layout and keeps typed
 * references to its LineChart, four LinearLayout children, TextViews and VerticalTextView, so
 * callers reach them as fields instead of repeated lookups. Both inflate overloads end in bind,
 * which searches the tree for each required id in a fixed order. It then either builds the binding
 * or throws NullPointerException naming the first id it could not find. The root LinearLayout is
 * held twice, as rootView for getRoot and as noteLineView, because bind assigns the root itself to
 * that field.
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
 * Instances exist only after bind has found every view, because the constructor is private, so
 * every public field is non-null and fixed for the life of the binding.
 */
public final class FragmentFluteCurrentBinding implements ViewBinding {
  /**
   * Same object as noteLineView; handed out by getRoot.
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
   * Not a child view: bind fills this with the root itself, so changes made through it apply to
   * the layout's outermost container.
   */
  @NonNull
  public final LinearLayout noteLineView;

  @NonNull
  public final TextView tvAvgPress;

  @NonNull
  public final TextView tvAvgPressLeft;

  @NonNull
  public final TextView tvLongest;

  @NonNull
  public final TextView tvLongestLeft;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLeft;

  @NonNull
  public final TextView tvSong;

  @NonNull
  public final TextView tvSongLeft;

  @NonNull
  public final TextView tvStableScore;

  @NonNull
  public final TextView tvStableScoreLeft;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreLeft;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeLeft;

  @NonNull
  public final VerticalTextView tvYTitle;

  /**
   * Only stores references; all checking happens in bind, so nothing here validates the arguments.
   */
  private FragmentFluteCurrentBinding(@NonNull LinearLayout rootView, @NonNull LineChart lineChart,
      @NonNull LinearLayout llChart, @NonNull LinearLayout llTop1, @NonNull LinearLayout llTop2,
      @NonNull LinearLayout llTop3, @NonNull LinearLayout llTop4, @NonNull LinearLayout noteLineView,
      @NonNull TextView tvAvgPress, @NonNull TextView tvAvgPressLeft, @NonNull TextView tvLongest,
      @NonNull TextView tvLongestLeft, @NonNull TextView tvScore, @NonNull TextView tvScoreLeft,
      @NonNull TextView tvSong, @NonNull TextView tvSongLeft, @NonNull TextView tvStableScore,
      @NonNull TextView tvStableScoreLeft, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreLeft, @NonNull TextView tvUnit, @NonNull TextView tvVolume,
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
    this.tvLongest = tvLongest;
    this.tvLongestLeft = tvLongestLeft;
    this.tvScore = tvScore;
    this.tvScoreLeft = tvScoreLeft;
    this.tvSong = tvSong;
    this.tvSongLeft = tvSongLeft;
    this.tvStableScore = tvStableScore;
    this.tvStableScoreLeft = tvStableScoreLeft;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreLeft = tvTotalScoreLeft;
    this.tvUnit = tvUnit;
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
  public static FragmentFluteCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams from a
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFluteCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams suited to that parent
    // without attaching; attaching is done below by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_flute_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout missing any required id fails here rather than
    // later at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentFluteCurrentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below, with id still
    // holding the id that failed; only a full pass reaches the return.
    missingId: {
      id = R.id.lineChart;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing has the id. Example: if lineChart is found but llChart is absent, id is
      // R.id.llChart when the break fires, so the error names llChart.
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

      // The root is taken directly rather than searched for, since a child search skips the root.
      // This cast, like the one in the return, throws ClassCastException if the root is not a
      // LinearLayout; it runs only once the six lookups above succeed.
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

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreLeft;
      TextView tvScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLeft == null) {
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

      id = R.id.tvStableScore;
      TextView tvStableScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStableScore == null) {
        break missingId;
      }

      id = R.id.tvStableScoreLeft;
      TextView tvStableScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvStableScoreLeft == null) {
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

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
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

      id = R.id.tvYTitle;
      VerticalTextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and noteLineView end up referring to the
      // same view.
      return new FragmentFluteCurrentBinding((LinearLayout) rootView, lineChart, llChart, llTop1,
          llTop2, llTop3, llTop4, noteLineView, tvAvgPress, tvAvgPressLeft, tvLongest,
          tvLongestLeft, tvScore, tvScoreLeft, tvSong, tvSongLeft, tvStableScore, tvStableScoreLeft,
          tvTotalScore, tvTotalScoreLeft, tvUnit, tvVolume, tvVolumeLeft, tvYTitle);
    }
    // getResourceName gives the full form package:type/entry. A missing tvUnit yields "Missing
    // required view with ID: com.allevia.kidbreath:id/tvUnit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
