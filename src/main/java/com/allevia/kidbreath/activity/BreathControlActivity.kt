/*
 * Runs a breath-control exercise: pressure readings arrive from a connected breathing device over
 * an event bus, and a flame on screen leans, sways or disappears with them. A nonzero reading
 * while receiving is open starts a one-minute countdown, and further readings feed it. A reading
 * beyond ±2.5, or the countdown running out, ends the hold. The hold's seconds are recorded, one
 * of ten indicators is ticked, and the samples are saved through BreathDataViewModel. After each
 * hold, isReceive stays false until zero readings post a resume runnable. After the tenth hold, a
 * completion dialog is shown and a new group starts with a fresh groupTag, with main-looper
 * Handler callbacks carrying every timer.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.SaveBreathDataRequest
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.ActivityBreathControlBinding
import com.allevia.kidbreath.dialog.BreathControlNewRecodeDialog
import com.allevia.kidbreath.dialog.HoleDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.TrainsIntroduceDialog
import com.allevia.kidbreath.dialog.TrianDoneDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.formatTime
import com.allevia.kidbreath.utils.getSD
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.utils.userInfo
import com.allevia.kidbreath.view.SkewAnimation
import com.allevia.kidbreath.viewmodel.BreathDataViewModel
import com.allevia.kidbreath.viewmodel.HealthFileViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.showMultiTargetGuide

class BreathControlActivity : BaseBindingActivity<ActivityBreathControlBinding>() {
    companion object {
        /**
         * animationState holds either blowing or blowStopping. Only blowStopping keeps the idle
         * sway coroutine in noBlowAnimate running.
         */
        private const val blowing = 1
        private const val blowStopping = 0
        private const val hole = 4
    }

    private lateinit var skewAnimation: SkewAnimation
    private var animationState = blowStopping
    private var xFromAngle = 0f
    private var xToAngle = 0f
    private val mVM: BreathDataViewModel by viewModels()
    private val mHealthFileVM: HealthFileViewModel by viewModels()
    private var newestTrains: FloatArray = floatArrayOf()
    val holeDialog = HoleDialog.newInstance()
    private var isPlay = false
    private val bgMusicPlayer = MediaPlayer()
    /**
     * Cleared by the first lean in either direction. After that, every lean animates only the last
     * two degrees (±28 to ±30) instead of starting from upright.
     */
    private var isFirst = true
    /**
     * Last hole level received from notifyBleHole, kept as a string and sent with each saved hold;
     * it stays empty until the first event.
     */
    private var bleHoleLevel = ""
    /**
     * Shared by the holds of one group in their save requests. It is replaced with the current
     * time when a group of ten completes.
     */
    private var groupTag = System.currentTimeMillis().toString()
    /**
     * Seconds of each finished hold in the current group, as strings such as "12.3" or "60". An
     * item's index also picks its indicator and hook view, so the size runs from 0 to 10 before
     * the list is cleared.
     */
    private var holdTimeList = mutableListOf<String>()
    private val allData = mutableListOf<Float>()
    /**
     * Samples of the current hold, added only while the countdown is scheduled. Their average,
     * maximum and SD go into the save request, and the resume runnables clear them.
     */
    private val oneData = mutableListOf<Float>()
    /**
     * Copy of the samples of the last hold that a strong blow ended; it is handed to the report
     * screen.
     */
    private var oneArray: FloatArray = floatArrayOf()
    val handler = Handler(Looper.getMainLooper())
    /**
     * Hold limit in milliseconds. countTime counts down from it in 1000 ms steps and is reset to
     * it whenever a hold ends on time-out or receiving resumes.
     */
    private var oneMinute = 60 * 1000
    private var countTime = oneMinute
    private lateinit var ivIndicators: List<ImageView>
    private lateinit var ivHooks: List<ImageView>
    private var newRecodeDialog: BreathControlNewRecodeDialog? = null
    /**
     * Set when the countdown is posted, so a hold's duration is measured from its first nonzero
     * reading.
     */
    private var startTime = 0L
    private var isTimerRunning = false

    /**
     * Ticks once a second while scheduled. Posted at 60000, the first run shows 59000; after sixty
     * ticks countTime is 0, so the run about 61 s after the start takes the time-out branch. That
     * branch records a full hold of "60", saves it like a blow-out hold and closes receiving.
     */
    val countdownRunnable = object : Runnable {
        override fun run() {
            if (countTime > 0) {
                handler.postDelayed(this, 1000)
                countTime -= 1000
                binding.tvTimer.text = formatTime(countTime.toLong())
            } else {
                // Reset before recording, so the next hold starts from a full minute.
                countTime = oneMinute
                binding.tvTimer.text = formatTime(countTime.toLong())
                holdTimeList.add("60")
                // Marks each finished hold, from index 0 to the list size minus one: the indicator
                // is hidden and the hook is shown.
                holdTimeList.forEachIndexed { index, s ->
                    ivIndicators[index].visibility = View.INVISIBLE
                    ivHooks[index].visibility = View.VISIBLE
                }
                // The save happens only when a user is known, and the hold time is sent in two
                // fields.
                userInfo?.let {
                    mVM.saveBreathData(
                        SaveBreathDataRequest(
                            it.id.toString(),
                            TrainsMode.BreathControl.value,
                            oneData.toString(),
                            bleHoleLevel,
                            holdTimeList.last(),
                            oneData.average().strFormat1F(),
                            (oneData.maxOrNull() ?: 0f).strFormat1F(),
                            oneData.getSD().strFormat1F(),
                            groupTag,
                            holdTimeList.last(),
                        )
                    )
                }
                handler.removeCallbacks(this)
                // From here on, readings no longer move the flame or time anything; only a zero
                // reading can start the resume path.
                isReceive = false
            }
        }
    }

    /**
     * Gate for the pressure handler. When true, readings drive the flame and the countdown; it is
     * false after a hold ends, until a resume runnable sets it back.
     */
    private var isReceive = true

    /**
     * Start time of the first hold in a group, where 0 means unset. The completion dialog gets the
     * seconds elapsed since it, and it is set back to 0 there.
     */
    private var groupPlayTime = 0L


    private var noReceive2s = 0
    /**
     * Posted once ten holds are done and a zero reading arrives. While press is 0f, the first run
     * counts to 1000 and the second to 2000. The third run, about 2 s after posting, restores
     * receiving and the full minute, closes the record and completion dialogs, and returns the
     * flame to its sway. Otherwise it polls every 100 ms without counting.
     */
    val noReceive2sRunnable = object : Runnable {
        override fun run() {
            if (press == 0f) {
                if (noReceive2s < 2000) {
                    handler.postDelayed(this, 1000)
                    noReceive2s += 1000
                    // Drops the samples of the hold that just ended; its save request was built
                    // before this runs.
                    oneData.clear()
                } else {
                    if (!isReceive) {
                        isReceive = true
                        countTime = oneMinute
                        binding.tvTimer.text = formatTime(countTime.toLong())
                    }
                    newRecodeDialog?.disMiss()
                    // Found by the tag it was shown with in the pressure handler.
                    TrianDoneDialog.dismissByTag(
                        supportFragmentManager,
                        "BreathControlFinish"
                    )
                    noReceive2s = 0
                    handler.removeCallbacks(this)
                    // Starts the sway only when it is not already idle, so a second sway coroutine
                    // is not launched.
                    if (animationState != blowStopping) {
                        animationState = blowStopping
                        binding.ivFlame.noBlowAnimate()
                    }
                }
            } else {
                handler.postDelayed(this, 100)
            }
        }
    }

    private var noReceive1s = 0
    /**
     * Posted on a zero reading after a hold, while fewer than ten are done. The first run counts
     * to 1000 and runs again a second later. That second run reopens receiving, restores the full
     * minute, closes any new-record dialog and starts the sway. It ignores later readings, so
     * receiving resumes about 1 s after the first zero.
     */
    val noReceive1sRunnable = object : Runnable {
        override fun run() {
            if (noReceive1s < 1000) {
                handler.postDelayed(this, 1000)
                noReceive1s += 1000
                oneData.clear()
            } else {
                if (!isReceive) {
                    isReceive = true
                    countTime = oneMinute
                    binding.tvTimer.text = formatTime(countTime.toLong())
                }
                newRecodeDialog?.disMiss()
                noReceive1s = 0
                if (animationState != blowStopping) {
                    animationState = blowStopping
                    binding.ivFlame.noBlowAnimate()
                }
                handler.removeCallbacks(this)
            }
        }
    }

    private var press = 0f


    override fun initData() {
        // The player is started only in onResume or on IsOpenMusic events, paused in onStop and
        // released in onDestroy.
        bgMusicPlayer.setMedia(this, "mp3/exercise_background_music.mp3")
    }

    override fun initView() {
        super.initView()
        binding.run {
            head.tvTitle.text = textByKey("breathControl_Title")
            trainsHead.tvPress.text = textByKey("breathControl_BreathPress")
            trainsHead.tvIntroduce.text = textByKey("breathControl_IntroduceTitle")
            trainsHead.tvReport.text = textByKey("breathControl_Report")
            trainsBottom.tvLevel.text = textByKey("breathControl_HoleSelect")
            tvTimerTitle.text = textByKey("breathControl_Timer")
        }
        // Posted so the flame has been laid out, since the skew centre uses its measured height as
        // y with x at 0. skewAnimation must exist before any lean or sway uses it.
        binding.ivFlame.post {
            skewAnimation = SkewAnimation().apply {
                setSkewCenter(0f, binding.ivFlame.height)
            }
            // noBlowAnimate, started right below, overwrites this with 50 on the same shared
            // animation, so the leans also run at 50 ms.
            skewAnimation.duration = 100
            skewAnimation.fillAfter = true
            animationState = blowStopping
            binding.ivFlame.noBlowAnimate()
        }
        // Both lists hold ten views in the same order, so index n of holdTimeList marks hold n+1
        // on each.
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
        ivHooks = listOf(
            binding.ivHook1,
            binding.ivHook2,
            binding.ivHook3,
            binding.ivHook4,
            binding.ivHook5,
            binding.ivHook6,
            binding.ivHook7,
            binding.ivHook8,
            binding.ivHook9,
            binding.ivHook10
        )

    }

    override fun initListener() {
        binding.run {
            head.ivBack.click { finish() }
            head.ivBleNo.click { startBleStatusJob(this@BreathControlActivity, it) }
            head.ivBleYes.click { disConnectBle() }
            head.ivSet.click {
                MoreSetDialog.newInstance(this@BreathControlActivity, it).show(supportFragmentManager, "")
            }
            trainsHead.llIntroduce.click {
                TrainsIntroduceDialog.newInstance(TrainsIntroduceDialog.BreathControl,2).show(supportFragmentManager, "")
            }
            trainsBottom.llTrains.click { toast(this@BreathControlActivity,textByKey("breathControl_HoleSelectTips")) }
            // Sends the samples of the last strong-blow hold and the last hold time, or "0" before
            // any hold.
            trainsHead.llReport.click {
                startActivity(Intent(this@BreathControlActivity, BreathControlReportActivity::class.java).apply {
                    putExtra("train", oneArray)
                    putExtra("mode", TrainsMode.BreathControl.value)
                    putExtra("time", if (holdTimeList.isEmpty()) "0" else holdTimeList.last())
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isOpenMusic) {
            bgMusicPlayer.start()
        }
        // Both lists hold nine entries in the same order, with clContent given for four of them.
        showMultiTargetGuide("BreathControl", listOf("breathControl_UserGuide_Intro1","breathControl_UserGuide_Intro2","breathControl_UserGuide_Intro3","breathControl_UserGuide_Intro4","breathControl_UserGuide_Intro5","breathControl_UserGuide_PressureBar","breathControl_UserGuide_Introduction","breathControl_UserGuide_Report","breathControl_UserGuide_HoleSectTips"), listOf(binding.clContent,binding.clContent,binding.clContent,binding.clIndicator,binding.clContent,binding.trainsHead.llPress,binding.trainsHead.llIntroduce,binding.trainsHead.llReport,binding.trainsBottom.llTrains))

    }

    override fun onPause() {
        super.onPause()
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending countdown and resume runnable, so none of them runs against the
        // binding after destroy.
        handler.removeCallbacksAndMessages(null)
        bgMusicPlayer.stopAndRelease()
    }


    override fun observeData() {
        // Music starts only when it is switched on and the activity is visible; any other case
        // pauses it.
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            if (it && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }
        // Handles each reading in stages: it redraws the bar, then, if receiving is open, moves
        // the flame and times or ends the hold. When receiving is closed, only zero readings do
        // anything.
        BusUtil.with<Float>("notifyBlePress").register(this) {
            var value = it

            // Every bar image is reset, then some are highlighted. Positive values fill from the
            // start, one image per 3 units (7.5 gives 2); negative values fill from the end, one
            // per 1.5 units (-3 gives 2). take and takeLast cap the count at the number of images.
            binding.trainsHead.llBar.children
                .filterIsInstance<ImageView>()
                .toList()
                .also { list ->
                    list.forEach { imageView ->
                        imageView.setImageResource(R.mipmap.icon_practice_breath_stress)
                    }

                    if (value > 0) {
                        val selectedViews = list.take((abs(value) / 3).toInt())
                        selectedViews.forEach { imageView ->
                            imageView.setImageResource(R.mipmap.icon_practice_breath_stress_g)
                        }
                    } else {
                        val selectedViews = list.takeLast((abs(value) / 1.5f).toInt())
                        selectedViews.forEach { imageView ->
                            imageView.setImageResource(R.mipmap.icon_practice_breath_stress_g)
                        }
                    }
                }

            // From 0.6 to 2.5 and from -2.5 to -0.6 the flame leans, and beyond ±2.5 it is hidden
            // as blown out. Within ±0.6 it sways, started only on the change from a blowing state.
            if (isReceive) {
                if (0.6f <= value && value <= 2.5f) {
                    animationState = blowing
                    xAngleToRight()
                } else if (value > 2.5f) {
                    animationState = blowing
                    binding.ivFlame.clearAnimation()
                    binding.ivFlame.visibility = View.INVISIBLE
                } else if (-2.5f <= value && value <= -0.6f) {
                    animationState = blowing
                    xAngleToLeft()
                } else if (value < -2.5f) {
                    animationState = blowing
                    binding.ivFlame.clearAnimation()
                    binding.ivFlame.visibility = View.INVISIBLE
                } else if (animationState != blowStopping) {
                    animationState = blowStopping
                    binding.ivFlame.noBlowAnimate()
                }

                // Any nonzero reading counts toward the hold, even one under 0.6 that leaves the
                // flame still. The first such reading only starts the countdown and is not stored;
                // later ones are stored until the hold ends.
                if (value != 0f) {
                    if (!handler.hasCallbacks(countdownRunnable)) {
                        startTime = System.currentTimeMillis()
                        if (groupPlayTime == 0L) {
                            groupPlayTime = System.currentTimeMillis()
                        }
                        handler.post(countdownRunnable)
                    } else {
                        allData.add(value)
                        oneData.add(value)
                        // A reading beyond ±2.5 ends the hold at once: receiving closes and the
                        // countdown is removed before the duration is taken.
                        if (value > 2.5f || value < -2.5f) {
                            isReceive = false
                            if (handler.hasCallbacks(countdownRunnable)) {
                                handler.removeCallbacks(countdownRunnable)
                            }
                            // Elapsed hold time in seconds, rounded to one decimal through the
                            // string. For example, 12345 ms gives "12.3" and then 12.3f, and
                            // 61000 ms gives 61.0.
                            val duration =
                                ((System.currentTimeMillis() - startTime) / 1000f).strFormat1F().toFloat()
                            // Compared with the previous hold only. For example, a previous "12.3"
                            // and a current 15.0 show the dialog with 15.0 and 12.3. The first
                            // hold compares with 0, so any positive duration shows the dialog.
                            val lastTime = holdTimeList.lastOrNull()?.toFloatOrNull() ?: 0f
                            if (duration > lastTime) {
                                newRecodeDialog =
                                    BreathControlNewRecodeDialog.newInstance(duration, lastTime)
                                newRecodeDialog?.show(supportFragmentManager, "")
                            }
                            holdTimeList.add(duration.toString())
                            holdTimeList.forEachIndexed { index, s ->
                                ivIndicators[index].visibility = View.INVISIBLE
                                ivHooks[index].visibility = View.VISIBLE
                            }
                            userInfo?.let {
                                mVM.saveBreathData(
                                    SaveBreathDataRequest(
                                        it.id.toString(),
                                        TrainsMode.BreathControl.value,
                                        oneData.toString(),
                                        bleHoleLevel,
                                        holdTimeList.last(),
                                        oneData.average().strFormat1F(),
                                        oneData.max().strFormat1F(),
                                        oneData.getSD().strFormat1F(),
                                        groupTag,
                                        holdTimeList.last(),
                                    )
                                )
                                // Refreshed only here, inside the user check, so the report shows
                                // the last hold saved for a known user.
                                oneArray = oneData.toFloatArray()
                            }
                        }
                    }
                }
            } else {
                // With receiving closed, a zero reading starts the resume path. Before ten holds
                // it posts the one-second runnable; at exactly ten it shows the completion dialog
                // and posts the two-second runnable.
                if (value == 0f) {
                    if (holdTimeList.size < 10 && !handler.hasCallbacks(noReceive1sRunnable)) {
                        handler.post(noReceive1sRunnable)
                    }
                    if (holdTimeList.size == 10 && !handler.hasCallbacks(noReceive2sRunnable)) {
                        // The dialog gets the hold count 10 and the seconds since the group's
                        // first hold. The indicators are then reset, the list is cleared and a new
                        // groupTag is made, so the next holds are saved as a new group.
                        TrianDoneDialog.newInstance(10, (System.currentTimeMillis() - groupPlayTime) / 1000)
                            .show(supportFragmentManager, "BreathControlFinish")
                        handler.post(noReceive2sRunnable)
                        groupPlayTime = 0L
                        holdTimeList.forEachIndexed { index, s ->
                            ivIndicators[index].visibility = View.VISIBLE
                            ivHooks[index].visibility = View.INVISIBLE
                        }
                        holdTimeList.clear()
                        groupTag = System.currentTimeMillis().toString()
                    }
                }
            }
        }
        // Sticky registration applies the last level at once. Levels up to 0 show no charge, then
        // the bands run below 25, 50, 75 and 1000. For example, 60 picks the third level icon, and
        // 1000 or more falls back to no charge.
        BusUtil.withStick<Float>("notifyBleBattery").register(this) { it ->
            binding.head.ivBattery.setImageResource(
                when {
                    it <= 0 -> R.mipmap.icon_practice_charge_no
                    it < 25 -> R.mipmap.icon_practice_charge01
                    it < 50 -> R.mipmap.icon_practice_charge02
                    it < 75 -> R.mipmap.icon_practice_charge03
                    it < 1000 -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) { isConnect ->
            binding.head.ivBleNo.visibility = if (isConnect) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility = if (isConnect) View.VISIBLE else View.GONE
            if (!isConnect) lifecycleScope.launch {
                // Clears the battery icon 200 ms after a disconnection; the next
                // notifyBleBattery event sets it again.
                delay(200)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
        BusUtil.with("notifyBleHole").register(this) {
            bleHoleLevel = it.toString()
        }
    }

    // Shows the flame again (a too-strong blow hid it) and swings it back and forth until blowing
    // starts again
    private fun ImageView.noBlowAnimate() {
        visibility = View.VISIBLE
        // Runs until animationState leaves blowStopping; the checks before each step and again on
        // the main thread stop it within one 50 ms step. Each pass skews from 2° down to -8° and
        // back up to 3° in 1-degree steps, 20 steps of 50 ms, about one second per swing.
        lifecycleScope.launch(Dispatchers.IO) {
            skewAnimation.duration = 50
            skewAnimation.fillAfter = true
            while (true) {
                var i = -2
                while (i < 8) {
                    if (animationState != blowStopping) return@launch
                    // The angles change and the animation starts on the main thread, where the
                    // leans change them too.
                    withContext(Dispatchers.Main) {
                        if (animationState != blowStopping) return@withContext
                        skewAnimation.setSkewAngle(-i.toFloat(), (-i - 1).toFloat(), 0f, 0f)
                        startAnimation(skewAnimation)
                    }
                    delay(50)
                    i++
                }
                var j = 7
                while (j > -3) {
                    if (animationState != blowStopping) return@launch
                    withContext(Dispatchers.Main) {
                        if (animationState != blowStopping) return@withContext
                        skewAnimation.setSkewAngle(-j.toFloat(), (-j + 1).toFloat(), 0f, 0f)
                        startAnimation(skewAnimation)
                    }
                    delay(50)
                    j--
                }
            }
        }
    }

    /**
     * Called for every reading from 0.6 to 2.5 with negative angles. After the first call, each
     * reading restarts a short -28 to -30 animation, which keeps the flame near full lean with a
     * slight flicker.
     */
    private fun xAngleToRight() {
        if (isFirst) {
            xFromAngle = 0f
            xToAngle = -30f
            isFirst = false
        } else {
            xFromAngle = -28f
            xToAngle = -30f
        }
        skewAnimation.setSkewAngle(xFromAngle, xToAngle, 0f, 0f)
        binding.ivFlame.startAnimation(skewAnimation)
    }

    /**
     * Mirrors xAngleToRight with positive angles for readings from -2.5 to -0.6. It shares the
     * isFirst flag, so only the first lean in either direction starts from 0.
     */
    private fun xAngleToLeft() {
        if (isFirst) {
            xFromAngle = 0f
            xToAngle = 30f
            isFirst = false
        } else {
            xFromAngle = 28f
            xToAngle = 30f
        }
        skewAnimation.setSkewAngle(xFromAngle, xToAngle, 0f, 0f)
        binding.ivFlame.startAnimation(skewAnimation)
    }
}
