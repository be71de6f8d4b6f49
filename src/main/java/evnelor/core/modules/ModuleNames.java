package evnelor.core.modules;

public final class ModuleNames {
  /**
   * Every entry is "evnelorKINDS" followed by a module name. final fixes the array reference only,
   * not its elements.
   */
  public static final String[] MODULE_NAMES={
      "evnelorKINDSquesgo",
      "evnelorKINDSapp",
      "evnelorKINDSbadger",
      "evnelorKINDSbasesdk",
      "evnelorKINDScamera",
      "evnelorKINDScropper",
      "evnelorKINDSframework",
      "quesgoKINDSfunction",
      "evnelorKINDShiido",
      "evnelorKINDShttp",
      "evnelorKINDSlatexmath",
      "evnelorKINDSlogin",
      "evnelorKINDSphotoview",
      "evnelorKINDSplayer",
      "evnelorKINDSpush",
      "evnelorKINDSquesgodao",
      "evnelorKINDSrefresh",
      "evnelorKINDSshare",
      "evnelorKINDSweb",
      "evnelorKINDSyoutube"
  };
}
