package com.drarezo.android;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drarezo.android.glasgow";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "glasgow";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "";
}
