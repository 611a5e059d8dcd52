package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.aheading.news.langzhong.R;

import org.junit.Test;

import java.util.List;

public class FlashAdSkipTest extends FlashTestBase {
    @Test
    public void adIsShownWithItsCountdownAndSkipGoesHome() throws Exception {
        FlashActivity flash = launch(new Intent(Intent.ACTION_MAIN));
        View skip = flash.findViewById(R.id.skip_ad);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.VISIBLE, flash.findViewById(R.id.splash_layout).getVisibility());
        skip.performClick();
        assertEquals(ContainerActivity.class.getName(), startedScreens().get(0));
        assertTrue(flash.isFinishing());
    }
}
