/*
 * Runs a guided chest-expansion breathing exercise that is driven by the position of a playing
 * audio track, alongside optional looping background music. initData creates both players.
 * initView hides unused header parts and resets the step labels when the exercise track completes.
 * initListener wires the start button to startTrain, which polls the track position on an IO
 * coroutine and switches to the main thread to drive the countdown dialog and the three step
 * labels. Lifecycle callbacks pause, rewind and release the players, and a bus subscription
 * toggles the background music.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityChestExpansionBinding
import com.allevia.kidbreath.dialog.CountDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.TrainsIntroduceDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 扩胸练习
 * No.5
 */
class ChestExpansionActivity : BaseBindingActivity<ActivityChestExpansionBinding>() {
    /**
     * Countdown dialog created in initView and reused by every startTrain run, so initView must
     * run before the start button can be used.
     */
    lateinit var countDialog: CountDialog

    private val bgMusicPlayer = MediaPlayer()
    /**
     * Exercise track whose playback position is the clock for the whole exercise; it is created in
     * initData, so initView, which installs its completion listener, must run after initData.
     */
    private lateinit var mediaPlayer: MediaPlayer
    override fun initData() {
        bgMusicPlayer.setMedia(this, "mp3/exercise_background_music.mp3")
        mediaPlayer = MediaPlayer.create(this, R.raw.exercise_bg_music)
    }

    override fun initView() {
        super.initView()
        binding.head.tvTitle.text = "扩胸练习"
        binding.trainsHead.llReport.isInvisible = true
        binding.trainsHead.llPress.isInvisible = true
        binding.head.ivBleNo.isInvisible = true
        binding.head.ivBleYes.isInvisible = true
        binding.head.ivBattery.isInvisible = true
        countDialog = CountDialog.newInstance()
        // When the track ends, each step label goes back to its starting count and the track is
        // rewound, so a later start begins from the first second again.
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
            MoreSetDialog.newInstance(this@ChestExpansionActivity, this).show(supportFragmentManager, "")
        }
        binding.tvStart.click {
            startTrain()
        }
        binding.trainsHead.llIntroduce.click {
            TrainsIntroduceDialog.newInstance(TrainsIntroduceDialog.ChestExpansion).show(supportFragmentManager, "")
        }
    }

    override fun onResume() {
        super.onResume()
        if (isOpenMusic) {
            bgMusicPlayer.start()
        }
    }

    /**
     * stop() leaves the player in the stopped state, and prepare() is needed before start() can be
     * called again, so tapping start still works after the activity comes back.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer.stop()
        mediaPlayer.prepare()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        bgMusicPlayer.stopAndRelease()
    }

    override fun observeData() {

        // Background music follows the toggle only while the activity is visible; a false value,
        // or any event arriving while it is hidden, pauses it.
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            if (it && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }
    }

    /**
     * Polls continuously while the track plays; each pass reads currentPosition in milliseconds
     * and picks a one-second bucket. For example, at 11500 ms the 11000..11999 branch sets the
     * second step label to its value with 2. Positions without a branch, such as 7000..9999 and
     * 14000..15999, leave the labels unchanged. The loop ends once isPlaying turns false, on
     * completion or after stop.
     */
    private fun startTrain() {
        mediaPlayer.start()
        lifecycleScope.launch(Dispatchers.IO) {
            while (mediaPlayer.isPlaying) {
                // The first four seconds drive the countdown dialog: it is shown during 0..999,
                // its image changes at 1000 and 2000, and it is dismissed at 3000.
                when (mediaPlayer.currentPosition) {
                    in 0..999 -> {
                        // View and dialog updates must happen on the main thread, hence the switch
                        // from the IO dispatcher for each update.
                        withContext(Dispatchers.Main) {
                            countDialog.oneShow(supportFragmentManager)
                        }
                    }
                    in 1000..1999 -> {
                        withContext(Dispatchers.Main) {
                            countDialog.setNumImgResId(R.mipmap.icon_game_two)
                        }
                    }
                    in 2000..2999 -> {
                        withContext(Dispatchers.Main) {
                            countDialog.setNumImgResId(R.mipmap.icon_game_three)
                        }
                    }
                    in 3000..3999 -> {
                        withContext(Dispatchers.Main) {
                            countDialog.disMiss()
                        }
                    }
                    //步骤一
                    in 4000..4999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep1.text = "吸气 2 秒"

                        }
                    }
                    in 5000..5999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep1.text = "吸气 1 秒"

                        }
                    }
                    in 6000..6999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep1.text = "吸气 0 秒"
                        }
                    }
                    //步骤二
                    in 10000..10999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep2.text = "保持 3 秒"
                        }
                    }
                    in 11000..11999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep2.text = "保持 2 秒"
                        }
                    }
                    in 12000..12999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep2.text = "保持 1 秒"
                        }
                    }
                    in 13000..13999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep2.text = "保持 0 秒"
                        }
                    }
                    //步骤三
                    in 16000..16999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep3.text = "呼气 4 秒"
                        }
                    }
                    in 17000..17999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep3.text = "呼气 3 秒"

                        }
                    }
                    in 18000..18999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep3.text = "呼气 2 秒"

                        }
                    }
                    in 19000..19999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep3.text = "呼气 1 秒"

                        }
                    }
                    in 20000..20999 -> {
                        withContext(Dispatchers.Main) {
                            binding.tvStep3.text = "呼气 0 秒"
                        }
                    }
                }
            }
        }
    }


}
