/*
 * Shows a web game in a WebView and drives a pressure bar, a battery icon and connection icons
 * from bus events. The WebView is built in initView but only attached and loaded when the view
 * model reports that opening the game succeeded. Each pressure reading redraws the bars on the
 * main thread, then goes to putBle on IO with userId and the latest hole value. hole is shared
 * state: one event writes it and another reads it. The lifecycle overrides rely on initView having
 * already assigned webView.
 */
package com.allevia.kidbreath.activity

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityWebWeightLiftBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.diamondUrl
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.utils.userInfo
import com.allevia.kidbreath.viewmodel.DiamondViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class DiamondActivity : BaseBindingActivity<ActivityWebWeightLiftBinding>() {
    /**
     * Last value from the "notifyBleHole" event, sent with every pressure upload; it stays 0 until
     * that event arrives.
     */
    var hole = 0

    private val mVM: DiamondViewModel by viewModels()
    /**
     * initData overwrites this with the logged-in user's id, or 0 when there is no user info,
     * before login is requested.
     */
    private var userId = 60

    override fun initData() {
        this.userId = userInfo?.id ?: 0
        this.mVM.login(this.userId)
    }

    private lateinit var webView: WebView
    override fun initView() {
        super.initView()
        this.binding.tvPress.text = textByKey("games_WeightLift_Press")
        // Not attached yet, so a failed game open never shows an empty page.
        this.webView = WebView(this).apply {
            this.webViewClient = WebViewClient()
            this.settings.javaScriptEnabled = true
            this.layoutParams = FrameLayout.LayoutParams(-1,-1)
        }
    }

    override fun onStop() {
        this.webView.onPause()
        super.onStop()
    }

    override fun onResume() {
        this.webView.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        this.webView.stopLoading()
        this.webView.destroy()
        super.onDestroy()
    }

    /**
     * A Bluetooth status job still running at pause is cancelled and the not-connected icon is
     * shown again.
     */
    override fun onPause() {
        super.onPause()
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            this.binding.ivBleNo.isVisible = true
        }
    }

    override fun initListener() {
        this.binding.ivBack.click {
            this@DiamondActivity.mVM.quitGame(this@DiamondActivity.userId)
        }
        this.binding.ivBleNo.click {
            startBleStatusJob(this@DiamondActivity, it)
        }

        this.binding.ivBleYes.click {
            disConnectBle()
        }

        this.binding.ivSet.click {
            MoreSetDialog.newInstance(this@DiamondActivity, it).show(this@DiamondActivity.supportFragmentManager, "")
        }
    }

    override fun observeData() {
        // On true, the URL is diamondUrl with the user id appended, so user 42 gives a URL ending
        // in 42.
        this.mVM.requestOpenGameLivaData.observe(this) {
            if (it) {
                this.webView.loadUrl("$diamondUrl$userId")
                this.binding.myFrame.addView(this.webView)
            } else {
                this.toast("加载失败，请检查网络")
                this.finish()
            }
        }
        // 0 only shows a toast and stays on screen, 1 finishes, and any other code shows an error
        // toast and finishes.
        this.mVM.quitGameLivaData.observe(this) {
            if (it == 0) {
                this.toast("返回")
            } else if (it == 1) {
                this.finish()
            } else {
                this.toast("加载失败，请检查网络！")
                this.finish()
            }
        }

        BusUtil.with("notifyBleHole").register(this) {
            this.hole = it as Int
        }
        BusUtil.with("notifyBlePress").register(this) {
            it as Float
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // Every bar is reset to the plain icon first, so a lower reading clears bars
                    // that a higher one lit.
                    val temp = this@DiamondActivity.binding.llBar.children.filterIsInstance<ImageView>()
                    temp.forEach {
                        it.setImageResource(R.mipmap.icon_practice_breath_stress)
                    }
                    // one highlighted bar per 3 units of pressure
                    temp.take(abs(it).toInt() / 3).forEach {
                        it.setImageResource(R.mipmap.icon_practice_breath_stress_g)
                    }
                }
                // The upload runs only after the redraw, and sends the reading as a string with
                // the current userId and hole.
                withContext(Dispatchers.IO) {
                    this@DiamondActivity.mVM.putBle(it.toString(), this@DiamondActivity.userId, this@DiamondActivity.hole)
                }
            }
        }
        BusUtil.withStick<Float>("notifyBleBattery").register(this) {
            // Levels map as follows: 30 gives charge02, 80 gives charge04, and 0 or less or 1000
            // and above give the no-charge icon.
            this.binding.ivBattery.setImageResource(
                if (it <= 0) {
                    R.mipmap.icon_practice_charge_no
                } else if (it < 25) {
                    R.mipmap.icon_practice_charge01
                } else if (it < 50) {
                    R.mipmap.icon_practice_charge02
                } else if (it < 75) {
                    R.mipmap.icon_practice_charge03
                } else if (it < 1000) {
                    R.mipmap.icon_practice_charge04
                } else {
                    R.mipmap.icon_practice_charge_no
                }
            )
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            // The two connection icons always show opposite states.
            this.binding.ivBleNo.isVisible = !it
            this.binding.ivBleYes.isVisible = it
            lifecycleScope.launch {
                // Runs 200 ms after a disconnect, so it replaces any battery icon set in that
                // window.
                delay(200)
                if (!it) this@DiamondActivity.binding.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }
}
