package com.ad.model.bean.ad.ydt;

import java.io.Serializable;

/**
 * The device part of an AdRequest. Nothing reads its members.
 */
public class DeviceInfo implements Serializable {
}
