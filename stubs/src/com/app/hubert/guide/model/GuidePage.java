// Stand-in for NewbieGuide's GuidePage: a guide page's layout, highlighted views, close ids and listener.
package com.app.hubert.guide.model;

import android.view.View;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<View> highLights = new ArrayList<>();
    private int layoutRes;
    private int[] clickToRemoveIds = new int[0];
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() { return new GuidePage(); }

    public GuidePage addHighLight(View view) {
        if (view != null) highLights.add(view);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickToRemoveIds) {
        this.layoutRes = layoutRes;
        this.clickToRemoveIds = clickToRemoveIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    /**
     * Gives the bare Views in this stub; NewbieGuide's getHighLights returns HighLight objects,
     * which also carry a shape.
     */
    public List<View> getHighLights() { return highLights; }
    public int getLayoutRes() { return layoutRes; }
    public int[] getClickToRemoveIds() { return clickToRemoveIds; }
    public OnLayoutInflatedListener getOnLayoutInflatedListener() { return onLayoutInflatedListener; }
}
