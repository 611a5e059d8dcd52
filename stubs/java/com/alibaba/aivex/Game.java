// Stand-in for the vendor AR render engine's game loop (com.alibaba.aivex.Game, native, not
// served by any registry): it keeps whether it runs and announces the engine's start to the scene
// listener as the engine does.
package com.alibaba.aivex;

import android.content.Context;

public class Game {
    private boolean running = false;

    public Game(Context context) {
    }

    public void init() {
        running = true;
        MagicAR.notifyListener("MagicAR.Application.Init");
    }

    public void update() {
    }

    public void resize(int width, int height) {
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    public void destroy() {
        running = false;
    }
}
