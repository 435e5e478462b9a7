/*
 * Declares the server endpoints as a Retrofit interface whose suspend methods the library
 * implements at runtime. Most methods return a ResponseResult envelope, the shape apiCall in
 * HttpUtil expects; apiCall turns a code of 401 into a posted "TokenKey" false and a failure
 * result. The rest return the raw Response<ResponseBody>, the shape apiCall2 takes; apiCall2 puts
 * the Content-Length header into msg. Every fixed path starts with "/", so it is resolved from the
 * host root of the base URL rather than appended to a base path.
 */
package com.allevia.kidbreath.base

import com.allevia.kidbreath.bean.AddMedicationRequest
import com.allevia.kidbreath.bean.ApkEntity
import com.allevia.kidbreath.bean.CalendarMonth
import com.allevia.kidbreath.bean.ChatItem
import com.allevia.kidbreath.bean.CheckPhoneUserRequest
import com.allevia.kidbreath.bean.GetBreathDataEntity
import com.allevia.kidbreath.bean.GetBreathDataRequest
import com.allevia.kidbreath.bean.KaraokeMusic
import com.allevia.kidbreath.bean.KaraokeRequest
import com.allevia.kidbreath.bean.LoginRequest
import com.allevia.kidbreath.bean.LoginResetPwdRequest
import com.allevia.kidbreath.bean.LungsHistoryEntity
import com.allevia.kidbreath.bean.MedicineEntity
import com.allevia.kidbreath.bean.NuiTokenEntity
import com.allevia.kidbreath.bean.PageEntity
import com.allevia.kidbreath.bean.PhoneLoginRequest
import com.allevia.kidbreath.bean.RegisterRequest
import com.allevia.kidbreath.bean.ResetPwdRequest
import com.allevia.kidbreath.bean.SaveBreathDataRequest
import com.allevia.kidbreath.bean.SongsEntity
import com.allevia.kidbreath.bean.TodayTask
import com.allevia.kidbreath.bean.UpdateMedicationRequest
import com.allevia.kidbreath.bean.UpdateUserInfoRequest
import com.allevia.kidbreath.bean.UserInfo
import com.allevia.kidbreath.bean.VitalCapacityRequest
import com.allevia.kidbreath.bean.WeChatBindPhoneRequest
import com.allevia.kidbreath.bean.WeChatLoginData
import com.allevia.kidbreath.bean.WeChatLoginRequest
import com.allevia.kidbreath.bean.WeightLiftRequest
import com.allevia.kidbreath.bean.WeightLiftWeeks
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.ArrayList
import java.util.LinkedHashMap

interface IApi {

    /**
     * Returns the raw response, so the caller reads the captcha bytes and headers itself. With
     * this return type Retrofit returns non-2xx statuses instead of throwing. The ResponseResult
     * methods throw on them, and apiCall catches that and turns it into a failure result.
     */
    @GET("/common/captcha")
    suspend fun getUsernameLoginAuthCode():Response<ResponseBody>

    @POST("/respiratory/getAllMedication")
    suspend fun getAllMedication():ResponseResult<List<MedicineEntity>>

    /**
     * The uuid defaults to the string "7", while gameLogin takes uuid as an Int defaulting to 7;
     * both send uuid=7 in the query.
     */
    @GET("/quit")
    suspend fun quitGame(
        @Query("uuid") uuid:String="7",
    ):Response<ResponseBody>

    @Multipart
    @POST("/respiratory/uploadProfilePicture")
    suspend fun uploadHeadImg(
        @Part file: MultipartBody.Part
    ):ResponseResult<Any>

    @POST("/respiratory/updateUserInfo")
    suspend fun updateUserInfo(
        @Body request: UpdateUserInfoRequest
    ):ResponseResult<Any>

    @POST("/respiratory/getUserInfo")
    suspend fun getUserInfo():ResponseResult<UserInfo>

    /**
     * Although this is a POST, its parameters go in the query string and the body is empty;
     * getFluteMidi, getSongs, getDynData and getStaticFile send versionNum and language the same
     * way.
     */
    @POST("/hubanApp/getAppInitData")
    suspend fun getAppInitData(
        @Query("versionNum") versionNum:Int,
        @Query("language") language:String,
    ):ResponseResult<Map<String,String>>

    @POST("/respiratory/getFluteMidi")
    suspend fun getFluteMidi(
        @Query("versionNum") versionNum:Int,
        @Query("language") language:String,
    ):ResponseResult<ArrayList<KaraokeMusic>>

    @POST("/respiratory/getPianoSong")
    suspend fun getSongs(
        @Query("versionNum") versionNum:Int,
        @Query("language") language:String,
    ):ResponseResult<ArrayList<SongsEntity>>

    /**
     * getKaraokeForCalendar, getWeightLiftForCalendar and getPracticeRecord all decode into a list
     * of CalendarMonth; getPracticeRecord differs only by its extra mode query.
     */
    @POST("/respiratory/getKaraokeForCalendar")
    suspend fun getKaraokeForCalendar(
        @Query("year") year:Int
    ):ResponseResult<ArrayList<CalendarMonth>>

    @POST("/respiratory/getWeightLiftForCalendar")
    suspend fun getWeightLiftForCalendar(
        @Query("year") year:Int
    ):ResponseResult<ArrayList<CalendarMonth>>

    @POST("/respiratory/getPracticeHistoryRecord")
    suspend fun getPracticeRecord(
        @Query("year") year:Int,
        @Query("mode") mode:String
    ):ResponseResult<ArrayList<CalendarMonth>>

    @POST("/respiratory/isFirstTraining")
    suspend fun isFirstTraining():ResponseResult<Boolean>

    @POST("/respiratory/getApk")
    suspend fun getApk(
        @Query("language") language:String,
    ):ResponseResult<ApkEntity>

    /**
     * Decodes into a flat list of floats for the year, unlike the two week-chart calls below,
     * which decode a WeightLiftWeeks object.
     */
    @POST("/respiratory/getLungsHistoryToWeeks")
    suspend fun getHistoryToWeeks(
        @Query("year") year:Int
    ):ResponseResult<ArrayList<Float>>

    @POST("/respiratory/getKaraokeForWeekChart")
    suspend fun getKaraokeForWeekChart(
        @Query("year") year:Int
    ):ResponseResult<WeightLiftWeeks>

    @POST("/respiratory/getWeightLiftForWeekChart")
    suspend fun getWeightLiftForWeekChart(
        @Query("year") year:Int
    ):ResponseResult<WeightLiftWeeks>

    @POST("/respiratory/getTodayTask")
    suspend fun getTodayTask():ResponseResult<ArrayList<TodayTask>>

    @POST("/respiratory/getLungsHistoryByDays")
    suspend fun getHistoryByDays(
        @Query("days") days:Int
    ):ResponseResult<LungsHistoryEntity>

    @POST("/respiratory/addMedication")
    suspend fun addMedication(
        @Body request: AddMedicationRequest
    ):ResponseResult<Any>

    /**
     * userId is an Int here, while deleteMedication sends its id as a String; both go out as query
     * text, so the type only decides what callers must pass.
     */
    @POST("/respiratory/deleteAccount")
    suspend fun deleteAccount(
        @Query("userId") userId: Int
    ):ResponseResult<Any>

    @POST("/chatBot/getAccessToken")
    suspend fun getAccessToken():ResponseResult<NuiTokenEntity>

    @POST("/respiratory/deleteMedication")
    suspend fun deleteMedication(
        @Query("id") id:String
    ):ResponseResult<Any>

    @POST("/respiratory/updateMedication")
    suspend fun updateMedication(
        @Body request: UpdateMedicationRequest
    ):ResponseResult<Any>

    @GET
    suspend fun downloadFile(@Url fileUrl: String):Response<ResponseBody>

    /**
     * Adds a module query beside versionNum and language. A LinkedHashMap iterates its entries in
     * insertion order, unlike the plain Map returned by getAppInitData.
     */
    @POST("/respiratory/getDynData")
    suspend fun getDynData(
        @Query("versionNum") versionNum:Int,
        @Query("language") language:String,
        @Query("module") module:String
    ):ResponseResult<LinkedHashMap<String,String>>

    @POST("/hubanApp/getStaticFile")
    suspend fun getStaticFile(
        @Query("versionNum") versionNum:Int,
        @Query("language") language:String,
    ):ResponseResult<LinkedHashMap<String,String>>

    @POST("/chatBot/askChatBot")
    suspend fun askChatBot(
        @Body request: ChatItem
    ):ResponseResult<ChatItem>

    /**
     * queryReport and queryRecord take the same GetBreathDataRequest. This result is left as Any,
     * so callers get whatever the converter builds; getBreathRecord decodes into
     * GetBreathDataEntity items instead.
     */
    @POST("/respiratory/queryReport")
    suspend fun getBreathData(
        @Body request: GetBreathDataRequest
    ):ResponseResult<Any>

    @POST("/chatBot/getChatHistory")
    suspend fun getChatHistory(
        @Body request: PageEntity
    ):ResponseResult<ArrayList<ChatItem>>

    @POST("/respiratory/queryRecord")
    suspend fun getBreathRecord(
        @Body request: GetBreathDataRequest
    ):ResponseResult<List<GetBreathDataEntity>>

    @POST("/respiratory/savePracticeReport")
    suspend fun saveBreathData(
        @Body request: SaveBreathDataRequest
    ):ResponseResult<Any>

    /**
     * The body is a whole list, so several readings are saved in one request.
     */
    @POST("/respiratory/saveLungs")
    suspend fun saveLungs(
        @Body request: List<VitalCapacityRequest>
    ):ResponseResult<Any>

    @POST("/respiratory/saveWeightLift")
    suspend fun saveWeightLift(
        @Body request: WeightLiftRequest
    ):ResponseResult<Any>

    @POST("/respiratory/saveKaraoke")
    suspend fun saveKaraoke(
        @Body request: KaraokeRequest
    ):ResponseResult<Any>

    @POST("/respiratory/phoneAndPwdLogin")
    suspend fun usernameLogin(
        @Body request: LoginRequest
    ):ResponseResult<String>

    /**
     * These four methods post the same phone field to the same path, so the requests they send are
     * identical and only the calling site differs.
     */
    @FormUrlEncoded
    @POST("/oralsharp/sentVerifyCode")
    suspend fun getPhoneLoginAuthCode(
        @Field("phone") phone:String
    ):ResponseResult<String>

    @FormUrlEncoded
    @POST("/oralsharp/sentVerifyCode")
    suspend fun getPhoneRegisterAuthCode(
        @Field("phone") phone:String
    ):ResponseResult<String>

    @FormUrlEncoded
    @POST("/oralsharp/sentVerifyCode")
    suspend fun getLoginChangePwdAuthCode(
        @Field("phone") phone:String
    ):ResponseResult<String>

    @FormUrlEncoded
    @POST("/oralsharp/sentVerifyCode")
    suspend fun getForgetPwdAuthCode(
        @Field("phone") phone:String
    ):ResponseResult<String>

    /**
     * resetPwd posts to forgetPassword and loginResetPwd posts to resetPassword; the names and
     * paths cross over, so match them to the server by path.
     */
    @POST("/respiratory/forgetPassword")
    suspend fun resetPwd(
        @Body request: ResetPwdRequest
    ):ResponseResult<String>

    @POST("/respiratory/resetPassword")
    suspend fun loginResetPwd(
        @Body request: LoginResetPwdRequest
    ):ResponseResult<String>

    @POST("/respiratory/wechatBindPhone")
    suspend fun wechatBindPhone(
        @Body request: WeChatBindPhoneRequest
    ):ResponseResult<Any>

    @POST("/respiratory/isExistAccount")
    suspend fun checkPhoneUser(
        @Body request: CheckPhoneUserRequest
    ):ResponseResult<String>

    @POST("/respiratory/registerOrLogin")
    suspend fun phoneLogin(
        @Body request: PhoneLoginRequest
    ):ResponseResult<String>

    @POST("/respiratory/phoneAndPwdRegister")
    suspend fun phoneRegister(
        @Body request: RegisterRequest
    ):ResponseResult<String>

    @POST("/respiratory/wechatLogin")
    suspend fun wechatLogin(
        @Body request: WeChatLoginRequest
    ):ResponseResult<WeChatLoginData>

    @POST("/respiratory/logout")
    suspend fun logout():ResponseResult<Any>

    /**
     * msg, uuid and h are all query values of a GET, so each message is one short request; h is
     * sent as 0 unless a hole is given.
     */
    @GET("/update")
    suspend fun sendBreathToGame(
        @Query("msg") msg:String,
        @Query("uuid") uuid:Int,
        @Query("h") hole:Int=0
    ):Response<ResponseBody>

    /**
     * Logs in to the web-game server; the account login is usernameLogin. A null gameId leaves
     * that query parameter out of the URL.
     */
    @GET("/login")
    suspend fun gameLogin(
        @Query("uuid") uuid:Int=7,
        @Query("name") name:String,
        @Query("gameId") gameId:Int?=null
    ):Response<ResponseBody>
}
