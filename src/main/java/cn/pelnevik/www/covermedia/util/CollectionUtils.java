/*
 * True for a null collection as well as an empty one.
 */
package cn.pelnevik.www.covermedia.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
