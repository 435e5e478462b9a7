// Stand-in for billthefarmer's MidiDriver (org.billthefarmer.mididriver), with the calls the app makes. A silent
// synthesizer: it keeps every MIDI message sent through write or queueEvent, so a run can read which notes and
// programs were played (getWritten(), clearWritten()).
package org.billthefarmer.mididriver;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class MidiDriver {
    /** Told when the synthesizer has started. */
    public interface OnMidiStartListener {
        void onMidiStart();
    }

    private static final MidiDriver INSTANCE = new MidiDriver();

    private final List<byte[]> written = new ArrayList<>();
    private volatile OnMidiStartListener listener;
    private volatile boolean started;

    public static MidiDriver getInstance() { return INSTANCE; }

    public void setOnMidiStartListener(OnMidiStartListener l) { listener = l; }

    /** Starts the synthesizer; the start listener hears it on the main thread (also one set just after start()). */
    public void start() {
        started = true;
        Looper main = Looper.getMainLooper();
        Runnable tell = () -> {
            OnMidiStartListener l = listener;
            if (l != null) l.onMidiStart();
        };
        if (main == null) tell.run(); else new Handler(main).post(tell);
    }

    public void stop() { started = false; }

    public boolean isStarted() { return started; }

    public boolean write(byte[] msg) {
        keep(msg);
        return true;
    }

    public void queueEvent(byte[] msg) { keep(msg); }

    private void keep(byte[] msg) {
        if (msg == null) return;
        synchronized (written) { written.add(msg.clone()); }
    }

    /** Copies of the messages sent so far, oldest first. */
    public List<byte[]> getWritten() {
        synchronized (written) {
            List<byte[]> copy = new ArrayList<>();
            for (byte[] m : written) copy.add(m.clone());
            return copy;
        }
    }

    public void clearWritten() {
        synchronized (written) { written.clear(); }
    }
}
