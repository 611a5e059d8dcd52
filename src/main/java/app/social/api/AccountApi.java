package app.social.api;

import app.http.client.HttpResultObserver;

/**
 * The app server's account calls that the sign-in platforms need; the app injects its
 * implementation through LoginManager.setProtocol.
 */
public interface AccountApi {

    void bindAccount(String quickId, String token, int type, Class entityClazz, HttpResultObserver observer);

    void login(String username, String password, Class entityClazz, HttpResultObserver observer);

    void unbindAccount(int type, Class entityClazz, HttpResultObserver observer);

    void quickLoginByPhone(String mobile, String vcode, int step, Class entityClazz, HttpResultObserver observer);

    void quickLogin(String quickId, String token, int type, Class entityClazz, HttpResultObserver observer);
}
