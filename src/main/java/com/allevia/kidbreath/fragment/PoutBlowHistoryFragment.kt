/*
 * Fragment that, when its data is initialised, asks a view model for the current user's breath
 * records in PoutBlow training mode.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.FragmentHistoryBinding
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.viewmodel.BreathDataViewModel

class PoutBlowHistoryFragment : BaseBindingFragment<FragmentHistoryBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so each fragment instance has its own view model.
     */
    private val mVM: BreathDataViewModel by viewModels()

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initData() {
        super.initData()
        // With no stored user, no records are requested.
        val userInfo = getUserInfo() ?: return
        mVM.getBreathRecord(userInfo.id.toString(), TrainsMode.PoutBlow.value)
    }

    override fun observeData() {

    }
}
