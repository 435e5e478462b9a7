/*
 * Walks every music entry of each karaoke item in the response and has the view model download
 * that entry's video, mid and bgMid files, then returns the response's list once all have
 * finished.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.ResponseResult
import com.allevia.kidbreath.bean.KaraokeMusic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.downloadKaraokeFiles(
    result: ResponseResult<ArrayList<KaraokeMusic>>,
    model: FluteViewModel
): ArrayList<KaraokeMusic>? {
    // A null data list ends the call at once, returning null with nothing downloaded.
    val data = result.data ?: return result.data
    data.forEach {
        // Null items, or items whose music list is null, are skipped.
        it?.music?.forEach {
            // The three files of an item download in parallel; the next item starts once all are done.
            val videoJob = async {
                model.downloadFile(it.video)
            }
            val midJob = async {
                model.downloadFile(it.mid)
            }
            val bgMidJob = async {
                model.downloadFile(it.bgMid)
            }
            videoJob.await()
            midJob.await()
            bgMidJob.await()
        }
    }
    return result.data
}
