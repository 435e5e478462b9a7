/*
 * Screen for the forgotten-password flow, where the user enters a phone number, requests a
 * verification code, then submits the number and code. Base-class hooks set up density, layout
 * text, click handlers and one observer. Requesting a code disables its button and starts a
 * 60-second countdown that relabels and re-enables it. When checkPhoneUserLivaData emits, the
 * screen hands its value to encodeToken, opens ResetPwdActivity with the phone number and
 * finishes. The timer is cancelled in onDestroy.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityForgetPwdBinding
import com.allevia.kidbreath.dialog.SimpleTipsDialog
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.encodeToken
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.openFullScreenModel
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.AccountViewModel
import com.allevia.kidbreath.viewmodel.StaticFileViewModel
import com.allevia.kidbreath.viewmodel.WelcomeViewModel
import me.jessyan.autosize.AutoSizeCompat

/**
 * 忘记密码
 */
class ForgetPwdActivity : BaseBindingActivity<ActivityForgetPwdBinding>() {
    /**
     * Serves both the code request and the phone/code check; its checkPhoneUserLivaData is the
     * only result this screen observes.
     */
    private val mVM by viewModels<AccountViewModel>()
    private val staticVM by viewModels<StaticFileViewModel>()
    private val wVM by viewModels<WelcomeViewModel>()
    override fun initContentView() {
        log("当前界面====", this::class.java.simpleName)
        openFullScreenModel(this)   //全面屏
        //以下代码为适配平板
        AutoSizeCompat.autoConvertDensity(
            resources,
            if (DeviceUtils.isTablet()) 400f else 360f, true
        )
        setContentViewWithBinding(this)
        MyApplication.allActivity.add(this)
    }
    override fun initData() {
        staticVM.getStaticFile()
    }
    override fun initView() {
        binding.tvTitle.text=textByKey("login_ForgotPassword_Title")
        binding.etPhone.hint=textByKey("login_ForgotPassword_PhoneNo")
        binding.etAuthCode.hint=textByKey("login_ForgotPassword_CodeIn")
        binding.tvAuthCode.text=textByKey("login_ForgotPassword_CodeGet")
        binding.tvNext.text=textByKey("login_ForgotPassword_Next")
    }
    override fun initListener() {
        binding.tvAuthCode.click {
            //判断注册手机号是否合规
            if (binding.etPhone.text.isNullOrEmpty() or !RegexUtils.isMobileExact(binding.etPhone.text)) {
                SimpleTipsDialog("toast_InputError").show(supportFragmentManager, "")
                return@click
            }
            //获取验证码
            mVM.getForgetPwdAuthCode(binding.etPhone.text.toString().trim())
            // Stays disabled until the timer's onFinish, whatever the request's outcome.
            binding.tvAuthCode.isEnabled = false
            countDownTimer.start()
        }
        binding.tvNext.click {
            //判断注册手机号是否合规
            if (binding.etPhone.text.isNullOrEmpty() or !RegexUtils.isMobileExact(binding.etPhone.text)) {
                toast(this@ForgetPwdActivity, textByKey("phoneBind_PhoneNoIn"))
                return@click
            }
            //判断验证码非空
            if (binding.etAuthCode.text.isNullOrEmpty()) {
                toast(this@ForgetPwdActivity, textByKey("phoneBind_VerificationNoIn"))
                return@click
            }
            //检查手机号是否已经注册
            getLoadingDialog().show(supportFragmentManager, textByKey("dialog_Loading"))
            // Only the loading dialog is shown here; dismissal and navigation happen in the
            // observer.
            mVM.checkPhoneUser(binding.etPhone.text.toString(), binding.etAuthCode.text.toString())
        }
    }
    override fun observeData() {
        mVM.checkPhoneUserLivaData.observe(this) {
            getLoadingDialog().disMiss()
            // A null result is passed on as an empty string.
            encodeToken(it ?: "")
            val i = Intent(this, ResetPwdActivity::class.java)
            // The number is re-read from the field when the result arrives, trimmed.
            i.putExtra("phone", binding.etPhone.text.toString().trim())
            startActivity(i)
            // Finishing removes this screen, so going back from ResetPwdActivity does not return
            // here.
            finish()
        }
    }
    /**
     * Runs 60000 ms in 1000 ms ticks; with 42300 ms left, integer division labels the button with
     * the code text plus "42s".
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1 * 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvAuthCode.text =
                "${textByKey("login_ForgotPassword_CodeGet")} ${millisUntilFinished / 1000}s"
        }
        override fun onFinish() {
            binding.tvAuthCode.isEnabled = true
            binding.tvAuthCode.text = textByKey("login_ForgotPassword_CodeGet")
        }
    }
    override fun onDestroy() {
        // Cancelling stops later ticks from writing to the binding after destruction.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
