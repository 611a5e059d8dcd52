/*
 * Keeps one static, process-wide list of registered third-party platform entries and the platform
 * object bound to each. Registration builds a PlatformEntity, stores it, asks
 * BasePlatform.getPlatform for the matching instance and attaches it to the entry. Lookups then
 * scan the list by type, so a type must be registered before it is looked up; otherwise every
 * getter returns null.
 */
package app.social.core;

import android.content.Context;

import cn.pelnevik.lib.third.data.PlatformEntity;
import cn.pelnevik.lib.third.platform.BasePlatform;
import cn.pelnevik.lib.third.platform.ThirdPlatform;

import java.util.ArrayList;

//分享平台注册类，保存已注册的各第三方平台
public class PlatformRegistry {
    /**
     * Never cleared or deduplicated. Registering one type twice adds a second entry that lookups
     * never reach, because the scan stops at the first match.
     */
    private static ArrayList<PlatformEntity> platforms = new ArrayList<>();

    public static void registerPlatform(Context context, int platform_type, String appid,
                                        String appkey, String appSecret, String tempKey, String provider,String share_app_name,
                                        int defaultImage) {
        // Passes an empty extra key, so both entry points end in initPlatform.
        registerPlatformWithExtra(context, platform_type, appid, appkey, appSecret, tempKey, provider,share_app_name,"", defaultImage);
    }

    public static void registerPlatformWithExtra(Context context, int platform_type, String appid,
                                        String appkey, String appSecret, String tempKey, String provider,String share_app_name,
                                                 String extraKey, int defaultImage) {

        PlatformEntity entity = new PlatformEntity(platform_type, appid, appkey, appSecret, tempKey, provider,share_app_name,extraKey);

        initPlatform(context, entity, defaultImage);
    }

    public static void initPlatform(Context context, PlatformEntity entity, int defaultImage) {
        // The entry is stored before its platform is resolved. It is the same object that
        // setPlatform fills below, so it carries the platform once this returns.
        platforms.add(entity);
        BasePlatform basePlatform = BasePlatform.getPlatform(context, entity.getPlatform_type());
        // Only ThirdPlatform instances take the default share image; for other kinds, or a null
        // result, defaultImage is ignored.
        if (basePlatform instanceof ThirdPlatform) {
            ((ThirdPlatform) basePlatform).setDefaultShareImageResId(defaultImage);
        }
        entity.setPlatform(basePlatform);
    }

    //遍历已注册的平台
    public static PlatformEntity findPlatformEntity(int platform_type) {
        for (PlatformEntity entity : platforms) {
            if (platform_type == entity.getPlatform_type()) {
                return entity;
            }
        }
        return null;
    }

    //按类型取出平台并转换为所需的子类
    public static <T extends BasePlatform> T getPlatformAs(int platformType){
        PlatformEntity entity = findPlatformEntity(platformType);
        if (entity != null) {
            // Unchecked cast. Because of erasure, a wrong subclass fails at the caller's
            // assignment, not here.
            return (T) entity.getPlatform();
        }
        return null;
    }


    //取出id对应的Platform-第三方平台 （QQEntity，WeiBoEntity，WeiXinEntity）
    public static BasePlatform getPlatform(int platform_type) {
        PlatformEntity entity = findPlatformEntity(platform_type);
        if (entity != null) {
            return entity.getPlatform();
        }

        return null;
    }

}
