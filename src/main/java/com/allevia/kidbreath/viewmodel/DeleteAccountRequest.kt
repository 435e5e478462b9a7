/*
 * Requests account deletion for the stored user's id, sending -1 when none is stored.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.utils.userInfo

internal suspend fun deleteAccountRequest() = HttpApi.retrofit().deleteAccount(userInfo?.id ?: -1)
