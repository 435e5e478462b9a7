/*
 * Builds and shows a multi-page NewbieGuide overlay, one page per target view, each captioned by
 * the matching texts entry passed through textByKey. The Activity extension does the work, and the
 * top-level function forwards to it under a separate JVM name. One isSkipped flag is captured by
 * every page's callbacks and by the default change listener, so the skip button can end the whole
 * guide without onGuideFinished firing twice.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey

/** showMultiTargetGuide(activity, ...): as activity.showMultiTargetGuide(...). */
@JvmName("showMultiTargetGuideOf")
fun showMultiTargetGuide(
    activity: Activity,
    label: String,
    texts: List<String>,
    targets: List<View>,
    showCounts: Int = 1,
    alwaysShow: Boolean = false,
    onGuideFinished: (() -> Unit)? = null,
    listener: OnGuideChangedListener? = null
) = activity.showMultiTargetGuide(label, texts, targets, showCounts, alwaysShow, onGuideFinished, listener)

/**
 * 使用指南
 *
 * @param label 使用指南的label
 * @param texts 使用指南的说明内容
 * @param targets 使用指南的目标view
 * @param showCounts 显示几次 默认为1
 * @param alwaysShow 设置是否每次都重新启动
 * @param onGuideFinished 使用指南结束回调
 * @param listener 引导层状态改变监听器
 */
fun Activity.showMultiTargetGuide(
    label: String,
    texts: List<String>,
    targets: List<View>,
    showCounts: Int = 1,
    alwaysShow: Boolean = false,
    onGuideFinished: (() -> Unit)? = null,
    listener: OnGuideChangedListener? = null
) {
    // An empty target list shows nothing and never calls onGuideFinished.
    if (targets.isEmpty()) return

    // Targets and texts are paired by index, so a size mismatch throws IllegalArgumentException
    // before anything is built.
    require(targets.size == texts.size) { "targets和texts的长度必须一致" }

    val target = targets.map { GuideTarget(it) }

    // Shared by all pages and the default listener, and only ever changed from false to true by a
    // skip click.
    var isSkipped = false

    val builder = NewbieGuide.with(this)
        .setLabel(label)
        .setShowCounts(showCounts)
        .alwaysShow(alwaysShow)

    target.forEachIndexed { index, item ->
        builder.addGuidePage(
            GuidePage.newInstance()
                .addHighLight(item.view)
                .setLayoutRes(item.layoutResId, item.skipButtonId)
                .setOnLayoutInflatedListener { view, controller ->
                    if (isSkipped) {
                        // A page inflated after a skip removes the guide at once instead of
                        // showing.
                        controller.remove()
                        return@setOnLayoutInflatedListener
                    }
                    // The page index picks the text key, e.g. the second target gets texts[1].
                    view.findViewById<TextView>(R.id.tvContent)?.text = texts[index].textByKey()
                    view.findViewById<TextView>(item.skipButtonId)?.apply {
                        text = "home_UseGuide_Skip".textByKey()
                        setOnClickListener {
                            // isSkipped is set before remove() so onRemoved sees it and skips its
                            // own onGuideFinished call.
                            if (!isSkipped) {
                                isSkipped = true
                                controller.remove()
                                onGuideFinished?.invoke()
                            }
                        }
                    }
                }
        )
    }

    // A non-null listener replaces this default entirely, and then onGuideFinished runs only from
    // the skip button.
    builder.setOnGuideChangedListener(object : OnGuideChangedListener {
        override fun onShowed(controller: Controller) {

        }

        override fun onRemoved(controller: Controller) {
            if (!isSkipped) onGuideFinished?.invoke()
        }

    }.takeIf { listener == null } ?: listener
    ).show()
}
