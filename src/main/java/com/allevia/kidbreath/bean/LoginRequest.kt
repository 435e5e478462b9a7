/*
 * Login payload, in which only verifyCode can be reassigned after construction.
 */
package com.allevia.kidbreath.bean

data class LoginRequest(val username:String,val password:String,var verifyCode:String)
