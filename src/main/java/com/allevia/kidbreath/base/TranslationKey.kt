/*
 * Defines the text keys used for translated UI strings as top-level string constants, plus two
 * helpers that turn a key into display text. Callers pass one of these constants to textByKey,
 * which forwards it to getTranslationByKey and uses orEmpty so the result is never null.
 * textByKey1 does the same lookup, then replaces each literal backslash-n pair in the result with
 * a real line break. The extension forms let a key string resolve itself, as in "key".textByKey().
 * The @JvmName annotations are needed because each extension would otherwise compile to the same
 * JVM signature as the top-level function it wraps.
 */
package com.allevia.kidbreath.base

import com.allevia.kidbreath.utils.getTranslationByKey

/**
 * Nearly every constant here has a value that is its own identifier spelled out, so a key found in
 * translation data can be matched to its constant by plain text search. Because these are const
 * val, each string is inlined into every call site at compile time. Java callers that read them
 * through TranslationKeyKt inline them too, so a changed value only takes effect in code
 * recompiled against it.
 */
const val chatbot_Title =            "chatbot_Title"

/**
 * The VC_ keys are grouped by their name segments: title, hole selection, timer, two blow notices,
 * guide and pressure label, followed by the report keys. The nesting exists only in the text. The
 * lookup receives each full string as one flat key, so two keys with similar wording can still
 * carry different translations.
 */
const val VC_Title                 = "VC_Title"
const val VC_HoleSelectTitle       = "VC_HoleSelectTitle"
const val VC_BlowTimer             = "VC_BlowTimer" //吹气计时
/**
 * The notice keys are numbered from 1, and the digit is part of the key string. Nothing in this
 * file maps an index to a key, so code that shows a notice must name the constant it wants.
 */
const val VC_BlowNotice1           = "VC_BlowNotice1"
const val VC_BlowNotice2           = "VC_BlowNotice2"
const val VC_Guide                 = "VC_Guide"
const val VC_Pressure              = "VC_Pressure"
const val VC_Report                = "VC_Report"
const val VC_Report_Title          = "VC_Report_Title"
/**
 * Keys under VC_Report_Current cover the current report: a Volume section with capacity, its unit
 * and its grade labels, then a Time section with exhale time and its unit. The unit has its own
 * key, separate from the label, so it can be translated independently of the label and the number.
 */
const val VC_Report_Current                         = "VC_Report_Current"
const val VC_Report_Current_Volume                  = "VC_Report_Current_Volume" //吹气容量
const val VC_Report_Current_CapacityUnit            = "VC_Report_Current_CapacityUnit"
const val VC_Report_Current_Capacity                = "VC_Report_Current_Capacity"
/**
 * CapacityGrade is the heading; CapacityGrade1 to CapacityGrade4 are four separate grade labels.
 * This file holds no rule that maps a measured capacity to a grade number. Any code that chooses
 * one of these four constants has to apply that rule itself and stay within 1 to 4.
 */
const val VC_Report_Current_CapacityGrade           = "VC_Report_Current_CapacityGrade"
const val VC_Report_Current_CapacityGrade1          = "VC_Report_Current_CapacityGrade1"
const val VC_Report_Current_CapacityGrade2          = "VC_Report_Current_CapacityGrade2"
const val VC_Report_Current_CapacityGrade3          = "VC_Report_Current_CapacityGrade3"
const val VC_Report_Current_CapacityGrade4          = "VC_Report_Current_CapacityGrade4"
const val VC_Report_Current_Time                    = "VC_Report_Current_Time" //时间
const val VC_Report_Current_ExhaleTime              = "VC_Report_Current_ExhaleTime"
const val VC_Report_Current_ExhaleTimeUnit          = "VC_Report_Current_ExhaleTimeUnit"
/**
 * ScoreTable and ConsistDialog sit under Current like the other report keys, but they are not part
 * of the Volume or Time series above.
 */
const val VC_Report_Current_ScoreTable              = "VC_Report_Current_ScoreTable"
const val VC_Report_Current_ConsistDialog           = "VC_Report_Current_ConsistDialog"
/**
 * VC_BlowScore1 to VC_BlowScore3 form a numbered series. VC_BlowScore_Final shares the prefix but
 * carries no number, so it is a separate key that must be referenced by its own constant, not
 * reached as a fourth step.
 */
const val VC_BlowScore1            = "VC_BlowScore1"
const val VC_BlowScore2            = "VC_BlowScore2"
const val VC_BlowScore3            = "VC_BlowScore3"
const val VC_BlowScore_Final       = "VC_BlowScore_Final"
/**
 * The current and history reports each have their own NoData key, so the two empty states can show
 * different wording.
 */
const val VC_Report_Current_NoData                  = "VC_Report_Current_NoData"
const val VC_Report_History                         = "VC_Report_History"
/**
 * The day counts 30 and 90 appear only inside the key names. The text the user sees comes from
 * whatever translation is stored under each key, not from a number in the code.
 */
const val VC_Report_History_30Days                         = "VC_Report_History_30Days"
const val VC_Report_History_90Days                         = "VC_Report_History_90Days"
const val VC_Report_History_MaxCapacity                    = "VC_Report_History_MaxCapacity"
const val VC_Report_History_Capacity                       = "VC_Report_History_Capacity"
const val VC_Report_History_Average                        = "VC_Report_History_Average"
/**
 * The history section also has keys for consistency, a weekly time axis, its own NoData text and a
 * trend label, each looked up independently.
 */
const val VC_Report_History_Consistency                    = "VC_Report_History_Consistency"
const val VC_Report_History_TimeWeek                       = "VC_Report_History_TimeWeek"
const val VC_Report_History_NoData                         = "VC_Report_History_NoData"
const val VC_Report_History_Trend                          = "VC_Report_History_Trend"
/**
 * The dialog keys are numbered by dialog first, then by part. Dialog1 has a title and a hole
 * entry. Dialog2 has a GenderAge heading with Age, Gender and Save entries. Dialog3 has a single
 * Rest key, and Dialog4 has Title and Content.
 */
const val VC_Dialog1_Title         = "VC_Dialog1_Title"
const val VC_Dialog1_Hole          = "VC_Dialog1_Hole"
const val VC_Dialog2_GenderAge     = "VC_Dialog2_GenderAge"
const val VC_Dialog2_GenderAge_Age = "VC_Dialog2_GenderAge_Age"
const val VC_Dialog2_GenderAge_Gender = "VC_Dialog2_GenderAge_Gender"
const val VC_Dialog2_GenderAge_Save = "VC_Dialog2_GenderAge_Save"
const val VC_Dialog3_Rest          = "VC_Dialog3_Rest"
/**
 * This key starts with VC_ but carries a fourBalls segment. It is a different string from
 * fourBalls_HoleSelectTips further down, so the two hole-selection tips are translated separately.
 */
const val VC_fourBalls_HoleSelectTips = "VC_fourBalls_HoleSelectTips"

const val VC_Dialog4_Title         = "VC_Dialog4_Title"
const val VC_Dialog4_Content       = "VC_Dialog4_Content"

/**
 * Eleven guide steps are numbered 1 to 11. Because the digit is part of each key string passed to
 * the lookup, inserting a step in the middle changes the key text of every later step, not just
 * the constant names.
 */
const val VC_UserGuide_Intro1 = "VC_UserGuide_Intro1"
const val VC_UserGuide_Intro2 = "VC_UserGuide_Intro2"
const val VC_UserGuide_Intro3 = "VC_UserGuide_Intro3"
const val VC_UserGuide_Intro4 = "VC_UserGuide_Intro4"
const val VC_UserGuide_Intro5 = "VC_UserGuide_Intro5"
const val VC_UserGuide_Intro6 = "VC_UserGuide_Intro6"
const val VC_UserGuide_Intro7 = "VC_UserGuide_Intro7"
const val VC_UserGuide_Intro8 = "VC_UserGuide_Intro8"
const val VC_UserGuide_Intro9 = "VC_UserGuide_Intro9"
const val VC_UserGuide_Intro10 = "VC_UserGuide_Intro10"
const val VC_UserGuide_Intro11 = "VC_UserGuide_Intro11"

//home页面
const val home_Title               = "home_Title"
/**
 * These are the home tab labels. The value "home_Games" is also assigned to games_Title in the
 * games section, so those two constants look up the same text.
 */
const val home_MusicExercises      = "home_MusicExercises"
const val home_Trains              = "home_Trains"
const val home_Games               = "home_Games"
const val home_HealthFile          = "home_HealthFile"
const val home_Chatbot             = "home_Chatbot"


/**
 * The home guide has its own Skip key and three Ble entries for the icon, battery and disconnect
 * states. Each guide in this file has its own Skip key, so changing one guide's skip wording does
 * not affect the others.
 */
const val home_UseGuide_Musics     = "home_UseGuide_Musics"
const val home_UseGuide_Games      = "home_UseGuide_Games"
const val home_UseGuide_Trains     = "home_UseGuide_Trains"
const val home_UseGuide_MyFileInfo = "home_UseGuide_MyFileInfo"
const val home_UseGuide_Chatbot    = "home_UseGuide_Chatbot"
const val home_UseGuide_Set        = "home_UseGuide_Set"
const val home_UseGuide_BleIcon    = "home_UseGuide_BleIcon"
const val home_UseGuide_BleBattery = "home_UseGuide_BleBattery"
const val home_UseGuide_BleDisconnect = "home_UseGuide_BleDisconnect"
const val home_UseGuide_Skip       = "home_UseGuide_Skip"

//使用指导
const val useDirections_Title        = "useDirections_Title"
/**
 * Direction-page keys: a page title plus separate titles for the devices part and the instructions
 * part.
 */
const val useDirections_DevicesTitle = "useDirections_DevicesTitle"
const val useDirections_InstructionsTitle = "useDirections_InstructionsTitle"

//我的文件
const val myFile_Title                  =          "myFile_Title"
/**
 * The myFile_ keys nest as section, then field. Info holds the profile fields and save, Account
 * holds logout, cancel and password, Update holds the version entries, and AboutUs holds help,
 * policy and about.
 */
const val myFile_Info                   =          "myFile_Info"
const val myFile_Info_Title             =          "myFile_Info_Title"
const val myFile_Info_Pic               =          "myFile_Info_Pic"
const val myFile_Info_Save              =          "myFile_Info_Save"
const val myFile_Info_Name              =          "myFile_Info_Name"
const val myFile_Info_Gender            =          "myFile_Info_Gender"
/**
 * The two gender options are separate keys under myFile_Info_Gender, which itself is the field
 * label. The Dialog2 gender keys in the VC_ group are different strings again.
 */
const val myFile_Info_Gender_Man        =          "myFile_Info_Gender_Man"
const val myFile_Info_Gender_Woman      =          "myFile_Info_Gender_Woman"
const val myFile_Info_PhoneNumber       =          "myFile_Info_PhoneNumber"
const val myFile_Info_Birthday          =          "myFile_Info_Birthday"
const val myFile_Info_Hight             =          "myFile_Info_Hight"
const val myFile_Info_Weight            =          "myFile_Info_Weight"
const val myFile_Account                =          "myFile_Account"
const val myFile_Account_Title          =          "myFile_Account_Title"
const val myFile_Account_Current        =          "myFile_Account_Current"
const val myFile_Account_Logout         =          "myFile_Account_Logout"
const val myFile_Account_Cancel         =          "myFile_Account_Cancel"
const val myFile_Account_Password       =          "myFile_Account_Password"
const val myFile_Update                 =          "myFile_Update"
const val myFile_Update_Title           =          "myFile_Update_Title"
const val myFile_Update_Current         =          "myFile_Update_Current"
const val myFile_Update_Update          =          "myFile_Update_Update"
const val myFile_AboutUs                =          "myFile_AboutUs"
const val myFile_AboutUs_Title          =          "myFile_AboutUs_Title"
const val myFile_AboutUs_Help           =          "myFile_AboutUs_Help"
const val myFile_AboutUs_Policy         =          "myFile_AboutUs_Policy"
const val myFile_AboutUs_About          =          "myFile_AboutUs_About"
/**
 * Each confirmation dialog has a body key plus its own _No and _Yes keys. The button pair is not
 * shared between the logout, account-cancel and update dialogs, so each dialog's buttons can be
 * worded differently.
 */
const val myFile_Account_Logout_Dialog            = "myFile_Account_Logout_Dialog"
const val myFile_Account_Logout_Dialog_No         = "myFile_Account_Logout_Dialog_No"
const val myFile_Account_Logout_Dialog_Yes        = "myFile_Account_Logout_Dialog_Yes"
const val myFile_Account_Cancel_Dialog            = "myFile_Account_Cancel_Dialog"
const val myFile_Account_Cancel_Dialog_No         = "myFile_Account_Cancel_Dialog_No"
const val myFile_Account_Cancel_Dialog_Yes        = "myFile_Account_Cancel_Dialog_Yes"
const val myFile_Update_Update_Dialog             = "myFile_Update_Update_Dialog"
const val myFile_Update_Update_Dialog_No          = "myFile_Update_Update_Dialog_No"
const val myFile_Update_Update_Dialog_Yes         = "myFile_Update_Update_Dialog_Yes"
const val myFile_AboutUs_Help_Dialog              = "myFile_AboutUs_Help_Dialog"
/**
 * The password-change keys follow the flow step by step: title, current password, requesting a
 * code, entering it, setting and re-checking the new password, then a Yes/No pair of their own.
 * The key names spell TiTle, PasswordNewSetYes and PasswordNewSetNo exactly as they stand.
 */
const val myFile_Account_PasswordTiTle            = "myFile_Account_PasswordTiTle"
const val myFile_Account_PasswordCurrent          = "myFile_Account_PasswordCurrent"
const val myFile_Account_PasswordCodeGet          = "myFile_Account_PasswordCodeGet"
const val myFile_Account_PasswordCodeIn           = "myFile_Account_PasswordCodeIn"
const val myFile_Account_PasswordNewSet           = "myFile_Account_PasswordNewSet"
const val myFile_Account_PasswordNewCheck         = "myFile_Account_PasswordNewCheck"
const val myFile_Account_PasswordNewSetYes        = "myFile_Account_PasswordNewSetYes"
const val myFile_Account_PasswordNewSetNo         = "myFile_Account_PasswordNewSetNo"


//注册页面
const val register_Title                     = "register_Title"
/**
 * The registration agreement wording also appears under login_Phone_ and login_UserPassword_. Each
 * set uses different key strings, so every screen's agreement line is a separate translation
 * entry.
 */
const val register_UserAgreement             ="register_UserAgreement"//y用户协议
const val register_PrivacyPolicy             ="register_PrivacyPolicy"//y隐私政策
const val register_AgreePolicy               = "register_AgreePolicy"//y我已阅读并同意
const val register_And                       ="register_And"//y和
const val register_UserName                  ="register_UserName"//y用户名
const val register_PhoneNo                   ="register_PhoneNo"//y手机号
/**
 * The code, password and password-confirmation field labels for registration are distinct from the
 * login_ and myFile_ password keys. Editing one set's text leaves the others unchanged.
 */
const val register_PasswordCode              ="register_PasswordCode"//y验证码
const val register_Password                  ="register_Password"//y设置密码
const val register_PasswordCheck             ="register_PasswordCheck"//y确认密码
const val register_registerdone              ="register_registerdone"//y完成

//手机号绑定页面
const val register_PhoneBind                 = "register_PhoneBind"//y手机号绑定
/**
 * The phone-binding screen has its own title, resend prompt and Yes/No keys. It is a distinct
 * button pair from the registration, login and account dialogs.
 */
const val register_PasswordCodeSend          = "register_PasswordCodeSend"//y还未收到验证码?
const val register_PhoneBindYes              = "register_PhoneBindYes"//y是
const val register_PhoneBindNo               = "register_PhoneBindNo"//y否

//登录界面
const val login_PasswordTitle                     = "login_PasswordTitle"//y密码登录
/**
 * login_PhoneTitle and login_PhoneLogin are two different key strings, as are login_Password and
 * login_PasswordTitle. Code must name the exact constant, because the lookup treats them as
 * unrelated keys.
 */
const val login_PhoneTitle                        = "login_PhoneTitle"//y手机号登录
const val login_PasswordForgot                    = "login_PasswordForgot"//y忘记密码
const val login_Password                          = "login_Password"//y输入密码
const val login_PasswordCode                      = "login_PasswordCode"//y密码登录使用的输入验证码
const val login_Logindone                         = "login_Logindone"//y登录
const val login_PhoneLogin                        = "login_PhoneLogin"//y手机号登录
const val login_PhoneRegister                     = "login_PhoneRegister"//yy手机注册
/**
 * The phone-login screen's agreement set uses the same four trailing names as registration
 * (UserAgreement, PrivacyPolicy, AgreePolicy, And) under the login_Phone_ prefix.
 */
const val login_Phone_UserAgreement               = "login_Phone_UserAgreement"//y用户协议
const val login_Phone_PrivacyPolicy               = "login_Phone_PrivacyPolicy"//y隐私政策
const val login_Phone_AgreePolicy                 = "login_Phone_AgreePolicy"//y我已阅读并同意
const val login_Phone_And                         = "login_Phone_And"//y和

//password login
//UserName(用户名) UserAgreement(用户协议) AgreePolicy(我已阅读并同意) PrivacyPolicy(隐私政策)
//And(和) Password(输入密码) Logindone（登录） PhoneLogin(手机号码快速登录)
const val login_UserPassword_UserPolicy               = "login_UserPassword_UserPolicy"//y用户协议
/**
 * The password-login set names its agreement key login_UserPassword_UserPolicy rather than
 * ...UserAgreement. A search for an UserAgreement spelling will not find this entry.
 */
const val login_UserPassword_AgreePolicy              = "login_UserPassword_AgreePolicy"//y我已阅读并同意
const val login_UserPassword_PrivacyPolicy            = "login_UserPassword_PrivacyPolicy"//y隐私政策
const val login_UserPassword_And                      = "login_UserPassword_And"//y和

//login forgot pass
const val login_ForgotPassword_Title              = "login_ForgotPassword_Title"//y忘记密码
/**
 * The forgot-password flow has its own Yes/No, Cancel and Next keys. It also has a key for the
 * case where the phone number is not registered, separate from toast_NotUserExist further down.
 */
const val login_ForgotPassword_NewPassword        = "login_ForgotPassword_NewPassword"//y设置新密码
const val login_ForgotPassword_NewPasswordYes     = "login_ForgotPassword_NewPasswordYes"//y是
const val login_ForgotPassword_NewPasswordNo      = "login_ForgotPassword_NewPasswordNo"//y否
const val login_ForgotPassword_Cancel             = "login_ForgotPassword_Cancel"//y取消
const val login_ForgotPassword_Next               = "login_ForgotPassword_Next"//y下一步
const val login_ForgotPassword_PhoneNo            = "login_ForgotPassword_PhoneNo"//y该手机号未注册
const val login_ForgotPassword_CodeGet            = "login_ForgotPassword_CodeGet"//y获取验证码
const val login_ForgotPassword_CodeIn             = "login_ForgotPassword_CodeIn"//y输入验证码
const val login_ForgotPassword_ReNewPassword      = "login_ForgotPassword_ReNewPassword"//y重设密码

//common
const val login_PhoneNoIn                = "login_PhoneNoIn"
/**
 * These input keys keep the login_ prefix. The phone-binding screen has its own phoneBind_ pair
 * for number and verification-code input just below.
 */
const val login_PhoneCodeGet                = "login_PhoneCodeGet"
const val login_PhoneCodeIn                = "login_PhoneCodeIn"
const val login_PhoneNo                  ="login_PhoneNo"//y手机号
const val login_BackToRegister                  ="login_BackToRegister"//n返回注册页
const val login_ChangeToPassword                  ="login_ChangeToPassword"//n密码登录
const val login_ChangeToPhone                  ="login_ChangeToPhone"//n手机号快速登录
/**
 * The phoneBind_ input keys are distinct from login_PhoneNoIn and login_PhoneCodeIn, even though
 * the inputs they label look alike.
 */
const val phoneBind_PhoneNoIn          = "phoneBind_PhoneNoIn"
const val phoneBind_VerificationNoIn   = "phoneBind_VerificationNoIn"

//药水吹泡
const val poutBlow_Title               = "poutBlow_Title"
/**
 * Each training in this file follows roughly the same key layout. There is a title, timer,
 * breath-pressure label, hole selection with tips, an introduce dialog (title, tips, link), and a
 * report with Current and History parts. There are also feedback dialogs and a user guide. The
 * exact spellings differ per training: this one uses poutBlow_Introduce_Title, while the others
 * use IntroduceTitle.
 */
const val poutBlow_ReportTitle         = "poutBlow_ReportTitle"
const val poutBlow_HoleSelectTips      = "poutBlow_HoleSelectTips"
const val poutBlow_Timer               = "poutBlow_Timer"
const val poutBlow_BreathPress         = "poutBlow_BreathPress"
const val poutBlow_HoleSelect          = "poutBlow_HoleSelect"
const val poutBlow_Introduce_Title     = "poutBlow_Introduce_Title"
const val poutBlow_Introduce_DialogTitle     = "poutBlow_Introduce_DialogTitle"
const val poutBlow_Introduce_DialogTips      = "poutBlow_Introduce_DialogTips"
const val poutBlow_Introduce_DialogLink = "poutBlow_Introduce_DialogLink"
/**
 * In the current report, the AirTime metric has a separate Unit key. The Pressure section has
 * MaxPress and AvgPress, each followed by its own Unit key. Units are joined to the label without
 * an underscore, as in poutBlow_Report_Current_MaxPressUnit.
 */
const val poutBlow_Report_Current       = "poutBlow_Report_Current"
const val poutBlow_Report_Current_Second       = "poutBlow_Report_Current_Second"
const val poutBlow_Report_Current_AirTimeUnit      = "poutBlow_Report_Current_AirTimeUnit"
const val poutBlow_Report_Current_NoData      = "poutBlow_Report_Current_NoData"
const val poutBlow_Report_Current_AirTime  = "poutBlow_Report_Current_AirTime"
const val poutBlow_Report_Current_Pressure  = "poutBlow_Report_Current_Pressure"
const val poutBlow_Report_Current_MaxPress  = "poutBlow_Report_Current_MaxPress"
const val poutBlow_Report_Current_MaxPressUnit  = "poutBlow_Report_Current_MaxPressUnit"
const val poutBlow_Report_Current_AvgPress  = "poutBlow_Report_Current_AvgPress"
const val poutBlow_Report_Current_AvgPressUnit  = "poutBlow_Report_Current_AvgPressUnit"
const val poutBlow_Report_History       = "poutBlow_Report_History"
const val poutBlow_Report_History_CalendarTitle       = "poutBlow_Report_History_CalendarTitle"
/**
 * There are six calendar legend keys, and the digit is the only thing that separates them. Nothing
 * in this file ties a number to a colour or a threshold. The same six-key shape repeats for the
 * other trainings, the instruments and fourBalls.
 */
const val poutBlow_Report_History_CalendarColor1      = "poutBlow_Report_History_CalendarColor1"
const val poutBlow_Report_History_CalendarColor2      = "poutBlow_Report_History_CalendarColor2"
const val poutBlow_Report_History_CalendarColor3      = "poutBlow_Report_History_CalendarColor3"
const val poutBlow_Report_History_CalendarColor4      = "poutBlow_Report_History_CalendarColor4"
const val poutBlow_Report_History_CalendarColor5      = "poutBlow_Report_History_CalendarColor5"
const val poutBlow_Report_History_CalendarColor6      = "poutBlow_Report_History_CalendarColor6"
/**
 * Feedback1 has a title and three content keys; Feedback2 has a title and four. The counts differ
 * per dialog, so code that shows a dialog's content needs to reference each numbered key that
 * exists.
 */
const val poutBlow_Feedback1_DialogTitle        = "poutBlow_Feedback1_DialogTitle"
const val poutBlow_Feedback1_DialogContent1     = "poutBlow_Feedback1_DialogContent1"
const val poutBlow_Feedback1_DialogContent2     = "poutBlow_Feedback1_DialogContent2"
const val poutBlow_Feedback1_DialogContent3     = "poutBlow_Feedback1_DialogContent3"
const val poutBlow_Feedback2_DialogTitle        = "poutBlow_Feedback2_DialogTitle"
const val poutBlow_Feedback2_DialogContent1         = "poutBlow_Feedback2_DialogContent1"
const val poutBlow_Feedback2_DialogContent2         = "poutBlow_Feedback2_DialogContent2"
const val poutBlow_Feedback2_DialogContent3         = "poutBlow_Feedback2_DialogContent3"
const val poutBlow_Feedback2_DialogContent4         = "poutBlow_Feedback2_DialogContent4"
/**
 * poutBlow_Report_Title and poutBlow_ReportTitle, a few lines up, are two distinct keys despite
 * the similar names.
 */
const val poutBlow_Report_Title       = "poutBlow_Report_Title"

/**
 * The guide has an Introduction key, five numbered steps, then tips, pressure-bar, report and skip
 * keys. The tips key is spelled HoleSectTips, which is a different string from the HoleSelectTips
 * key used on the training screen.
 */
const val poutBlow_UserGuide_Introduction = "poutBlow_UserGuide_Introduction"
const val poutBlow_UserGuide_Intro1 = "poutBlow_UserGuide_Intro1"
const val poutBlow_UserGuide_Intro2 = "poutBlow_UserGuide_Intro2"
const val poutBlow_UserGuide_Intro3 = "poutBlow_UserGuide_Intro3"
const val poutBlow_UserGuide_Intro4 = "poutBlow_UserGuide_Intro4"
const val poutBlow_UserGuide_Intro5 = "poutBlow_UserGuide_Intro5"
const val poutBlow_UserGuide_HoleSectTips = "poutBlow_UserGuide_HoleSectTips"
const val poutBlow_UserGuide_PressureBar  = "poutBlow_UserGuide_PressureBar"
const val poutBlow_UserGuide_Report = "poutBlow_UserGuide_Report"
const val poutBlow_UserGuide_Skip = "poutBlow_UserGuide_Skip"

//气球
const val balloons_Title               = "balloons_Title"
/**
 * The balloons set follows the shared training layout, with IntroduceTitle spelled without an
 * underscore. It also has both a balloons_Report key and a balloons_Report_Title key.
 */
const val balloons_Timer               = "balloons_Timer"
const val balloons_BreathPress         = "balloons_BreathPress"
const val balloons_HoleSelect          = "balloons_HoleSelect"
const val balloons_HoleSelectTips      = "balloons_HoleSelectTips"
const val balloons_IntroduceTitle      = "balloons_IntroduceTitle"
const val balloons_Introduce_DialogTitle     = "balloons_Introduce_DialogTitle"
const val balloons_Introduce_DialogTips      = "balloons_Introduce_DialogTips"
const val balloons_Introduce_DialogLink      = "balloons_Introduce_DialogLink"
const val balloons_Report               = "balloons_Report"
const val balloons_Report_Title         = "balloons_Report_Title"
const val balloons_Report_Current       = "balloons_Report_Current"
const val balloons_Report_Current_Second       = "balloons_Report_Current_Second"
const val balloons_Report_Current_NoData       = "balloons_Report_Current_NoData"
/**
 * The current report has BlowTime and BallTime labels. Only BallTime has a paired Unit key in this
 * set.
 */
const val balloons_Report_Current_BlowTime     = "balloons_Report_Current_BlowTime"
const val balloons_Report_Current_BallTime     = "balloons_Report_Current_BallTime"
const val balloons_Report_Current_BallTimeUnit = "balloons_Report_Current_BallTimeUnit"
const val balloons_Report_Current_Pressure     = "balloons_Report_Current_Pressure"
const val balloons_Report_Current_MaxPress     = "balloons_Report_Current_MaxPress"
const val balloons_Report_Current_MaxPressUnit = "balloons_Report_Current_MaxPressUnit"
const val balloons_Report_Current_AvgPress     = "balloons_Report_Current_AvgPress"
const val balloons_Report_Current_AvgPressUnit = "balloons_Report_Current_AvgPressUnit"
const val balloons_Report_History       = "balloons_Report_History"
const val balloons_Report_History_CalendarTitle       = "balloons_Report_History_CalendarTitle"
const val balloons_Report_History_CalendarColor1      = "balloons_Report_History_CalendarColor1"
const val balloons_Report_History_CalendarColor2      = "balloons_Report_History_CalendarColor2"
const val balloons_Report_History_CalendarColor3      = "balloons_Report_History_CalendarColor3"
const val balloons_Report_History_CalendarColor4      = "balloons_Report_History_CalendarColor4"
const val balloons_Report_History_CalendarColor5      = "balloons_Report_History_CalendarColor5"
const val balloons_Report_History_CalendarColor6      = "balloons_Report_History_CalendarColor6"
/**
 * There are three feedback dialogs: Feedback1 and Feedback2 each have three content keys, and
 * Feedback3 has four.
 */
const val balloons_Feedback1_DialogTitle        = "balloons_Feedback1_DialogTitle"
const val balloons_Feedback1_DialogContent1     = "balloons_Feedback1_DialogContent1"
const val balloons_Feedback1_DialogContent2     = "balloons_Feedback1_DialogContent2"
const val balloons_Feedback1_DialogContent3     = "balloons_Feedback1_DialogContent3"
const val balloons_Feedback2_DialogTitle        = "balloons_Feedback2_DialogTitle"
const val balloons_Feedback2_DialogContent1     = "balloons_Feedback2_DialogContent1"
const val balloons_Feedback2_DialogContent2     = "balloons_Feedback2_DialogContent2"
const val balloons_Feedback2_DialogContent3     = "balloons_Feedback2_DialogContent3"
const val balloons_Feedback3_DialogTitle        = "balloons_Feedback3_DialogTitle"
const val balloons_Feedback3_DialogContent1     = "balloons_Feedback3_DialogContent1"
const val balloons_Feedback3_DialogContent2     = "balloons_Feedback3_DialogContent2"
const val balloons_Feedback3_DialogContent3     = "balloons_Feedback3_DialogContent3"
const val balloons_Feedback3_DialogContent4     = "balloons_Feedback3_DialogContent4"

/**
 * The balloons guide has four numbered steps, compared with five for poutBlow and breathControl.
 * The tips key again uses the HoleSectTips spelling.
 */
const val balloons_UserGuide_Introduction = "balloons_UserGuide_Introduction"
const val balloons_UserGuide_Intro1 = "balloons_UserGuide_Intro1"
const val balloons_UserGuide_Intro2 = "balloons_UserGuide_Intro2"
const val balloons_UserGuide_Intro3 = "balloons_UserGuide_Intro3"
const val balloons_UserGuide_Intro4 = "balloons_UserGuide_Intro4"
const val balloons_UserGuide_HoleSectTips = "balloons_UserGuide_HoleSectTips"
const val balloons_UserGuide_PressureBar  = "balloons_UserGuide_PressureBar"
const val balloons_UserGuide_Report = "balloons_UserGuide_Report"
const val balloons_UserGuide_Skip = "balloons_UserGuide_Skip"

//呼吸控制
const val breathControl_Title               = "breathControl_Title"
/**
 * The breath-control set follows the shared training layout. Its report measures BreathTime with a
 * unit, ControlEffi, and an average pressure with a unit.
 */
const val breathControl_Timer               = "breathControl_Timer"
const val breathControl_BreathPress         = "breathControl_BreathPress"
const val breathControl_HoleSelect          = "breathControl_HoleSelect"
const val breathControl_HoleSelectTips      = "breathControl_HoleSelectTips"
const val breathControl_IntroduceTitle      = "breathControl_IntroduceTitle"
const val breathControl_Introduce_DialogTitle     = "breathControl_Introduce_DialogTitle"
const val breathControl_Introduce_DialogTips      = "breathControl_Introduce_DialogTips"
const val breathControl_Introduce_DialogLink      = "breathControl_Introduce_DialogLink"
const val breathControl_Report               = "breathControl_Report"
const val breathControl_Report_Title         = "breathControl_Report_Title"
const val breathControl_Report_Current       = "breathControl_Report_Current"
const val breathControl_Report_Current_Second         = "breathControl_Report_Current_Second"
const val breathControl_Report_Current_NoData         = "breathControl_Report_Current_NoData"
const val breathControl_Report_Current_BreathTime     = "breathControl_Report_Current_BreathTime"
const val breathControl_Report_Current_BreathTimeUnit = "breathControl_Report_Current_BreathTimeUnit"
const val breathControl_Report_Current_ControlEffi    = "breathControl_Report_Current_ControlEffi"
const val breathControl_Report_Current_Pressure       = "breathControl_Report_Current_Pressure"
const val breathControl_Report_Current_AvgPress       = "breathControl_Report_Current_AvgPress"
const val breathControl_Report_Current_AvgPressUnit   = "breathControl_Report_Current_AvgPressUnit"
const val breathControl_Report_History       = "breathControl_Report_History"
const val breathControl_Report_History_CalendarTitle       = "breathControl_Report_History_CalendarTitle"
const val breathControl_Report_History_CalendarColor1      = "breathControl_Report_History_CalendarColor1"
const val breathControl_Report_History_CalendarColor2      = "breathControl_Report_History_CalendarColor2"
const val breathControl_Report_History_CalendarColor3      = "breathControl_Report_History_CalendarColor3"
const val breathControl_Report_History_CalendarColor4      = "breathControl_Report_History_CalendarColor4"
const val breathControl_Report_History_CalendarColor5      = "breathControl_Report_History_CalendarColor5"
const val breathControl_Report_History_CalendarColor6      = "breathControl_Report_History_CalendarColor6"
/**
 * The feedback keys here are named Feedback1, with three content keys, and Feedback3, with four.
 * Code for this training has to use those two numbers as they appear in the key strings.
 */
const val breathControl_Feedback1_DialogTitle        = "breathControl_Feedback1_DialogTitle"
const val breathControl_Feedback1_DialogContent1     = "breathControl_Feedback1_DialogContent1"
const val breathControl_Feedback1_DialogContent2     = "breathControl_Feedback1_DialogContent2"
const val breathControl_Feedback1_DialogContent3     = "breathControl_Feedback1_DialogContent3"
const val breathControl_Feedback3_DialogTitle        = "breathControl_Feedback3_DialogTitle"
const val breathControl_Feedback3_DialogContent1     = "breathControl_Feedback3_DialogContent1"
const val breathControl_Feedback3_DialogContent2     = "breathControl_Feedback3_DialogContent2"
const val breathControl_Feedback3_DialogContent3     = "breathControl_Feedback3_DialogContent3"
const val breathControl_Feedback3_DialogContent4     = "breathControl_Feedback3_DialogContent4"

const val breathControl_UserGuide_Introduction = "breathControl_UserGuide_Introduction"
/**
 * The breath-control guide has five numbered steps plus the usual tips, pressure-bar, report and
 * skip keys.
 */
const val breathControl_UserGuide_Intro1 = "breathControl_UserGuide_Intro1"
const val breathControl_UserGuide_Intro2 = "breathControl_UserGuide_Intro2"
const val breathControl_UserGuide_Intro3 = "breathControl_UserGuide_Intro3"
const val breathControl_UserGuide_Intro4 = "breathControl_UserGuide_Intro4"
const val breathControl_UserGuide_Intro5 = "breathControl_UserGuide_Intro5"
const val breathControl_UserGuide_HoleSectTips = "breathControl_UserGuide_HoleSectTips"
const val breathControl_UserGuide_PressureBar  = "breathControl_UserGuide_PressureBar"
const val breathControl_UserGuide_Report = "breathControl_UserGuide_Report"
const val breathControl_UserGuide_Skip = "breathControl_UserGuide_Skip"

//蜡烛
const val candles_Title               = "candles_Title"
/**
 * The candles set follows the shared training layout. Its report adds a CandlesNo count label, and
 * a CandlesTime label with its own unit key.
 */
const val candles_Timer               = "candles_Timer"
const val candles_BreathPress         = "candles_BreathPress"
const val candles_HoleSelect          = "candles_HoleSelect"
const val candles_HoleSelectTips      = "candles_HoleSelectTips"
const val candles_IntroduceTitle      = "candles_IntroduceTitle"
const val candles_Introduce_DialogTitle     = "candles_Introduce_DialogTitle"
const val candles_Introduce_DialogTips      = "candles_Introduce_DialogTips"
const val candles_Introduce_DialogLink      = "candles_Introduce_DialogLink"
const val candles_Report               = "candles_Report"
const val candles_Report_Title         = "candles_Report_Title"
const val candles_Report_Current       = "candles_Report_Current"
const val candles_Report_Current_Second          = "candles_Report_Current_Second"
const val candles_Report_Current_NoData          = "candles_Report_Current_NoData"
const val candles_Report_Current_CandlesNo       = "candles_Report_Current_CandlesNo"
const val candles_Report_Current_CandlesTime     = "candles_Report_Current_CandlesTime"
const val candles_Report_Current_CandlesTimeUnit = "candles_Report_Current_CandlesTimeUnit"
const val candles_Report_Current_Pressure        = "candles_Report_Current_Pressure"
const val candles_Report_Current_MaxPress        = "candles_Report_Current_MaxPress"
const val candles_Report_Current_MaxPressUnit    = "candles_Report_Current_MaxPressUnit"
const val candles_Report_Current_AvgPress        = "candles_Report_Current_AvgPress"
const val candles_Report_Current_AvgPressUnit    = "candles_Report_Current_AvgPressUnit"
const val candles_Report_History       = "candles_Report_History"
const val candles_Report_History_CalendarTitle       = "candles_Report_History_CalendarTitle"
const val candles_Report_History_CalendarColor1      = "candles_Report_History_CalendarColor1"
const val candles_Report_History_CalendarColor2      = "candles_Report_History_CalendarColor2"
const val candles_Report_History_CalendarColor3      = "candles_Report_History_CalendarColor3"
const val candles_Report_History_CalendarColor4      = "candles_Report_History_CalendarColor4"
const val candles_Report_History_CalendarColor5      = "candles_Report_History_CalendarColor5"
const val candles_Report_History_CalendarColor6      = "candles_Report_History_CalendarColor6"
const val candles_Feedback1_DialogTitle        = "candles_Feedback1_DialogTitle"
const val candles_Feedback1_DialogContent1     = "candles_Feedback1_DialogContent1"
const val candles_Feedback1_DialogContent2     = "candles_Feedback1_DialogContent2"
const val candles_Feedback1_DialogContent3     = "candles_Feedback1_DialogContent3"
/**
 * candles_Feedback2 has a single unnumbered content key, while Feedback1 and Feedback3 number
 * their content. Code must reference candles_Feedback2_DialogContent by that exact name.
 */
const val candles_Feedback2_DialogTitle        = "candles_Feedback2_DialogTitle"
const val candles_Feedback2_DialogContent      = "candles_Feedback2_DialogContent"
const val candles_Feedback3_DialogTitle        = "candles_Feedback3_DialogTitle"
const val candles_Feedback3_DialogContent1     = "candles_Feedback3_DialogContent1"
const val candles_Feedback3_DialogContent2     = "candles_Feedback3_DialogContent2"
const val candles_Feedback3_DialogContent3     = "candles_Feedback3_DialogContent3"
const val candles_Feedback3_DialogContent4     = "candles_Feedback3_DialogContent4"

const val candles_UserGuide_Introduction = "candles_UserGuide_Introduction"
/**
 * The candles guide has four numbered steps, like balloons.
 */
const val candles_UserGuide_Intro1 = "candles_UserGuide_Intro1"
const val candles_UserGuide_Intro2 = "candles_UserGuide_Intro2"
const val candles_UserGuide_Intro3 = "candles_UserGuide_Intro3"
const val candles_UserGuide_Intro4 = "candles_UserGuide_Intro4"
const val candles_UserGuide_HoleSectTips = "candles_UserGuide_HoleSectTips"
const val candles_UserGuide_PressureBar  = "candles_UserGuide_PressureBar"
const val candles_UserGuide_Report = "candles_UserGuide_Report"
const val candles_UserGuide_Skip = "candles_UserGuide_Skip"

//乐器

const val musics_Title = "musics_Title"
/**
 * The music keys split into Piano and Flute sets. Each has its own introduce text, guide, pressure
 * label, score labels and reports. The piano guide has seven numbered steps and the flute guide
 * has eight.
 */
const val musics_Piano = "musics_Piano"
const val musics_Flute = "musics_Flute"
const val musics_Piano_UserGuide_Introduction = "musics_Piano_UserGuide_Introduction"
const val musics_Piano_UserGuide_Intro1 = "musics_Piano_UserGuide_Intro1"
const val musics_Piano_UserGuide_Intro2 = "musics_Piano_UserGuide_Intro2"
const val musics_Piano_UserGuide_Intro3 = "musics_Piano_UserGuide_Intro3"
const val musics_Piano_UserGuide_Intro4 = "musics_Piano_UserGuide_Intro4"
const val musics_Piano_UserGuide_Intro5 = "musics_Piano_UserGuide_Intro5"
const val musics_Piano_UserGuide_Intro6 = "musics_Piano_UserGuide_Intro6"
const val musics_Piano_UserGuide_Intro7 = "musics_Piano_UserGuide_Intro7"
const val musics_Piano_UserGuide_PressureBar = "musics_Piano_UserGuide_PressureBar"
const val musics_Piano_UserGuide_Skip = "musics_Piano_UserGuide_Skip"
const val musics_Piano_Introduce = "musics_Piano_Introduce"
const val musics_Flute_Introduce = "musics_Flute_Introduce"
const val musics_Flute_IntroduceTitle = "musics_Flute_IntroduceTitle"
const val musics_Flute_IntroduceTips = "musics_Flute_IntroduceTips"
const val musics_Piano_soundbank = "musics_Piano_soundbank"
const val musics_Piano_soundbank_Title = "musics_Piano_soundbank_Title"
/**
 * There are seventeen piano song name keys. The report uses its own
 * musics_Piano_Report_Current_Song1 to Song17, so a song's name in the list and in the report come
 * from two lookups that can differ.
 */
const val musics_Piano_Song1 = "musics_Piano_Song1"
const val musics_Piano_Song2 = "musics_Piano_Song2"
const val musics_Piano_Song3 = "musics_Piano_Song3"
const val musics_Piano_Song4 = "musics_Piano_Song4"
const val musics_Piano_Song5 = "musics_Piano_Song5"
const val musics_Piano_Song6 = "musics_Piano_Song6"
const val musics_Piano_Song7 = "musics_Piano_Song7"
const val musics_Piano_Song8 = "musics_Piano_Song8"
const val musics_Piano_Song9 = "musics_Piano_Song9"
const val musics_Piano_Song10 = "musics_Piano_Song10"
const val musics_Piano_Song11 = "musics_Piano_Song11"
const val musics_Piano_Song12 = "musics_Piano_Song12"
const val musics_Piano_Song13 = "musics_Piano_Song13"
const val musics_Piano_Song14 = "musics_Piano_Song14"
const val musics_Piano_Song15 = "musics_Piano_Song15"
const val musics_Piano_Song16 = "musics_Piano_Song16"
const val musics_Piano_Song17 = "musics_Piano_Song17"
const val musics_Piano_Pressure = "musics_Piano_Pressure"
/**
 * The score area has three label keys: left, title and right.
 */
const val musics_Piano_ScoreLeft = "musics_Piano_ScoreLeft"
const val musics_Piano_ScoreTitle = "musics_Piano_ScoreTitle"
const val musics_Piano_ScoreRight = "musics_Piano_ScoreRight"
/**
 * The play-again prompt has its own Yes/No pair, independent of every other dialog's buttons.
 */
const val musics_Piano_PlayAgain = "musics_Piano_PlayAgain"
const val musics_Piano_PlayAgain_Yes = "musics_Piano_PlayAgain_Yes"
const val musics_Piano_PlayAgain_No = "musics_Piano_PlayAgain_No"
const val musics_Flute_UserGuide_Introduction = "musics_Flute_UserGuide_Introduction"
const val musics_Flute_UserGuide_Intro1 = "musics_Flute_UserGuide_Intro1"
const val musics_Flute_UserGuide_Intro2 = "musics_Flute_UserGuide_Intro2"
const val musics_Flute_UserGuide_Intro3 = "musics_Flute_UserGuide_Intro3"
const val musics_Flute_UserGuide_Intro4 = "musics_Flute_UserGuide_Intro4"
const val musics_Flute_UserGuide_Intro5 = "musics_Flute_UserGuide_Intro5"
const val musics_Flute_UserGuide_Intro6 = "musics_Flute_UserGuide_Intro6"
const val musics_Flute_UserGuide_Intro7 = "musics_Flute_UserGuide_Intro7"
const val musics_Flute_UserGuide_Intro8  ="musics_Flute_UserGuide_Intro8"
const val musics_Flute_UserGuide_PressureBar = "musics_Flute_UserGuide_PressureBar"
const val musics_Flute_UserGuide_Skip = "musics_Flute_UserGuide_Skip"
const val musics_Flute_Pressure = "musics_Flute_Pressure"
const val musics_Flute_ScoreLeft = "musics_Flute_ScoreLeft"
const val musics_Flute_ScoreTitle = "musics_Flute_ScoreTitle"
const val musics_Flute_ScoreRight = "musics_Flute_ScoreRight"
/**
 * There are eight flute track keys numbered Midi1 to Midi8. The flute report has eight matching
 * keys, Report_Current_Song1 to Song8.
 */
const val musics_Flute_Midi1 = "musics_Flute_Midi1"
const val musics_Flute_Midi2 = "musics_Flute_Midi2"
const val musics_Flute_Midi3 = "musics_Flute_Midi3"
const val musics_Flute_Midi4 = "musics_Flute_Midi4"
const val musics_Flute_Midi5 = "musics_Flute_Midi5"
const val musics_Flute_Midi6 = "musics_Flute_Midi6"
const val musics_Flute_Midi7 = "musics_Flute_Midi7"
const val musics_Flute_Midi8 = "musics_Flute_Midi8"
/**
 * The flute screen has a separate key for the background-music volume label and one for the case
 * where no track is available.
 */
const val musics_Flute_Backgroundmusic_volume = "musics_Flute_Backgroundmusic_volume"
const val musics_Flute_NoMidi = "musics_Flute_NoMidi"
const val musics_Piano_Report = "musics_Piano_Report"
const val musics_Piano_Report_Title = "musics_Piano_Report_Title"
const val musics_Piano_Report_Current = "musics_Piano_Report_Current"
const val musics_Piano_Report_Current_SongTitle = "musics_Piano_Report_Current_SongTitle"
/**
 * These report song names mirror Song1 to Song17 above, but they are separate strings.
 */
const val musics_Piano_Report_Current_Song1 = "musics_Piano_Report_Current_Song1"
const val musics_Piano_Report_Current_Song2 = "musics_Piano_Report_Current_Song2"
const val musics_Piano_Report_Current_Song3 = "musics_Piano_Report_Current_Song3"
const val musics_Piano_Report_Current_Song4 = "musics_Piano_Report_Current_Song4"
const val musics_Piano_Report_Current_Song5 = "musics_Piano_Report_Current_Song5"
const val musics_Piano_Report_Current_Song6 = "musics_Piano_Report_Current_Song6"
const val musics_Piano_Report_Current_Song7 = "musics_Piano_Report_Current_Song7"
const val musics_Piano_Report_Current_Song8 = "musics_Piano_Report_Current_Song8"
const val musics_Piano_Report_Current_Song9 = "musics_Piano_Report_Current_Song9"
const val musics_Piano_Report_Current_Song10 = "musics_Piano_Report_Current_Song10"
const val musics_Piano_Report_Current_Song11 = "musics_Piano_Report_Current_Song11"
const val musics_Piano_Report_Current_Song12 = "musics_Piano_Report_Current_Song12"
const val musics_Piano_Report_Current_Song13 = "musics_Piano_Report_Current_Song13"
const val musics_Piano_Report_Current_Song14 = "musics_Piano_Report_Current_Song14"
const val musics_Piano_Report_Current_Song15 = "musics_Piano_Report_Current_Song15"
const val musics_Piano_Report_Current_Song16 = "musics_Piano_Report_Current_Song16"
const val musics_Piano_Report_Current_Song17 = "musics_Piano_Report_Current_Song17"
const val musics_Piano_Report_Current_Time = "musics_Piano_Report_Current_Time"
/**
 * In the music reports, each metric key is followed by a key with the same name plus _Unit (with
 * an underscore), such as TotalScore_Unit. The training reports instead append Unit directly, as
 * in candles_Report_Current_CandlesTimeUnit. Looking up a unit key means using the spelling of its
 * own section.
 */
const val musics_Piano_Report_Current_TotalScore = "musics_Piano_Report_Current_TotalScore"
const val musics_Piano_Report_Current_TotalScore_Unit = "musics_Piano_Report_Current_TotalScore_Unit"
const val musics_Piano_Report_Current_NoteHitScore = "musics_Piano_Report_Current_NoteHitScore"
const val musics_Piano_Report_Current_NoteHitScore_Unit = "musics_Piano_Report_Current_NoteHitScore_Unit"
const val musics_Piano_Report_Current_BreathControl = "musics_Piano_Report_Current_BreathControl"
const val musics_Piano_Report_Current_BreathControl_Unit = "musics_Piano_Report_Current_BreathControl_Unit"
const val musics_Piano_Report_Current_BreathSupport = "musics_Piano_Report_Current_BreathSupport"
const val musics_Piano_Report_Current_BreathSupport_Unit = "musics_Piano_Report_Current_BreathSupport_Unit"
const val musics_Piano_Report_Current_LongestTime = "musics_Piano_Report_Current_LongestTime"
const val musics_Piano_Report_Current_LongestTime_Unit = "musics_Piano_Report_Current_LongestTime_Unit"
const val musics_Piano_Report_Current_Volume = "musics_Piano_Report_Current_Volume"
const val musics_Piano_Report_Current_AvgVolume = "musics_Piano_Report_Current_AvgVolume"
const val musics_Piano_Report_Current_AvgVolume_Unit = "musics_Piano_Report_Current_AvgVolume_Unit"
const val musics_Piano_Report_Current_Pressure = "musics_Piano_Report_Current_Pressure"
const val musics_Piano_Report_Current_AvgPressure = "musics_Piano_Report_Current_AvgPressure"
const val musics_Piano_Report_Current_AvgPressure_Unit = "musics_Piano_Report_Current_AvgPressure_Unit"
const val musics_Piano_Report_Current_NoData = "musics_Piano_Report_Current_NoData"
/**
 * The piano report has four stability-degree labels numbered 1 to 4. Nothing in this file says
 * which score range selects which degree.
 */
const val musics_Piano_Report_Current_StabScore_Degree1 = "musics_Piano_Report_Current_StabScore_Degree1"
const val musics_Piano_Report_Current_StabScore_Degree2 = "musics_Piano_Report_Current_StabScore_Degree2"
const val musics_Piano_Report_Current_StabScore_Degree3 = "musics_Piano_Report_Current_StabScore_Degree3"
const val musics_Piano_Report_Current_StabScore_Degree4 = "musics_Piano_Report_Current_StabScore_Degree4"
const val musics_Piano_Report_History = "musics_Piano_Report_History"
const val musics_Piano_Report_History_CalendarTitle = "musics_Piano_Report_History_CalendarTitle"
const val musics_Piano_Report_History_CalendarColor1 = "musics_Piano_Report_History_CalendarColor1"
const val musics_Piano_Report_History_CalendarColor2 = "musics_Piano_Report_History_CalendarColor2"
const val musics_Piano_Report_History_CalendarColor3 = "musics_Piano_Report_History_CalendarColor3"
const val musics_Piano_Report_History_CalendarColor4 = "musics_Piano_Report_History_CalendarColor4"
const val musics_Piano_Report_History_CalendarColor5 = "musics_Piano_Report_History_CalendarColor5"
const val musics_Piano_Report_History_CalendarColor6 = "musics_Piano_Report_History_CalendarColor6"

const val musics_Flute_Report = "musics_Flute_Report"
const val musics_Flute_Report_Title = "musics_Flute_Report_Title"
const val musics_Flute_Report_Current = "musics_Flute_Report_Current"
const val musics_Flute_Report_Current_SongTitle = "musics_Flute_Report_Current_SongTitle"
const val musics_Flute_Report_Current_Song1 = "musics_Flute_Report_Current_Song1"
const val musics_Flute_Report_Current_Song2 = "musics_Flute_Report_Current_Song2"
const val musics_Flute_Report_Current_Song3 = "musics_Flute_Report_Current_Song3"
const val musics_Flute_Report_Current_Song4 = "musics_Flute_Report_Current_Song4"
const val musics_Flute_Report_Current_Song5 = "musics_Flute_Report_Current_Song5"
const val musics_Flute_Report_Current_Song6 = "musics_Flute_Report_Current_Song6"
const val musics_Flute_Report_Current_Song7 = "musics_Flute_Report_Current_Song7"
const val musics_Flute_Report_Current_Song8 = "musics_Flute_Report_Current_Song8"
const val musics_Flute_Report_Current_Time = "musics_Flute_Report_Current_Time"
const val musics_Flute_Report_Current_TotalScore = "musics_Flute_Report_Current_TotalScore"
const val musics_Flute_Report_Current_TotalScore_Unit = "musics_Flute_Report_Current_TotalScore_Unit"
const val musics_Flute_Report_Current_NoteHitScore = "musics_Flute_Report_Current_NoteHitScore"
const val musics_Flute_Report_Current_NoteHitScore_Unit = "musics_Flute_Report_Current_NoteHitScore_Unit"
/**
 * The flute stability score has a heading key, four degree labels and a unit key. All of them are
 * separate from the piano's StabScore_Degree keys.
 */
const val musics_Flute_Report_Current_StabScore = "musics_Flute_Report_Current_StabScore"
const val musics_Flute_Report_Current_StabScore_Degree1 = "musics_Flute_Report_Current_StabScore_Degree1"
const val musics_Flute_Report_Current_StabScore_Degree2 = "musics_Flute_Report_Current_StabScore_Degree2"
const val musics_Flute_Report_Current_StabScore_Degree3 = "musics_Flute_Report_Current_StabScore_Degree3"
const val musics_Flute_Report_Current_StabScore_Degree4 = "musics_Flute_Report_Current_StabScore_Degree4"
const val musics_Flute_Report_Current_StabScore_Unit = "musics_Flute_Report_Current_StabScore_Unit"
const val musics_Flute_Report_Current_Volume = "musics_Flute_Report_Current_Volume"
const val musics_Flute_Report_Current_AvgVolume = "musics_Flute_Report_Current_AvgVolume"
const val musics_Flute_Report_Current_AvgVolume_Unit = "musics_Flute_Report_Current_AvgVolume_Unit"
const val musics_Flute_Report_Current_Pressure = "musics_Flute_Report_Current_Pressure"
const val musics_Flute_Report_Current_AvgPressure = "musics_Flute_Report_Current_AvgPressure"
const val musics_Flute_Report_Current_AvgPressure_Unit = "musics_Flute_Report_Current_AvgPressure_Unit"
const val musics_Flute_Report_Current_LongestTime = "musics_Flute_Report_Current_LongestTime"
const val musics_Flute_Report_Current_LongestTime_Unit = "musics_Flute_Report_Current_LongestTime_Unit"
const val musics_Flute_Report_Current_NoData = "musics_Flute_Report_Current_NoData"
const val musics_Flute_Report_History = "musics_Flute_Report_History"
const val musics_Flute_Report_History_CalendarTitle = "musics_Flute_Report_History_CalendarTitle"
const val musics_Flute_Report_History_CalendarColor1 = "musics_Flute_Report_History_CalendarColor1"
const val musics_Flute_Report_History_CalendarColor2 = "musics_Flute_Report_History_CalendarColor2"
const val musics_Flute_Report_History_CalendarColor3 = "musics_Flute_Report_History_CalendarColor3"
const val musics_Flute_Report_History_CalendarColor4 = "musics_Flute_Report_History_CalendarColor4"
const val musics_Flute_Report_History_CalendarColor5 = "musics_Flute_Report_History_CalendarColor5"
const val musics_Flute_Report_History_CalendarColor6 = "musics_Flute_Report_History_CalendarColor6"
/**
 * There are five piano level labels numbered 1 to 5, each its own key.
 */
const val musics_Piano_Level1 = "musics_Piano_Level1"
const val musics_Piano_Level2 = "musics_Piano_Level2"
const val musics_Piano_Level3 = "musics_Piano_Level3"
const val musics_Piano_Level4 = "musics_Piano_Level4"
const val musics_Piano_Level5 = "musics_Piano_Level5"
const val musics_Piano_DialogTitle = "musics_Piano_DialogTitle"
const val musics_Piano_DialogTips = "musics_Piano_DialogTips"
/**
 * DevicePlay and NoDevicePlay are two separate choice labels, shown alongside the piano dialog
 * title and tips.
 */
const val musics_Piano_DevicePlay = "musics_Piano_DevicePlay"
const val musics_Piano_NoDevicePlay = "musics_Piano_NoDevicePlay"

//trains页面
const val trains_Title           = "trains_Title"
/**
 * The trains_ tab labels cover seven entries. The guide_ set below has six and spells its entry
 * guide_FourBall, while trains_FourBalls uses the plural, so the two are different keys.
 */
const val trains_BreathControl   = "trains_BreathControl"
const val trains_Balloons        = "trains_Balloons"
const val trains_Candles         = "trains_Candles"
const val trains_FourBalls       = "trains_FourBalls"
const val trains_PoutBlow        = "trains_PoutBlow"
const val trains_VitalCapacity   = "trains_VitalCapacity"
const val trains_WeightLift      = "trains_WeightLift"

//guide页面
const val guide_BreathControl = "guide_BreathControl"
const val guide_Balloons      = "guide_Balloons"
const val guide_Candles       = "guide_Candles"
const val guide_FourBall      = "guide_FourBall"
const val guide_PoutBlow      = "guide_PoutBlow"
const val guide_WeightLift    = "guide_WeightLift"

// 四球
const val fourBalls_Report_Current     = "fourBalls_Report_Current"
/**
 * The fourBalls set has both fourBalls_ReportTitle and fourBalls_Report_Title. Its current report
 * adds top times for the first and second ball, each with its own Unit key, alongside MaxPress and
 * AvgPress and their units.
 */
const val fourBalls_Title              = "fourBalls_Title"
const val fourBalls_Pressure           = "fourBalls_Pressure"
const val fourBalls_ReportTitle        = "fourBalls_ReportTitle"
const val fourBalls_Report_Title       = "fourBalls_Report_Title"
const val fourBalls_Report_Current_NoData = "fourBalls_Report_Current_NoData"
const val fourBalls_Report_Current_1stBallTop = "fourBalls_Report_Current_1stBallTop"
const val fourBalls_Report_Current_MaxPress = "fourBalls_Report_Current_MaxPress"
const val fourBalls_Report_Current_AvgPress = "fourBalls_Report_Current_AvgPress"
const val fourBalls_Report_Current_Second = "fourBalls_Report_Current_Second"
const val fourBalls_Report_Current_1stBallTopUnit = "fourBalls_Report_Current_1stBallTopUnit"
const val fourBalls_Report_Current_2ndBallTop = "fourBalls_Report_Current_2ndBallTop"
const val fourBalls_Report_Current_2ndBallTopUnit = "fourBalls_Report_Current_2ndBallTopUnit"
const val fourBalls_Report_Current_MaxPressUnit = "fourBalls_Report_Current_MaxPressUnit"
const val fourBalls_Report_Current_AvgPressUnit = "fourBalls_Report_Current_AvgPressUnit"
const val fourBalls_Report_Current_Pressure = "fourBalls_Report_Current_Pressure"
const val fourBalls_Introduce          = "fourBalls_Introduce"
/**
 * The introduce dialog keys here have no Introduce segment: fourBalls_DialogTitle,
 * fourBalls_DialogContent and fourBalls_DialogLink. Other trainings spell their equivalents
 * differently, for example balloons_Introduce_DialogTitle.
 */
const val fourBalls_DialogTitle        = "fourBalls_DialogTitle"
const val fourBalls_DialogContent      = "fourBalls_DialogContent"
const val fourBalls_DialogLink         = "fourBalls_DialogLink"
const val fourBalls_Report_History     = "fourBalls_Report_History"
const val fourBalls_Report_History_CalendarTitle = "fourBalls_Report_History_CalendarTitle"
const val fourBalls_Report_History_CalendarColor1 = "fourBalls_Report_History_CalendarColor1"
const val fourBalls_Report_History_CalendarColor2 = "fourBalls_Report_History_CalendarColor2"
const val fourBalls_Report_History_CalendarColor3 = "fourBalls_Report_History_CalendarColor3"
const val fourBalls_Report_History_CalendarColor4 = "fourBalls_Report_History_CalendarColor4"
const val fourBalls_Report_History_CalendarColor5 = "fourBalls_Report_History_CalendarColor5"
const val fourBalls_Report_History_CalendarColor6 = "fourBalls_Report_History_CalendarColor6"
/**
 * There are four feedback dialogs, with three, three, five and four content keys respectively.
 */
const val fourBalls_Feedback1_DialogTitle        = "fourBalls_Feedback1_DialogTitle"
const val fourBalls_Feedback1_DialogContent1     = "fourBalls_Feedback1_DialogContent1"
const val fourBalls_Feedback1_DialogContent2     = "fourBalls_Feedback1_DialogContent2"
const val fourBalls_Feedback1_DialogContent3     = "fourBalls_Feedback1_DialogContent3"
const val fourBalls_Feedback2_DialogTitle        = "fourBalls_Feedback2_DialogTitle"
const val fourBalls_Feedback2_DialogContent1     = "fourBalls_Feedback2_DialogContent1"
const val fourBalls_Feedback2_DialogContent2     = "fourBalls_Feedback2_DialogContent2"
const val fourBalls_Feedback2_DialogContent3     = "fourBalls_Feedback2_DialogContent3"
const val fourBalls_Feedback3_DialogTitle        = "fourBalls_Feedback3_DialogTitle"
const val fourBalls_Feedback3_DialogContent1     = "fourBalls_Feedback3_DialogContent1"
const val fourBalls_Feedback3_DialogContent2     = "fourBalls_Feedback3_DialogContent2"
const val fourBalls_Feedback3_DialogContent3     = "fourBalls_Feedback3_DialogContent3"
const val fourBalls_Feedback3_DialogContent4     = "fourBalls_Feedback3_DialogContent4"
const val fourBalls_Feedback3_DialogContent5     = "fourBalls_Feedback3_DialogContent5"
const val fourBalls_Feedback4_DialogTitle        = "fourBalls_Feedback4_DialogTitle"
const val fourBalls_Feedback4_DialogContent1     = "fourBalls_Feedback4_DialogContent1"
const val fourBalls_Feedback4_DialogContent2     = "fourBalls_Feedback4_DialogContent2"
const val fourBalls_Feedback4_DialogContent3     = "fourBalls_Feedback4_DialogContent3"
const val fourBalls_Feedback4_DialogContent4     = "fourBalls_Feedback4_DialogContent4"
const val fourBalls_Timer              = "fourBalls_Timer"
/**
 * The fourBalls guide has six numbered steps. The hole-selection title and tips keys for this
 * training come after the guide keys, at the end of the set.
 */
const val fourBalls_UserGuide_Introduction = "fourBalls_UserGuide_Introduction"
const val fourBalls_UserGuide_Intro1 = "fourBalls_UserGuide_Intro1"
const val fourBalls_UserGuide_Intro2 = "fourBalls_UserGuide_Intro2"
const val fourBalls_UserGuide_Intro3 = "fourBalls_UserGuide_Intro3"
const val fourBalls_UserGuide_Intro4 = "fourBalls_UserGuide_Intro4"
const val fourBalls_UserGuide_Intro5 = "fourBalls_UserGuide_Intro5"
const val fourBalls_UserGuide_Intro6 = "fourBalls_UserGuide_Intro6"
const val fourBalls_UserGuide_HoleSectTips = "fourBalls_UserGuide_HoleSectTips"
const val fourBalls_UserGuide_PressureBar  = "fourBalls_UserGuide_PressureBar"
const val fourBalls_UserGuide_Report = "fourBalls_UserGuide_Report"
const val fourBalls_UserGuide_Skip = "fourBalls_UserGuide_Skip"
const val fourBalls_HoleSelectTitle    = "fourBalls_HoleSelectTitle"
const val fourBalls_HoleSelectTips             = "fourBalls_HoleSelectTips"


//游戏模块
const val games_Title           = "home_Games"
/**
 * games_Title, just above, has the value home_Games rather than its own name. It therefore returns
 * the same translation as home_Games, and changing either value would separate the two labels.
 */
const val games_WeightLift      = "games_WeightLift"
const val games_WeightLift_Report              = "games_WeightLift_Report"
const val games_WeightLift_Weights             = "games_WeightLift_Weights"
const val games_NumberFun                 = "games_NumberFun"
const val games_WordFisher                = "games_WordFisher"
const val games_BirdFly                   = "games_BirdFly"

/**
 * The weightlift current report has Time, Weight, MaxPressure and MEP, each with a Unit key. It
 * also has a Result label with separate success (ResultSus) and failure (ResultFail) keys, and a
 * Notes key.
 */
const val games_WeightLift_Report_Current                  = "games_WeightLift_Report_Current"
const val games_WeightLift_Report_Title                    = "games_WeightLift_Report_Title"
const val games_WeightLift_Report_Current_NoData           = "games_WeightLift_Report_Current_NoData"
const val games_WeightLift_Report_Current_Time             = "games_WeightLift_Report_Current_Time"
const val games_WeightLift_Report_Current_TimeUnit         = "games_WeightLift_Report_Current_TimeUnit"
const val games_WeightLift_Report_Current_Weight            = "games_WeightLift_Report_Current_Weight"
const val games_WeightLift_Report_Current_WeightUnit            = "games_WeightLift_Report_Current_WeightUnit"
const val games_WeightLift_Report_Current_MaxPressure       = "games_WeightLift_Report_Current_MaxPressure"
const val games_WeightLift_Report_Current_MaxPressureUnit       = "games_WeightLift_Report_Current_MaxPressureUnit"
const val games_WeightLift_Report_Current_MEP              = "games_WeightLift_Report_Current_MEP"
const val games_WeightLift_Report_Current_MEPUnit          = "games_WeightLift_Report_Current_MEPUnit"
const val games_WeightLift_Report_Current_Second          = "games_WeightLift_Report_Current_Second"
const val games_WeightLift_Report_Current_Pressure          = "games_WeightLift_Report_Current_Pressure"
const val games_WeightLift_Report_Current_Result          = "games_WeightLift_Report_Current_Result"
const val games_WeightLift_Report_Current_ResultSus          = "games_WeightLift_Report_Current_ResultSus"
const val games_WeightLift_Report_Current_ResultFail          = "games_WeightLift_Report_Current_ResultFail"
const val games_WeightLift_Report_Current_Notes          = "games_WeightLift_Report_Current_Notes"

/**
 * The history section has Weeks plus MaxWeight, MaxPressure, MEPBased and MaxMEP, each with its
 * own Unit key, and a NoData key of its own.
 */
const val games_WeightLift_Report_History                        = "games_WeightLift_Report_History"
const val games_WeightLift_Report_History_NoData                 = "games_WeightLift_Report_History_NoData"
const val games_WeightLift_Report_History_Notes          = "games_WeightLift_Report_History_Notes"
const val games_WeightLift_Report_History_Weeks          = "games_WeightLift_Report_History_Weeks"
const val games_WeightLift_Report_History_Weight          = "games_WeightLift_Report_History_Weight"
const val games_WeightLift_Report_History_MaxWeight          = "games_WeightLift_Report_History_MaxWeight"
const val games_WeightLift_Report_History_MaxWeightUnit          = "games_WeightLift_Report_History_MaxWeightUnit"
const val games_WeightLift_Report_History_Pressure          = "games_WeightLift_Report_History_Pressure"
const val games_WeightLift_Report_History_MaxPressure          = "games_WeightLift_Report_History_MaxPressure"
const val games_WeightLift_Report_History_MaxPressureUnit          = "games_WeightLift_Report_History_MaxPressureUnit"
const val games_WeightLift_Report_History_MEPBased          = "games_WeightLift_Report_History_MEPBased"
const val games_WeightLift_Report_History_MEPBasedUnit          = "games_WeightLift_Report_History_MEPBasedUnit"
const val games_WeightLift_Report_History_MaxMEP          = "games_WeightLift_Report_History_MaxMEP"
const val games_WeightLift_Report_History_MaxMEPUnit          = "games_WeightLift_Report_History_MaxMEPUnit"
/**
 * The weightlift calendar keys sit under Report_Calendar rather than Report_History as in the
 * training sets. They still follow the same six numbered colour entries.
 */
const val games_WeightLift_Report_Calendar               = "games_WeightLift_Report_Calendar"
const val games_WeightLift_Report_Calendar_CalendarTitle = "games_WeightLift_Report_Calendar_CalendarTitle"
const val games_WeightLift_Report_Calendar_CalendarColor1 = "games_WeightLift_Report_Calendar_CalendarColor1"
const val games_WeightLift_Report_Calendar_CalendarColor2 = "games_WeightLift_Report_Calendar_CalendarColor2"
const val games_WeightLift_Report_Calendar_CalendarColor3 = "games_WeightLift_Report_Calendar_CalendarColor3"
const val games_WeightLift_Report_Calendar_CalendarColor4 = "games_WeightLift_Report_Calendar_CalendarColor4"
const val games_WeightLift_Report_Calendar_CalendarColor5 = "games_WeightLift_Report_Calendar_CalendarColor5"
const val games_WeightLift_Report_Calendar_CalendarColor6 = "games_WeightLift_Report_Calendar_CalendarColor6"
const val games_WeightLift_Introduce         = "games_WeightLift_Introduce"
const val games_WeightLift_Introduce_Title   = "games_WeightLift_Introduce_Title"
const val games_WeightLift_Introduce_Tips    = "games_WeightLift_Introduce_Tips"
const val games_WeightLift_HoleSelect        = "games_WeightLift_HoleSelect"
const val games_WeightLift_HoleSelectTips    = "games_WeightLift_HoleSelectTips"
/**
 * Succeed and Fail each have a title key and a tips key, for the result dialogs.
 */
const val games_WeightLift_SucceedTitle      = "games_WeightLift_SucceedTitle"
const val games_WeightLift_SucceedTips       = "games_WeightLift_SucceedTips"
const val games_WeightLift_FailTitle         = "games_WeightLift_FailTitle"
const val games_WeightLift_FailTips          = "games_WeightLift_FailTips"
const val games_WeightLift_Title             = "games_WeightLift_Title"
const val games_WeightLift_Press             = "games_WeightLift_Press"
const val games_WeightLift_UserGuide_Introduction = "games_WeightLift_UserGuide_Introduction"
/**
 * The weightlift guide has three numbered steps, then tips, pressure-bar and skip keys. There is
 * no Report guide key in this set, unlike the trainings.
 */
const val games_WeightLift_UserGuide_Intro1 = "games_WeightLift_UserGuide_Intro1"
const val games_WeightLift_UserGuide_Intro2 = "games_WeightLift_UserGuide_Intro2"
const val games_WeightLift_UserGuide_Intro3 = "games_WeightLift_UserGuide_Intro3"
const val games_WeightLift_UserGuide_HoleSectTips = "games_WeightLift_UserGuide_HoleSectTips"
const val games_WeightLift_UserGuide_PressureBar  = "games_WeightLift_UserGuide_PressureBar"
const val games_WeightLift_UserGuide_Skip = "games_WeightLift_UserGuide_Skip"


//toast提示
const val toast_BleDisConnect                     = "toast_BleDisConnect"
/**
 * The toast keys have no screen segment. Each one is a single string reused wherever that message
 * is raised, so changing its translation changes it on every screen that uses it.
 */
const val toast_LoadingGame                     = "toast_LoadingGame"
const val toast_CheckNotNetwork                    = "toast_CheckNotNetwork"
const val toast_CheckNetFail                    = "toast_CheckNetFail"
const val toast_PleaseReadProtocol               = "toast_PleaseReadProtocol"
const val toast_PleaseCheckAuthCode                     = "toast_PleaseCheckAuthCode"
const val toast_PleaseInputAuthCode              = "toast_PleaseInputAuthCode"
const val toast_UsernameFormat                   = "toast_UsernameFormat"
const val toast_PasswordFormat                   = "toast_PasswordFormat"
const val toast_UsernameExist                   = "toast_UsernameExist"
/**
 * The format, existence and confirmation toasts for username and password are separate from the
 * "please input" toasts further down. A blank field and a badly formed field show different texts.
 */
const val toast_PasswordConfirmFail              = "toast_PasswordConfirmFail"
const val toast_VersionLatest                    = "toast_VersionLatest"
const val toast_PleaseInputGender                = "toast_PleaseInputGender"
const val toast_PleaseInputHeight                = "toast_PleaseInputHeight"
const val toast_PleaseInputWeight                = "toast_PleaseInputWeight"
const val toast_PleaseInputBirthday              = "toast_PleaseInputBirthday"
const val toast_NotUserExist                    = "toast_NotUserExist"
const val toast_UsernameNotIn                     = "toast_UsernameNotIn"
const val toast_PasswordNotIn                    = "toast_PasswordNotIn"
const val toast_PleaseInputName                  = "toast_PleaseInputName"


/**
 * The general input-error toast stands apart from the specific username, password and
 * profile-field toasts above.
 */
const val toast_InputError                       = "toast_InputError"


const val toast_Back                       = "toast_Back"

//弹窗
const val dialog_BTConnect_Lost_Title    = "dialog_BTConnect_Lost_Title"
/**
 * The Bluetooth loss dialog has a title and a tip key. The no-battery and low-battery tips are two
 * separate keys.
 */
const val dialog_BTConnect_Lost_Tip      = "dialog_BTConnect_Lost_Tip"
const val dialog_NoBatteryTips           = "dialog_NoBatteryTips"
const val dialog_LowBatteryTips          = "dialog_LowBatteryTips"
const val dialog_HoleTitle                = "dialog_HoleTitle"
const val dialog_HoleTips                = "dialog_HoleTips"
const val dialog_MedicalRemind_Title          = "dialog_MedicalRemind_Title"
const val dialog_MedicalRemind_Tip            = "dialog_MedicalRemind_Tip"
/**
 * The medical reminder has its own NotAgain option key beside its title and tip.
 */
const val dialog_MedicalRemind_NotAgain       = "dialog_MedicalRemind_NotAgain"
const val dialog_WeightLiftRemind_Title          = "dialog_WeightLiftRemind_Title"
const val dialog_WeightLiftRemind_Tip            = "dialog_WeightLiftRemind_Tip"
const val dialog_Loading                 = "dialog_Loading"
const val dialog_CheckNetError           = "dialog_CheckNetError"

/**
 * These settings-menu entries use the dialog_Set_ prefix: profile, background, home and exit.
 */
const val dialog_Set_Mime                 = "dialog_Set_Mime"
const val dialog_Set_Bg                   = "dialog_Set_Bg"
const val dialog_Set_Home                 = "dialog_Set_Home"
const val dialog_Set_ExitApp              = "dialog_Set_ExitApp"

//网络请求
const val toast_http_unknown_host                       = "toast_http_unknown_host"
/**
 * There are seven network toast keys: unknown host, invalid token, a general exception, parse
 * failure, timeout, I/O error and a catch-all other.
 */
const val toast_http_token_invalid                      = "toast_http_token_invalid"
const val toast_http_exception                          = "toast_http_exception"
const val toast_http_parse                              = "toast_http_parse"
const val toast_http_timeout                            = "toast_http_timeout"
const val toast_http_io                                 = "toast_http_io"
const val toast_http_other                              = "toast_http_other"

//KeyText
const val key_yAxis                        = "key_yAxis"
/**
 * This key's name and value are both the same non-ASCII text. Kotlin allows such identifiers, and
 * the string is passed to the lookup unchanged like any other key.
 */
const val key_举重练习详细介绍               = "key_举重练习详细介绍"

//传入键获取文案
fun textByKey(key: String? = null): String = getTranslationByKey(key).orEmpty()

/** "key".textByKey(): the translation of this key, or the key itself. */
@JvmName("textOfKey")
fun String.textByKey(): String = textByKey(this)
//传入键获取文案，并把字面的 "\n" 替换为换行符
fun textByKey1(key: String? = null): String {
    // textByKey, called here with an explicit argument, resolves to the top-level function taking
    // String?, not to the String extension, so there is no recursion. Because it ends with
    // orEmpty, text is never null. If getTranslationByKey returns null for the key, including the
    // default null key, text is an empty string.
    var text = textByKey(key)
    // The pattern "\\n" is the two characters backslash and n, not a newline. A stored value such
    // as First\nSecond, written with a literal backslash, becomes two lines. Text that already
    // contains real newlines is left as it is, and an empty result stays empty.
    text = text.replace("\\n", "\n")
    return text
}

/** "key".textByKey1(): as textByKey1(key). */
@JvmName("textOfKey1")
fun String.textByKey1(): String = textByKey1(this)
