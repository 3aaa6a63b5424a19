package com.oplus.cardwidget;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int cardLoadingBgIcon = 0x7f0400e6;

    public static int cardLoadingBgIconCompVersion = 0x7f0400e7;

    public static int cardLoadingIcon = 0x7f0400e8;

    public static int cardLoadingIconCompVersion = 0x7f0400e9;

    public static int cardMinHeight = 0x7f0400eb;

    public static int cardMinWidth = 0x7f0400ec;

    public static int dependentPackage = 0x7f0404b2;

    public static int displayArea = 0x7f0404c2;

    public static int groupImage = 0x7f040596;

    public static int groupTitle = 0x7f040597;

    public static int launcherPreloadImage = 0x7f040634;

    public static int minUiEngineVer = 0x7f040709;

    public static int oplus_card_desc = 0x7f04075e;

    public static int oplus_card_dragonfly_category = 0x7f04075f;

    public static int oplus_card_dragonfly_secure = 0x7f040760;

    public static int oplus_card_is_dark_style = 0x7f040761;

    public static int oplus_card_miniapp_icon = 0x7f040762;

    public static int oplus_card_name = 0x7f040763;

    public static int oplus_card_protocol = 0x7f040764;

    public static int oplus_card_replaced_by_miniapp = 0x7f040765;

    public static int oplus_card_resizeable = 0x7f040766;

    public static int oplus_card_settingUrl = 0x7f040767;

    public static int oplus_card_show_when_locked = 0x7f040768;

    public static int oplus_card_size = 0x7f040769;

    public static int oplus_card_type = 0x7f04076a;

    public static int previewImage = 0x7f0407b6;

    public static int previewImageNew = 0x7f0407b7;

    public static int priority = 0x7f0407b9;

    private attr() {
    }
  }

  public static final class id {
    public static int ASSISTANT_LAUNCHER = 0x7f090001;

    public static int ASSISTANT_ONLY = 0x7f090002;

    public static int JSON = 0x7f09000a;

    public static int LAUNCHER_ONLY = 0x7f09000b;

    public static int PROTOBUF = 0x7f09000e;

    public static int dynamic = 0x7f09016d;

    public static int four2four = 0x7f0901a7;

    public static int home = 0x7f0901c7;

    public static int lab = 0x7f090214;

    public static int n2four = 0x7f090286;

    public static int normal = 0x7f09029c;

    public static int one2two = 0x7f0902ae;

    public static int two2four = 0x7f09043e;

    public static int two2two = 0x7f09043f;

    private id() {
    }
  }

  public static final class styleable {
    public static int AppCardWidgetProviderInfo_cardLoadingBgIcon = 0x0;

    public static int AppCardWidgetProviderInfo_cardLoadingBgIconCompVersion = 0x1;

    public static int AppCardWidgetProviderInfo_cardLoadingIcon = 0x2;

    public static int AppCardWidgetProviderInfo_cardLoadingIconCompVersion = 0x3;

    public static int AppCardWidgetProviderInfo_cardMinHeight = 0x4;

    public static int AppCardWidgetProviderInfo_cardMinWidth = 0x5;

    public static int AppCardWidgetProviderInfo_dependentPackage = 0x6;

    public static int AppCardWidgetProviderInfo_displayArea = 0x7;

    public static int AppCardWidgetProviderInfo_groupImage = 0x8;

    public static int AppCardWidgetProviderInfo_groupTitle = 0x9;

    public static int AppCardWidgetProviderInfo_launcherPreloadImage = 0xa;

    public static int AppCardWidgetProviderInfo_minUiEngineVer = 0xb;

    public static int AppCardWidgetProviderInfo_oplus_card_desc = 0xc;

    public static int AppCardWidgetProviderInfo_oplus_card_dragonfly_category = 0xd;

    public static int AppCardWidgetProviderInfo_oplus_card_dragonfly_secure = 0xe;

    public static int AppCardWidgetProviderInfo_oplus_card_is_dark_style = 0xf;

    public static int AppCardWidgetProviderInfo_oplus_card_miniapp_icon = 0x10;

    public static int AppCardWidgetProviderInfo_oplus_card_name = 0x11;

    public static int AppCardWidgetProviderInfo_oplus_card_protocol = 0x12;

    public static int AppCardWidgetProviderInfo_oplus_card_replaced_by_miniapp = 0x13;

    public static int AppCardWidgetProviderInfo_oplus_card_resizeable = 0x14;

    public static int AppCardWidgetProviderInfo_oplus_card_settingUrl = 0x15;

    public static int AppCardWidgetProviderInfo_oplus_card_show_when_locked = 0x16;

    public static int AppCardWidgetProviderInfo_oplus_card_size = 0x17;

    public static int AppCardWidgetProviderInfo_oplus_card_type = 0x18;

    public static int AppCardWidgetProviderInfo_previewImage = 0x19;

    public static int AppCardWidgetProviderInfo_previewImageNew = 0x1a;

    public static int AppCardWidgetProviderInfo_priority = 0x1b;

    public static int[] AppCardWidgetProviderInfo = new int[] {
        0x7f0400e6,
        0x7f0400e7,
        0x7f0400e8,
        0x7f0400e9,
        0x7f0400eb,
        0x7f0400ec,
        0x7f0404b2,
        0x7f0404c2,
        0x7f040596,
        0x7f040597,
        0x7f040634,
        0x7f040709,
        0x7f04075e,
        0x7f04075f,
        0x7f040760,
        0x7f040761,
        0x7f040762,
        0x7f040763,
        0x7f040764,
        0x7f040765,
        0x7f040766,
        0x7f040767,
        0x7f040768,
        0x7f040769,
        0x7f04076a,
        0x7f0407b6,
        0x7f0407b7,
        0x7f0407b9
    };

    private styleable() {
    }
  }
}
