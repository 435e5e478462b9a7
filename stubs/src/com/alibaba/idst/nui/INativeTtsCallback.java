// Stand-in for Alibaba NUI's INativeTtsCallback (com.alibaba.idst.nui): events and audio of speech synthesis.
package com.alibaba.idst.nui;

public interface INativeTtsCallback {
    enum TtsEvent { TTS_EVENT_START, TTS_EVENT_END, TTS_EVENT_CANCEL, TTS_EVENT_PAUSE, TTS_EVENT_RESUME, TTS_EVENT_ERROR }

    void onTtsEventCallback(TtsEvent event, String taskId, int retCode);

    void onTtsLogTrackCallback(Constants.LogLevel level, String log);

    void onTtsVolCallback(int vol);

    void onTtsDataCallback(String info, int infoLen, byte[] data);
}
