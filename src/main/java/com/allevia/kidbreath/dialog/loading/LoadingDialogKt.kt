@file:JvmName("LoadingDialogKt")

package com.allevia.kidbreath.dialog.loading

/**
 * One shared instance, created on first access and reused by every caller.
 */
val loadingDialog by lazy {
    LoadingDialog.newInstance()
}

/** getLoadingDialog(): the same shared instance as loadingDialog. */
@JvmName("loadingDialogOf")
fun getLoadingDialog() = loadingDialog
