// Stand-in for NewbieGuide's OnLayoutInflatedListener: gets a guide page's inflated layout to fill in.
package com.app.hubert.guide.listener;

import android.view.View;
import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
