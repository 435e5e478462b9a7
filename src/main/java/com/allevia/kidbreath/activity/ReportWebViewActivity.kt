/*
 * Shows a report web page in a WebView and lets the user share it to WeChat as an image. The page
 * is loaded with the token appended to its URL and answers through ReportJsBridge, whose callbacks
 * are moved onto the UI thread. A share starts when the dialog stores the target in
 * pendingShareToTimeline and runs a script. The page then calls back either with its own base64
 * image (shareFromBase64) or after preparing for a native capture (onCapturePrepared, then
 * captureAndShare). Each of those paths composes the page bitmap with the app's decor, saves it,
 * hands it to WeChatHelper, and then clears the pending target and dismisses the loading dialog.
 */
package com.allevia.kidbreath.activity

import com.allevia.kidbreath.base.serverUrl
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.viewbinding.BaseBindingVerticalActivity
import com.allevia.kidbreath.bridge.ReportJsBridge
import com.allevia.kidbreath.bean.WeChatShareResult
import com.allevia.kidbreath.databinding.ActivityReportWebviewBinding
import com.allevia.kidbreath.dialog.NoTrainReportDialog
import com.allevia.kidbreath.dialog.ShareReportDialog
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.ShareImageUtil
import com.allevia.kidbreath.utils.WeChatHelper
import com.allevia.kidbreath.utils.WebViewCaptureUtil
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getLocalLanguage
import com.allevia.kidbreath.utils.getToken
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.TodayTaskViewModel
import me.jessyan.autosize.AutoSizeCompat
import java.io.IOException

@SuppressLint("SetJavaScriptEnabled")
class ReportWebViewActivity : BaseBindingVerticalActivity<ActivityReportWebviewBinding>() {
    private val reportTitle by Extras<String>("title", "")
    /**
     * Read from the "url" extra, with a default built from serverUrl that carries the language and
     * app version code and ends with an empty auth parameter; the token is appended to whichever
     * URL is used when the page loads.
     */
    private val url by Extras<String>(
        "url",
        serverUrl("https://reports.example:5000/report?language=${getLocalLanguage()}&versionNum=${AppUtils.getAppVersionCode()}&auth=")
    )
    private val mVM : TodayTaskViewModel by viewModels()
    /**
     * Share target for the share in progress: true means timeline, false means friend, and null
     * means nothing is pending. Set by shareReportAsImage and read by the bridge callbacks; a
     * callback that finds null only dismisses the loading dialog.
     */
    private var pendingShareToTimeline: Boolean? = null
    /**
     * Gates showShareDialog. It turns true only when the page calls the bridge's ready callback
     * and is reset whenever a page starts loading.
     */
    private var reportReady = false
    private lateinit var webView: WebView
    private lateinit var reportJsBridge: ReportJsBridge

    @SuppressLint("MissingSuperCall")
    override fun initData() {
        super.initData()
        WeChatHelper.init(this)
        mVM.isFirstTraining()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rescales density with AutoSize against a design width of 400 for tablets and 300 for
        // phones, after the base onCreate has run.
        AutoSizeCompat.autoConvertDensity(resources,if(DeviceUtils.isTablet()) 400f else 300f,true)
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = getString(R.string.my_report_title)
        // The WebView is built in code, attached to myFrame at the end of initView and detached
        // again in onDestroy.
        webView = WebView(this).apply {
            webViewClient = (object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // A reload or navigation blocks sharing until the new page reports ready
                    // again.
                    reportReady = false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                }
            })

            this.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
            }

            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Lets the WebView draw the whole document rather than only the visible part, which
            // the full-length capture depends on.
            WebView.enableSlowWholeDocumentDraw()
        }

        reportJsBridge = createReportJsBridge()
        // The page reaches the bridge as window.KidBreathApp; PREPARE_CAPTURE_JS calls it under
        // the same name.
        webView.addJavascriptInterface(reportJsBridge, JS_BRIDGE_NAME)
        webView.setBackgroundColor(getColor(R.color.noColor))

        log("ReportWebViewActivity url: $url")
        // The token is concatenated directly after the URL, so with the default URL it becomes the
        // value of the auth parameter.
        webView.loadUrl("$url${getToken()}")

        binding.myFrame.addView(webView)
    }

    /**
     * JavaScript interface calls arrive on a background thread, so each callback is posted to the
     * UI thread and dropped once the activity is finishing.
     */
    private fun createReportJsBridge() = ReportJsBridge(
        onReportReadyCallback = {
            if (!isFinishing) {
                runOnUiThread { reportReady = true }
            }
        },
        onCapturePreparedCallback = {
            if (!isFinishing) {
                runOnUiThread { onCapturePrepared() }
            }
        },
        onShareImageCallback = { base64 ->
            if (!isFinishing) {
                runOnUiThread { shareFromBase64(base64) }
            }
        }
    )

    override fun observeData() {
        mVM.isFirstTrainingLivaData.observe(this){
            // Only an explicit false opens the dialog; null and true do nothing.
            if(it == false){
                NoTrainReportDialog().show(supportFragmentManager,"NoTrainReportDialog")
            }
        }
        BusUtil.with<WeChatShareResult>(WeChatHelper.SHARE_RESULT_EVENT).register(this){
            // Checks success first and then canceled; any other result shows the event's errorMsg,
            // or the generic failure text when that is null.
            if(it.success){
                toast(this,getString(R.string.share_report_success))
            }else if(it.canceled){
                toast(this,getString(R.string.share_report_canceled))
            }else{
                toast(this,it.errorMsg ?: getString(R.string.share_report_failed))
            }
        }
    }

    override fun registerGlobalBus() {
    }

    override fun onDestroy() {
        // webView is lateinit, so this guard covers teardown before initView ran. The view is
        // detached and its interface removed before destroy.
        if (::webView.isInitialized) {
            binding.myFrame.removeView(webView)
            webView.removeJavascriptInterface(JS_BRIDGE_NAME)
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.click {
            finish()
        }
        binding.ivShare.click {
            showShareDialog()
        }
    }

    private fun showShareDialog() {
        // WeChat availability is checked before page readiness, so without WeChat the user gets
        // that message even while the page is still loading.
        if (!WeChatHelper.isWeChatInstalled()) {
            toast(this, getString(R.string.wechat_not_installed))
            return
        }
        if (!reportReady) {
            toast(this, getString(R.string.share_report_not_ready))
            return
        }
        ShareReportDialog(object : ShareReportDialog.Listener {
            override fun shareToFriend() = shareReportAsImage(false)
            override fun shareToTimeline() = shareReportAsImage(true)
        }).show(supportFragmentManager, "ShareReportDialog")
    }

    private fun shareReportAsImage(toTimeline: Boolean) {
        // The target must be stored before the script runs, because the bridge callbacks read it.
        // The loading dialog stays up until one of the finally blocks or guards dismisses it.
        pendingShareToTimeline = toTimeline
        getLoadingDialog().show(supportFragmentManager, getString(R.string.share_report_loading))
        // The script's return value is ignored; the page replies through the bridge instead.
        webView.evaluateJavascript(PREPARE_CAPTURE_JS, null)
    }

    private fun onCapturePrepared() {
        val toTimeline = pendingShareToTimeline ?: run {
            getLoadingDialog().disMiss()
            return
        }
        // Scrolls to the top so the capture starts at the page head. The delay gives the scroll
        // and layout time to settle before the height is measured.
        webView.scrollTo(0, 0)
        webView.postDelayed({
            if (isFinishing) {
                pendingShareToTimeline = null
                getLoadingDialog().disMiss()
                return@postDelayed
            }
            // Asks the page for the full content height to capture
            webView.evaluateJavascript(
                "\n        (function() {\n          if (typeof window.getReportCaptureHeight === 'function') {\n            return window.getReportCaptureHeight();\n          }\n          var body = document.body;\n          var html = document.documentElement;\n          return Math.max(\n            html ? html.scrollHeight : 0,\n            body ? body.scrollHeight : 0,\n            html ? html.offsetHeight : 0,\n            body ? body.offsetHeight : 0\n          );\n        })();\n    "
            ) { rawHeight ->
                runOnUiThread {
                    // The height arrives asynchronously, so the finishing check is repeated here.
                    if (isFinishing) {
                        pendingShareToTimeline = null
                        getLoadingDialog().disMiss()
                        return@runOnUiThread
                    }
                    // parseJsNumber can yield null, and that null is passed on as the CSS content
                    // height.
                    captureAndShare(toTimeline, WebViewCaptureUtil.parseJsNumber(rawHeight))
                }
            }
        }, CAPTURE_DELAY_AFTER_PREPARE_MS)
    }

    private fun captureAndShare(toTimeline: Boolean, cssContentHeight: Float?) {
        // Uses the frame's height as the viewport, falling back to the WebView's own height while
        // the frame has not been laid out and reports 0.
        val parentHeight = binding.myFrame.height.takeIf { it > 0 } ?: webView.height
        WebViewCaptureUtil.captureFullWebViewAsync(
            webView = webView,
            viewportHeight = parentHeight,
            cssContentHeight = cssContentHeight,
            onComplete = { bitmap ->
                if (isFinishing) {
                    // The activity is going away, so the bitmap is released without being shared.
                    bitmap.recycle()
                    pendingShareToTimeline = null
                    getLoadingDialog().disMiss()
                    return@captureFullWebViewAsync
                }
                try {
                    val composed = ShareImageUtil.composeWithAppDecor(
                        context = this,
                        root = binding.root,
                        myFrame = binding.myFrame,
                        cl = binding.cl,
                        h5Bitmap = bitmap
                    )
                    // composeWithAppDecor may return its input unchanged; recycling it in that
                    // case would hand shareBitmap a recycled bitmap.
                    if (composed !== bitmap) {
                        bitmap.recycle()
                    }
                    shareBitmap(composed, toTimeline)
                } catch (_: OutOfMemoryError) {
                    // A page too tall to hold in memory ends here with the "too long" message
                    // rather than the generic failure.
                    toast(this@ReportWebViewActivity, getString(R.string.share_report_too_long))
                } catch (_: Exception) {
                    toast(this@ReportWebViewActivity, getString(R.string.share_report_failed))
                } finally {
                    pendingShareToTimeline = null
                    getLoadingDialog().disMiss()
                }
            },
            onError = { _ ->
                try {
                    // When the full capture fails, only the visible part, at the same viewport
                    // height, is captured and shared.
                    val bitmap = WebViewCaptureUtil.captureVisibleWebView(webView, parentHeight)
                    val composed = ShareImageUtil.composeWithAppDecor(
                        context = this,
                        root = binding.root,
                        myFrame = binding.myFrame,
                        cl = binding.cl,
                        h5Bitmap = bitmap
                    )
                    if (composed !== bitmap) {
                        bitmap.recycle()
                    }
                    shareBitmap(composed, toTimeline)
                } catch (_: Exception) {
                    toast(this@ReportWebViewActivity, getString(R.string.share_report_failed))
                } finally {
                    pendingShareToTimeline = null
                    getLoadingDialog().disMiss()
                }
            }
        )
    }

    private fun shareFromBase64(base64: String) {
        // Same guard as onCapturePrepared: a late image with no pending share only dismisses the
        // loading dialog.
        val toTimeline = pendingShareToTimeline ?: run {
            getLoadingDialog().disMiss()
            return
        }
        try {
            // An undecodable string shows the failure toast; the finally block still clears the
            // share state.
            val bitmap = ShareImageUtil.decodeBase64Bitmap(base64) ?: run {
                toast(this, getString(R.string.share_report_failed))
                return
            }
            val composed = ShareImageUtil.composeWithAppDecor(
                context = this,
                root = binding.root,
                myFrame = binding.myFrame,
                cl = binding.cl,
                h5Bitmap = bitmap
            )
            if (composed !== bitmap) {
                bitmap.recycle()
            }
            shareBitmap(composed, toTimeline)
        } catch (_: OutOfMemoryError) {
            toast(this, getString(R.string.share_report_too_long))
        } catch (_: Exception) {
            toast(this, getString(R.string.share_report_failed))
        } finally {
            pendingShareToTimeline = null
            getLoadingDialog().disMiss()
        }
    }

    /**
     * saveReportBitmap can throw, and every caller catches Exception around this call. The bitmap
     * is recycled once saved, so callers must not touch it afterwards.
     */
    @Throws(IOException::class)
    private fun shareBitmap(bitmap: Bitmap, toTimeline: Boolean) {
        val file = WebViewCaptureUtil.saveReportBitmap(this, bitmap)
        bitmap.recycle()

        // A false result from WeChatHelper shows the generic failure toast, while real outcomes
        // come back later through SHARE_RESULT_EVENT.
        if (!WeChatHelper.shareImage(this, file, toTimeline)) {
            toast(this, getString(R.string.share_report_failed))
        }
    }

    companion object {
        /**
         * Used both for addJavascriptInterface and, through string templates, inside
         * PREPARE_CAPTURE_JS, so the two always agree.
         */
        const val JS_BRIDGE_NAME = "KidBreathApp"
        private const val CAPTURE_DELAY_AFTER_PREPARE_MS = 300L

        // Lets the page export its own share image, otherwise prepares it for a native capture
        private const val PREPARE_CAPTURE_JS = """
            (function() {
              var appCapture = function() {
                requestAnimationFrame(function() {
                  requestAnimationFrame(function() { $JS_BRIDGE_NAME.onCapturePrepared(); });
                });
              };
              try {
                var exportFn = window.exportReportShareImage || window.shareReportAsImageForApp;
                if (exportFn) {
                  var exported = exportFn();
                  if (exported && exported.then) {
                    exported.then(function(base64) {
                      if (base64) $JS_BRIDGE_NAME.onShareImage(base64);
                      else appCapture();
                    }).catch(appCapture);
                  } else if (typeof exported === 'string' && exported) {
                    $JS_BRIDGE_NAME.onShareImage(exported);
                  } else {
                    appCapture();
                  }
                  return;
                }
                var fn = window.prepareReportForCapture;
                if (!fn) { appCapture(); return; }
                var result = fn();
                if (result && result.then) result.then(appCapture).catch(appCapture);
                else appCapture();
              } catch (e) { appCapture(); }
            })();
        """
    }
}
