/*
 * Shows a four-entry profile menu and plays looping-style background music while the screen is in
 * front. Each list entry opens a different screen, chosen by the clicked item's position. The
 * music player is set up in initView, started in onResume when the music setting is on, and paused
 * in onStop. It is released in onDestroy. An "IsOpenMusic" bus event can also start or pause it.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.media.MediaPlayer
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.MyFileAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.MyFileEntity
import com.allevia.kidbreath.databinding.ActivityMyFileBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease

class MyFileActivity : BaseBindingActivity<ActivityMyFileBinding>() {

    /**
     * Built together with the activity and released in onDestroy, so no call may reach it after
     * that.
     */
    private val bgMusicPlayer = MediaPlayer()

    /**
     * Entry order must match the position branches in the item click listener: index 0 opens
     * BaseInfoActivity and index 3 opens AboutUsActivity.
     */
    private val myFileEntities: ArrayList<MyFileEntity> by lazy {
        arrayListOf(
            MyFileEntity(
                textByKey("myFile_Info_Title"),
                R.mipmap.icon_my_information,
                getColor(R.color.color894524)
            ),
            MyFileEntity(
                textByKey("myFile_Account"),
                R.mipmap.icon_my_account, getColor(R.color.color4D7E10)
            ),
            MyFileEntity(
                textByKey("myFile_Update"),
                R.mipmap.icon_my_version, getColor(R.color.color1BB2DC)
            ),
            MyFileEntity(
                textByKey("myFile_AboutUs"),
                R.mipmap.icon_my_about, getColor(R.color.colorA665F1)
            )
        )
    }

    private val adapter: MyFileAdapter by lazy { MyFileAdapter() }

    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        binding.tvTitle.text = textByKey("myFile_Title")
        adapter.items = myFileEntities
        binding.ivBack.click {
            finish()
        }
        binding.ivSet.click {
            MoreSetDialog.newInstance(this@MyFileActivity, it).show(supportFragmentManager, "")
        }
        binding.recycler.apply {
            // Positions outside 0 to 3 match no branch and do nothing.
            this@MyFileActivity.adapter.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        startActivity(Intent(this@MyFileActivity, BaseInfoActivity::class.java))
                    }
                    1 -> {
                        startActivity(Intent(this@MyFileActivity, AccountActivity::class.java))
                    }
                    2 -> {
                        startActivity(Intent(this@MyFileActivity, UpdateAppActivity::class.java))
                    }
                    3 -> {
                        startActivity(Intent(this@MyFileActivity, AboutUsActivity::class.java))
                    }
                }
            }
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own adapter property.
            this.adapter = this@MyFileActivity.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Starting only when isOpenMusic is set means a disabled music setting stays silent on
        // return.
        if (isOpenMusic) bgMusicPlayer.start()
    }

    override fun onStop() {
        super.onStop()
        // Pause, not stop, is used so that start() can resume the prepared player later without
        // preparing it again.
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
    }

    override fun observeData() {
        BusUtil.with("IsOpenMusic").register(this) {
            // A hidden activity only pauses, so a toggle made on another screen cannot start music
            // here.
            if (it as Boolean && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }
    }
}
