/*
 * Holds one guide step's highlighted view plus the layout and skip-button ids used to render it.
 */
package unnamed

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.allevia.kidbreath.R

data class GuideTarget(
    /** 目标view */
    val view: View,
    /** 弹框布局 */
    @LayoutRes val layoutResId: Int = R.layout.guide_describe,
    /** 跳过按钮id */
    @IdRes val skipButtonId: Int = R.id.tvSkip
)
