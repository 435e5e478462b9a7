/*
 * Runs the phone-number login screen: SMS-code login, links to password login and registration,
 * and WeChat login, each gated by the privacy checkbox. Clicks validate the inputs, show a loading
 * dialog and start requests on AccountViewModel. Observers in observeData receive the results. On
 * success they store the token with encodeToken and ask WelcomeViewModel for user info. That
 * user-info result closes the dialog and opens MainActivity, so the loading dialog stays open
 * across both requests. The shared countDownTimer throttles code requests and is cancelled when
 * the activity is destroyed.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.WeChatAuthResult
import com.allevia.kidbreath.databinding.ActivityPhoneLoginBinding
import com.allevia.kidbreath.dialog.SimpleTipsDialog
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.utils.addClick
import com.allevia.kidbreath.utils.addSpan
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.clearNeedBindPhone
import com.allevia.kidbreath.utils.encodeNeedBindPhone
import com.allevia.kidbreath.utils.encodeToken
import com.allevia.kidbreath.utils.getPolicyUrl
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.openFullScreenModel
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.utils.WeChatHelper
import com.allevia.kidbreath.viewmodel.AccountViewModel
import com.allevia.kidbreath.viewmodel.StaticFileViewModel
import com.allevia.kidbreath.viewmodel.WelcomeViewModel
import me.jessyan.autosize.AutoSizeCompat

class PhoneLoginActivity : BaseBindingActivity<ActivityPhoneLoginBinding>() {
    private val mVM by viewModels<AccountViewModel>()
    private val staticVM by viewModels<StaticFileViewModel>()
    private val wVM by viewModels<WelcomeViewModel>()

    /**
     * Runs for 60 seconds, ticking once a second; onFinish restores the button's label and enables
     * it again, so at most one code can be requested per minute from this screen.
     */
    private val countDownTimer = object : CountDownTimer(60000L, 1000L) {
        override fun onFinish() {
            binding.tvAuthCode.isEnabled = true
            binding.tvAuthCode.text = textByKey("login_PhoneCodeGet")
        }

        // Integer division truncates, so 58400 ms remaining shows as "58s".
        override fun onTick(millisUntilFinished: Long) {
            binding.tvAuthCode.text =
                "${textByKey("login_PhoneCodeGet")} ${millisUntilFinished / 1000}s"
        }
    }

    override fun initContentView() {
        log("当前界面====", this::class.java.simpleName)
        openFullScreenModel(this)
        // Tablets use a 400 design width, phones 360; the same width is converted again with the
        // flag false just before leaving for MainActivity.
        val designWidth = if (DeviceUtils.isTablet()) 400f else 360f
        AutoSizeCompat.autoConvertDensity(resources, designWidth, true)
        setContentViewWithBinding(this)
        MyApplication.allActivity.add(this)
    }

    override fun initData() {
        staticVM.getStaticFile()
        WeChatHelper.init(this)
    }

    override fun initView() {
        binding.tvTitle.text = textByKey("login_PhoneTitle")
        binding.etPhone.hint = textByKey("login_PhoneNoIn")
        binding.etAuthCode.hint = textByKey("login_PhoneCodeIn")
        binding.tvUsernameLogin.text = textByKey("login_ChangeToPassword")
        binding.tvRegister.text = textByKey("login_PhoneRegister")
        binding.tvLogin.text = textByKey("login_PhoneLogin")
        binding.tvAuthCode.text = textByKey("login_PhoneCodeGet")

        val agreePolicy = textByKey("login_Phone_AgreePolicy")
        val userAgreement = textByKey("login_Phone_UserAgreement")
        val and = textByKey("login_Phone_And")
        val privacyPolicy = textByKey("login_Phone_PrivacyPolicy")

        // The index math below depends on this exact concatenation order. For example, with
        // lengths 10, 6, 1 and 6, the user agreement spans 10..16 and the privacy policy spans
        // 17..23.
        val spannable = SpannableString("$agreePolicy$userAgreement$and$privacyPolicy")
        val startIndex = agreePolicy.length
        val endIndex = startIndex + userAgreement.length
        spannable.addSpan(getColor(R.color.color83AB23), startIndex, endIndex)
        spannable.addClick(startIndex, endIndex) {
            val intent = Intent(this@PhoneLoginActivity, WebViewActivity::class.java)
            intent.putExtra("title", textByKey("login_Phone_UserAgreement"))
            intent.putExtra("url", getPolicyUrl(1))
            startActivity(intent)
        }
        // The privacy link starts after the prefix, the user-agreement text and the joining word.
        val startIndex1 = agreePolicy.length + userAgreement.length + and.length
        val endIndex1 = startIndex1 + privacyPolicy.length
        spannable.addSpan(getColor(R.color.color83AB23), startIndex1, endIndex1)
        spannable.addClick(startIndex1, endIndex1) {
            val intent = Intent(this@PhoneLoginActivity, WebViewActivity::class.java)
            intent.putExtra("title", textByKey("login_Phone_PrivacyPolicy"))
            intent.putExtra("url", getPolicyUrl(2))
            startActivity(intent)
        }
        binding.tvReadPrivacy.text = spannable
        // Without LinkMovementMethod, the clickable spans added above would not receive taps.
        binding.tvReadPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun initListener() {
        // Kotlin's Boolean.or does not short-circuit, so the exact-mobile regex is checked even
        // when the field is empty; either failure only shows a toast.
        binding.tvAuthCode.click {
            if (binding.etPhone.text.isNullOrEmpty().or(!RegexUtils.isMobileExact(binding.etPhone.text))
            ) {
                toast(this@PhoneLoginActivity, textByKey("login_PhoneNoIn"))
            } else {
                mVM.getPhoneLoginAuthCode(binding.etPhone.text.toString().trim())
                // The timer starts and the button is disabled as soon as the request is sent,
                // without waiting for a response. The "59s" label covers the moment before the
                // first onTick.
                countDownTimer.start()
                binding.tvAuthCode.isEnabled = false
                binding.tvAuthCode.text = "${textByKey("login_PhoneCodeGet")} 59s"
            }

        }

        // Checks run in order: phone format, then a non-empty code, then the privacy checkbox.
        // Only after all pass is the loading dialog shown; the LiveData observers are what dismiss
        // it.
        binding.tvLogin.click {
            if (binding.etPhone.text.isNullOrEmpty()
                    .or(!RegexUtils.isMobileExact(binding.etPhone.text))
            ) {
                toast(this@PhoneLoginActivity, textByKey("phoneBind_PhoneNoIn"))
            } else if (binding.etAuthCode.text.isNullOrEmpty()) {
                toast(this@PhoneLoginActivity, textByKey("phoneBind_VerificationNoIn"))
            } else if (!binding.cbPrivacyProtocol.isChecked) {
                toast(this@PhoneLoginActivity, textByKey("toast_PleaseReadProtocol"))
                // An unchecked box shows a toast. On channels other than "HuaWei" the box is also
                // ticked for the user, so the next tap goes through; on "HuaWei" the user must
                // tick it.
                val channel = resources.getString(R.string.channel)
                if (channel != "HuaWei") {
                    binding.cbPrivacyProtocol.isChecked = true
                }
            } else {
                getLoadingDialog().apply {
                    show(supportFragmentManager, textByKey("dialog_Loading"))
                }
                mVM.phoneLogin(
                    binding.etPhone.text.toString().trim(),
                    binding.etAuthCode.text.toString().trim()
                )
            }
        }

        binding.tvRegister.click {
            startActivity(Intent(this@PhoneLoginActivity, RegisterActivity::class.java))
            // Finishing stops this screen from staying in the back stack behind registration.
            finish()
        }

        binding.tvUsernameLogin.click {
            startActivity(Intent(this@PhoneLoginActivity, LoginActivity::class.java))
            finish()
        }

        binding.tvWeChatLogin.click {
            startWeChatLogin()
        }
    }

    /**
     * Gates on the checkbox, then on WeChat being installed, before showing the loading dialog. A
     * true return from login() only means authorization started; the code arrives later through
     * the bus event handled in observeData.
     */
    private fun startWeChatLogin() {
        if (!binding.cbPrivacyProtocol.isChecked) {
            toast(this, textByKey("toast_PleaseReadProtocol"))
            val channel = resources.getString(R.string.channel)
            if (channel != "HuaWei") {
                binding.cbPrivacyProtocol.isChecked = true
            }
            return
        }

        if (!WeChatHelper.isWeChatInstalled()) {
            toast(this, getString(R.string.wechat_not_installed))
            return
        }

        getLoadingDialog().apply {
            show(supportFragmentManager, textByKey("dialog_Loading"))
        }

        if (!WeChatHelper.login()) {
            // Because login() refused to start, no bus event will arrive, so the dialog is closed
            // here.
            getLoadingDialog().disMiss()
            toast(this, getString(R.string.wechat_auth_failed))
        }
    }

    override fun observeData() {
        // 观察微信授权结果
        BusUtil.with<WeChatAuthResult>(WeChatHelper.AUTH_RESULT_EVENT).register(this) { result: WeChatAuthResult ->
            if (result.code != null) {
                // 获取到授权码，调用后端登录接口
                mVM.wechatLogin(result.code!!)
            } else {
                // 授权失败
                getLoadingDialog().disMiss()
                // With no code, the dialog is closed and a toast appears only if the result
                // carries an error message.
                result.errorMsg?.let { toast(this, it) }
            }
        }

        // Success needs code 0 and a non-empty token. The dialog is left open until the user-info
        // observer closes it; any failure shows result.msg and closes it.
        mVM.phoneLoginLivaData.observe(this){ result ->
            if(result.code == 0 && !result.data.isNullOrEmpty()){
                // 登录成功
                result.data?.let { token ->
                    encodeToken(token)
                }
                wVM.getUserInfo()
            }else{
                SimpleTipsDialog(result.msg).show(supportFragmentManager,"")
                getLoadingDialog().disMiss()
            }
        }

        // 观察微信登录API结果
        mVM.wechatLoginLivaData.observe(this) { result ->
            if (result.code == 0 && result.data?.token?.isNotEmpty() == true) {
                // 登录成功
                val data = result.data!!
                // The token is saved before branching, so BindPhoneActivity also runs with it
                // stored.
                encodeToken(data.token)

                // When phone binding is required, the flag is stored and BindPhoneActivity opens
                // with force_bind true, skipping user info. Otherwise the flag is cleared and
                // login continues as for SMS login.
                if (data.needBindPhone) {
                    // 需要绑定手机号，跳转到绑定界面并标记为强制绑定
                    encodeNeedBindPhone(true)
                    getLoadingDialog().disMiss()
                    startActivity(Intent(this, BindPhoneActivity::class.java)
                        .putExtra("force_bind", true))
                    finish()
                } else {
                    // 不需要绑定手机号，正常登录
                    clearNeedBindPhone()
                    wVM.getUserInfo()
                }
            } else {
                SimpleTipsDialog(result.msg).show(supportFragmentManager, "")
                getLoadingDialog().disMiss()
            }
        }

        // Any emitted user-info result, whatever its content, closes the dialog and moves on to
        // MainActivity.
        wVM.userInfoDataLivaData.observe(this){ result ->
            getLoadingDialog().disMiss()
            val designWidth = if (DeviceUtils.isTablet()) 400f else 360f
            AutoSizeCompat.autoConvertDensity(resources, designWidth, false)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the binding after destruction.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Returns true when the touch falls outside the focused EditText's window rectangle. Edges
     * count as outside: a field at left 20 with width 300 has right 320, so x = 320 hides the
     * keyboard.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return (event.x <= left || event.x >= right || event.y <= top || event.y >= bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN can hide the keyboard, and it then goes through normal Activity
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other actions go to the window first and fall back to onTouchEvent when nothing consumes
        // them.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }
}
