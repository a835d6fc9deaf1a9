/*
 * Holds one recording audio type as a plain int, readable and writable either through the public
 * field or through its getter and setter.
 */
package unnamed;

/**
 * The audio source of the recordings: 0 no sound, 1 microphone, 2 system sound, 3 both.
 */
public class AudioConfig {
    public int audioType;

    public AudioConfig(int audioType) {
        this.audioType = audioType;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }
}
