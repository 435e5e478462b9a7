/*
 * Shows instrument categories in a recycler, each paired with its instruments from
 * UsedInstruments. The category list is built lazily once per dialog, with names chosen by whether
 * the system language is zh. The list is handed to the adapter before the adapter is attached. The
 * dialog also closes itself when the bus_DismissInstrument channel fires.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.InstrumentsAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.InstrumentBean
import com.allevia.kidbreath.databinding.DialogInstrmentsBinding
import com.allevia.kidbreath.utils.UsedInstruments
import com.allevia.kidbreath.utils.dp2px

class InstrumentsDialog : BaseDialog<DialogInstrmentsBinding>() {
    private val adapter: InstrumentsAdapter by lazy {
        InstrumentsAdapter()
    }

    override fun initView(dialog: Dialog) {
        binding.tvTitle.text = textByKey("musics_Piano_soundbank_Title")
        adapter.items = instruments
        binding.recycler.adapter = adapter

        // Lets code outside the dialog close it through the bus. No close button is wired in this
        // dialog.
        BusUtil.with("bus_DismissInstrument").register(this){
            dismiss()
        }
    }

    /**
     * Built on first access, so the language checks run once per dialog instance. The five
     * categories always appear in this fixed order.
     */
    private val instruments: ArrayList<InstrumentBean> by lazy {
        // Systems whose language is not zh get the English category names.
        val chordalInstruments = if(LanguageUtils.getSystemLanguage().language=="zh") "弦乐器" else "ChordalInstruments"
        val woodPipeInstruments = if(LanguageUtils.getSystemLanguage().language=="zh") "木管乐器" else "WoodPipeInstruments"
        val keyboardInstruments = if(LanguageUtils.getSystemLanguage().language=="zh") "键盘乐器" else "KeyboardInstruments"
        val hitInstruments = if(LanguageUtils.getSystemLanguage().language=="zh") "击打乐器" else "HitInstruments"
        val copperPipeInstruments = if(LanguageUtils.getSystemLanguage().language=="zh") "铜管乐器" else "CopperPipeInstruments"

         arrayListOf(InstrumentBean(chordalInstruments, UsedInstruments.getChordalInstruments()),
            InstrumentBean(woodPipeInstruments, UsedInstruments.getWoodPipeInstruments()),
            InstrumentBean(keyboardInstruments, UsedInstruments.getKeyboardInstruments()),
            InstrumentBean(hitInstruments, UsedInstruments.getHitInstruments()),
            InstrumentBean(copperPipeInstruments, UsedInstruments.getCopperPipeInstruments()))
    }

    override fun getStyle() = R.style.dialogStyle

    override fun settingHeight(): Int {
        return dp2px(if (DeviceUtils.isTablet()) 350F else 250F)
    }

    override fun settingWidth() = dp2px(400F)
}
