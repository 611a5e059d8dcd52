/*
 * ShareDataProvider that supplies nothing: getShareEntity returns null and onShareStart does
 * nothing.
 */
package cn.pelnevik.www.covermedia.listener;

import cn.pelnevik.lib.third.data.SocialShareEntity;

import app.social.callback.ShareDataProvider;

public class EmptySocialShare implements ShareDataProvider {
    @Override
    public SocialShareEntity getShareEntity() {
        return null;
    }

    @Override
    public void onShareStart() {

    }

}
