/*
 * Runs the login screen for account-and-password sign-in, with a WeChat sign-in path alongside it.
 * Button handlers check the inputs and show the loading dialog, then call AccountViewModel. Its
 * LiveData results are handled in observeData, which saves the token and asks WelcomeViewModel for
 * the user info. The user-info result closes the dialog, opens MainActivity and finishes this
 * screen. The WeChat path goes through WeChatHelper.login and then a BusUtil auth-result event,
 * which returns a code for wechatLogin; that path may instead send the user to BindPhoneActivity.
 */
package com.allevia.kidbreath.activity

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.WeChatAuthResult
import com.allevia.kidbreath.databinding.ActivityLoginBinding
import com.allevia.kidbreath.dialog.SimpleTipsDialog
import com.allevia.kidbreath.dialog.loading.loadingDialog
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

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {

    private val mVM by viewModels<AccountViewModel>()

    private val staticVM by viewModels<StaticFileViewModel>()

    private val wVM by viewModels<WelcomeViewModel>()

    override fun initContentView() {
        // Logs the simple class name of the screen now shown, under a fixed tag.
        log( "当前界面====",this.javaClass.simpleName)
        openFullScreenModel(this)
        AutoSizeCompat.autoConvertDensity(resources,
            if (DeviceUtils.isTablet()) 400f else 360f,
            true)
        setContentViewWithBinding()
        // Registers this activity in the application-wide list of activities.
        MyApplication.allActivity.add(this)
    }

    override fun initData() {
        staticVM.getStaticFile()
        // Loads the first captcha image as soon as the screen opens. The image arrives through the
        // observer set up in observeData.
        mVM.getUsernameLoginAuthCode()
        // 初始化微信登录
        WeChatHelper.init(this)
        // 点击空白区域自动隐藏软键盘
        KeyboardUtils.clickBlankArea2HideSoftInput()
    }

    override fun initView() {
        binding.tvTitle.text = textByKey("login_PasswordTitle")
        binding.etPhone.hint = textByKey("login_PhoneNo")
        binding.etPassword.hint = textByKey("login_Password")
        binding.etAuthCode.hint = textByKey("login_PasswordCode")
        binding.tvForgetPwd.text = textByKey("login_PasswordForgot")
        binding.tvPhoneLogin.text = textByKey("login_ChangeToPhone")
        binding.tvLogin.text = textByKey("login_Logindone")
        binding.tvRegister.text = textByKey("login_BackToRegister")
        val agreePolicy = textByKey("login_UserPassword_AgreePolicy")
        val userPolicy = textByKey("login_UserPassword_UserPolicy")
        val and = textByKey("login_UserPassword_And")
        val privacyPolicy = textByKey("login_UserPassword_PrivacyPolicy")
        // Builds one string from four localized parts, so each link's span range comes from the
        // sum of the lengths before it.
        val spannableString = SpannableString("${agreePolicy}${userPolicy}${and}${privacyPolicy}")
        // For example, with part lengths 10, 6, 1 and 6, the user-policy link covers 10 to 16 and
        // the privacy link covers 17 to 23.
        val userPolicyStart = agreePolicy.length
        val userPolicyEnd = userPolicyStart + userPolicy.length
        addSpan(spannableString,getColor(R.color.color83AB23),userPolicyStart,userPolicyEnd)
        addClick(spannableString,userPolicyStart,userPolicyEnd) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title", textByKey("register_UserAgreement"))
            intent.putExtra("url", getPolicyUrl(1))
            startActivity(intent)
        }
        val privacyPolicyStart = userPolicyEnd + and.length
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length
        addSpan(spannableString,getColor(R.color.color83AB23),privacyPolicyStart,privacyPolicyEnd)
        addClick(spannableString,privacyPolicyStart,privacyPolicyEnd) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title", privacyPolicy)
            intent.putExtra("url", getPolicyUrl(2))
            startActivity(intent)
        }
        // LinkMovementMethod is needed here; without it the click spans added above would not
        // respond to taps.
        binding.tvReadPrivacy.text = spannableString
        binding.tvReadPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        binding.ivAuthCode.click {
            mVM.getUsernameLoginAuthCode()
        }
        binding.tvLogin.click {
            // The account and the password must not be empty, but the captcha field is sent as it
            // is, even when empty.
            if (binding.etPhone.text.isNullOrEmpty()){
                toast(this@LoginActivity, textByKey("toast_UsernameNotIn"))
                return@click
            }
            if (binding.etPassword.text.isNullOrEmpty()){
                toast(this@LoginActivity, textByKey("toast_PasswordNotIn"))
                return@click
            }
            if (!binding.cbPrivacyProtocol.isChecked) {
                toast(this@LoginActivity, textByKey("toast_PleaseReadProtocol"))
                // On every channel except "HuaWei", the box is ticked for the user after the
                // toast. The login still stops here, so a second tap is needed.
                if (resources.getString(R.string.channel) != "HuaWei") binding.cbPrivacyProtocol.isChecked = true
                return@click
            }
            // The loading dialog shown here is closed only by the observers of the login result or
            // the user-info result.
            loadingDialog.show(supportFragmentManager, textByKey("dialog_Loading"))
            mVM.usernameLogin(binding.etPhone.text.toString(), binding.etPassword.text.toString(), binding.etAuthCode.text.toString())
        }
        binding.tvRegister.click {
            startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
        }
        binding.tvPhoneLogin.click {
            startActivity(Intent(this@LoginActivity, PhoneLoginActivity::class.java))
            // This screen finishes when switching to phone login, but it stays on the back stack
            // for register and forgot-password.
            finish()
        }

        binding.tvForgetPwd.click {
            startActivity(Intent(this@LoginActivity, ForgetPwdActivity::class.java))
        }

        // 微信登录按钮
        binding.tvWeChatLogin.click {
            startWeChatLogin()
        }

    }

    /**
     * Mirrors the privacy-box check of the account login, then checks that WeChat is installed,
     * before the loading dialog is shown.
     */
    private fun startWeChatLogin() {
        if (!binding.cbPrivacyProtocol.isChecked) {
            toast(this, textByKey("toast_PleaseReadProtocol"))
            if (resources.getString(R.string.channel) != "HuaWei") binding.cbPrivacyProtocol.isChecked = true
            return
        }
        // 检查微信是否已安装
        if (!WeChatHelper.isWeChatInstalled()) {
            toast(this, getString(R.string.wechat_not_installed))
            return
        }
        loadingDialog.show(supportFragmentManager, textByKey("dialog_Loading"))
        val sent = WeChatHelper.login()
        // When login returns false, the dialog is closed here, not in the result handler, and a
        // failure toast is shown.
        if (!sent) {
            loadingDialog.disMiss()
            toast(this, getString(R.string.wechat_auth_failed))
        }
    }

    override fun observeData() {

        val usernameLoginAuthCodeLivaData = mVM.usernameLoginAuthCodeLivaData
        usernameLoginAuthCodeLivaData.observe(this){
            binding.ivAuthCode.setImageBitmap(it)
        }

        // 监听微信授权结果
        BusUtil.with(WeChatHelper.AUTH_RESULT_EVENT).register(this) { result: WeChatAuthResult ->
            val code = result.code
            // A null code means authorization failed. The handler then only closes the dialog and
            // shows the error message, if there is one.
            if (code != null) {
                // 授权成功，调用后端微信登录接口
                mVM.wechatLogin(code)
            } else {
                loadingDialog.disMiss()
                result.errorMsg?.let { toast(this, it) }
            }
        }

        val usernameLoginLivaData = mVM.usernameLoginLivaData
        usernameLoginLivaData.observe(this) {
            // 如果登录失败，自动刷新验证码
            if (it.code != 0 || it.data.isNullOrEmpty()) {
                mVM.getUsernameLoginAuthCode()
                SimpleTipsDialog(it.msg).show(supportFragmentManager, "")
                loadingDialog.disMiss()
                return@observe
            }
            // Here the !! cannot throw, because the check above has already returned on null or
            // empty data.
            encodeToken(it.data!!)
            wVM.getUserInfo()
        }

        val wechatLoginLivaData = mVM.wechatLoginLivaData
        wechatLoginLivaData.observe(this) {
            if (it.code != 0 || it.data?.token.isNullOrEmpty()) {
                SimpleTipsDialog(it.msg).show(supportFragmentManager, "")
                loadingDialog.disMiss()
                return@observe
            }
            encodeToken(it.data!!.token)
            // 如果需要绑定手机号
            if (it.data!!.needBindPhone == true) {
                encodeNeedBindPhone(true)  // 标记需要绑定手机号
                loadingDialog.disMiss()
                // force_bind is passed as true, and this screen finishes, so Back from the binding
                // screen does not return here.
                startActivity(Intent(this, BindPhoneActivity::class.java)
                    .putExtra("force_bind", true))
                finish()
                return@observe
            }
            // 已绑定则清除标记，直接获取用户信息
            clearNeedBindPhone()
            wVM.getUserInfo()
        }

        val userInfoDataLivaData = wVM.userInfoDataLivaData
        userInfoDataLivaData.observe(this) {
            // Any user-info result ends the login, whatever it contains, and moves on to
            // MainActivity.
            loadingDialog.disMiss()
            AutoSizeCompat.autoConvertDensity(resources, if (DeviceUtils.isTablet()) 400f else 360f, false)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }



    /**
     * 以下代码是根据EditText是否响应点击事件来进行判断软键盘是否该隐藏
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Only an EditText that has focus can ask for the keyboard to be hidden. A null view or
        // any other view returns false.
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            val left = leftTop[0]
            val top = leftTop[1]
            // For example, an EditText at (20, 100), 300 wide and 48 high, covers the box from 20
            // to 320 and from 100 to 148. A tap at (50, 120) is inside it, so the method returns
            // false.
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)//获取是否点击的是EditText
        }
        return false
    }

    /**
     * 重写dispatchTouchEvent方法
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. The keyboard hides when the tap lands outside the focused
        // EditText, and the event is still passed on as normal.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm =
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?)
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other actions take the default activity path: the window gets the event first, and
        // onTouchEvent gets it only if the window does not consume it.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev);
    }


}
