package cn.pelnevik.www.covermedia.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.social.callback.CancelableTask;

/**
 * Task that opens the "/advise/my" route using the fragment's getActivity(); cancel does nothing.
 */
class AdviseNavigateCallback implements CancelableTask {

    final SetFragment fragment;
    AdviseNavigateCallback(SetFragment setFragment) {
        fragment = setFragment;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void run() {
        ARouter.getInstance().build("/advise/my").navigation(fragment.getActivity());
    }
}
