/*
 * Fetches the logged-in user's breath-control training records through BreathDataViewModel when
 * the page's data is set up. The view, observer and listener hooks have no body.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.FragmentHistoryBinding
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.viewmodel.BreathDataViewModel

class BreathControlHistoryFragment : BaseBindingFragment<FragmentHistoryBinding>() {
    private val mVM: BreathDataViewModel by viewModels()
    override fun initData() {
        super.initData()
        val userInfo = getUserInfo()
        // With no stored user info, the fetch is skipped. Otherwise the numeric user id goes to
        // the view model as a string.
        userInfo?.let {
            mVM.getBreathRecord(
                it.id.toString(),
                TrainsMode.BreathControl.value
            )
        }
    }

    override fun initView() {
    }

    override fun observeData() {
    }

    override fun initListener() {
    }


}
