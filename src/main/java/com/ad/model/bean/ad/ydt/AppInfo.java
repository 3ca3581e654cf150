package com.ad.model.bean.ad.ydt;

import java.io.Serializable;

/**
 * The app part of an AdRequest. Nothing reads its members.
 */
public class AppInfo implements Serializable {
}
