package com.ad.model.bean.ad.boring;

import java.io.Serializable;
import java.util.List;

/**
 * A video's play checkpoints, each with its tracker URLs.
 */
public class PlayTracker implements Serializable {
    private List<PlayPercentage> playPercentage;

    public List<PlayPercentage> getPlayPercentage() {
        return playPercentage;
    }
}
