// Stand-in for the vendor AR render engine's platform layer (com.alibaba.aivex.Platform, native,
// not served by any registry): it is always prepared, and a tap (down then up) picks the visible
// object on top, which the engine reports as "MagicAR.Action.Pick <id>".
package com.alibaba.aivex;

public class Platform {
    private static int downId = -1;

    public static boolean isPrepared() {
        return true;
    }

    public static void actionDown(int id, float x, float y) {
        downId = id;
    }

    public static void actionUp(int id, float x, float y) {
        if (id != downId) {
            return;
        }
        downId = -1;
        MagicAR.SceneObject picked = MagicAR.topVisibleObject();
        if (picked != null) {
            MagicAR.notifyListener("MagicAR.Action.Pick " + picked.id);
        }
    }

    public static void actionPointerDown(int id, float x, float y) {
    }

    public static void actionPointerUp(int id, float x, float y) {
    }
}
