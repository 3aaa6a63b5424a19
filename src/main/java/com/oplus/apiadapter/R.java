package com.oplus.apiadapter;

public final class R {
  private R() {
  }

  public static final class string {
    public static int app_name = 0x7f1200ae;

    private string() {
    }
  }
}
