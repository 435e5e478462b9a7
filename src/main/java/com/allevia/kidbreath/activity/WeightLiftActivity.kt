/*
 * Runs a breathing game in which a child lifts a weight by holding breath pressure, as reported
 * over Bluetooth. Pressure values from the "notifyBlePress" bus fill a bar of icons, and they
 * drive two CountDownTimers that pose the lifter image. A 200 ms check timer picks a pose for
 * pressure below the top level. A 2.1 s hold timer, started at the top level, ends in a win. A
 * zero reading after a started round ends it as a loss. Each finished round is saved through the
 * view model, and its values are kept for the report screen.
 */
package com.allevia.kidbreath.activity

import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.bean.WeightLiftEntity
import com.allevia.kidbreath.bean.WeightLiftRequest
import com.allevia.kidbreath.databinding.ActivityWeightLiftBinding
import com.allevia.kidbreath.dialog.ChallengeDialogFail
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.TrainsIntroduceDialog
import com.allevia.kidbreath.dialog.TrianDoneDialog
import com.allevia.kidbreath.dialog.WeightLiftDialog
import com.allevia.kidbreath.dialog.WeightLiftHoleDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getCurrentDate
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.getSD
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.WeightLiftViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseDialogListener
import unnamed.showMultiTargetGuide
import kotlin.math.abs

//举重锻炼
class WeightLiftActivity : BaseBindingActivity<ActivityWeightLiftBinding>() {

    companion object {
        /**
         * Only this hole value dismisses the hole dialog in the "notifyBleHole" handler; any other
         * value shows it.
         */
        private const val Hole = 2

        /**
         * Lifter poses, indexed 0 to 4 by setImgRes: 0 is the rest pose and 4 the top pose shown
         * during the hold timer.
         */
        private val ImgRes = intArrayOf(
            R.mipmap.icon_jvzhong_ren01,
            R.mipmap.icon_jvzhong_ren02,
            R.mipmap.icon_jvzhong_ren03,
            R.mipmap.icon_jvzhong_ren04,
            R.mipmap.icon_jvzhong_ren09,
        )


        /**
         * Builds a new list of 20 levels on every call, so the isSelect mark set here never
         * carries over between calls. A pos outside 0..19 throws IndexOutOfBoundsException.
         */
        fun getData(pos: Int = 0): ArrayList<WeightLiftEntity> {
            // Each level's four pressLevels are quarter steps of its weight, for example 40kg
            // gives 10, 20, 30, 40. The last value is the pressure that starts the hold timer.
            val levels = arrayListOf(
                WeightLiftEntity("10kg", arrayListOf(2.5f, 5.0f, 7.5f, 10f), R.color.colorD6E58B),
                WeightLiftEntity("110kg", arrayListOf(27.5f, 55f, 82.5f, 110f), R.color.colorFFABAB),
                WeightLiftEntity("20kg", arrayListOf(5f, 10f, 15f, 20f), R.color.color9CD45E),
                WeightLiftEntity("120kg", arrayListOf(30f, 60f, 90f, 120f), R.color.colorFF9F9F),
                WeightLiftEntity("30kg", arrayListOf(7.5f, 15f, 22.5f, 30f), R.color.color7CBF33),
                WeightLiftEntity("130kg", arrayListOf(32.5f, 65f, 97.5f, 130f), R.color.colorFF8181),
                WeightLiftEntity("40kg", arrayListOf(10f, 20f, 30f, 40f), R.color.colorFFEAA7),
                WeightLiftEntity("140kg", arrayListOf(35f, 70f, 105f, 140f), R.color.colorFF6565),
                WeightLiftEntity("50kg", arrayListOf(12.5f, 25f, 37.5f, 50f), R.color.colorFFE699),
                WeightLiftEntity("150kg", arrayListOf(37.5f, 75f, 112.5f, 150f), R.color.colorFF2F2F),
                WeightLiftEntity("60kg", arrayListOf(15f, 30f, 45f, 60f), R.color.colorFFD966),
                WeightLiftEntity("160kg", arrayListOf(40f, 80f, 120f, 160f), R.color.colorFF0000),
                WeightLiftEntity("70kg", arrayListOf(17.5f, 35f, 52.5f, 70f), R.color.colorFFCF37),
                WeightLiftEntity("170kg", arrayListOf(42.5f, 85f, 127.5f, 170f), R.color.colorFF0000),
                WeightLiftEntity("80kg", arrayListOf(20f, 40f, 60f, 80f), R.color.colorFFC000),
                WeightLiftEntity("180kg", arrayListOf(45f, 90f, 135f, 180f), R.color.colorFF0000),
                WeightLiftEntity("90kg", arrayListOf(22.5f, 45f, 67.5f, 90f), R.color.colorFFC000),
                WeightLiftEntity("190kg", arrayListOf(47.5f, 95f, 142.5f, 190f), R.color.colorFF0000),
                WeightLiftEntity("100kg", arrayListOf(25f, 50f, 75f, 100f), R.color.colorF6BB00),
                WeightLiftEntity("200kg", arrayListOf(50f, 100f, 150f, 200f), R.color.colorFF0000),
            )
            // Marks the level at pos so a picker given this list can show the current choice.
            levels[pos].isSelect = true
            return levels
        }
    }

    //当前难度
    var position = 0

    //当前关卡设置的压力等级
    var pressLevels = getData()[position].pressLevels

    //本地蓝牙测量到的压强列表
    private val trainList = arrayListOf<Float>()

    //挑战最终结果
    private var finalResult = -1

    //当前关卡设置的蓝牙孔
    private var bleHoleLevel = 0

    //开始训练，开始挑战时间戳
    private var onePlayTime = 0L

    //呼吸时长
    private var extrasBreathingTime = 0f


    /**
     * Index of the pose last set through setImgRes; the hold timer reads it to choose between a
     * rising pose and the top pose.
     */
    private var imgResPos=0

    //挑战失败dialog
    val challengeDialogFail = ChallengeDialogFail.newInstance()

    //挑战成功dialog
    val trianDoneDialog = TrianDoneDialog.newInstance(0, 0L)


    /**
     * View model that receives the saved round in saveData.
     */
    private val mVM: WeightLiftViewModel by viewModels()

    //背景音乐播放器
    private val bgMusicPlayer: MediaPlayer = MediaPlayer()
    /**
     * Win and lose players are set to not loop in initData, so each start plays its sound once.
     */
    private var winPlayer: MediaPlayer = MediaPlayer()
    private var losePlayer: MediaPlayer = MediaPlayer()

    /**
     * Snapshot of trainList taken when a result dialog is shown, and passed to the report; it
     * stays empty until the first result dialog appears.
     */
    private var extrasTrainList: FloatArray = floatArrayOf()
    private var extrasSelectedWeight: String = ""

    /**
     * Set only in saveData, so the report always receives the date and time of the last saved
     * round.
     */
    private var trainDateTime = ""

    override fun initData() {

        // Loads the three sound assets; the background player is started in onResume only when
        // music is enabled.
        setMedia(bgMusicPlayer, this, "mp3/background_music.mp3")
        setMedia(winPlayer, this, "mp3/lifting_winning.mp3")
        winPlayer.isLooping = false
        setMedia(losePlayer, this, "mp3/lifting_lose.mp3")
        losePlayer.isLooping = false

        // holeDialog is lateinit, so any read before this line throws
        // UninitializedPropertyAccessException.
        holeDialog = WeightLiftHoleDialog.newInstance()
    }

    private lateinit var holeDialog: WeightLiftHoleDialog

    override fun initView() {
        super.initView()
        binding.tvPress.text = textByKey("games_WeightLift_Press")
        binding.tvIntroduce.text = textByKey("games_WeightLift_Introduce")
        binding.tvWeight.text = textByKey("games_WeightLift_Weights")
        binding.trainsBottom.tvLevel.text = textByKey("games_WeightLift_HoleSelect")
        // Overwrites the text set above, so the weight label shows the kg text of the level at
        // position.
        binding.tvWeight.text = getData()[position].kg
        binding.tvReport.text = textByKey("games_WeightLift_Report")
    }

    override fun onResume() {
        super.onResume()
        if (getIsOpenMusic()) bgMusicPlayer.start()


        // Guide texts and target views are paired by index, six of each; ivPerson appears twice,
        // so two guide steps point at the lifter.
        val textKey =
            listOf(
                "games_WeightLift_UserGuide_Intro1", "games_WeightLift_UserGuide_Intro2",
                "games_WeightLift_UserGuide_Intro3", "games_WeightLift_UserGuide_PressureBar",
                "games_WeightLift_UserGuide_Introduction", "games_WeightLift_UserGuide_HoleSectTips"
            )
        val arr = arrayOf<View>(
            binding.ivPerson,
            binding.llWeight,
            binding.ivPerson,
            binding.llPress,
            binding.llIntroduce,
            binding.trainsBottom.llTrains
        )
        showMultiTargetGuide(this, "WeightLift", textKey, arr.toList())

    }

    override fun onPause() {
        super.onPause()
        // Stops the Bluetooth status job started from ivBleNo when the screen leaves the
        // foreground, then sets the "not connected" icon from the current connection state.
        bleStatusJob?.takeIf { it.isActive }
            ?.let {
                it.cancel()
                binding.ivBleNo.visibility = if (isConnectBreathDevice()) View.GONE else View.VISIBLE
            }
    }

    override fun onStop() {
        super.onStop()
        // Pauses rather than releases, so onResume can start the same player again; it is released
        // only in onDestroy.
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Timers are cancelled before the players are released, so a late onFinish cannot start a
        // released win player.
        cancelTimer()
        cancelCheckTimer()
        stopAndRelease(bgMusicPlayer)
        stopAndRelease(winPlayer)
        stopAndRelease(losePlayer)
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.ivBleNo.click {
            startBleStatusJob(this@WeightLiftActivity, it)
        }
        binding.ivBleYes.click {
            disConnectBle()
        }
        binding.ivSet.click {
            MoreSetDialog.newInstance(this@WeightLiftActivity, it).show(supportFragmentManager, "")
        }
        binding.llIntroduce.click {
            TrainsIntroduceDialog.newInstance(TrainsIntroduceDialog.WeightLift, 5).show(supportFragmentManager, "")
        }
        binding.llReport.click {
            // The report receives the values of the last saved round; finalResult is still -1 if
            // no round has ended yet.
            Intent(this@WeightLiftActivity, WeightLiftReportActivity::class.java).apply {
                putExtra("extras_WeightLift", extrasTrainList)
                putExtra("extras_SelectedWeight", extrasSelectedWeight) //选择的举重难度
                putExtra("extras_BreathingTime", extrasBreathingTime) //一次挑战时长
                putExtra("extras_WeightLiftResult", finalResult) //本次训练结果
                putExtra("extras_WeightLiftTrainDateTime", trainDateTime) //一次训练时间
                startActivity(this)
            }
        }
        binding.llWeight.click {
            //难度选择
            WeightLiftDialog.newInstance(this@WeightLiftActivity, it, getData(position),
                object : WeightLiftDialog.DismissListener {
                    // Changing the level updates pressLevels at once, so later readings are judged
                    // against the new levels, even while a round is in progress.
                    override fun select(pos: Int, data: WeightLiftEntity) {
                        position = pos
                        pressLevels = data.pressLevels
                        binding.tvWeight.text = data.kg
                    }

                }).show(supportFragmentManager, "")
        }
        //蓝牙孔选择
        binding.trainsBottom.llTrains.click {
            toast(this@WeightLiftActivity, textByKey("games_WeightLift_HoleSelectTips"))
        }

        // Copies the readings when the loss dialog shows, and clears them when it closes, so the
        // next round starts from an empty list.
        challengeDialogFail.listener = object : ChallengeDialogFail.Listener {
            override fun dismiss() {
                trainList.clear()
            }

            override fun show() {
                extrasTrainList = trainList.toFloatArray()
            }
        }
        // Does the same for the win dialog: snapshot on show, clear on dismiss.
        trianDoneDialog.addLifecycleListener(object : BaseDialogListener {
            override fun onDialogCancel(dialog: Dialog) {
                super.onDialogCancel(dialog)
            }

            override fun onDialogShow(dialog: Dialog) {
                extrasTrainList = trainList.toFloatArray()
            }

            override fun onDialogDismiss(dialog: Dialog) {
                trainList.clear()
            }
        })

    }

    /**
     * True from the first positive reading of a round until the next zero reading.
     */
    private var isStarted = false

    override fun observeData() {

        BusUtil.with<Boolean>("IsOpenMusic")
            .register(this) { isOpen ->
                if (isOpen && isActivityVisible()) bgMusicPlayer.start()
                else bgMusicPlayer.pause()
            }

        BusUtil.with("notifyBleHole").register(this) {
            // The event value is cast to Int; any other type throws ClassCastException.
            bleHoleLevel = it as Int
            if (it != Hole) {
                holeDialog.showDialog(supportFragmentManager)
            } else {
                if (holeDialog.isShowing) {
                    holeDialog.dismissDialog()
                }
            }
        }

        BusUtil.with<Float>("notifyBlePress")
            .register(this@WeightLiftActivity) {
                // All bar icons are first reset, then some are lit. A positive reading lights one
                // icon per 3 units from the start, so 10 lights 3. A negative reading lights one
                // icon per 1.5 units from the end, so -6 lights the last 4.
                val children = binding.llBar.children.filterIsInstance<ImageView>().toList()
                children.forEach {
                    it.setImageResource(R.mipmap.icon_practice_breath_stress)
                }
                if (it > 0) {
                    children.take((abs(it) / 3).toInt())
                        .forEach { it.setImageResource(R.mipmap.icon_practice_breath_stress_g) }
                } else children.takeLast((abs(it) / 1.5f).toInt())
                    .forEach { it.setImageResource(R.mipmap.icon_practice_breath_stress_g) }
                //把当前蓝牙刷新的数据添加到数组中
                if (it == 0f) {
                    // A zero reading after a started round is a loss, unless a result dialog is
                    // already showing. After a win the done dialog is open, so the round is not
                    // also counted as lost.
                    if (isStarted) {
                        isStarted = false
                        if (!challengeDialogFail.ifShowing() && !trianDoneDialog.isShowing) {
                            finalResult = 0
                            losePlayer.start()
                            saveData()
                            challengeDialogFail.oneShow(supportFragmentManager)
                        }
                    }
                    // Any zero reading stops a running hold and puts the lifter back in the rest
                    // pose.
                    cancelTimer()
                    if (!isTimerRunning) {
                        setImgRes(0)
                    }
                } else if (it > 0) {
                    // Only positive readings are recorded; negative readings only move the bar.
                    trainList.add(it)
                    if (!isStarted) {
                        onePlayTime = System.currentTimeMillis()
                        isStarted = true
                    }
                    // Reaching the last level, for example 10 on the 10kg level, drops any pending
                    // check and starts the hold timer. startTimer does nothing if the hold is
                    // already running, so the 2.1 s counts from the first reading at the top.
                    if (it >= pressLevels.last()) {
                        isChecking = false
                        cancelCheckTimer()
                        startTimer()
                    } else if (!isChecking) {
                        cancelTimer()
                        isChecking = true
                        checkingPress = it
                        startCheckTimer()
                    }
                }
            }

        BusUtil.withStick<Float>("notifyBleBattery")
            .register(this) {
                binding.ivBattery.setImageResource(
                    when {
                        // Battery values pick an icon by range: for example 60 shows charge03,
                        // while 0 or less, and 1000 or more, show the empty icon.
                        it <= 0 -> R.mipmap.icon_practice_charge_no
                        it < 25 -> R.mipmap.icon_practice_charge01
                        it < 50 -> R.mipmap.icon_practice_charge02
                        it < 75 -> R.mipmap.icon_practice_charge03
                        it < 1000 -> R.mipmap.icon_practice_charge04
                        else -> R.mipmap.icon_practice_charge_no
                    }
                )
            }
        BusUtil.withStick<Boolean>("bleIsConnected")
            .register(this) { isConnect ->
                holeDialog.dismissDialog()
                binding.ivBleNo.isVisible = isConnect.not()
                binding.ivBleYes.isVisible = isConnect
                // After a disconnection the battery icon is reset to empty after 200 ms, until
                // the next battery event.
                if (!isConnect) lifecycleScope.launch {
                    delay(200)
                    binding.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
                }
            }
    }

    private var isChecking = false
    private var isTimerRunning = false
    private var checkingPress = 0f
    private var isCheckTimerRunning = false


    /**
     * Hold timer: 2100 ms with a tick about every 100 ms. If the lifter is in the rest pose, a
     * tick picks a rising pose from the time left. Once any other pose is set, every later tick
     * shows pose 4.
     */
    private val countDownTimer = object : CountDownTimer(2100, 100) {
        override fun onTick(millisUntilFinished: Long) {
            if (imgResPos == 0) {
                if (millisUntilFinished > 2000) {
                    setImgRes(1)
                } else if (millisUntilFinished > 1900) {
                    setImgRes(2)
                } else if (millisUntilFinished > 1800) {
                    setImgRes(3)
                } else if (millisUntilFinished > 1700) {
                    setImgRes(4)
                }
            } else {
                setImgRes(4)
            }
        }

        // A finished hold is a win (result 1). The result is saved before the dialog is shown. The
        // isShowing check keeps a second finish from saving again, replaying the sound or showing
        // the dialog again.
        override fun onFinish() {
            cancelTimer()
            finalResult = 1
            if (!trianDoneDialog.isShowing) {
                saveData()
                winPlayer.start()
                trianDoneDialog.showDialog(supportFragmentManager)
                // Sent after saveData has set extrasBreathingTime; toLong drops the decimal, so
                // 2.9 s is shown as 2.
                trianDoneDialog.updateData(1, extrasBreathingTime.toLong())
            }
        }
    }

    private fun startTimer() {
        // The flag keeps start from being called on a timer that is already running, and
        // cancelTimer clears it so the next start works.
        if (!isTimerRunning) {
            countDownTimer.start()
            isTimerRunning = true
        }
    }

    private fun cancelTimer() {
        if (isTimerRunning) {
            countDownTimer.cancel()
            isTimerRunning = false
        }
    }

    /**
     * res must be 0 to 4, the indices of ImgRes.
     */
    private fun setImgRes(res: Int) {
        imgResPos = res
        binding.ivPerson.setImageResource(ImgRes[res])
    }

    /**
     * Check timer: each 50 ms tick cancels the hold again and keeps isChecking set, so a reading
     * at the top during the check still starts the hold through its own branch.
     */
    private val checkCountDownTimer = object : CountDownTimer(200, 50) {
        override fun onTick(millisUntilFinished: Long) {
            cancelTimer()
            isChecking = true
        }

        override fun onFinish() {
            cancelCheckTimer()
            // Maps the sampled pressure to a pose by the band it falls in. For example, on 10kg, 6
            // lies between 5 and 7.5, which gives pose 2. A value equal to a level, such as 5.0,
            // fits no band and leaves the pose unchanged.
            if (checkingPress > 0f && checkingPress < pressLevels[0]) {
                setImgRes(0)
            } else if (checkingPress > pressLevels[0] && checkingPress < pressLevels[1]) {
                setImgRes(1)
            } else if (checkingPress > pressLevels[1] && checkingPress < pressLevels[2]) {
                setImgRes(2)
            } else if (checkingPress > pressLevels[2] && checkingPress < pressLevels[3]) {
                setImgRes(3)
            }
            isChecking = false
        }

    }

    private fun startCheckTimer() {
        if (!isCheckTimerRunning) {
            checkCountDownTimer.start()
            isCheckTimerRunning = true
        }
    }

    private fun cancelCheckTimer() {
        if (isCheckTimerRunning) {
            checkCountDownTimer.cancel()
            isCheckTimerRunning = false
        }
    }

    private fun saveData() {
        // Nothing is saved for a round with no positive readings, and nothing is saved without
        // user info. This keeps max and average from running on an empty list.
        if (trainList.isEmpty()) return
        getUserInfo()?.let {
            // The elapsed time is taken in seconds and formatted to one decimal. For
            // example, 65.3 s is stored as 65.3.
            extrasBreathingTime =
                strFormat1F((System.currentTimeMillis() - onePlayTime) / 1000f).toFloat()
            // The level is read from the weight label, which holds the kg text of the chosen
            // level.
            extrasSelectedWeight = binding.tvWeight.text.toString() //本地选择的举重难度
            trainDateTime = getCurrentDate("yyyy-MM-dd HH:mm:ss")
            mVM.saveWeightLift(
                WeightLiftRequest(
                    it.id,
                    trainDateTime,
                    TrainsMode.LiftWeight.value,
                    trainList,
                    bleHoleLevel,
                    extrasBreathingTime,
                    trainList.max(),
                    trainList.average().toFloat(),
                    getSD(trainList),
                    binding.tvWeight.text.toString(), //训练难度
                    finalResult.toString(),             //训练结果
                    trainList.max()
                )
            )
        }
    }

}
