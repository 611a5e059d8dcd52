/*
 * Builds the launch request for the medical authorization screen once the login check runs it. run
 * reads the target URL, news entity and credential builder held by its RegistrationClickListener,
 * fills an AuthorizeEntity and starts CoverAuthorizeActivity with it under the "bundle_param"
 * extra.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Intent;
import android.text.TextUtils;

import cn.pelnevik.www.covermedia.data.entity.AuthorizeEntity;
import cn.pelnevik.www.covermedia.ui.activity.CoverAuthorizeActivity;

import com.aheading.news.langzhong.R;

import app.http.client.HttpUtil;
import app.social.core.LoginManager;

import app.social.callback.CancelableTask;

import java.util.ArrayList;
import java.util.List;

class AuthorizeCallback implements CancelableTask {
  final RegistrationClickListener registration;

  AuthorizeCallback(RegistrationClickListener registration) {
    this.registration = registration;
  }

  @Override public void run() {
    // With no target URL there is nothing to open, so no activity starts.
    if (TextUtils.isEmpty(registration.targetUrl)) {
      return;
    }
    Intent intent = new Intent(registration.context, CoverAuthorizeActivity.class);
    final AuthorizeEntity entity1 = new AuthorizeEntity();
    String url = registration.targetUrl;
    // Only an existing patienttelephone= key is filled in, e.g. "a?patienttelephone=&x=1" becomes
    // "a?patienttelephone=<mobile>&x=1"; a URL without the key stays as it is.
    if (url.contains("patienttelephone=")) {
      url = url.replace("patienttelephone=", "patienttelephone=" + LoginManager.getInstance().getLoginResult().getMobile());
    }
    // The credentials are appended after a leading &, and the value is empty when
    // buildUserCredentials fails.
    final String targetUrl = url.trim() + "&userCredentials=" + registration.owner.buildUserCredentials(registration.context);
    entity1.setSharePrefKey(registration.context.getString(R.string.preference_medical_auth_confirm));
    entity1.setTargetUrl(targetUrl);
    entity1.setProtocolUrl(HttpUtil.getInstance().getBaseUrl() + "files/pages/medical-agreement.html");
    entity1.setAuthProvider(registration.entity.getThird_title());
    List<String> list = new ArrayList<>();
    // The third-party content is copied into a new list before it goes into the entity.
    list.addAll(registration.entity.getThird_content());
    entity1.setAuthList(list);
    intent.putExtra("bundle_param", entity1);
    registration.context.startActivity(intent);
  }

  @Override public void cancel() {

  }
}
