package com.ad.model.bean.ad.boring;

import java.io.Serializable;
import java.util.List;

/**
 * One play checkpoint (0..1 of the video) and its tracker URLs. hasSendUrl starts false; the
 * players set it once the trackers are sent.
 */
public class PlayPercentage implements Serializable {
    double checkpoint;

    List<String> trackers;

    //是否已发送
    public boolean hasSendUrl = false;

    public double getCheckpoint() {
        return checkpoint;
    }

    public void setCheckpoint(double checkpoint) {
        this.checkpoint = checkpoint;
    }

    public List<String> getTrackers() {
        return trackers;
    }
}
