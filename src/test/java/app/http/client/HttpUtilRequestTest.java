/*
 * Drives HttpUtil.postData against the test server and records which observer callback fired. The
 * helper post sends a form to a path, runs the main looper so the answer is delivered, then
 * returns what the observer saw. The first test checks that HTTP errors reach onFailure with their
 * status code while a refused login arrives as a normal result. The second checks that a 401 also
 * clears a restored sign-in.
 */
package app.http.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.social.core.LoginManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import app.core.lib.social.util.LoginCache;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;

/**
 * The app's Retrofit + RxJava request path (HttpUtil.postData: ResultParser, ExceptionHandler, HttpResultObserver)
 * against the stand-in server; a good answer is read by the screens' tests (NewsListReadTest), these are the others.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilRequestTest extends ApiTestBase {
    /** What reached the observer: "success <status>" or "failure <code>". */
    private static String post(String path, HashMap<String, Object> form) throws InterruptedException {
        // Whichever callback runs fills this; if no answer arrives in time it stays empty and the
        // assertion fails against an empty string.
        StringBuilder seen = new StringBuilder();
        HttpUtil.getInstance().postData(path, form, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onSuccess(HttpResultEntity<Object> result) {
                seen.append("success ").append(result.getStatus());
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                seen.append("failure ").append(errorCode);
            }
        });
        // The observer runs on the main looper, so the looper must run before the result is read:
        // 1 s of looper time in ten steps, each after a 20 ms real sleep.
        AppHost.run(Duration.ofSeconds(1));
        return seen.toString();
    }

    @Test
    public void httpErrorsReachOnFailureWithTheirCodeAndRefusalsArriveAsResults() throws Exception {
        assertEquals("failure 404", post("noSuchPath", new HashMap<>()));
        assertEquals("failure 401", post("getMyCollection", new HashMap<>()));
        HashMap<String, Object> wrongPassword = new HashMap<>();
        wrongPassword.put("user_name", "13800000001");
        wrongPassword.put("password", "wrong");
        // A wrong password is not an HTTP error: the server answers normally with status 1, so
        // onSuccess fires.
        assertEquals("success 1", post("login", wrongPassword));
    }

    @Test
    public void aStaleSavedSignInIsDroppedWhenTheServerAnswers401() throws Exception {
        BaseLoginResultEntity saved = new BaseLoginResultEntity();
        saved.setUser_id(1);
        saved.setToken("stale-token");
        // Saves and restores a login whose token the server rejects, so the client starts out
        // signed in.
        LoginCache.init(RuntimeEnvironment.getApplication());
        LoginCache.saveLoginResult(saved);
        LoginManager.getInstance().restorePlatform(RuntimeEnvironment.getApplication());
        assertTrue(LoginManager.getInstance().isLoggedIn());

        assertEquals("failure 401", post("getMyCollection", new HashMap<>()));
        // Handling the 401 signs the user out rather than only reporting the code.
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }
}
