package cn.pelnevik.www.covermedia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.store.db.PelneVikDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What the app keeps in its database (BootManager opens it through DbManager) over a restart. */
@RunWith(RobolectricTestRunner.class)
public class DbRestartTest {

    /** As after a restart: the helper is dropped and DbManager opens the same database file anew. */
    @Before
    public void reopen() throws Exception {
        Field instance = PelneVikDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        PelneVikDbHelper old = (PelneVikDbHelper) instance.get(null);
        if (old != null) {
            old.close();
        }
        instance.set(null, null);
        DbManager.getInstance().initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void channelsHistoryAndFavouritesSurviveARestart() throws Exception {
        ChannelEntity headlines = new ChannelEntity();
        headlines.setChannel_id(1);
        headlines.setChannel("Headlines");
        ChannelEntity local = new ChannelEntity();
        local.setChannel_id(2);
        local.setChannel("Local");
        DbManager db = DbManager.getInstance();
        db.replaceChannelsOwner0(Arrays.asList(headlines, local)); // as the channel editor saves them
        db.replaceNewsFrom2(Collections.singletonList(news(105))); // as the history screen saves a page
        db.saveNewsFrom3(Collections.singletonList(news(104)));   // as the favourites screen saves a page

        reopen();

        List<String> channels = new ArrayList<>();
        for (ChannelEntity channel : db.getChannelList()) {
            channels.add(channel.getChannel_id() + " " + channel.getChannel());
        }
        assertEquals(Arrays.asList("1 Headlines", "2 Local"), channels);
        assertEquals(105, db.getNewsFrom2().get(0).getNews_id());
        assertEquals(1, db.getNewsFrom2().size());
        assertEquals(104, db.getNewsFrom3().get(0).getNews_id());
        assertEquals(1, db.getNewsFrom3().size());
    }

    @Test
    public void anEmptyHotSpotAnswerClearsTheCachedHotSpots() {
        DbManager db = DbManager.getInstance();
        db.saveHotSpots(Collections.singletonList(news(101)));
        db.saveHotSpots(new ArrayList<>()); // a list answer whose hot_spot is empty, as NewsListFragment saves it
        assertTrue(db.getNewsFrom12().isEmpty());
    }

    private static NewsListItemEntity news(long id) {
        NewsListItemEntity item = new NewsListItemEntity();
        item.setNews_id(id);
        item.setNews_title("Story " + id);
        return item;
    }
}
