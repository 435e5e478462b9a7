/*
 * Turns a MIDI song into a falling-note display. initSongData parses the MIDI sequence on an IO
 * coroutine into TimeNote values, then returns to the main thread to reset the view, create a
 * MediaPlayer for the same audio and shift the keyboard to the song's lowest white key. While the
 * player runs, updateRunnable reposts itself every 10 ms, turning the player position into
 * playingTime and invalidating. Each onDraw recomputes sizes, translates the canvas by the key
 * offset and draws every note as a rounded bar placed by playingTime minus the note's scaled on
 * and off times, split at the play line into unplayed and played parts. The note start and stop
 * listener callbacks are raised from drawing, not from the player.
 */
package com.allevia.kidbreath.view.midinoteview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import java.io.File

import com.allevia.kidbreath.R

import jp.kshoji.javax.sound.midi.MidiSystem
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 瀑布流键盘控件
 * 使用方法：大部分函数已经做了详解，大家注意注释即可；
 *
 * */
class NoteLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    /**
     * The paints live in the companion object, so every NoteLineView instance shares them, and
     * each is built lazily on first use. Colours set from XML attributes or shadow setters in one
     * view change the others too.
     */
    companion object {
        /**
         * 默认的白键起始位置，可以使用moveToPosition这个方法移动键的位置。
         * */
        private const val whiteKeyDefaultStartPosition = 19
        /**
         * Default inset on each side of a note bar across the rolling direction; larger values
         * make bars narrower.
         */
        private const val NoRollDirectionGap = 3f
        /**
         * Default inset along the rolling direction, added to a note's trailing edge and used to
         * widen the stop-callback window.
         */
        private const val RollingDirectionGap = 5f

        private val whiteKeyPaint: Paint by lazy {
            Paint().apply {
                style = Paint.Style.FILL
                strokeCap = Paint.Cap.ROUND
                isAntiAlias = true
                isDither = true
                color = Color.parseColor("#9CBF44")
                setShadowLayer(15f, -10f, 15f, Color.parseColor("#000000"))
            }
        }
        private val blackKeyPaint: Paint by lazy {
            Paint().apply {
                style = Paint.Style.FILL
                strokeCap = Paint.Cap.ROUND
                isAntiAlias = true
                isDither = true
                color = Color.parseColor("#979797")
                setShadowLayer(15f, -10f, 15f, Color.parseColor("#000000"))
            }
        }

        /**
         * Used both for the play line and for the already-played part of each bar.
         */
        private val playedPaint: Paint by lazy {
            Paint().apply {
                style = Paint.Style.FILL
                strokeCap = Paint.Cap.ROUND
                isAntiAlias = true
                isDither = true
                color = Color.parseColor("#CFCFCF")
            }
        }
    }

    //缩放比例
    private var scale = 5f

    //键盘数量
    private var keyCounts = 10

    //是竖着显示还是横着显示
    private var isVertical = true

    //圆弧半径大小
    private var roundRectRadius = 10f

    //原点在哪
    private var xOffset = 0f
    /**
     * Canvas translation applied in onDraw; moveToPosition sets only the one along the key axis
     * and zeroes the other.
     */
    private var yOffset = 0f

    //屏幕尺寸
    private var screenSize = 0f
    /**
     * Position of the play line along the rolling axis, screenSize times playedScreenScale; the
     * part of a bar past it switches to playedPaint.
     */
    private var playedScreenSize = 0f
    /**
     * Fraction of the screen where the play line sits, e.g. height 1000 and 0.8 put it at 800.
     * Views inflated with attributes fall back to 1 instead of this 0.8.
     */
    private var playedScreenScale = 0.8f

    //键盘尺寸
    private var keyBoardHeight = 0f
    /**
     * Raw view size captured in onSizeChanged; initVariable picks which side is the rolling axis
     * and which holds the keys.
     */
    private var keyBoardWidth = 0f

    //白键尺寸
    private var whiteKeySize = 0f

    //当前midi音乐时间
    var playingTime: Float = 0f
        private set

    //midi数据载体
    private var mediaPlayer: MediaPlayer? = null

    //控制延迟更新
    private val updateHandler = Handler(Looper.getMainLooper())

    //midi音符标识
    var fallKeyboardListener: FallKeyboardListener? = null

    //是否展示钢琴的效果
    private var isPianoKeyboard = true

    //黑键 的阴影效果
    private var blackKeyPaintDx = -10f
    /**
     * Kept apart from the paint so setBlackKeyShadowLayer can change one value and keep the rest;
     * they reach blackKeyPaint only when that setter runs, and until then the paint keeps the
     * shadow from its companion setup.
     */
    private var blackKeyPaintDy = 15f
    private var blackKeyPaintRadius = 10f
    private var blackKeyPaintShadowColor = Color.parseColor("#27320C")

    //白键 的阴影效果
    private var whiteKeyPaintDx = -10f
    private var whiteKeyPaintDy = 15f
    private var whiteKeyPaintRadius = 10f
    private var whiteKeyPaintShadowColor = Color.parseColor("#27320C")

    //非滚动方向的间距,值越大轨迹越细
    private var noRollDirectionGap = NoRollDirectionGap

    //播放方向的间距
    private var rollingDirectionGap = RollingDirectionGap

    //初始白色琴键起始位置,默认19位
    private var whiteKeyPosition = whiteKeyDefaultStartPosition

    //播放音量
    private var playerVolume = 0f

    //延迟任务,每10毫秒把播放进度回调给监听并刷新画面
    private val updateRunnable = object : Runnable {
        // Stops rescheduling as soon as the player is missing or not playing, so after pause or
        // completion the loop ends and start, startByPause or seekTo must post it again.
        override fun run() {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    fallKeyboardListener?.songPlayingTime(player.currentPosition)
                    // Player position in milliseconds over scale, shifted by the play line: with
                    // scale 5, the line at 800 and position 1000, playingTime is 1000, so a note
                    // with onTime 1000 has its leading edge at 1000 − 200 = 800, right on the
                    // line.
                    playingTime = player.currentPosition / scale + playedScreenSize
                    invalidate()
                    updateHandler.postDelayed(this, 10L)
                }
            }
        }
    }

    //midi音乐数据集
    var midiNotes = mutableListOf<TimeNote>()
        /**
         * Replaced as a whole by initSongData and emptied by clear; onDraw draws nothing while it
         * is empty, and the countdown treats its first element as the song's first note.
         */
        private set

    //待播放的画笔颜色 默认 灰色
    private var playedPaintColor = Color.parseColor("#CFCFCF")

    //待播放线条宽度
    private var playedLineSize = 5f

    //准备播放的音符
    private var playingTimeNote: TimeNote? = null

    //停止播放的音符
    private var stopPlayingTimeNote: TimeNote? = null

    /**
     * / 公用参数
     *
     * scale=时间线的缩放比例，值越大时间线越短
     * keyCounts= 显示键的数量
     *
     * / 瀑布(音乐轨迹)
     * isVertical=是否竖着显示 默认竖屏
     * playedScreenScale=要播放的区域的分割线位置
     * playedLineSize=要播放的区域的分割线宽度
     * roundRectRadius=音乐动画轨迹圆角大小
     * noRollDirectionGap=音乐轨迹的间距，noRollDirectionGap值越大轨迹越细
     * rollingDirectionGap=播放方向的间距
     *
     * / 键盘相关
     * isPianoKeyboard=是否真是钢琴的展示 默认 真
     * blackKeyPaintDx,blackKeyPaintDy="投影 偏移正负"
     * blackKeyPaintRadius="模糊值"
     * blackKeyPaintShadowColor ="投影 颜色"
     * whiteKeyPaintDx,whiteKeyPaintDy,whiteKeyPaintRadius="这些 作用和 黑键是一样的"
     * whiteKeyPaint=白键 画笔颜色
     * blackKeyPaint=黑键 画笔颜色
     **/
    //region 公用参数
    init {
        // Attributes are read only when the view is inflated with an attribute set; views built in
        // code keep the field defaults.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.NoteLineView, defStyleAttr, 0)
                    .apply {
                        scale = getFloat(R.styleable.NoteLineView_scale, 5f)
                        keyCounts = getInt(R.styleable.NoteLineView_keyCounts, 10)
                        isVertical = getBoolean(R.styleable.NoteLineView_isVertical, true)
                        playedPaintColor =
                                getColor(R.styleable.NoteLineView_playedPaint, playedPaintColor)
                        roundRectRadius =
                                getFloat(R.styleable.NoteLineView_roundRectRadius, 10f)
                        isPianoKeyboard = getBoolean(R.styleable.NoteLineView_isPianoKeyboard, true)
                        noRollDirectionGap = getFloat(
                                R.styleable.NoteLineView_noRollDirectionGap,
                                NoRollDirectionGap
                        )
                        rollingDirectionGap = getFloat(
                                R.styleable.NoteLineView_rollingDirectionGap,
                                RollingDirectionGap
                        )
                        whiteKeyPosition = getInt(
                                R.styleable.NoteLineView_whiteKeyPosition,
                                whiteKeyDefaultStartPosition
                        )
                        whiteKeyPaint.color = getColor(
                                R.styleable.NoteLineView_noPlayPaint,
                                Color.parseColor("#97C730")
                        )
                        blackKeyPaint.color =
                                getColor(
                                        R.styleable.NoteLineView_blackKeyPaint,
                                        Color.parseColor("#979797")
                                )
                        playedScreenScale =
                                getFloat(R.styleable.NoteLineView_playedScreenScale, 1f)
                        // recycle must come after the last read from the TypedArray.
                        recycle()
                    }
        }
    }
    //endregion

    /**
     * / 键盘使用方法
     * initSongData(audioFile: File)=播放本地的midi文件
     * initSongData(audioRawId: Int)=播放res/raw中的midi文件
     *
     * fun start()=从头开始播放
     * fun pause()=暂停播放
     * fun startByPause()=接着上次位置开始播放,并启动进度更新任务
     * fun seekTo(progress: Int)=改变播放进度
     *
     * /下面方法可根据实际情况使用
     * setVertical(isVertical: Boolean)= 从横到竖，或者竖到横的方向切换
     * fun setVolume(volume: Float) = 设置声音大小
     * fun getAllTime()=得到音频文件的总时长
     * fun moveToPosition(whiteKeyPos: Int) = 通过白键的index，来控制轨道的移动位置,默认白键是19
     * fun clear() = 清除所有的数据
     * setBlackKeyShadowLayer(...)=设置 黑键阴影效果
     * setWhiteKeyShadowLayer(...)=同上，和黑键作用类似
     **/

    /**
     * 释放播放器并移除进度更新任务
     */
    override fun onDetachedFromWindow() {
        // Removing the runnable together with the player stops the 10 ms loop from touching a
        // released player after the view leaves the window.
        mediaPlayer?.release()
        mediaPlayer = null
        updateHandler.removeCallbacks(updateRunnable)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        keyBoardWidth = width.toFloat()
        keyBoardHeight = height.toFloat()
        initVariable()
        // Every size change reapplies the current start key. initVariable must run first so
        // whiteKeySize is valid.
        moveToPosition(whiteKeyPosition)
    }

    /**
     * 播放本地的midi文件
     *
     * @param audioFile midi文件
     */
    fun initSongData(audioFile: File) {
        // Parsing runs on the IO dispatcher, and every change to view state, the player and the
        // listener is posted back to the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // A missing file ends quietly: no notes, no player and no callback.
            if (!audioFile.exists()) {
                //juge has the file
                return@launch
            }
            val sequence = StandardMidiFileReader().getSequence(audioFile)
            val tracks = sequence.tracks
            val (tickTempos, eventNotes, instrument) = getTickTemposEventNotes(tracks)
            val notes = getTimeNotes(eventNotes, tickTempos, sequence.resolution)
            post {
                // clear releases any previous player and notes before the new player is made, so
                // two songs never play at once.
                clear()
                //init player
                initPlayer(Uri.parse(audioFile.path))
                midiNotes = notes
                val keyRange: Pair<Int, Int> = getMinMaxWhiteKeyIndex(midiNotes)
                // Scrolls so the lowest key the song uses sits at the first visible slot, and
                // moveToPosition clamps it so keyCounts keys still fit.
                moveToPosition(keyRange.first)
                // Reports the lowest and highest white-key indices and the instrument value read
                // from the tracks.
                fallKeyboardListener?.whiteKeyIndexInstrument(
                        keyRange.first,
                        keyRange.second,
                        instrument
                )
            }
        }
    }

    /**
     * 播放res/raw中的midi文件
     *
     * @param audioRawId raw资源id
     */
    fun initSongData(audioRawId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // use closes the raw resource stream once the sequence is read, even when reading
            // throws.
            val sequence = resources.openRawResource(audioRawId).use { MidiSystem.getSequence(it) }
            val tracks = sequence.tracks
            val (tickTempos, eventNotes, instrument) = getTickTemposEventNotes(tracks)
            val notes = getTimeNotes(eventNotes, tickTempos, sequence.resolution)
            post {
                clear()
                //init player
                initPlayer(audioRawId)
                midiNotes = notes
                val keyRange: Pair<Int, Int> = getMinMaxWhiteKeyIndex(midiNotes)
                moveToPosition(keyRange.first)
                fallKeyboardListener?.whiteKeyIndexInstrument(
                        keyRange.first,
                        keyRange.second,
                        instrument
                )
            }
        }
    }

    /**
     * 创建播放器,准备完成后设置音量,播放结束时回调
     *
     * @param audioResIdUri 本地文件的uri
     */
    private fun initPlayer(audioResIdUri: Uri) {
        // MediaPlayer.create returns null when the player can't be created, which leaves
        // mediaPlayer null so the playback methods do nothing.
        mediaPlayer = MediaPlayer.create(context, audioResIdUri)?.apply {
            setOnPreparedListener {
                this@NoteLineView.setVolume(playerVolume)
            }
        }
        // The song keeps its notes and player on completion, so start() can replay it.
        mediaPlayer?.setOnCompletionListener {
            // Completion stops the refresh loop and redraws the last frame before telling the
            // listener.
            updateHandler.removeCallbacks(updateRunnable)
            invalidate()
            fallKeyboardListener?.finishPlay()
        }
    }

    /**
     * 创建播放器,准备完成后设置音量,播放结束时回调
     *
     * @param audioResId raw资源id
     */
    private fun initPlayer(audioResId: Int) {
        // Same setup as the Uri overload, for a raw resource id.
        mediaPlayer = MediaPlayer.create(context, audioResId)?.apply {
            setOnPreparedListener {
                this@NoteLineView.setVolume(playerVolume)
            }
        }
        mediaPlayer?.setOnCompletionListener {
            updateHandler.removeCallbacks(updateRunnable)
            invalidate()
            fallKeyboardListener?.finishPlay()
        }
    }

    /**
     * 播放最低音符和最高音符所对应的白键位置
     *
     * @param timeNotes 音乐轨迹数据
     * @return 最低和最高音符对应的白键索引<first,second>
     */
    private fun getMinMaxWhiteKeyIndex(timeNotes: MutableList<TimeNote>): Pair<Int, Int> {
        //过滤所有白键数据
        val whiteNotes =
                timeNotes.filter { it.note.toByte() in getWhiteKeyNoteCodes() }.toMutableList()
        //过滤所有黑键数据
        val blackNotes =
                timeNotes.filter { it.note.toByte() in getBlackKeyNoteCodes() }.toMutableList()
        // 0 stands for "no notes of this colour". With no white notes, or with the lowest black
        // note below the lowest white one, the bottom key becomes the one just under the lowest
        // black note: whites from 62 with blacks from 61 give 60.
        var whiteMinNoteValue = whiteNotes.minByOrNull { it.note }?.note ?: 0
        val blackMinNoteValue = blackNotes.minByOrNull { it.note }?.note ?: 0
        if (whiteMinNoteValue == 0 || blackMinNoteValue != 0 && whiteMinNoteValue > blackMinNoteValue) {
            whiteMinNoteValue = blackMinNoteValue - 1
        }
        // indexOf gives the position in the white-key list, or -1 when the value is not in it.
        val whiteMinPos = getWhiteKeyNoteCodes().indexOf(whiteMinNoteValue.toByte())

        //最大值
        var whiteMaxNoteValue = whiteNotes.maxByOrNull { it.note }?.note ?: 0
        val blackMaxNoteValue = blackNotes.maxByOrNull { it.note }?.note ?: 0
        // Mirrors the minimum: if the highest black note is at or above the highest white note,
        // the key just above it is used, so whites up to 72 with a black 73 give 74.
        if (whiteMaxNoteValue == 0 || blackMaxNoteValue != 0 && whiteMaxNoteValue <= blackMaxNoteValue) {
            whiteMaxNoteValue = blackMaxNoteValue + 1
        }
        val whiteMaxPos = getWhiteKeyNoteCodes().indexOf(whiteMaxNoteValue.toByte())
        return Pair(whiteMinPos, whiteMaxPos)
    }

    //---------------------------- 绘制画面 --------------------------------------
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (midiNotes.isEmpty()) return
        // Sizes are recomputed on every frame, so orientation or size changes take effect on the
        // next draw.
        initVariable()
        // After this translate, key index i starts at whiteKeySize × i in canvas space, and the
        // offset brings the start key to the edge.
        canvas.translate(xOffset, yOffset)
        //绘制音符
        drawNotes(canvas)
    }

    /**
     * 绘制音乐轨迹区域
     *
     * @param canvas 画布对象
     */
    private fun drawNotes(canvas: Canvas) {
        //首先画一根播放线
        canvas.drawRect(
                playedScreenSize,
                0f,
                playedScreenSize + playedLineSize,
                keyBoardHeight - yOffset,
                playedPaint
        )
        // The countdown is drawn before the notes, so bars paint over the circles.
        drawCountDownCircle(canvas)
        drawingNotes(canvas)
    }

    /**
     * 添加一个从1秒到5秒的倒计数显示
     *
     * @param canvas 画板
     */
    private fun drawCountDownCircle(canvas: Canvas) {
        val first = midiNotes.first()
        val offTime = first.onTime / scale
        // The branches are tested in order and the first match wins, so the circle count is the
        // whole 1000-unit steps left plus one: offTime 2000 with playingTime 500 leaves 1500,
        // fails the first test and draws 2. Nothing is drawn once playingTime reaches offTime or
        // while it is 5000 or more before it.
        if (playingTime > offTime - 1000 && playingTime < offTime) {
            drawCircles(1, canvas)
        } else if (playingTime > offTime - 2000 && playingTime < offTime) {
            drawCircles(2, canvas)
        } else if (playingTime > offTime - 3000 && playingTime < offTime) {
            drawCircles(3, canvas)
        } else if (playingTime > offTime - 4000 && playingTime < offTime) {
            drawCircles(4, canvas)
        } else if (playingTime > offTime - 5000 && playingTime < offTime) {
            drawCircles(5, canvas)
        }
    }

    /**
     * 添加一个从1秒到5秒的倒计数显示
     *
     * @param cx 圆心x坐标
     * @param radius 圆的半径
     * @param cxGap 圆心x轴的间距
     * @param cy 圆心y坐标
     * @param sec 几秒
     * @param canvas 画板
     */
    private fun drawCircles(
            sec: Int,
            canvas: Canvas,
            cx: Float = 20f,
            radius: Float = 15f,
            cxGap: Float = 2 * radius + 10f,
            cy: Float = radius
    ) {
        // A sec outside 1..5 draws nothing; each higher count adds one more circle to the right.
        if (sec in 1..5) {
            // Subtracting xOffset and yOffset cancels the canvas translation, so the circles stay
            // at a fixed screen spot; with the defaults the centres sit at x 60, 100, 140, 180 and
            // 220 and y 15.
            canvas.drawCircle(1 * cxGap + cx - xOffset, cy - yOffset, radius, whiteKeyPaint)
            if (sec >= 2) {
                canvas.drawCircle(2 * cxGap + cx - xOffset, cy - yOffset, radius, whiteKeyPaint)
            }
            if (sec >= 3) {
                canvas.drawCircle(3 * cxGap + cx - xOffset, cy - yOffset, radius, whiteKeyPaint)
            }
            if (sec >= 4) {
                canvas.drawCircle(4 * cxGap + cx - xOffset, cy - yOffset, radius, whiteKeyPaint)
            }
            if (sec >= 5) {
                canvas.drawCircle(5 * cxGap + cx - xOffset, cy - yOffset, radius, whiteKeyPaint)
            }
        }
    }

    /**
     * 绘制音符,一个键一个键绘制
     *
     * @param canvas 画板
     */
    private fun drawingNotes(canvas: Canvas) {
        // Holds the previous list element so each note can be paired with the one before it for
        // the stop callback.
        var lastNote: TimeNote? = null
        midiNotes.forEach { timeNote ->
            val whiteKey: Boolean = timeNote.note.toByte() in getWhiteKeyNoteCodes()
            val fixedEdgeEnd: Float
            val fixedEdgeStart: Float
            if (whiteKey) {
                //每个音符起始位置=(音符索引位置)*白键的宽度
                val index = getWhiteKeyNoteCodes().indexOf(timeNote.note.toByte())
                // A white bar spans one key width: with whiteKeySize 100 and index 3 it runs from
                // 300 to 400 before insets.
                fixedEdgeStart = whiteKeySize * index
                fixedEdgeEnd = whiteKeySize * (index + 1)
            } else {
                val startPos = whiteKeySize / 2
                //黑键停止位置相当于 位移白键宽度的一半再减去一段余量
                val index = getWhiteKeyNoteCodes().indexOf((timeNote.note - 1).toByte())
                fixedEdgeEnd = startPos + whiteKeySize * (index + 1) - noRollDirectionGap
                fixedEdgeStart = startPos + whiteKeySize * index + noRollDirectionGap
            }
            //获得 当前绘制位移上减去 起始位置和长度就是 绘制结束位移
            val tempTopOrLeft = playingTime - timeNote.offTime / scale + rollingDirectionGap
            //获得 当前绘制位移上减去 起始位置就是 绘制起始位移
            val tempBottomOrRight = playingTime - timeNote.onTime / scale
            //绘制正在 播放音符块
            playingNotes(
                    tempTopOrLeft,
                    tempBottomOrRight,
                    fixedEdgeStart,
                    fixedEdgeEnd,
                    if (whiteKey) whiteKeyPaint else blackKeyPaint,
                    canvas
            )
            //绘制已经播放的那块音绿轨迹
            playedNotes(
                    tempTopOrLeft,
                    tempBottomOrRight,
                    fixedEdgeStart + noRollDirectionGap,
                    fixedEdgeEnd - noRollDirectionGap,
                    canvas
            )
            //处理已经停止音符回调
            callbackStopPlayingNote(timeNote, lastNote)
            //处理正在开始音符回调
            callbackPlayingNote(timeNote)
            // Callbacks for a note run only after both of its bars are drawn.
            lastNote = timeNote
        }
    }

    /**
     * 画 还未播放的面板
     *
     * @param tempTopOrLeft 头部位移 竖屏是左上,横屏是右下
     * @param tempBottomOrRight 尾部位移 竖屏是左上,横屏是右下
     * @param fixedEdgeStart 头部位移 竖屏是左上,横屏是右下
     * @param fixedEdgeEnd 尾部位移 竖屏是左上,横屏是右下
     * @param paint 自定义 画笔
     * @param canvas 画板
     */
    private fun playingNotes(
            tempTopOrLeft: Float,
            tempBottomOrRight: Float,
            fixedEdgeStart: Float,
            fixedEdgeEnd: Float,
            paint: Paint,
            canvas: Canvas
    ) {
        // White bars get one inset per side here, while black bars, already inset in drawingNotes,
        // get a second.
        val startPos = fixedEdgeStart + noRollDirectionGap//防止粘连
        val endPos = fixedEdgeEnd - noRollDirectionGap
        var topOrLeft = tempTopOrLeft
        var bottomOrRight = tempBottomOrRight
        // Clamping both edges to the play line keeps only the part before the line; a note that
        // has fully passed collapses to zero length.
        if (topOrLeft > playedScreenSize) {
            topOrLeft = playedScreenSize
        }
        if (bottomOrRight > playedScreenSize) {
            bottomOrRight = playedScreenSize
        }
        // In vertical mode the key axis is x and time is y; horizontal mode swaps them.
        canvas.drawRoundRect(
                if (isVertical) startPos else topOrLeft,
                if (isVertical) topOrLeft else startPos,
                if (isVertical) endPos else bottomOrRight,
                if (isVertical) bottomOrRight else endPos,
                roundRectRadius,
                roundRectRadius,
                paint
        )
    }

    /**
     * 画 已经播放的面板
     *
     * @param tempTopOrLeft 头部位移 竖屏是左上,横屏是右下
     * @param tempBottomOrRight 尾部位移 竖屏是左上,横屏是右下
     * @param left 头部位移 竖屏是左上,横屏是右下
     * @param right 尾部位移 竖屏是左上,横屏是右下
     * @param canvas 画板
     */
    private fun playedNotes(
            tempTopOrLeft: Float,
            tempBottomOrRight: Float,
            left: Float,
            right: Float,
            canvas: Canvas
    ) {
        var topOrLeft = tempTopOrLeft
        var bottomOrRight = tempBottomOrRight
        // The opposite clamp keeps only the part past the play line, so the two calls together
        // split one bar at the line; a note not yet reached collapses to zero length here.
        if (topOrLeft <= playedScreenSize) {
            topOrLeft = playedScreenSize
        }
        if (bottomOrRight <= playedScreenSize) {
            bottomOrRight = playedScreenSize
        }
        //画播放的效果
        canvas.drawRoundRect(
                if (isVertical) left else topOrLeft,
                if (isVertical) topOrLeft else left,
                if (isVertical) right else bottomOrRight,
                if (isVertical) bottomOrRight else right,
                roundRectRadius,
                roundRectRadius,
                playedPaint
        )
    }

    /**
     * 回调正在开始播放的音符
     *
     * @param timeNote 音符信息
     */
    private fun callbackPlayingNote(timeNote: TimeNote) {
        // Dividing by scale puts the note times in the same units as playingTime minus the play
        // line, which equals the player position over scale.
        val onTime = timeNote.onTime / scale
        val offTime = timeNote.offTime / scale
        // The note counts as current while that position lies within its scaled onTime and
        // offTime, both edges included.
        if (onTime <= (playingTime - playedScreenSize) &&
            (playingTime - playedScreenSize) <= offTime
        ) {
            // Comparing with the last reported note keeps the listener from getting the same note
            // on every frame; != uses equals.
            if (playingTimeNote != timeNote) {
                playingTimeNote = timeNote
                fallKeyboardListener?.playingNote(timeNote)
            }
        }
    }

    /**
     * 停止播放音符
     *
     * @param timeNote 当前播放音符
     * @param lastNote 上一个播放音符
     */
    private fun callbackStopPlayingNote(timeNote: TimeNote, lastNote: TimeNote?) {
        lastNote?.let {
            // The window spans the gap between the previous note's end and this note's start,
            // widened by rollingDirectionGap on each side, and max and min keep it ordered whether
            // or not the notes overlap.
            val left = Math.max(it.offTime / scale, timeNote.onTime / scale) + rollingDirectionGap
            val right = Math.min(it.offTime / scale, timeNote.onTime / scale) - rollingDirectionGap
            // This test measures against playingTime minus the full screenSize.
            if (right <= (playingTime - screenSize) &&
                (playingTime - screenSize) <= left
            ) {
                // The previous note is reported once while playingTime stays in the window.
                if (stopPlayingTimeNote != it) {
                    stopPlayingTimeNote = it
                    fallKeyboardListener?.stopPlayingNote(it)
                }
            }
        }
    }

    private fun initVariable() {
        if (isVertical) {
            screenSize = keyBoardHeight
            playedScreenSize = screenSize * playedScreenScale
            // Width 1000 with 10 keys gives 100 per key; without the piano layout one extra slot
            // is reserved, so 1000 / 11 ≈ 90.9.
            whiteKeySize = keyBoardWidth / (if (!isPianoKeyboard) keyCounts + 1 else keyCounts)
        } else {
            screenSize = keyBoardWidth
            playedScreenSize = screenSize * playedScreenScale
            whiteKeySize = keyBoardHeight / (if (!isPianoKeyboard) keyCounts + 1 else keyCounts)
        }
    }
    //--------------------- 对外提供方法api --------------------------------------------------

    fun clear() {
        // Resets what a song set up: notes, refresh loop, playing time and player. The released
        // player is nulled, so later playback calls do nothing until initSongData builds a new
        // one.
        midiNotes.clear()
        updateHandler.removeCallbacks(updateRunnable)
        mediaPlayer?.pause()
        playingTime = 0f
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        invalidate()
    }

    fun start() {
        mediaPlayer?.let {
            it.seekTo(0)
            setVolume(playerVolume)
            playingTime = 0f
            // Removing before posting keeps only one copy of the loop queued, and post runs it
            // after start below, so its first check sees the player playing.
            updateHandler.removeCallbacks(updateRunnable)
            updateHandler.post(updateRunnable)
            mediaPlayer?.start()
        }
    }

    fun moveToPosition(whiteKeyPos: Int) {
        whiteKeyPosition = whiteKeyPos
        // Only the upper end is clamped, so that keyCounts keys remain from the start key to the
        // end of the white-key list.
        if (whiteKeyPosition >= getWhiteKeyNoteCodes().size - keyCounts) {
            whiteKeyPosition = getWhiteKeyNoteCodes().size - keyCounts
        }
        if (isVertical) {
            // The negative offset slides the start key to the edge: position 19 with 100-wide keys
            // gives xOffset -1900.
            xOffset = -whiteKeySize * whiteKeyPosition
            yOffset = 0f
        } else {
            xOffset = 0f
            yOffset = -whiteKeySize * whiteKeyPosition
        }
        invalidate()
    }

    /**
     * The return inside run leaves getAllTime with the duration; the result is null when no player
     * exists.
     */
    fun getAllTime(): Int? {
        return mediaPlayer?.run {
            return duration
        }
    }

    /**
     * Only pauses the player; the refresh loop ends on its next tick, when isPlaying is false.
     */
    fun pause() = mediaPlayer?.pause()

    fun startByPause() {
        mediaPlayer?.start()
        // Removing first keeps a single loop running after repeated calls.
        updateHandler.removeCallbacks(updateRunnable)
        updateHandler.postDelayed(updateRunnable, 1)
    }

    /**
     * 设置 播放声音大小
     *
     * @param volume 声音大小
     */
    fun setVolume(volume: Float) {
        // Stored so that start and the prepared listener can apply it again to the current or a
        // new player.
        playerVolume = volume
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * 设置 横竖转化
     *
     * @param isVertical 是否竖着
     */
    fun setVertical(isVertical: Boolean) {
        this.isVertical = isVertical
        // Sizes are recomputed before moveToPosition so the offset uses the new key size; playback
        // is then paused.
        initVariable()
        moveToPosition(whiteKeyPosition)
        pause()
        invalidate()
    }

    /**
     * 改变音乐播放进度
     *
     * @param progress 播放位置
     */
    fun seekTo(progress: Int) {
        mediaPlayer?.run {
            // playingTime is set at once, so the next frame shows the new spot before the loop
            // updates it; this offset uses screenSize.
            playingTime = progress / scale + screenSize
            seekTo(progress)
            // A paused or stopped player is restarted, and the refresh loop is restarted with it.
            if (!isPlaying) {
                updateHandler.removeCallbacks(updateRunnable)
                updateHandler.post(updateRunnable)
                mediaPlayer?.start()
            }
        }
    }

    /**
     * 设置 黑键阴影效果
     *
     * @param radius 模糊值
     * @param dx 投影x偏移
     * @param dy 投影y偏移
     * @param shadowColor 投影颜色
     */
    fun setBlackKeyShadowLayer(
            radius: Float? = null,
            dx: Float? = null,
            dy: Float? = null,
            shadowColor: Int? = null
    ) {
        // A null argument keeps the stored value, so callers can change one shadow property alone.
        radius?.let { blackKeyPaintRadius = it }
        dx?.let { blackKeyPaintDx = it }
        dy?.let { blackKeyPaintDy = it }
        shadowColor?.let { blackKeyPaintShadowColor = it }
        blackKeyPaint.setShadowLayer(
                blackKeyPaintRadius,
                blackKeyPaintDx,
                blackKeyPaintDy,
                blackKeyPaintShadowColor
        )
    }

    /**
     * 设置 白键阴影效果
     *
     * @param radius 模糊值
     * @param dx 投影x偏移
     * @param dy 投影y偏移
     * @param shadowColor 投影颜色
     */
    fun setWhiteKeyShadowLayer(
            radius: Float? = null,
            dx: Float? = null,
            dy: Float? = null,
            shadowColor: Int? = null
    ) {
        // Same partial-update rule as the black-key setter, applied to the shared whiteKeyPaint.
        radius?.let { whiteKeyPaintRadius = it }
        dx?.let { whiteKeyPaintDx = it }
        dy?.let { whiteKeyPaintDy = it }
        shadowColor?.let { whiteKeyPaintShadowColor = it }
        whiteKeyPaint.setShadowLayer(
                whiteKeyPaintRadius,
                whiteKeyPaintDx,
                whiteKeyPaintDy,
                whiteKeyPaintShadowColor
        )
    }


}
