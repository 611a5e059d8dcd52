package cn.pelnevik.lib.imageloader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Cache keys and equality depend on radius and the blur flag captured at construction, so
 * instances with equal radii and flags share cached results.
 */
public class BlurTransformation extends BitmapTransformation {
	private int radius = 0;
	private boolean blur = ImageLoader.getInstance().isBlurEnabled();

	public BlurTransformation() {
		super();
	}

	public BlurTransformation(int radius) {
		super();
		this.radius = radius;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// radius is part of the key, so images transformed with different radii are cached
		// separately.
		messageDigest.update(("CN.PELNEVIK.WWW.COVERMEDIA.BLURTRANSFORMATION" + radius + blur).getBytes(Key.CHARSET));
	}

	@Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// applyBlur returns the input unchanged when the flag is false.
		Bitmap bitmap = ImageEffects.applyBlur(toTransform, blur);
		if(bitmap == null){
			return null;
		}
		// The second step runs only for a positive radius.
		if(radius>0){
			bitmap = TransformationUtils.roundedCorners(pool,bitmap,radius);
		}
		return bitmap;
	}

	@Override
	public boolean equals(Object o) {
		if(o instanceof BlurTransformation){
			return ((BlurTransformation)o).radius == this.radius && ((BlurTransformation)o).blur == this.blur;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The hash depends only on radius and the blur flag, so equal instances always hash equally.
		return -824029867 + radius * 1000 + (blur ? 1 : 0);
	}

	@Override
	public String toString() {
		return "BlurTransformation(radius=" + radius + ")";
	}
}
