/*
 * Getter-only contract for API ad data, so callers can read its request type, rotation and coin
 * details without a concrete class.
 */
package com.ad.model.bean.ad;

import com.ad.common.RequestType;

/**
 * 接口ApiAdData抽象
 */

public interface ApiAdDataInterface {
    RequestType getAdRequestType();

    int getRotateTime();

    double getCoin();

    double getHideCoin();

    String getTitle();

    String getCoinToken();
}
