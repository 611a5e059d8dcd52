/*
 * Shows one page of a guide: an image named by the arguments and, on the last page only, a button
 * that leaves the guide. newInstance stores the values as arguments, readArguments copies them
 * into fields, and initViews builds the page from those fields. Leaving the guide either finishes
 * the activity when it was opened only for viewing, or opens the main container, finishes the
 * guide activity and records that the guide has been shown.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.util.GuideUtil;

import com.aheading.news.langzhong.R;

public class GuideFragment extends BaseFragment {

    @BindView(R.id.content_img)
    ImageView contentImg;

    @BindView(R.id.btn_container)
    ViewGroup btnContainer;

    boolean isLast;
    /**
     * -1 means no resource was given; the same default applies when the argument is missing.
     */
    int resId = -1;
    private int btnResId = -1;

    /**
     * Layout id
     *
     * @return layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            isLast = bundle.getBoolean("EXTRA_IS_LAST");
            resId = bundle.getInt("EXTRA_RES_ID", -1);
            btnResId = bundle.getInt("EXTRA_BTN_RES_ID", -1);
        }
    }


    @Override
    public void initViews(View view) {
        super.initViews(view);
        ImageLoader.getInstance().loadDefault(getContext(), resId, contentImg);
        if (isLast) {
            // Inflating with btnContainer as the root attaches the button layout to it and returns
            // btnContainer, so both buttons are looked up inside it.
            View container = LayoutInflater.from(getContext()).inflate(R.layout.vw_guide_to_main_btn, btnContainer);
            TextView mainBtn = container.findViewById(R.id.go_main_btn);
            // When a custom background is given, the click goes on go_main_btn. Otherwise the
            // click goes on go_robot_btn, and go_main_btn gets no listener.
            if (btnResId != -1) {
                mainBtn.setBackgroundResource(btnResId);
                mainBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMain();
                    }
                });
            } else {
                TextView btn = container.findViewById(R.id.go_robot_btn);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMain();
                    }
                });
            }
        }
    }

    public static GuideFragment newInstance(boolean isLast, int resId, int btnResId) {
        GuideFragment frag = new GuideFragment();
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_LAST", isLast);
        args.putInt("EXTRA_RES_ID", resId);
        args.putInt("EXTRA_BTN_RES_ID", btnResId);
        frag.setArguments(args);
        return frag;
    }


    private void goToMain() {
        try {
            // Any exception here, such as a missing activity, is caught and logged, and the code
            // then falls through to opening the main screen.
            if (getActivity().getIntent().getBooleanExtra("is_only_show", false)) {
                getActivity().finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        getContext().startActivity(intent);
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).finish();
        }
        // This is recorded only on this path. The view-only exit above returns before reaching it,
        // so viewing the guide that way does not mark it as shown.
        GuideUtil.markGuideShown(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
