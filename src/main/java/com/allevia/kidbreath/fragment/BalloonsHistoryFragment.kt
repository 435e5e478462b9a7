/*
 * Shows a practice history list: on start it shows a loading dialog and asks the view model for
 * practice records of the current calendar year with the argument "4". When the view model's
 * LiveData emits, the recycler gets the month adapter, and the dialog closes one second later.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import java.util.Calendar
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.adapter.MonthAdapter
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentHistoryBinding
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.viewmodel.BreathDataViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 吹气球 - 历史记录
 */

class BalloonsHistoryFragment : BaseBindingFragment<FragmentHistoryBinding>() {

    /**
     * Scoped to this fragment by viewModels, so the same instance serves the request in initData
     * and the observer in observeData.
     */
    private val mVM by viewModels<BreathDataViewModel>()
    private val adapter by lazy { MonthAdapter() }

    override fun initView() {

    }

    override fun initData() {
        super.initData()
        // Shown before the request, so it stays up until observeData gets a result and dismisses
        // it.
        loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
        mVM.getPracticeRecord(Calendar.getInstance().get(Calendar.YEAR), "4")
    }

    override fun initListener() {

    }

    override fun observeData() {
        // Observed with the fragment as lifecycle owner; every emission sets up the recycler and
        // starts a new one-second dismiss.
        mVM.practiceRecordLivaData.observe(this) { result ->
            binding.run {
                recycler.setItemViewCacheSize(366)
                // Tells RecyclerView that its own size does not change with adapter contents.
                recycler.setHasFixedSize(true)
                recycler.adapter = adapter.apply {
                    setOnItemClickListener { adapter, view, position ->
                    }
                }
            }
            // Keep the loading dialog visible briefly before dismissing it
            lifecycleScope.launch {
                // Runs in lifecycleScope, so if the fragment is destroyed within the second the
                // coroutine is cancelled and disMiss is not reached.
                delay(1000)
                loadingDialog.disMiss()
            }
        }
    }

}
