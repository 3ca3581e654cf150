/*
 * Holds two custom permission name strings, each prefixed with this app's package name.
 */
package com.ralrobex.hailiangsuqing;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST = "com.ralrobex.hailiangsuqing.permission.KW_SDK_BROADCAST";

    public static final String TT_PANGOLIN = "com.ralrobex.hailiangsuqing.openadsdk.permission.TT_PANGOLIN";
  }
}
