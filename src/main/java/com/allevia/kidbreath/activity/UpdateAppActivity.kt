/*
 * Shows the app's current version name and lets the user check for a newer APK, with every label
 * text looked up by key. Pressing update shows a loading dialog and asks MainViewModel for the
 * APK. The LiveData observer in observeData then either opens a download dialog or shows a toast,
 * and it closes the loading dialog in both cases. A looping background MediaPlayer follows the
 * lifecycle and the "IsOpenMusic" bus event: it starts on resume, pauses on stop and is released
 * on destroy.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.ApkEntity
import com.allevia.kidbreath.databinding.ActivityUpdateAppBinding
import com.allevia.kidbreath.dialog.DownloadApkDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.MainViewModel

class UpdateAppActivity : BaseBindingActivity<ActivityUpdateAppBinding>() {
    private val mVM by viewModels<MainViewModel>()
    /**
     * The player is built when the activity object is constructed, and setMedia in initView gives
     * it its track. After stopAndRelease in onDestroy it must not be used again.
     */
    private val bgMusicPlayer = MediaPlayer()
    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        binding.tvNameTitle.text = textByKey("myFile_Update_Title")
        binding.tvCurrentVersionLeft.text = textByKey("myFile_Update_Current")
        binding.tvUpdate.text = textByKey("myFile_Update_Update")
        binding.tvCurrentVersion.text = AppUtils.getAppVersionName()
    }

    override fun onResume() {
        super.onResume()
        if (isOpenMusic) bgMusicPlayer.start()
    }

    override fun onStop() {
        super.onStop()
        // pause, not stop, keeps the playback position so onResume can continue from the same
        // spot.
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

        binding.tvUpdate.click {
            // The observer of getApkLivaData dismisses this dialog, so each emission must follow a
            // request or the dialog stays open.
            loadingDialog.show(supportFragmentManager, textByKey("dialog_Loading"))
            mVM.getApk()
        }

        binding.ivSet.click {
            MoreSetDialog.newInstance(this@UpdateAppActivity, this)
                .show(supportFragmentManager, "")
        }
    }

    override fun observeData() {
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            // A true event starts music only while isActivityVisible() returns true, so a hidden
            // screen stays silent. Any false event pauses it.
            if (it && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }

        mVM.getApkLivaData.observe(this) { entity: ApkEntity? ->
            if (entity != null) {
                DownloadApkDialog.newInstance(entity).show(supportFragmentManager, "")
            }
            // A null entity shows the "already latest" toast instead of the download dialog.
            if (entity == null) {
                toast(textByKey("toast_VersionLatest"))
            }
            loadingDialog.disMiss()
        }
    }
}
