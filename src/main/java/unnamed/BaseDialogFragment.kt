/*
 * Base dialog fragment that inflates a binding from the subclass, then sizes, places and styles
 * its window from overridable hooks once the view exists, and only then calls initView and
 * initData. Registered listeners are told on each start, dismiss and cancel; cancel and dismiss
 * also try to remove the fragment from its manager. The show helpers differ on tag clashes:
 * showDialog does nothing if the tag is taken, showDialogReplace dismisses the holder first, and
 * show falls back to a state-loss-tolerant add after state is saved.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.allevia.kidbreath.utils.dp2px

/**
 * 通用弹窗 Fragment 基类。
 *
 * 提供窗口尺寸、外部点击关闭、返回键关闭、透明背景等通用配置。
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws a null pointer
     * exception outside that span.
     */
    private var _binding: VB? = null
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    val binding: VB get() = _binding!!


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setStyle(STYLE_NO_TITLE, 0)
            // Outside-touch cancelling comes from the hook, and the dialog reads it once, when it
            // is created.
            setCanceledOnTouchOutside(isCancelableOutside())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 应用返回键关闭的配置
        isCancelable = isCancelableBack()

        // The subclass builds the binding; its root becomes the fragment view.
        _binding = createBinding(inflater, container)
        return binding.root
    }

    /**
     * On a 1080 px wide screen this gives 918 px.
     */
    open fun getDialogWidth(): Int = (resources.displayMetrics.widthPixels * 0.85).toInt()

    open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getDialogGravity(): Int = Gravity.CENTER

    open fun getDialogAnimation(): Int = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped entirely when the fragment has no dialog or window.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.windowAnimations = getDialogAnimation()
            setGravity(getDialogGravity())

            // Assigning the edited attributes back makes the window apply the new size and
            // offsets.
            attributes = attributes.apply {
                width = getDialogWidth()
                height = getDialogHeight()
                // Zero means unset, so the window keeps its default offset; for example, specifyY
                // 20f gives y = 20f.dp2px().
                if (specifyX() != 0f) {
                    x = specifyX().dp2px()
                }
                if (specifyY() != 0f) {
                    y = specifyY().dp2px()
                }
            }
        }
        // Runs after the window is set up, so both hooks can use binding.
        initView()
        initData()
    }


    open fun isCancelableBack(): Boolean = true


    open fun isCancelableOutside(): Boolean = true


    override fun onStart() {
        super.onStart()
        // onStart repeats each time the fragment starts again, so listeners can get onDialogShow
        // more than once.
        notifyDialogShow()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        _binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // 通知监听器
        (dialog as? Dialog)?.let { notifyDialogCancel(it) }
        // Both cancel and dismiss call this; the guards inside keep it from acting once the
        // fragment is detached or its state is saved.
        removeFromFragmentManager()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 通知监听器
        (dialog as? Dialog)?.let { notifyDialogDismiss(it) }
        removeFromFragmentManager()
    }


    /**
     * 通知监听器弹窗显示
     */
    private fun notifyDialogShow() {
        // No listener is called when the dialog is null.
        dialog?.let { currentDialog ->
            lifecycleListeners.forEach { listener ->
                listener.onDialogShow(currentDialog)
            }
        }
    }


    /**
     * 通知监听器弹窗关闭
     */
    private fun notifyDialogDismiss(dialog: Dialog) {
        // Listeners are called in the order they were added.
        lifecycleListeners.forEach { listener ->
            listener.onDialogDismiss(dialog)
        }
    }


    /**
     * 通知监听器弹窗取消
     */
    private fun notifyDialogCancel(dialog: Dialog) {
        lifecycleListeners.forEach { listener ->
            listener.onDialogCancel(dialog)
        }
    }


    abstract fun initView()

    open fun initData() {}


    // ===== 弹窗生命周期监听器 =====

    /**
     * 生命周期监听列表
     */
    private val lifecycleListeners = mutableListOf<BaseDialogListener>()


    /**
     * 添加生命周期监听器
     *
     * @param listener 监听器
     * @return 是否添加成功
     */
    fun addLifecycleListener(listener: BaseDialogListener): Boolean {
        // Duplicates are allowed, so a listener added twice is called twice; a mutable list's add
        // returns true.
        return lifecycleListeners.add(listener)
    }


    /**
     * 移除生命周期监听器
     *
     * @param listener 监听器
     * @return 是否移除成功
     */
    fun removeLifecycleListener(listener: BaseDialogListener): Boolean {
        // Removes only the first matching entry.
        return lifecycleListeners.remove(listener)
    }


    /**
     * 清空所有生命周期监听器
     */
    fun clearLifecycleListeners() {
        lifecycleListeners.clear()
    }


    /**
     * 从 FragmentManager 中移除 Fragment
     */
    private fun removeFromFragmentManager() {
        try {
            // The removal is skipped after state is saved, and any exception is printed and
            // swallowed.
            if (isAdded && !isStateSaved) {
                parentFragmentManager.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 指定窗口的 x 坐标，仅单位dp
     *
     * @return 0：则不强制指定
     */
    protected open fun specifyX(): Float {
        return 0f
    }

    /**
     * 指定窗口的 y 坐标，仅单位dp
     *
     * @return 0：则不强制指定
     */
    protected open fun specifyY(): Float {
        return 0f
    }

    // ==================== 常用工具方法 ====================

    /**
     * 判断弹窗是否正在显示
     */
    val isShowing: Boolean get() {
        // True only while attached, visible and with a dialog that reports it is showing.
        return isAdded && isVisible && dialog?.isShowing == true
    }

    /**
     * 获取弹窗的 Tag
     */
    fun getDialogTag(): String {
        // Uses the same class-name fallback as showDialog and showDialogReplace.
        return tag ?: javaClass.simpleName
    }

    /**
     * 关闭弹窗（安全方式）
     */
    fun dismissDialog() {
        // After state is saved this does nothing, so the dialog stays open.
        if (isAdded && !isStateSaved) {
            dismissAllowingStateLoss()
            removeFromFragmentManager()
        }
    }

    /**
     * A screen that another covers has saved its state: the dialog is added all the same and shows
     * when that screen is back in front.
     */
    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        // After state is saved, the base show would commit and throw, so the fragment is added
        // with a state-loss commit instead.
        if (manager.isStateSaved) manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        else super.show(manager, tag)
    }

    /**
     * 显示弹窗（兼容普通 Dialog 的 show 方法）
     * @param fragmentManager FragmentManager
     * @param tag 可选的 Tag，不传则使用类名
     */
    fun showDialog(fragmentManager: androidx.fragment.app.FragmentManager, tag: String? = null): Boolean {
        // With no tag given, every instance of one class shares its simple name, so a second one
        // is refused.
        val dialogTag = tag ?: javaClass.simpleName
        val existingFragment = fragmentManager.findFragmentByTag(dialogTag)

        // Returns false and shows nothing when any fragment already holds the tag.
        if (existingFragment == null) {
            // 直接使用 DialogFragment 的 show 方法
            this.show(fragmentManager, dialogTag)
            return true
        } else {
            return false
        }
    }

    /**
     * 显示弹窗（强制替换模式）
     * @param fragmentManager FragmentManager
     * @param tag 可选的 Tag，不传则使用类名
     */
    fun showDialogReplace(fragmentManager: androidx.fragment.app.FragmentManager, tag: String? = null) {
        val dialogTag = tag ?: javaClass.simpleName
        // Only a BaseDialogFragment under the tag is dismissed; the pending transactions are then
        // run so its removal is done before this one is added under the same tag.
        val existingFragment = fragmentManager.findFragmentByTag(dialogTag)

        // 如果已存在同名的 Fragment，先关闭
        (existingFragment as? BaseDialogFragment<*>)?.dismissAllowingStateLoss()

        // 执行待处理的事务（确保立即移除）
        fragmentManager.executePendingTransactions()

        // 使用 DialogFragment 的 show 方法显示新的
        this.show(fragmentManager, dialogTag)
    }


}
