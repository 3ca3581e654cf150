package com.ad.model.bean.ad;

import java.io.Serializable;

/**
 * The data of the ad title list answer (AdNetworkResp.requestAdMd5List). Nothing reads its
 * members.
 */
public class AdTitleBean implements Serializable {
}
