/*
 * Holds a phone number and a reassignable code for a login request.
 */
package com.allevia.kidbreath.bean

data class PhoneLoginRequest(val phone: String, var code: String)
