package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.aheading.news.langzhong.R;

import org.junit.Test;

import java.util.List;

public class FlashDeepLinkTest extends FlashTestBase {
    @Test
    public void deepLinkOpensTheArticleOverTheHomeScreen() throws Exception {
        FlashActivity flash = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("covermedia://open?flag=1&id=101")));
        flash.findViewById(R.id.skip_ad).performClick();
        List<String> screens = startedScreens();
        assertTrue(screens.toString(), screens.contains(ContainerActivity.class.getName()));
        assertTrue(screens.toString(), screens.contains(NewsDetailActivity.class.getName()));
    }
}
