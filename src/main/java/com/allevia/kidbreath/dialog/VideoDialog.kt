/*
 * Plays a guide video in a 480 by 270 dp dialog whose controls a tap on the video shows or hides.
 * A local copy under the app's files directory is used when it exists; otherwise the video is
 * streamed from the URL that getStaticUrlByKey returns. Once the player is prepared, the seek bar
 * maximum becomes the duration, so seek bar progress is a playback position in milliseconds. The
 * prepared and completion listeners, the seek bar listener and a self-reposting runnable all write
 * to the same seek bar and played-time label.
 */
package com.allevia.kidbreath.dialog

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.FileUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.dialog.BaseDialog
import com.allevia.kidbreath.databinding.DialogVideoBinding
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.dp2px
import com.allevia.kidbreath.utils.formatTime
import com.allevia.kidbreath.utils.getStaticUrlByKey

class VideoDialog : BaseDialog<DialogVideoBinding>() {
    companion object {
        fun newInstance(): VideoDialog {
            return VideoDialog()
        }
    }

    override fun initView(dialog: Dialog) {
        with(binding) {
            // The click lambda captures this flag and keeps it between taps, so the first tap
            // shows both control rows and the second hides them.
            var visible = false
            videoView.click {
                visible = !visible
                llUtil.visibility = if (visible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                llSeekBar.visibility = if (visible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Prefer the locally downloaded guide video, otherwise stream it
            val localFilePath = "${context?.filesDir?.path}/video/breath_device_guide.mp4"
            if (FileUtils.isFileExists(localFilePath)){
                videoView.setVideoURI(Uri.parse(localFilePath))
            }else {
                videoView.setVideoPath(getStaticUrlByKey("breath_device_guide.mp4"))
            }
            // Playback starts here rather than when the source is set, because the duration is
            // only known once the player is prepared.
            videoView.setOnPreparedListener {
                seekBar.max = videoView.duration
                seekBar.progress = videoView.currentPosition
                tvPlayed.text = formatTime(videoView.currentPosition.toLong())
                tvTotal.text = formatTime(videoView.duration.toLong())
                videoView.start()
            }
            // Loops the video: when it finishes, the bar and label go back to zero and playback
            // restarts from the beginning.
            videoView.setOnCompletionListener {
                seekBar.max = videoView.duration
                seekBar.progress = 0
                tvPlayed.text = formatTime(0L)
                videoView.seekTo(0)
                videoView.start()
            }
            // The toggle reads the player's live state rather than a stored flag, and the icon
            // changes to match each switch.
            ivStartPause.click {
                if (videoView.isPlaying) {
                    videoView.pause()
                    ivStartPause.setImageResource(R.mipmap.icon_video_start)
                } else {
                    videoView.start()
                    ivStartPause.setImageResource(R.mipmap.icon_video_pause)
                }
            }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        videoView.seekTo(progress)
                        this@VideoDialog.binding.seekBar.progress = progress
                    }
                    // This runs for user drags and for the once-per-second updates alike, so the
                    // label follows both.
                    tvPlayed.text = formatTime(videoView.currentPosition.toLong())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
            // Refresh the progress once per second while the dialog is showing
            videoView.post(object : Runnable {
                override fun run() {
                    // When the dialog is no longer showing, the runnable is not posted again,
                    // which ends the refresh loop.
                    if (ifShowing()) {
                        seekBar.progress = videoView.currentPosition
                        tvPlayed.text = formatTime(videoView.currentPosition.toLong())
                        videoView.postDelayed(this, 1000L)
                    }
                }
            })
        }
    }

    override fun getStyle(): Int {
        return R.style.dialogStyle
    }

    override fun settingHeight(): Int {
        return dp2px(270f)
    }

    /**
     * With a height of 270 dp, a width of 480 dp gives a 16:9 frame (480 / 270 = 16 / 9).
     */
    override fun settingWidth(): Int {
        return dp2px(480f)
    }

}
