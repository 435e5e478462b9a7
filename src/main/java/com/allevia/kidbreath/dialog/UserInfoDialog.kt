/*
 * Collects a gender choice and a birth date in a dialog that back press and outside touches cannot
 * close, then on confirm sends them with the stored user's id to the vital-capacity view model.
 * When that model's update result arrives non-null, the dialog asks the welcome model to reload
 * user info and closes. Both models are activity-scoped, so the dialog shares them with its host
 * activity.
 */
package com.allevia.kidbreath.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allevia.delivery.view.calendar.CalendarChangeListener
import com.allevia.delivery.view.calendar.showDisCalendarPW
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.databinding.DialogUserinfoBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.viewmodel.VitalCapacityViewModel
import com.allevia.kidbreath.viewmodel.WelcomeViewModel
import unnamed.BaseDialogFragment

class UserInfoDialog : BaseDialogFragment<DialogUserinfoBinding>() {

    /**
     * Starts at 1, so if the radio group is never touched, 1 is sent.
     */
    private var gender = 1
    private val mVM by activityViewModels<VitalCapacityViewModel>()
    private val wVM by activityViewModels<WelcomeViewModel>()

    companion object {
        fun newInstance(): UserInfoDialog {
            return UserInfoDialog()
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUserinfoBinding {
        return DialogUserinfoBinding.inflate(inflater, container, false)
    }

    override fun getDialogWidth(): Int {
        return dp2px(300f)
    }

    override fun getDialogHeight(): Int {
        return dp2px(200f)
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }

    override fun isCancelableBack(): Boolean {
        return false
    }

    override fun initView() {
        binding.tvTitle.text = textByKey1("VC_Dialog2_GenderAge")
        binding.tvGender.text = textByKey1("VC_Dialog2_GenderAge_Gender")
        binding.tvBirthLeft.text = textByKey1("VC_Dialog2_GenderAge_Age")
        binding.tvConfirm.text = textByKey1("VC_Dialog2_GenderAge_Save")

        // The picked date is zero-padded, e.g. year 2015, month 3, day 7 shows as "2015-03-07";
        // this text view is the only place the date is kept.
        binding.llBirth.click {
            it.context.showDisCalendarPW(
                it,
                listener = object : CalendarChangeListener {
                    override fun calendarChange(year: Int, month: Int, day: Int) {
                        binding.tvBirth.text =
                            String.format("%04d-%02d-%02d", year, month, day)
                    }
                })
        }

        // 0 for the woman option, 1 otherwise
        binding.rgGender.setOnCheckedChangeListener { group, checkedId ->
            gender = if (checkedId == R.id.rbWoman) {
                0
            } else {
                1
            }
        }

        binding.tvConfirm.click {
            // When getUserInfo returns null nothing is sent, and the dialog stays open because it
            // cannot be cancelled.
            getUserInfo()?.let {
                // The birth text is sent as shown, even if no date was ever picked.
                mVM.updateUserInfo(it.id.toString(), gender.toString(), binding.tvBirth.text.toString())
            }
        }
        // A null result leaves the dialog open.
        mVM.updateUserInfoLivaData.observe(this) {
            if (it != null) {
                wVM.getUserInfo()
                dismissDialog()
            }
        }

    }

    override fun initData() {

    }


}
