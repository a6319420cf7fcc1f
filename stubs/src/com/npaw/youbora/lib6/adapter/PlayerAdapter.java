// Stand-in for NPAW Youbora lib6 (not served): a plain stand-in that keeps the options and logs the events it is
// given; nothing is sent anywhere.
package com.npaw.youbora.lib6.adapter;

/** Watches a player for the plugin. */
public class PlayerAdapter<T> {
    private final T player;

    public PlayerAdapter(T player) { this.player = player; }

    public T getPlayer() { return player; }

    /** Stops watching the player. */
    public void unregisterListeners() {}
}
