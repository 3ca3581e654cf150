package com.ad.model.bean.ad.ydt;

import java.io.Serializable;

/**
 * The network part of an AdRequest. Nothing reads its members.
 */
public class NetworkInfo implements Serializable {
}
