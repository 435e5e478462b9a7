/*
 * Runs the health-profile network calls: uploading a head image, updating user info, and adding,
 * listing, updating and deleting medications, each in its own coroutine on viewModelScope. Every
 * method wraps a Retrofit call in apiCall, treats result code 0 as success and posts result.data
 * to its own MutableLiveData for the UI to observe. On any other code it shows a toast, and some
 * methods also log the result. Only updateUserInfo also posts null on failure.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.AddMedicationRequest
import com.allevia.kidbreath.bean.MedicineEntity
import com.allevia.kidbreath.bean.UpdateMedicationRequest
import com.allevia.kidbreath.bean.UpdateUserInfoRequest
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HealthFileViewModel(application: Application):BaseViewModel(application){
    val uploadHeadImgLivaData = MutableLiveData<Any?>()
    val updateUserInfoLivaData = MutableLiveData<Any?>()
    val addMedicationLivaData = MutableLiveData<Any?>()
    /**
     * Set only on success, so a failed fetch leaves the previously posted list in place.
     */
    val getAllMedicationLivaData = MutableLiveData<List<MedicineEntity>>()
    val updateMedicationLivaData = MutableLiveData<Any?>()
    val deleteMedicationLivaData = MutableLiveData<Any?>()

    //上传新头像
    fun uploadHeadImg(file:File){
        viewModelScope.launch {
            val result= apiCall {
                // The file is sent as image/jpeg whatever its real format.
                val requestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
                // Form field name "file" and the fixed filename head.jpg are what the server
                // receives on every upload.
                val body = MultipartBody.Part.createFormData(
                    "file",
                    "head.jpg",
                    requestBody
                )
                HttpApi.retrofit().uploadHeadImg(body)
            }
            // On failure nothing is posted here, so observers of uploadHeadImgLivaData are not
            // notified.
            if (result.code == 0){//请求成功
                uploadHeadImgLivaData.postValue(result.data)
            }else{
                // Switches to Main for the toast. viewModelScope already runs on Main, so the
                // other methods call toast without switching.
                withContext(Dispatchers.Main) {
                    toast(MyApplication.getAppContext(), textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

    //更新用户信息
    fun updateUserInfo(id:String,
                       realname:String,
                       gender:String,
                       height:String,
                       weight:String,
                       birthday:String){
        viewModelScope.launch {
            val result= apiCall {
                HttpApi.retrofit().updateUserInfo(UpdateUserInfoRequest(id,realname,gender,height,weight,birthday))
            }
            if (result.code == 0){//请求成功
                updateUserInfoLivaData.postValue(result.data)
            }else{
                // Posting null tells observers the update failed, so they must treat null as an
                // error rather than as data.
                updateUserInfoLivaData.postValue(null)
                // Prefers the server's message and falls back to the localized network-error text
                // only when msg is null.
                toast(MyApplication.getAppContext(),result.msg?:textByKey("dialog_CheckNetError"))
            }
        }
    }

    //添加用药
    fun addMedication(medicineName:String?,frequency:String?){
        viewModelScope.launch {
            val result= apiCall {
                HttpApi.retrofit().addMedication(AddMedicationRequest(medicineName,frequency))
            }
            if (result.code == 0){//请求成功
                addMedicationLivaData.postValue(result.data)
            }else{
                log("网络请求报错：login=====$result")
                // Same fallback as updateUserInfo, but no null is posted, so observers hear
                // nothing on failure.
                toast(MyApplication.getAppContext(),result.msg?:textByKey("dialog_CheckNetError"))
            }
        }
    }

    //获取用户的所有用药
    fun getAllMedication(){
        viewModelScope.launch {
            val result= apiCall {
                HttpApi.retrofit().getAllMedication()
            }
            if (result.code == 0){//请求成功
                getAllMedicationLivaData.postValue(result.data)
            }else{
                log("网络请求报错：login=====$result")
                // Unlike addMedication, ignores result.msg and always shows the generic
                // network-error text.
                toast(MyApplication.getAppContext(), textByKey("dialog_CheckNetError"))
            }
        }
    }

    //修改用药
    fun updateMedication(id:String?,medicineName:String?,frequency:String?){
        viewModelScope.launch {
            val result= apiCall {
                HttpApi.retrofit().updateMedication(UpdateMedicationRequest(id,medicineName,frequency))
            }
            if (result.code == 0){//请求成功
                updateMedicationLivaData.postValue(result.data)
            }else{
                log("网络请求报错：login=====$result")
                toast(MyApplication.getAppContext(), textByKey("dialog_CheckNetError"))
            }
        }
    }

    //删除用药
    fun deleteMedication(id:String){
        viewModelScope.launch {
            val result= apiCall {
                // Only the id is sent to identify which medication to delete.
                HttpApi.retrofit().deleteMedication(id)
            }
            if (result.code == 0){//请求成功
                deleteMedicationLivaData.postValue(result.data)
            }else{
                log("网络请求报错：login=====$result")
                toast(MyApplication.getAppContext(), textByKey("dialog_CheckNetError"))
            }
        }
    }
}
