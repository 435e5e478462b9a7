/*
 * Displays a web page in a WebView that is created in code and added to the binding's frame,
 * loading the address passed as the "url" intent extra. JavaScript and DOM storage are enabled,
 * and pinch zoom works without on-screen controls. The view is detached and destroyed in
 * onDestroy.
 */
package com.allevia.kidbreath.activity

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityWebviewBinding
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click

class WebViewActivity : BaseBindingActivity<ActivityWebviewBinding>() {
    private lateinit var webView: WebView
    private val pageTitle: String by Extras("title", "")
    private val url: String by Extras("url", "")
    override fun initView() {
        super.initView()
        webView = WebView(this).apply {
            // With a WebViewClient set, followed links load inside this view instead of being
            // handed to another app.
            webViewClient = WebViewClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
                // 设置为 true 显示缩放控件
                builtInZoomControls = true
                // Built-in zoom stays on for pinch gestures while the zoom buttons are hidden.
                displayZoomControls = false
            }
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        webView.loadUrl(url)
        binding.myFrame.addView(webView)
    }

    override fun onDestroy() {
        // The check guards against onDestroy running before initView assigned webView; the view is
        // removed from the frame before destroy() is called.
        if (::webView.isInitialized) {
            binding.myFrame.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.click {
            finish()
        }
    }
}
