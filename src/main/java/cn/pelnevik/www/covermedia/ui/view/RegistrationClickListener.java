/*
 * Handles a tap on the registration image. It asks LoginManager to verify login with an
 * AuthorizeCallback built from this listener's fields, then records a click event for the current
 * channel and news item.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;

import app.social.core.LoginManager;

import java.util.HashMap;

class RegistrationClickListener implements View.OnClickListener {
  final Context context;
  final String targetUrl;
  final NewsListItemEntity entity;
  /**
   * owner supplies the credential builder used by AuthorizeCallback and the newsId used for the
   * click record.
   */
  final RigistrationView owner;

  RegistrationClickListener(RigistrationView owner, Context context, String targetUrl, NewsListItemEntity entity) {
    this.owner = owner;
    this.context = context;
    this.targetUrl = targetUrl;
    this.entity = entity;
  }

  @Override
  public void onClick(View v) {
    LoginManager.getInstance().verifyLogin(context, new AuthorizeCallback(this));
    // The record is written whatever verifyLogin decides.
    RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
    HashMap<String, Object> map = new HashMap<>();
    map.put("channelId", ChannelSession.getInstance().getCurrentChannel());
    map.put("newsId", owner.newsId);
    RecordManager.recordWithOps(where, RecordManager.Action.CLICK_REGISTERED_ENTRY, map);
  }
}
