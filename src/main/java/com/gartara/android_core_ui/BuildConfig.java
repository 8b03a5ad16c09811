package com.gartara.android_core_ui;

/** Build constants of the core UI library, as its build generates them; this build is a release build. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.gartara.android_core_ui";
  public static final String BUILD_TYPE = "release";
}
