// Stand-in for kshoji's Track: the events of one MIDI track, over a JDK javax.sound.midi.Track.
package jp.kshoji.javax.sound.midi;

public class Track {
    private final javax.sound.midi.Track track;

    Track(javax.sound.midi.Track track) { this.track = track; }

    public int size() { return track.size(); }

    public MidiEvent get(int index) {
        javax.sound.midi.MidiEvent e = track.get(index);
        return new MidiEvent(MidiMessage.wrap(e.getMessage()), e.getTick());
    }
}
