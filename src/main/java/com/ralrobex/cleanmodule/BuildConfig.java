package com.ralrobex.cleanmodule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrobex.cleanmodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 142;
  public static final String VERSION_NAME = "4.2.0";
  public static final String APP_VERSION = "4.2.0";
  public static final String BUILD_TIME = "_20220331";
  public static final int randomRes = 2;
  public static final int randomText = 2;
}
