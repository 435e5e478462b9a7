/*
 * Binds a phone number to the signed-in account, with a one-minute countdown gating verification
 * code requests. The code button checks the number, asks AccountViewModel for a code and starts
 * the countdown. The bind button sends the number and code. A successful bind clears the need-bind
 * flag and triggers a user info fetch in WelcomeViewModel, whose result opens MainActivity and
 * closes this screen.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityBindPhoneBinding
import com.allevia.kidbreath.dialog.SimpleTipsDialog
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.clearNeedBindPhone
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.needBindPhone
import com.allevia.kidbreath.utils.openFullScreenModel
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.AccountViewModel
import com.allevia.kidbreath.viewmodel.WelcomeViewModel
import me.jessyan.autosize.AutoSizeCompat

class BindPhoneActivity : BaseBindingActivity<ActivityBindPhoneBinding>() {
    companion object {

        const val EXTRA_FORCE_BIND = "force_bind"

    }

    private val mVM by viewModels<AccountViewModel>()
    private val wVM by viewModels<WelcomeViewModel>()
    /**
     * Defaults to true when the extra is absent, so the screen can only be cancelled if the caller
     * passes false and needBindPhone is also false.
     */
    private val forceBind by Extras(EXTRA_FORCE_BIND, true)

    override fun initContentView() {

        log("当前界面====", this::class.java.simpleName)

        openFullScreenModel(this@BindPhoneActivity)

        // px/dp
        AutoSizeCompat.autoConvertDensity(
            this.resources, if (DeviceUtils.isTablet()) {
                // Design width in dp: 400 on tablets, 360 otherwise; the true argument tells
                // AutoSize to scale by screen width.
                400f
            } else {
                360f
            }, true
        )

        setContentViewWithBinding(this)

        MyApplication.allActivity.add(this)

    }

    override fun initView() {

        binding.tvTitle.text = getString(R.string.bind_phone_title)
        binding.etPhone.hint = textByKey("login_PhoneNoIn")
        binding.etAuthCode.hint = textByKey("login_PhoneCodeIn")
        binding.tvAuthCode.text = getString(R.string.bind_phone_get_code)
        binding.tvBind.text = getString(R.string.bind_phone_confirm)

        // In forced mode the cancel button is hidden and an empty back callback consumes the back
        // press, so the user cannot leave without binding.
        if (forceBind || needBindPhone) {

            binding.tvCancel.visibility = View.GONE
            onBackPressedDispatcher.addCallback(this) {
                // 强制绑定, 不响应返回键
            }

        } else {
            binding.tvCancel.text = textByKey("register_PhoneBindNo")
        }

    }

    override fun initListener() {

        binding.tvAuthCode.click {

            // Rejects an empty field as well as any text that fails the exact mobile number check,
            // and makes no request in either case.
            if (binding.etPhone.text.isNullOrEmpty() || !RegexUtils.isMobileExact(binding.etPhone.text)) {
                toast(textByKey("phoneBind_PhoneNoIn"))
            } else {
                mVM.getPhoneLoginAuthCode(binding.etPhone.text.toString().trim())
                countDownTimer.start()
                binding.tvAuthCode.isEnabled = false
                // Shows 59s at once, matching the first tick, since 59999 ms / 1000 gives 59.
                binding.tvAuthCode.text = getString(R.string.bind_phone_get_code) + " 59s"
            }

        }

        // The cancel listener is attached only under the same condition that keeps the button
        // visible in initView.
        if (!(forceBind || needBindPhone)) {
            binding.tvCancel.click {
                finish()
            }
        }

        binding.tvBind.click {

            if (binding.etPhone.text.isNullOrEmpty() || !RegexUtils.isMobileExact(binding.etPhone.text)) {
                toast(textByKey("phoneBind_PhoneNoIn"))
            } else if (binding.etAuthCode.text.isNullOrEmpty()) {
                toast(textByKey("phoneBind_VerificationNoIn"))
            } else {

                // The loading dialog stays up through both network steps; it is dismissed either
                // on bind failure or once user info arrives.
                loadingDialog.show(supportFragmentManager, textByKey("dialog_Loading"))

                mVM.wechatBindPhone(
                    binding.etPhone.text.toString().trim(),
                    binding.etAuthCode.text.toString().trim()
                )

            }

        }

    }

    override fun observeData() {

        mVM.wechatBindPhoneLivaData.observe(this) {
            // Code 0 means success; the user info fetch must follow so MainActivity opens with
            // fresh account data.
            if (it.code == 0) {
                // 绑定成功，重置标识
                clearNeedBindPhone()

                wVM.getUserInfo()

            } else {

                loadingDialog.disMiss()

                SimpleTipsDialog(it.msg).show(supportFragmentManager, "")

            }
        }

        wVM.userInfoDataLivaData.observe(this) {

            loadingDialog.disMiss()

            // Same design sizes as in initContentView, but false makes AutoSize scale by screen
            // height before MainActivity starts.
            AutoSizeCompat.autoConvertDensity(
                this.resources, if (DeviceUtils.isTablet()) {
                    400f
                } else {
                    360f
                }, false
            )

            startActivity(Intent(this, MainActivity::class.java))

            finish()

        }

    }

    /**
     * 60 s total with 1 s ticks; the code button stays disabled until onFinish re-enables it.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, e.g. 42800 ms left shows as 42s.
            binding.tvAuthCode.text = getString(R.string.bind_phone_get_code) + " " +
                    (millisUntilFinished / 1000) + "s"
        }

        override fun onFinish() {
            binding.tvAuthCode.isEnabled = true
            binding.tvAuthCode.text = getString(R.string.bind_phone_get_code)
        }
    }

    override fun onDestroy() {

        // Stops pending ticks so they don't write to the binding's views after the activity is
        // destroyed.
        countDownTimer.cancel()

        super.onDestroy()
    }

}
