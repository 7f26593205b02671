package main;

import android.content.Context;

import game.Game;

/**
 * The bridge to the game: the game's activity and the answers sent back under each command id.
 */
public class ExternalCall {
    /** The game's activity, set by MainActivity. */
    public static Context context;

    public static void sendMessageToGame(int cmdid, Object data) {
        Game.onMessage(cmdid, String.valueOf(data));
    }
}
