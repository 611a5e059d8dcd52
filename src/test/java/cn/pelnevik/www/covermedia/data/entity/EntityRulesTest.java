/*
 * Checks rules of the entities beyond their plain fields, each time by parsing JSON through the
 * app's Gson. The checks cover the response wrapper's payload key, how a comment page is regrouped
 * and what removing a comment does to it, which detail sources allow loading more, and when a
 * splash ad is shown or clickable.
 */
package cn.pelnevik.www.covermedia.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the entities hold beyond their plain fields. */
@RunWith(RobolectricTestRunner.class)
public class EntityRulesTest {

    /**
     * Uses the app's Gson from GsonManager, so whatever adapters it sets up also apply here.
     */
    private static <T> T read(String json, TypeToken<T> type) {
        return GsonManager.getGson().fromJson(json, type.getType());
    }

    @Test
    public void theEnvelopeTakesThePayloadFromObjectOrData() {
        TypeToken<HttpResultEntity<NewsListEntity>> type = new TypeToken<HttpResultEntity<NewsListEntity>>() { };
        // The same body is parsed under each key, so the payload must be found under either name.
        for (String key : new String[]{"object", "data"}) {
            HttpResultEntity<NewsListEntity> result = read(
                    "{\"status\":0,\"message\":\"ok\",\"" + key + "\":{\"list\":[{\"news_id\":7}]}}", type);
            assertEquals(7, result.getObject().getList().get(0).getNews_id());
        }
    }

    @Test
    public void aCommentPageNormalisesThreadsAndKnowsWhatIsLeft() {
        // Two top comments, 10 and 12, with reply 11 nested inside comment 10. Comment 12 also
        // points at 10 through first_id.
        CommentList page = read("{\"total\":4,\"list\":["
                + "{\"reply_id\":10,\"first_id\":-1,\"second_list\":[{\"reply_id\":11,\"first_id\":-1}]},"
                + "{\"reply_id\":12,\"first_id\":10}]}", new TypeToken<CommentList>() { });
        // After norm the rows are 10, 11, 12. Top comment 10's first_id goes from -1 to its own
        // id, and nested reply 11 is lifted to index 1 and pointed at 10.
        page.norm();
        assertEquals(10, page.get(0).first_id);
        // the reply follows its comment, pointed at it
        assertEquals(11, page.get(1).reply_id);
        assertEquals(10, page.get(1).first_id);
        assertEquals(10, page.get(2).first_id);
        // A total of 4 against 3 rows loaded means more are left.
        assertTrue(page.hasMore());
        // get with a long finds a row by reply_id; get with an int takes it by position.
        assertSame(page.get(2), page.get(12L));
        assertNull(page.get(99L));

        // trimLength(1) keeps only the first row.
        page.trimLength(1);
        assertEquals(1, page.size());
        // Removing one row lowers total from 4 to 3.
        page.remove(null, page.get(0));
        assertEquals(3, page.total);

        // An empty object still normalises, to no rows and nothing more to load.
        CommentList empty = read("{}", new TypeToken<CommentList>() { });
        empty.norm();
        assertEquals(0, empty.size());
        assertFalse(empty.hasMore());
    }

    @Test
    public void aRemovedCommentTakesItsRepliesWithIt() {
        CommentList page = read("{\"total\":2,\"list\":["
                + "{\"reply_id\":10,\"first_id\":-1,\"second_list\":[{\"reply_id\":11,\"first_id\":-1}]},"
                + "{\"reply_id\":12,\"first_id\":-1}]}", new TypeToken<CommentList>() { });
        page.norm();
        // Removing comment 10 also drops its reply 11, so size goes from 3 to 1, while total goes
        // down by one, from 2 to 1.
        page.remove(null, page.get(10L));
        assertEquals(1, page.size());
        assertEquals(12, page.get(0).reply_id);
        assertEquals(1, page.total);
    }

    @Test
    public void onlyListSourcesLetTheDetailPagerLoadMore() {
        // The two-argument and the 109 sources allow loading more; source 0 does not.
        assertTrue(new DetailFromWhereEntity(1, 3).canLoadMore());
        assertTrue(new DetailFromWhereEntity(109).canLoadMore());
        assertFalse(new DetailFromWhereEntity(0).canLoadMore());
    }

    @Test
    public void aSplashAdShowsOnlyAsImageOrVideoAndIsClickableWithAnAdvertUrl() {
        TypeToken<NewAdEntity> type = new TypeToken<NewAdEntity>() { };
        // kind 1 is shown and clickable with an advertUrl. isChanged is false for the same
        // date_update and true for another.
        NewAdEntity image = read("{\"kind\":1,\"advertUrl\":\"http://x/a.html\",\"date_update\":\"d1\"}", type);
        assertTrue(image.needShow());
        assertTrue(image.canClick());
        assertFalse(image.isChanged("d1"));
        assertTrue(image.isChanged("d0"));
        assertTrue(read("{\"kind\":2}", type).needShow());
        NewAdEntity other = read("{\"kind\":3}", type);
        assertFalse(other.needShow());
        assertFalse(other.canClick());
    }
}
