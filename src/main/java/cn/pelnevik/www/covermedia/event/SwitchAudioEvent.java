/*
 * Holds a public medeaId string, which stays null with the no-argument constructor.
 */
package cn.pelnevik.www.covermedia.event;

public class SwitchAudioEvent {
    public String medeaId;

    public SwitchAudioEvent() {
    }

    public SwitchAudioEvent(String medeaId) {
        this.medeaId = medeaId;
    }
}
