/*
 * Serializable record of a reward video outcome: whether it was clicked, whether playback
 * completed, and the external request id it belongs to. Both flags start as false and the id as
 * null until their setters run.
 */
package com.ad.model.bean.ad;

import java.io.Serializable;

public class RewardVideoState implements Serializable {
    private boolean clickState;
    private boolean playComplete;
    private String externalRequestId;

    public boolean isClickState() {
        return clickState;
    }

    public void setClickState(boolean clickState) {
        this.clickState = clickState;
    }

    public boolean isPlayComplete() {
        return playComplete;
    }

    public void setPlayComplete(boolean playComplete) {
        this.playComplete = playComplete;
    }

    public String getExternalRequestId() {
        return externalRequestId;
    }

    public void setExternalRequestId(String externalRequestId) {
        this.externalRequestId = externalRequestId;
    }
}
