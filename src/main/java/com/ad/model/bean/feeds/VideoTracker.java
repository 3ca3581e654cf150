/*
 * Serializable beans for video play-progress tracking. The outer bean holds a list of checkpoint
 * items, and each item pairs a checkpoint value with its tracker URL strings and a flag marking
 * whether they were already sent. The list goes through the accessors, but the flag is a public
 * field that callers set directly.
 */
package com.ad.model.bean.feeds;

import java.io.Serializable;
import java.util.List;

public class VideoTracker implements Serializable {

    private static final long serialVersionUID = 7216582169752636338L;

    /**
     * Null until set; the getter returns this same list reference, so changes a caller makes to it
     * change this bean.
     */
    private List<PlayPercentageItem> playPercentage;

    public List<PlayPercentageItem> getPlayPercentage() {
        return playPercentage;
    }

    public void setPlayPercentage(List<PlayPercentageItem> playPercentage) {
        this.playPercentage = playPercentage;
    }

    public static class PlayPercentageItem implements Serializable {

        private static final long serialVersionUID = 3630461371141315089L;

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

        public void setTrackers(List<String> trackers) {
            this.trackers = trackers;
        }
    }

}
