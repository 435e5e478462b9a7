// Stand-in for kshoji's ShortMessage: a channel message, over the JDK's ShortMessage.
package jp.kshoji.javax.sound.midi;

public class ShortMessage extends MidiMessage {
    /**
     * Only three of the library's command constants exist here.
     */
    public static final int NOTE_OFF = 0x80, NOTE_ON = 0x90, PROGRAM_CHANGE = 0xC0;
    private final javax.sound.midi.ShortMessage message;

    ShortMessage(javax.sound.midi.ShortMessage message) { this.message = message; }

    public int getCommand() { return message.getCommand(); }
    public int getChannel() { return message.getChannel(); }
    public int getData1() { return message.getData1(); }
    public int getData2() { return message.getData2(); }
}
