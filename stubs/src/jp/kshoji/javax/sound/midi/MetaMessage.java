// Stand-in for kshoji's MetaMessage: a meta event's type (0x51 = tempo) and data, over the JDK's.
package jp.kshoji.javax.sound.midi;

public class MetaMessage extends MidiMessage {
    private final javax.sound.midi.MetaMessage message;

    MetaMessage(javax.sound.midi.MetaMessage message) { this.message = message; }

    public int getType() { return message.getType(); }
    public byte[] getData() { return message.getData(); }
}
