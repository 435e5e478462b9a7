// Stand-in for NewbieGuide's Builder: collects a guide's settings and pages; show() starts a Controller.
package com.app.hubert.guide.core;

import android.app.Activity;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    /**
     * A never-set label is "default" in this stub, while NewbieGuide's show() throws unless
     * setLabel was called.
     */
    String label = "default";
    int showCounts = 1;
    boolean alwaysShow;
    OnGuideChangedListener listener;

    public Builder(Activity activity) { this.activity = activity; }

    public Builder setLabel(String label) { this.label = label; return this; }
    public Builder setShowCounts(int counts) { showCounts = counts; return this; }
    public Builder alwaysShow(boolean always) { alwaysShow = always; return this; }
    public Builder addGuidePage(GuidePage page) { pages.add(page); return this; }
    public Builder setOnGuideChangedListener(OnGuideChangedListener l) { listener = l; return this; }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
