package com.allevia.kidbreath.nuisdk

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Plays the 16-bit mono PCM that the TTS hands over in chunks (setAudioData) through an AudioTrack.
 * play() starts (or resumes) it; playback ends once isFinishSend(true) was told and every chunk
 * is written, or on stop(). The track is made on first use and again after releaseAudioTrack().
 */
class AudioPlayer(private val callback: AudioPlayerCallback) {
    private val chunks = LinkedBlockingQueue<ByteArray>()
    @Volatile private var track: AudioTrack? = null
    @Volatile private var finishSend = false
    @Volatile private var playing = false
    private var sampleRate = 16000
    private var writer: Thread? = null

    fun setSampleRate(rate: Int) {
        if (rate != sampleRate) releaseAudioTrack()
        sampleRate = rate
    }

    fun setAudioData(data: ByteArray) {
        chunks.offer(data)
    }

    fun isFinishSend(finish: Boolean) {
        finishSend = finish
    }

    @Synchronized
    fun play() {
        val t = track ?: AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
            AudioTrack.MODE_STREAM).also { track = it }
        t.play()
        playing = true
        // A resume after pause() goes on with the running writer.
        if (writer?.isAlive == true) return
        finishSend = false
        writer = Thread({ write() }, "audio-player").apply { start() }
    }

    fun pause() {
        track?.pause()
    }

    @Synchronized
    fun stop() {
        playing = false
        chunks.clear()
        track?.stop()
    }

    @Synchronized
    fun releaseAudioTrack() {
        track?.release()
        track = null
    }

    private fun write() {
        callback.playStart()
        while (playing) {
            val data = chunks.poll(20, TimeUnit.MILLISECONDS)
            if (data == null) {
                if (finishSend) break else continue
            }
            track?.write(data, 0, data.size)
            callback.playSoundLevel(level(data))
        }
        callback.playOver()
    }

    /** The chunk's loudest sample, 0..100. */
    private fun level(data: ByteArray): Int {
        var max = 0
        for (i in 0 until data.size - 1 step 2) {
            max = maxOf(max, abs((data[i + 1].toInt() shl 8) or (data[i].toInt() and 0xff)))
        }
        return max * 100 / 32768
    }
}
