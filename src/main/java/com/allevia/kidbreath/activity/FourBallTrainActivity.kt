/*
 * Runs a breathing exercise that turns signed pressure readings from a breath device into four
 * animated balls, a pressure bar, a per-blow timer and ten result slots. Readings arrive on the
 * "notifyBlePress" bus channel. Positive values drive the two blue balls and negative values drive
 * the two red ones, and every reading also updates the shared blow state (playing, stage, start
 * times, oneData). A zero reading ends a running blow: if it lasted over one second, it is timed,
 * compared with the previous blow of that colour, shown in a slot and sent to BreathDataViewModel.
 * After ten counted blows a done dialog appears, and a delayed runnable clears the slots and
 * starts a new group tag.
 */
package com.allevia.kidbreath.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.SaveBreathDataRequest
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.ActivityFourBallTrainBinding
import com.allevia.kidbreath.dialog.FourBallNewRecodeDialog
import com.allevia.kidbreath.dialog.HoleDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.TrainsIntroduceDialog
import com.allevia.kidbreath.dialog.TrianDoneDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.formatTime
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.getSD
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.BreathDataViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.showMultiTargetGuide
import kotlin.math.abs

/**
 * Every UI change here runs on the main thread, either through the main-looper handler or through
 * Dispatchers.Main blocks, so the mutable fields below need no locking.
 */
class FourBallTrainActivity : BaseBindingActivity<ActivityFourBallTrainBinding>() {

    /**
     * Milliseconds on the visible timer for the blow in progress, advanced by runnable and reset
     * to zero when the blow ends.
     */
    private var showingTime = 0L
    private var playing = false
    /**
     * Stage only moves upward during a blow (0 to 1 at a magnitude over 8, then to 2 over 14) and
     * goes back to 0 only when a zero reading ends the blow.
     */
    private var stage = 0 // 未到顶：0； 第一个top：1， 第二个top：2
    /**
     * Wall-clock start times: index 0 is when the magnitude first passed 3, and 1 and 2 are when
     * stage 1 and stage 2 were entered.
     */
    private var topStartTime0 = 0L; private var topStartTime1 = 0L; private var topStartTime2 = 0L
    /**
     * Seconds the blow stayed at stage 1 and stage 2, measured at the zero reading and also passed
     * to the report screen.
     */
    private var ball1Time = 0L; private var ball2Time = 0L
    /**
     * Hold the ball times of the last counted blow of each colour. They are overwritten after
     * every counted blow, so a "new record" means better than the previous blow, not better than
     * the best one.
     */
    private var lastTopTimeBlue1 = 0L; private var lastTopTimeBlue2 = 0L
    private var lastTopTimeRed1 = 0L; private var lastTopTimeRed2 = 0L

    // 平滑移动相关变量
    private var blueL_LastHeight = 0f; private var blueL_NextHeight = 0f
    /**
     * Each Last/Next pair is the start and end of the latest 100 ms translation animation. Next
     * becomes Last on the following reading, so a ball glides from its previous spot instead of
     * jumping.
     */
    private var blueR_LastHeight = 0f; private var blueR_NextHeight = 0f
    private var redL_LastHeight = 0f; private var redL_NextHeight = 0f
    private var redR_LastHeight = 0f; private var redR_NextHeight = 0f
    /**
     * Full travel in pixels from rest to the top of the pipe. It stays 0 until the layout pass in
     * initView has run, and until then every animation moves by 0.
     */
    private var ballHeight = 0f
    /**
     * Ten result slots per colour. Slot i shows the i-th counted blow of that colour, with the
     * icon hidden and the text shown once it is filled.
     */
    private lateinit var ivReds: List<ImageView>
    private lateinit var ivBlues: List<ImageView>
    private lateinit var tvReds: List<TextView>
    private lateinit var tvBlues: List<TextView>
    private val allData= mutableListOf<Float>() // 报告数据
    private val oneData = mutableListOf<Float>() // 单次吹气数据
    /**
     * Latest hole level from "notifyBleHole", kept as a string because the save request takes it
     * that way.
     */
    private var bleHoleLevel = ""
    private val holeDialog = HoleDialog.newInstance()
    private val bgMusicPlayer = MediaPlayer()
    /**
     * 0 means the latest reading over magnitude 3 was positive (blue) and 1 means negative (red).
     * It is reset to -1 when a blow ends, so a blow that never passed 3 records nothing.
     */
    private var redOrBlue = -1 // 最后点亮的小球颜色

    /**
     * Sent with every save so that the server can group blows. It is replaced only after ten
     * counted blows have been cleared by train10TimesRunnable.
     */
    private var groupTag = System.currentTimeMillis().toString() // 测量组标记：每满10次为一组
    /**
     * Timer seconds of each counted blow, one list per colour. Their combined size reaching 10
     * triggers the end of a set.
     */
    private val timesBlueNum = mutableListOf<Long>()
    private val timesRedNum = mutableListOf<Long>()
    private val mVM: BreathDataViewModel by viewModels()
    val handler = Handler(Looper.getMainLooper())
    /**
     * The timer shows showingTime first and then adds 100 ms. When playing turns false, the next
     * run stops rescheduling itself.
     */
    val runnable = object : Runnable {
        override fun run() {
            if (playing) {
                binding.tvTimer.text = formatTime(showingTime)
                showingTime += 100
                handler.postDelayed(this, 100)
            } else handler.removeCallbacks(this)
        }
    }
    /**
     * Posted 2 s after the tenth counted blow. While it is pending, new pressure readings are
     * dropped. It dismisses the done dialog, restores the slot icons, clears both lists and starts
     * a new group.
     */
    val train10TimesRunnable = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            TrianDoneDialog.dismissByTag(supportFragmentManager, "train10")
            timesBlueNum.forEachIndexed { index, time ->
                ivBlues[index].visibility = View.VISIBLE
                tvBlues[index].visibility = View.INVISIBLE
            }
            timesRedNum.forEachIndexed { index, time ->
                ivReds[index].visibility = View.VISIBLE
                tvReds[index].visibility = View.INVISIBLE
            }
            timesBlueNum.clear(); timesRedNum.clear()
            groupTag = System.currentTimeMillis().toString()
        }
    }
    /**
     * Posted by the first zero reading after activity. Any nonzero reading removes it, and onPause
     * removes it too. If it still fires while the screen is hidden, nothing is shown.
     */
    val noPlayRunnable = Runnable {
        if (!isActivityVisible()) return@Runnable
        TrianDoneDialog.newInstance(timesBlueNum.size + timesRedNum.size, 300)
            .showDialog(supportFragmentManager)
    } // 5分钟无数据即弹出结束框

    override fun initData() {
        setMedia(bgMusicPlayer, this@FourBallTrainActivity, "mp3/exercise_background_music.mp3")
    }

    override fun initView() {
        super.initView()
        // Posting to the pipe view delays the measurement until after layout, when the heights are
        // real. For example, a 600 px pipe with a 40 px ball bottom margin gives a travel of 560
        // px.
        binding.ivPipe.post {
            val pipeHeight = binding.ivPipe.height.toFloat()
            val ivBallHeight = (binding.ivRedL.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            ballHeight = pipeHeight - ivBallHeight
        }
        binding.head.tvTitle.text = textByKey("fourBalls_Title")
        binding.trainsHead.tvPress.text = textByKey("fourBalls_Pressure")
        binding.trainsHead.tvIntroduce.text = textByKey("fourBalls_Introduce")
        binding.trainsHead.tvReport.text = textByKey("fourBalls_ReportTitle")
        binding.trainsBottom.tvLevel.text = textByKey("fourBalls_HoleSelectTitle")
        binding.tvTimerTitle.text = textByKey("fourBalls_Timer")
        // Each list follows the slot order 1 to 10, so list index i matches the i-th counted blow.
        ivReds = listOf(
            binding.ivRed1, binding.ivRed2, binding.ivRed3, binding.ivRed4, binding.ivRed5,
            binding.ivRed6, binding.ivRed7, binding.ivRed8, binding.ivRed9, binding.ivRed10
        )
        ivBlues = listOf(
            binding.ivBlue1, binding.ivBlue2, binding.ivBlue3, binding.ivBlue4, binding.ivBlue5,
            binding.ivBlue6, binding.ivBlue7, binding.ivBlue8, binding.ivBlue9, binding.ivBlue10
        )
        tvReds = listOf(
            binding.tvRed1, binding.tvRed2, binding.tvRed3, binding.tvRed4, binding.tvRed5,
            binding.tvRed6, binding.tvRed7, binding.tvRed8, binding.tvRed9, binding.tvRed10
        )
        tvBlues = listOf(
            binding.tvBlue1, binding.tvBlue2, binding.tvBlue3, binding.tvBlue4, binding.tvBlue5,
            binding.tvBlue6, binding.tvBlue7, binding.tvBlue8, binding.tvBlue9, binding.tvBlue10
        )
    }

    override fun onResume() {
        super.onResume()
        // Music resumes here only when the stored setting is on. onStop pauses it, and the
        // "IsOpenMusic" bus event toggles it while the screen is showing.
        if (getIsOpenMusic()) bgMusicPlayer.start()
        val keys = listOf(
            "fourBalls_UserGuide_Intro1", "fourBalls_UserGuide_Intro2",
            "fourBalls_UserGuide_Intro3", "fourBalls_UserGuide_Intro4", "fourBalls_UserGuide_Intro5",
            "fourBalls_UserGuide_Intro6", "fourBalls_UserGuide_HoleSectTips", "fourBalls_UserGuide_PressureBar",
            "fourBalls_UserGuide_Introduction", "fourBalls_UserGuide_Report"
        )
        // Targets pair with keys by position: each guide text is anchored to the view group at the
        // same index, so both lists must keep the same length and order.
        val targets = listOf<ViewGroup>(
            binding.clContent, binding.clContent,
            binding.clIndicator,
            binding.clContent, binding.clIndicator,
            binding.clContent,
            binding.trainsBottom.llTrains, binding.trainsHead.llPress,
            binding.trainsHead.llIntroduce, binding.trainsHead.llReport
        )
        showMultiTargetGuide(this, "FourBall", keys, targets)
    }

    override fun onPause() {
        super.onPause()
        // An unfinished status check is cancelled on pause, and the not-connected icon is shown
        // unless connected.
        if (getBleStatusJob()?.isActive == true) {
            getBleStatusJob()?.cancel()
            binding.head.ivBleNo.visibility = if (isConnectBreathDevice()) View.GONE else View.VISIBLE
        }
        // Stops the idle dialog from being scheduled while the screen is in the background. It is
        // posted again by the next zero reading.
        if (handler.hasCallbacks(noPlayRunnable)) handler.removeCallbacks(noPlayRunnable)
    }

    override fun onStop() {
        super.onStop()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the timer, the idle dialog and any pending ten-blow reset in one call, so none of
        // them touch the views after destroy.
        handler.removeCallbacksAndMessages(null)
        bgMusicPlayer.stopAndRelease()
    }

    override fun initListener() {
        binding.head.ivBack.click { finish() }
        binding.head.ivBleNo.click { startBleStatusJob(this@FourBallTrainActivity, this) }
        binding.head.ivBleYes.click { disConnectBle() }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@FourBallTrainActivity, this).show(supportFragmentManager, "")
        }
        binding.trainsHead.llIntroduce.click {
            TrainsIntroduceDialog.newInstance(TrainsIntroduceDialog.FourBallTrain, 4).show(supportFragmentManager, "")
        }
        binding.trainsHead.llReport.click {
            val intent = Intent(this@FourBallTrainActivity, FourBallReportActivity::class.java)
            // Passes a snapshot of the readings kept so far, all of one sign, plus the ball times
            // of the last ended blow.
            intent.putExtra("train", allData.toFloatArray())
            intent.putExtra("ball1", ball1Time)
            intent.putExtra("ball2", ball2Time)
            startActivity(intent)
        }
        // Hole level is chosen on the device, not here, so tapping this area only shows a hint.
        binding.trainsBottom.llTrains.click {
            toast(this@FourBallTrainActivity, textByKey("fourBalls_HoleSelectTips"))
        }
    }

    override fun observeData() {
        BusUtil.with("IsOpenMusic").register(this@FourBallTrainActivity) { isStart: Boolean ->
            if (isStart && isActivityVisible()) bgMusicPlayer.start()
            else bgMusicPlayer.pause()
        }
        // Each reading runs three main-thread steps in order: redraw the pressure bar, move the
        // balls and keep allData, then update the blow state. The last step relies on fields the
        // earlier steps do not change.
        BusUtil.with("notifyBlePress").register(this@FourBallTrainActivity) { it: Float ->
            if (handler.hasCallbacks(train10TimesRunnable)) return@register
            lifecycleScope.launch {
                // 压力条
                withContext(Dispatchers.Main) {
                    // All bar images are reset first, and then the lit ones are painted, so a
                    // falling pressure dims bars that were lit before.
                    val bars = binding.trainsHead.llBar.children.filterIsInstance<ImageView>().toList()
                    bars.forEach { iv -> iv.setImageResource(R.mipmap.icon_practice_breath_stress) }
                    // Positive pressure lights bars from the start, one per 3 units, and negative
                    // lights bars from the end, one per 1.5 units. For example, 9 lights the first
                    // 3 bars, and -4.5 lights the last 3.
                    val state = abs(it)
                    (if (it > 0) bars.take((state / 3f).toInt()) else bars.takeLast((state / 1.5f).toInt()))
                        .forEach { iv -> iv.setImageResource(R.mipmap.icon_practice_breath_stress_g) }
                }
                // 动画显示
                withContext(Dispatchers.Main) {
                    // Only one colour moves at a time: the opposite pair is always sent back to
                    // rest before the active pair is positioned.
                    when {
                        it > 0 -> {
                            stopTwoRed()
                            when {
                                // Below 3 the blue balls rest. At exactly 8 the first range wins,
                                // so the left ball sits at the top while the right one stays put.
                                // Above 14 both balls are pinned at the top.
                                it < 3 -> stopTwoBlue()
                                it in 3.0..8.0 -> moveLeftBlueStopRight(it) // 左管移动，右管不动
                                it in (8f..14f) -> moveRightBlueTopLeft(it) // 左管保持顶部，右管移动
                                else -> topTwoBlue()
                            }
                            // allData holds only the current run of same-sign readings. The first
                            // reading of the other sign wipes it, while zero readings are never
                            // added.
                            if (allData.any { item -> item < 0 }) allData.clear()
                            allData.add(it)
                        }

                        it < 0 -> {
                            stopTwoBlue()
                            when {
                                abs(it) < 3 -> stopTwoRed()
                                abs(it) in 3.0..8.0 -> moveLeftRedStopRight(it)
                                abs(it) in (8f..14f) -> moveRightRedTopLeft(it)
                                else -> topTwoRed()
                            }
                            if (allData.any { item -> item > 0 }) allData.clear()
                            allData.add(it)
                        }

                        else -> {
                            stopTwoBlue()
                            stopTwoRed()
                        }
                    }
                }
                // 点亮小球同时保存吹气数据
                withContext(Dispatchers.Main) {
                    // A zero reading marks the end of a blow. It arms the idle timer, and if a
                    // blow was running, it finalizes the blow and then resets all per-blow state
                    // below.
                    if (it == 0f) {
                        if (!handler.hasCallbacks(noPlayRunnable))
                            handler.postDelayed(noPlayRunnable, 5 * 60 * 1000L)
                        // Without a running blow there is nothing to time or save, so repeated
                        // zero readings only keep the idle timer armed.
                        if (!playing) return@withContext
                        val currentTopTime = System.currentTimeMillis()
                        // These are whole seconds since the blow passed 8 and 14. They are
                        // zero when that stage was not reached, and the checks below read
                        // them by stage.
                        ball1Time = if (stage >= 1) (currentTopTime - topStartTime1) / 1000 else 0L
                        ball2Time = if (stage == 2) (currentTopTime - topStartTime2) / 1000 else 0L
                        // 吹气超过1秒才计数
                        if ((currentTopTime- topStartTime0) > 1000) {
                            // redOrBlue picks which colour list, record fields and slots this blow
                            // updates.
                            if (redOrBlue == 0) {
                                // This stores the timer in whole seconds. For example, 75300 ms is
                                // stored as 75.
                                timesBlueNum.add(showingTime / 1000)
                                // 第一次/第二次点亮时间超过上一次时，提示“新纪录”
                                when {
                                    // Only the highest stage reached is checked. A stage-2 blow
                                    // shows both ball times in the dialog but only needs its
                                    // second-ball time to beat the previous one.
                                    stage == 1 && ball1Time > lastTopTimeBlue1 -> {
                                        FourBallNewRecodeDialog.newInstance(
                                            Pair(ball1Time, lastTopTimeBlue1)
                                        ).show(supportFragmentManager, "")
                                    }
                                    stage == 2 && ball2Time > lastTopTimeBlue2 -> {
                                        FourBallNewRecodeDialog.newInstance(
                                            Pair(ball1Time, lastTopTimeBlue1),
                                            Pair(ball2Time, lastTopTimeBlue2)
                                        ).show(supportFragmentManager, "")
                                    }
                                }
                                // These are stored whether or not a record was set, and a blow
                                // that never reached stage 1 stores zeros.
                                lastTopTimeBlue1 = ball1Time // 第一次点亮的时间
                                lastTopTimeBlue2 = ball2Time // 第二次点亮的时间
                            } else if (redOrBlue == 1) {
                                timesRedNum.add(showingTime / 1000)
                                when {
                                    stage == 1 && ball1Time > lastTopTimeRed1 -> {
                                        FourBallNewRecodeDialog.newInstance(
                                            Pair(ball1Time, lastTopTimeRed1)
                                        ).show(supportFragmentManager, "")
                                    }
                                    stage == 2 && ball2Time > lastTopTimeRed2 -> {
                                        FourBallNewRecodeDialog.newInstance(
                                            Pair(ball1Time, lastTopTimeRed1),
                                            Pair(ball2Time, lastTopTimeRed2)
                                        ).show(supportFragmentManager, "")
                                    }
                                }
                                lastTopTimeRed1 = ball1Time
                                lastTopTimeRed2 = ball2Time
                            }
                            // All filled slots are redrawn from the lists, not only the new one. A
                            // list of size n fills slots 0 to n-1.
                            timesBlueNum.forEachIndexed { index, time ->
                                ivBlues[index].visibility = View.INVISIBLE
                                tvBlues[index].visibility = View.VISIBLE
                                tvBlues[index].text = "${time}s"
                            }
                            timesRedNum.forEachIndexed { index, time ->
                                ivReds[index].visibility = View.INVISIBLE
                                tvReds[index].visibility = View.VISIBLE
                                tvReds[index].text = "${time}s"
                            }
                            // 满10次：弹出完成框，2秒后清空所有小球显示和记录
                            if (timesBlueNum.size + timesRedNum.size == 10) {
                                // The reset is delayed by 2 s so that the tenth result stays
                                // visible behind the dialog. The dialog gets the count and the
                                // summed timer seconds, and its "train10" tag lets the runnable
                                // dismiss it.
                                handler.postDelayed(train10TimesRunnable, 2000)
                                TrianDoneDialog.newInstance(
                                    10, timesBlueNum.sum() + timesRedNum.sum()
                                ).showDialog(supportFragmentManager, "train10")
                            }
                            // The save runs only when a user is stored. oneData is never empty
                            // here because playing becomes true only in the same step that adds a
                            // reading to it. The last entry of the active colour list is the value
                            // just added for this blow.
                            getUserInfo()?.let {
                                mVM.saveBreathData(
                                    SaveBreathDataRequest(
                                        it.id.toString(), TrainsMode.FourBall.value,
                                        oneData.toString(), bleHoleLevel,
                                        (if (redOrBlue == 0) timesBlueNum else timesRedNum).last().toString(),
                                        oneData.average().strFormat1F(),
                                        oneData.max().strFormat1F(),
                                        oneData.getSD().strFormat1F(),
                                        groupTag, (if (redOrBlue == 0) timesBlueNum else timesRedNum).last().toString()
                                    )
                                )
                            }
                        }
                        // This reset runs for every ended blow, including ones of a second or less
                        // that were not counted, so the next reading over 3 starts a fresh blow.
                        stage = 0; redOrBlue = -1; oneData.clear(); playing = false
                        handler.removeCallbacks(runnable); showingTime = 0L
                        binding.tvTimer.text = formatTime(showingTime)
                    } else {
                        if (handler.hasCallbacks(noPlayRunnable)) handler.removeCallbacks(noPlayRunnable)
                        // Only magnitudes over 3 start or extend a blow. Smaller readings still
                        // cancel the idle timer but leave the timer, colour and oneData unchanged.
                        if (it > 3 || -it > 3) {
                            redOrBlue = if (it > 0) 0 else 1
                            if (!playing) {
                                topStartTime0 = System.currentTimeMillis() // 开始吹气时间
                                playing = true; showingTime = 0L; handler.post(runnable)
                            }
                            oneData.add(it)
                        }
                        // Both checks can pass on one reading. For example, a first reading of 15
                        // sets stage 1 and then stage 2, with the same start time for both, so
                        // that blow counts from stage 2 at once.
                        if (it > 8f || -it > 8f) {
                            if (stage == 0) {
                                stage = 1
                                topStartTime1 = System.currentTimeMillis()
                            }
                        }
                        // stage != 2 keeps the first time the magnitude passed 14, so a later drop
                        // below 14 and a rise again does not restart the second ball's clock.
                        if (it > 14f || -it > 14f) {
                            if (stage != 2) {
                                stage = 2
                                topStartTime2 = System.currentTimeMillis()
                            }
                        }
                    }
                }
            }
        }
        // Sticky registration delivers the last battery value as soon as the screen subscribes.
        // For example, 60 selects the third icon, while 0 or less, and 1000 or more, show the
        // empty icon.
        BusUtil.withStick<Float>("notifyBleBattery").register(this@FourBallTrainActivity) { battery: Float ->
            binding.head.ivBattery.setImageResource(
                when {
                    battery <= 0f -> R.mipmap.icon_practice_charge_no
                    battery < 25f -> R.mipmap.icon_practice_charge01
                    battery < 50f -> R.mipmap.icon_practice_charge02
                    battery < 75f -> R.mipmap.icon_practice_charge03
                    battery < 1000f -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }
        BusUtil.with("notifyBleHole").register(this@FourBallTrainActivity) { hole: Int ->
            bleHoleLevel = hole.toString()
        }
        // The two connection icons are mutually exclusive, so one of them is always visible.
        BusUtil.withStick<Boolean>("bleIsConnected").register(this@FourBallTrainActivity) { it: Boolean ->
            binding.head.ivBleNo.isVisible = !it
            binding.head.ivBleYes.isVisible = it
            if (!it) lifecycleScope.launch {
                // The battery icon is reset 200 ms after a disconnection, so a battery
                // reading may replace it afterwards.
                delay(200) // 清零延迟，一些手机端延迟
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }

    // 平滑移动左管，右管归零
    private fun moveLeftRedStopRight(it: Float) {
        redL_LastHeight = redL_NextHeight
        // Red heights are stored as negative translations, since a negative translationY moves the
        // ball up. For example, a magnitude of 5.5 gives -(2.5 / 5) × ballHeight, half the travel.
        redL_NextHeight = -((abs(it) - 3) / 5 * ballHeight)
        ObjectAnimator.ofFloat(binding.ivRedL, "translationY", redL_LastHeight, redL_NextHeight).apply {
            duration = 100; start()
        }

        redR_LastHeight = 0f; redR_NextHeight = 0f
        ObjectAnimator.ofFloat(binding.ivRedR, "translationY", redR_LastHeight, redR_NextHeight).apply {
            duration = 100; start()
        }
    }
    // 方法来平滑移动两个管道
    private fun moveRightRedTopLeft(it: Float) {
        // The left red ball is pinned at the top for the whole 8 to 14 range, and its animation
        // starts from the top, so it snaps there if it was lower.
        redL_LastHeight = -ballHeight; redL_NextHeight = -ballHeight
        ObjectAnimator.ofFloat(binding.ivRedL, "translationY", redL_LastHeight, redL_NextHeight).apply {
            duration = 100; start()
        }
        // 选择移动的管道
        if (abs(it) <= 9) return
        // Right-ball travel starts at 9 and reaches the top at 14. Between 8 and 9 the early
        // return leaves the right ball wherever its last animation ended.
        redR_LastHeight = redR_NextHeight; redR_NextHeight = -((abs(it) - 9) / 5 * ballHeight)
        ObjectAnimator.ofFloat(binding.ivRedR, "translationY", redR_LastHeight, redR_NextHeight).apply {
            duration = 100; start()
        }
    }
    /**
     * Both red balls are pinned at full height. The Next values are set as well, so a later
     * partial move starts from the top.
     */
    private fun topTwoRed() {
        redL_LastHeight = -ballHeight; redL_NextHeight = -ballHeight
        ObjectAnimator.ofFloat(binding.ivRedL, "translationY", redL_LastHeight, redL_NextHeight).apply {
            duration = 100; start()
        }

        redR_LastHeight = -ballHeight; redR_NextHeight = -ballHeight
        ObjectAnimator.ofFloat(binding.ivRedR, "translationY", redR_LastHeight, redR_NextHeight).apply {
            duration = 100; start()
        }
    }
    /**
     * Sends both red balls to rest with a zero-length move and sets the Next values to 0, so the
     * next rise starts from the bottom.
     */
    private fun stopTwoRed() {
        redL_LastHeight = 0f; redL_NextHeight = 0f
        ObjectAnimator.ofFloat(binding.ivRedL, "translationY", redL_LastHeight, redL_NextHeight).apply {
            duration = 100; start()
        }

        redR_LastHeight = 0f; redR_NextHeight = 0f
        ObjectAnimator.ofFloat(binding.ivRedR, "translationY", redR_LastHeight, redR_NextHeight).apply {
            duration = 100; start()
        }
    }

    private fun moveLeftBlueStopRight(it: Float) {
        blueL_LastHeight = blueL_NextHeight
        // Blue heights are stored as positive distances and negated when animated, unlike red. For
        // example, 5.5 gives 0.5 × ballHeight, drawn as an upward shift of that size.
        blueL_NextHeight = ((it - 3) / 5 * ballHeight)
        ObjectAnimator.ofFloat(binding.ivBlueL, "translationY", -blueL_LastHeight, -blueL_NextHeight).apply {
            duration = 100; start()
        }

        blueR_LastHeight = 0f; blueR_NextHeight = 0f
        ObjectAnimator.ofFloat(binding.ivBlueR, "translationY", -blueR_LastHeight, -blueR_NextHeight).apply {
            duration = 100; start()
        }
    }
    // 方法来平滑移动两个管道
    private fun moveRightBlueTopLeft(it: Float) {
        // The left blue ball is held at the top across the 8 to 14 range, and the right one moves
        // only above 9, as on the red side.
        blueL_LastHeight = ballHeight; blueL_NextHeight = ballHeight
        ObjectAnimator.ofFloat(binding.ivBlueL, "translationY", -blueL_LastHeight, -blueL_NextHeight).apply {
            duration = 100; start()
        }
        // 选择移动的管道
        if (it <= 9) return
        // For example, 11.5 gives (2.5 / 5) × ballHeight, so the right ball is at half travel, and
        // a reading of 14 puts it at the top.
        blueR_LastHeight = blueR_NextHeight; blueR_NextHeight = ((it - 9) / 5 * ballHeight)
        ObjectAnimator.ofFloat(binding.ivBlueR, "translationY", -blueR_LastHeight, -blueR_NextHeight).apply {
            duration = 100; start()
        }
    }
    /**
     * Pins both blue balls at the top. The Next values carry that position into the following
     * animation.
     */
    private fun topTwoBlue() {
        blueL_LastHeight = ballHeight; blueL_NextHeight = ballHeight
        ObjectAnimator.ofFloat(binding.ivBlueL, "translationY", -blueL_LastHeight, -blueL_NextHeight).apply {
            duration = 100; start()
        }

        blueR_LastHeight = ballHeight; blueR_NextHeight = ballHeight
        ObjectAnimator.ofFloat(binding.ivBlueR, "translationY", -blueR_LastHeight, -blueR_NextHeight).apply {
            duration = 100; start()
        }
    }
    /**
     * Resets both blue balls to rest and clears their stored heights, so a later rise animates up
     * from the bottom.
     */
    private fun stopTwoBlue() {
        blueL_LastHeight = 0f; blueL_NextHeight = 0f
        ObjectAnimator.ofFloat(binding.ivBlueL, "translationY", -blueL_LastHeight, -blueL_NextHeight).apply {
            duration = 100; start()
        }

        blueR_LastHeight = 0f; blueR_NextHeight = 0f
        ObjectAnimator.ofFloat(binding.ivBlueR, "translationY", -blueR_LastHeight, -blueR_NextHeight).apply {
            duration = 100; start()
        }
    }

    companion object {
        private const val hole = 4
    }
}
