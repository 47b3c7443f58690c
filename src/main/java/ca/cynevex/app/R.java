package ca.cynevex.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f060036;

    public static int colorPrimaryDark = 0x7f060037;

    public static int iconBackground = 0x7f060078;

    public static int splashscreen_background = 0x7f060318;
  }

  public static final class drawable {
    private drawable() {}

    public static int __node_modules_pnpm_exporouter6024_i4xgpn7lsrj4qgpqntu274oe4a_node_modules_exporouter_assets_arrow_down = 0x7f080028;

    public static int __node_modules_pnpm_exporouter6024_i4xgpn7lsrj4qgpqntu274oe4a_node_modules_exporouter_assets_error = 0x7f080029;

    public static int __node_modules_pnpm_exporouter6024_i4xgpn7lsrj4qgpqntu274oe4a_node_modules_exporouter_assets_file = 0x7f08002a;

    public static int __node_modules_pnpm_exporouter6024_i4xgpn7lsrj4qgpqntu274oe4a_node_modules_exporouter_assets_forward = 0x7f08002b;

    public static int __node_modules_pnpm_exporouter6024_i4xgpn7lsrj4qgpqntu274oe4a_node_modules_exporouter_assets_pkg = 0x7f08002c;

    public static int __node_modules_pnpm_exporouter6024_i4xgpn7lsrj4qgpqntu274oe4a_node_modules_exporouter_assets_sitemap = 0x7f08002d;

    public static int __node_modules_pnpm_exporouter6024_i4xgpn7lsrj4qgpqntu274oe4a_node_modules_exporouter_assets_unmatched = 0x7f08002e;

    public static int __node_modules_pnpm_reactnavigationelements2944_reactnavigationnative750_reactnative0815_babelc_wkmcqbsmel64mnzzuuqkr4su3i_node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f08002f;

    public static int __node_modules_pnpm_reactnavigationelements2944_reactnavigationnative750_reactnative0815_babelc_wkmcqbsmel64mnzzuuqkr4su3i_node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f080030;

    public static int __node_modules_pnpm_reactnavigationelements2944_reactnavigationnative750_reactnative0815_babelc_wkmcqbsmel64mnzzuuqkr4su3i_node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f080031;

    public static int __node_modules_pnpm_reactnavigationelements2944_reactnavigationnative750_reactnative0815_babelc_wkmcqbsmel64mnzzuuqkr4su3i_node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f080032;

    public static int __node_modules_pnpm_reactnavigationelements2944_reactnavigationnative750_reactnative0815_babelc_wkmcqbsmel64mnzzuuqkr4su3i_node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f080033;

    public static int ic_launcher_background = 0x7f0800ba;

    public static int rn_edit_text_material = 0x7f080114;

    public static int splashscreen_logo = 0x7f08011a;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0a0044;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 0x7f110001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f12001f;

    public static int expo_runtime_version = 0x7f12006b;

    public static int expo_splash_screen_resize_mode = 0x7f12006c;

    public static int expo_splash_screen_status_bar_translucent = 0x7f12006d;

    public static int expo_system_ui_user_interface_style = 0x7f12006e;

    public static int react_native_dev_server_ip = 0x7f1200fd;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f13000d;

    public static int Theme_App_SplashScreen = 0x7f130226;
  }
}
