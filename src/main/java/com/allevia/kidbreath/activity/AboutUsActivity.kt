/*
 * Shows the About Us screen with localized labels and rows that open the about page, the privacy
 * dialog and the help dialog, plus a settings dialog. Background music follows the lifecycle.
 * initView prepares the player, and onResume starts it only when the stored music setting is on.
 * onStop pauses it and onDestroy releases it. At runtime, the IsOpenMusic bus event starts or
 * pauses it.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.media.MediaPlayer
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityAboutUsBinding
import com.allevia.kidbreath.dialog.HelpDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.PrivacyDialog
import com.allevia.kidbreath.utils.aboutUsUrl
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>() {

    /**
     * The activity owns one player, and it must not be used after onDestroy releases it.
     */
    private val bgMusicPlayer = MediaPlayer()


    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")

        // Each label text is looked up by its key through textByKey.
        binding.tvNameTitle.text= textByKey("myFile_AboutUs_Title")
        binding.tvAboutUsLeft.text= textByKey("myFile_AboutUs_About")
        binding.tvPrivacyLeft.text= textByKey("myFile_AboutUs_Policy")
        binding.tvHelpLeft.text= textByKey("myFile_AboutUs_Help")
    }

    override fun onResume() {
        super.onResume()
        if (getIsOpenMusic()) {
            bgMusicPlayer.start()
        }
    }

    /**
     * Pairs with onResume, so the music stops whenever the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
    }

    override fun observeData() {
        BusUtil.with("IsOpenMusic").register(this) {
            // The event payload must be a Boolean, or the cast throws. A true value starts
            // playback only while the activity is visible; otherwise the player is paused.
            if (it as Boolean && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.ivSet.click {
            MoreSetDialog.newInstance(this@AboutUsActivity, binding.ivSet)
                .show(supportFragmentManager, "")
        }

        binding.llAboutUs.click {
            // Opens the web view with an empty title and the about-us URL.
            startActivity(Intent(this@AboutUsActivity, WebViewActivity::class.java).apply {
                putExtra("title", "")
                putExtra("url", aboutUsUrl)
            })
        }

        binding.llPrivacy.click {
            PrivacyDialog().show(supportFragmentManager, "")
        }
        binding.llHelp.click {
            HelpDialog().show(supportFragmentManager, "")
        }

    }

}
