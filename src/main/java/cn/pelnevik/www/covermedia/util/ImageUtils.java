/*
 * Bitmap helpers for local files and URLs: downscale-and-overwrite, byte copy, sampled download,
 * EXIF rotation lookup, JPEG saving, aspect-preserving scaling and in-place rotation. The
 * downscaling decodes first read only the image bounds, derive a sample size, then decode once
 * more at that size. Several methods overwrite the source file with a JPEG. Most print I/O errors
 * instead of throwing them; downloadBitmap throws.
 */
package cn.pelnevik.www.covermedia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {

    /**
     * Returns null for a non-file path, quality <= 0, an undecodable image or an I/O error.
     * Otherwise it returns the sampled bitmap after rewriting it over path as a JPEG at quality
     * 80.
     */
    public static final Bitmap decodeAndCompress(String path,int quality){
        Bitmap bitmap = null;

        try{
            File f = new File(path);
            if (f.isFile() && quality>0){
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // This pass fills only outWidth and outHeight and consumes the stream, so the
                // stream is closed and reopened for the real decode.
                opts.inJustDecodeBounds = true;
                FileInputStream fis = new FileInputStream(f);
                BitmapFactory.decodeStream(fis, null, opts);
                fis.close();

                // quality acts as a minimum side length, and scale doubles while both halved sides
                // stay at or above it. Example: 4000x3000 with 500 reaches scale 4 and decodes at
                // 1000x750, because the next halving would give a height of 375 < 500.
                int scale = 1;
                while (opts.outWidth/scale/2>=quality && opts.outHeight/scale/2>=quality){
                    scale*=2;
                }

                BitmapFactory.Options sampleOpts = new BitmapFactory.Options();
                sampleOpts.inSampleSize = scale;
                fis = new FileInputStream(f);
                bitmap = BitmapFactory.decodeStream(fis,null,sampleOpts);
                fis.close();
                if (bitmap == null){
                    return null;
                }

                FileOutputStream fos = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
            }
        }catch (FileNotFoundException e){
            e.printStackTrace();
            return null;
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

    /**
     * Copies in 1 KB chunks. It does nothing when either path is empty, both paths are equal or
     * the source is absent; any exception is printed and swallowed, so the caller gets no signal.
     */
    public static void copyFile(String srcPath,String targetPath){
        try {
            if (!TextUtils.isEmpty(srcPath)
                    && !TextUtils.isEmpty(targetPath)
                    && !srcPath.equals(targetPath)){
                File f = new File(srcPath);
                if (f.exists()){
                    InputStream ins = new FileInputStream(srcPath);
                    FileOutputStream fos = new FileOutputStream(targetPath);
                    byte[] buff = new byte[1024];
                    int byteread;
                    while ((byteread = ins.read(buff)) != -1) {
                        fos.write(buff, 0, byteread);
                    }

                    fos.flush();
                    fos.close();
                    ins.close();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Bitmap downloadBitmap(String urlStr,int width,int height) throws IOException{
        URL url = new URL(urlStr);
        BufferedInputStream in = null;

        try {
            HttpURLConnection con = (HttpURLConnection)url.openConnection();
            in = new BufferedInputStream(con.getInputStream());
            // The mark lets reset rewind after the bounds pass. The bounds read must stay within
            // the 1 MB read limit, or reset may throw an IOException.
            in.mark(1024*1024);
            int inSimpleSize = calculateInSampleSize(width,height,in);
            in.reset();
            return decodeSampled(inSimpleSize,in);
        }finally {
            if (in!=null){
                in.close();
            }
        }
    }

    /**
     * Maps the EXIF orientation to 90, 180 or 270 degrees. Every other value, including flips, and
     * any unreadable file give 0.
     */
    public static int readExifRotation(String path){
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface
                    .ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    public static void saveBitmap(String path,Bitmap bitmap){
        File target = new File(path);
        try {
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(target));
            // Overwrites path with a full-quality JPEG; an I/O error is printed, not thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
            out.flush();
            out.close();
        }catch (IOException e){
            e.printStackTrace();
        }

    }

    public static int calculateInSampleSize(int targetWidth,int targetHeight,InputStream ins){
        //解析图片大小
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(ins,null,opts);
        int width = opts.outWidth;
        int height = opts.outHeight;

        // Integer division picks the smaller ratio: a 1920x1080 image with a 400x400 target gives
        // min(4, 2) = 2. An image smaller than the target gives 0, and a zero target throws
        // ArithmeticException.
        return Math.min(width/targetWidth,height/targetHeight);
    }

    public static Bitmap decodeSampled(int inSimpleSize,InputStream ins){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSimpleSize;
        return BitmapFactory.decodeStream(ins, null, options);
    }

    public static Bitmap scaleBitmap(Bitmap origin, int width,int height) {
        // Fits the bitmap inside width x height while keeping its aspect: 1000x500 into 300x300
        // uses min(0.3, 0.6) = 0.3 and yields 300x150.
        double ratio = Math.min(width / (double) origin.getWidth(), height / (double) origin.getHeight());
        return Bitmap.createScaledBitmap(origin,
                (int)(origin.getWidth() * ratio), (int)(origin.getHeight() * ratio), false);
    }

    /**
     * Decodes the full file, rotates it by angle degrees with filtering and saves it back over
     * path through saveBitmap; an undecodable file is left untouched.
     */
    public static void rotateImage(String path, int angle) {
        Bitmap bmp = BitmapFactory.decodeFile(path);
        if (bmp == null){
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        saveBitmap(path, bmp);
    }
}
