/*
 * Runs a balloon-blowing breathing exercise. On each tick of a timer, the latest pressure from the
 * event bus is added to a running total that grows the balloon image. When the total reaches
 * blastOneTotal, the balloon pops. Each pop records the balloon's whole seconds in burstSeconds
 * and fills one indicator slot. It also compares the time with the previous balloon and saves that
 * balloon's samples through BreathDataViewModel. After allBalloon pops, it shows the group result
 * and starts a new group. The timer block and the Handler runnables share mutable fields:
 * isPlaying gates growth, playingRunnable drives the clock, noReceive2sRunnable resumes after a
 * pop, and noPlayRunnable reports inactivity.
 */
package com.allevia.kidbreath.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.SaveBreathDataRequest
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.ActivityBlowBalloonBinding
import com.allevia.kidbreath.dialog.BlowBalloonGroupNewRecodeDialog
import com.allevia.kidbreath.dialog.BlowBalloonNewRecodeDialog
import com.allevia.kidbreath.dialog.HoleDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.TrainsIntroduceDialog
import com.allevia.kidbreath.dialog.TrianDoneDialog
import com.allevia.kidbreath.utils.formatTime
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.getSD
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.BreathDataViewModel
import com.allevia.kidbreath.viewmodel.HealthFileViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CoroutineTimer
import unnamed.showMultiTargetGuide
import kotlin.math.absoluteValue

class BlowBalloonActivity : BaseBindingActivity<ActivityBlowBalloonBinding>() {
    /**
     * Ten slots filled in initView; slot i shows burstSeconds[i] once that balloon pops, hiding
     * the image and showing the text.
     */
    private lateinit var ivIndicators: List<ImageView>
    private lateinit var tvIndicators: List<TextView>
    private val mVM: BreathDataViewModel by viewModels()
    private val mHealthFileVM: HealthFileViewModel by viewModels()
    private val bgMusicPlayer = MediaPlayer()
    private var popPlayer = MediaPlayer()
    private var coroutineTimer: CoroutineTimer? = null
    /**
     * Start and end scale of the latest growth animation; each sample moves nextScale into
     * lastScale, and both return to minScale after a pop.
     */
    private var lastScale = minScale
    private var nextScale = minScale
    private var total = 0f
    private var newRecodeDialog: BlowBalloonNewRecodeDialog? = null
    private var groupNewRecodeDialog: BlowBalloonGroupNewRecodeDialog? = null
    /**
     * Counts breaths in the current balloon; at a pop it is copied into breathNum, which the
     * report receives, and reset.
     */
    private var breathCalculateNum = 0
    private var breathNum = 0
    /**
     * Previous tick's pressure, kept only to detect a rise from zero.
     */
    private var breathLast = 0f
    /**
     * Latest value from notifyBlePress, read by every timer tick; it can be negative.
     */
    private var breathPressure = 0f
    /**
     * True while the balloon may grow; false from a pop until noReceive2sRunnable finishes its
     * countdown.
     */
    private var isPlaying = true
    /**
     * Sum of the positive readings added to the current balloon.
     */
    private var currentTotal = 0f
    /**
     * Whole seconds of each balloon popped in this group, stored as strings and cleared once
     * allBalloon entries exist.
     */
    private var burstSeconds = mutableListOf<String>()
    private var showingTime = 0L//已显示的时间
    /**
     * Milliseconds counted by noReceive2sRunnable, stepping 0, 1000, 2000.
     */
    private var noReceive2s = 0
    /**
     * Sent with every save; it is replaced with the current time whenever the clock starts.
     */
    private var groupTag = System.currentTimeMillis().toString()
    /**
     * Wall-clock milliseconds when the current balloon's clock started; set to 0 at each pop.
     */
    private var onePlayTime = 0L
    /**
     * Whole-second total of the previous completed group, compared against the next group's total.
     */
    private var lastGroupTime = 0L
    private var groupStartTime = 0L
    /**
     * Latest notifyBleHole value as text, sent as level with each save.
     */
    private var bleHoleLevel = ""
    /**
     * Samples passed to the report. At each pop it is replaced by that balloon's samples, so
     * between pops it holds the last popped balloon followed by the current one's samples.
     */
    private val allData = mutableListOf<Float>()
    /**
     * Samples of the current balloon only; used for the save statistics and then cleared.
     */
    private val oneData = mutableListOf<Float>()
    val handler = Handler(Looper.getMainLooper())

    /**
     * Shows showingTime every 100 ms and then adds 100, stopping itself once isPlaying is false.
     * While a post is pending, the timer treats the clock as running.
     */
    val playingRunnable = object : Runnable {
        override fun run() {
            if (isPlaying) {
                binding.tvTimer.text = showingTime.formatTime()
                showingTime += 100
                handler.postDelayed(this, 100)
            } else {
                handler.removeCallbacks(this)
            }
        }
    }
    val holeDialog = HoleDialog.newInstance()
    /**
     * Posted right after a pop. First run sees 0 and re-posts, second sees 1000 and re-posts,
     * third sees 2000 and resets, so play resumes 2000 ms after the pop. The record and done
     * dialogs are closed at that point.
     */
    val noReceive2sRunnable = object : Runnable {
        override fun run() {
            if (noReceive2s < 2000) {
                handler.postDelayed(this, 1000)
                noReceive2s += 1000
            } else {
                handler.removeCallbacks(this)
                newRecodeDialog?.disMiss()
                TrianDoneDialog.dismissByTag(supportFragmentManager, "BlowBalloon")
                groupNewRecodeDialog?.disMiss()
                noReceive2s = 0
                isPlaying = true
                // Both scales are minScale here after a pop, so this returns the balloon to normal
                // size before it is shown again.
                scaleAnimation(binding.ivBalloon, lastScale, nextScale, 50)
                binding.ivBalloon.isVisible = true
                binding.ivBalloonPop.isVisible = false
            }
        }
    }
    /**
     * Fires after 300 s without a positive reading while playing. It closes any earlier dialog
     * with the same tag and then shows the done dialog with the balloons popped so far in this
     * group, only while visible.
     */
    val noPlayRunnable = Runnable {
        TrianDoneDialog.dismissByTag(supportFragmentManager, "BlowBalloon")
        if (isActivityVisible()) {
            val trianDoneDialog = TrianDoneDialog.newInstance(burstSeconds.size,300)
            trianDoneDialog.showDialog(supportFragmentManager, "BlowBalloon")
        }
    }

    override fun initData() {
        // Only loaded here; it starts in onResume when the music setting is on.
        bgMusicPlayer.setMedia(this, "mp3/exercise_background_music.mp3")
    }

    override fun initView() {
        super.initView()
        binding.head.tvTitle.text = textByKey("balloons_Title")
        binding.trainsHead.tvPress.text = textByKey("balloons_BreathPress")
        binding.trainsHead.tvIntroduce.text = textByKey("balloons_IntroduceTitle")
        binding.trainsHead.tvReport.text = textByKey("balloons_Report")

        binding.trainsBottom.tvLevel.text = textByKey("balloons_HoleSelect")
        binding.tvTimerTitle.text = textByKey("balloons_Timer")
        popPlayer.setMedia(this, "mp3/balloon_blast.mp3")
        // Not looping, so each start at a pop plays the burst sound once.
        popPlayer.isLooping = false
        ivIndicators = listOf(
            binding.ivIndicator1,
            binding.ivIndicator2,
            binding.ivIndicator3,
            binding.ivIndicator4,
            binding.ivIndicator5,
            binding.ivIndicator6,
            binding.ivIndicator7,
            binding.ivIndicator8,
            binding.ivIndicator9,
            binding.ivIndicator10
        )
        tvIndicators = listOf(
            binding.tvIndicator1,
            binding.tvIndicator2,
            binding.tvIndicator3,
            binding.tvIndicator4,
            binding.tvIndicator5,
            binding.tvIndicator6,
            binding.tvIndicator7,
            binding.tvIndicator8,
            binding.tvIndicator9,
            binding.tvIndicator10
        )

        // The block below runs on every tick of the CoroutineTimer and is the only place that
        // advances the exercise.
        coroutineTimer = CoroutineTimer().apply {
            launchTimer {
                // A breath is counted when pressure goes from exactly 0 to positive. Readings 0,
                // 3.2, 4.0, 0, 2.1 count two; 0, -1, 2 counts none because the previous value is
                // -1.
                if (breathLast == 0f && breathPressure > 0) {
                    breathCalculateNum++
                }
                breathLast = breathPressure
                // With positive pressure while playing, the first tick only starts the clock and
                // adds no sample; later ticks grow the balloon. Any other tick arms the inactivity
                // timeout.
                if (breathPressure > 0 && isPlaying) {
                    if (!handler.hasCallbacks(playingRunnable)) {
                        // Set only the first time a clock starts and not reset in this class.
                        if (groupStartTime == 0L) {
                            groupStartTime = System.currentTimeMillis()
                        }
                        onePlayTime = System.currentTimeMillis()
                        groupTag = System.currentTimeMillis().toString()
                        handler.post(playingRunnable)
                        //有呼吸压力时移除无操作任务
                        if (handler.hasCallbacks(noPlayRunnable)) {
                            handler.removeCallbacks(noPlayRunnable)
                        }
                    } else {
                        if (isPlaying) {
                            allData.add(breathPressure)
                            oneData.add(breathPressure)
                            currentTotal += breathPressure
                            lastScale = nextScale
                            // Grows linearly from minScale to 3.0: with blastOneTotal 1600, a
                            // total of 400 gives 400 / 1600 * 2 + 1 = 1.5.
                            nextScale = currentTotal / blastOneTotal * 2 + minScale
                            binding.ivBalloon.isVisible = true
                            binding.ivBalloonPop.isVisible = false
                            scaleAnimation(binding.ivBalloon, lastScale, nextScale, 50)
                            // The reading that reaches the total pops the balloon, and the excess
                            // above 1600 is dropped when currentTotal resets.
                            if (currentTotal >= blastOneTotal) {
                                allData.clear()
                                allData.addAll(oneData)
                                breathNum = breathCalculateNum
                                breathCalculateNum = 0
                                // Stops growth and the clock until noReceive2sRunnable sets
                                // isPlaying back to true.
                                isPlaying = false
                                if (handler.hasCallbacks(playingRunnable)) {
                                    handler.removeCallbacks(playingRunnable)
                                }
                                popPlayer.start()
                                currentTotal = 0f
                                lastScale = minScale
                                nextScale = minScale
                                binding.ivBalloon.isVisible = false
                                binding.ivBalloonPop.isVisible = true
                                // Seconds since this balloon's first timed tick: 75 300 ms gives
                                // 75300 / 1000 = 75.3.
                                val elapsedSeconds = (System.currentTimeMillis() - onePlayTime) / 1000f
                                // Compared as a float, but only the whole part is stored, so 75.3
                                // becomes "75" in burstSeconds.
                                val elapsedRounded = strFormat1F(elapsedSeconds).toFloat()
                                // The previous balloon of this group, or 0 for the first one, so
                                // the first balloon of each group never opens this dialog.
                                val previousSeconds = (burstSeconds.lastOrNull()?.toFloatOrNull() ?: 0f)
                                onePlayTime = 0
                                // Shown when this balloon was faster than the previous one; 12.4
                                // after "15" shows (12, 15).
                                if (elapsedRounded < previousSeconds) {
                                    newRecodeDialog = BlowBalloonNewRecodeDialog.newInstance(
                                        elapsedRounded.toInt(),
                                        previousSeconds.toInt()
                                    )
                                    newRecodeDialog?.show(supportFragmentManager, "")
                                }
                                burstSeconds.add(elapsedRounded.toInt().toString())

                                // burstSeconds is cleared once it reaches 10 entries, so indices
                                // stay within the ten indicator views.
                                burstSeconds.forEachIndexed { i, s ->
                                    ivIndicators[i].isInvisible = true
                                    tvIndicators[i].isVisible = true
                                    tvIndicators[i].text = "${s}s"
                                }
                                // groupTime is the group's total seconds. lastGroupTime starts
                                // at 0, so the first completed group shows the record dialog
                                // whenever that value is above 0.
                                if (burstSeconds.size >= allBalloon) {
                                    // Sum of the stored whole seconds: ten balloons of 12 s give
                                    // 120, and 120 after a previous 110 opens the group record
                                    // dialog.
                                    val groupTime = burstSeconds.sumOf { it.toLong() }
                                    if (groupTime > lastGroupTime) {
                                        groupNewRecodeDialog =
                                            BlowBalloonGroupNewRecodeDialog.newInstance(
                                                groupTime.toInt(),
                                                lastGroupTime.toInt()
                                            )
                                        groupNewRecodeDialog?.show(supportFragmentManager, "")
                                    }
                                    // Updated whether or not the dialog opened, so the next group
                                    // is compared only with this one.
                                    lastGroupTime = groupTime
                                    val trianDoneDialog =
                                        TrianDoneDialog.newInstance(allBalloon, groupTime)
                                    trianDoneDialog.showDialog(supportFragmentManager, "BlowBalloon")
                                    // Clearing restarts filling at slot 0; the views keep the
                                    // previous group's texts until each index is written again.
                                    burstSeconds.clear()
                                }

                                // The on-screen clock restarts from zero for the next balloon.
                                showingTime = 0L
                                binding.tvTimer.text = showingTime.formatTime()
                                // Saved only when getUserInfo returns a user. oneData always holds
                                // the sample added on this tick, and its statistics are read
                                // before the clear below.
                                getUserInfo()?.let {
                                    mVM.saveBreathData(
                                        SaveBreathDataRequest(
                                            userId = it.id.toString(),
                                            mode = TrainsMode.BlowBalloon.value,
                                            pressureBar = oneData.toString(),
                                            level = bleHoleLevel,
                                            breathingTime = elapsedRounded.toString(),
                                            averagePressure = strFormat1F(oneData.average()),
                                            maxPressure = strFormat1F(oneData.max()),
                                            standardDeviation = strFormat1F(oneData.getSD()),
                                            groupTag,
                                            exclusiveData = elapsedRounded.toInt().toString()
                                        )
                                    )
                                }
                                oneData.clear()
                                // Starts the two-second resume countdown unless one is already
                                // pending.
                                if (!handler.hasCallbacks(noReceive2sRunnable)) {
                                    handler.post(noReceive2sRunnable)
                                }
                            }
                        }
                    }
                } else {
                    if (!handler.hasCallbacks(noPlayRunnable)) {
                        // Armed once and not restarted by later idle ticks, so it fires 300 s
                        // after the first idle tick unless the clock starts first.
                        handler.postDelayed(noPlayRunnable, 300 * 1000)
                    }
                }
            }
        }
    }

    override fun initListener() {
        binding.head.ivBack.click {
            finish()
        }
        binding.head.ivBleNo.click {
            startBleStatusJob(this)
        }
        binding.head.ivBleYes.click {
            disConnectBle()
        }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@BlowBalloonActivity, this)
                .show(supportFragmentManager, "")
        }
        binding.trainsHead.llIntroduce.click {
            val d = TrainsIntroduceDialog.newInstance(TrainsIntroduceDialog.BlowBalloon, 0)
            d.show(supportFragmentManager, "")
        }
        binding.trainsBottom.llTrains.click {
            toast(this@BlowBalloonActivity, textByKey("balloons_HoleSelectTips"))
        }
        binding.trainsHead.llReport.click {
            val intent = Intent(this@BlowBalloonActivity, BlowBalloonReportActivity::class.java)
            // The report gets allData, the last popped balloon's seconds and its breath count.
            intent.putExtra("train", allData.toFloatArray())
            intent.putExtra("mode", TrainsMode.BlowBalloon.value)
            // After a full group burstSeconds is empty, so the report then receives 0.
            val breathTime = burstSeconds.lastOrNull()?.toFloatOrNull() ?: 0f
            intent.putExtra("breathTime", breathTime)
            intent.putExtra("breathNum", breathNum)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Music starts only when the stored setting is on; onStop pauses it.
        if (getIsOpenMusic()) {
            bgMusicPlayer.start()
        }

        // Guide texts and target views pair up by index, seven of each, so both lists must change
        // together.
        showMultiTargetGuide(
            "BlowBalloon", listOf(
                "balloons_UserGuide_Intro1",
                "balloons_UserGuide_Intro2",
                "balloons_UserGuide_Intro3",
                "balloons_UserGuide_Intro4",
                "balloons_UserGuide_PressureBar",
                "balloons_UserGuide_Introduction",
                "balloons_UserGuide_Report"
            ), listOf(
                binding.clContent,
                binding.clContent,
                binding.clIndicator,
                binding.clContent,
                binding.trainsHead.llPress,
                binding.trainsHead.llIntroduce,
                binding.trainsHead.llReport
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // A pending connection attempt is cancelled when leaving, and the disconnected icon is
        // shown again unless connected.
        if (getBleStatusJob()?.isActive == true) {
            getBleStatusJob()?.cancel()
            binding.head.ivBleNo.visibility = if (isConnectBreathDevice()) View.GONE else View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        // Paused rather than released, so onResume can start it again.
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer and every pending runnable stop before the players are released, so no later
        // tick or runnable starts a released player.
        coroutineTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        bgMusicPlayer.release()
        popPlayer.release()
    }

    override fun observeData() {
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            // The setting starts music only while the screen is visible; turning it off or an
            // invisible screen pauses it.
            if (it && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }
        BusUtil.with<Float>("notifyBlePress").register(this) {
            fun ImageView.select(path: Int) {
                setImageResource(path)
            }

            // Every ImageView child of the bar is reset first, then a slice is highlighted.
            val list = binding.trainsHead.llBar.children.mapNotNull { it as? ImageView }.toList()
            list.forEach {
                it.select(R.mipmap.icon_practice_breath_stress)
            }
            // Positive pressure lights bars from the start at one per 3, so 10 lights 3. Negative
            // pressure lights bars from the end at one per 1.5, so -4.5 lights the last 3. Counts
            // above the bar count light all bars.
            val filtered = if (it > 0f) {
                list.take((it.absoluteValue / 3).toInt())
            } else {
                list.takeLast((it.absoluteValue / 1.5f).toInt())
            }
            filtered.forEach {
                it.select(R.mipmap.icon_practice_breath_stress_g)
            }
            // Stored for the next timer tick; this observer does not touch the balloon.
            breathPressure = it
        }
        BusUtil.withStick<Float>("notifyBleBattery").register(this) {
            // Levels map to icons in steps of 25: 0 or below shows no charge, 10 shows level 1,
            // and 60 shows level 3.
            binding.head.ivBattery.setImageResource(
                when {
                    it <= 0f -> {
                        R.mipmap.icon_practice_charge_no
                    }

                    it < 25f -> {
                        R.mipmap.icon_practice_charge01
                    }

                    it < 50f -> {
                        R.mipmap.icon_practice_charge02
                    }

                    it < 75f -> {
                        R.mipmap.icon_practice_charge03
                    }

                    it < 1000f -> {
                        R.mipmap.icon_practice_charge04
                    }

                    else -> {
                        R.mipmap.icon_practice_charge_no
                    }
                }
            )
        }
        BusUtil.with<Int>("notifyBleHole").register(this) {
            bleHoleLevel = it.toString()
        }
        // A sticky event, so the last connection state is applied on registration and the two
        // icons always show opposite states.
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            binding.head.ivBleNo.isVisible = it.not()
            binding.head.ivBleYes.isVisible = it
            if (!it) lifecycleScope.launch {
                // A disconnection resets the battery icon to no-charge 200 ms later,
                // overriding any level shown then.
                delay(200L)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }

    /**
     * Scales both axes with the same values. The pivot at the left edge and vertical middle makes
     * the balloon grow to the right and equally up and down.
     */
    fun scaleAnimation(view: View, fromX: Float, toX: Float, durationTime: Long) {
        val animX = ObjectAnimator.ofFloat(view, "scaleX", fromX, toX)
        val animY = ObjectAnimator.ofFloat(view, "scaleY", fromX, toX)
        view.pivotX = 0f
        view.pivotY = view.height / 2f
        val set = AnimatorSet()
        set.duration = durationTime
        set.playTogether(animX, animY)
        set.start()
    }

    companion object {
        private const val minScale = 1.0f
        private const val allBalloon = 10
        private const val hole = 4
        /**
         * Pressure needed for one pop, 10 * 160 = 1600; allBalloon also sets the pops per group
         * and the indicator count.
         */
        private const val blastOneTotal = allBalloon * 160f
    }
}
