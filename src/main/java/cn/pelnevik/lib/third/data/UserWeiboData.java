/*
 * An empty Serializable type that declares no fields or methods.
 */
package cn.pelnevik.lib.third.data;

import java.io.Serializable;

public class UserWeiboData implements Serializable {

}
