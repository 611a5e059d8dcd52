/*
 * Supplies the entity to share and hears when a share begins.
 */
package app.social.callback;

import cn.pelnevik.lib.third.data.SocialShareEntity;

public interface ShareDataProvider {

    SocialShareEntity getShareEntity();

    void onShareStart();
}
