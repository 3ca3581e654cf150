package com.ad.model.bean;

import java.io.Serializable;

/**
 * An item of a feeds ad's scroll list (FeedsListItemExtInfo.scrollItems). Nothing reads its
 * members.
 */
public class ScrollItem implements Serializable {
}
