package cn.pelnevik.www.covermedia.util;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * The movement method that makes links in a TextView clickable.
 */
public class LinkMovementHelper {

    public static MovementMethod getInstance() {
        return LinkMovementMethod.getInstance();
    }
}
