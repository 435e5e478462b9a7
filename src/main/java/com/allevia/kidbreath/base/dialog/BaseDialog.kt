/*
 * Base for dialog fragments whose content comes from a view binding. onCreateDialog builds an
 * AvoidLeakDialog with the subclass style or a default. onCreateView sets no title and the cancel
 * behaviour from the constructor flag, then inflates through the binding delegate. onViewCreated
 * applies the gravity, size and dp offsets from overridable hooks to the window, then hands the
 * dialog to initView. oneShow, show, ifShowing and disMiss guard against adding twice, saved
 * state, and dismissing a dialog that is not shown.
 */
package com.allevia.kidbreath.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.allevia.kidbreath.R
import com.allevia.kidbreath.utils.dp2px

abstract class BaseDialog<VB : ViewBinding>(private val isCancel: Boolean = true) : DialogFragment(), FragmentBinding<VB> {
    /**
     * binding reads through to this delegate, which gets its view in createViewWithBinding, called
     * from onCreateView.
     */
    private val bindingDelegate = FragmentBindingDelegate<VB>()
    override val binding: VB
        get() = bindingDelegate.binding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A subclass returning 0 from getStyle, as the default does, falls back to
        // R.style.dialogStyle.
        val style = if (getStyle() != 0) getStyle() else R.style.dialogStyle
        return AvoidLeakDialog(requireActivity(), style)
    }

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        return bindingDelegate.run { createViewWithBinding(inflater, container) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before the content view is set, because window features are requested first.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(isCancel)
        dialog?.setCancelable(isCancel)
        return createViewWithBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window? = dialog?.window
        val wlp: WindowManager.LayoutParams? = window?.attributes
        wlp?.gravity = getGravity()
        wlp?.width = settingWidth()
        wlp?.height = settingHeight()
        // settingX and settingY are given in dp and converted with dp2px; they offset the window
        // from the position its gravity sets.
        wlp?.x = dp2px(settingX())
        wlp?.y = dp2px(settingY())
        // Assigning the attributes back is what makes the window apply the changed fields.
        window?.attributes = wlp
        // Runs last, so subclasses see the bound view and the final window layout.
        initView(requireDialog())
    }

    /**
     * 保证只能显示一次
     * 解决非正常情况多次弹出，提示dialog already being shown 异常
     */
    fun oneShow(manager: FragmentManager, tag: String = "BaseDialog") {
        // Once the fragment is added, show(manager, tag) is never called again, so repeated calls
        // cannot re-add it. The add is run at once: a call made while it waited would add it twice.
        if (isAdded) {
            if (!isVisible) {
                if (dialog != null) {
                    if (dialog?.isShowing!!) {
                        dialog?.show()
                    }
                }
            }
        } else {
            show(manager, tag)
            manager.executePendingTransactions()
        }
    }

    /**
     * A screen that another covers has saved its state: the dialog is added all the same and shows
     * when that screen is back in front.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        else super.show(manager, tag)
    }

    fun ifShowing(): Boolean {
        // dialog is checked for null earlier in this expression, so the !! below only runs on a
        // non-null dialog.
        return if (!isAdded || !isVisible || dialog == null) {
            false
        } else dialog!!.isShowing
    }

    fun disMiss() {
        // Does nothing on a dialog that is not added, not visible or not showing.
        if (ifShowing()) dismiss()
    }

    protected open fun getGravity(): Int {
        return Gravity.CENTER
    }

    protected open fun getStyle(): Int {
        return 0
    }

    protected abstract fun initView(dialog: Dialog)

    protected open fun settingWidth(): Int {
        // Together with the other defaults, the window fills the available width, wraps its
        // content height and sits centred with no offset.
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    protected open fun settingHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    protected open fun settingX(): Float {
        return 0f
    }

    protected open fun settingY(): Float {
        return 0f
    }

}
