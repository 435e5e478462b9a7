/*
 * Wraps each dismiss, show and cancel listener set on the dialog in an object that holds it only
 * through a weak reference, so the dialog does not keep the listener, or whatever it captures,
 * alive. When an event fires, the wrapper passes it on only if the listener has not been collected
 * yet. Otherwise the event is dropped without notice.
 */
package com.allevia.kidbreath.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import java.lang.ref.WeakReference

class AvoidLeakDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // A null listener is still wrapped, and its events are then ignored.
        super.setOnDismissListener(WrappedDismissDialogListener(listener))
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(WrappedShowListener(listener));
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(WrappedCancelListener(listener));
    }

    private class WrappedCancelListener(delegate: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {
        /**
         * The weak reference is the only link to the delegate, so the caller must keep its own
         * reference to the listener; otherwise the listener may be collected and its callbacks
         * skipped.
         */
        private var weakRef: WeakReference<DialogInterface.OnCancelListener?>? = null

        init {
            weakRef = WeakReference(delegate)
        }

        override fun onCancel(dialog: DialogInterface) {
            // The listener is read again after the check, so if it is collected between the two
            // reads, the safe call skips it rather than throwing.
            if (weakRef?.get() != null) {
                weakRef?.get()?.onCancel(dialog)
            }
        }
    }

    private class WrappedDismissDialogListener(delegate: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {
        private var weakRef: WeakReference<DialogInterface.OnDismissListener?>? = null

        init {
            weakRef = WeakReference(delegate)
        }

        override fun onDismiss(dialog: DialogInterface) {
            if (weakRef?.get() != null) {
                weakRef?.get()?.onDismiss(dialog)
            }
        }
    }

    private class WrappedShowListener(delegate: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {
        private var weakRef: WeakReference<DialogInterface.OnShowListener?>? = null

        init {
            weakRef = WeakReference(delegate)
        }

        override fun onShow(dialog: DialogInterface) {
            if (weakRef?.get() != null) {
                weakRef?.get()?.onShow(dialog)
            }
        }

    }
}
