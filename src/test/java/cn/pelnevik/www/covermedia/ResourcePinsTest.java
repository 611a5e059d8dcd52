package cn.pelnevik.www.covermedia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {
    static {
        // No server is needed here: any call the boot makes goes to a closed port of this machine.
        System.setProperty("covermedia.baseUrl", "http://127.0.0.1:9/");
    }

    @Test
    public void dialogLayoutInflatesThroughGeneratedRAndKeepsPinnedIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        CommonDialog dialog = new CommonDialog(activity, false);
        dialog.setContentText("Saved");
        // 2131296590 is content_no_title in R.java's id table.
        TextView content = dialog.findViewById(2131296590);
        assertEquals("Saved", content.getText().toString());
        assertEquals("app_name", RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(0x7f11004e));
    }
}
