// Stand-in for MD360Player4Android (com.asha.vrlib, not served by a registry): makes the camera for each eye.
package com.asha.vrlib;

public abstract class MD360DirectorFactory {
    public abstract MD360Director createDirector(int index);
}
