/*
 * RequestManager subclass that makes every request it starts a GlideRequest: as() builds one, and
 * the inherited asBitmap, asDrawable, download and load reach as() internally, which is why their
 * casts hold. setRequestOptions wraps any plain RequestOptions in a GlideRequestOptions before
 * storing it.
 */
package cn.pelnevik.lib.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * RequestManager扩展类，创建GlideRequest，并把默认参数转换为GlideRequestOptions
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(
      Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
    // Passes itself as the request manager, so requests built here are tracked under this
    // manager's lifecycle.
    return new GlideRequest<>(glide,/*requestManager=*/ this, resourceClass, context);
  }

  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  public GlideRequest<File> download(Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  public GlideRequest<Drawable> load(Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  public GlideRequest<Drawable> load(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  protected void setRequestOptions(RequestOptions ro) {
    if (!(ro instanceof GlideRequestOptions)) {
    // apply copies every option of ro onto a fresh GlideRequestOptions, so later chaining on the
    // stored defaults keeps the subclass type.
    ro = new GlideRequestOptions().apply(ro);
    }
    super.setRequestOptions(ro);
  }
}
