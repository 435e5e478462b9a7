// Stand-in for kshoji's StandardMidiFileReader: reads a standard MIDI file from disk.
package jp.kshoji.javax.sound.midi.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import jp.kshoji.javax.sound.midi.MidiSystem;
import jp.kshoji.javax.sound.midi.Sequence;

public class StandardMidiFileReader {
    public Sequence getSequence(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return MidiSystem.getSequence(in);
        }
    }
}
