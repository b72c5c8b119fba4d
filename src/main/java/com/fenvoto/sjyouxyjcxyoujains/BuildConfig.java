package com.fenvoto.sjyouxyjcxyoujains;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvoto.sjyouxyjcxyoujains";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "a_tencent";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String APP_CHANNEL = "tencent";
  public static final String APP_TOOTAL = "1";
  public static final String URL_PRIVACY_POLICY = "http://center.example/app-center-api/appLink/html/5635";
  public static final String URL_USER_AGREEMENT = "http://center.example/app-center-api/appLink/html/5634";
  public static final String WEISHI_APP_ID = "YOUR_WEISHI_APP_ID";
}
