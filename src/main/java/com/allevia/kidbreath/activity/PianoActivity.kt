/*
 * Runs the breath-controlled piano screen, where on-screen keys play notes through the shared
 * MidiDriver and pressure readings from a breath device set the channel volume. Readings, battery
 * level, connection state, song picks and instrument picks reach the activity as bus events and
 * update the views and fields here. When a song is loaded, the falling-note view drives the
 * keyboard highlights. Matching key releases add up correct time, and at the end of the song that
 * total becomes a percentage score. The pressure samples collected during the song are then sent
 * to the view model together with the score.
 */
package com.allevia.kidbreath.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.blankj.utilcode.util.LanguageUtils
import com.lorvezo.pianokeyboard.key.Key
import com.lorvezo.pianokeyboard.key.PianoKeyBoard
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.initMidi
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.InstrumentBean
import com.allevia.kidbreath.bean.SaveBreathDataRequest
import com.allevia.kidbreath.bean.SongsEntity
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.ActivityPianoBinding
import com.allevia.kidbreath.dialog.CountDialog
import com.allevia.kidbreath.dialog.InstrumentsDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.PianoMusicsDialog
import com.allevia.kidbreath.dialog.PianoScoreDialog
import com.allevia.kidbreath.dialog.TrainsIntroduceDialog
import com.allevia.kidbreath.utils.channelVolume
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.encodeIsFirstPianoActivity
import com.allevia.kidbreath.utils.getFilePath
import com.allevia.kidbreath.utils.getNote
import com.allevia.kidbreath.utils.getSD
import com.allevia.kidbreath.utils.getIsFirstPianoActivity
import com.allevia.kidbreath.utils.pianoEntities
import com.allevia.kidbreath.utils.playMidiNote
import com.allevia.kidbreath.utils.programChange
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.utils.userInfo
import com.allevia.kidbreath.view.midinoteview.FallKeyboardListener
import com.allevia.kidbreath.view.midinoteview.TimeNote
import com.allevia.kidbreath.view.midinoteview.whiteKeyNoteCodes
import com.allevia.kidbreath.view.midinoteview.whiteKeyPositions
import com.allevia.kidbreath.view.midinoteview.blackKeyNoteCodes
import com.allevia.kidbreath.view.midinoteview.blackKeyPositions
import com.allevia.kidbreath.viewmodel.PianoViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.billthefarmer.mididriver.MidiDriver
import unnamed.showMultiTargetGuide

/**
 * Shared state is kept in plain fields that bus handlers, key callbacks and the falling-note
 * listener read and write. The pressure handler writes some of these fields from an IO coroutine.
 */
class PianoActivity : BaseBindingActivity<ActivityPianoBinding>() {
    private val mVM by viewModels<PianoViewModel>()
    private lateinit var countDialog: CountDialog
    /**
     * Resolved on first use from the system BluetoothManager; the adapter can be null, so each use
     * goes through a safe call.
     */
    internal val bluetoothAdapter by lazy {
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }
    /**
     * Reacts only to the adapter state change to STATE_ON; other actions and states are ignored.
     */
    private val bluetoothReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    if (state == BluetoothAdapter.STATE_ON) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // Six rounds, 500 ms apart. Each stops the driver and restarts it once
                            // the headset profile answers. getProfileProxy
                            // returns at once and its listener runs later.
                            repeat(6) {
                                MidiDriver.getInstance().stop()
                                delay(500)
                                bluetoothAdapter?.getProfileProxy(this@PianoActivity, object : BluetoothProfile.ServiceListener {
                                    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                                        // The driver is restarted only for the headset profile.
                                        // The proxy is then released, so each round holds it only
                                        // until its callback runs.
                                        if (profile == BluetoothProfile.HEADSET) {
                                            MidiDriver.getInstance().start()
                                            // 关闭代理服务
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
    }

    /**
     * Registered here and unregistered in onStop, so the two calls stay paired across each visible
     * period; unregistering a receiver that is not registered would throw.
     */
    override fun onStart() {
        super.onStart()
        val bluetoothFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetoothReceiver, bluetoothFilter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(bluetoothReceiver)
    }

    companion object {
        private const val mode = "bp"
    }

    /**
     * Sets up MIDI first; the song list arrives later through getSongsLivaData and is cached in
     * songs.
     */
    override fun initData() {
        initMidi()
        mVM.getSongs()
    }

    override fun initView() {
        super.initView()
        binding.tvPress.text = textByKey("musics_Piano_Pressure")
        binding.tvIntroduce.text = textByKey("musics_Piano_Introduce")
        binding.tvInstruments.text = textByKey("musics_Piano_soundbank")
        binding.tvMusics.text = textByKey("musics_Piano_NoDevicePlay")
        countDialog = CountDialog.newInstance()
        countDialog.isCancelable = false
        // Sets the channel to full volume and program 0, so keys sound at once in free play until
        // a song pick or a pressure reading changes the volume.
        MidiDriver.getInstance().write(channelVolume(127))
        MidiDriver.getInstance().write(programChange(0))

        binding.apply {
            midiView.setWhiteKeyShadowLayer(10f, 0f, 10f, null)
            midiView.setBlackKeyShadowLayer(10f, 0f, 10f, null)
        }

        /*引导页*/
        if (getIsFirstPianoActivity()) {
            // Posted so it runs after layout, when whiteKeyWidth is known. The highlight is sized
            // to one white key and offset by two white key widths.
            binding.keyBoard.post {
                val keyBoardParams = binding.ivWhite.layoutParams as ConstraintLayout.LayoutParams
                keyBoardParams.width = binding.keyBoard.whiteKeyWidth.toInt()
                keyBoardParams.setMargins(binding.keyBoard.whiteKeyWidth.toInt() * 2, 0, 0, 0)
                binding.ivWhite.layoutParams = keyBoardParams
                // Texts and targets are paired by position, eight of each, so adding a guide step
                // means adding to both lists in the same order.
                showMultiTargetGuide(
                    label = "Piano",
                    texts = listOf(
                        "musics_Piano_UserGuide_Intro1",
                        "musics_Piano_UserGuide_Intro2",
                        "musics_Piano_UserGuide_Intro3",
                        "musics_Piano_UserGuide_Intro4",
                        "musics_Piano_UserGuide_Intro5",
                        "musics_Piano_UserGuide_Intro6",
                        "musics_Piano_UserGuide_Intro7",
                        "musics_Piano_UserGuide_Introduction",
                    ),
                    targets = listOf(
                        binding.keyBoard,
                        binding.llMusics,
                        binding.llInstruments,
                        binding.ivWhite,
                        binding.keyBoard,
                        binding.llMusics,
                        binding.llMusics,
                        binding.llIntroduce,
                    ),
                    listener =
                        object : OnGuideChangedListener {
                            // The first-launch flag is cleared as soon as the guide shows. Key 44
                            // is held down and the highlight image is shown to illustrate a press.
                            override fun onShowed(controller: Controller) {
                                encodeIsFirstPianoActivity(false)
                                binding.keyBoard.setKeyIsPressed(44,true)
                                binding.ivWhite.visibility = View.VISIBLE
                            }

                            // Undoes onShowed: hides the highlight and releases key 44.
                            override fun onRemoved(controller: Controller) {
                                binding.ivWhite.visibility = View.GONE
                                binding.keyBoard.setKeyIsPressed(44,false)
                            }
                        },
                )
            }
        }
    }

    /**
     * Milliseconds of correctly timed key holds in the current song; reset when a song is picked
     * and used as the numerator in finishPlay.
     */
    private var allKeyRightTime = 0L
    /**
     * A status job that is still running is cancelled when the screen pauses, and the icon is set
     * back to the not-connected state.
     */
    override fun onPause() {
        super.onPause()
        bleStatusJob?.let {
            if (it.isActive) {
                bleStatusJob?.cancel()
                isConnectBreathDevice()
                binding.ivBleNo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Last computed score; read by saveData and reset to 0 after a save.
     */
    private var finalResult = 0
    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.ivBleNo.click {
            startBleStatusJob(this@PianoActivity, this)
        }

        binding.ivBleYes.click {
            disConnectBle()
        }

        binding.ivSet.click {
            val dialog = MoreSetDialog.newInstance(this@PianoActivity, this)
            dialog.show(supportFragmentManager, "")
        }

        binding.llIntroduce.click {
            val trainsIntroduceDialog =
                TrainsIntroduceDialog.newInstance(flag = TrainsIntroduceDialog.Piano, typeIndex = 8)
            trainsIntroduceDialog.show(supportFragmentManager, "")
        }
        /*点击设备音源*/
        binding.llMusics.click {
            // The current pick and the cached song list are handed to the dialog; songs is null
            // until the view model has delivered it.
            val pianoMusicsDialog =
                PianoMusicsDialog.newInstance(this@PianoActivity, binding.llMusics, musicPos, songs)
            pianoMusicsDialog.show(supportFragmentManager, "")
        }
        /*点击音色*/
        binding.llInstruments.click {
            val dialog = InstrumentsDialog()
            dialog.show(supportFragmentManager, "")
        }
        binding.keyBoard.setKeyListener(keyListener)
        binding.midiView.fallKeyboardListener = object : FallKeyboardListener {

            // Called when a song starts. It resets the timing, the group tag and the pressure
            // samples, then shows 10 keys from the song's lowest white note and starts playback.
            override fun whiteKeyIndexInstrument(minWhiteNoteIndex: Int, maxWhiteNoteIndex: Int, instrument: Int) {
                lifecycleScope.launch {
                    onePlayTime = System.currentTimeMillis()
                    groupTag = System.currentTimeMillis().toString()
                    trainList.clear()
                    binding.keyBoard.setKeyCount(10)
                    binding.keyBoard.moveToPosition(minWhiteNoteIndex)
                    binding.midiView.start()
                }
            }

            // Maps the MIDI note to a keyboard position through the white-key tables, else the
            // black-key tables. It presses that key and records the note so playKeyCode can
            // compare releases against it.
            override fun playingNote(timeNote: TimeNote) {
                lifecycleScope.launch {
                    val currentK = if (whiteKeyNoteCodes.contains(timeNote.note.toByte()))
                        whiteKeyPositions[whiteKeyNoteCodes.indexOf(timeNote.note.toByte())] else
                        blackKeyPositions[blackKeyNoteCodes.indexOf(timeNote.note.toByte())]
                    binding.keyBoard.setKeyIsPressed(currentK, true)
                    playingTimeNote = timeNote
                }
            }

            // Same note-to-key mapping as playingNote, releasing the key instead.
            override fun stopPlayingNote(timeNote: TimeNote) {
                lifecycleScope.launch {
                    val currentK = if (whiteKeyNoteCodes.contains(timeNote.note.toByte()))
                        whiteKeyPositions[whiteKeyNoteCodes.indexOf(timeNote.note.toByte())] else
                        blackKeyPositions[blackKeyNoteCodes.indexOf(timeNote.note.toByte())]
                    binding.keyBoard.setKeyIsPressed(currentK, false)
                }
            }

            override fun finishPlay() {
                binding.keyBoard.unPressAllKey()
                var absPlayTime = 0L
                binding.midiView.midiNotes.forEach {
                    absPlayTime += (it.offTime - it.onTime)
                }
                // Score is correct time over the summed note lengths, as a percentage rounded by
                // adding 0.5 before truncation; e.g. 3000 ms correct of 4000 ms total gives 75.5,
                // stored as 75.
                finalResult = (allKeyRightTime.toFloat() * 100 / absPlayTime.toFloat() + 0.5f).toInt()
                PianoScoreDialog.newInstance(finalResult).show(supportFragmentManager,"")
                // Saving follows the score dialog and uses finalResult as computed just above.
                saveData()
            }

            override fun songPlayingTime(time: Int) {

            }
        }
        // After 100 ms the falling-note view is rewound and paused, so nothing plays until a song
        // is started.
        lifecycleScope.launch {
            delay(100)
            binding.midiView.seekTo(0)
            binding.midiView.pause()
        }
    }

    /**
     * Latest breath pressure, written by the notifyBlePress handler and compared with
     * smallestPress when a key is released.
     */
    internal var press: Float = 0.0F
    /**
     * Note most recently reported by the falling-note view; a release scores only when its key
     * matches this note.
     */
    internal var playingTimeNote: TimeNote? = null
    /**
     * Time of the last press or release of any key, so the interval added on release runs from the
     * previous key event.
     */
    private var keyStartTime = 0L
    private val keyListener = object : PianoKeyBoard.KeyListener {
        override fun onKeyPressed(key: Key?) {
            playKeyCode(key, true)
        }

        override fun onKeyUp(key: Key?) {
            playKeyCode(key, false)
        }

        override fun currentFirstKeyPosition(position: Int) {
        }
    }

    /**
     * Sounds note on or off for the key. On a release while pressure is above the threshold and
     * the key matches the playing note, it adds the elapsed time; e.g. press at 1000 ms and
     * release at 1600 ms adds 600.
     */
    private fun playKeyCode(key: Key?, isPress: Boolean) {
        key?.let {
            playMidiNote(it.keyCode, isPress)
            if (!isPress && (press > smallestPress)) {
                playingTimeNote?.let { tn ->
                    if (tn.note.toByte() == getNote(it.keyCode)) {
                        allKeyRightTime += (System.currentTimeMillis() - keyStartTime)
                    }
                }
            }
            keyStartTime = System.currentTimeMillis()
        }
    }

    /**
     * First value -2 means free play at full volume. Any other value makes pressure readings set
     * the channel volume.
     */
    internal var musicPos: Pair<Int, Int> = Pair(-2, -1)
    /**
     * Pressure threshold: readings at or below it mute the sound, light no bars and are not
     * recorded.
     */
    internal var smallestPress = 1.5F
    /**
     * Pressure step per lit bar and the divisor for mapping pressure to MIDI volume.
     */
    internal var oneBarPress = 0.9375
    /**
     * Pressure samples above the threshold for the current song; cleared at song start and after
     * saving.
     */
    internal val trainList = mutableListOf<Float>()
    private var songs: ArrayList<SongsEntity>? = null
    override fun observeData() {
        // Each reading sets the volume on an IO thread, then redraws the pressure bars on the main
        // thread, then records the reading if it exceeds the threshold.
        BusUtil.with<Float>("notifyBlePress").register(this) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    press = it
                    // Volume is pressure times 127 over oneBarPress, clamped to 0..127. With the
                    // initial values even 1.5 gives 203, so any reading above the threshold clamps
                    // to 127.
                    val pressMidi = if (it > smallestPress) ((it * 127) / oneBarPress).toInt().let { p ->
                        if (p > 127) 127 else if (p >= 0) p else 0
                    } else 0
                    MidiDriver.getInstance().write(channelVolume(if (musicPos.first != -2) pressMidi else 127))
                }
                withContext(Dispatchers.Main) {
                    val images = binding.llBar.children.filterIsInstance<ImageView>().toList()
                    images.forEach { image ->
                        image.setImageResource(R.mipmap.icon_practice_breath_stress)
                    }
                    // Bars lit equal the excess over the threshold divided by oneBarPress,
                    // truncated; e.g. 3.5 gives 2.0 / 0.9375 = 2.13, so two bars.
                    val overPress = it - smallestPress
                    // 每超过一格压力点亮一格
                    images.take(if (overPress > 0) (abs(overPress) / oneBarPress).toInt() else 0).forEach { image ->
                        image.setImageResource(R.mipmap.icon_practice_breath_stress_g)
                    }
                }
                if (it > smallestPress) {
                    trainList.add(it)
                }
            }
        }
        // Battery values map to icons in 25-point bands. Zero or less, and 1000 or more, show the
        // empty icon.
        BusUtil.withStick<Float>("notifyBleBattery").register(this) {
            binding.ivBattery.setImageResource(
                when {
                    it <= 0 -> R.mipmap.icon_practice_charge_no
                    it < 25 -> R.mipmap.icon_practice_charge01
                    it < 50 -> R.mipmap.icon_practice_charge02
                    it < 75 -> R.mipmap.icon_practice_charge03
                    it < 1000 -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                },
            )
        }
        // Switches between the connected and not-connected icons.
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            binding.ivBleNo.visibility = if (it ) View.GONE else View.VISIBLE
            binding.ivBleYes.visibility = if (it ) View.VISIBLE else View.GONE
            if (!it) lifecycleScope.launch {
                // The battery icon is reset 200 ms after a disconnection; a battery reading
                // arriving later replaces it.
                delay(200)
                binding.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
        // Shows the first piano entry's name, or nothing when the list is empty.
        mVM.getDynDataLivaData.observe(this) {
            binding.tvMusics.text = if (pianoEntities.isNotEmpty()) pianoEntities[0].midiName else ""
        }
        // Kept as text and sent as the level in saveData.
        BusUtil.with("notifyBleHole").register(this) {
            bleHoleLevel = it.toString()
        }
        // The chosen instrument's name is shown in Mandarin when the system language is zh,
        // otherwise in English.
        BusUtil.with<Pair<InstrumentBean, Int>>("bus_DismissInstrument").register(this) {
            val instrument = it.first.instruments[it.second]
            binding.tvInstruments.text =
                if (LanguageUtils.getSystemLanguage().language == "zh")
                    instrument.mandarin else
                    instrument.english
        }
        mVM.getSongsLivaData.observe(this) {
            songs = it
        }
        // Payload is the pick position plus an optional song group. A null group means a play mode
        // without a song, and a group means the song at the second index is loaded.
        BusUtil.with<Triple<Int, Int, SongsEntity?>>("bus_PianoSongsClick").register(this) {
            musicPos = Pair(it.first, it.second)
            if (it.third == null) {
                binding.midiView.clear()
                binding.keyBoard.setKeyCount(10)
                binding.keyBoard.moveToPosition(23)
                binding.tvMusics.text = textByKey(
                    if (it.first == -2)
                        "musics_Piano_NoDevicePlay" else
                        "musics_Piano_DevicePlay",
                )
                // Free play (-2) gets full volume. Device play starts silent, so only pressure
                // readings make it audible.
                MidiDriver.getInstance().write(channelVolume(if (it.first == -2) 127 else 0))
            } else {
                // Loading a song resets the correct time and mutes the channel until pressure
                // readings raise it.
                val songs = it.third
                if (songs != null) {
                    allKeyRightTime = 0L
                    binding.tvMusics.text = songs.songs[it.second].songName
                    MidiDriver.getInstance().write(channelVolume(0))
                    binding.midiView.initSongData(
                        File(getFilePath(songs.songs[it.second].songPath)),
                    )
                }
            }
        }
    }

    /**
     * Filled from notifyBleHole; stays empty if no such event arrives.
     */
    private var bleHoleLevel = ""
    internal var onePlayTime = 0L
    /**
     * Copy of the samples from the last saved song.
     */
    private var newestTrains = floatArrayOf()
    /**
     * Timestamp string used as the record group; renewed each time a song starts.
     */
    internal var groupTag = System.currentTimeMillis().toString()
    /**
     * Does nothing when no samples were taken. Breathing time is milliseconds since the song
     * started divided by 1000, e.g. 12345 ms gives 12.345 before formatting.
     */
    private fun saveData() {
        if (trainList.isNotEmpty()) {
            newestTrains = trainList.toFloatArray()
            userInfo?.let {
                mVM.saveBreathData(
                    SaveBreathDataRequest(
                        userId = it.id.toString(),
                        mode = TrainsMode.Piano.value,
                        pressureBar = trainList.toString(),
                        level = bleHoleLevel,
                        breathingTime = strFormat1F((System.currentTimeMillis() - onePlayTime) / 1000.0F).toFloat().toString(),
                        averagePressure = strFormat1F(trainList.average()),
                        maxPressure = strFormat1F(trainList.max()),
                        standardDeviation = strFormat1F(getSD(trainList)),
                        groupTag = groupTag,
                        exclusiveData = finalResult.toString()
                    ),
                )
            }
            // Reset happens even when userInfo is null, so the samples are dropped without being
            // sent.
            finalResult = 0
            trainList.clear()
            onePlayTime = 0
        }
    }
}
