/*
 * Lets the code that owns a list fragment hand it an account id after creation; each
 * implementation stores the id for its later requests.
 */
package cn.pelnevik.www.covermedia.module.user;

public interface AccountIdSetter {
    void setAccountId(long id);
}
