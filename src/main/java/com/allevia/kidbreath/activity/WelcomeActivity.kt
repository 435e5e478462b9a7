/*
 * Splash screen: it starts the app-init and static-file loads and refreshes the user profile only
 * when a token exists and no phone binding is pending. It then waits 900 ms or shows the policy
 * dialog before routing. navigateNext picks login, forced phone binding or the main screen from
 * the stored token and binding flag. The timer is cancelled in onDestroy so it cannot navigate
 * after the activity is gone.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseBindingVerticalActivity
import com.allevia.kidbreath.databinding.ActivityWelcomeBinding
import com.allevia.kidbreath.dialog.PolicyDialog
import com.allevia.kidbreath.utils.encodePolicy
import com.allevia.kidbreath.utils.getNeedBindPhone
import com.allevia.kidbreath.utils.getPolicy
import com.allevia.kidbreath.utils.getToken
import com.allevia.kidbreath.viewmodel.StaticFileViewModel
import com.allevia.kidbreath.viewmodel.WelcomeViewModel

/**
 * 启动引导页
 */
class WelcomeActivity : BaseBindingVerticalActivity<ActivityWelcomeBinding>() {

    private val mVM: WelcomeViewModel by viewModels()
    private val staticVM: StaticFileViewModel by viewModels()

    /**
     * Tick events are ignored; only onFinish matters, after 900 ms.
     */
    private var countDownTimer = object : CountDownTimer(900L, 100L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            navigateNext()
        }

    }

    override fun initData() {
        super.initData()
        mVM.getAppInitData()
        staticVM.getStaticFile()
        if (isLogin() && !getNeedBindPhone()) {
            // 更新用户信息
            mVM.getUserInfo()
        }
    }

    override fun initView() {
        // For the four listed channels the dialog appears unless getPolicy() is already true;
        // every other channel skips it and starts the timer.
        when (resources.getString(R.string.channel)) {
            "YYBao", "MeiZu", "Oppo", "Vivo" -> {
                if (getPolicy()) {
                    countDownTimer.start()
                    return
                }
            }
            else -> {
                countDownTimer.start()
                return
            }
        }
        PolicyDialog(object : PolicyDialog.Listener {
            override fun confirm() {
                // Acceptance is stored before navigating; confirm navigates at once without
                // waiting for the timer.
                encodePolicy(true)
                navigateNext()
            }

            override fun dismiss() {
                // Declining closes the splash without opening any other screen.
                finish()
            }

        }).show(supportFragmentManager, "")
    }

    /** 跳转下一页面，如果已经登录过直接跳转到首页,否则跳转到登录页 */
    private fun navigateNext() {
        // A missing token goes to login; with a token, the bind flag forces BindPhoneActivity
        // before MainActivity.
        val intent = if (!isLogin()) Intent(this, LoginActivity::class.java)
        else {
            if (getNeedBindPhone())
                Intent(this, BindPhoneActivity::class.java).putExtra("force_bind", true)
            else Intent(this, MainActivity::class.java)
        }
        startActivity(intent)
        // The splash is finished so Back does not return to it.
        finish()
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    companion object {
        /** 是否登录过 */
        private fun isLogin() = !getToken().isNullOrEmpty()
    }
}
