package cn.pelnevik.www.covermedia.ui.view;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import cn.pelnevik.www.covermedia.data.entity.RobotResultNewsEntity;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Views built in code: they inflate their rows and answer taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultRowAndBarsTest {
    @Test
    public void aResultRowPassesItsStoryOnWhenTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RobotMultiNewsDetailItemView row = new RobotMultiNewsDetailItemView(activity);
        RobotResultNewsEntity story = new RobotResultNewsEntity();
        final RobotResultNewsEntity[] shown = new RobotResultNewsEntity[1];
        row.setNewsEntity(story);
        row.setRobotNewsInterface((context, entity) -> shown[0] = entity);
        row.findViewById(R.id.view_bg).performClick();
        assertSame(story, shown[0]);
    }
}
