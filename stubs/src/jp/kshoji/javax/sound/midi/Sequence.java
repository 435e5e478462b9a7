// Stand-in for kshoji's Sequence: a MIDI file's tracks and resolution, over the JDK's Sequence.
package jp.kshoji.javax.sound.midi;

public class Sequence {
    private final javax.sound.midi.Sequence sequence;
    private final Track[] tracks;

    Sequence(javax.sound.midi.Sequence sequence) {
        this.sequence = sequence;
        javax.sound.midi.Track[] t = sequence.getTracks();
        tracks = new Track[t.length];
        for (int i = 0; i < t.length; i++) tracks[i] = new Track(t[i]);
    }

    public Track[] getTracks() { return tracks.clone(); }
    public int getResolution() { return sequence.getResolution(); }
}
