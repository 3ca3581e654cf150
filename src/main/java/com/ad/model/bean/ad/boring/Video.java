package com.ad.model.bean.ad.boring;

import java.io.Serializable;

/**
 * 视频素材
 */

public class Video  implements Serializable{
}
