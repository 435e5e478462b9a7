package com.allevia.kidbreath.bean

/**
 * App version record: download link, numeric version, optional tag and description.
 */
data class ApkEntity(
    var id: String,
    var apkLink: String,
    var versionNum: Int,
    var versionTag: String? = null,
    var versionDescribe: String? = null
) {
}
