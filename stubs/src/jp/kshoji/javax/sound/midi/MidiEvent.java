// Stand-in for kshoji's MidiEvent: a MIDI message at a tick.
package jp.kshoji.javax.sound.midi;

public class MidiEvent {
    private final MidiMessage message;
    private final long tick;

    MidiEvent(MidiMessage message, long tick) { this.message = message; this.tick = tick; }

    public MidiMessage getMessage() { return message; }
    public long getTick() { return tick; }
}
