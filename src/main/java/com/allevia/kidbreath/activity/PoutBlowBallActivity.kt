/*
 * Runs a breathing exercise in which blow pressure from a connected breath device lifts a ball on
 * screen and each sustained blow is timed, in groups of ten. Pressure readings arrive on the
 * notifyBlePress bus channel. Each reading redraws the pressure bar, moves or wobbles the ball,
 * and drives a small state machine where a reading of at least 3 starts a blow and a reading of
 * exactly 0 ends it. Ending a blow records its duration in holdTimeList, updates the ten
 * indicators, saves the blow's samples through the view model and resets the timer. One
 * main-thread handler runs the 100 ms timer, the dialog dismissal after a group and the
 * five-minute idle prompt.
 */
package com.allevia.kidbreath.activity

import android.animation.Animator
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
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.SaveBreathDataRequest
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.ActivityPoutBlowBallBinding
import com.allevia.kidbreath.dialog.HoleDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.PoutBlowNewRecodeDialog
import com.allevia.kidbreath.dialog.TrainsIntroduceDialog
import com.allevia.kidbreath.dialog.TrianDoneDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.formatTime
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.getSD
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.utils.userInfo
import com.allevia.kidbreath.viewmodel.BreathDataViewModel
import com.allevia.kidbreath.viewmodel.HealthFileViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.showMultiTargetGuide
import kotlin.math.abs

class PoutBlowBallActivity : BaseBindingActivity<ActivityPoutBlowBallBinding>() {

    val mVM: BreathDataViewModel by viewModels()
    private val mHealthFileVM: HealthFileViewModel by viewModels()

    /**
     * Loads the background track into the player. Playback starts in onResume, and only when music
     * is turned on.
     */
    override fun initData() {
        bgMusicPlayer.setMedia(this, "mp3/exercise_background_music.mp3")
    }

    override fun initView() {
        super.initView()
        binding.head.tvTitle.text = textByKey("poutBlow_Title")
        binding.trainsHead.tvPress.text = textByKey("poutBlow_BreathPress")
        binding.trainsHead.tvIntroduce.text = textByKey("poutBlow_Introduce_Title")
        binding.trainsHead.tvReport.text = textByKey("poutBlow_ReportTitle")

        binding.trainsBottom.tvLevel.text = textByKey("poutBlow_HoleSelect")
        binding.tvTimerTitle.text = textByKey("poutBlow_Timer")
        // Builds the wobble set once around -200, the top of the lift range, and keeps it in
        // animator. moveUpAnimator cancels it, and readings of 13 or more start it again.
        combinationAnimation(binding.ivBall, -200f).also { animator = it }
        // The image and text indicators are indexed by blow number within a group, so holdTimeList
        // index i maps to position i in both lists, and a group cannot exceed their ten entries.
        ivIndicators = listOf(
            binding.ivIndicator1, binding.ivIndicator2, binding.ivIndicator3,
            binding.ivIndicator4, binding.ivIndicator5, binding.ivIndicator6,
            binding.ivIndicator7, binding.ivIndicator8, binding.ivIndicator9,
            binding.ivIndicator10
        )
        tvIndicators = listOf(
            binding.tvIndicator1, binding.tvIndicator2, binding.tvIndicator3,
            binding.tvIndicator4, binding.tvIndicator5, binding.tvIndicator6,
            binding.tvIndicator7, binding.tvIndicator8, binding.tvIndicator9,
            binding.tvIndicator10
        )
    }

    override fun onResume() {
        super.onResume()
        if (getIsOpenMusic()) {
            bgMusicPlayer.start()
        }
        val guideTags = listOf(
            "poutBlow_UserGuide_Intro1", "poutBlow_UserGuide_Intro2",
            "poutBlow_UserGuide_Intro3", "poutBlow_UserGuide_Intro4",
            "poutBlow_UserGuide_Intro5", "poutBlow_UserGuide_HoleSectTips",
            "poutBlow_UserGuide_PressureBar", "poutBlow_UserGuide_Introduction",
            "poutBlow_UserGuide_Report"
        )
        val guideViews = listOf(
            binding.clContent, binding.clContent, binding.clContent,
            binding.clIndicator, binding.clContent, binding.trainsBottom.llTrains,
            binding.trainsHead.llPress, binding.trainsHead.llIntroduce, binding.trainsHead.llReport
        )
        // Tags and views are paired by position, so both lists must keep the same length and
        // order; the first three tags and the fifth all point at the content area.
        showMultiTargetGuide("PoutBlow", guideTags, guideViews)
    }

    override fun onPause() {
        super.onPause()
        // Acts only while the job started from the disconnected icon is still running: that job is
        // cancelled and the disconnected icon is shown again.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        // Music is paused in onStop rather than onPause, so it keeps playing while the activity is
        // only partly hidden.
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timer tick, group-end dismissal and five-minute idle prompt, so none
        // of them runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        bgMusicPlayer.stopAndRelease()
    }

    override fun initListener() {
        binding.head.ivBack.click { finish() }
        binding.head.ivBleNo.click { startBleStatusJob(this) }
        binding.head.ivBleYes.click { disConnectBle() }
        binding.head.ivSet.click { MoreSetDialog.newInstance(this@PoutBlowBallActivity, this).show(supportFragmentManager, "") }

        binding.trainsHead.llIntroduce.click {
            TrainsIntroduceDialog.newInstance(TrainsIntroduceDialog.PoutBlowBall, 9).show(supportFragmentManager, "")
        }
        binding.trainsHead.llReport.click {
            startActivity(Intent(this@PoutBlowBallActivity, PoutBlowReportActivity::class.java).apply {
                // The report receives every reading of 1 or more from the current group, plus the
                // last blow's duration as text, or "0" before any blow.
                putExtra("train", allData.toFloatArray())
                putExtra("ball", (holdTimeList.lastOrNull() ?: 0).toString())
            })
        }
        binding.trainsBottom.llTrains.click {
            toast(textByKey("poutBlow_HoleSelectTips"))
        }
    }

    override fun observeData() {
        BusUtil.with("IsOpenMusic").register(this) {
            // A switch-on starts playback only while the activity is visible; any other value
            // pauses it.
            if (it as Boolean && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }
        BusUtil.with("notifyBlePress").register(this) {
            it as Float
            lifecycleScope.launch {
                // Light up the pressure bar: from the start for blowing, from the end for sucking
                binding.trainsHead.llBar.children.filterIsInstance(ImageView::class.java).toList().also { bars ->
                    bars.forEach { view -> view.setImageResource(R.mipmap.icon_practice_breath_stress) }
                    // Blowing lights one bar per 3 units from the start, and sucking lights one
                    // bar per 1.5 units from the end. For example, 9 lights the first 3 bars and
                    // -6 lights the last 4. Larger values light every bar.
                    val res = if (it > 0) bars.take((abs(it) / 3f).toInt()) else bars.takeLast((abs(it) / 1.5f).toInt())
                    res.forEach { view -> view.setImageResource(R.mipmap.icon_practice_breath_stress_g) }
                }
                // A finished group of ten stays on screen until the next reading of 1 or more,
                // which clears it so a new group starts empty.
                if(it >= 1 && holdTimeList.size == 10){
                    holdTimeList.clear()
                    allData.clear()
                }
                withContext(Dispatchers.Main) {
                    // Readings from 1 up to 8 keep the ball at rest, but they are still recorded.
                    // moveUpAnimator also cancels the wobble, so the ball drops back after a
                    // strong blow.
                    if (it >= 1 && it < 8) {
                        lastHeight = 0f
                        nextHeight = 0f
                        moveUpAnimator()
                        allData.add(it)
                    } else if (it >= 8 && it < 13) {
                        // Lift the ball proportionally between 8 and 13
                        lastHeight = nextHeight
                        // For example, 10.5 gives (2.5 / 5) * -200 = -100, halfway up; a value
                        // just under 13 comes close to -200, where the wobble takes over.
                        nextHeight = (it - 8) / 5 * -200
                        moveUpAnimator()
                        allData.add(it)
                    } else if (it >= 13) {
                        // The wobble starts only if it is not already running, so a stream of high
                        // readings does not restart it on every sample.
                        if (!animator.isRunning) animator.start()
                        allData.add(it)
                    } else {
                        lastHeight = 0f
                        nextHeight = 0f
                        moveUpAnimator()
                    }
                }

                withContext(Dispatchers.Main) {
                    // Only an exact 0 ends a blow, and only while one is in progress. Readings
                    // between 0 and 3, and negative ones, neither start nor end a blow.
                    if (it == 0f && isPlay) {
                        isPlay = false
                        // Arms the five-minute idle prompt; the next reading of 3 or more removes
                        // it.
                        if (!handler.hasCallbacks(noPlayRunnable)) {
                            handler.postDelayed(noPlayRunnable, 300000L)
                        }
                        // Elapsed time in seconds with one decimal. For example, 75300 ms gives
                        // 75.3.
                        val time = strFormat1F((System.currentTimeMillis() - startTime) / 1_000f).toFloat()
                        val beforeTime = holdTimeList.lastOrNull()?.toFloatOrNull() ?: 0f
                        // Compares with the previous blow only, not the group best. The first blow
                        // of a group compares with 0, so any positive time shows the dialog. For
                        // example, 5.0 after 4.2 shows it, but 3.8 after 4.2 does not.
                        if ( time > beforeTime) {
                            PoutBlowNewRecodeDialog.newInstance(time, beforeTime).show(supportFragmentManager, "")
                        }
                        holdTimeList.add(time.toString())
                        // Each finished blow swaps its indicator image for its duration text, such
                        // as 5.0s; earlier entries are rewritten with the same values.
                        holdTimeList.forEachIndexed { index, second ->
                            ivIndicators[index].visibility = View.INVISIBLE
                            tvIndicators[index].visibility = View.VISIBLE
                            tvIndicators[index].text = "${second}s"
                        }
                        // Saving needs a logged-in user; without one the blow is still listed but
                        // nothing is saved. The statistics cover only this blow's readings of 3 or
                        // more.
                        userInfo?.let {
                            mVM.saveBreathData(
                                SaveBreathDataRequest(
                                    userId = it.id.toString(),
                                    mode = TrainsMode.PoutBlow.value,
                                    pressureBar = oneData.toString(),
                                    level = bleHoleLevel,
                                    breathingTime = holdTimeList.last(),
                                    averagePressure = strFormat1F(oneData.average()),
                                    maxPressure = strFormat1F(oneData.max()),
                                    standardDeviation = strFormat1F(oneData.getSD()),
                                    groupTag = groupTag,
                                    exclusiveData = holdTimeList.last(),
                                )
                            )
                        }
                        // Cleared here so the next blow's statistics start empty.
                        oneData.clear()

                        // The tenth blow ends the group. The done dialog shows 10 blows and the
                        // time since the group's first blow began, so 312400 ms gives 312. The
                        // dialog closes itself 2 s later, and a new groupTag ties the next ten
                        // saves together.
                        if (holdTimeList.size == 10) {
                            // Group duration in whole seconds.
                            TrianDoneDialog.newInstance(10, ((System.currentTimeMillis() - groupPlayTime) / 1_000f).toLong())
                                .show(supportFragmentManager, "poutBlowFinish")
                            handler.postDelayed(train10TimesRunnable, 2000L)
                            // Indicators go back to images; the texts keep the old durations until
                            // they are overwritten.
                            holdTimeList.forEachIndexed { index, second ->
                                ivIndicators[index].visibility = View.VISIBLE
                                tvIndicators[index].visibility = View.INVISIBLE
                                tvIndicators[index].text = "${second}s"
                            }
                            groupTag = System.currentTimeMillis().toString()
                        }

                        // Stops the ticking at once instead of waiting for the next tick to see
                        // that isPlay is false.
                        if (handler.hasCallbacks(playedRunnable)) {
                            handler.removeCallbacks(playedRunnable)
                        }
                        showingTime = 0
                        binding.tvTimer.text = formatTime(showingTime)
                    }

                    // A reading of 3 or more belongs to a blow: it joins that blow's samples and
                    // cancels any pending idle prompt.
                    if (it >= 3) {
                        oneData.add(it)
                        if (handler.hasCallbacks(noPlayRunnable)) {
                            handler.removeCallbacks(noPlayRunnable)
                        }
                        if (!isPlay) {
                            isPlay = true
                            // groupPlayTime is set only for a group's first blow, so the group
                            // duration spans all ten blows and the pauses between them.
                            if (holdTimeList.isEmpty()) groupPlayTime = System.currentTimeMillis()
                            startTime = System.currentTimeMillis()
                            if (!handler.hasCallbacks(playedRunnable)) {
                                // The guard keeps a single timer chain. Two chains would each add
                                // 100 ms per tick, so the timer would advance twice as fast.
                                handler.post(playedRunnable)
                            }
                        }
                    }
                }
            }
        }
        // The channel is sticky, so the latest battery level is applied as soon as the activity
        // registers. For example, 60 shows the third-level icon, while 0 or below and 1000 or more
        // show the empty icon.
        BusUtil.withStick<Float>("notifyBleBattery").register(this@PoutBlowBallActivity) {
            binding.head.ivBattery.setImageResource(
                with(it) {
                    when {
                        it <= 0 -> R.mipmap.icon_practice_charge_no
                        it < 25 -> R.mipmap.icon_practice_charge01
                        it < 50 -> R.mipmap.icon_practice_charge02
                        it < 75 -> R.mipmap.icon_practice_charge03
                        it < 1000 -> R.mipmap.icon_practice_charge04
                        else -> R.mipmap.icon_practice_charge_no
                    }
                }
            )
        }
        BusUtil.with("notifyBleHole").register(this@PoutBlowBallActivity) {
            // Stored as text and sent as the level field with each saved blow.
            bleHoleLevel = (it as Int).toString()
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this@PoutBlowBallActivity) {
            binding.head.ivBleNo.visibility = if (it) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility = if (it) View.VISIBLE else View.GONE

            // After a disconnection, the battery icon is reset to empty 200 ms later until
            // the next battery reading arrives.
            if (!it) lifecycleScope.launch {
                delay(200)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }

    /**
     * Slides the ball vertically from lastHeight to nextHeight in 100 ms, so callers must set both
     * first. Starting the slide cancels the wobble set, whose cancel listener then eases the ball
     * back to x 0 over 200 ms.
     */
    private fun moveUpAnimator() {
        ObjectAnimator.ofFloat(binding.ivBall, "translationY", lastHeight, nextHeight).setDuration(100).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
                override fun onAnimationStart(p0: Animator) {
                    animator.cancel()
                }
            })
            start()
        }
    }

    // Wobbles the ball sideways while bobbing it around the given height
    fun combinationAnimation(view: View, toY: Float): AnimatorSet {
        val set = AnimatorSet()
        view.pivotX = view.height / 2f
        view.pivotY = view.width / 2f
        // Both keyframe tracks share the 1000 ms. The sideways track swings between -50 and 50 and
        // ends at 0. The vertical track rises 70 above toY and returns, so with -200 the ball goes
        // to -270 and back.
        set.duration = 1000L
        set.playTogether(
            ObjectAnimator.ofFloat(
                view, "translationX",
                0f, -25f, -50f, -25f, 0f, -25f, 50f, -25f, 0f, -25f, -50f, -25f, 0f, -25f, 50f, -25f, 0f
            ),
            ObjectAnimator.ofFloat(
                view, "translationY",
                toY, toY - 10, toY - 20, toY - 30, toY - 40, toY - 50, toY - 60, toY - 70,
                toY - 60, toY - 50, toY - 40, toY - 30, toY - 20, toY - 10, toY
            )
        )
        set.addListener(object : Animator.AnimatorListener {
            // Without this, a wobble cancelled mid-swing would leave the ball off-centre, so it is
            // slid back to x 0. The vertical position is left to moveUpAnimator.
            override fun onAnimationCancel(p0: Animator) {
                ObjectAnimator.ofFloat(binding.ivBall, "translationX", 0f).setDuration(200L).start()
            }
            override fun onAnimationEnd(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
            override fun onAnimationStart(p0: Animator) {}
        })
        return set
    }


    val holeDialog = HoleDialog.newInstance()
    /**
     * Identifies the current group in saved data; it is replaced with a new timestamp after each
     * tenth blow.
     */
    private var groupTag = System.currentTimeMillis().toString()
    private var groupPlayTime = 0L
    private var bleHoleLevel = ""
    private var newestTrains = FloatArray(0)
    /**
     * Durations of the blows in the current group, stored as text with one decimal, at most ten of
     * them.
     */
    private val holdTimeList = mutableListOf<String>()
    /**
     * Every reading of 1 or more in the current group, passed to the report screen.
     */
    private val allData = mutableListOf<Float>()
    /**
     * Readings of 3 or more within the blow in progress, used for that blow's saved statistics.
     */
    private val oneData = mutableListOf<Float>()

    /**
     * Start and end of the next vertical slide; both 0 means the ball is at rest.
     */
    var lastHeight = 0f
    var nextHeight = 0f
    lateinit var animator: AnimatorSet
    lateinit var ivIndicators: List<ImageView>
    lateinit var tvIndicators: List<TextView>
    val handler = Handler(Looper.getMainLooper())
    /**
     * Wall-clock time when the blow in progress started.
     */
    var startTime = 0L
    /**
     * True from a reading of 3 or more until a reading of exactly 0.
     */
    var isPlay = false
    /**
     * Milliseconds shown by the timer, advanced by playedRunnable.
     */
    var showingTime = 0L

    /**
     * Shows showingTime and then adds 100, so the display trails the count by one tick. It
     * reschedules itself every 100 ms until isPlay is false.
     */
    val playedRunnable = object : Runnable {
        override fun run() {
            if (isPlay) {
                binding.tvTimer.text = formatTime(showingTime)
                showingTime += 100L
                handler.postDelayed(this, 100L)
            } else {
                handler.removeCallbacks(this)
            }
        }
    }

    /**
     * Posted 2 s after a group ends, to close the done dialog by its tag.
     */
    val train10TimesRunnable = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            TrianDoneDialog.dismissByTag(supportFragmentManager, "poutBlowFinish")
        }
    }

    /**
     * Runs after five minutes without a new blow. It closes any done dialog and, if the activity
     * is visible, shows one with the blows so far and 300 seconds.
     */
    val noPlayRunnable = Runnable {
        TrianDoneDialog.dismissByTag(supportFragmentManager, "poutBlowFinish")
        if (isActivityVisible())
            TrianDoneDialog.newInstance(if (holdTimeList.isNotEmpty()) holdTimeList.size else 0, 5 * 60L)
                .show(supportFragmentManager, "poutBlowFinish")
    }


    /**
     * Created with the activity, loaded in initData and released in onDestroy.
     */
    private val bgMusicPlayer = MediaPlayer()
}
