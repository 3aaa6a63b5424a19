package com.oplus.rom;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.oplus.rom";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ballPallDomesticAall";
  public static final int VERSION_CODE = 15002011;
  public static final String VERSION_NAME = "15.2.11";
  // Fields from build type: release
  public static final String[] SIDE_BAR_RECOMMENDED_URL = {"htt","ps://","recommend","-","service",".","example"};
  public static final boolean VERSION_EXP = false;
  // Fields from product flavor: ball
  public static final String FLAVOR_brand = "ball";
  // Fields from product flavor: pall
  public static final String FLAVOR_product = "pall";
  // Fields from product flavor: domestic
  public static final String FLAVOR_region = "domestic";
  // Fields from product flavor: aall
  public static final String FLAVOR_apilevel = "aall";
}
