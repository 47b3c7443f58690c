package expo.modules.qhaulwechat;

public final class R {
  private R() {}
}
