/*
 * Shows a policy page inside a WebView that is built in code and added to the layout's frame
 * during initView, and reports the two buttons to an optional Listener. The webView field is
 * lateinit and initView sets it only when a context is present, so onDestroyView checks
 * isInitialized before detaching and destroying it. Confirm notifies the listener and then closes
 * the dialog, while cancel only notifies.
 */
package com.allevia.kidbreath.dialog

import com.allevia.kidbreath.base.serverUrl
import android.app.Dialog
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogPolicyBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px

/**
 * With a null listener, cancel does nothing and confirm just closes the dialog.
 */
class PolicyDialog(val listener: Listener?) : BaseDialog<DialogPolicyBinding>(false) {
    override fun initView(dialog: Dialog) {
        // Cancel does not call disMiss here, so closing is left to the listener's dismiss.
        binding.tvCancel.click {
            listener?.dismiss()
        }
        binding.tvConfirm.click {
            listener?.confirm()
            disMiss()
        }
        // With no context attached, no WebView is created and webView stays uninitialized.
        context?.also {
            webView = WebView(it)
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.webViewClient = WebViewClient()
            // 启用支持localStorage和sessionStorage
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
                builtInZoomControls = true
                // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                displayZoomControls = false
                // 开启自适应屏幕
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            webView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView.loadUrl(serverUrl("https://policy.example:5000/policy?module=privacypolicy&language=zh_CN&versionNum=1"))
            binding.myFrame.addView(webView)
        }
    }

    override fun onDestroyView() {
        // The WebView is detached from its parent before destroy(). The guard covers the case
        // where initView ran without a context.
        if (::webView.isInitialized) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        super.onDestroyView()
    }

    override fun getStyle(): Int  {
        return R.style.dialogStyle
    }

    override fun settingHeight(): Int {
        return dp2px(if (DeviceUtils.isTablet()) 300f else 260f)
    }

    override fun settingWidth(): Int {
        return dp2px(600f)
    }

    interface Listener {
        fun dismiss()
        fun confirm()
    }

    /**
     * Set only in initView when a context exists, and read by onDestroyView.
     */
    private lateinit var webView: WebView
}
