/*
 * Runs a three-blow vital capacity session for a breathing device connected over Bluetooth.
 * Pressure samples arrive as event-bus pairs and are turned into interval volumes with a
 * polynomial fit, then summed into a running wave fill. A zero reading after a blow ends that
 * blow: it opens a count dialog for the first two blows and a done dialog for the third. Each of
 * those dialogs' show handlers records the blow's total and queues a request. The done dialog's
 * dismissal sends all three requests to the view model, and its save result clears the session
 * state for the next round.
 */
package com.allevia.kidbreath.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.bean.UserInfo
import com.allevia.kidbreath.bean.VitalCapacityRequest
import com.allevia.kidbreath.databinding.ActivityVitalCapacityBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.TrianDoneDialog
import com.allevia.kidbreath.dialog.UserInfoDialog
import com.allevia.kidbreath.dialog.VitalCapacityCountDialog
import com.allevia.kidbreath.dialog.VitalCapacityCountingDialog
import com.allevia.kidbreath.dialog.VitalCapacityHoleDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.formatTime
import com.allevia.kidbreath.utils.getCurrentDate
import com.allevia.kidbreath.utils.getLungsGuideUrl
import com.allevia.kidbreath.utils.getSD
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.VitalCapacityViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseDialogListener
import unnamed.showMultiTargetGuide

/**
 * The session state lives in the private fields declared further down and is shared by the
 * listeners and observers. No lock guards it, since all of them update it from their callbacks.
 */
class VitalCapacityActivity : BaseBindingActivity<ActivityVitalCapacityBinding>() {
    override fun initData() {

    }

    private val mVM by viewModels<VitalCapacityViewModel>()
    private lateinit var countDialog: VitalCapacityCountDialog
    lateinit var countingDialog: VitalCapacityCountingDialog
    private lateinit var holeDialog: VitalCapacityHoleDialog
    private var userInfoDialog: UserInfoDialog? = null
    private lateinit var trianDoneDialog: TrianDoneDialog
    /**
     * The dialogs are lateinit, so they must be assigned before initListener or observeData touch
     * them, or the first access throws; that is why they are created before super.initView().
     */
    override fun initView() {
        holeDialog=VitalCapacityHoleDialog.newInstance()
        userInfoDialog=UserInfoDialog.newInstance()
        countDialog=VitalCapacityCountDialog.newInstance()
        countingDialog=VitalCapacityCountingDialog.newInstance()
        trianDoneDialog=TrianDoneDialog.newInstance(0, 0L)
        super.initView()
        binding.head.tvTitle.text = textByKey("VC_Title")
        binding.trainsHead.tvPress.text = textByKey("VC_Pressure")
        binding.trainsHead.tvIntroduce.text = textByKey("VC_Guide")
        binding.trainsHead.tvReport.text = textByKey("VC_Report")



        binding.trainsBottom.tvLevel.text = textByKey("VC_HoleSelectTitle")

        binding.tvTimes.text = textByKey("VC_BlowNotice1") + "1" + textByKey("VC_BlowNotice2")
        binding.tvTime.text = textByKey("VC_BlowTimer") + formatTime(0)
        binding.tvFirst.text = textByKey("VC_BlowScore1")
        binding.tvSecond.text = textByKey("VC_BlowScore2")
        binding.tvThird.text = textByKey("VC_BlowScore3")
        binding.tvFinal.text = textByKey("VC_BlowScore_Final")

        // Configures the wave view that shows accumulated volume; progress starts at zero and is
        // raised by the bleFvc handler.
        binding.wgv.progress = 0f
        binding.wgv.waveHeight = 40
        binding.wgv.cycle = 100
        binding.wgv.translateX = 15
        binding.wgv.textColor = Color.TRANSPARENT
        binding.wgv.highlightBrightness = 255
        binding.wgv.highlightWidth = 2f
        binding.wgv.overlayBrightness = 255
        binding.wgv.peakColorBrighter =100f
        binding.wgv.isBubbleEnabled = true
        binding.wgv.bubbleCount = 20
        binding.wgv.bubbleSpeed = 5f
        binding.wgv.setBubbleSize(3f, 10f)
        binding.wgv.setBubbleAlphaRange(30, 150)
        binding.wgv.bubbleHighlightColor = Color.WHITE
        // Opens the user info dialog at once when birthday or gender is missing; the bleFvc
        // handler repeats this check on every sample.
        if (getUserInfo()?.birthday != null && getUserInfo()?.gender != null) {
        }else{
            userInfoDialog?.showDialog(supportFragmentManager)
        }

    }

    override fun onResume() {

        super.onResume()

        // Ten guide keys and ten target views are listed in step, so the key at each index pairs
        // with the view at the same index. llMain appears more than once for that reason, and the
        // two lists must stay the same length and order.
        val tokenKeys = listOf(
            "VC_UserGuide_Intro1",
            "VC_UserGuide_Intro2",
            "VC_UserGuide_Intro3",
            "VC_UserGuide_Intro4",
            "VC_UserGuide_Intro5",
            "VC_UserGuide_Intro6",
            "VC_UserGuide_Intro7",
            "VC_UserGuide_Intro8",
            "VC_UserGuide_Intro9",
            "VC_UserGuide_Intro10",
        )
        val views = listOf(
            binding.llMain,
            binding.trainsBottom.llTrains,
            binding.clIndicator,
            binding.llMain,
            binding.llMain,
            binding.tvTime,
            binding.llMain,
            binding.trainsHead.llPress,
            binding.trainsHead.llIntroduce,
            binding.trainsHead.llReport
        )

        showMultiTargetGuide("VitalCapacity", tokenKeys, views)
    }







    override fun onPause() {
        super.onPause()
        // Cancels the Bluetooth status job only while it is still active, then sets the
        // disconnected icon from the live connection state.
        if (getBleStatusJob()!=null && getBleStatusJob()!!.isActive){
            getBleStatusJob()?.cancel()
            binding.head.ivBleNo.visibility = if (isConnectBreathDevice()) View.GONE else View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        super.onDestroy()

    }


    override fun initListener() {
        binding.head.ivBack.click{
          finish()
        }

        // Tapping the disconnected icon starts the status job that onPause cancels.
        binding.head.ivBleNo.click {
            startBleStatusJob(this@VitalCapacityActivity, this)
        }

        binding.head.ivBleYes.click {
            disConnectBle()
        }

        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@VitalCapacityActivity, this)
                .show(supportFragmentManager, "")

        }

        binding.trainsHead.llIntroduce.click {
            val intent = Intent(this@VitalCapacityActivity, WebViewActivity::class.java)
            intent.putExtra("title", textByKey("VC_Title"))
            intent.putExtra("url", getLungsGuideUrl())
            startActivity(intent)
        }

        // Passes the running volume curve, best blow and elapsed time from the last finished blow;
        // before any blow these are an empty array, 0 and 0.
        binding.trainsHead.llReport.click {
            val intent=Intent(this@VitalCapacityActivity, VitalCapacityReportActivity::class.java)
            intent.putExtra("extras_VitalCapacityList",extrasList)
            intent.putExtra("extras_VitalCapacityResult",extrasResult)
            intent.putExtra("extras_VitalCapacityTime",extrasTime)
            startActivity(intent)
        }

        binding.trainsBottom.llTrains.click {

            toast(this@VitalCapacityActivity, textByKey("VC_fourBalls_HoleSelectTips"))


        }

        // The counting dialog closes itself 3000 ms after it appears, through a coroutine tied to
        // the activity lifecycle.
        countingDialog.addLifecycleListener(object :BaseDialogListener{
            override fun onDialogShow(dialog: Dialog) {
                lifecycleScope.launch {
                    delay(3000)
                    countingDialog.dismissDialog()
                }

            }

        })

        // Runs when a blow that is not the third ends. It starts the 30-step countdown and sets
        // hasSetData, so later zero readings do not reopen a dialog until a new sample clears it.
        // It then records the blow's total volume and queues a request whose best, mean and ratio
        // fields are null.
        countDialog.addLifecycleListener(object :BaseDialogListener{
            override fun onDialogShow(dialog: Dialog) {
                mVM.startCountdown(30)
                mVM.hasSetData=true
                threeResults.add(dataTY.sum().toInt())
                val userInfo = getUserInfo()
                if (userInfo!=null){

                    // Seconds since the first sample, to one decimal: 75,300 ms gives
                    // 75300 / 1000 = 75.3.
                    val extras_VitalCapacityTime= strFormat1F((System.currentTimeMillis() - onePlayTime) / 1000f).toFloat()
                    extrasTime=extras_VitalCapacityTime
                    val vitalCapacityRequest=VitalCapacityRequest(userInfo.id, getCurrentDate("yyyy-MM-dd HH:mm:ss"),
                        TrainsMode.VitalCapacity.value,
                       allData.toMutableList(),
                        3,
                        extras_VitalCapacityTime,allData.toMutableList().max(),allData.toMutableList().average().toFloat(),
                        getSD(allData).toFloat(),dataTY.sum().toInt().toString(),
                        null, null, null)
                    requestList.add(vitalCapacityRequest)
                    log("requestList=========================" + requestList.toString())
                }
                if (threeResults.isNotEmpty()){
                    binding.tvFirst.text = textByKey("VC_BlowScore1") + " " + threeResults[0]+"mL"
                }
                // The second score shows a blank until two results exist; the third stays empty
                // here because this dialog only opens before the third blow.
                binding.tvSecond.text = textByKey("VC_BlowScore2") + " " + (if (threeResults.size>1) threeResults[1] else " ") + "mL"
                binding.tvThird.text = textByKey("VC_BlowScore3") + " " + "mL"

                if (threeResults.isNotEmpty()){
                    binding.tvFinal.text = textByKey("VC_BlowScore_Final") + " " + threeResults.max()+"mL"
                }
            }

            // extrasList gets the cumulative volume curve before dataTY is cleared; for example,
            // [10, 20, 5] becomes [10, 30, 35]. Reversing these two steps would leave the report
            // an empty curve.
            override fun onDialogDismiss(dialog: Dialog) {
                extrasResult=threeResults.max()
                allData.clear()
                extrasList=dataTY.runningReduce{ acc, next -> acc + next}.toFloatArray()
                dataTY.clear()
            }
        })

        // Opens only when two results already exist, so adding this blow makes three, and the
        // indexes 0 to 2 and temp[1] below are in range.
        trianDoneDialog.addLifecycleListener(object :BaseDialogListener{
            override fun onDialogShow(dialog: Dialog) {
                mVM.startCountdown(30)
                mVM.hasSetData=true
                threeResults.add(dataTY.sum().toInt())
                val userInfo = getUserInfo()
                if (userInfo!=null){
                    val extras_VitalCapacityTime= strFormat1F((System.currentTimeMillis() - onePlayTime) / 1000f).toFloat()
                    // The dialog receives the elapsed seconds cut to a whole number, so 75.3
                    // becomes 75.
                    trianDoneDialog.updateData(3, extras_VitalCapacityTime.toLong())
                    extrasTime=extras_VitalCapacityTime
                    // The ratio is second best over best times 100: results 1200, 1500 and 1000
                    // give top two [1500, 1200], so 1200 / 1500 * 100 = 80.0.
                    val temp=threeResults.sortedDescending().take(2)
                    val phiValue=(temp[1].toFloat()/temp[0]*100).toString()
                    val vitalCapacityRequest=VitalCapacityRequest(userInfo.id, getCurrentDate("yyyy-MM-dd HH:mm:ss"),
                        TrainsMode.VitalCapacity.value,
                        allData.toMutableList(),
                        3,
                        extras_VitalCapacityTime,allData.toMutableList().max(),allData.toMutableList().average().toFloat(),
                        getSD(allData).toFloat(), dataTY.sum().toInt().toString(),
                        threeResults.max().toString(),
                        threeResults.average().toString(),
                        phiValue)
                    requestList.add(vitalCapacityRequest)
                }
                binding.tvFirst.text = textByKey("VC_BlowScore1") + " " + threeResults[0]+"mL"
                binding.tvSecond.text = textByKey("VC_BlowScore2") + " " + threeResults[1]+"mL"
                binding.tvThird.text = textByKey("VC_BlowScore3") + " " + threeResults[2]+"mL"
                binding.tvFinal.text = textByKey("VC_BlowScore_Final") + " " + threeResults.max()+"mL"

            }

            // Sends every queued request, one per blow, and the save result observed in
            // observeData then resets the session.
            override fun onDialogDismiss(dialog: Dialog) {
                extrasResult=threeResults.max()
                mVM.saveLungs(requestList)
            }
        })

    }

    /**
     * lastPress and lastMills hold the previous sample's pressure and second value, so each new
     * sample can form one interval with it.
     */
    private var lastPress: Float = 0f
    private var lastMills: Float = 0f
    /**
     * allData keeps the raw pressures of the current blow, and dataTY keeps one volume per
     * interval between consecutive samples.
     */
    private val allData = mutableListOf<Float>()
    private val dataTY = mutableListOf<Float>()

    private var extrasList:FloatArray= floatArrayOf()
    /**
     * Set from the first sample of each blow and used to measure that blow's elapsed time.
     */
    private var onePlayTime:Long=0
    private var extrasResult:Int=0
    private var extrasTime:Float=0f
    private val requestList= mutableListOf<VitalCapacityRequest>()
    /**
     * Holds one total volume per finished blow, in order; it is cleared when the save result
     * arrives.
     */
    private var threeResults = mutableListOf<Int>()
    override fun observeData() {
        // Any hole value other than Hole shows the hole dialog, and while it is showing,
        // noShowHoleDialog stops bleFvc samples from being processed.
        BusUtil.with("notifyBleHole").register(this) { holeSelected ->
            if (holeSelected != Hole) {
                holeDialog.showDialog(supportFragmentManager)
            } else {
                if (holeDialog.isShowing) {
                    holeDialog.dismissDialog()
                }
            }
        }

        BusUtil.with<Pair<Float, Float>>("bleFvc").register(this) { pair ->
            val imageViews = binding.trainsHead.llBar.children.toList().filterIsInstance<ImageView>().toList()
            imageViews.forEach { imageView ->
                imageView.setImageResource(R.mipmap.icon_practice_breath_stress)
            }

            val selectedImageViews = if (pair.first > 0f) {
                imageViews.take((abs(pair.first) / 3.0f).toInt())
            } else {
                imageViews.takeLast((abs(pair.first) / 1.5f).toInt())
            }
            selectedImageViews.forEach { imageView ->
                imageView.setImageResource(R.mipmap.icon_practice_breath_stress_g)
            }
            val userInfo = getUserInfo()

            showUserInfoDialog(userInfo)

            if (!noShowHoleDialog(userInfo)) {
                return@register
            }

            // A zero reading ends a blow only once, because the dialog show handlers set
            // hasSetData and only a new in-range sample clears it.
            if (pair.first == 0f && !mVM.hasSetData){
                if (threeResults.size==2) {
                    trianDoneDialog.showDialog(supportFragmentManager)
                }else {
                    countDialog.showDialog(supportFragmentManager)
                }

            }else if (pair.first> 3f && pair.first<200f) {
                // Samples are recorded only while the view model reports the countdown finished;
                // otherwise the counting dialog is shown and the sample is dropped.
                if (mVM.isFinished.value==true) {
                    mVM.hasSetData=false
                    if (threeResults.size>3) return@register

                    allData.add(pair.first)
                    // The first sample only sets the baseline and start time, so a blow with n
                    // samples yields n - 1 interval volumes.
                    if (allData.size==1){
                        onePlayTime=System.currentTimeMillis()
                        lastPress = pair.first
                        lastMills = pair.second
                    }
                    if (allData.size >= 2) {
                        // Each interval uses the mean of the two pressures and the gap in the
                        // second value, scaled by 1000. With a mean of 10 and a gap of 0.1, countY
                        // gives about 14.725, and 14.725 * 0.1 * 0.01667 * 1000 is about 24.5.
                        dataTY.add(countTY((lastPress + pair.first)/2,pair.second-lastMills)*1000)

                        lastPress = pair.first
                        lastMills = pair.second

                        // The fill is the percentage of MaxVolume: a summed volume of 2500 gives
                        // 2500 / 10000 * 100 = 25.
                        binding.wgv.progress = ((dataTY.sum()) / MaxVolume) * 100

                    }
                } else {
                    if (!countingDialog.isShowing) countingDialog.showDialog(supportFragmentManager)
                }
            }
        }

        BusUtil.withStick<Float>("notifyBleBattery").register(this) { level ->
            val targetView = binding.head.ivBattery
            // Levels are checked in order, so 30 shows the second icon. Zero, negative values and
            // values from 1000 upward show the empty icon.
            when {
                level <= 0f -> targetView.setImageResource(R.mipmap.icon_practice_charge_no)
                level < 25f -> targetView.setImageResource(R.mipmap.icon_practice_charge01)
                level < 50f -> targetView.setImageResource(R.mipmap.icon_practice_charge02)
                level < 75f -> targetView.setImageResource(R.mipmap.icon_practice_charge03)
                level < 1000f -> targetView.setImageResource(R.mipmap.icon_practice_charge04)
                else -> targetView.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }

        // Any change in connection state closes the open dialogs and swaps the two connection
        // icons.
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) { bleIsConnected ->
            holeDialog.dismissDialog()
            userInfoDialog?.dismissDialog()
            countDialog.dismissDialog()
            trianDoneDialog.dismissDialog()
            binding.head.ivBleNo.visibility = if (bleIsConnected) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility = if (bleIsConnected) View.VISIBLE else View.GONE
            // After a disconnection the battery icon is reset to empty 200 ms later, and a later
            // battery event redraws it.
            if (!bleIsConnected) lifecycleScope.launch {
                delay(200)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }

        // A completed save clears the results, queued requests and samples, and resets the four
        // score labels to their titles, so the next blow starts a new three-blow round.
        mVM.saveLungsLivaData.observe(this) { vitalCapacityResponse ->
            log("saveLungsLivaData=========================" + vitalCapacityResponse)
            threeResults.clear()
            requestList.clear()
            allData.clear()
            extrasList=dataTY.runningReduce{ acc, next -> acc + next}.toFloatArray()
            dataTY.clear()
            binding.tvFirst.text = textByKey("VC_BlowScore1")
            binding.tvSecond.text = textByKey("VC_BlowScore2")
            binding.tvThird.text = textByKey("VC_BlowScore3")
            binding.tvFinal.text = textByKey("VC_BlowScore_Final")
        }

        // The count dialog closes when the countdown reaches 27, three steps after
        // startCountdown(30).
        mVM.countDownValue.observe(this) {
            if (it==27){
                countDialog.dismissDialog()
            }
            binding.tvTime.text = textByKey("VC_BlowTimer") + formatTime(it!!)
            // The attempt number is the result count plus one, capped at 3, so it shows 1, 2, 3
            // and then stays at 3.
            binding.tvTimes.text = textByKey("VC_BlowNotice1") + (if (threeResults.size+1<=3) (threeResults.size+1) else 3) + textByKey("VC_BlowNotice2")
        }
    }


    /**
     * Processing goes on only when the hole dialog is hidden and both birthday and gender are set.
     */
    private fun noShowHoleDialog(userInfo: UserInfo?) =
        !holeDialog.isShowing && (userInfo?.birthday != null && userInfo.gender != null)

    /**
     * Closes the user info dialog once birthday and gender are both set, and shows it otherwise;
     * the shown dialog's own handling decides what a repeat show does.
     */
    private fun showUserInfoDialog(userInfo: UserInfo?) {
        if (userInfo?.birthday != null && userInfo.gender != null) {
            if (userInfoDialog?.isShowing == true) {
                userInfoDialog?.dismissDialog()
            }
        } else {
            userInfoDialog?.showDialog(supportFragmentManager)
        }
    }


    // Polynomial fit of the pressure, with separate coefficients up to 25 and above it
    fun countY(press: Float): Float {
        val y: Float
        // The two ranges meet at 25, which uses the fifth-degree branch. At pressure 0 every power
        // term vanishes, so y is the constant 3.0.
        if (press <= 25) {
            y =
                press.toDouble().pow(5).toFloat() * E1Pow5Factor + press.toDouble()
                    .pow(4).toFloat() * E1Pow4Factor + press.toDouble()
                    .pow(3).toFloat() * E1Pow3Factor + press.toDouble()
                    .pow(2).toFloat() * E1Pow2Factor + press * E1Pow1Factor + E1Pow0Factor

        } else {
            // Above 25 a third-degree fit with its own coefficients is used.
            val E2Pow0 = E2Pow0Factor
            val E2Pow1 = E2Pow1Factor
            val E2Pow2 = E2Pow2Factor
            val E2Pow3 = E2Pow3Factor
            y =
                press.toDouble().pow(3).toFloat() * E2Pow3 + press.toDouble()
                    .pow(2).toFloat() * E2Pow2 + press * E2Pow1 + E2Pow0
        }
        return y
    }

    /**
     * Returns countY(press) * t * 0.01667; the caller multiplies this by 1000 before storing it in
     * dataTY.
     */
    fun countTY(press: Float, t: Float): Float {
        return countY(press) * t * TYFactor
    }

    companion object {
        /**
         * MaxVolume is the volume that fills the wave view completely. Hole is the only hole value
         * that hides the hole dialog.
         */
        private const val MaxVolume = 10000f
        private const val E2Pow0Factor = 12.7f
        private const val E2Pow1Factor = 0.56f
        private const val E2Pow2Factor = -0.0025f
        private const val E2Pow3Factor = 5.0E-6f
        private const val E1Pow5Factor = 3.0E-8f
        private const val E1Pow4Factor = -6.0E-6f
        private const val E1Pow3Factor = 0.0006f
        private const val E1Pow2Factor = -0.0378f
        private const val E1Pow1Factor = 1.4962f
        private const val E1Pow0Factor = 3.0f
        private const val TYFactor = 0.01667f
        private const val Hole = 3
    }
}
