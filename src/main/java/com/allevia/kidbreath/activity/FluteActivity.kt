/*
 * Runs the flute practice screen. The song list from FluteViewModel is flattened, and each item
 * gets a muted ExoPlayer playlist entry, a background MediaPlayer and a NoteLineViewFragment page,
 * all addressed by the same flattened index. The bus_KaraokeSongsClick event selects a song: the
 * previous one is stopped, the three parts start at the new index, and the time seek bar is wired
 * to them. Breath pressure events light the pressure and volume bars. A finished song's score
 * event builds a KaraokeRequest that is saved and handed to the report screen. Until a song is
 * picked, a timer shows a hint dialog.
 */
package com.allevia.kidbreath.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.KaraokeMusic
import com.allevia.kidbreath.bean.KaraokeRequest
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.ActivityFluteBinding
import com.allevia.kidbreath.dialog.FluteMusicsDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.NoSelectFluteMusicsDialog
import com.allevia.kidbreath.dialog.PianoScoreDialog
import com.allevia.kidbreath.dialog.TrainsIntroduceDialog
import com.allevia.kidbreath.fragment.NoteLineViewFragment
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.encodeIsFirstFluteActivity
import com.allevia.kidbreath.utils.formatTime
import com.allevia.kidbreath.utils.getCurrentDate
import com.allevia.kidbreath.utils.getIsFirstFluteActivity
import com.allevia.kidbreath.utils.getSD
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.view.midinoteview.FallKeyboardListener
import com.allevia.kidbreath.view.midinoteview.TimeNote
import com.allevia.kidbreath.viewmodel.FluteViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import java.io.File
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.billthefarmer.mididriver.MidiDriver
import unnamed.showMultiTargetGuide

class FluteActivity : BaseBindingActivity<ActivityFluteBinding>() {
    companion object {
        /** 无选中曲目时弹框提示延迟时长（毫秒） */
        private const val NO_SELECT_MUSIC_DELAY = 2000L

        //每格压力条对应的压力值
        private const val oneBar: Float = 1.5f

        //压力值换算为音量的比例
        private const val volumeLevel: Float = 2.4f
    }

    /**
     * 引导是否显示中，显示时不弹出无选中乐曲提示。
     */
    private var isGuideShowing = false

    /**
     * 无选中曲目提示弹框定时任务，进入页面后启动，选中或退出时取消。
     */
    private var noSelectMusicJob: Job? = null
    /**
     * Holds one note-line page per song in flattened order; the pager adapter returns these same
     * instances, and the selection handler calls them directly by index.
     */
    private var fragmentList = ArrayList<NoteLineViewFragment>()
    /**
     * Song categories as delivered by the view model; every index used on this page is a position
     * in the list flattened from the categories' music lists.
     */
    private var karaokeMusics: ArrayList<KaraokeMusic>? = ArrayList()

    private val mVM: FluteViewModel by viewModels()
    private var videoPlayer: ExoPlayer? = null
    /**
     * Indexed by the flattened song position, like fragmentList and the ExoPlayer playlist, so the
     * three must keep the same order.
     */
    private var bgmPlayers: List<MediaPlayer> = arrayListOf()
    private var karaokeRequest: KaraokeRequest? = null
    /**
     * Last value from the notifyBleHole event, -1 until one arrives; it is copied into the next
     * KaraokeRequest that is built.
     */
    private var hole = -1
    /**
     * Formatted length of the selected song; it is the countdown's starting text and is appended
     * to the song name sent to the report.
     */
    private var totalTime = ""

    //上一次选中的乐曲
    private var lastSelectData: Triple<Int?, Int?, KaraokeMusic?>? = null

    private val adapter by lazy {
        object : FragmentStateAdapter(this@FluteActivity) {
            override fun getItemCount() = fragmentList.size
            /**
             * Returns the stored fragment rather than a new one, so the instances in fragmentList
             * are the ones displayed.
             */
            override fun createFragment(position: Int) = fragmentList[position]
        }
    }


    private val timeSeekHandler by lazy { Handler(Looper.getMainLooper()) }
    private val updateProgressRunnable by lazy {
        object : Runnable {
            override fun run() {
                // Progress is the player position and the label shows the remaining time: with max
                // 60000 and position 15000, formatTime receives 45000. The runnable reposts itself
                // until onDestroy removes it.
                binding.timeSeekBar.progress = videoPlayer?.currentPosition?.toInt() ?: 0
                binding.tvTime.text = formatTime((binding.timeSeekBar.max) - (videoPlayer?.currentPosition ?: 0))
                timeSeekHandler.postDelayed(this, 100) // 每100毫秒更新一次
            }
        }
    }

    /**
     * 监听蓝牙开关状态，开启后检测蓝牙耳机并重新启动音频发音器
     */
    private val bluetoothReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only the change to STATE_ON starts the loop; every other state change is
                // ignored.
                if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
                ) {
                    // The loop runs 6 rounds with 500 ms waits, giving roughly 3 s for a headset
                    // to connect after Bluetooth turns on. In each round the MIDI driver is
                    // stopped, and it is started again once the HEADSET profile answers. The
                    // proxy is closed after every query.
                    lifecycleScope.launch(Dispatchers.IO) {
                        repeat(6) {
                            //先关闭
                            MidiDriver.getInstance().stop()
                            delay(500)
                            bluetoothAdapter?.getProfileProxy(this@FluteActivity, object : BluetoothProfile.ServiceListener {
                                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                                    if (profile == BluetoothProfile.HEADSET) {
                                        //启动音频发音器
                                        MidiDriver.getInstance().start()
                                        bluetoothAdapter?.closeProfileProxy(profile, proxy)
                                    }
                                }

                                override fun onServiceDisconnected(profile: Int) {
                                }
                            }, BluetoothProfile.HEADSET)
                        }
                    }
                }
            }
        }
    }

    /**
     * Null when the device has no Bluetooth adapter, which is why each use goes through a safe
     * call.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    override fun onStart() {
        super.onStart()
        //监听蓝牙开关状态
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered in onStart and unregistered in onStop so the two calls stay paired;
        // unregistering a receiver that is not registered throws.
        registerReceiver(bluetoothReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        //取消监听蓝牙开关状态
        unregisterReceiver(bluetoothReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress runnable is removed before the ExoPlayer is released, because each run
        // reads currentPosition.
        noSelectMusicJob?.cancel()
        timeSeekHandler.removeCallbacks(updateProgressRunnable)
        bgmPlayers.forEach {
            it.release()
        }
        videoPlayer?.release()
    }

    override fun initData() {
        binding.vp.adapter = adapter
        // Starts the song list request; the result arrives through getKaraokeLivaData in
        // observeData.
        mVM.getKaraoke()
    }


    override fun initView() {
        binding.tvFlutePress.text = textByKey("musics_Flute_Pressure")
        binding.tvIntroduce.text = textByKey("musics_Flute_Introduce")
        binding.tvSeekNum.text = textByKey("musics_Flute_Backgroundmusic_volume")
        binding.tvReport.text = textByKey("musics_Flute_Report_Title")
        binding.vp.isUserInputEnabled = false
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.ivBleNo.click {
            this@FluteActivity.startBleStatusJob(this)
        }
        binding.ivBleYes.click {
            disConnectBle()
        }
        binding.ivSet.click {
            MoreSetDialog.newInstance(this@FluteActivity, this).show(supportFragmentManager, "")
        }
        binding.llIntroduce.click {
            TrainsIntroduceDialog.newInstance(TrainsIntroduceDialog.Flute, 6).show(supportFragmentManager, "")
        }
        binding.llMusics.click {
            // The hint dialog is closed before the song list opens, so the two do not stack over
            // llMusics.
            dismissNoSelectFluteMusicsDialog()
            FluteMusicsDialog.newInstance(this@FluteActivity, binding.llMusics, karaokeMusics).show(supportFragmentManager, "")
        }
        // Posted so the timer starts after the first layout pass; showNoSelectFluteMusicsDialog
        // also waits for llMusics to have a width.
        binding.llMusics.post { scheduleNoSelectMusicDialog() }


        binding.playerView.click {
            // Tapping the video shows or hides the playback control row.
            binding.llBt.visibility = if (binding.llBt.isVisible) View.GONE else View.VISIBLE
        }

        binding.bgmSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //这里的范围是0-1，需要根据实际情况调整
                val volume = progress / 100f
                // Before a song is chosen there is no player index to adjust, so the change only
                // moves the bar. Example: progress 50 gives 0.5 on both channels, the same level
                // halfVolume sets on selection.
                if (lastSelectData == null) return
                bgmPlayers[getLastSelectIndex()].setVolume(volume, volume)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // This does nothing until a song is selected, because bgmPlayers and fragmentList are
        // indexed by the last selection.
        binding.ivStartPause.click {
            if (lastSelectData == null) return@click
            val lastSelectIndex = getLastSelectIndex()
            // The video's playing state decides the direction, and the background player and the
            // note line follow it, so all three stay in step.
            if (videoPlayer?.isPlaying == true) {
                videoPlayer?.pause()
                bgmPlayers[lastSelectIndex].pause()
                fragmentList[lastSelectIndex].pauseNoteLine()
                binding.ivStartPause.setImageResource(R.mipmap.icon_video_start)
            } else {
                videoPlayer?.play()
                bgmPlayers[lastSelectIndex].start()
                fragmentList[lastSelectIndex].startNoteLine()
                binding.ivStartPause.setImageResource(R.mipmap.icon_video_pause)
            }
        }


        binding.llReport.click {
            // Without a saved karaokeRequest, the report opens with no extras.
            Intent(this@FluteActivity, FluteReportActivity::class.java).also {
                karaokeRequest?.run {
                    it.putExtra("songName", songNameKey + "($totalTime)")//乐曲名
                    it.putExtra("score", notesHit)//分数
                    it.putExtra("stableScore", stabilityScore.toFloat())//稳定度
                    it.putExtra("volumeAvg", averageVolume)//音量均值
                    it.putExtra("totalScore", gameResult)//键位和时间准确曲线
                    it.putExtra("pressAvg", averagePressure)//压力均值
                    it.putExtra("longestTime", longestPressureSustain)//压力持续最长时间
                    it.putExtra("pressData", pressureData.toFloatArray())//压力曲线
                    // Example: a pressure sample of 12 becomes 12 / 2.4 * 10 = 50, and samples of
                    // 24 or more are capped at 100.
                    it.putExtra("volumeData", pressureData.map { volume -> min(100f, (volume / volumeLevel * 10)) }.toFloatArray())//音量曲线，需要和报告保持一致
                }
            }.run { startActivity(this) }
        }
    }

    override fun observeData() {
        // Each emission rebuilds the guide, the video playlist, the background players and the
        // pages from the same flattened list, so their indexes line up.
        mVM.getKaraokeLivaData.observe(this) {
            karaokeMusics = it
            useGuide()
            initVideoPlayer(karaokeMusics?.flatMap { data -> data.music } ?: emptyList())
            initBgmPlayer(karaokeMusics?.flatMap { data -> data.music } ?: emptyList())
            initFragment(karaokeMusics?.flatMap { data -> data.music } ?: emptyList())
        }
        BusUtil.with<Triple<Int?, Int?, KaraokeMusic?>>("bus_KaraokeSongsClick").register(this) {
            //已选中乐曲，需要取消定时器
            noSelectMusicJob?.cancel()
            dismissNoSelectFluteMusicsDialog()
            val temp = (karaokeMusics?.flatMap { data -> data.music } ?: emptyList())
            // second indexes the category's music list; indexOf then gives the same item's
            // position in the flattened list, which is the index for the video, the background
            // player and the page.
            val musicItem = it.third?.music?.get(it.second as Int)
            val currentIndex = temp.indexOf(musicItem)
            // The previous song is stopped and unmarked before the new one is marked; getOrNull
            // keeps this step from throwing when the old index is out of range.
            lastSelectData?.let { data ->
                bgmPlayers.getOrNull(getLastSelectIndex())?.let { mp -> mp.pauseBgm() }
                fragmentList.getOrNull(getLastSelectIndex())?.setState(false)
                data.third?.music?.get(data.second as Int)?.isSelect = false
            }
            musicItem?.isSelect = true
            binding.playerView.visibility = View.VISIBLE
            binding.tvMusics.text = it.third?.music?.get(it.second as Int)?.musicName
            videoPlayer?.run {
                // The playlist was built from the same flattened list, so currentIndex is also the
                // media item index; playback starts from that item's beginning.
                seekToDefaultPosition(currentIndex)
                play()
            }
            val player: MediaPlayer = bgmPlayers[currentIndex]
            player.startBgm()
            // Volume and its seek bar are reset together to the midpoint on every new selection.
            player.halfVolume()
            binding.bgmSeekBar.progress = 50
            binding.vp.setCurrentItem(currentIndex, false)
            fragmentList[currentIndex].setState(true)
            binding.timeSeekBar.apply {
                totalTime = formatTime(fragmentList[currentIndex].getFluteTotalTime().toLong())
                binding.tvTime.text = totalTime
                progress = 0
                // max is the song length from the note line, and the same value goes to the
                // ExoPlayer and MediaPlayer seekTo calls, so all three share one millisecond time
                // scale.
                max = fragmentList[currentIndex].getFluteTotalTime()
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // The latest position is kept while dragging and applied only when the finger
                    // lifts, so one drag causes a single seek.
                    var seekBarProgress = 0
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        seekBarProgress = progress
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        videoPlayer?.seekTo(seekBarProgress.toLong())
                        bgmPlayers[currentIndex].startSeekTo(seekBarProgress)
                        fragmentList[currentIndex].seekTo(seekBarProgress)
                        binding.tvTime.text = formatTime((binding.timeSeekBar.max - seekBarProgress).toLong())
                    }
                })
            }
            lastSelectData = it
        }
        // value is signed: positive lights bars from the start of the row, negative from the end.
        // Pressure example: 4.5 / 1.5 lights 3 bars, and -3 lights the last 2.
        BusUtil.with<Float>("notifyBlePress").register(this) { value ->
            binding.llPressBar.children.filterIsInstance<ImageView>().toList().let { views ->
                views.forEach { eachVIew ->
                    eachVIew.setImageResource(R.mipmap.icon_practice_breath_stress)
                }
                (if (value > 0) {
                    views.take((abs(value) / oneBar).toInt())
                } else {
                    views.takeLast((abs(value) / oneBar).toInt())
                }).forEach { view ->
                    view.setImageResource(R.mipmap.icon_practice_breath_stress_g)
                }
            }
            // The volume bar uses the 2.4 step and lights only when value is above 3. Value 6
            // lights 2 bars; value 3 would select 1 bar but leaves every bar unlit, and a negative
            // value never lights any.
            binding.llVolumeBar.children.filterIsInstance<ImageView>().toList().let { views ->
                views.forEach { eachVIew ->
                    eachVIew.setImageResource(R.mipmap.icon_practice_breath_stress)
                }
                (if (value > 0) {
                    views.take((abs(value) / volumeLevel).toInt())
                } else {
                    views.takeLast((abs(value) / volumeLevel).toInt())
                }).run {
                    if (value > 3) {
                        forEach { view ->
                            view.setImageResource(R.mipmap.icon_practice_breath_stress_g)
                        }
                    }
                }
            }
        }
        // Example: 30 is below 50 but not below 25, so the second-level icon is shown; 0 or less,
        // and 1000 or more, show no-charge.
        BusUtil.withStick<Float>("notifyBleBattery").register(this) { value ->
            binding.ivBattery.setImageResource(
                when {
                    value <= 0 -> R.mipmap.icon_practice_charge_no
                    value < 25 -> R.mipmap.icon_practice_charge01
                    value < 50 -> R.mipmap.icon_practice_charge02
                    value < 75 -> R.mipmap.icon_practice_charge03
                    value < 1000 -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }
        // This is a sticky event, so the current connection state is applied as soon as the page
        // registers. After a disconnection the battery icon is reset 200 ms later, which leaves
        // the next battery event to set the real level.
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            binding.ivBleNo.isVisible = !it
            binding.ivBleYes.isVisible = it
            if (!it) lifecycleScope.launch {
                delay(200)
                binding.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            binding.ivBleNo.isVisible = !it
            binding.ivBleYes.isVisible = it
            if (!it) lifecycleScope.launch {
                delay(200)
                binding.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }


        // The event carries the score, the breathing time and the pressure samples of the finished
        // song. The score dialog always opens, but a request is built and saved only when samples
        // exist and a user is logged in.
        BusUtil.with<Triple<Int, String, List<Float>>>("bus_NoteLineScore").register(this) {
            var score = it.first
            PianoScoreDialog.newInstance(score).show(supportFragmentManager, "")
            val pressList = it.third
            pressList.takeIf { list -> list.isNotEmpty() }?.apply {
                if (getUserInfo() != null) {
                    // 稳定度：标准差相对均值越小，越接近100
                    val stability = 1f / (getSD(pressList) / this.average().toFloat() * 100f / 100f + 1f) * 100f
                    // gameResult weights stability 30% and notes hit 70%, capped at 100. For
                    // example, stability 83.3 and score 90 give 25 + 63 = 88.
                    KaraokeRequest(
                        userId = getUserInfo()?.id ?: 0,
                        dateTime = getCurrentDate("yyyy-MM-dd HH:mm:ss"),
                        mode = TrainsMode.Flute.value,
                        pressureData = pressList,
                        notesHit = it.first,
                        stabilityScore = stability.toString(),
                        songNameKey = binding.tvMusics.text.toString(),
                        hole = hole,
                        breathingTime = it.second,
                        averagePressure = this.average().toFloat(),
                        maximumPressure = this.max(),
                        standardDeviation = getSD(pressList),
                        longestPressureSustain = (fragmentList[getLastSelectIndex()].getLongestTime()).toInt(),
                        averageVolume = this.average().toFloat() / 24,
                        gameResult = min(100f, 0.3f * stability + 0.7f * score)).apply {
                        // Kept so the report button can send these values; each scored song
                        // replaces it.
                        karaokeRequest = this
                    }.let { karaoke ->
                        mVM.saveKaraoke(karaoke)
                    }
                }
            }

        }
        BusUtil.with<Int>("notifyBleHole").register(this) {
            hole = it
        }
    }

    /**
     * 启动无选中乐曲提示弹框定时任务。
     *
     * 在 [NO_SELECT_MUSIC_DELAY] 毫秒后到点，若仍未选中乐曲、Activity 未在结束且已至少 STARTED，
     * 则显示弹框；引导显示中则重新计时。
     */
    fun scheduleNoSelectMusicDialog() {
        // Cancelling first keeps a single pending timer, whether the call comes from the initial
        // post, the guide's removal or a rescheduling pass.
        noSelectMusicJob?.cancel()
        noSelectMusicJob = lifecycleScope.launch {
            delay(NO_SELECT_MUSIC_DELAY)
            val shouldShow = lastSelectData == null
                    && !isFinishing
                    && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            if (shouldShow) {
                if (!isGuideShowing) {
                    showNoSelectFluteMusicsDialog()
                } else {
                    scheduleNoSelectMusicDialog()
                }
            }
        }
    }

    /**
     * 在乐曲列表上显示无选中提示弹框。已选中、引导中、正在结束或弹框已显示时不显示；列表尚未布局完成时延后显示。
     */
    private fun showNoSelectFluteMusicsDialog() {
        if (lastSelectData != null || isGuideShowing || isFinishing) {
            return
        }
        // The tag check stops a second copy from opening when the timer and a posted retry both
        // arrive.
        if (supportFragmentManager.findFragmentByTag("NoSelectFluteMusicsDialog") != null) {
            return
        }
        // A width of 0 means llMusics has not been laid out yet; because the dialog is built with
        // llMusics, the call retries after the next layout.
        if (binding.llMusics.width == 0) {
            // 列表尚未测量，布局完成后再显示
            binding.llMusics.post { showNoSelectFluteMusicsDialog() }
            return
        }
        NoSelectFluteMusicsDialog.newInstance(this, binding.llMusics)
            .show(supportFragmentManager, "NoSelectFluteMusicsDialog")
    }

    /**
     * 关闭无选中提示弹框（用于选中乐曲或弹出曲目列表）。
     */
    private fun dismissNoSelectFluteMusicsDialog() {
        (supportFragmentManager.findFragmentByTag("NoSelectFluteMusicsDialog") as? NoSelectFluteMusicsDialog)
            ?.disMiss()
    }

    /**
     * Recomputes the flattened position of the selected item on each call. lastSelectData must be
     * set, and the result is -1 if the item is not in the current list.
     */
    private fun getLastSelectIndex() =
        (karaokeMusics?.flatMap { data -> data.music } ?: emptyList()).indexOf(lastSelectData!!.third?.music?.get(lastSelectData!!.second as Int))

    //总视频列表初始化
    private fun initVideoPlayer(musicItem: List<KaraokeMusic.MusicItem>) {
        videoPlayer = ExoPlayer.Builder(this@FluteActivity).build().apply {
            // With REPEAT_MODE_ONE, the end of a video wraps to its own start as an automatic
            // transition, and this listener pauses there, so each song's video plays once and then
            // waits at its beginning.
            addListener(object : Player.Listener {
                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                    if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                        videoPlayer?.pause()
                    }
                }
            })
        }
        videoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        // The video is muted; the audible track comes from the matching background player.
        videoPlayer?.volume = 0f
        videoPlayer?.setMediaItems(musicItem.map {
            // A local file path from the view model is preferred; otherwise the stored video
            // string is parsed as a URI.
            MediaItem.fromUri(mVM.getFilePath(it.video)?.let { path -> path.toUri() ?: Uri.parse(it.video) } ?: Uri.parse(it.video))
        })
        videoPlayer?.prepare()
        binding.playerView.player = videoPlayer
        // Removing the runnable before posting it keeps a single progress loop when the song list
        // is delivered again.
        timeSeekHandler.removeCallbacks(updateProgressRunnable)
        timeSeekHandler.post(updateProgressRunnable)
    }

    //背景音播放器初始化
    private fun initBgmPlayer(musicItem: List<KaraokeMusic.MusicItem>) {
        bgmPlayers = mutableListOf<MediaPlayer>().also { players ->
            musicItem.forEach {
                MediaPlayer().apply {
                    setVolume(0.5f, 0.5f)  // 设置音量
                    setDataSource(
                        this@FluteActivity,
                        mVM.getFilePath(it.bgMid)?.toUri() ?: Uri.parse(it.bgMid)
                    )
                    // prepare() is synchronous, so the player is ready when this call returns.
                    prepare()
                    // A player joins the list only inside this listener, after being started,
                    // rewound and paused, so the list's order follows the order in which these
                    // listeners run.
                    setOnPreparedListener {
                        start()
                        seekTo(0)
                        pause()
                        players.add(this)
                    }
                }
            }
        }
    }

    private fun initFragment(musicItem: List<KaraokeMusic.MusicItem>) {
        // Each page gets the local MIDI path when the view model has one, otherwise the raw mid
        // string.
        fragmentList = ArrayList(musicItem.map { NoteLineViewFragment(mVM.getFilePath(it.mid) ?: it.mid) })
        // Reassigning the adapter makes the pager rebuild its pages from the new fragmentList.
        binding.vp.adapter = adapter
        //预加载全部乐曲页面，无乐曲时至少为1
        binding.vp.offscreenPageLimit = if (musicItem.isNotEmpty()) musicItem.size else 1
    }

    //引导使用
    private fun useGuide() {
        // Runs only when getIsFirstFluteActivity is true and at least one category exists; the
        // guide demonstrates with the first song of the flattened list.
        if (getIsFirstFluteActivity()) {
            karaokeMusics?.takeIf { data -> data.isNotEmpty() }?.let {
                val musicItems = karaokeMusics?.flatMap { data -> data.music } ?: emptyList()
                //先禁止音量
                binding.noteLineView.setVolume(0f)
                // Only whiteKeyIndexInstrument does any work: once it is called, it moves the
                // hidden note line and opens the guide.
                binding.noteLineView.fallKeyboardListener = object : FallKeyboardListener {
                    override fun playingNote(playingTimeNote: TimeNote) {
                    }

                    override fun stopPlayingNote(timeNote: TimeNote) {

                    }

                    override fun songPlayingTime(time: Int) {

                    }

                    override fun finishPlay() {
                    }

                    override fun whiteKeyIndexInstrument(minWhiteNoteIndex: Int, maxWhiteNoteIndex: Int, instrument: Int) = runOnUiThread {
                        // 在这里获取到曲子信息，进行下一步的引导展示
                        binding.noteLineView.seekTo(27000)
                        // texts and targets are paired by position, and both have 10
                        // entries.
                        showMultiTargetGuide(
                            label = "Flute",
                            texts = listOf(
                                "musics_Flute_UserGuide_Intro1",
                                "musics_Flute_UserGuide_Intro2",
                                "musics_Flute_UserGuide_Intro3",
                                "musics_Flute_UserGuide_Intro4",
                                "musics_Flute_UserGuide_Intro5",
                                "musics_Flute_UserGuide_Intro6",
                                "musics_Flute_UserGuide_Intro7",
                                "musics_Flute_UserGuide_Intro8",
                                "musics_Flute_UserGuide_PressureBar",
                                "musics_Flute_UserGuide_Introduction"
                            ),
                            targets = listOf(
                                binding.noteLineView,
                                binding.llMusics,
                                binding.noteLineView,
                                binding.noteLineView,
                                binding.noteLineView,
                                binding.llBgmSeekBar,
                                binding.llTimeSeekBar,
                                binding.llTimeSeekBar,
                                binding.llPressBar,
                                binding.llIntroduce,
                            ),
                            listener = object : OnGuideChangedListener {
                                override fun onShowed(controller: Controller?) {
                                    // 将补充图和按钮显示出来
                                    isGuideShowing = true
                                    // Cancelling the hint timer here keeps the no-selection dialog
                                    // from covering the guide.
                                    noSelectMusicJob?.cancel()
                                    binding.llBt.visibility = View.VISIBLE
                                    binding.noteLineView.visibility = View.VISIBLE
                                    binding.noteLineView.pause()
                                }

                                override fun onRemoved(controller: Controller?) {
                                    // 将补充图和按钮隐藏
                                    isGuideShowing = false
                                    binding.llBt.visibility = View.GONE
                                    binding.noteLineView.visibility = View.GONE
                                    encodeIsFirstFluteActivity()
                                    // 引导结束，重新启动无选中乐曲提示定时器
                                    scheduleNoSelectMusicDialog()
                                }
                            }
                        )
                    }
                }
                // Loaded once the listener is set: the load calls it on the main thread.
                binding.noteLineView.initSongData(File(mVM.getFilePath(musicItems[0].mid) ?: musicItems[0].mid))
            }
        }
    }
}

/**
 * Matches the bgmSeekBar midpoint of 50 that the selection handler sets next.
 */
private fun MediaPlayer.halfVolume() = setVolume(0.5f,0.5f)

/**
 * Restarts from the beginning, used when a song is newly selected.
 */
private fun MediaPlayer.startBgm(){seekTo(0);start()}

/**
 * Rewinds and pauses only a playing player and leaves a stopped one as it is; a player paused here
 * resumes from zero.
 */
private fun MediaPlayer.pauseBgm(){
    if(isPlaying)
        seekTo(0)
    if(isPlaying) {
        pause()
    }
}

/**
 * Used after a time-bar drag: the background player jumps to the dragged position and starts
 * playing even if it was paused.
 */
private fun MediaPlayer.startSeekTo(mSec:Int){
    seekTo(mSec)
    start()
}
