/*
 * Shows a two-entry usage guide list with background music and opens a help dialog for each entry.
 * initData loads the music and requests the guide and static-file data. The guide data arrives
 * through the observer set in initListener, which builds the device description dialog. The music
 * starts on resume when isOpenMusic is set, pauses on stop or on any item tap, follows
 * "IsOpenMusic" bus events, and is released on destroy.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import androidx.activity.viewModels
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.UseGuideAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.GuideEntity
import com.allevia.kidbreath.databinding.ActivityUseGuideBinding
import com.allevia.kidbreath.dialog.DeviceDescriptionDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.VideoDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.StaticFileViewModel
import com.allevia.kidbreath.viewmodel.UserGuideViewModel

class UseGuideActivity : BaseBindingActivity<ActivityUseGuideBinding>() {
    private val mVM: UserGuideViewModel by viewModels()
    private val sfVM: StaticFileViewModel by viewModels()
    /**
     * One player serves the whole activity; it is only paused in onStop and released in onDestroy,
     * so onResume can start the same track again.
     */
    private val bgMusicPlayer = MediaPlayer() //背景音乐
    val videoDialog = VideoDialog.newInstance()
    private var deviceDialog: DeviceDescriptionDialog? = null

    private val guideEntities by lazy {
        arrayListOf(
            GuideEntity(1,textByKey("useDirections_DevicesTitle"),res = R.mipmap.icon_vedio),
            GuideEntity(2,textByKey("useDirections_InstructionsTitle"),res = R.mipmap.icon_instruction))
    }
    private val useGuideAdapter by lazy { UseGuideAdapter()}

    override fun initData() {
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        mVM.userGuideData()
        sfVM.getStaticFile()
    }
    override fun initView() {
        super.initView()
        binding.tvTitle.text=textByKey("useDirections_Title")
        useGuideAdapter.items = guideEntities
        binding.recycler.adapter=useGuideAdapter
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.ivSet.click { MoreSetDialog.newInstance(this@UseGuideActivity,it).show(supportFragmentManager,"") }
        useGuideAdapter.setOnItemClickListener { adapter, view, position ->
            bgMusicPlayer.pause()
            // Positions follow the order of guideEntities: 0 is the video entry and 1 is the
            // device entry.
            when(position){
                0 -> videoDialog.oneShow(supportFragmentManager) //视频对话框
                // If the description data has not arrived yet, a tap only requests it again; the
                // observer then builds the dialog, and a later tap shows it.
                1 -> if (deviceDialog == null){ //设备说明对话框
                        mVM.userGuideData()
                    }else deviceDialog?.oneShow(supportFragmentManager)
            }
        }

        // Each emission replaces deviceDialog with one built from the map's values; a null map
        // leaves the previous dialog unchanged.
        mVM.userGuideDataLivaData.observe(this){
            it?.values?.toList()?.let { list ->
                deviceDialog = DeviceDescriptionDialog.newInstance(list)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        if (isOpenMusic){ bgMusicPlayer.start() }
    }

    override fun onStop() {
        super.onStop()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
    }

    override fun observeData() {
        BusUtil.with("IsOpenMusic").register(this){
            // The payload is cast to Boolean, and music starts only when it is true and the
            // activity is visible; otherwise the player pauses.
            if (it as Boolean && this.isActivityVisible()){
                bgMusicPlayer.start()
            }else{
                bgMusicPlayer.pause()
            }
        }
    }

}
