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
