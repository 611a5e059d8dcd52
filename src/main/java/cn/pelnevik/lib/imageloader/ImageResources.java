/*
 * Integer image resource ids; ImageLoader passes default_image_16_9 and default_image_4_3 as both
 * the error and the placeholder image of its 16:9 and 4:3 loads.
 */
package cn.pelnevik.lib.imageloader;

/**
 * 图片资源id
 */
public final class ImageResources {
	public static final int lib_ic_close                                              = 2131624683;
	public static final int lib_ic_yes                                                = 2131624687;

	public final static int default_image_4_3 = 2131624064;
	public final static int default_image_16_9 = 2131624061;
	/**
	 * 19:5
	 */
	public final static int default_image_19_5 = 2131624062;
	/**
	 * 2:1
	 */
	public final static int default_image_2_1 = 2131624063;
	/**
	 * 5:2
	 */
	public final static int default_image_5_2 = 2131624065;
}
