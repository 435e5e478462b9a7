/*
 * Screen for setting a new password for the phone number taken from the launching intent. Setup
 * adapts display density, adds the activity to the application-wide list, calls getStaticFile on
 * StaticFileViewModel and fills labels and hints with text looked up by key. Confirm checks both
 * fields, shows a loading dialog and passes both entries to AccountViewModel.resetPwd. When
 * resetPwdLivaData emits, the dialog closes, LoginActivity opens and this screen finishes.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import androidx.activity.viewModels
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityResetPwdBinding
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.openFullScreenModel
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.AccountViewModel
import com.allevia.kidbreath.viewmodel.StaticFileViewModel
import me.jessyan.autosize.AutoSizeCompat

class ResetPwdActivity : BaseBindingActivity<ActivityResetPwdBinding>() {

    /**
     * Read under the key "phone", with an empty string as the default; resetPwd receives it as is.
     */
    private val phone: String by Extras("phone", "")

    private val mVM: AccountViewModel by viewModels()
    private val staticVM: StaticFileViewModel by viewModels()

    override fun initContentView() {
        log("当前界面====", this::class.java.simpleName)
        openFullScreenModel(this)
        // Tablets use a 400 design width and other devices 360, with the third argument set to
        // true.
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
        binding.tvTitle.text = textByKey("myFile_Account_PasswordTiTle")
        binding.etPassword.hint = textByKey("myFile_Account_PasswordNewSet")
        binding.etConfirmPwd.hint = textByKey("myFile_Account_PasswordNewCheck")
        binding.tvCancel.text = textByKey("myFile_Account_PasswordNewSetNo")
        binding.tvConfirm.text = textByKey("myFile_Account_PasswordNewSetYes")
    }

    override fun initListener() {
        binding.tvCancel.click {
            this@ResetPwdActivity.finish()
        }

        binding.tvConfirm.click {
            // Only text of exactly six characters from letters, digits and the listed symbols
            // matches, so "abc12!" passes while "abc12" or "abc1234" fails.
            if (binding.etPassword.text.isNullOrEmpty() or !RegexUtils.isMatch(
                    "^[A-Za-z0-9!@#\$%^&*()_+=<>,.?/-]{6}\$",
                    binding.etPassword.text
                )
            ) {
                toast(this@ResetPwdActivity, textByKey("phoneBind_PhoneNoIn"))
                return@click
            }
            // The confirmation field is checked with the same pattern and message.
            if (binding.etConfirmPwd.text.isNullOrEmpty() or !RegexUtils.isMatch(
                    "^[A-Za-z0-9!@#\$%^&*()_+=<>,.?/-]{6}\$",
                    binding.etConfirmPwd.text
                )
            ) {
                toast(this@ResetPwdActivity, textByKey("phoneBind_PhoneNoIn"))
                return@click
            }

            getLoadingDialog().show(this@ResetPwdActivity.supportFragmentManager, textByKey("dialog_Loading"))
            mVM.resetPwd(
                phone,
                binding.etPassword.text.toString(),
                binding.etConfirmPwd.text.toString()
            )

        }
    }

    override fun observeData() {
        // The observer does not inspect the emitted value, so any emission hides the dialog and
        // goes to login.
        mVM.resetPwdLivaData.observe(this) {
            getLoadingDialog().disMiss()
            startActivity(Intent(this, LoginActivity::class.java))
            this.finish()
        }
    }

}
