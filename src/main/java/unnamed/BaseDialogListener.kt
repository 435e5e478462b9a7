package unnamed

import android.app.Dialog

/**
 * 弹窗生命周期监听接口
 */
interface BaseDialogListener {
    /**
     * 弹窗显示时回调
     * @param dialog 弹窗实例
     */
    fun onDialogShow(dialog: Dialog) {}

    /**
     * 弹窗关闭时回调
     * @param dialog 弹窗实例
     */
    fun onDialogDismiss(dialog: Dialog) {}

    /**
     * 弹窗取消时回调（按返回键或点击外部区域）
     * @param dialog 弹窗实例
     */
    fun onDialogCancel(dialog: Dialog) {}
}
