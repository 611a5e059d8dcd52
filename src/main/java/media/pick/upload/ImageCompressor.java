/*
 * Downscales an image file so its width fits 1080 pixels (height is unbounded by default), follows
 * its EXIF rotation, and writes it as JPEG at quality 80 into the directory FileUtils2.getAppDir
 * gives for "/images". compressToOutput builds the destination from that directory and the
 * source's file name, then passes it to saveCompressed. saveCompressed first asks needsCompression
 * whether the rotated size exceeds the bounds, and returns the source untouched when it does not.
 * Otherwise decodeScaled picks a sample size through calculateInSampleSize, decodes the pixels and
 * turns them upright, and the bitmap is compressed to the destination. readExifRotation is
 * consulted at each step, so sizes are always compared as displayed, not as stored.
 */
package media.pick.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import app.module.ModuleManager;

import cn.pelnevik.lib.common.utils.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor
{
    /**
     * Widths above this trigger compression, but the sample size only subsamples, so the output is
     * not cut to exactly this width; for example, a 4000-pixel width gives a sample size of 3.
     */
    private int                           maxWidth       = 1080;
    /**
     * No height can exceed this bound, so only width triggers compression, and in
     * calculateInSampleSize the height ratio is near zero so the width ratio decides.
     */
    private int                           maxHeight      = Integer.MAX_VALUE;
    private Bitmap.CompressFormat         compressFormat = Bitmap.CompressFormat.JPEG;
    private int                           quality        = 80;
    /**
     * Resolved every time an instance is constructed, which calls ModuleManager and FileUtils2 at
     * that moment.
     */
    private String                        outputDir      = FileUtils2.getAppDir(ModuleManager.getInstance()
                                                                                             .getApplication(),
                                                                                "/images").getAbsolutePath();

    /**
     * Reached from decodeScaled only after needsCompression found a dimension over its bound, so
     * with both bounds set the larger ratio exceeds 1 and the truncating cast yields at least 1; a
     * zero bound means that side is unset.
     */
    private int calculateInSampleSize(
            File image,
            BitmapFactory.Options options,
            int reqWidth,
            int reqHeight )
    {
        int height = options.outHeight;
        int width  = options.outWidth;
        final int angle = readExifRotation( image.getAbsolutePath() );

        if ( angle == 90 || angle == 270 )
        {
            // 旋转了90或270度时，宽高互换
            width = options.outHeight;
            height = options.outWidth;
        }

        // Stays 1, meaning no subsampling, when both bounds are zero.
        int inSampleSize = 1;
        if ( reqWidth != 0 && reqHeight != 0 )
        {
            // Truncates: a 4000x3000 bitmap tagged 90 degrees is 3000 wide after the swap, and
            // 3000 / 1080 = 2.78 gives 2; the single-bound branches below round instead.
            inSampleSize = ( int ) Math.max( 1.0f * height / reqHeight,
                                             1.0f * width / reqWidth );
        }
        else if ( reqWidth != 0 && reqHeight == 0 )
        {
            // Rounds half up: 2700 / 1080 = 2.5 gives 3.
            inSampleSize = Math.round( 1.0f * width / reqWidth );
        }
        else if ( reqWidth == 0 && reqHeight != 0 )
        {
            inSampleSize = Math.round( 1.0f * height / reqHeight );
        }
        return inSampleSize;
    }

    /**
     * Returns the source file itself when it already fits, otherwise the file at destPath; callers
     * can tell the two cases apart only by path.
     */
    private File saveCompressed(
            File image,
            int destMaxWidth,
            int destMaxHeight,
            Bitmap.CompressFormat destCompressFormat,
            int destQuality,
            String destPath )
            throws IOException
    {
        if ( !needsCompression( image, destMaxWidth, destMaxHeight ) )
        {
            // No copy is written, so the caller goes on to use the source file.
            return image;
        }
        FileOutputStream outputStream = null;
        // When called from compressToOutput, this parent is the output directory.
        File file = new File( destPath ).getParentFile();
        if ( !file.exists() )
        {
            file.mkdirs();
        }
        // The stream is opened only after decoding, as it empties destPath, which may be the image
        // itself. It is flushed and closed even when compressing throws.
        try
        {
            Bitmap bitmap = decodeScaled( image, destMaxWidth, destMaxHeight );
            outputStream = new FileOutputStream( destPath );

            bitmap.compress( destCompressFormat, destQuality, outputStream );
        }
        finally
        {
            // Null when decodeScaled threw before the stream opened; the exception then propagates
            // without destPath being opened.
            if ( outputStream != null )
            {
                outputStream.flush();
                outputStream.close();
            }
        }
        return new File( destPath );
    }

    /**
     * Decodes in two passes, bounds first to choose a sample size and pixels second, then rotates
     * the result by the EXIF angle.
     */
    private Bitmap decodeScaled(
            File image,
            int destMaxWidth,
            int destMaxHeight )
    {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile( image.getAbsolutePath(), options );

        options.inSampleSize = calculateInSampleSize( image, options, destMaxWidth, destMaxHeight );

        options.inJustDecodeBounds = false;
        // The same options are reused with inJustDecodeBounds off, so the sample size applies to
        // this decode.
        bitmap = BitmapFactory.decodeFile( image.getAbsolutePath(), options );
        int angle = readExifRotation( image.getAbsolutePath() );
        if ( angle != 0 )
        {
            Matrix m = new Matrix();
            m.postRotate( angle );
            // Rotating with filtering makes the pixels upright; a 90 or 270 degree turn swaps the
            // bitmap's width and height, which matches the swap done in the size checks.
            bitmap = Bitmap.createBitmap( bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true );
        }
        return bitmap;
    }

    /**
     * 递归删除缓存目录
     * 
     * @param file
     *            文件
     * @return 是否删除成功
     */
    private boolean deleteRecursively( File file )
    {
        // Children are removed first, because File.delete removes a directory only when it is
        // empty.
        if ( file.isDirectory() )
        {
            String[] files = file.list();
            if ( files.length == 0 )
            {
                return true;
            }
            // Stops at the first child that cannot be deleted and leaves later children in place.
            for ( int i = 0; i < files.length; i++ )
            {
                boolean success = deleteRecursively( new File( file, files[i] ) );
                if ( !success )
                {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Maps the orientation tag to clockwise degrees 0, 90, 180 or 270; mirrored orientations fall
     * to the default and count as 0, and so does any file ExifInterface cannot open, after its
     * stack trace is printed.
     */
    private int readExifRotation( String filePath )
    {
        int angle = 0;
        try
        {
            ExifInterface exifInterface = new ExifInterface( filePath );
            int orientation = exifInterface.getAttributeInt( ExifInterface.TAG_ORIENTATION,
                                                             ExifInterface.ORIENTATION_NORMAL );
            switch ( orientation )
            {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
            default:
                break;
            }

        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }

        return angle;
    }

    /**
     * These parameters shadow the fields of the same names, so only the values passed in are
     * compared.
     */
    private boolean needsCompression(
            File image,
            int maxWidth,
            int maxHeight )
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads bounds only; if the file cannot be decoded the sizes stay non-positive, the check
        // below is false, and the original is kept.
        BitmapFactory.decodeFile( image.getAbsolutePath(), options );

        int height = options.outHeight;
        int width  = options.outWidth;
        final int angle = readExifRotation( image.getAbsolutePath() );

        if ( angle == 90 || angle == 270 )
        {
            // 旋转了90或270度时，宽高互换
            width = options.outHeight;
            height = options.outWidth;
        }

        // The comparison is strict: a 1920x1080 photo tagged 90 degrees reads as 1080 wide and is
        // not compressed.
        return height > maxHeight || width > maxWidth;
    }

    public boolean clearOutputDir()
    {
        // Deletes the compressed copies and the directory itself, stopping at the first failure.
        return deleteRecursively( new File( getOutputDir() ) );
    }

    public File compressToOutput( File image )
            throws IOException
    {
        // Only the file name is kept, so sources with equal names in different folders write to
        // the same output file.
        String filePath = outputDir + File.separator + image.getName();
        return saveCompressed( image, maxWidth, maxHeight, compressFormat, quality, filePath );
    }

    public String getOutputDir()
    {
        return outputDir;
    }
}
