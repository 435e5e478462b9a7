// Stand-in for Alibaba NUI's Constants (com.alibaba.idst.nui): the enums the app uses.
package com.alibaba.idst.nui;

public class Constants {
    public enum NuiEvent {
        EVENT_VAD_START, EVENT_VAD_TIMEOUT, EVENT_VAD_END, EVENT_WUW, EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT,
        EVENT_ASR_ERROR, EVENT_ASR_STARTED, EVENT_DIALOG_EX, EVENT_MIC_ERROR
    }

    public enum AudioState { STATE_OPEN, STATE_CLOSE, STATE_PAUSE }

    public enum NuiVprEvent { VPR_EVENT_REGISTER, VPR_EVENT_VERIFY }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE;

        public static int toInt(LogLevel level) { return level == null ? LOG_LEVEL_NONE.ordinal() : level.ordinal(); }
    }

    public enum ModeType { MODE_KWS, MODE_P2T, MODE_DIALOG, MODE_ASR, MODE_TTS }

    public enum VadMode { TYPE_VAD, TYPE_P2T, TYPE_KWS }
}
