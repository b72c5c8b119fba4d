package com.pelbenor.uibasecsjads;

public final class R {
  private R() {}

  public static final class color {
    public static final int transparent=0x7f050372;
    private color() {}
  }

  public static final class drawable {
    public static final int ybad_bg_native_dislike=0x7f07033f;
    public static final int ybad_bg_reward_tip=0x7f070340;
    public static final int ybadbase_rewardcancel=0x7f070341;
    public static final int ybadbase_rewardlogo=0x7f070342;
    public static final int ybadbase_rewardtipbg=0x7f070343;
    public static final int launch_bg=0x7f070287;
    private drawable() {}
  }

  public static final class id {
    public static final int splash_container=0x7f080530;
    public static final int ad_splash_container =0x7f080053;
    public static final int reward_cancel =0x7f0804db;
    public static final int reward_sure =0x7f0804dc;
    public static final int reward_text =0x7f0804dd;
    public static final int reward_tip =0x7f0804de;
    public static final int rewardlogo =0x7f0804df;
    private id() {}
  }

  public static final class layout {
    public static final int ybad_activity_splash =0x7f0d01a5;
    public static final int ybad_fragment_rewardtip =0x7f0d01a6;;
    private layout() {}
  }

  public static final class raw {
    public static final int keep=0x7f110001;
    private raw() {}
  }

  public static final class style {
    public static final int YbAdTransparentTheme=0x7f130474;;
    private style() {}
  }

  public static final class xml {
    public static final int alex_tt_file_path=0x7f150000;
    public static final int bd_file_paths=0x7f150002;
    public static final int gdt_file_path=0x7f150004;
    public static final int ksad_file_paths=0x7f150005;
    public static final int network_security_config=0x7f150006;
    public static final int pangle_file_paths=0x7f150007;
    private xml() {}
  }
}
