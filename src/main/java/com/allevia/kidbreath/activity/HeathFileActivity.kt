/*
 * Shows and edits a user's health profile and medication list in one screen, switching between a
 * basic-info panel and a medication panel. On start, initData prepares the background music and
 * asks the view model for all medications behind a loading dialog. observeData fills the profile
 * fields from the cached userInfo and wires view-model LiveData, so each load, add or delete ends
 * in a refreshed list and a dismissed dialog. The save button sends either a profile update or a
 * new medication, depending on which panel is visible. The music player is started in onResume,
 * paused in onStop, released in onDestroy, and also toggled by a bus event.
 */
package com.allevia.kidbreath.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.provider.AlarmClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter4.QuickAdapterHelper
import com.allevia.delivery.view.calendar.CalendarChangeListener
import com.allevia.delivery.view.calendar.showDisCalendarPW
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.AddMoreFootAdapter
import com.allevia.kidbreath.adapter.MedicationAdapter
import com.allevia.kidbreath.adapter.MedicationFootAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.MedicineEntity
import com.allevia.kidbreath.databinding.ActivityHeathFileBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.utils.userInfo
import com.allevia.kidbreath.viewmodel.HealthFileViewModel

class HeathFileActivity : BaseBindingActivity<ActivityHeathFileBinding>() {

    /**
     * Tap counter for the title image; it stays within 0..5 and is reset on the tap that opens the
     * page.
     */
    private var number = 0
    /**
     * Owned by this activity; every start and pause goes through the lifecycle methods or the bus
     * event, and it is released only in onDestroy.
     */
    private val bgMusicPlayer = MediaPlayer()
    private val mVM: HealthFileViewModel by viewModels()
    /**
     * Registered as a field so registration happens before the activity starts, as androidx
     * requires. On RESULT_OK the picked image is shown at once and the file is then uploaded; a
     * cancelled pick leaves the avatar unchanged.
     */
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // 判断返回结果是否成功
        if (it.resultCode == Activity.RESULT_OK) {
            binding.ivHeadImg.setImageURI(it.data?.data)
            mVM.uploadHeadImg(UriUtils.uri2File(it.data?.data))
        }
    }
    private val medicationAdapter by lazy { MedicationAdapter() }
    private val medicationFootAdapter by lazy { MedicationFootAdapter() }
    private val addMoreFootAdapter by lazy { AddMoreFootAdapter() }
    /**
     * Joins the medication list with a single footer slot. That slot holds either the add-more row
     * or the entry row, and the listeners and updateMedication swap between them.
     */
    private val adapterHelper by lazy {
        QuickAdapterHelper.Builder(medicationAdapter).build().addAfterAdapter(addMoreFootAdapter)
    }

    override fun initData() {
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        // This dialog is closed by the getAllMedicationLivaData observer once the list arrives.
        loadingDialog.show(supportFragmentManager, textByKey("dialog_Loading"))
        mVM.getAllMedication()
    }

    /**
     * Order matters: the gender popup maps position 0 to the man label and any other position to
     * the woman label.
     */
    private val genderAdapter by lazy {
        ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayOf(textByKey("myFile_Info_Gender_Man"), textByKey("myFile_Info_Gender_Woman")))
    }
    /**
     * Label order must match the position mapping in the frequency popup, where 0, 1 and anything
     * else pick the first, second and third label.
     */
    private val frequencyAdapter by lazy {
        ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayOf("1次/天", "2次/天", "3次/天"))
    }

    override fun initView() {
        binding.tvTitle.text = textByKey("myFile_Title")
        binding.tvNameLeft.text = textByKey("myFile_Info_Name")
        binding.tvGenderLeft.text = textByKey("myFile_Info_Gender")
        binding.tvBirthdayLeft.text = textByKey("myFile_Info_Birthday")
        binding.tvPhoneLeft.text = textByKey("myFile_Info_PhoneNumber")
        binding.tvHeightLeft.text = textByKey("myFile_Info_Hight")
        binding.tvWeightLeft.text = textByKey("myFile_Info_Weight")
        binding.tvSave.text = textByKey("myFile_Info_Save")
        binding.tvBasicInfo.text = textByKey("myFile_Info")
        // One placeholder item per footer adapter makes each footer render exactly one row; the
        // value itself is not read here.
        medicationFootAdapter.addAll(mutableListOf(1))
        addMoreFootAdapter.addAll(mutableListOf(1))
        // The RecyclerView gets the helper's combined adapter, not medicationAdapter directly, so
        // the footer appears after the list.
        binding.recycler.adapter = adapterHelper.adapter
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        // Every sixth tap on the title opens the download page
        binding.ivTitle.click {
            if (number >= 5) {
                number = 0
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://download.example/app")))
            } else number++
        }
        binding.ivSet.click { MoreSetDialog.newInstance(this@HeathFileActivity, this).show(supportFragmentManager, "") }
        // selectFeature compares the given view with the two tab layouts and changes nothing for
        // any other view.
        binding.llBasicInfo.click { selectFeature(this) }
        binding.llRemind.click { selectFeature(this) }
        binding.ivHeadImg.click {
            albumLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        }
        binding.tvGender.click {
            val window = ListPopupWindow(this@HeathFileActivity)
            window.setAdapter(genderAdapter)
            window.anchorView = binding.tvGender
            window.setDropDownGravity(Gravity.CENTER)
            window.width = window.width
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setOnItemClickListener { _, _, position, _ ->
                binding.tvGender.text = textByKey(if (position == 0) "myFile_Info_Gender_Man" else "myFile_Info_Gender_Woman")
                window.dismiss()
            }
            window.show()
        }
        binding.tvBirthday.click { this@HeathFileActivity.showDisCalendarPW(this, listener = object : CalendarChangeListener {
            override fun calendarChange(year: Int, month: Int, day: Int) {
                // Zero-pads each part, e.g. year 2015, month 3, day 7 gives "2015-03-07"; the
                // month is used exactly as the listener passes it.
                binding.tvBirthday.text = String.format("%04d-%02d-%02d", year, month, day)
            }
        }) }
        binding.tvSave.click {
            // Visibility of the basic panel decides the action: visible saves the profile,
            // otherwise the entry row is added as a medication.
            if (binding.clBasic.visibility == View.VISIBLE) updateUserInfo() else updateMedication()
        }
        addMoreFootAdapter.setOnItemClickListener { _, _, _ ->
            adapterHelper.removeAdapter(addMoreFootAdapter)
            adapterHelper.addAfterAdapter(medicationFootAdapter)
        }
        medicationFootAdapter.addOnItemChildClickListener(R.id.tvDrugFrequency) { _, view, _ ->
            val window = ListPopupWindow(this)
            window.setAdapter(frequencyAdapter)
            window.anchorView = view
            window.setDropDownGravity(Gravity.CENTER)
            window.width = window.width
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setOnItemClickListener { _, _, position, _ ->
                medicationFootAdapter.drugFrequency = when (position) {
                    0 -> "1次/天"
                    1 -> "2次/天"
                    else -> "3次/天"
                }
                (view as TextView).text = when (position) {
                    0 -> "1次/天"
                    1 -> "2次/天"
                    else -> "3次/天"
                }
                window.dismiss()
            }
            window.show()
        }
        medicationAdapter.addOnItemChildClickListener(R.id.tvDelete) { adapter, _, position ->
            (adapter.getItem(position) as MedicineEntity).id?.let { mVM.deleteMedication(it) }
        }
        medicationFootAdapter.addOnItemChildClickListener(R.id.ivRemind) { _, _, _ ->
        }
    }

    override fun onResume() {
        super.onResume()
        // Plays only when the music setting is on; pausing in onStop lets playback continue from
        // the same spot on return.
        if (isOpenMusic) bgMusicPlayer.start()
    }

    override fun onStop() {
        super.onStop()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
    }

    override fun observeData() {
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            // Starting requires the activity to be visible, so turning music on while this screen
            // is in the background does not play sound here.
            if (it && this.isActivityVisible()) bgMusicPlayer.start()
            else bgMusicPlayer.pause()
        }
        // The profile is filled once from cached userInfo when observers are set up; a null user
        // leaves the fields with null text.
        val user = userInfo
        binding.tvNameTitle.text = user?.realname
        binding.etName.setText(user?.realname)
        binding.tvGender.setText(user?.gender)
        binding.etHeight.setText(user?.height)
        binding.etWeight.setText(user?.weight)
        binding.tvBirthday.setText(user?.birthday)
        binding.tvPhone.setText(user?.phone)
        Glide.with(this).load(user?.profile).into(binding.ivHeadImg)
        // Each load replaces the whole list and closes the loading dialog shown by initData.
        mVM.getAllMedicationLivaData.observe(this) {
            medicationAdapter.submitList(it)
            loadingDialog.disMiss()
        }
        mVM.deleteMedicationLivaData.observe(this) {
            // A delete is reflected by reloading the full list rather than removing the row
            // locally.
            mVM.getAllMedication()
        }
        mVM.updateUserInfoLivaData.observe(this) {
            toast(this, textByKey(it.toString()))
            loadingDialog.disMiss()
        }
        mVM.addMedicationLivaData.observe(this) {
            toast(this, textByKey(it.toString()))
            // The reload replaces the row that updateMedication added locally with the list from
            // the view model.
            mVM.getAllMedication()
            loadingDialog.disMiss()
        }
    }

    /**
     * Swaps background, text colour and icon between the two tabs and shows exactly one of clBasic
     * or clRemind.
     */
    private fun selectFeature(view: View) {
        if (view == binding.llBasicInfo) {
            binding.llBasicInfo.setBackgroundResource(R.drawable.bg_cd821e_r10)
            binding.llRemind.setBackgroundResource(R.drawable.bg_fff0da_r10)
            binding.tvBasicInfo.setTextColor(getColor(R.color.colorDF823F))
            binding.tvRemind.setTextColor(getColor(R.color.colorB99C18))
            binding.ivBasicInfo.setImageResource(R.mipmap.icon_health_basicinformation_select)
            binding.ivRemind.setImageResource(R.mipmap.icon_health_pharmacy_unselect)
            binding.clBasic.visibility = View.VISIBLE
            binding.clRemind.visibility = View.GONE
        } else if (view == binding.llRemind) {
            binding.llBasicInfo.setBackgroundResource(R.drawable.bg_fff0da_r10)
            binding.llRemind.setBackgroundResource(R.drawable.bg_cd821e_r10)
            binding.tvBasicInfo.setTextColor(getColor(R.color.colorB99C18))
            binding.tvRemind.setTextColor(getColor(R.color.colorDF823F))
            binding.ivBasicInfo.setImageResource(R.mipmap.icon_health_basicinformation_unselect)
            binding.ivRemind.setImageResource(R.mipmap.icon_health_pharmacy_select)
            binding.clBasic.visibility = View.GONE
            binding.clRemind.visibility = View.VISIBLE
        }
    }

    private fun updateUserInfo() {
        val user = userInfo
        // The empty-string fallback is never sent, because the first branch below stops when the
        // id is null.
        val id = user?.id ?: ""
        val name = binding.etName.text.toString()
        val gender = binding.tvGender.text.toString()
        val height = binding.etHeight.text.toString()
        val weight = binding.etWeight.text.toString()
        val birthday = binding.tvBirthday.text.toString()
        // Checks run in order and only the first failure shows a toast; the loading dialog and
        // update call happen only when every field is non-empty.
        when {
            userInfo?.id == null -> toast(this, textByKey("toast_NotUserExist"))
            name.isEmpty() -> toast(this, textByKey("toast_PleaseInputName"))
            gender.isEmpty() -> toast(this, textByKey("toast_PleaseInputGender"))
            height.isEmpty() -> toast(this, textByKey("toast_PleaseInputHeight"))
            weight.isEmpty() -> toast(this, textByKey("toast_PleaseInputWeight"))
            birthday.isEmpty() -> toast(this, textByKey("toast_PleaseInputBirthday"))
            else -> {
                loadingDialog.show(supportFragmentManager, textByKey("dialog_Loading"))
                mVM.updateUserInfo(id.toString(), name, gender, height, weight, birthday)
            }
        }
    }

    private fun updateMedication() {
        when {
            // Name is checked before frequency, so a missing name is reported even when the
            // frequency is also missing.
            medicationFootAdapter.drugName.isNullOrEmpty() -> toast(this, "药品名称不能空")
            medicationFootAdapter.drugFrequency.isNullOrEmpty() -> toast(this, "用药频率不能空")
            else -> {
                loadingDialog.show(supportFragmentManager, textByKey("dialog_Loading"))
                // Restores the add-more footer, shows the new entry locally, then sends it. The
                // entry state is cleared only after its values are passed on, so the next entry
                // starts empty.
                adapterHelper.removeAdapter(medicationFootAdapter)
                adapterHelper.addAfterAdapter(addMoreFootAdapter)
                medicationAdapter.add(MedicineEntity(medicineName = medicationFootAdapter.drugName.toString(), frequency = medicationFootAdapter.drugFrequency.toString()))
                mVM.addMedication(medicationFootAdapter.drugName, medicationFootAdapter.drugFrequency)
                medicationFootAdapter.drugName = null
                medicationFootAdapter.drugFrequency = null
            }
        }
    }

    /**
     * Builds an alarm that repeats on all seven days, since EXTRA_DAYS takes Calendar day values 1
     * through 7, and asks the clock app to skip its own UI.
     */
    fun createAlarm(message: String, hour: Int, minutes: Int) {
        val intent = Intent(AlarmClock.ACTION_SET_ALARM).apply {
            putExtra(AlarmClock.EXTRA_MESSAGE, message)
            putExtra(AlarmClock.EXTRA_HOUR, hour)
            putExtra(AlarmClock.EXTRA_MINUTES, minutes)
            putExtra(AlarmClock.EXTRA_SKIP_UI, true)
            putExtra(AlarmClock.EXTRA_DAYS, IntArray(7) { it + 1 })
        }
        // Nothing happens when no installed app can handle the alarm intent.
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }
}
