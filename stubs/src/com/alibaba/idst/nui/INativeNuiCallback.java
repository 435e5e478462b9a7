// Stand-in for Alibaba NUI's INativeNuiCallback (com.alibaba.idst.nui): events of a speech-recognition dialog.
package com.alibaba.idst.nui;

public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float val);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);

    /** The SDK pulls microphone audio through this; returns the number of bytes read. */
    int onNuiNeedAudioData(byte[] buffer, int len);

    void onNuiLogTrackCallback(Constants.LogLevel level, String log);
}
