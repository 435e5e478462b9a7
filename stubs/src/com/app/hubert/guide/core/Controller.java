// Stand-in for NewbieGuide's Controller: shows a guide's pages in turn, each inflated into a dimmed
// full-screen FrameLayout (clear over the highlighted views) on the activity's decor view; at most
// showCounts times per label (counted in SharedPreferences "newbie_guide") unless alwaysShow.
// remove() (also a tap on the dim or a close id) shows the next page; listener: onShowed, then
// onRemoved after the last page.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder b;
    private int index = -1;
    private ViewGroup current;
    private boolean finished;

    Controller(Builder builder) { b = builder; }

    void show() {
        if (b.pages.isEmpty() || b.activity.isFinishing()) return;
        SharedPreferences prefs = b.activity.getSharedPreferences("newbie_guide", Context.MODE_PRIVATE);
        int shown = prefs.getInt(b.label, 0);
        if (!b.alwaysShow && shown >= b.showCounts) return;
        prefs.edit().putInt(b.label, shown + 1).apply();
        b.activity.getWindow().getDecorView().post(() -> {  // as the library does: shown on the main thread
            if (b.listener != null) b.listener.onShowed(this);
            next();
        });
    }

    /** Takes the current page away and shows the next one; after the last, the guide is over. */
    public void remove() {
        if (current == null) return;
        ((ViewGroup) b.activity.getWindow().getDecorView()).removeView(current);
        current = null;
        next();
    }

    private void next() {
        if (++index >= b.pages.size()) {
            if (!finished && b.listener != null) b.listener.onRemoved(this);
            finished = true;
            return;
        }
        GuidePage page = b.pages.get(index);
        Overlay overlay = new Overlay(b.activity, page);
        View layout = LayoutInflater.from(b.activity).inflate(page.getLayoutRes(), overlay, false);
        overlay.addView(layout);
        overlay.setOnClickListener(v -> remove());
        for (int id : page.getClickToRemoveIds()) {
            View v = layout.findViewById(id);
            if (v != null) v.setOnClickListener(x -> remove());
        }
        current = overlay;
        ((ViewGroup) b.activity.getWindow().getDecorView()).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getOnLayoutInflatedListener() != null) page.getOnLayoutInflatedListener().onLayoutInflated(layout, this);
    }

    /** Dims the screen except over the page's highlighted views. */
    private static class Overlay extends FrameLayout {
        private final GuidePage page;
        private final Paint dim = new Paint();
        private final Path path = new Path();
        private final int[] at = new int[2], self = new int[2];

        Overlay(Context context, GuidePage page) {
            super(context);
            this.page = page;
            dim.setColor(0xB3000000);
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationInWindow(self);
            for (View v : page.getHighLights()) {
                if (!v.isShown()) continue;
                v.getLocationInWindow(at);
                float l = at[0] - self[0], t = at[1] - self[1];
                path.addRect(l, t, l + v.getWidth(), t + v.getHeight(), Path.Direction.CW);
            }
            canvas.drawPath(path, dim);
        }
    }
}
