package app.ipc;

import logging.Logger;

/** Holds the logger used by the configuration manager. */
public abstract class ConfigHolder {
  /**
   * One static logger tagged ConfigManager, shared by every user of this class.
   */
  public static final Logger log = new Logger("ConfigManager");
}
