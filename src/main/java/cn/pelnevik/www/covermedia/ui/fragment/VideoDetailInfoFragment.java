/*
 * Hosts one child detail fragment in R.id.frame_layout, chosen by the VideoEntity type: 1 gives
 * CoverVideoSetFragment, 2 or 3 gives UserCenterFragment, 4 gives WebViewFragment. readArguments
 * fills both videoEntity and shownEntity from "EXTRA_DATA". bindEntity then replaces the child
 * when the type differs from shownEntity or no child exists, and otherwise reloads the current
 * child in place. setUserVisibleHint refreshes the child with the newest entity and passes
 * visibility on to a UserCenterFragment child. callback is set only in newInstance and is not part
 * of the arguments.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.pelnevik.www.covermedia.callback.Refreshable;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;

import com.aheading.news.langzhong.R;

public class VideoDetailInfoFragment extends BaseFragment {
    /**
     * This is the child added by bindEntity. It stays null until a bind succeeds, and is null
     * again when the entity type has no matching fragment.
     */
    BaseFragment contentFragment;
    Refreshable callback;
    /**
     * The newest entity given to this fragment, even when binding was skipped. shownEntity is the
     * one last applied to the child and is used for the type comparison.
     */
    private VideoEntity videoEntity;
    private VideoEntity shownEntity;

    /**
     * Returns null for a null entity or any type other than 1 to 4.
     */
    private BaseFragment createDetailFragment(VideoEntity entity) {
        if (entity == null){
            return null;
        }
        switch (entity.getType()) {
            case 1:
                return CoverVideoSetFragment.newInstance(callback, entity.getSourceType(), entity.getSource_id(), entity.getSource_name(),false);
            case 2:
            case 3:
                return UserCenterFragment.newInstance(0,entity.getAccount_id(),callback,false);
            case 4:
                return WebViewFragment.newInstance(entity.getDetail_link(), callback);
            default:
                return null;
        }
    }

    /**
     * Throws NullPointerException when shownEntity is null. bindEntity calls this before checking
     * contentFragment, so readArguments must have set shownEntity first.
     */
    private boolean isTypeChanged(int newType) {
        return newType != shownEntity.getType();
    }

    public static BaseFragment newInstance(VideoEntity videoEntity, Refreshable refreshable) {
        VideoDetailInfoFragment fragment = new VideoDetailInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_DATA", videoEntity);
        fragment.callback = refreshable;
        fragment.setArguments(args);
        return fragment;
    }

    public void bindEntity(VideoEntity entity) {
        // Stored before the early returns, so setUserVisibleHint still works with the newest entity
        // even when binding is skipped.
        videoEntity = entity;
        if (entity == null || isViewDestroyed() || isStateSaved()){
            return;
        }
        // Example: shownEntity has type 4 and the new one has type 1, so the web child is removed
        // and a CoverVideoSetFragment is added. Going from type 2 to type 3 also replaces the
        // child, even though both map to UserCenterFragment.
        if (isTypeChanged(entity.getType()) || contentFragment==null) {
            if (contentFragment!=null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(contentFragment);
                transaction.commit();
            }
            contentFragment = createDetailFragment(entity);
            // With no matching fragment, contentFragment stays null and shownEntity is not
            // updated, so the next bind tries to create a child again.
            if (contentFragment == null){
                return;
            }
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.frame_layout, contentFragment);
            transaction.commit();
        }else {
            // The in-place path works on the child currently in the container and passes the new
            // entity's ids into it.
            BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.frame_layout);
            if (fragment != null){
                if (fragment instanceof WebViewFragment) {
                    ((WebViewFragment) fragment).reloadUrl(entity.getDetail_link());
                }else if (fragment instanceof CoverVideoSetFragment){
                    ((CoverVideoSetFragment) fragment).updateFragment(callback, entity.getSourceType(), entity.getSource_id(), entity.getSource_name());
                }else if (fragment instanceof UserCenterFragment){
                    ((UserCenterFragment) fragment).reload(0,entity.getAccount_id(),callback);
                }
            }
        }
        // Set only after the child has been replaced or reloaded.
        shownEntity = entity;
    }
    /**
     * Lighter than bindEntity: the web child reloads its link, while the other two only refresh
     * their toolbar or user info without the new ids. The type is not compared, yet shownEntity is
     * still replaced.
     */
    public void updateDetailContent(VideoEntity entity) {
        if (entity == null) {
            return;
        }
        BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment != null){
            if (fragment instanceof WebViewFragment) {
                ((WebViewFragment) fragment).reloadUrl(entity.getDetail_link());
            }else if (fragment instanceof CoverVideoSetFragment){
                ((CoverVideoSetFragment) fragment).refreshToolBar();
            }else if (fragment instanceof UserCenterFragment){
                ((UserCenterFragment) fragment).refreshUserInfo();
            }
        }
        shownEntity = entity;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_detail_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateDetailContent(videoEntity);
            // Entities with flag 3 or 4 record an OFFICIAL_SOURCE_OPEN_COUNT for the current
            // channel each time this page becomes visible.
            if (videoEntity != null && (videoEntity.getFlag() == 3|| videoEntity.getFlag() == 4))
                RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.OFFICIAL_SOURCE_OPEN_COUNT);
        }
        // Visibility goes to a UserCenterFragment child both when the page is shown and when it is
        // hidden.
        BaseFragment fragment = contentFragment;
        if (fragment !=null && fragment instanceof UserCenterFragment){
            ((UserCenterFragment)fragment).setPageVisible(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle data = getArguments();
        if (data != null) {
            // Both fields start out as the same entity, so the first bindEntity compares against
            // the entity passed in the arguments.
            videoEntity = shownEntity = (VideoEntity) data.getSerializable("EXTRA_DATA");
        }
    }

}
