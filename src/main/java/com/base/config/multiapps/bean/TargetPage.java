package com.base.config.multiapps.bean;

import java.io.Serializable;

/**
 * Where a tool icon or a user-centre menu entry leads. Nothing reads a member of it.
 */
public class TargetPage implements Serializable {
}
