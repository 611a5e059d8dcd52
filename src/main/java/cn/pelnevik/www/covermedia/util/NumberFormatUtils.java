/*
 * Shortens counts for display. Values below 10,000 print as they are, values below 100 million
 * become tens of thousands with one decimal and the 万 suffix, and larger values become hundreds of
 * millions with the 亿 suffix, with a trailing ".0" dropped. The int, long and String entry points
 * repeat this rule but handle zero and bad input differently: the int form gives "0" or a caller
 * default, while the String and long forms give the "评论" label.
 */
package cn.pelnevik.www.covermedia.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 新闻中心数值格式处理
 */

public class NumberFormatUtils {

    /**
     *
     * @param count 原始数据
     * @return 优化后的文本
     */
    public static String formatCount(int count) {
        return formatCountWithDefault(count, null);
    }

    /**
     * @param defaultStr 零时的默认占位符
     */
    public static String formatCountWithDefault(int count, String defaultStr) {
        // Zero returns defaultStr when it is non-empty, else "0"; negative counts fall to the next
        // branch and print as plain numbers.
        if (count == 0) {
            if (TextUtils.isEmpty(defaultStr)){
                return "0";
            } else {
                return defaultStr;
            }
        }
        // Dividing and then rounding HALF_UP to one decimal: 12345 gives 1.2345 → "1.2万", and
        // 20000 gives 2.0 → "2万". Rounding can carry past the unit: 99,999,999 gives 9999.9999 →
        // 10000.0 → "10000万".
        if (count < 1E4) {//小于1万
            return String.valueOf(count);
        } else if (count < 1E8) {
            //小于一亿 小数点以下保留一位
            BigDecimal bigDecimal = new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP);
            double value = bigDecimal.doubleValue();
            // value % 1.0 == 0.0 detects a whole number, so the long form prints it without ".0".
            return value % 1.0 == 0.0 ? bigDecimal.longValue() + "万" : value + "万";     //end判断是否为整数
        } else {

            //大于一亿 小数点以下保留一位
            BigDecimal bigDecimal = new BigDecimal(count / 1E8).setScale(1, BigDecimal.ROUND_HALF_UP);
            double value = bigDecimal.doubleValue();
            return value % 1.0 == 0.0 ? bigDecimal.longValue() + "亿" : value + "亿";     //end判断是否为整数
        }
    }

    /**
     * 评论数优化显示
     */
    public static String formatCountString(String countString){
        String commentStr = "评论";
        // An empty string or exactly "0" returns the label; "0.0" or "00" parse to zero but come
        // back as given, because values under 10,000 return the original text.
        if(TextUtils.isEmpty(countString) || countString.equals("0")){
            return commentStr;
        }else{
            try{
                // Unparseable text throws NumberFormatException, which is caught below and mapped
                // to the label.
                double countDouble = Double.parseDouble(countString);
                if (countDouble < 10000) {//小于1万
                    return countString;
                } else if (countDouble < 100000000) {
                    //小于一亿 小数点以下保留一位
                    BigDecimal bigDecimal = new BigDecimal(countDouble / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP);
                    double value = bigDecimal.doubleValue();
                    return value % 1.0 == 0.0 ? bigDecimal.longValue() + "万" : value + "万";     //end判断是否为整数
                } else {

                    //大于一亿 小数点以下保留一位
                    BigDecimal bigDecimal = new BigDecimal(countDouble / 1E8).setScale(1, BigDecimal.ROUND_HALF_UP);
                    double value = bigDecimal.doubleValue();
                    return value % 1.0 == 0.0 ? bigDecimal.longValue() + "亿" : value + "亿";     //end判断是否为整数
                }
            }catch (Exception e){
                return commentStr;
            }
        }
    }

    public static String formatCountStringOrDefault(String comment,String defaultStr){
        String value  = formatCountString(comment);
        // Replaces the label result (empty, zero or unparseable input) with defaultStr, which may
        // itself be null; numeric results pass through.
        if(TextUtils.equals(value,"评论") && !TextUtils.equals(value,defaultStr)){
            value = defaultStr;
        }
        return value;
    }

    public static String formatLongCount(long count) {
        // Unlike formatCount, zero maps to the label rather than "0".
        if (count == 0) {
            return "评论";
        }
        try{
            if (count < 1E4) {//小于1万
                return String.valueOf(count);
            } else if (count < 1E8) {
                //小于一亿 小数点以下保留一位
                BigDecimal bigDecimal = new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP);
                double value = bigDecimal.doubleValue();
                return value % 1.0 == 0.0 ? bigDecimal.longValue() + "万" : value + "万";     //end判断是否为整数
            } else {

                //大于一亿 小数点以下保留一位
                BigDecimal bigDecimal = new BigDecimal(count / 1E8).setScale(1, BigDecimal.ROUND_HALF_UP);
                double value = bigDecimal.doubleValue();
                return value % 1.0 == 0.0 ? bigDecimal.longValue() + "亿" : value + "亿";     //end判断是否为整数
            }
        }catch (Exception e){
            return "评论";
        }
    }

    /**
     * A read count, shortened like formatCount.
     */
    public static String formatReadCount(int count) {
        // Both read and comment counts delegate to formatCount, so zero prints "0".
        return formatCount(count);
    }

    /**
     * A comment count, shortened like formatCount.
     */
    public static String formatCommentCount(int count) {
        return formatCount(count);
    }
}
