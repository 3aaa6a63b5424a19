package com.oplus.rom.ailoop;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.oplus.rom.ailoop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ballPallDomesticAall";
  public static final String FLAVOR_brand = "ball";
  public static final boolean VERSION_EXP = false;
  public static final String FLAVOR_product = "pall";
  public static final String[] SIDE_BAR_RECOMMENDED_URL = {"htt","ps://","recommend",".","service",".","example"};
  public static final String FLAVOR_region = "domestic";
  public static final String FLAVOR_apilevel = "aall";
}
