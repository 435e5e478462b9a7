/*
 * Password-reset payload holding the code and the old, new and confirmation passwords.
 */
package com.allevia.kidbreath.bean

data class LoginResetPwdRequest(val username:String,val verifyCode:String,val password:String,
                                val newPassword:String,val confirmPassword:String)
