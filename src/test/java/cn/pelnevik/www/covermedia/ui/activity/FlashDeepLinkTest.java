/*
 * Sends a browsable VIEW link through the package manager, checks that the manifest routes it to
 * FlashActivity, and launches it. Skipping the ad must start both the home container and the
 * linked article.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class FlashDeepLinkTest extends FlashTestBase {
    @Test
    public void deepLinkOpensTheArticleOverTheHomeScreen() throws Exception {
        // a link from outside the app, resolved as Android resolves it (the manifest's intent filters)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("covermedia://open?flag=1&id=101"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY considers only filters that take CATEGORY_DEFAULT, as a link opened
        // by the system does.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(FlashActivity.class.getName(), target.name);
        // Setting the resolved class makes the intent explicit while keeping the link's data for
        // FlashActivity to read.
        FlashActivity flash = launch(link.setClassName(target.packageName, target.name));
        flash.findViewById(R.id.skip_ad).performClick();
        List<String> screens = startedScreens();
        // Both screens must be started; contains leaves their order unchecked.
        assertTrue(screens.toString(), screens.contains(ContainerActivity.class.getName()));
        assertTrue(screens.toString(), screens.contains(NewsDetailActivity.class.getName()));
    }
}
