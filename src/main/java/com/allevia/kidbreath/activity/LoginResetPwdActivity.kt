/*
 * Runs the signed-in user's password-change screen. It fills its labels from text keys, lets the
 * user request a verification code, checks the entered passwords and code, and sends them through
 * AccountViewModel. Asking for a code disables that button and starts a 60-second countdown, which
 * relabels the button each second and enables it again at the end. Both view-model results arrive
 * as text keys and are shown as toasts. The reset result also closes every activity in
 * MyApplication.allActivity, opens LoginActivity and removes the stored token.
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
import com.allevia.kidbreath.databinding.ActivityLoginResetPwdBinding
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.openFullScreenModel
import com.allevia.kidbreath.utils.removeToken
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.AccountViewModel
import com.allevia.kidbreath.viewmodel.StaticFileViewModel
import me.jessyan.autosize.AutoSizeCompat

class LoginResetPwdActivity : BaseBindingActivity<ActivityLoginResetPwdBinding>() {
    private val mVM: AccountViewModel by viewModels()
    private val staticVM: StaticFileViewModel by viewModels()
    override fun initContentView() {
        log("当前界面====", javaClass.simpleName)
        openFullScreenModel(this)
        // Sets the AutoSize density baseline before the layout is inflated: a 400 dp width on
        // tablets and 360 dp on other devices.
        AutoSizeCompat.autoConvertDensity(resources, if (DeviceUtils.isTablet()) 400f else 360f, true)
        setContentViewWithBinding(this)
        // Registering here lets the reset observer finish this screen together with the other
        // registered activities.
        MyApplication.allActivity.add(this)
    }

    override fun initData() {
        staticVM.getStaticFile()
    }

    override fun initView() {
        binding.tvTitle.text = textByKey("myFile_Account_PasswordTiTle")
        binding.etOldPwd.hint = textByKey("myFile_Account_PasswordCurrent")
        binding.etNewPwd.hint = textByKey("myFile_Account_PasswordNewSet")
        binding.etConfirmPwd.hint = textByKey("myFile_Account_PasswordNewCheck")
        binding.etAuthCode.hint = textByKey("myFile_Account_PasswordCodeIn")
        binding.tvAuthCode.text = textByKey("myFile_Account_PasswordCodeGet")
        binding.tvCancel.text = textByKey("myFile_Account_PasswordNewSetNo")
        binding.tvConfirm.text = textByKey("myFile_Account_PasswordNewSetYes")
    }

    override fun initListener() {
        binding.tvCancel.click { finish() }
        binding.tvAuthCode.click {
            // The button stays disabled until the countdown's onFinish, so this screen allows one
            // code request per 60 seconds. The username comes from getUserInfo, with an empty
            // string when none is stored.
            binding.tvAuthCode.isEnabled = false
            countDownTimer.start()
            mVM.getLoginChangePwdAuthCode(getUserInfo()?.username ?: "")
        }
        binding.tvConfirm.click {
            // Each failed check shows one toast and returns, so only the first failure is
            // reported. Empty or malformed old, new and confirmation passwords all share the same
            // text key.
            if (binding.etOldPwd.text.isNullOrEmpty()) {
                toast(this@LoginResetPwdActivity, textByKey("phoneBind_PhoneNoIn"))
                return@click
            }
            // Passwords must be exactly 6 allowed characters
            if (binding.etNewPwd.text.isNullOrEmpty() ||
                !RegexUtils.isMatch("^[A-Za-z0-9!@#\$%^&*()_+=<>,.?/-]{6}$", binding.etNewPwd.text)){
                toast(this@LoginResetPwdActivity, textByKey("phoneBind_PhoneNoIn"))
                return@click
            }
            if (!RegexUtils.isMatch("^[A-Za-z0-9!@#\$%^&*()_+=<>,.?/-]{6}$", binding.etConfirmPwd.text)
                || binding.etConfirmPwd.text.isNullOrEmpty()) {
                toast(this@LoginResetPwdActivity, textByKey("phoneBind_PhoneNoIn"))
                return@click
            }
            if (binding.etAuthCode.text.isNullOrEmpty()) {
                toast(this@LoginResetPwdActivity, textByKey("myFile_Account_PasswordCodeIn"))
                return@click
            }
            // Shown before the request and dismissed in the loginResetPwdLivaData observer.
            getLoadingDialog().apply {
                show(supportFragmentManager, textByKey("dialog_Loading"))
            }
            // The arguments are auth code, old, new and confirmation, in that order. The new
            // password and its confirmation are not compared with each other here.
            mVM.loginResetPwd(binding.etAuthCode.text.toString(),
                binding.etOldPwd.text.toString(),
                binding.etNewPwd.text.toString(),
                binding.etConfirmPwd.text.toString())
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. Integer division turns 42500 ms remaining into "42s"
     * after the code-button label.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvAuthCode.text =
                "${textByKey("myFile_Account_PasswordCodeGet")} ${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            binding.tvAuthCode.isEnabled = true
            binding.tvAuthCode.text = textByKey("myFile_Account_PasswordCodeGet")
        }
    }

    override fun onDestroy() {
        // Cancelling stops any pending ticks from writing to the binding after the activity is
        // destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun observeData() {
        // The emitted value is a text key, which textByKey translates before it is displayed.
        mVM.loginChangePwdAuthCodeLivaData.observe(this) {
            toast(this, textByKey(it))
        }
        mVM.loginResetPwdLivaData.observe(this) {
            getLoadingDialog().disMiss()
            toast(this, textByKey(it))
            // Finishes every registered activity, including this one, before LoginActivity is
            // started and the token is removed.
            for (activity in MyApplication.allActivity) activity.finish()
            startActivity(Intent(this, LoginActivity::class.java))
            removeToken()
        }
    }

}
