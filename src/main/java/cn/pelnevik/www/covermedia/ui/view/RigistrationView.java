/*
 * Holds the registration banner bound from a parent layout and supplies data for its click flow.
 * The constructor binds mBgImgView from contextView rather than from this view. loadRegistration
 * loads the banner image and installs a RegistrationClickListener, which later reads newsId and
 * calls buildUserCredentials through this object, so setNewsId must run before the banner is
 * tapped.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.lib.common.manager.DeviceManager;
import cn.pelnevik.lib.common.utils.LogShutDown;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.widget.imageshow.ImageViewRigistration;

import com.aheading.news.langzhong.R;

import app.social.core.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RigistrationView extends View {
    @BindView(R.id.bg_img_view)
    ImageViewRigistration mBgImgView;

    long newsId;
    View parentView;


    public RigistrationView(Context context, View contextView) {
        super(context);
        parentView = contextView;
        ButterKnife.bind(this, contextView);

    }


     /**
      * Builds a JSON object with userId and deviceid, passes its text through LogShutDown.encrypt
      * and returns the result. Any exception yields an empty string, which AuthorizeCallback
      * appends as it is.
      */
     final String buildUserCredentials(Context context) {
        long user_id = LoginManager.getInstance().getLoginResult().getUser_id();
        String deviceid = DeviceManager.getDeviceId(context);
        //另加 参数userCredentials json
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", user_id);
            jsonObject.put("deviceid", deviceid);
            return LogShutDown.encrypt(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    public void loadRegistration(Context context, final String targetUrl, String regImagUrl, final NewsListItemEntity entity) {
        // The same drawable is passed for both resource arguments of loadSized.
        ImageLoader.getInstance().loadSized(context, regImagUrl, mBgImgView, R.mipmap.rigistration_img_bg, R.mipmap.rigistration_img_bg);
        mBgImgView.setOnClickListener(new RegistrationClickListener(this,context,targetUrl,entity));

    }

    public void setFrom(int from) {
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }
}
