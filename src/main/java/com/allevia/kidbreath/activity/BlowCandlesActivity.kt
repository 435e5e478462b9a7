/*
 * Runs a candle-blowing breath game: pressure readings from a Bluetooth breath device arrive
 * through BusUtil events and blow out seven flame images. Positive readings add up into a total
 * that hides one flame per 80 units and leans the rest. A zero reading ends the attempt: it scores
 * it, shows record dialogs, fills one of ten indicator slots and saves the attempt through
 * BreathDataViewModel. Between blows a coroutine sways the flames with one shared SkewAnimation,
 * while a main-looper Handler drives a 100 ms timer, closes the completion dialog and shows a
 * five-minute idle summary. The observer, the coroutines and the runnables all read and write
 * animationState, playing, currentTotal and timesNum, and the flame array and animation are filled
 * only after the first flame has been laid out.
 */
package com.allevia.kidbreath.activity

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
import com.allevia.kidbreath.databinding.ActivityBlowCandlesBinding
import com.allevia.kidbreath.dialog.BlowCandlesNewRecodeDialog
import com.allevia.kidbreath.dialog.BlowCandlesPerfectRecodeDialog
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
import com.allevia.kidbreath.view.SkewAnimation
import com.allevia.kidbreath.viewmodel.BreathDataViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.showMultiTargetGuide

class BlowCandlesActivity : BaseBindingActivity<ActivityBlowCandlesBinding>() {

    /**
     * Used only to save each finished attempt.
     */
    private val mVM:BreathDataViewModel by viewModels()
    val holeDialog: HoleDialog = HoleDialog.newInstance()
    /**
     * The ten attempt slots: index i of this list and of tvIndicators is the same slot, filled in
     * the order of timesNum.
     */
    private lateinit var ivIndicators:List<ImageView>
    private lateinit var tvIndicators:List<TextView>
    //0:表示不吹状态,1:表示吹
    private var animationState = blowStop

    /**
     * Prepared in initData, started in onResume when music is on, paused in onStop and released in
     * onDestroy.
     */
    private val bgMusicPlayer = MediaPlayer()

    override fun initData() {
        bgMusicPlayer.setMedia(this,"mp3/exercise_background_music.mp3")
    }
    override fun initView() {
        super.initView()
        binding.head.tvTitle.text=textByKey("candles_Title")
        binding.trainsHead.tvPress.text=textByKey("candles_BreathPress")
        binding.trainsHead.tvIntroduce.text=textByKey("candles_IntroduceTitle")
        binding.trainsHead.tvReport.text=textByKey("candles_Report")
        binding.trainsBottom.tvLevel.text=textByKey("candles_HoleSelect")
        binding.tvTimerTitle.text=textByKey("candles_Timer")
        ivIndicators= listOf(
            binding.ivIndicator1,
            binding.ivIndicator2,
            binding.ivIndicator3,
            binding.ivIndicator4,
            binding.ivIndicator5,
            binding.ivIndicator6,
            binding.ivIndicator7,
            binding.ivIndicator8,
            binding.ivIndicator9,
            binding.ivIndicator10,
        )
        tvIndicators= listOf(
            binding.tvIndicator1,
            binding.tvIndicator2,
            binding.tvIndicator3,
            binding.tvIndicator4,
            binding.tvIndicator5,
            binding.tvIndicator6,
            binding.tvIndicator7,
            binding.tvIndicator8,
            binding.tvIndicator9,
            binding.tvIndicator10,
        )
        //计算动画中心
        binding.ivFlame1.post {
            // Posting to ivFlame1 waits until layout, so its height is measured before it becomes
            // the skew centre at x 0.
            lifecycleScope.launch(Dispatchers.IO) {
                skewAnimation = SkewAnimation().apply {
                    setSkewCenter(0f, binding.ivFlame1.height)
                    duration=100
                    fillAfter=true
                }
                // Flames are hidden from index 0 upward as the blown total grows.
                ivFlames = arrayOf(binding.ivFlame1,binding.ivFlame2,binding.ivFlame3,binding.ivFlame4,binding.ivFlame5,binding.ivFlame6,binding.ivFlame7)
                // Starts the idle sway once the animation and the flame array both exist.
                noBlowAnimate()
            }
        }
    }

    override fun initListener() {
        binding.head.ivBack.click {
            finish()
        }
        binding.head.ivBleNo.click {
            startBleStatusJob(this@BlowCandlesActivity,this)
        }
        binding.head.ivBleYes.click {
            disConnectBle()
        }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@BlowCandlesActivity,this).show(supportFragmentManager,"")
        }
        binding.trainsHead.llIntroduce.click {
            TrainsIntroduceDialog.newInstance(TrainsIntroduceDialog.BlowCandles,3).show(supportFragmentManager,"")
        }
        // This row only shows a tip; the hole level itself comes from the notifyBleHole event.
        binding.trainsBottom.llTrains.click {
            toast(this@BlowCandlesActivity,textByKey("candles_HoleSelectTips"))
        }
        binding.trainsHead.llReport.click {
            val intent = Intent(this@BlowCandlesActivity,BlowCandlesReportActivity::class.java)
            // allData is only ever added to, so the report gets every recorded sample since the
            // screen opened, plus the latest score (or 0) and the duration of the last finished
            // attempt in seconds (or 0 if none has finished).
            intent.putExtra("train",allData.toFloatArray())
            intent.putExtra("num",timesNum.lastOrNull()?:0)
            intent.putExtra("time",if (time.isNotEmpty())time.toFloat()else 0f)
            startActivity(intent)
        }
    }
    override fun onResume() {
        super.onResume()
        if (getIsOpenMusic())bgMusicPlayer.start()
        val list= listOf(
            "candles_UserGuide_Intro1",
            "candles_UserGuide_Intro2",
            "candles_UserGuide_Intro3",
            "candles_UserGuide_Intro4",
            "candles_UserGuide_HoleSectTips",
            "candles_UserGuide_PressureBar",
            "candles_UserGuide_Introduction",
            "candles_UserGuide_Report",
        )
        // The guide pairs keys and views by position, so both lists must keep the same length and
        // order; clContent is the target of three steps.
        val  list1= listOf(
            binding.clContent,
            binding.clContent,
            binding.clIndicator,
            binding.clContent,
            binding.trainsBottom.llTrains,
            binding.trainsHead.llPress,
            binding.trainsHead.llIntroduce,
            binding.trainsHead.llReport
        )
        showMultiTargetGuide("BlowCandles",list,list1)
    }
    override fun onPause() {
        super.onPause()
        // Leaving the screen cancels a pending connection attempt, re-checks the device and shows
        // the disconnected icon if not connected.
        if (getBleStatusJob()?.isActive == true){
            getBleStatusJob()?.cancel()
            binding.head.ivBleNo.visibility = if (isConnectBreathDevice()) View.GONE else View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        //后台停止音乐
        bgMusicPlayer.pause()
    }
    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
        // Drops any pending timer tick, idle summary and dialog-dismiss callback, so none of them
        // runs after the views are gone.
        handler.removeCallbacksAndMessages(null)
    }
    override fun observeData() {
        BusUtil.with<Boolean>("IsOpenMusic").register(this){
            // A music toggle starts playback only while the screen is visible and pauses it
            // otherwise.
            if (it && isActivityVisible()) bgMusicPlayer.start()else bgMusicPlayer.pause()
        }
        BusUtil.with<Float>("notifyBlePress").register(this) { press ->
            //处理压力条显示
            binding.trainsHead.llBar.children.filterIsInstance<ImageView>().toList().apply {
                this.forEach { it.setImageResource(R.mipmap.icon_practice_breath_stress) }
                if (press>0){
                    //计算需要改变的条
                    val take = (abs(press) / 3f).toInt() //一根3
                    this.take(take).forEach { it.setImageResource(R.mipmap.icon_practice_breath_stress_g) }
                }else{
                    // For example, a reading of -4.5 lights floor(4.5 / 1.5) = 3 bars from the
                    // end.
                    val takeLast = (abs(press) / 1.5f).toInt() //一根1.5
                    this.takeLast(takeLast).forEach { it.setImageResource(R.mipmap.icon_practice_breath_stress_g) }
                }
            }
            // Negative readings only move the bar; the game logic runs only on zero or positive
            // readings.
            if (press>=0){
                if (press == 0f){
                    // While readings stay at zero, only one idle summary is kept pending for five
                    // minutes; any positive reading cancels it.
                    if (!handler.hasCallbacks(noPlayRunnable)) handler.postDelayed(noPlayRunnable,5*60*1000)
                    // A zero that follows blowing ends the attempt; a zero during the idle sway
                    // does nothing here.
                    if (animationState!= blowStop){
                        if (playing){
                            // Score = flames put out minus one, capped at seven, the number of
                            // flames. For example, a total of 400 gives 400 / 80 - 1 = 4, and a
                            // total of 150 gives 0.875 - 1 = -0.125, which truncates to 0.
                            var num =(currentTotal/blowOutCandle-1).toInt()
                            if (num>7)num=7
                            val lastOrNull = timesNum.lastOrNull()?:0
                            // Compared only with the previous attempt, not with the best score of
                            // the group.
                            if (num>lastOrNull) BlowCandlesNewRecodeDialog.newInstance(num,lastOrNull).show(supportFragmentManager,"")
                            if (num>=7)BlowCandlesPerfectRecodeDialog.newInstance().show(supportFragmentManager,"")

                            // The new score's position in timesNum picks its slot, and every slot
                            // filled so far is redrawn.
                            timesNum.add(num)
                            for ((index, value) in timesNum.withIndex()) {
                                ivIndicators[index].visibility=View.INVISIBLE
                                tvIndicators[index].visibility=View.VISIBLE
                                tvIndicators[index].text=value.toString()
                            }
                            // With playing false, the timer runnable stops reposting itself;
                            // removeCallbacks also drops a tick that is already queued.
                            playing = false
                            handler.removeCallbacks(runnable)
                            showingTime=0
                            binding.tvTimer.text = formatTime(showingTime)
                            // The tenth attempt closes the group: the summary shows the group's
                            // seconds, it is dismissed after two seconds, the slots reset, and a
                            // new groupTag makes later saves belong to a new group.
                            if (timesNum.size==10) { //10次成功
                                handler.postDelayed(train10TimesRunnable,2000L)
                                TrianDoneDialog.newInstance(10,(System.currentTimeMillis()-groupPlayTime)/1000)
                                    .show(supportFragmentManager,"BlowCandles")
                                for (i in timesNum.indices) {
                                    ivIndicators[i].visibility=View.VISIBLE
                                    tvIndicators[i].visibility=View.INVISIBLE
                                }
                                timesNum.clear()
                                groupTag = System.currentTimeMillis().toString()
                            }
                            //time
                            time = strFormat1F((System.currentTimeMillis()-onePlayTime)/1000f)
                            // oneData is never empty here, because playing becomes true only in
                            // the same step that adds a sample; the attempt is saved only when
                            // user info exists.
                            getUserInfo()?.run {
                                //本次数据存库
                                mVM.saveBreathData(SaveBreathDataRequest("${this.id}", TrainsMode.BlowCandles.value,
                                    oneData.toString(),
                                    bleHoleLevel,
                                    time,
                                    strFormat1F(oneData.average()),
                                    strFormat1F(oneData.max()),
                                    strFormat1F(oneData.getSD()),
                                    groupTag,
                                    num.toString()
                                ))
                            }
                            // Cleared so the next attempt's average, maximum and SD start fresh.
                            oneData.clear()
                        }
                        animationState = blowStop
                        // After 700 ms the flames reappear and the sway restarts; if blowing has
                        // started again by then, the sway loop returns at its first state check.
                        lifecycleScope.launch {
                            delay(700)
                            //如果还有隐藏的 都展示
                            if (ivFlames.any { it.visibility == View.GONE }) {
                                ivFlames.forEach { it.visibility =View.VISIBLE }
                            }
                            noBlowAnimate()
                        }
                    }
                    // Reset on every zero reading, even when no attempt was running.
                    currentTotal =0f
                }else{
                    if (handler.hasCallbacks(noPlayRunnable)) handler.removeCallbacks(noPlayRunnable)
                    // The first positive reading after idling only stops the sway and switches
                    // state; its value is not recorded, and scoring starts with the next reading.
                    if (animationState!= blowing){
                        ivFlames.forEach{ it.clearAnimation() } //先停止无吹动画

                        animationState = blowing//改变状态
                    }else {
                        allData.add(press) // 该次拟合数据

                        oneData.add(press)
                        currentTotal +=press
                        // For example, a total of 250 gives 3.125: take(2) hides flames 0 and 1,
                        // drop(3) leans flames 3 to 6, and flame 2 keeps the animation it already
                        // has.
                        val shouldHideCount = currentTotal / blowOutCandle
                        ivFlames.take((shouldHideCount-1).toInt()).forEach {
                            it.clearAnimation()
                            it.visibility =View.GONE //蜡烛消失
                        } //前面都是消失的
                        ivFlames.drop((shouldHideCount).toInt()).forEach {
                            xAngle(it)//取当前和后面的
                        }
                        // The attempt clock starts with the first recorded sample; the group clock
                        // starts only when the group has no scores yet.
                        if (!playing){ //计时器启动
                            playing =true
                            if (timesNum.isEmpty()) groupPlayTime = System.currentTimeMillis()
                            onePlayTime = System.currentTimeMillis()
                            showingTime=0
                            handler.post(runnable)
                        }
                    }
                }
            }
        }
        BusUtil.withStick<Float>("notifyBleBattery").register(this){ battery ->
            binding.head.ivBattery.setImageResource(when{
                battery <= 0 -> R.mipmap.icon_practice_charge_no
                battery < 25f -> R.mipmap.icon_practice_charge01
                battery < 50f -> R.mipmap.icon_practice_charge02
                battery < 75f -> R.mipmap.icon_practice_charge03
                battery < 1000f -> R.mipmap.icon_practice_charge04
                else -> R.mipmap.icon_practice_charge_no
            })
        }
        BusUtil.with<Int>("notifyBleHole").register(this) { level ->
            this.bleHoleLevel = level.toString()
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) { isConnect ->
            binding.head.ivBleNo.visibility =if (isConnect) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility =if (isConnect) View.VISIBLE else View.GONE
            //同步电池数据
            lifecycleScope.launch {
                // 200 ms after a disconnection, the battery icon is set to the empty image.
                delay(200)
                if (!isConnect) binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }
    //无吹气动画
    internal fun noBlowAnimate() {
        // Cancelling the previous loop means only one sway coroutine drives the shared
        // skewAnimation at a time.
        swayJob?.cancel()
        swayJob = lifecycleScope.launch(Dispatchers.IO) { // 在IO线程启动协程
            skewAnimation.apply {
                duration =50
                fillAfter=true
            }
            // Each half sweeps i through ten values with a 50 ms gap, so a full back-and-forth
            // takes about one second. For example, at i = 3 the first half skews from -3 to -4.
            while (true) {

                for(i in -2..7) {
                    // The state is checked both before and after switching to the main thread, so
                    // the sway stops as soon as blowing starts, even if it starts during the
                    // switch.
                    if (animationState!= blowStop) return@launch
                    withContext(Dispatchers.Main) {// 切换到主线程更新UI
                        // The angles change on the main thread, which also draws and leans them.
                        if (animationState != blowStop) return@withContext
                        skewAnimation.setSkewAngle(-i.toFloat(), -i.toFloat() - 1, 0f, 0f)
                        ivFlames.forEach { it.startAnimation(skewAnimation) }
                    }
                    delay(50) // 动画间隔
                }

                for(i in 7 downTo -2) {
                    if (animationState!= blowStop) return@launch
                    withContext(Dispatchers.Main) {
                        if (animationState != blowStop) return@withContext
                        skewAnimation.setSkewAngle(-i.toFloat(), -i.toFloat() +1, 0f, 0f)
                        ivFlames.forEach { it.startAnimation(skewAnimation) }
                    }
                    delay(50) // 动画间隔
                }
            }
        }
    }

    private var swayJob: Job? = null
    private var xFromAngle = 0f
    private var xToAngle = 0f
    private var isFirst=true

    /**
     * Called for each remaining flame on every recorded sample, restarting its lean. Only the very
     * first call leans from upright (0 to -30); later calls go from -28 to -30, because isFirst is
     * never set back to true.
     */
    private fun xAngle( ivFlame1:ImageView){
        if (isFirst)  {
            this.xFromAngle =0f
            this.xToAngle =-30f
            isFirst=false
        }else{
            xFromAngle = -28f
            xToAngle = -30f
        }
        skewAnimation?.setSkewAngle(xFromAngle, xToAngle, 0f, 0f)
        ivFlame1.startAnimation(skewAnimation)
    }

    //region========timer

    // 定时器逻辑
    private var showingTime = 0L // 当前时间（毫秒）

    val handler = Handler(Looper.getMainLooper())
    /**
     * Shows the current value before adding 100 ms, then reposts itself every 100 ms while playing
     * is true.
     */
    val runnable = object : Runnable {
        override fun run() {
            if (playing) {
                binding.tvTimer.text = formatTime(showingTime) // 更新显示
                showingTime += 100 // 每次增加100毫秒
                handler.postDelayed(this, 100L) // 延迟100毫秒继续
            } else {
                handler.removeCallbacks(this)
            }
        }
    }

    /**
     * Posted two seconds after a tenth attempt to close the completion dialog.
     */
    val train10TimesRunnable = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this) // 停止定时器
            TrianDoneDialog.dismissByTag(supportFragmentManager,"BlowCandles")
        }
    }
    /**
     * Runs after five minutes (5*60*1000 ms) of zero readings, hence 300 seconds. It closes any
     * open summary and, if the screen is visible and the group has scores, shows their count
     * without clearing them.
     */
    val noPlayRunnable=Runnable {
        TrianDoneDialog.dismissByTag(supportFragmentManager,"BlowCandles")
        // 10次内时间=并且isActivityVisible
        if (timesNum.isEmpty())return@Runnable
        if (isActivityVisible()) TrianDoneDialog.newInstance(timesNum.size,300).show(supportFragmentManager,"BlowCandles")
    }

    //endregion

    //-------------------参数-----------------
    private var isTimerRunning =false
    private var time =""
    private var bleHoleLevel=""
    private var onePlayTime =0L //开始时间 结束时间
    private var groupPlayTime =0L //10次整组的开始时间
    /**
     * Ties each saved attempt to its group of ten and is replaced when a group finishes.
     */
    private var groupTag =System.currentTimeMillis().toString()
    /**
     * Sum of this attempt's recorded pressures, reset by every zero reading.
     */
    private var currentTotal =0f
    /**
     * Scores of the current group; it never holds more than ten, because it is cleared on reaching
     * ten.
     */
    private var timesNum = mutableListOf<Int>()

    //吹动作动画
    internal lateinit var skewAnimation: SkewAnimation
    /**
     * True from the first recorded sample of an attempt until the zero reading that ends it.
     */
    private var playing =false;
    private var ivFlames =    arrayOf<ImageView>()
    /**
     * Every recorded sample since the screen opened, sent to the report.
     */
    private val allData = mutableListOf<Float>()
    /**
     * Samples of the current attempt only, used for the saved statistics.
     */
    private val oneData = mutableListOf<Float>()
    companion object{
        private const val hole = 4 // 正常孔位
        // Pressure total that puts out one flame.
        private const val blowOutCandle = 80 // 浇灭一根
        private const val blowStop = 0 // 无动作
        private const val blowing = 1 // 进入吹动作
    }
}
