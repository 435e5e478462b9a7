/*
 * Shows an update prompt for an ApkEntity and then installs the APK, either straight away from a
 * file the view model already has on disk or after downloading it. Tapping update derives a local
 * path from apkLink; if that file is missing and no progress has been reported yet, it shows a
 * loading dialog and asks MainViewModel to download. Progress comes back through
 * downloadFileLivaData as a triple of current size, total size and file path. That triple drives
 * the read-only seek bar, and once current equals total it closes the loader and launches the
 * installer.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.ApkEntity
import com.allevia.kidbreath.databinding.DialogDownloadApkBinding
import com.allevia.kidbreath.dialog.loading.LoadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.viewmodel.MainViewModel

class DownloadApkDialog(val apkEntity: ApkEntity) : BaseDialog<DialogDownloadApkBinding>(false) {

    /**
     * Holds the last reported values as Ints for the seek bar; maxSize stays 0 until the first
     * progress update arrives.
     */
    private var currentSize: Int = 0
    private var maxSize: Int = 0
    /**
     * viewModels() scopes this view model to the dialog itself, so the download observer lives
     * only as long as the dialog.
     */
    private val mVM: MainViewModel by viewModels()
    private lateinit var loadDialog:LoadingDialog
    override fun initView(dialog: Dialog) {
        loadDialog=LoadingDialog.newInstance()
        // The seek bar only displays progress, so user dragging is disabled.
        binding.seekBar.isEnabled=false
        binding.tvTitle.text = textByKey("myFile_Update_Update_Dialog")
        binding.tvCancel.text = textByKey("myFile_Update_Update_Dialog_No")
        binding.tvUpdate.text = textByKey("myFile_Update_Update_Dialog_Yes")
        binding.tvVersionName.text = apkEntity.versionTag
        binding.tvContent.text = apkEntity.versionDescribe
        binding.tvCancel.click {
            dismiss()
        }
        binding.tvUpdate.click {
            // Checked on every tap, so a file that finished downloading earlier installs without
            // another download.
            val path = mVM.getApkDirPath(apkEntity.apkLink)
            if (FileUtils.isFileExists(path)) {
                AppUtils.installApp(path)
            } else if (maxSize == 0) {
                // No download has reported progress yet, so start one
                loadDialog.show(childFragmentManager,textByKey("dialog_Loading"))
                isClickable = false
                mVM.downloadFile(apkEntity.apkLink)
            }

        }
        // The dialog is the lifecycle owner, so updates stop once it is destroyed.
        mVM.downloadFileLivaData.observe(this) {

            maxSize = it.second.toInt()
            currentSize = it.first.toInt()

            binding.seekBar.progress = currentSize
            binding.seekBar.max = maxSize
            // Compares the raw values before any conversion; for example (5242880, 5242880, path)
            // ends the download and installs from path.
            if (it.first == it.second) {
                binding.tvUpdate.isClickable = true
                loadDialog.disMiss()
                AppUtils.installApp(it.third)
            }
        }
    }


    companion object {
        fun newInstance(apkEntity: ApkEntity): DownloadApkDialog = DownloadApkDialog(apkEntity)
    }


    override fun getStyle(): Int {
        return R.style.dialogStyle
    }

    override fun settingHeight(): Int {
        return dp2px(250f)
    }

    override fun settingWidth(): Int {
        return dp2px(350f)
    }
}
