/*
 * Offers two links, one for the user agreement and one for the privacy policy. Each tap opens
 * WebViewActivity with a localized title and the address from getPolicyUrl, then closes the
 * dialog. The two handlers differ only in the title key and in the getPolicyUrl argument: 1 for
 * the agreement and 2 for privacy.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import android.content.Intent
import com.blankj.utilcode.util.DeviceUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.activity.WebViewActivity
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.databinding.DialogPrivacyBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.getPolicyUrl

class PrivacyDialog : BaseDialog<DialogPrivacyBinding>() {
    override fun initView(dialog: Dialog) {
        binding.tvUser.text = textByKey("register_UserAgreement")
        binding.tvPrivacy.text = textByKey("register_PrivacyPolicy")

        binding.tvUser.click {
            // The activity is started from the fragment before disMiss, while the fragment is
            // still attached to its host.
            val intent = Intent(it.context, WebViewActivity::class.java)
            intent.putExtra("title", textByKey("register_UserAgreement"))
            // getPolicyUrl(1) selects the user agreement, and the privacy handler below passes 2.
            intent.putExtra("url", getPolicyUrl(1))
            startActivity(intent)
            disMiss()
        }
        binding.tvPrivacy.click {
            val intent = Intent(it.context, WebViewActivity::class.java)
            intent.putExtra("title", textByKey("register_PrivacyPolicy"))
            intent.putExtra("url", getPolicyUrl(2))
            startActivity(intent)
            disMiss()
        }
    }

    override fun getStyle(): Int  {
        return R.style.dialogStyle
    }

    override fun settingHeight(): Int {
        // Tablets get 150dp of height and phones 120dp, with a fixed width of 200dp.
        return dp2px(if (DeviceUtils.isTablet()) 150f else 120f)
    }

    override fun settingWidth(): Int {
        return dp2px(200f)
    }

}
