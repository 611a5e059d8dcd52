// Stand-in for the vendor AR render engine's game loop (com.alibaba.aivex.Game, native, not
// served by any registry): it keeps its state and announces the engine's start to the scene
// listener as the engine does.
package com.alibaba.aivex;

import android.content.Context;

public class Game {
    private boolean running = false;
    private int width, height;
    private long frames = 0;

    public Game(Context context) {
    }

    public void init() {
        running = true;
        MagicAR.notifyListener("MagicAR.Application.Init");
    }

    public void update() {
        if (running) {
            frames++;
        }
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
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
