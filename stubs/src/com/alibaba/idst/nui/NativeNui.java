// Stand-in for Alibaba NUI's NativeNui (com.alibaba.idst.nui), with the calls AiAssistantActivity makes. No
// speech service: a hold-to-talk dialog reads a few microphone buffers through onNuiNeedAudioData and, on
// stopDialog, reports EVENT_ASR_RESULT carrying the text a run handed to setNextRecognizedText(String).
// startTts hands back PCM silence (16-bit mono) as long as the text. Callbacks come on background threads.
package com.alibaba.idst.nui;

import org.json.JSONObject;

public class NativeNui {
    /** Return code of a call made before initialize / tts_initialize. */
    public static final int ERROR_NOT_INITIALIZED = 240002;
    /** Return code of startDialog while a dialog is running. */
    public static final int ERROR_BUSY = 240005;
    /** Milliseconds of synthesised speech per character of text. */
    public static final int TTS_MS_PER_CHAR = 200;
    private static final int MIN_BUFFERS = 3;
    private static final int MAX_BUFFERS = 3000; // 60 s of 20 ms buffers

    private static volatile String nextRecognizedText = "";

    private final Constants.ModeType mode;
    private volatile INativeNuiCallback nuiCallback;
    private volatile INativeTtsCallback ttsCallback;
    private volatile boolean stopRequested;
    private volatile boolean dialogCancelled;
    private volatile boolean audioOpened;
    private volatile int ttsGeneration;
    private volatile int sampleRate = 16000;
    private Thread dialog;

    /** The text the next dialog recognises (used once, then empty). */
    public static void setNextRecognizedText(String text) { nextRecognizedText = text == null ? "" : text; }

    public NativeNui() { this(Constants.ModeType.MODE_DIALOG); }

    public NativeNui(Constants.ModeType mode) { this.mode = mode; }

    // ---- speech recognition ----

    public synchronized int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        nuiCallback = callback;
        return 0;
    }

    public int setParams(String params) { return nuiCallback == null ? ERROR_NOT_INITIALIZED : 0; }

    public synchronized int startDialog(Constants.VadMode vadMode, String dialogParams) {
        INativeNuiCallback cb = nuiCallback;
        if (cb == null) return ERROR_NOT_INITIALIZED;
        if (dialog != null && dialog.isAlive()) return ERROR_BUSY;
        stopRequested = false;
        dialogCancelled = false;
        dialog = new Thread(() -> runDialog(cb), "nui-dialog");
        dialog.start();
        return 0;
    }

    private void runDialog(INativeNuiCallback cb) {
        audioOpened = true;
        cb.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_STARTED, 0, 0, null, null);
        byte[] buffer = new byte[640]; // 20 ms at 16 kHz, 16-bit
        int buffers = 0;
        while (buffers < MIN_BUFFERS || (!stopRequested && buffers < MAX_BUFFERS)) {
            cb.onNuiNeedAudioData(buffer, buffer.length);
            buffers++;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        cb.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        if (dialogCancelled) return;
        String text = nextRecognizedText;
        nextRecognizedText = "";
        String json = "{\"header\":{\"namespace\":\"SpeechRecognizer\",\"name\":\"RecognitionCompleted\",\"status\":20000000},"
                + "\"payload\":{\"result\":" + JSONObject.quote(text) + ",\"duration\":" + buffers * 20 + "}}";
        cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, new AsrResult(true, 0, json));
    }

    /** Ends the dialog: returns once the result has been reported (at most about 2 s). */
    public int stopDialog() {
        stopRequested = true;
        joinDialog();
        return 0;
    }

    public int release() {
        dialogCancelled = true;
        stopRequested = true;
        joinDialog();
        INativeNuiCallback cb = nuiCallback;
        if (cb != null && audioOpened) cb.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        audioOpened = false;
        nuiCallback = null;
        return 0;
    }

    private void joinDialog() {
        Thread t;
        synchronized (this) { t = dialog; }
        if (t == null || t == Thread.currentThread()) return;
        try {
            t.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- speech synthesis ----

    public synchronized int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        ttsCallback = callback;
        return 0;
    }

    public int setparamTts(String param, String value) {
        if (ttsCallback == null) return ERROR_NOT_INITIALIZED;
        if ("sample_rate".equals(param)) {
            try { sampleRate = Integer.parseInt(value.trim()); } catch (RuntimeException keepRate) { }
        }
        return 0;
    }

    public int startTts(String priority, String taskId, String text) {
        INativeTtsCallback cb = ttsCallback;
        if (cb == null) return ERROR_NOT_INITIALIZED;
        int generation = ttsGeneration;
        String id = taskId == null || taskId.isEmpty() ? Long.toHexString(System.nanoTime()) : taskId;
        int bytesPerSecond = sampleRate * 2;
        long total = (long) getUtf8CharsNum(text) * bytesPerSecond * TTS_MS_PER_CHAR / 1000;
        int chunk = bytesPerSecond / 10;
        new Thread(() -> {
            cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, id, 0);
            for (long sent = 0; sent < total && generation == ttsGeneration; sent += chunk) {
                cb.onTtsDataCallback("", 0, new byte[(int) Math.min(chunk, total - sent)]);
            }
            boolean cancelled = generation != ttsGeneration;
            cb.onTtsEventCallback(cancelled ? INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL
                    : INativeTtsCallback.TtsEvent.TTS_EVENT_END, id, 0);
        }, "nui-tts").start();
        return 0;
    }

    public int tts_release() {
        ttsGeneration++;
        ttsCallback = null;
        return 0;
    }

    /** The number of characters (code points) in text. */
    public int getUtf8CharsNum(String text) { return text == null ? 0 : text.codePointCount(0, text.length()); }
}
