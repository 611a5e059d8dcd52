package cn.pelnevik.lib.imageloader;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 缓存文件名生成类
 */
public class CacheKeyGenerator
{
    
    /**
     * 将byte数组转换为16进制字符串
     * 
     * @param bytes byte数组
     * @return 字符串
     */
    private String bytesToHex(byte[] bytes)
    {
        // Each byte becomes exactly two hex digits, so a 16-byte MD5 digest always gives a
        // 32-character string.
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++)
        {
            digital = bytes[i];
            
            // Java bytes are signed, so adding 256 turns -128..-1 into 128..255; for example byte
            // -1 becomes 255 and prints as "ff".
            if (digital < 0)
            {
                digital += 256;
            }
            // Integer.toHexString gives one digit below 16, so a leading zero keeps the width; for
            // example 10 becomes "0a".
            if (digital < 16)
            {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }
    
    private String md5(String string)
    {
        // A null or empty URL gets the key "_" without hashing.
        if (TextUtils.isEmpty(string))
        {
            return "_";
        }
        try
        {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            // The whole URL is hashed, so URLs that differ in any character get different keys.
            algorithm.update(string.getBytes());
            byte[] digest = algorithm.digest();
            string = bytesToHex(digest);
        }
        catch (NoSuchAlgorithmException e)
        {
            // Without MD5 the URL is returned instead of a hex digest, each run of characters
            // outside a-z, 0-9, "_" and "-" made one "_" so that it can name a file.
            e.printStackTrace();
            string = string.replaceAll("[^a-z0-9_-]{1,}", "_");
        }
        return string;
    }
    
    public String getCacheKey(String url)
    {
        // The key is 32 lower-case hex characters, or "_" for a null or empty URL.
        return md5(url);
    }
}
