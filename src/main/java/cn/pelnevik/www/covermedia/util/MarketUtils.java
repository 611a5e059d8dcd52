package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：市场工具
 */

public class MarketUtils {
    private static List<String> queryMarketPackages(Context context) {
        List<String> marketList = new ArrayList<>();
        // A null context yields an empty list rather than an exception.
        if (context == null) return marketList;

        Intent goMarket = new Intent();
        goMarket.setAction(Intent.ACTION_VIEW);
        goMarket.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse("market://details?id=");
        goMarket.setData(uri);
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(goMarket, 0);
        if (infos.size() == 0) return marketList;

        // Entries whose package name can't be read or is empty are left out; duplicates stay if
        // several activities share a package.
        for (int i = 0, size = infos.size(); i < size; i++) {
            String pgkName;
            try {
                pgkName = infos.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
                pgkName = "";
            }
            if (!TextUtils.isEmpty(pgkName))
                marketList.add(pgkName);
        }
        return marketList;
    }

    private static void openMarketDetail(Context context, String pkgName) {
        Uri uri = Uri.parse("market://details?id=" + pkgName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void openAppMarket(Context context) {
        queryMarketPackages(context);
        try {

            // startActivity throws when no store app resolves the intent; the catch turns that
            // into the toast instead of a crash.
            openMarketDetail(context, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(context, "您的手机尚未安装应用市场", Toast.LENGTH_LONG).show();
        }

    }
}
