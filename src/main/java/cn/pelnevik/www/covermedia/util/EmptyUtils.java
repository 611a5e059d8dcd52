package cn.pelnevik.www.covermedia.util;

import java.util.List;

/**
 * 非空判断，用户统计各种容器的大小，数字的是否合法等各种边界值的判断
 * <p/>
 */
public class EmptyUtils {


    /**
     * 下标值是否合法
     *
     * @param index 下标值
     * @param list  当前容器
     * @return 如果合法，返回true, 否则返回false
     */
    public static boolean isIndexValid(int index, List list) {
        // False for a null or empty list, whatever the index.
        return isListNotEmpty(list) && index >= 0 && index < list.size();
    }

    /**
     * 判断字符串是否是空
     *
     * @param content 要判断的字符串值
     * @return 如果字符串是空的，返回true, 否则返回false
     */

    public static boolean isBlank(String content) {
        // matches() tests the whole string, so "\\s" is true only for exactly one whitespace
        // character. The literal "null", in any case, also counts as blank.
        return content == null || content.matches("\\s") || content.length() == 0 || "null".equalsIgnoreCase(content);
    }

    /**
     * 判断数组对象是否为空
     *
     * @param list 要判断的数组对象
     * @return 数组为空的话，返回true, 否则返回false
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * 判断数组是否不为空
     *
     * @param list 要访问的数组
     * @return 如果不为空则返回true,否则返回false
     */
    public static boolean isListNotEmpty(List list) {
        return list != null && list.size() > 0;
    }

}
