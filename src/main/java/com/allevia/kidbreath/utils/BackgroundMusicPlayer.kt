/*
 * Loads a sound into a MediaPlayer from a raw resource id, a file under the app's files directory,
 * or a looked-up address, and later stops and frees it. Call setMedia on a fresh player before
 * starting it; stopAndRelease ends that player's use.
 */
package com.allevia.kidbreath.utils

import android.content.Context
import android.media.MediaPlayer
import androidx.core.net.toUri
import java.io.File

/**
 * The wrapper and the extension would be JVM static methods with identical parameters, so the
 * wrapper gets its own JVM name.
 */
@JvmName("setMediaOf")
fun setMedia(player: MediaPlayer, context: Context, mediaSource: Any, looping: Boolean = true) =
    player.setMedia(context, mediaSource, looping)

@JvmName("stopAndReleaseOf")
fun stopAndRelease(player: MediaPlayer) = player.stopAndRelease()

/**
 * 设置媒体源（支持本地/网络），静态扩展函数
 * @param context 上下文（加载本地资源及读取本地缓存文件时使用）
 * @param mediaSource 媒体源：可以是本地资源ID（Int）或网络/文件路径（String）
 * @param looping 是否循环播放，默认为true
 */
fun MediaPlayer.setMedia(context: Context, mediaSource: Any, looping: Boolean = true) {
    try {
        // 设置循环模式
        setLooping(looping)

        when (mediaSource) {
            // 本地资源ID（如R.raw.xxx）
            is Int -> {
                val resourceUri =
                    "android.resource://${context.packageName}/${mediaSource}".toUri()
                setDataSource(context, resourceUri)
                // prepare blocks the calling thread until the source is ready.
                prepare() // 同步准备（本地资源较快，可使用prepareAsync优化）
            }

            // 网络URL或文件路径和文件名（String）
            is String -> {
                // The string is resolved against filesDir; if no such file exists, only its last
                // path segment is passed to getStaticUrlByKey.
                val file = File(context.filesDir, mediaSource)
                val filePath = if (file.exists()) {
                    file.absolutePath
                } else {
                    getStaticUrlByKey(mediaSource.substringAfterLast("/"))
                }
                setDataSource(filePath) // 支持http/https网络链接及本地文件路径
                prepare()
            }

            else -> log("Unsupported media source type")
        }

    } catch (e: Exception) {
        // 异常处理：避免崩溃
    }
}

/**
 * 停止并释放播放器资源（改造为扩展函数）
 */
fun MediaPlayer.stopAndRelease() {
    if (isPlaying) {
        stop()
    }
    release()
}
