/*
 * Runs a breathing game inside a WebView for the current user and feeds live readings from the
 * breath device into the screen and the view model. initData shows a loading dialog and asks the
 * view model to log in. When requestOpenGameLivaData reports success, the WebView loads the game
 * page for that user and is attached to myFrame; otherwise the activity closes. Pressure events
 * from BusUtil light the bar on the main thread and are then passed to putBle on the IO dispatcher
 * along with the last hole value. Sticky battery and connection events drive the battery and
 * Bluetooth icons.
 */
package com.allevia.kidbreath.activity

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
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
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.birdFlyUrl
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.utils.userInfo
import com.allevia.kidbreath.viewmodel.BirdFlyViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetJavaScriptEnabled")
class BirdFlyActivity : BaseBindingActivity<ActivityWebWeightLiftBinding>() {
    private lateinit var webView: WebView
    private val mVM: BirdFlyViewModel by viewModels()

    override fun initData() {
        loadingDialog.show(
            supportFragmentManager,
            textByKey("toast_LoadingGame")
        )
        // When userInfo or its id is null, userId falls back to 0, and that 0 is used in the game
        // URL and in every pressure upload.
        userId = userInfo?.id ?: 0
        mVM.login(userId)
    }

    override fun initView() {
        super.initView()
        binding.tvPress.text = textByKey("games_WeightLift_Press")
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // Passing -1 for both dimensions means MATCH_PARENT, so the WebView fills myFrame once
        // observeData adds it.
        webView.layoutParams = FrameLayout.LayoutParams(-1, -1)
    }

    /**
     * onStop, onResume and onDestroy use the lateinit webView, so initView must have assigned it
     * before any of them run.
     */
    override fun onStop() {
        webView.onPause()
        super.onStop()
    }

    override fun onResume() {
        webView.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        webView.stopLoading()
        webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only a status job that is still running is cancelled; in that case the connection check
        // is called and the disconnected icon is shown again.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.ivBleNo.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // Back does not close the screen directly; the outcome of quitGame arrives through
        // quitGameLivaData below.
        binding.ivBack.click { mVM.quitGame(userId) }
        binding.ivBleNo.click { startBleStatusJob(this@BirdFlyActivity, binding.ivBleNo) }
        binding.ivBleYes.click { disConnectBle() }
        binding.ivSet.click {
            MoreSetDialog.newInstance(this@BirdFlyActivity, binding.ivSet)
                .show(supportFragmentManager, "")
        }
    }

    override fun observeData() {
        mVM.requestOpenGameLivaData.observe(this) {
            loadingDialog.disMiss()
            if (it) {
                // The user id is appended as text, so userId 42 loads birdFlyUrl followed by "42".
                // The WebView is attached only on success.
                webView.loadUrl(birdFlyUrl+userId)
                binding.myFrame.addView(webView)
            } else {
                toast(this, "加载失败，请检查网络")
                finish()
            }
        }

        mVM.quitGameLivaData.observe(this) {
            // A result of 0 only shows a toast and keeps the screen open; 1 closes it; any other
            // value shows an error and closes it.
            when (it) {
                0 -> toast(this, "返回")
                1 -> finish()
                else -> {
                    toast(this, "加载失败，请检查网络！")
                    finish()
                }
            }
        }

        // Only the latest hole is kept, and each pressure upload sends it, or 0 if none has
        // arrived yet.
        BusUtil.with<Int>("notifyBleHole").register(this) { hole = it }

        BusUtil.with<Float>("notifyBlePress").register(this) { press ->
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // One highlighted bar segment per 3 units of pressure
                    binding.llBar.children.filterIsInstance<ImageView>().apply {
                        // Every segment is reset first, so a drop in pressure dims bars that were
                        // lit before.
                        forEach { it.setImageResource(R.mipmap.icon_practice_breath_stress) }
                        // For example, press -10.5 gives abs 10.5, then 10, then 3 lit segments.
                        // take stops at the number of bars, so large values just light all of
                        // them.
                        take(abs(press).toInt() / 3).forEach {
                            it.setImageResource(R.mipmap.icon_practice_breath_stress_g)
                        }
                    }
                }

                withContext(Dispatchers.IO) {
                    mVM.putBle(press.toString(), userId, hole)
                }
            }
        }

        BusUtil.withStick<Float>("notifyBleBattery").register(this) {
            binding.ivBattery.setImageResource(
                when {
                    // A level of 60 shows charge03, and values of 1000 or more show the same icon
                    // as zero or below.
                    it <= 0 -> R.mipmap.icon_practice_charge_no
                    it < 25 -> R.mipmap.icon_practice_charge01
                    it < 50 -> R.mipmap.icon_practice_charge02
                    it < 75 -> R.mipmap.icon_practice_charge03
                    it < 1000 -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }

        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            // The two Bluetooth icons are never visible at the same time; the clickable one
            // matches the current state.
            binding.ivBleNo.visibility = if (it) View.GONE else View.VISIBLE
            binding.ivBleYes.visibility = if (it) View.VISIBLE else View.GONE

            if (!it) lifecycleScope.launch {
                // This runs 200 ms after a disconnection and replaces whatever battery icon
                // was set in the meantime with the no-charge icon.
                delay(200)
                binding.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }

    internal var hole = 0
    internal var userId = 0
}
