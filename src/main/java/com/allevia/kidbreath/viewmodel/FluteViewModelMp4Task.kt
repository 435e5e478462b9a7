package com.allevia.kidbreath.viewmodel

/**
 * Downloads the video named by the second list entry and reports its local path.
 */
suspend fun FluteViewModel.mp4Task(list: List<String>, midi: (String) -> Unit) {
    // A list with fewer than two entries skips the download and leaves the caller's path empty.
    if (list.size > 1) {
        downloadFile(list[1])
        val mixMP4 = getFilePath(list[1])

        if (mixMP4 != null) midi(mixMP4)
    }
}

/**
 * Downloads the background midi named by the third list entry and reports its local path.
 */
suspend fun midBgmTask(list: List<String>, model: FluteViewModel, midi: (String) -> Unit) {
    if (list.size > 2) {
        model.downloadFile(list[2])
        model.getFilePath(list[2])?.let(midi)
    }
}

/**
 * Downloads the flute midi named by the fourth list entry and reports its local path.
 */
suspend fun midFluteTask(list: List<String>, model: FluteViewModel, midi: (String) -> Unit) {
    if (list.size > 3) {
        model.downloadFile(list[3])
        model.getFilePath(list[3])?.let(midi)
    }
}
