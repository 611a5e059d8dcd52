package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.aheading.news.langzhong.R;

import org.junit.Test;

import java.util.List;

public class FlashAdTapTest extends FlashTestBase {
    @Test
    public void tappingTheAdOpensItsPage() throws Exception {
        FlashActivity flash = launch(new Intent(Intent.ACTION_MAIN));
        flash.findViewById(R.id.ad_container).performClick();
        List<String> screens = startedScreens();
        assertEquals(screens.toString(), NewFlashAdActivity.class.getName(), screens.get(0));
        assertTrue(flash.isFinishing());
    }
}
