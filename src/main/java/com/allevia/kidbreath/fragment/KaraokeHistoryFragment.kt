/*
 * Shows the karaoke history screen. initData opens a loading dialog and asks the view model for
 * week-chart data for the current year. When the view model's LiveData emits, observeData closes
 * the dialog. initView lights the first four star images.
 */
package com.allevia.kidbreath.fragment

import android.widget.ImageView
import androidx.core.view.allViews
import androidx.fragment.app.viewModels
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentFluteHistoryBinding
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.viewmodel.KaraokeViewModel
import java.util.Calendar

/**
 * 历史记录
 */
class KaraokeHistoryFragment : BaseBindingFragment<FragmentFluteHistoryBinding>() {

    /**
     * The view model comes from viewModels, so it is scoped to this fragment.
     */
    private val mVM by viewModels<KaraokeViewModel>()
    /**
     * The year is read once, when the fragment is created, and is not refreshed later.
     */
    private var year: Int = Calendar.getInstance().get(Calendar.YEAR)

    override fun initData() {
        super.initData()
        // The dialog is shown before the request starts, and observeData closes it when the result
        // arrives.
        getLoadingDialog().show(childFragmentManager, textByKey("dialog_Loading"))
        mVM.getKaraokeForWeekChart(year)
    }

    /**
     * allViews walks llTotalStarts and its descendants in order. take(4) then keeps at most four
     * ImageViews, or fewer if the layout has fewer.
     */
    override fun initView() {
        //region 得分
        binding.llTotalStarts.allViews.filterIsInstance<ImageView>().take(4).forEach { imageView ->
            imageView.setImageResource(R.mipmap.icon_lishijilu_xing_huang)
        }
        //endregion
    }

    override fun initListener() {

    }

    override fun observeData() {
        // The emitted value is ignored here; the observer only closes the dialog, and it is tied
        // to this fragment's lifecycle.
        mVM.getKaraokeForWeekChartLivaData.observe(this) {
            getLoadingDialog().disMiss()
        }
    }
}
