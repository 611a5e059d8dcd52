package com.alibaba.ailabs.ar.scene;

/**
 * What touching a shown object does: type 12 opens the link in to, type 11 switches to the scene
 * whose id is in to; 0 does nothing.
 */
public class ShowObjectAction {
    public int type = 0;
    public String to = "";
}
