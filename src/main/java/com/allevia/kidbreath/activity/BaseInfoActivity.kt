/*
 * Lets the signed-in user view and edit their profile. initView fills the form from getUserInfo(),
 * and the listeners let the user pick an avatar, a birthday and a gender. Save checks the fields
 * and then hands them to HealthFileViewModel.updateUserInfo. Gender is kept in its own field, with
 * -1 for unset, 1 for man and 0 for woman, because the text shown on screen is localized. When the
 * view model posts a result, the activity shows it as a toast, closes the loading dialog and asks
 * WelcomeViewModel to fetch the user again. Background music follows the lifecycle and the
 * "IsOpenMusic" bus event.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.media.MediaPlayer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.allevia.delivery.view.calendar.CalendarChangeListener
import com.allevia.delivery.view.calendar.showDisCalendarPW
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityBaseInfoBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.HealthFileViewModel
import com.allevia.kidbreath.viewmodel.WelcomeViewModel

class BaseInfoActivity : BaseBindingActivity<ActivityBaseInfoBinding>() {

    private val mVM by viewModels<HealthFileViewModel>()
    private val wVM by viewModels<WelcomeViewModel>()
    /**
     * Used by initView, onResume, onStop and the IsOpenMusic bus listener, and released in
     * onDestroy.
     */
    private val bgMusicPlayer = MediaPlayer() // 背景音乐

    // 性别
    private var gender = -1

    /** 从相册中选择图片 */
    private val albumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The picked image is shown at once, before the upload started on the next line
                // has any result.
                binding.ivHeadImg.setImageURI(result.data?.data)
                mVM.uploadHeadImg(UriUtils.uri2File(result.data?.data))
            }
        }

    // 性别
    private val genderAdapter by lazy {
        // Item order matters: position 0 is man and position 1 is woman, and the popup listener
        // relies on that order to set the gender code.
        ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            arrayOf(textByKey("myFile_Info_Gender_Man"), textByKey("myFile_Info_Gender_Woman"))
        )
    }

    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        binding.tvTitle.text = textByKey("myFile_Info")
        binding.tvNameLeft.text = textByKey("myFile_Info_Name")
        binding.tvGenderLeft.text = textByKey("myFile_Info_Gender")
        binding.tvBirthdayLeft.text = textByKey("myFile_Info_Birthday")
        binding.tvPhoneLeft.text = textByKey("myFile_Info_PhoneNumber")
        binding.tvHeightLeft.text = textByKey("myFile_Info_Hight")
        binding.tvWeightLeft.text = textByKey("myFile_Info_Weight")
        binding.tvSave.text = textByKey("myFile_Info_Save")
        getUserInfo()?.let {
            binding.tvNameTitle.text = it.realname
            binding.etName.setText(it.realname)
            // Only "1" and "0" set gender. Any other value leaves it at -1, so Save is refused
            // until the user picks a gender from the popup.
            binding.tvGender.text = when (it.gender) {
                "1" -> {
                    gender = 1
                    textByKey("myFile_Info_Gender_Man")
                }
                "0" -> {
                    gender = 0
                    textByKey("myFile_Info_Gender_Woman")
                }
                else -> ""
            }
            binding.etHeight.setText(it.height)
            binding.etWeight.setText(it.weight)
            // Drops everything from the first space on. For example, "2015-06-01 00:00:00" is
            // shown as "2015-06-01", and a value with no space is shown unchanged.
            it.birthday?.let { date ->
                binding.tvBirthday.text = date.substringBefore(" ")
            }
            binding.tvPhone.text = it.phone
            // With no profile URL, the avatar the layout already shows is kept.
            if (!it.profile.isNullOrEmpty()) {
                Glide.with(this).load(it.profile).into(binding.ivHeadImg)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Music starts only when the setting is on, and onStop pauses it, so it does not keep
        // playing while the screen is hidden.
        if (getIsOpenMusic()) bgMusicPlayer.start()
    }

    override fun onStop() {
        super.onStop()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.ivSet.click {
            MoreSetDialog.newInstance(this@BaseInfoActivity, this)
                .show(supportFragmentManager, "")
        }
        binding.ivHeadImg.click {
            // The picked image comes back to albumLauncher, which previews and uploads it.
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }.let { intent ->
                albumLauncher.launch(intent)
            }
        }
        binding.tvBirthday.click {
            this@BaseInfoActivity.showDisCalendarPW(
                view = this,
                listener = object : CalendarChangeListener {
                    override fun calendarChange(year: Int, month: Int, day: Int) {
                        // For example, 2015, 6, 1 becomes "2015-06-01". This is the same shape
                        // initView shows, and updateUserInfo sends the text unchanged.
                        binding.tvBirthday.text = "%04d-%02d-%02d".format(year, month, day)
                    }
                }
            )
        }
        binding.tvGender.click {
            val listPopUpWindow = ListPopupWindow(this@BaseInfoActivity)
            listPopUpWindow.setAdapter(genderAdapter)
            listPopUpWindow.anchorView = binding.tvGender
            listPopUpWindow.setDropDownGravity(Gravity.CENTER)
            listPopUpWindow.width = listPopUpWindow.width
            listPopUpWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            listPopUpWindow.setOnItemClickListener { _, _, p, _ ->
                gender = if (p == 0) 1 else 0
                binding.tvGender.text =
                    if (p == 0) textByKey("myFile_Info_Gender_Man") else textByKey("myFile_Info_Gender_Woman")
                listPopUpWindow.dismiss()
            }
            listPopUpWindow.show()
        }
        binding.tvSave.click {
            updateUserInfo()
        }
    }

    override fun observeData() {
        BusUtil.with<Boolean>("IsOpenMusic")
            .register(this@BaseInfoActivity) {
                // Music plays only if the event turns it on while this screen is visible; in every
                // other case it is paused.
                if (it && isActivityVisible()) bgMusicPlayer.start()
                else bgMusicPlayer.pause()
            }
        mVM.updateUserInfoLivaData.observe(this) {
            // The posted value is treated as a text key and shown through textByKey.
            toast(this, textByKey(it.toString()))
            binding.tvNameTitle.text = getUserInfo()?.realname
            // Closes the dialog that updateUserInfo opened. This runs for every posted result,
            // success or not.
            getLoadingDialog().disMiss()
            wVM.getUserInfo()
        }
    }

    private fun updateUserInfo() {
        // The checks run in order, and the first one that fails shows a toast and returns. Name is
        // not checked, so an empty name is still sent.
        val id = getUserInfo()?.id ?: ""
        val name = binding.etName.text.toString()
        val height = binding.etHeight.text.toString()
        val weight = binding.etWeight.text.toString()
        val birthday = binding.tvBirthday.text.toString()
        if (getUserInfo()?.id == null) {
            toast(this, textByKey("toast_NotUserExist"))
            return
        }
        if (gender == -1) {
            toast(this, textByKey("toast_PleaseInputGender"))
            return
        }
        if (height.isEmpty()) {
            toast(this, textByKey("toast_PleaseInputHeight"))
            return
        }
        if (weight.isEmpty()) {
            toast(this, textByKey("toast_PleaseInputWeight"))
            return
        }
        if (birthday.isEmpty()) {
            toast(this, textByKey("toast_PleaseInputBirthday"))
            return
        }
        // The loading dialog is shown only after every check has passed, and the
        // updateUserInfoLivaData observer closes it.
        getLoadingDialog().show(supportFragmentManager, textByKey("dialog_Loading"))
        // gender here is always 1 or 0, because the -1 case returned above.
        mVM.updateUserInfo(id.toString(), name, gender.toString(), height, weight, birthday)
    }
}
