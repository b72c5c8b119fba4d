package com.pelbenor.uibase;

/** @noinspection ALL*/
public final class R {
  private R() {}

  public static final class anim {
    public static final int sheet_dialog_in = 2130837578;

    public static final int sheet_dialog_out = 2130837579;

    private anim() {}
  }

  public static final class attr {
    /**
     * 自定义返回按钮图标
     */
    public static final int customBackImg = 2130772290;

    /**
     * 自定义返回按钮文字
     */
    public static final int customBackText = 2130772291;

    /**
     * 返回按钮文字颜色
     */
    public static final int customBackTextColor = 2130772292;

    /**
     * 返回按钮文字大小
     */
    public static final int customBackTextSize = 2130772293;

    /**
     * 是否显示返回按钮
     */
    public static final int customBackVisible = 2130772294;

    /**
     * 右侧按钮图标（自定义）
     */
    public static final int customRightImg = 2130772303;

    /**
     * 右侧按钮文字
     */
    public static final int customRightText = 2130772304;

    /**
     * 右侧按钮文字颜色
     */
    public static final int customRightTextColor = 2130772305;

    /**
     * 右侧按钮文字大小
     */
    public static final int customRightTextSize = 2130772306;

    /**
     * 是否显示右侧按钮
     */
    public static final int customRightVisible = 2130772307;

    /**
     * 标题文字
     */
    public static final int customTitle = 2130772309;

    /**
     * 标题文字颜色
     */
    public static final int customTitleColor = 2130772310;

    /**
     * 标题文字大小
     */
    public static final int customTitleTextSize = 2130772311;

    /**
     * 自定义的图标
     */
    public static final int icon = 2130772495;

    /**
     * 宿主tab图标大小
     */
    public static final int tabIconSize = 2130773104;

    private attr() {}
  }

  public static final class color {
    public static final int black = 2131034161;

    public static final int blue = 2131034162;

    public static final int color_accent = 2131034198;

    public static final int color_primary = 2131034199;

    public static final int color_primary_dark = 2131034200;

    public static final int color_translate = 2131034201;

    public static final int customtab_text_normal = 2131034202;

    public static final int customtab_text_selected = 2131034203;

    public static final int dialog_sweet_bg_color = 2131034242;

    public static final int dialog_sweet_tv_color = 2131034243;

    public static final int gray = 2131034254;

    public static final int gray_dark = 2131034255;

    public static final int gray_light = 2131034256;

    public static final int green = 2131034257;

    public static final int purple_200 = 2131034943;

    public static final int purple_500 = 2131034944;

    public static final int purple_700 = 2131034945;

    public static final int red = 2131034946;

    public static final int tab_color_normal = 2131034965;

    public static final int tab_text_color = 2131034967;

    public static final int teal_200 = 2131034969;

    public static final int teal_700 = 2131034970;

    public static final int transparent = 2131034994;

    public static final int white = 2131034995;

    public static final int ybbasetitlecolor = 2131034996;

    public static final int yellow = 2131034997;

    private color() {}
  }

  public static final class dimen {
    public static final int screen_width = 2131100663;

    private dimen() {}
  }

  public static final class drawable {
    public static final int background_aboutbg = 2131165335;

    public static final int background_lauchagree = 2131165336;

    public static final int background_lauchagreebtn1 = 2131165337;

    public static final int background_lauchagreebtn2 = 2131165338;

    public static final int background_loading = 2131165339;

    public static final int background_white_radio_10 = 2131165340;

    public static final int feedback_close = 2131165551;

    public static final int feedback_inputbg = 2131165552;

    public static final int icon_loading = 2131165575;

    public static final int iv_base_back = 2131165576;

    public static final int launch_bg = 2131165831;

    public static final int yb_base_about1 = 2131166009;

    public static final int yb_base_about2 = 2131166010;

    public static final int yb_base_about3 = 2131166011;

    public static final int yb_base_about4 = 2131166012;

    public static final int yb_base_about_account = 2131166013;

    public static final int yb_base_about_vip = 2131166014;

    private drawable() {}
  }

  public static final class id {
    public static final int about_account = 2131230735;

    public static final int about_account_divider = 2131230736;

    public static final int about_email = 2131230737;

    public static final int about_email_text = 2131230738;

    public static final int about_vip = 2131230739;

    public static final int about_vip_divider = 2131230740;

    public static final int about_yh = 2131230741;

    public static final int about_ys = 2131230742;

    public static final int account_confirm_cancel = 2131230777;

    public static final int account_confirm_content = 2131230778;

    public static final int account_confirm_ok = 2131230779;

    public static final int account_confirm_title = 2131230780;

    public static final int account_delete = 2131230781;

    public static final int account_logout = 2131230782;

    public static final int appRoot = 2131230812;

    public static final int base_title = 2131230824;

    public static final int bt_back = 2131230835;

    public static final int btn_cancel = 2131230876;

    public static final int btn_confirm = 2131230877;

    public static final int copy_log = 2131230943;

    public static final int customRightFl = 2131230949;

    public static final int feedback = 2131231010;

    public static final int feedback_submit = 2131231011;

    public static final int feedback_text = 2131231012;

    public static final int feenback_cancel = 2131231013;

    public static final int ivImage = 2131231072;

    public static final int ivRight = 2131231075;

    public static final int ivTabIcon = 2131231082;

    public static final int iv_back = 2131231084;

    public static final int log_content = 2131231820;

    public static final int log_panel = 2131231821;

    public static final int params_container = 2131231918;

    public static final int progressBar = 2131231946;

    public static final int tag_view_binding = 2131232101;

    public static final int textname = 2131232120;

    public static final int textshow = 2131232121;

    public static final int titleview = 2131232128;

    public static final int tvBack = 2131232175;

    public static final int tvMsg = 2131232201;

    public static final int tvRight = 2131232207;

    public static final int tvTabText = 2131232223;

    public static final int tvTitle = 2131232225;

    public static final int webView = 2131232285;

    private id() {}
  }

  public static final class layout {
    public static final int base_fragment_contain_layout = 2131558446;

    public static final int base_layout_tab_item = 2131558447;

    public static final int base_view_title = 2131558448;

    public static final int dialog_appagree = 2131558465;

    public static final int dialog_loading = 2131558466;

    public static final int dialog_yb_account_confirm = 2131558467;

    public static final int fragment_ext_params = 2131558468;

    public static final int fragment_feedback = 2131558469;

    public static final int fragment_yb_account = 2131558470;

    public static final int fragment_ybabout = 2131558471;

    public static final int fragment_ybweb = 2131558472;

    public static final int tip_baseauthtip = 2131558818;

    private layout() {}
  }

  public static final class string {
    public static final int agree_text = 2131886110;

    public static final int agree_yhxy = 2131886111;

    public static final int agree_yszc = 2131886112;

    public static final int umeng_app_key = 2131886470;

    private string() {}
  }

  public static final class style {
    public static final int AppNewTheme = 2131951626;

    /**
     * 标准的主题
     */
    public static final int AppTheme = 2131951627;

    /**
     * 启动页面主题
     */
    public static final int AppTheme_Splash = 2131951628;

    public static final int EdgeToEdgeBottomSheetStyle = 2131951917;

    public static final int FullWidthBottomSheet = 2131951919;

    public static final int SheetDialogAnimation = 2131952034;

    public static final int UIBaseButton = 2131952378;

    public static final int UIBaseFixedTheme = 2131952379;

    public static final int UIBasicAppTheme = 2131952380;

    public static final int loading_dialog = 2131952780;

    private style() {}
  }

  public static final class styleable {
    /**
     * BaseTitleLayout styles
     */
    public static final int[] BaseTitleLayout = {
        2130772290, 2130772291, 2130772292, 2130772293, 2130772294, 2130772303,
        2130772304, 2130772305, 2130772306, 2130772307, 2130772309, 2130772310,
        2130772311 };

    public static final int BaseTitleLayout_customBackImg = 0;

    public static final int BaseTitleLayout_customBackText = 1;

    public static final int BaseTitleLayout_customBackTextColor = 2;

    public static final int BaseTitleLayout_customBackTextSize = 3;

    public static final int BaseTitleLayout_customBackVisible = 4;

    public static final int BaseTitleLayout_customRightImg = 5;

    public static final int BaseTitleLayout_customRightText = 6;

    public static final int BaseTitleLayout_customRightTextColor = 7;

    public static final int BaseTitleLayout_customRightTextSize = 8;

    public static final int BaseTitleLayout_customRightVisible = 9;

    public static final int BaseTitleLayout_customTitle = 10;

    public static final int BaseTitleLayout_customTitleColor = 11;

    public static final int BaseTitleLayout_customTitleTextSize = 12;

    public static final int[] SimpleMenuItem = {
        2130772495 };

    /**
     * SimpleMenuItem_icon : 自定义的图标
     */
    public static final int SimpleMenuItem_icon = 0;

    public static final int[] StableFragmentTabHost = {
        2130773104 };

    public static final int StableFragmentTabHost_tabIconSize = 0;

    private styleable() {}
  }
}
