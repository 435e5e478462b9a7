/*
 * A history page that, during its data step, asks its own BreathDataViewModel for the current
 * user's records in FourBall mode; the view, observe and listener steps are empty.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.FragmentHistoryBinding
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.viewmodel.BreathDataViewModel

class FourBallHistoryFragment() : BaseBindingFragment<FragmentHistoryBinding>() {

    private val mVM: BreathDataViewModel by viewModels()

    override fun initView() {

    }

    override fun observeData() {

    }

    override fun initData() {
        super.initData()
        // With no stored user, no request is made; otherwise the id is sent as a string.
        getUserInfo()?.let {
            mVM.getBreathRecord(it.id.toString(),TrainsMode.FourBall.value)
        }

    }

    override fun initListener() {

    }
}
