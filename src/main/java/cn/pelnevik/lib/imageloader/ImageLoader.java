/*
 * Process-wide singleton that wraps Glide for the app: the public load methods build
 * RequestOptions, pass the URL through resolveUrl, which adds a User-Agent header to http and
 * https strings, and hand everything to loadInto, which catches and logs any exception. The
 * create*Options family shares one base (DATA disk caching, memory cache on), and the blurEnabled
 * flag makes them use BlurTransformation instead of CenterCrop plus RoundedCorners. download and
 * downloadWithCheck fetch the cached file on a pool thread and may compare its MD5 with a hash the
 * server returns before reporting through LoadCallback. LoopImageViewTarget shows drawables and
 * sets a GIF's loop count first.
 */
package cn.pelnevik.lib.imageloader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.lib.common.utils.DensityUtils;
import cn.pelnevik.lib.common.utils.Logger;

public class ImageLoader {

    /**
     * Each BlurTransformation reads this when it is constructed, so changing it later does not
     * affect transformations already built.
     */
    private boolean blurEnabled = false;
    private static ImageLoader instance = null;

    private ImageLoader() {}

    /**
     * Builds lowercase hex, two digits per byte: {0x0A, (byte)0xFF} becomes "0aff", because & 0xFF
     * turns the signed byte -1 into 255 and a single digit gets a leading 0. Returns null for null
     * or empty input.
     */
    private static String toHex(byte[] bytes) {
        if (bytes != null) {
            int i = bytes.length;
            int j = 0;
            if (i > 0) {
                StringBuilder builder = new StringBuilder("");
                while (j < bytes.length) {
                    String hex = Integer.toHexString(bytes[j] & 0xFF);
                    if (hex.length() < 2) {
                        builder.append(0);
                    }
                    builder.append(hex);
                    j++;
                }
                return builder.toString();
            }
        }
        return null;
    }

    /**
     * Streams the file through MD5 in 1 KB chunks and returns the hex digest; returns an empty
     * string when file is null, is not a regular file, or reading throws.
     */
    private static String md5Of(File file) {
        MessageDigest digest;
        String result = "";
        int readByte;
        byte[] buffer = new byte[1024];
        if (file == null || !file.isFile() || !file.exists()) {
            return result;
        }
        try {
            digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            while ((readByte = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, readByte);
            }
            in.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return toHex(digest.digest());
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ImageLoader getInstance() {
        if(instance==null){
            synchronized (ImageLoader.class){
                if(instance==null){
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the server for the file's hash by adding a qhash/md5 query, joined with "&" when the
     * URL already has "?" and with "?" otherwise. It reads the whole response, parses it as JSON
     * and returns its "hash" field. Returns an empty string on a non-200 status, a missing field,
     * or any URL, IO or JSON error.
     */
    private String fetchRemoteHash(String url) {
        String result = "";
        try {
            URL remoteUrl = new URL(url + (url.contains("?") ? "&" : "?") + "qhash/md5");
            HttpURLConnection connection = (HttpURLConnection) remoteUrl.openConnection();
            if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // The first pass writes zero bytes; each later pass writes what the previous read
                // returned, and the loop stops when read returns -1.
                for (int read = 0; -1 != read; read = inputStream.read(buffer)) {
                    output.write(buffer, 0, read);
                    output.flush();
                }
                JSONObject json = new JSONObject(output.toString("utf-8"));
                if (json.has("hash")) {
                    result = json.getString("hash");
                }
            }
        }catch (MalformedURLException e) {
            e.printStackTrace();
            result = "";
        } catch (IOException e) {
            result = "";
            e.printStackTrace();
        } catch (JSONException e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * equals is case-sensitive and md5Of yields lowercase hex, so the server's hash must be
     * lowercase to match.
     */
    private boolean hashMatches(File file, String expectedHash) {
        String localHash = md5Of(file);
        return expectedHash.equals(localHash);
    }

    /**
     * download and downloadWithCheck call these on the pool thread, not the main thread.
     */
    public  interface  LoadCallback{
        void onSuccess(File file);
        void onFailure();
    }

    /**
     * width and height are the error and placeholder image ids; see createTransformOptions.
     */
    public void loadSized(Context context,Object url,ImageView imageView,int width,int height){
        try {
            this.loadInto(context,url,this.createSizedOptions(url, width, height), new LoopImageViewTarget(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用默认的参数加载到指定的target
     */
    public void loadWithTarget(Context context,Object url,LoopImageViewTarget target){
        try {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false);
            // The result of transform isn't reassigned; this works because a fresh RequestOptions
            // is neither locked nor auto-cloning, so transform changes it in place. The blur here
            // has radius 0, so no corners are rounded.
            if(this.blurEnabled){
                options.transform(new BlurTransformation());
            }
            this.loadInto(context, url, options,target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <Y extends Target> void loadInto(Context context,Object url,RequestOptions options,Y target){
        try {
            // Glide.with and resolveUrl run before apply; any failure, such as Glide.with on a
            // destroyed activity, is only logged.
            Glide.with(context).load(this.resolveUrl(url))
                    .apply(options)
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 使用默认的参数进行资源加载
     * @param url 加载地址
     */
    public <Y extends Target> void loadWithDefaultOptions(Context context,Object url,Y target){
        try {
            RequestOptions options = this.createOptions(url);
            loadInto(context,url,options,target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 使用默认的参数进行资源加载
     * @param url 加载地址
     * @param imageView 加载到的ImageView
     */
    public void loadDefault(Context context,Object url, ImageView imageView){
        try {
            // Zero width and height give no error or placeholder image, because isResourceId
            // rejects 0.
            this.loadOriginalSize(context, url, imageView,0,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按原尺寸加载
     */
    public void loadOriginalSize(Context context,Object url, ImageView imageView,int width,int height){
        try {
            RequestOptions options = createSizedOptions(url, width, height);
            // SIZE_ORIGINAL on both sides decodes at the source size instead of the ImageView's
            // size.
            options = options.override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
            this.loadInto(context, url, options,new LoopImageViewTarget(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * @param url 图片地址
     */
    public void loadBlurred(Context context,Object url, ImageView imageView) {
        // 3 dp converted to pixels and truncated by the int cast, used as the corner radius.
        int radius = (int)DensityUtils.dpToPx(3.0F, context);
        this.loadBlurredWithRadius(context,url, imageView, 0, 0, radius);
    }

    /**
     * @param url 图片地址
     */
    public void loadBlurredSized(Context context,Object url,ImageView imageView,int width,int height) {
        int radius = (int)DensityUtils.dpToPx(3.0F, context);
        this.loadBlurredWithRadius(context,url, imageView, width, height, radius);
    }

    /**
     * @param url 图片地址
     */
    public void loadBlurredWithRadius(Context context,Object url, ImageView imageView,int width, int height, int radius) {
        // The options are built outside the try, so an exception there reaches the caller, unlike
        // one from the load itself.
        RequestOptions options = createTransformOptions(url, width, height, radius);
        try {
            this.loadInto(context, url, options,new LoopImageViewTarget(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param url 图片地址
     * @param dontAnimate 为true时使用createDontAnimateOptions创建的参数
     */
    public void loadWithOption(Context context,Object url, ImageView imageView,int width, int height, int radius, boolean dontAnimate) {
        // Both branches handle blur and radius the same way; the dontAnimate branch differs only
        // by a leading centerCrop.
        RequestOptions options = dontAnimate ? createDontAnimateOptions(url, width, height, radius) : createTransformOptions(url, width, height, radius);
        try {
            this.loadInto(context, url, options,new LoopImageViewTarget(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 使用16:9的默认图片加载
     * @param url 加载地址
     */
    public void load16x9(Context context,Object url,ImageView imageView){
        int radius = (int)DensityUtils.dpToPx(3.0F, context);
        this.load16x9WithRadius(context,url,imageView,radius);
    }

    /**
     * 使用16:9的默认图片加载
     */
    public void load16x9WithRadius(Context context,Object url,ImageView imageView,int radius){
        try {
            // The same 16:9 id fills the width slot (error image) and the height slot
            // (placeholder).
            RequestOptions options = createTransformOptions(url, ImageResources.default_image_16_9, ImageResources.default_image_16_9, radius);
            this.loadInto(context, url, options,new LoopImageViewTarget(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 使用4:3的默认图片加载
     */
    public void load4x3(Context context,Object url, ImageView imageView) {
        int radius = (int)DensityUtils.dpToPx(3.0F, context);
        this.load4x3WithRadius(context,url,imageView,radius);
    }

    /**
     * 使用4:3的默认图片加载
     */
    public void load4x3WithRadius(Context context,Object url, ImageView imageView,int radius){
        try {
            RequestOptions options = createTransformOptions(url, ImageResources.default_image_4_3, ImageResources.default_image_4_3, radius);
            this.loadInto(context, url, options,new LoopImageViewTarget(imageView));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void clearMemory(Context context){
        // Clears Glide's in-memory cache; Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * 获取本地图片路径
     */
    public String getCachedFilePath(Context context,Object url){
        // submit().get() blocks until the file is ready, and Glide throws if it is called on the
        // main thread; that exception is caught here and "" returned.
        try {
            RequestOptions options = this.createOptions(url);
            options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
            File file = Glide.with(context)
                    .download(resolveUrl(url))
                    .apply(options).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public void download(Context context,Object url,LoadCallback loadCallback) {
        this.downloadWithCheck(context,url,false,loadCallback);
    }

    /**
     * Runs on a ThreadPoolManager thread because submit().get() blocks. With checkHash false the
     * file goes to onSuccess; with checkHash true it does only if its MD5 equals the server's
     * hash, otherwise onFailure is called. Every path that does not call onSuccess deletes the
     * downloaded file, including a null callback, and an exception anywhere leads to onFailure.
     */
    public void downloadWithCheck(final Context context,final Object url,final boolean checkHash,final LoadCallback loadCallback) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Object downloadUrl = resolveUrl(url);
                    RequestOptions options = createOptions(downloadUrl.toString());
                    options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
                    File targetFile = Glide.with(context)
                            .download(downloadUrl)
                            .apply(options).submit().get();
                    if (null != loadCallback && null != targetFile) {
                        // 校验时与服务端返回的md5比对，不一致则删除文件
                        if (!checkHash || hashMatches(targetFile, fetchRemoteHash(downloadUrl.toString()))) {
                            loadCallback.onSuccess(targetFile);
                            return;
                        }
                        loadCallback.onFailure();
                    } else if (null != loadCallback) {
                        loadCallback.onFailure();
                    }
                    // Reached only after onFailure or when there is no callback; deletes the file
                    // Glide returned.
                    if (null != targetFile) {
                        targetFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != loadCallback) {
                        loadCallback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Same base as createTransformOptions without images or radius; with blur on it adds a
     * BlurTransformation of radius 0.
     */
    public RequestOptions createDefaultOptions(){
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false);
        if (blurEnabled) {
            options = options.transform(new BlurTransformation());
        }
        return options;
    }
    /**
     * Sizes and radius of zero: no error or placeholder image, and only blur can add a
     * transformation.
     */
    public RequestOptions createOptions(Object url) {
        return createTransformOptions(url, 0, 0, 0);
    }

    public RequestOptions createSizedOptions(Object url,int width,int height) {
        return createTransformOptions(url, width, height, 0);
    }

    /**
     * url is not read. width is the error image id and height the placeholder image id; they apply
     * only when they are resource ids (some callers pass pixel sizes, which would name no image).
     * Blur, when enabled, takes priority over radius.
     */
    public RequestOptions createTransformOptions(Object url,
            int width, int height, int radius) {
        // For example, createTransformOptions(u, default_image_4_3, default_image_4_3, 6) with
        // blur off sets both error and placeholder to that id and transforms by CenterCrop, then
        // RoundedCorners of 6 px; with blur on it uses BlurTransformation(6), which rounds corners
        // after the blur and has no CenterCrop.
        RequestOptions options = new RequestOptions().diskCacheStrategy(
                DiskCacheStrategy.DATA).skipMemoryCache(false);
        if (isResourceId(width)) {
            options = options.error(width);
         }
         if (isResourceId(height)) {
             options = options.placeholder(height);
         }
         if (blurEnabled) {
             // Math.max turns a negative radius into 0, which BlurTransformation treats as no
             // rounding.
             return options.transform(new BlurTransformation(Math.max(radius, 0)));
         }
         if (radius > 0) {
             // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills
             // the view.
             return options.transform(new CenterCrop(), new RoundedCorners(radius));
         }
         return options;
    }
     /**
      * 创建一个普通的加载参数
      */
    public RequestOptions createPlainOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false);
    }

    /**
     * Same branches as createTransformOptions, with .centerCrop() added first. Here the results of
     * error and placeholder are not reassigned.
     */
    public RequestOptions createDontAnimateOptions(Object url,int width, int height, int radius){
        // A later transform(...) call replaces the transformation that centerCrop sets, so the
        // crop only takes effect when neither blur nor a radius applies.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false).centerCrop();
        if (isResourceId(width)) {
            options.error(width);
        }
        if (isResourceId(height)) {
            options.placeholder(height);
        }
        if (blurEnabled) {
            return options.transform(new BlurTransformation(Math.max(radius, 0)));
        }
         if (radius > 0) {
            return options.transform(new CenterCrop(), new RoundedCorners(radius));
         }
         return options;
    }

    /**
     * Resource ids carry a package number in their top byte (0x7f for the app); a pixel size or 0
     * does not.
     */
    private static boolean isResourceId(int value) {
        // 300 >>> 24 is 0, so a width of 300 is not taken as an image id; negative values fail the
        // first test.
        return value > 0 && (value >>> 24) != 0;
    }

    /**
     * Null becomes "", non-String models pass through unchanged, and http or https strings are
     * wrapped in a HeaderGlideUrl carrying a User-Agent header; other strings, such as file paths,
     * stay plain strings. Every String URL is logged.
     */
    public Object resolveUrl(Object url){
        if(url==null){
            return "";
        }
        if(url instanceof String){
            String urlPath = (String)url;
            Logger.info("CoverGlideUrl", "getUrl:" + urlPath);
            if(urlPath.startsWith("https://") || urlPath.startsWith("http://")){
                LazyHeaders.Builder headersBuilder =  new LazyHeaders.Builder();
                headersBuilder.addHeader("User-Agent","sampleapp-android");
                LazyHeaders header =  headersBuilder.build();
                Object glideUrl =  new HeaderGlideUrl(urlPath, header);
                url = glideUrl;
            }
        }
        return url;
    }

    public boolean isBlurEnabled(){
        return this.blurEnabled;
    }

    /**
     * 加载静态图片
     * @param context Context
     * @param url 图片链接
     * @param imageView ImageView
     */
    public void loadBitmap(Context context,Object url,ImageView imageView){
        try {
            RequestOptions options = this.createOptions(url);
            // dontTransform after apply discards any BlurTransformation from createOptions, so
            // this load is never blurred.
            Glide.with(context).asBitmap()
                    .load(resolveUrl(url))
                    .apply(options)
                    .dontTransform()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载静态图片，第一个参数的View对象用于获取请求，第四个参数为true时使用普通的加载参数
     */
    public void loadBitmapFromView(View view,Object url,ImageView imageView,boolean plainOptions){
        try {
            RequestOptions options = null;
            // plainOptions skips the blur check entirely; Glide.with(view) ties the request to the
            // lifecycle of the view's fragment or activity.
            if(plainOptions){
                options = this.createPlainOptions();
            }else{
                options = this.createOptions(url);
            }
            Glide.with(view).asBitmap()
                    .load(resolveUrl(url))
                    .apply(options)
                    .dontTransform()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 先清空ImageView，再以Bitmap方式加载
     */
    public void loadBitmapPlaceholder(Context context,Object url,ImageView imageView){
        try {
            // Clearing first stops the previous bitmap from showing while the new one loads, since
            // createOptions sets no placeholder.
            imageView.setImageBitmap(null);
            RequestOptions options = this.createOptions(url);
            Glide.with(context).asBitmap()
                    .load(resolveUrl(url))
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadWithTransform(Context context,Object url,int level,ImageView imageView){
        try {
            RequestOptions options = this.createOptions(url);
            // transform replaces rather than adds, so a BlurTransformation from createOptions
            // gives way to LevelTransformation.
            options = options.transform(new LevelTransformation(level));
            Glide.with(context).asBitmap()
                    .load(resolveUrl(url))
                    .apply(options)
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 使用默认的transform进行转换处理
     */
    public void loadWithDefaultTransform(Context context,Object url,ImageView imageView){
        try {
            RequestOptions options = this.createOptions(url);
            // As in loadWithTransform, this drops any blur from createOptions.
            options = options.transform(new LevelTransformation());
            Glide.with(context).asBitmap()
                    .load(resolveUrl(url))
                    .apply(options)
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadNoTransition(Context context,Object url, ImageView imageView,int width,int height) {
        try {
            RequestOptions options = this.createSizedOptions(url,width,height);
            // centerInside scales the image down to fit the view without cropping; with blur on it
            // replaces the BlurTransformation.
            options = options.centerInside();
            this.loadInto(context, url, options, new LoopImageViewTarget(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 简单加载
    */
    public void loadSimple(Context context,Object url, ImageView imageView){
        try {
            RequestOptions options = this.createOptions(url);
            this.loadInto(context, url, options, new LoopImageViewTarget(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** Names some callers use for the loads above. */
    public <Y extends Target> void loadImage(Context context,Object url,RequestOptions options,Y target){
        loadInto(context, url, options, target);
    }

    public void loadImage(Context context,Object url, ImageView imageView){
        loadSimple(context, url, imageView);
    }

    public void loadImage(Context context,Object url,ImageView imageView,int width,int height){
        loadSized(context, url, imageView, width, height);
    }

    public void loadFullImage(Context context,Object url, ImageView imageView){
        loadDefault(context, url, imageView);
    }

    public <Y extends Target> void loadDrawable(Context context,Object url,Y target){
        loadWithDefaultOptions(context, url, target);
    }

    public RequestOptions getDefaultOptions(){
        return createDefaultOptions();
    }

    /**
     * Sends the framework callback to an overridable one-argument onResourceReady; the Transition
     * is ignored, so no transition animation runs.
     */
    public static class ImageViewTarget extends LoopImageViewTarget{
        public ImageViewTarget(ImageView view){
            super(view);
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            onResourceReady(resource);
        }

        /**
         * Called with each loaded image; subclasses may adjust the view before calling super,
         * which shows the image (and starts a GIF).
         */
        protected void onResourceReady(Drawable resource) {
            // setResource is LoopImageViewTarget's override, so a GIF's loop count is set before
            // it is shown.
            setResource(resource);
            if (resource instanceof Animatable) {
                ((Animatable) resource).start();
            }
        }
    }

    public static class LoopImageViewTarget extends DrawableImageViewTarget{
        /**
         * Passed to GifDrawable.setLoopCount; 0 is GifDrawable.LOOP_INTRINSIC, so a GIF loops as
         * many times as its file says.
         */
        private int loopCount = 0;

        public LoopImageViewTarget(ImageView view){
            super(view);
        }

        /**
         * 图片为gif时先设置循环次数
        */
        @Override protected void setResource(Drawable resource) {
            // A null resource is skipped, so this method never clears the view.
            if(resource!=null){
                if(resource instanceof GifDrawable){
                    GifDrawable drawableX =  (GifDrawable)resource;
                    drawableX.setLoopCount(loopCount);
                    resource = drawableX;
                }
                view.setImageDrawable(resource);
            }
        }
    }

}
