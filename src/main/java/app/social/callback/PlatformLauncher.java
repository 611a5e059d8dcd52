/*
 * Starts a share for a given share way and image token.
 */
package app.social.callback;

import android.content.Context;

public interface PlatformLauncher {

    void launchShare(Context context, int shareWay, String imageToken);
}
