package com.ad.model.bean.ad.ydt;

import java.io.Serializable;

/**
 * The ad slot part of an AdRequest. Nothing reads its members.
 */
public class SlotInfo implements Serializable {
}
