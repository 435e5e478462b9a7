/*
 * Runs a chat screen with an AI assistant: typed questions go to the view model, answers and
 * loaded history show in a list, speech held on a button is turned into text in the input field,
 * and a tapped message can be read aloud. Recognition and synthesis each use their own NativeNui
 * instance. The recognition engine pulls microphone PCM from an AudioRecord through its callback,
 * and the synthesis engine pushes decoded PCM into an AudioPlayer. Both engines are initialized in
 * onStart and released in onStop, so each visible period sets them up again. Auth and the
 * init-parameter builders read the app key, token and gateway URL kept in the companion object,
 * and initData overwrites the token with the value from the intent.
 */
package com.allevia.kidbreath.activity

import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.AiAssistantAdapter
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.bean.ChatEntity
import com.allevia.kidbreath.bean.Role
import com.allevia.kidbreath.databinding.ActivityAiAssistantBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.nuisdk.AudioPlayer
import com.allevia.kidbreath.nuisdk.AudioPlayerCallback
import com.allevia.kidbreath.nuisdk.Auth
import com.allevia.kidbreath.nuisdk.NuiMsgUtils
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.viewmodel.AiAssistantViewModel
import kotlinx.coroutines.launch

class AiAssistantActivity : BaseBindingActivity<ActivityAiAssistantBinding>(){
    /**
     * Read through the Extras delegate under the key extras_NuiToken, with an empty default.
     * initData copies it into the companion's g_token.
     */
    private val Token by Extras("extras_NuiToken","")
    /**
     * Holds the result of startDialog() from the last press. The release handler calls stopDialog
     * only while this is true, then clears it.
     */
    private var startDialog = false

    //语音转文字
    private var isVoiceToTextInit = false
    private val nuiVoiceToText = NativeNui()
    /**
     * Shared by startDialog() and onNuiAudioStateChanged. Whichever runs first creates it, with
     * identical format in both places. STATE_CLOSE releases it and sets it back to null.
     */
    private var mAudioRecorder: AudioRecord? = null
    private val nuiVoiceToTextCallback = object : INativeNuiCallback {
        override fun onNuiEventCallback(
            event: Constants.NuiEvent?,
            resultCode: Int,
            arg2: Int,
            kwsResult: KwsResult?,
            asrResult: AsrResult?
        ) {
            when(event){
                Constants.NuiEvent.EVENT_ASR_RESULT->{
                    runOnUiThread {
                        // Partial and final results both overwrite the input field with
                        // payload.result, so the text grows while the user speaks and ends on the
                        // final sentence. The view is changed from an SDK callback, so the update
                        // is posted to the UI thread.
                        binding.etContent.setText(JSON.parseObject(asrResult?.asrResult).getJSONObject("payload").getString("result"))
                    }
                }
                Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT->{
                    runOnUiThread {
                        binding.etContent.setText(JSON.parseObject(asrResult?.asrResult).getJSONObject("payload").getString("result"))
                    }
                }
                Constants.NuiEvent.EVENT_ASR_STARTED->{
                    log("EVENT_ASR_STARTED，，，，event=$event resultCode=$resultCode")
                }
                // Errors are only logged. The input field keeps whatever partial text was last
                // written.
                Constants.NuiEvent.EVENT_ASR_ERROR->{
                    val msg = NuiMsgUtils.getMsgWithErrorCode(resultCode, "start")
                    log("ERROR with $resultCode,,,,,$msg")
                }
                Constants.NuiEvent.EVENT_VAD_START->{
                    log("EVENT_VAD_START，，，，event=$event resultCode=$resultCode")
                }
                Constants.NuiEvent.EVENT_VAD_END->{
                    log("EVENT_VAD_END，，，，event=$event resultCode=$resultCode")
                }
                Constants.NuiEvent.EVENT_MIC_ERROR->{
                    val msg2 = NuiMsgUtils.getMsgWithErrorCode(resultCode, "start")
                    log(msg2)
                }
                Constants.NuiEvent.EVENT_DIALOG_EX->{
                    log("EVENT_VEVENT_DIALOG_EXAD_START，，，，event=$event resultCode=$resultCode")
                }
                else->{
                    log("出现其他问题，，，，event=$event resultCode=$resultCode")
                }
            }
        }
        override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
            // The buffer is WAVE_FRAM_SIZE * 4 = 2560 bytes. In 16-bit mono at 16000 Hz that is
            // 1280 samples, or 80 ms of audio.
            if (state == Constants.AudioState.STATE_OPEN) {
                if (mAudioRecorder == null) {
                    mAudioRecorder =
                        AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                            SAMPLE_RATE_InHz, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            WAVE_FRAM_SIZE * 4)
                }
                mAudioRecorder?.startRecording()
            } else if (state == Constants.AudioState.STATE_CLOSE) {
                mAudioRecorder?.release()
                mAudioRecorder = null
            } else if (state == Constants.AudioState.STATE_PAUSE) {
                mAudioRecorder?.stop()
            }
        }
        override fun onNuiAudioRMSChanged(valume: Float) {
            log("onNuiAudioRMSChanged valume==$valume")
        }
        override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {

        }
        // The SDK pulls audio through this call. It returns the byte count from AudioRecord.read,
        // or -1 when no initialized recorder exists, which hands the SDK no data.
        override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
            var ret = -1
            if (mAudioRecorder != null && (mAudioRecorder!!.state == AudioRecord.STATE_INITIALIZED)) {
                ret = mAudioRecorder?.read(buffer, 0, len) ?: -1
            }
            return ret
        }
        override fun onNuiLogTrackCallback(
            level: Constants.LogLevel?,
            log: String?
        ) {

        }
    }

    private var isTextToVoiceInit = false
    /**
     * Set and cleared by the AudioPlayer callbacks. The item click listener checks it so that a
     * tap during playback is ignored.
     */
    private var isPlayingVoice = false
    private val nuiTextToVoice = NativeNui(Constants.ModeType.MODE_TTS)

    private val nuiTextToVoiceCallback = object : INativeTtsCallback {
        override fun onTtsEventCallback(
            event: INativeTtsCallback.TtsEvent?,
            task_id: String,
            ret_code: Int
        ) {
            // TTS events drive the player. Start and resume play; end, cancel and error tell the
            // player that no more data will be sent; pause pauses it.
            if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                mAudioTrack.play()
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END
                || event == INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL
                || event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR
            ) {
                mAudioTrack.isFinishSend(true)
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                mAudioTrack.pause()
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                mAudioTrack.play()
            }
        }

        override fun onTtsLogTrackCallback(
            level: Constants.LogLevel?,
            log: String?
        ) {

        }

        override fun onTtsVolCallback(vol: Int) {

        }

        override fun onTtsDataCallback(info: String, info_len: Int, data: ByteArray) {
            // Empty chunks are skipped, so only real PCM reaches the player.
            if (data.size!=0){
                mAudioTrack.setAudioData(data)
            }
        }
    }
    /**
     * Plays the PCM chunks that onTtsDataCallback supplies. Its start and over callbacks toggle
     * isPlayingVoice.
     */
    private val mAudioTrack = AudioPlayer(object : AudioPlayerCallback {
        override fun playStart() {
            isPlayingVoice = true
        }
        override fun playOver() {
            isPlayingVoice = false
        }
        override fun playSoundLevel(level: Int) {

        }
    })

    override fun initData() {
        g_token = Token
        mVM.getChatHistory(1,100)
    }

    override fun initView() {
        binding.recycler.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        doVoiceToTextInit()
        doTextToVoiceInit()
    }

    /**
     * Stops and frees the player, then releases both engines. onStart initializes them again when
     * the screen returns.
     */
    override fun onStop() {
        super.onStop()
        mAudioTrack.apply {
            stop()
            releaseAudioTrack()
        }
        nuiTextToVoice.tts_release()
        nuiVoiceToText.release()
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.ivSet.click {
            MoreSetDialog.newInstance(this@AiAssistantActivity,this)
                .show(supportFragmentManager,"")
        }
        binding.tvSend.click {
            // The text is trimmed, so input made only of whitespace is dropped. The user bubble
            // uses type 0 and role "User" and is added right away, before any answer arrives.
            val content = binding.etContent.text.toString().trim()
            if (content.isEmpty()) return@click
            mVM.askChatBot(content)
            binding.etContent.setText("")
            adapter.add(ChatEntity( 0,content,"User"))
            binding.recycler.scrollToPosition(adapter.items.lastIndex)
        }
        // Pressing the button asks for permission if needed and launches recognition. The returned
        // flag decides whether releasing the button stops a dialog.
        binding.ivVoice.onDownAction { startDialog = startDialog()  }
        binding.ivVoice.onUpAction {  //按住识别说话
            // A failed initialization is only logged. Releasing still ends a dialog if one was
            // started.
            if (!isVoiceToTextInit) log("SDK未成功初始化.")
            if (startDialog) {
                startDialog = false
                nuiVoiceToText.stopDialog()
            }
        }
        // Reads the tapped item's content aloud. The engine is initialized again here if the
        // earlier attempt failed.
        adapter.addOnItemChildClickListener(R.id.acIvVoice){ adapter, view, position ->  //内容语音
            if (!isPlayingVoice) {
                val item = adapter.items[position]
                val text = item.content
                if (!isTextToVoiceInit) doTextToVoiceInit()
                nuiTextToVoice.apply {
                    // Long texts select tts_version 1 and all others 0. For example, a text
                    // counted at 301 gives "1" and one counted at 300 gives "0".
                    if (getUtf8CharsNum(text) > 300) {
                        setparamTts("tts_version", "1")
                    } else {
                        setparamTts("tts_version", "0")
                    }
                    setparamTts("enable_audio_decoder", "0")
                    // The app_key and token are copied into the TTS params only when present and
                    // non-empty. Otherwise the values set at initialization stay in effect.
                    val token_obj = Auth.refreshTokenIfNeed(JSONObject(), 300)
                    if (token_obj.containsKey("app_key") && token_obj.getString("app_key").isNotEmpty()) {
                        setparamTts("app_key", token_obj.getString("app_key"))
                    }
                    if (token_obj.containsKey("token") && token_obj.getString("token").isNotEmpty()) {
                        setparamTts("token", token_obj.getString("token"))
                    }
                }
                // A non-zero return code is only logged. No playback starts in that case.
                val ret_code = nuiTextToVoice.startTts("1", "", text)
                if (ret_code != 0) {
                    val msg = NuiMsgUtils.getMsgWithErrorCode(ret_code, "start")
                    log("$msg")
                }
            }
        }
    }

    override fun observeData() {
        mVM.apply {
            getChatHistoryLivaData.observe(this@AiAssistantActivity){
                if (it!=null){
                    // AiAnswer rows become type 1 and all others type 0, with null content or role
                    // turned into "". The list is reversed before it is added, so the first
                    // element received ends up last in the chat.
                    it.map {
                        ChatEntity(if (it.role==Role.AiAnswer.value) 1 else 0,it.content?:"",it.role?:"")
                    }.toList().let {
                        // The adapter update is posted to the UI thread, but the scroll below runs
                        // immediately. It may therefore use the item count from before the post.
                        runOnUiThread { adapter.addAll(it.asReversed()) }
                    }
                    binding.recycler.scrollToPosition(adapter.items.lastIndex)
                }
            }
            askChatBotLivaData.observe(this@AiAssistantActivity){
                // A null answer still adds a bubble, with empty content and the AiAnswer role.
                adapter.add(ChatEntity(1,it?.content?:"",it?.role?:Role.AiAnswer.value))
                binding.recycler.scrollToPosition(adapter.items.lastIndex)
            }
        }
    }


    private fun doVoiceToTextInit() {
        var ret = nuiVoiceToText.initialize(
            nuiVoiceToTextCallback,
            genInitParams(),
            Constants.LogLevel.LOG_LEVEL_DEBUG, SAVE_LOG
        )
        // Only a return code of 0 counts as success. Other codes are turned into a message and
        // logged.
        isVoiceToTextInit = (ret==0)
        if (!isVoiceToTextInit){
            val msg = NuiMsgUtils.getMsgWithErrorCode(ret, "init")
            log(msg)
        }
    }

    /**
     * Builds the recognition init JSON from the Auth ticket made with the client-side token
     * method, then adds device_id, url, log level and service_mode 4. If a JSONException occurs it
     * returns an empty string.
     */
    private fun genInitParams(): String {
        var str = ""
        try {
            Auth.setAppKey(g_appkey)
            Auth.setToken(g_token)
            val `object` = Auth.getTicket(Auth.GetTicketMethod.GET_TOKEN_IN_CLIENT_FOR_ONLINE_FEATURES)
            // A missing token is only logged. Initialization is still tried with the ticket as it
            // is.
            if (!`object`.containsKey("token")) {
                log("Cannot get token !!!未获得有效临时凭证")
            }
            `object`.put(
                "device_id",
                "empty_device_id"
            ) // 请填入有效的device id, 也即每台设备的唯一标识符, 保证唯一性
            `object`.put("url", g_url)
            `object`.put(
                "log_track_level",
                Constants.LogLevel.toInt(Constants.LogLevel.LOG_LEVEL_NONE).toString()
            )
            `object`.put("service_mode", "4")
            str = `object`.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * The permission request is asynchronous, so the check right after it still fails on the first
     * press and returns false. Recognition works from the next press once the user has granted
     * access.
     */
    private fun startDialog(): Boolean {
        val requestCode = 321
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(permissions, requestCode)
        }
        return if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) { // 得到录音权限,录音机初始化和开始录音
            if (mAudioRecorder == null) {
                mAudioRecorder =
                    AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE_InHz,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        WAVE_FRAM_SIZE * 4)
            }
            // Params and startDialog run in a coroutine, but true is returned at once. So
            // startDialog in the caller is true even when the start later fails.
            lifecycleScope.launch {
                // 一句话等自定义参数
                nuiVoiceToText.setParams(genParams())
                // 设置音频输入模式, 一句话固定选择Constants.VadMode.TYPE_P2T
                val ret =
                    nuiVoiceToText.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams())
                if (ret != 0) {
                    // 启动失败, 请查看NuiResultCode中错误码信息
                    val msg = NuiMsgUtils.getMsgWithErrorCode(ret, "start")
                    log(msg)
                }
            }
            true
        } else {
            // 未获得录音权限
            log("未获得录音权限，无法正常运行。通过设置界面重新开启权限。")
            false
        }
    }

    /**
     * Recognition params nested under nls_config: intermediate results, which produce the
     * PARTIAL_RESULT events; punctuation; 16000 Hz pcm; and voice detection turned off. The end of
     * speech therefore comes from stopDialog when the button is released.
     */
    private fun genParams(): String {
        var params = ""
        try {
            val nls_config = JSONObject()
            nls_config.put("enable_intermediate_result", true)
            nls_config.put("enable_punctuation_prediction", true)
            nls_config.put("sample_rate", SAMPLE_RATE_InHz)
            nls_config.put("sr_format", "pcm")
            nls_config.put("enable_voice_detection", false)

            // 识别参数封装在"nls_config"里面
            val tmp = JSONObject()
            tmp.put("nls_config", nls_config)
            tmp.put("service_type", 0)

            params = tmp.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    //语音转文字 需要的参数
    private fun genDialogParams(): String {
        var params = ""
        try {
            val `object` = JSONObject()
            // Passes an empty object to refreshTokenIfNeed and sends back whatever it returns as
            // the dialog params. If a JSONException occurs the params are an empty string.
            val token_obj: JSONObject = Auth.refreshTokenIfNeed(`object`, 300)
            params = token_obj.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }


    /** 语音合成配置   */
    private fun doTextToVoiceInit():Int {
        // 语音合成初始化和配置
        val ret = nuiTextToVoice.tts_initialize(
            nuiTextToVoiceCallback,
            genTicket(),
            Constants.LogLevel.LOG_LEVEL_DEBUG, SAVE_LOG
        )
        // If initialization fails, the function returns before the voice, rate and subtitle params
        // are set. The next item tap will try again.
        isTextToVoiceInit = (ret == 0)
        if (ret != 0) {
            // 启动失败, 请查看NuiResultCode中错误码信息
            return ret
        }
        nuiTextToVoice.setparamTts("font_name", "siyue") // 设置发音人
        // The engine's sample rate and the player's are both set to 16000 so the PCM plays at the
        // right speed.
        nuiTextToVoice.setparamTts("sample_rate", "16000") // 设置采样率
        mAudioTrack.setSampleRate(16000)
        nuiTextToVoice.setparamTts("enable_subtitle", "1") // 是否启用字幕回调功能
        return ret
    }

    /** 语音合成初始化参数  */
    private fun genTicket(): String {
        // The server token method is the default. The client method is used only when both
        // g_appkey and g_token are non-empty. A JSONException leaves the ticket as an empty
        // string.
        var ticket: String = ""
        try {
            var method = Auth.GetTicketMethod.GET_TOKEN_FROM_SERVER_FOR_ONLINE_FEATURES
            if (g_appkey.isNotEmpty()) {
                Auth.setAppKey(g_appkey)
            }
            if (g_token.isNotEmpty()) {
                Auth.setToken(g_token)
            }
            if (g_appkey.isNotEmpty() && g_token.isNotEmpty()) {
                method = Auth.GetTicketMethod.GET_TOKEN_IN_CLIENT_FOR_ONLINE_FEATURES
            }
            log("Use method:$method")
            val `object` = Auth.getTicket(method)
            // Only logged when neither token nor sts_token is present. The ticket is still
            // returned.
            if (!`object`.containsKey("token")) {
                if (!`object`.containsKey("sts_token")) {
                    log("未获得有效临时凭证！")
                }
            }
            `object`.put(
                "device_id",
                "empty_device_id"
            ) // 请填入有效的device id, 也即每台设备的唯一标识符, 保证唯一性
            `object`.put("url", g_url)
            `object`.put(
                "log_track_level",
                Constants.LogLevel.toInt(Constants.LogLevel.LOG_LEVEL_NONE).toString()
            )
            val mode = "2"
            `object`.put("mode_type", mode)
            ticket = `object`.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ticket
    }

    private val mVM:AiAssistantViewModel by viewModels()
    /**
     * Built once on first use, starting with an empty list. Chat entries are added to it from the
     * send handler and from both observers.
     */
    private val adapter by lazy {
        AiAssistantAdapter(mutableListOf())
    }

    companion object{
        const val AppKey = "YOUR_APP_KEY"
        const val HI = "Hi~ 您可以将遇到的所有健康问题发送给我，我将及时为您解答~"
        private const val SAVE_LOG = false
        /**
         * These private vars are shared by every instance of this activity. initData overwrites
         * g_token each time, and Auth receives these values when tickets are built.
         */
        private var g_appkey = AppKey
        private var g_token = "Token"
        private var g_url = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
        private val permissions = arrayOf("android.permission.RECORD_AUDIO")
        /**
         * Given in bytes: 640 bytes of 16-bit mono audio are 320 samples, which is 20 ms at
         * SAMPLE_RATE_InHz.
         */
        private const val WAVE_FRAM_SIZE = 640
        private const val SAMPLE_RATE_InHz = 16000
    }
}
