/*
 * Registration screen: it scales the layout, fills labels from localized keys and builds a consent
 * line whose two colored segments open policy pages in WebViewActivity. Taps on the send-code and
 * register buttons check the inputs in a fixed order, and only when every check passes do they
 * call AccountViewModel. Results come back through two LiveData observers that show a localized
 * toast, and the registration observer also closes the screen. A touch override hides the soft
 * keyboard when a press lands outside the focused EditText.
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
import com.blankj.utilcode.util.RegexUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityRegisterBinding
import com.allevia.kidbreath.dialog.SimpleTipsDialog
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.utils.addClick
import com.allevia.kidbreath.utils.addSpan
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getPolicyUrl
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.openFullScreenModel
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.AccountViewModel
import com.allevia.kidbreath.viewmodel.StaticFileViewModel
import me.jessyan.autosize.AutoSizeCompat

class RegisterActivity : BaseBindingActivity<ActivityRegisterBinding>() {
    private val mVM: AccountViewModel by viewModels()
    private val staticVM: StaticFileViewModel by viewModels()


    override fun initContentView() {
        log("当前界面====", this::class.java.simpleName)
        openFullScreenModel(this)
        // Scales density so the screen width counts as 400 dp on tablets and 360 dp on phones; the
        // final true bases the scaling on width.
        AutoSizeCompat.autoConvertDensity(
            resources,
            if (DeviceUtils.isTablet()) 400f else 360f,
            true
        )
        setContentViewWithBinding(this)
        // Adds this screen to the application-wide activity list kept in MyApplication.
        MyApplication.allActivity.add(this)
    }

    override fun initData() {
        staticVM.getStaticFile()
    }

    override fun initView() {
        binding.apply {
            tvTitle.text = textByKey("register_Title")
            etPhone.hint = textByKey("register_PhoneNo")
            etPassword.hint = textByKey("register_Password")
            etConfirmPwd.hint = textByKey("register_PasswordCheck")
            etAuthCode.hint = textByKey("register_PasswordCode")
            tvAuthCode.text = textByKey("register_PasswordCodeSend")
            tvRegister.text = textByKey("register_registerdone")

            val start = textByKey("register_AgreePolicy")
            val middle = textByKey("register_UserAgreement")
            val connect = textByKey("register_And")
            val end = textByKey("register_PrivacyPolicy")
            //设置分段文字颜色
            val spannableString: SpannableString = SpannableString(start + middle + connect + end)

            spannableString.addSpan(
                getColor(R.color.color83AB23),
                start.length,
                start.length + middle.length
            )
            // The click range matches the colored range, so only the agreement words react to
            // taps; getPolicyUrl(1) selects the agreement page.
            spannableString.addClick(start.length, start.length + middle.length, {
                val intent = Intent(this@RegisterActivity, WebViewActivity::class.java)
                intent.putExtra("title", textByKey("register_UserAgreement"))
                intent.putExtra("url", getPolicyUrl(1))
                startActivity(intent)
            })

            spannableString.addSpan(
                getColor(R.color.color83AB23),
                start.length + middle.length + connect.length,
                start.length + middle.length + connect.length + end.length
            )
            // getPolicyUrl(2) selects the privacy page; the range skips the connector text between
            // the two links.
            spannableString.addClick(
                start.length + middle.length + connect.length,
                start.length + middle.length + connect.length + end.length,
                {
                    val intent = Intent(this@RegisterActivity, WebViewActivity::class.java)
                    intent.putExtra("title", textByKey("register_PrivacyPolicy"))
                    intent.putExtra("url", getPolicyUrl(2))
                    startActivity(intent)
                }
            )
            tvReadPrivacy.text = spannableString
            // Without a LinkMovementMethod the clickable spans receive no taps.
            tvReadPrivacy.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initListener() {
        binding.apply {
            tvAuthCode.click {
                when {
                    // The empty check short-circuits before the regex. The regex tests the
                    // untrimmed text, so surrounding spaces fail validation even though the
                    // request trims them.
                    etPhone.text.isNullOrEmpty() || !RegexUtils.isMobileExact(etPhone.text) -> {
                        SimpleTipsDialog("toast_InputError").show(supportFragmentManager, "")
                    }

                    else -> {
                        mVM.getPhoneRegisterAuthCode(etPhone.text.trim().toString())
                    }
                }
            }

            tvRegister.click {
                // Checks run top to bottom and only the first failing one shows its message;
                // registration starts only after all four pass.
                when {
                    etPhone.text.isNullOrEmpty() || !RegexUtils.isMobileExact(etPhone.text) -> {
                        SimpleTipsDialog("toast_InputError").show(supportFragmentManager, "")
                    }

                    // The range is inclusive: 5 characters are rejected, while 6 and 18 are
                    // accepted.
                    etPassword.text.length !in 6..18 -> {
                        SimpleTipsDialog("toast_PasswordFormat").show(supportFragmentManager, "")
                    }

                    etPassword.text.toString() != etConfirmPwd.text.toString() -> {
                        SimpleTipsDialog("toast_PasswordConfirmFail").show(
                            supportFragmentManager,
                            ""
                        )
                    }

                    // With the box unchecked the tap only warns. Outside the HuaWei channel it
                    // also ticks the box, so a second tap proceeds; on HuaWei the user must tick
                    // it.
                    !cbPrivacyProtocol.isChecked -> {
                        toast(this@RegisterActivity, textByKey("toast_PleaseReadProtocol"))
                        // 非华为渠道自动勾选协议
                        if (resources.getString(R.string.channel) != "HuaWei") {
                            cbPrivacyProtocol.isChecked = true
                        }
                    }

                    else -> {
                        // This loading dialog is dismissed in the phoneRegisterLivaData observer.
                        getLoadingDialog().show(supportFragmentManager, textByKey("dialog_Loading"))
                        // Both password fields are sent, even though they were already found to be
                        // equal above.
                        mVM.phoneRegister(
                            etPhone.text.toString(),
                            etPassword.text.toString(),
                            etConfirmPwd.text.toString(),
                            etAuthCode.text.toString(),
                        )
                    }
                }
            }
        }
    }

    override fun observeData() {
        // Each emitted value is a text key, which is resolved to a localized message before it is
        // toasted.
        mVM.getPhoneRegisterAuthCodeLivaData.observe(this@RegisterActivity) { key ->
            toast(this@RegisterActivity, textByKey(key))
        }

        mVM.phoneRegisterLivaData.observe(this@RegisterActivity) { key ->
            //关闭页面并提示结果
            finish()
            toast(this@RegisterActivity, textByKey(key))
            getLoadingDialog().dismiss()
        }
    }


    /**
     * 判断触摸点是否在当前焦点EditText之外
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window rectangle. The comparisons are strict, so with left 20 and width 100, x equal to
        // 20 or 120 counts as outside.
        if (v != null && (v is EditText)) {
            val l = intArrayOf(0, 0)
            // Fills the array with the view's position in window coordinates, which the code
            // compares directly with the event's x and y.
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a press-down triggers the keyboard check, so moves and lifts never hide it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
            }
            // After the keyboard check, the press-down still goes through the normal activity
            // dispatch, so the tapped view receives it.
            return super.dispatchTouchEvent(ev)
        }
        // 其他事件先交给窗口分发，未处理时再交给onTouchEvent
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

}
