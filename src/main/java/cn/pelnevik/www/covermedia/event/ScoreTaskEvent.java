/*
 * BaseEvent with a ScoreTaskEntity payload; the two-argument constructor sets the payload, then
 * event_code.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.ScoreTaskEntity;

public class ScoreTaskEvent extends BaseEvent<ScoreTaskEntity> {

    public ScoreTaskEvent() {
    }

    public ScoreTaskEvent(ScoreTaskEntity data, int eventCode) {
        setData(data);
        this.event_code = eventCode;
    }
}
