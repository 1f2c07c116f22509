package com.talbetor.mofangim;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talbetor.mofangim";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 346;
  public static final String VERSION_NAME = "3.18.25";
}
