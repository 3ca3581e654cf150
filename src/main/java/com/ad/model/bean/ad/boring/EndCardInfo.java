/*
 * Serializable bean for end-card content: image and icon URLs, title, description, button text and
 * button URL, and integer comment and rating values. It has no logic; each getter returns its
 * field as stored and each setter overwrites it. IncVideo keeps one of these in its endCardInfo
 * field.
 */
package com.ad.model.bean.ad.boring;

import java.io.Serializable;

public class EndCardInfo implements Serializable {

    String endImgUrl;
    String endIconUrl;
    String endDesc;
    String endTitle;
    /**
     * endComments and endRating are ints, so a value missing from the data reads as 0, not as
     * absent.
     */
    int endComments;
    String endButton;

    public String getEndImgUrl() {
        return endImgUrl;
    }

    public void setEndImgUrl(String endImgUrl) {
        this.endImgUrl = endImgUrl;
    }

    public String getEndIconUrl() {
        return endIconUrl;
    }

    public void setEndIconUrl(String endIconUrl) {
        this.endIconUrl = endIconUrl;
    }

    public String getEndDesc() {
        return endDesc;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public int getEndComments() {
        return endComments;
    }

    public void setEndComments(int endComments) {
        this.endComments = endComments;
    }

    public String getEndButton() {
        return endButton;
    }

    public void setEndButton(String endButton) {
        this.endButton = endButton;
    }

    public int getEndRating() {
        return endRating;
    }

    public void setEndRating(int endRating) {
        this.endRating = endRating;
    }

    public String getEndButtonUrl() {
        return endButtonUrl;
    }

    public void setEndButtonUrl(String endButtonUrl) {
        this.endButtonUrl = endButtonUrl;
    }

    int endRating;
    String endButtonUrl;
}
