package workmanager

/** Logger handed to the plugin's parsers. */
public interface PluginLogger
