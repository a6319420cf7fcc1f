// Stand-in for NPAW Youbora lib6 (not served): a plain stand-in that keeps the options and logs the events it is
// given; nothing is sent anywhere.
package com.npaw.youbora.lib6;

public final class YouboraLog {
    public enum Level { SILENT, ERROR, WARNING, NOTICE, DEBUG, VERBOSE }

    private static Level debugLevel = Level.ERROR;

    public static void setDebugLevel(Level level) { debugLevel = level; }

    public static Level debugLevel() { return debugLevel; }

    private YouboraLog() {}
}
