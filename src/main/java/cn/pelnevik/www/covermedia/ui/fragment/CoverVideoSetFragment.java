/*
 * Hosts a toolbar and one child PersonalNewsFragment in R.id.frame_layout, set up from a stored
 * category id, sub type and title. newInstance passes these values to setters; onViewCreated then
 * sets up the toolbar and either adds a new child or resets the existing one with the stored
 * values. updateFragment replaces the values and reloads the child, and refreshToolBar reapplies
 * the title and asks the child to refresh. A Refreshable listener, when one is set, handles the
 * back button instead of finishing the activity.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.callback.Refreshable;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class CoverVideoSetFragment extends TimedBaseFragment {

    private int subType=0;
    private int categoryId=0;
    private String title="";
    private Refreshable listener;
    @BindView(R.id.cover_set_toolbar)
    CoverToolBarLayout mToolBar;

    /**
     * The child is found by its container id, so repeated calls reuse one child instead of
     * stacking new ones.
     */
    private void attachVideoFragment(){
        PersonalNewsFragment fragment= (PersonalNewsFragment) getChildFragmentManager().findFragmentById(R.id.frame_layout);
        int subType=getSubType();
        int categoryId=getCategoryId();
        if(fragment==null){
            // Only the category id and the sub type change between calls; the other arguments are
            // always an empty string and zeros.
            BaseIssueFragment newFragment=PersonalNewsFragment.newInstance("",categoryId,subType,0, 0L);
            getChildFragmentManager().beginTransaction().add(R.id.frame_layout,newFragment).commit();
        }else{
            fragment.resetParams("",categoryId,subType,0, 0L);
        }
    }

    private void clearVideoFragment(){
        PersonalNewsFragment fragment= (PersonalNewsFragment) getChildFragmentManager().findFragmentById(R.id.frame_layout);
        if(fragment!=null){
            fragment.clearData();
        }
    }

    /**
     * The values are kept in plain fields, not in the arguments Bundle.
     */
    public static CoverVideoSetFragment newInstance(Refreshable listener, int categoryId, int subType, String title, boolean autoPlay){
        CoverVideoSetFragment fragment=new CoverVideoSetFragment();
        fragment.setListener(listener);
        fragment.setSubType(subType);
        fragment.setCategoryId(categoryId);
        fragment.setTitle(title);
        fragment.setAutoPlay(autoPlay);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cover_video_set;
    }

    /**
     * Runs on view creation and again from updateFragment and refreshToolBar, and each call
     * replaces the click listener; mToolBar must already be bound.
     */
    private void setupToolBar(){
        mToolBar.setMyTitle(title);
        mToolBar.setNavigationIcon(R.mipmap.ic_back_new);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back calls the listener's refresh when one was given. Only without a listener
                // does it finish getActivity(), and only when getActivity() is not null.
                if(listener!=null){
                    listener.refresh();
                }else if(getActivity()!=null){
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        setupToolBar();
        attachVideoFragment();
    }

    public int getSubType() {
        return subType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setListener(Refreshable listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {

    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    // Reloads only when the category or sub type actually changed.
    public void updateFragment(Refreshable listener, int categoryId, int subType, String title){
        // Example: with category 5 and sub type 0 stored, a call with 5 and 0 changes nothing,
        // even with a new title or listener. Because setupToolBar is called here, the view must
        // already exist.
        if(subType!=getSubType() || categoryId!=getCategoryId()){
            setListener(listener);
            setSubType(subType);
            setCategoryId(categoryId);
            setTitle(title);
            setupToolBar();
            // attachVideoFragment resets an existing child's parameters first, and
            // clearVideoFragment then empties its old data. A child added by commit() in the same
            // call may not be found yet by clearVideoFragment.
            attachVideoFragment();
            clearVideoFragment();
        }
    }

    /**
     * Needs a bound mToolBar; the child refresh is skipped when no child is present.
     */
    public void refreshToolBar(){
        setupToolBar();
        PersonalNewsFragment fragment= (PersonalNewsFragment) getChildFragmentManager().findFragmentById(R.id.frame_layout);
        if(fragment!=null){
            fragment.refresh2();
        }
    }
}
