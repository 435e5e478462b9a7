package com.allevia.kidbreath.activity

import android.media.MediaPlayer

private fun MediaPlayer.halfVolume() = setVolume(0.5f,0.5f)

private fun MediaPlayer.startBgm(){seekTo(0);start()}

/**
 * Rewinds before pausing, so the next start plays from the beginning.
 */
private fun MediaPlayer.pauseBgm(){
    if(isPlaying)
        seekTo(0)
    if(isPlaying) {
        pause()
    }
}

private fun MediaPlayer.startSeekTo(mSec:Int){
    seekTo(mSec)
    start()
}
