/*
 * Shows a grid of breathing training games and opens the screen for the one tapped. The list is
 * first filled from getDynTrains(), and again whenever the view model's dynTrainsDataLivaData
 * emits; each key/value entry becomes a TrainsEntity through getTrainsEntities. A single
 * MediaPlayer plays background music for the screen's whole life: it is started in onResume,
 * paused in onStop and released in onDestroy, and the "IsOpenMusic" bus event also starts or
 * pauses it. The BLE header icons follow sticky bus events for connection state and battery level.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.media.MediaPlayer
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.TrainsAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.TrainsEntity
import com.allevia.kidbreath.databinding.ActivityTrainsBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getDynTrains
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.TrainsViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TrainsActivity : BaseBindingActivity<ActivityTrainsBinding>() {
    private val mVM: TrainsViewModel by viewModels()
    /**
     * Created with the activity and released only in onDestroy, so every start and pause call in
     * this class acts on this one instance.
     */
    private val bgMusicPlayer = MediaPlayer()

    private val adapter by lazy { TrainsAdapter() }

    override fun initData() {
        mVM.dynTrainsData()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
    }

    override fun initView() {
        super.initView()

        binding.head.tvTitle.text = "trains_Title".textByKey()

        val recyclerView = binding.recycler
        // The list is filled right away from getDynTrains(), so it is not empty while the view
        // model is still loading; the observer in observeData later replaces these items.
        adapter.items = getTrainsEntities(getDynTrains())
        recyclerView.adapter = adapter

    }

    override fun initListener() {
        binding.head.ivBack.click { finish() }
        binding.head.ivBleNo.click { startBleStatusJob(this@TrainsActivity, this) }
        binding.head.ivBleYes.click { disConnectBle() }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@TrainsActivity, this).show(
                supportFragmentManager, ""
            )
        }

        // The list is sorted by item key. The keys here match those in getTrainsEntities. Because
        // this when has no else branch, a tap on any other key does nothing.
        adapter.setOnItemClickListener { adapter1, view, position ->
            val item = adapter1.items[position]
            when (item.key) {
                "trains_PoutBlow" -> startActivity(
                    Intent(
                        this@TrainsActivity, PoutBlowBallActivity::class.java
                    )
                )

                "trains_WeightLift" -> startActivity(
                    Intent(this@TrainsActivity, WeightLiftActivity::class.java)
                )

                "trains_FourBalls" -> startActivity(
                    Intent(
                        this@TrainsActivity, FourBallTrainActivity::class.java
                    )
                )

                "trains_VitalCapacity" -> startActivity(
                    Intent(
                        this@TrainsActivity, VitalCapacityActivity::class.java
                    )
                )

                "trains_Balloons" -> startActivity(
                    Intent(
                        this@TrainsActivity, BlowBalloonActivity::class.java
                    )
                )

                "trains_Candles" -> startActivity(
                    Intent(
                        this@TrainsActivity, BlowCandlesActivity::class.java
                    )
                )

                "trains_BreathControl" -> startActivity(
                    Intent(
                        this@TrainsActivity, BreathControlActivity::class.java
                    )
                )

            }
        }

    }

    override fun onResume() {
        super.onResume()

        // isOpenMusic is read each time the activity resumes, so music that was switched off
        // elsewhere stays off when the user comes back.
        if (isOpenMusic) {
            bgMusicPlayer.start()
        }
    }


    override fun onPause() {
        super.onPause()

        // A BLE status job that is still running when the screen leaves the foreground is
        // cancelled. The "not connected" icon is then shown again, because that job's result will
        // not arrive.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.isVisible = true
        }
    }

    override fun onStop() {
        super.onStop()

        // Music is paused in onStop rather than onPause, so it keeps playing while the activity is
        // only partly covered.
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
    }

    override fun observeData() {
        BusUtil.with("IsOpenMusic").register(this) { boolean: Boolean ->
            if (boolean && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }

        //ble 有关监听

        BusUtil.withStick<Float>("notifyBleBattery").register(this) { percent: Float ->
            binding.head.ivBattery.setImageResource(
                when {
                    // Example: 30 gives charge02 and 80 gives charge04. Zero or negative values,
                    // and values of 1000 or more, show the empty icon.
                    percent <= 0 -> R.mipmap.icon_practice_charge_no
                    percent < 25 -> R.mipmap.icon_practice_charge01
                    percent < 50 -> R.mipmap.icon_practice_charge02
                    percent < 75 -> R.mipmap.icon_practice_charge03
                    percent < 1000 -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) { isConnected: Boolean ->
            binding.head.ivBleNo.isVisible = !isConnected
            binding.head.ivBleYes.isVisible = isConnected
            // On a disconnection, the battery icon is reset to empty 200 ms later,
            // replacing whatever level was drawn before then. The job belongs to lifecycleScope,
            // so it is dropped if the activity is destroyed first.
            if (!isConnected) lifecycleScope.launch {
                delay(200)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }

        // A null map falls back to getDynTrains(). notifyDataSetChanged then redraws every row,
        // because the whole list is replaced.
        mVM.dynTrainsDataLivaData.observe(this) { map ->
            adapter.items = getTrainsEntities(map ?: getDynTrains())
            adapter.notifyDataSetChanged()

        }

    }


    /**
     * Builds one TrainsEntity per map entry, in the map's iteration order, from the key, the value
     * and an icon chosen by key. Any key not listed gets icon_hubanlogo, and an empty map gives an
     * empty list.
     */
    fun getTrainsEntities(maps: Map<String, String>): List<TrainsEntity> {
        return maps.entries.map {
            TrainsEntity(
                it.key,
                it.value,
                when (it.key) {
                    "trains_PoutBlow" -> R.mipmap.icon_practice_ball
                    "trains_WeightLift" -> R.mipmap.icon_practice_jvzhong
                    "trains_FourBalls" -> R.mipmap.icon_practice_fourball
                    "trains_VitalCapacity" -> R.mipmap.icon_practice_lung
                    "trains_Balloons" -> R.mipmap.icon_practice_balloon
                    "trains_Candles" -> R.mipmap.icon_practice_candle
                    "trains_BreathControl" -> R.mipmap.icon_practice_control
                    else -> R.mipmap.icon_hubanlogo
                }

            )
        }
    }
}
