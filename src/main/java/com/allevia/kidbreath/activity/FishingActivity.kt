/*
 * Hosts a web-based fishing game that is driven by breath-device readings. initData shows a
 * loading dialog and logs in through the view model. The open-game LiveData then either loads the
 * game page and attaches the WebView, or toasts and finishes. Bus events supply the device
 * channel, pressure, battery level and connection state. Each pressure event redraws the bar and
 * is sent on to the view model with the current channel and user id. The lateinit webView is set
 * in initView, and the lifecycle overrides depend on that having run.
 */
package com.allevia.kidbreath.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityWebWeightLiftBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getFishingUrl
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.FishingViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FishingActivity : BaseBindingActivity<ActivityWebWeightLiftBinding>() {

    private lateinit var webView: WebView
    private val mVM: FishingViewModel by viewModels()
    /**
     * The starting value is replaced in initData by the logged-in user's id, or 0 when getUserInfo
     * returns null.
     */
    private var userId = 60
    /**
     * Set by "notifyBleHole" events and sent with every pressure reading. It stays 0 until the
     * first event arrives.
     */
    var hole = 0//通道
    override fun initData() {
        // Both LiveData observers dismiss this dialog, whatever the result.
        getLoadingDialog().show(supportFragmentManager, textByKey("toast_LoadingGame"))
        userId = getUserInfo()?.id ?: 0
        mVM.login(userId)//login
    }

    override fun initView() {
        super.initView()
        binding.tvPress.text = textByKey("games_WeightLift_Press")
        // The WebView is built here but only joins the layout once the open-game result is true.
        webView = WebView(this)
        val setting = webView.settings
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing URLs
        // to another app.
        webView.webViewClient = WebViewClient()
        setting.javaScriptEnabled = true
        webView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onResume() {
        // Paired with webView.onPause in onStop, so the page is paused only while the activity is
        // not visible.
        webView.onResume()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // A BLE status job still running at pause is cancelled, and unless connected the
        // not-connected button is shown again so tapping it can restart the job.
        if (getBleStatusJob()?.isActive == true) {
            getBleStatusJob()?.cancel()
            binding.ivBleNo.visibility = if (isConnectBreathDevice()) View.GONE else View.VISIBLE
        }
    }

    override fun onStop() {
        webView.onPause()
        super.onStop()
    }

    override fun onDestroy() {
        // The WebView must not be touched after destroy, so nothing later in the lifecycle uses
        // it.
        webView.stopLoading()
        webView.destroy()
        super.onDestroy()
    }

    override fun initListener() {
        // Quitting is a request only; the activity closes when quitGameLivaData reports 1 or a
        // failure.
        binding.ivBack.click { mVM.quitGame(userId) }
        binding.ivBleNo.click {
            startBleStatusJob(this@FishingActivity, it)
        }
        binding.ivBleYes.click { disConnectBle() }
        binding.ivSet.click {
            val moreSetDialog = MoreSetDialog.newInstance(this@FishingActivity, it)
            moreSetDialog.show(supportFragmentManager, "")
        }

    }


    override fun observeData() {
        mVM.requestOpenGameLivaData.observe(this) {
            getLoadingDialog().disMiss()
            if (it) {
                // The user id is appended directly to the base URL, so user 42 yields the base URL
                // followed by "42".
                webView.loadUrl(getFishingUrl() + userId)
                binding.myFrame.addView(webView)
            } else {
                toast("加载失败，请检查网络")
                finish()
            }
        }

        mVM.quitGameLivaData.observe(this) {
            getLoadingDialog().disMiss()
            when (it) {
                // A value of 0 keeps the game open, 1 finishes silently, and any other value
                // toasts before finishing.
                0 -> toast("返回")
                1 -> finish()
                else-> {
                    toast("加载失败，请检查网络！")
                    finish()
                }
            }
        }
        BusUtil.with("notifyBleHole").register(this) { hole ->
            this@FishingActivity.hole = hole as Int
        }
        BusUtil.with("notifyBlePress").register(this) { it ->
            val press = abs(it as Float)
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // Every ImageView is reset first, then the first press/3 of them turn green.
                    // For example, 10.7 gives 10/3 = 3 icons, and take never exceeds the child
                    // count.
                    val g = binding.llBar.children.filterIsInstance<ImageView>()
                    g.forEach { it.setImageResource(R.mipmap.icon_practice_breath_stress) }
                    g.take(press.toInt() / 3).forEach { it.setImageResource(R.mipmap.icon_practice_breath_stress_g) }
                }
                withContext(Dispatchers.IO) {
                    // The signed, unrounded reading is sent, not the absolute value used for the
                    // bar.
                    mVM.putBle(it.toString(), userId, hole)
                }
            }
        }
        // The bands are: 0 or below shows none, under 25 shows 01, under 50 shows 02, under 75
        // shows 03, and under 1000 shows 04. For example, 60 selects charge03, while 1000 and
        // above shows none.
        BusUtil.withStick<Float>("notifyBleBattery").register(this) { battery ->
            binding.ivBattery.setImageResource(
                when {
                    battery <= 0f -> R.mipmap.icon_practice_charge_no
                    battery < 25f -> R.mipmap.icon_practice_charge01
                    battery < 50f -> R.mipmap.icon_practice_charge02
                    battery < 75f -> R.mipmap.icon_practice_charge03
                    battery < 1000f -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) { isConnected ->
            binding.ivBleNo.visibility = if (isConnected) View.GONE else View.VISIBLE
            binding.ivBleYes.visibility = if (isConnected) View.VISIBLE else View.GONE
            if (!isConnected) lifecycleScope.launch {
                // The battery icon returns to the no-charge image 200 ms
                // after a disconnection.
                delay(200L)
                binding.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }

    }
}
