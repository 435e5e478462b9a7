/*
 * Runs a guided abdominal-breathing exercise screen, with a background track and a narration clip
 * whose playback position drives the on-screen countdowns. Pressing start plays the narration and
 * launches a coroutine that polls its position on the IO dispatcher. For each one-second window,
 * the coroutine switches to the main thread to show, advance or dismiss a count dialog, then
 * counts down the inhale, hold and exhale labels. When the narration ends, its completion listener
 * restores the starting label texts and rewinds, and the polling loop exits once the player stops
 * playing. Because the narration player is lateinit, initData must create it before initView sets
 * its listener.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityAbdominalBreathBinding
import com.allevia.kidbreath.dialog.CountDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.TrainsIntroduceDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description 腹式呼吸训练
 */
class AbdominalBreathActivity : BaseBindingActivity<ActivityAbdominalBreathBinding>() {
    /**
     * Created in initView and read by startTrain, so the start button must not act before initView
     * has run.
     */
    lateinit var countDialog: CountDialog
    /**
     * Assigned in initData; initView and every lifecycle callback below read it, so it must exist
     * before any of them.
     */
    private lateinit var mediaPlayer: MediaPlayer //语音播报
    /**
     * Created eagerly so that onResume, onStop and onDestroy can use it without a check; its
     * source is attached later in initData.
     */
    private val bgMusicPlayer = MediaPlayer() //背景音乐

    override fun initData() {
        //背景音乐
        bgMusicPlayer.setMedia(this, "mp3/exercise_background_music.mp3")
        //腹式音频
        mediaPlayer = MediaPlayer.create(this, R.raw.exercise_bg_music)
    }

    override fun initView() {
        super.initView()
        binding.head.tvTitle.text = "腹式呼吸练习"
        binding.trainsHead.llReport.visibility = View.INVISIBLE
        binding.trainsHead.llPress.visibility = View.INVISIBLE
        binding.head.ivBleNo.visibility = View.INVISIBLE
        binding.head.ivBleYes.visibility = View.INVISIBLE
        binding.head.ivBattery.visibility = View.INVISIBLE
        countDialog = CountDialog.newInstance()
        // When narration finishes, the labels go back to their full durations and playback rewinds
        // to 0, so the next start replays from the beginning and the polling loop ends once
        // isPlaying reads false.
        mediaPlayer.setOnCompletionListener {
            binding.tvStep1.text = "吸气 3 秒"
            binding.tvStep2.text = "保持 4 秒"
            binding.tvStep3.text = "呼气 5 秒"
            mediaPlayer.seekTo(0)
        }
    }

    override fun initListener() {
        binding.head.ivBack.click {
            finish()
        }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@AbdominalBreathActivity, it).show(supportFragmentManager, "")
        }
        binding.tvStart.click {
            startTrain()
        }
        binding.trainsHead.llIntroduce.click {
            //训练引言
            TrainsIntroduceDialog.newInstance(TrainsIntroduceDialog.AbdominalBreath).show(supportFragmentManager, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the background track each time the screen returns to the foreground, but only
        // when the music setting is on.
        if (getIsOpenMusic()) {
            bgMusicPlayer.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // stop() leaves MediaPlayer in the Stopped state, where start() is not allowed; prepare()
        // returns it to Prepared so a later start works.
        mediaPlayer.stop()
        mediaPlayer.prepare()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both players are released here and must not be touched after this point.
        mediaPlayer.release()
        bgMusicPlayer.stopAndRelease()
    }

    private fun startTrain() {
        mediaPlayer.start()
        // Views may only be changed on the main thread, so each UI update hops to
        // Dispatchers.Main. The loop has no delay, so it re-runs the current window's update until
        // the position moves into the next window.
        lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                if (!mediaPlayer.isPlaying) {  //音频播放完成
                    return@launch
                }
                // For example, a position of 4500 ms falls in the 4000–5000 window and sets the
                // inhale label to "吸气 2 秒". Positions of 7000–10000, 14000–16000 and 21000 or more
                // match no branch, so the labels keep their last text.
                val position = mediaPlayer.currentPosition
                if (position >= 0 && position < 1000) {
                    withContext(Dispatchers.Main) {
                        // For the first three seconds, the count dialog is shown and then switched
                        // to the two and three images.
                        countDialog.oneShow(supportFragmentManager)
                    }
                } else if (1000 <= position && position < 2000) {
                    withContext(Dispatchers.Main) {
                        countDialog.setNumImgResId(R.mipmap.icon_game_two)
                    }
                } else if (2000 <= position && position < 3000) {
                    withContext(Dispatchers.Main) {
                        countDialog.setNumImgResId(R.mipmap.icon_game_three)
                    }
                } else if (3000 <= position && position < 4000) {
                    withContext(Dispatchers.Main) {
                        // The dialog closes during 3000–4000, just before the inhale countdown
                        // starts at 4000.
                        countDialog.disMiss()
                    }
                } else //吸气
                    if (4000 <= position && position < 5000) {
                        withContext(Dispatchers.Main) {
                            binding.tvStep1.text = "吸气 2 秒"
                        }
                    } else if (5000 <= position && position < 6000) {
                        withContext(Dispatchers.Main) {
                            binding.tvStep1.text = "吸气 1 秒"
                        }
                    } else if (6000 <= position && position < 7000) {
                        withContext(Dispatchers.Main) {
                            binding.tvStep1.text = "吸气 0 秒"
                        }
                    } else //保持
                        if (10000 <= position && position < 11000) {
                            withContext(Dispatchers.Main) {
                                binding.tvStep2.text = "保持 3 秒"
                            }
                        } else if (11000 <= position && position < 12000) {
                            withContext(Dispatchers.Main) {
                                binding.tvStep2.text = "保持 2 秒"
                            }
                        } else if (12000 <= position && position < 13000) {
                            withContext(Dispatchers.Main) {
                                binding.tvStep2.text = "保持 1 秒"
                            }
                        } else if (13000 <= position && position < 14000) {
                            withContext(Dispatchers.Main) {
                                binding.tvStep2.text = "保持 0 秒"
                            }
                        } else //呼气
                            if (16000 <= position && position < 17000) {
                                withContext(Dispatchers.Main) {
                                    binding.tvStep3.text = "呼气 4 秒"
                                }
                            } else if (17000 <= position && position < 18000) {
                                withContext(Dispatchers.Main) {
                                    binding.tvStep3.text = "呼气 3 秒"
                                }
                            } else if (18000 <= position && position < 19000) {
                                withContext(Dispatchers.Main) {
                                    binding.tvStep3.text = "呼气 2 秒"
                                }
                            } else if (19000 <= position && position < 20000) {
                                withContext(Dispatchers.Main) {
                                    binding.tvStep3.text = "呼气 1 秒"
                                }
                            } else if (20000 <= position && position < 21000) {
                                withContext(Dispatchers.Main) {
                                    binding.tvStep3.text = "呼气 0 秒"
                                }
                            }
            }
        }
    }
}
