/*
 * Opens screens in response to login results, always starting them from the application context.
 * onResult always opens PhoneBindActivity. onResultWithFlag opens LoginActivity, or, when
 * skipIfBind is set, starts a login and then checks whether a mobile is bound. If one is bound,
 * the callbacks copied from LoginManager.callbacks run at once. Otherwise they are added back
 * after two seconds and the phone-binding screen opens. FLAG_ACTIVITY_NEW_TASK is needed because
 * no activity context starts these screens.
 */
package cn.pelnevik.www.covermedia.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.pelnevik.lib.common.manager.TaskManager;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.ui.activity.LoginActivity;
import cn.pelnevik.www.covermedia.ui.activity.PhoneBindActivity;

import app.social.callback.CancelableTask;
import app.social.callback.LoginResultListener;
import app.social.core.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class LoginNavigator implements LoginResultListener {

    @Override
    public void onResult(int resultCode, Bundle data) {
        Context applicationContext = FMApplication.getInstance();
        Intent intent = new Intent(applicationContext, PhoneBindActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    @Override
    public void onResultWithFlag(int resultCode, Bundle data, boolean skipIfBind) {
        if (skipIfBind) {
            // The copy is taken before login starts, so changes to the shared list after this
            // point don't change which tasks run or are restored.
            final List<CancelableTask> pending = new ArrayList<>(LoginManager.callbacks);
            LoginManager.getInstance().loginWithCallback(new CancelableTask() {
                @Override
                public void cancel() {
                }

                @Override
                public void run() {
                    if (LoginManager.getInstance().isMobileBound()) {
                        for(CancelableTask t : pending) {
                            t.run();
                        }
                    } else {
                        // The tasks go back into the shared list after 2000 ms, not at once.
                        // resultCode and data come from the enclosing call.
                        TaskManager.getInstance().postDelayed(()->LoginManager.callbacks.addAll(pending), 2000);
                        onResult(resultCode, data);
                    }
                }
            });
        } else {
            Context applicationContext = FMApplication.getInstance();
            Intent intent = new Intent(applicationContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        }
    }
}
