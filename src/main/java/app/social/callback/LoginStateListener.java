/*
 * Receives a status code and result object from a sign-in attempt.
 */
package app.social.callback;

/**
 * 登录结果回调接口类
 */
public interface LoginStateListener {

    public void notifyResult(int status, Object info);
}
