// Stand-in for kshoji's MidiSystem: reads a standard MIDI file through the JDK's javax.sound.midi.
package jp.kshoji.javax.sound.midi;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MidiSystem {
    public static Sequence getSequence(InputStream stream) throws IOException {
        try {
            return new Sequence(javax.sound.midi.MidiSystem.getSequence(
                    stream.markSupported() ? stream : new BufferedInputStream(stream)));
        } catch (javax.sound.midi.InvalidMidiDataException e) {
            throw new IOException("Not a standard MIDI file", e);
        }
    }
}
