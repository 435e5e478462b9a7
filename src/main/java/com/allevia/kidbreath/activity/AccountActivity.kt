/*
 * Shows the account screen, filling its labels from keyed text and the stored user name.
 * Background music follows the lifecycle: it starts on resume only when the music setting is on,
 * pauses on stop, and is released on destroy. A bus event can also start or pause it while the
 * screen is open. Logout and account deletion each go through a confirmation dialog that calls the
 * view model. When the matching live data emits, every tracked activity is finished, the login
 * screen opens and the token is removed.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.media.MediaPlayer
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityAccountBinding
import com.allevia.kidbreath.dialog.DeleteAccountDialog
import com.allevia.kidbreath.dialog.LogoutDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.removeToken
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.AccountViewModel

// 账号管理
class AccountActivity : BaseBindingActivity<ActivityAccountBinding>() {
    private val mVM: AccountViewModel by viewModels()
    /**
     * One player serves the whole activity lifetime: it is set up in initView and released only in
     * onDestroy, so nothing may start it after that.
     */
    private val bgMusicPlayer = MediaPlayer()

    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        binding.tvNameTitle.text = textByKey("myFile_Account_Title")
        binding.tvAccountLeft.text = textByKey("myFile_Account_Current")
        binding.tvAccountLogout.text = textByKey("myFile_Account_Logout")
        binding.tvAccountDelete.text = textByKey("myFile_Account_Cancel")
        binding.tvPwdManager.text = textByKey("myFile_Account_Password")
        val userInfo = getUserInfo()
        if (userInfo != null) {
            binding.tvAccount.text = userInfo.username
        }
    }

    override fun onResume() {
        super.onResume()
        // The setting is checked on every resume, so coming back from another screen resumes music
        // only if the setting is still on.
        if (getIsOpenMusic()) {
            bgMusicPlayer.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing rather than stopping keeps the player ready for the next start in onResume.
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.ivSet.click {
            MoreSetDialog.newInstance(this@AccountActivity, it)
                .show(supportFragmentManager, "")
        }

        binding.llPwdManager.click {
            startActivity(Intent(this@AccountActivity, LoginResetPwdActivity::class.java))
        }

        binding.llAccountLogout.click {
            LogoutDialog(object : LogoutDialog.Listener {
                override fun confirm() {
                    mVM.logout()
                }
            }).show(supportFragmentManager, "")
        }
        binding.llAccountDelete.click {
            DeleteAccountDialog(object : DeleteAccountDialog.Listener {
                override fun confirm() {
                    mVM.deleteAccount()
                }

            }).show(supportFragmentManager, "")
        }
    }

    override fun observeData() {
        // Registered with this activity as owner. A true value starts music only while the screen
        // is visible; any other value pauses it.
        BusUtil.with("IsOpenMusic").register(this) { isOpen: Boolean ->
            if (isOpen && this.isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }
        mVM.logoutLivaData.observe(this, Observer {
            // Every activity the application tracks, this one included, is finished so that none
            // stays under the login screen. The token is cleared last.
            for (activity in MyApplication.allActivity) {
                activity.finish()
            }
            startActivity(Intent(this, LoginActivity::class.java))
            removeToken()
        })

        // Deleting the account ends the same way as logging out.
        mVM.deleteAccountLivaData.observe(this, Observer {
            for (activity in MyApplication.allActivity) {
                activity.finish()
            }
            startActivity(Intent(this, LoginActivity::class.java))
            removeToken()
        })
    }

}
