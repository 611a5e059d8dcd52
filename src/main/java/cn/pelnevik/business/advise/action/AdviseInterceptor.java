/*
 * Makes sure every navigation to the "/advise/new" route carries publish info under
 * "clue_type_key" before it goes on. When the caller passed none, it builds a default
 * AdvisePublishBaseInfo of type 1, taking its name and rule URL from the AdviseService config.
 * Every other route passes through untouched.
 */
package cn.pelnevik.business.advise.action;

import android.content.Context;
import android.os.Bundle;

import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.module.ModuleManager;
import app.pipe.PipeRegistry;
import app.resources.drawable.AdviseService;

@Interceptor(priority = 1, name = "NewAdviseInterceptor")
public class AdviseInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The path must match exactly, so a route with a different path or a query suffix is not
        // given defaults.
        if (postcard.getPath().equals("/advise/new")) {
            Bundle bundle = postcard.getExtras();
            AdvisePublishBaseInfo info = (AdvisePublishBaseInfo) bundle.getSerializable("clue_type_key");
            // Fill in the default publish info when none was passed
            if (info == null){
                info = new AdvisePublishBaseInfo();
                info.setType(1);
                // The config holds a string resource id, which is resolved through the
                // application's resources rather than through an Activity context.
                info.setName(ModuleManager.getInstance().getApplication().getResources().getString(PipeRegistry.getPipe(AdviseService.class).getConfig().newAdviseNameRes));
                info.setRuleUrl(PipeRegistry.getPipe(AdviseService.class).getConfig().newAdviseRuleUrl);
                // The info is written back into the postcard's own extras, so the target screen
                // reads it under the same key.
                postcard.getExtras().putSerializable("clue_type_key", info);
            }
        }
        // This runs for every route; an ARouter interceptor must call onContinue or onInterrupt,
        // or the navigation never completes.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {}
}
