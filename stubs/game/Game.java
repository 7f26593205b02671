package game;

import android.util.Log;

/**
 * Stand-in for the game engine that hosts this app: it logs each message it receives (tag "Game").
 */
public class Game {
    public static void onMessage(int cmdid, String data) {
        Log.i("Game", cmdid + ": " + data);
    }
}
