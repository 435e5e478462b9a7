// Stand-in for kshoji's MidiMessage: a MIDI message; ShortMessage and MetaMessage say more.
package jp.kshoji.javax.sound.midi;

public abstract class MidiMessage {
    static MidiMessage wrap(javax.sound.midi.MidiMessage m) {
        if (m instanceof javax.sound.midi.ShortMessage) return new ShortMessage((javax.sound.midi.ShortMessage) m);
        if (m instanceof javax.sound.midi.MetaMessage) return new MetaMessage((javax.sound.midi.MetaMessage) m);
        return new MidiMessage() { }; // system exclusive
    }
}
