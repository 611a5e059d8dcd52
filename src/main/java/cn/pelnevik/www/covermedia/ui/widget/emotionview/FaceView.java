/*
 * Shows the faces as swipeable pages of five-column grids, with a row of dots marking the current
 * page. The constructor inflates the layout, then builds the grid pages, the pager adapter and the
 * dots in that order, since the dots are counted from the pages. A tap on a face reads the face
 * index from the cell and passes its bitmap and text to the listener. It then moves the check mark
 * to that face on every page.
 */
package cn.pelnevik.www.covermedia.ui.widget.emotionview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class FaceView extends LinearLayout implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener{

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout must contain the pager and ll_indicator views that initViews looks up.
        LayoutInflater.from(context).inflate(R.layout.layout_face_view, this, true);
        initViews();
    }

    private void buildIndicator(){
        dots = new ArrayList<>();
        ImageView dot;
        // One dot per page, so the pages must already be built.
        for(int i=0;i<pages.size();i++){
            dot = new ImageView(context);
            dot.setBackgroundResource(R.drawable.circle_face_dot);
            LinearLayout.LayoutParams params = new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // 8 dp converted for the screen density, e.g. 16 px at density 2.0.
            params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8,dm);
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8,dm);
            indicator.addView(dot,params);
            dots.add(dot);
        }
        highlightDot(0);
    }

    private void buildPages(){
        // With 10 faces and 5 per page this gives 2 grids.
        int pagesCount = EmotionManager.getInstance(context).getPageCount(FACE_NUM_PER_PAGE);
        GridView faceView;
        pages = new ArrayList<>();
        for(int i=0;i<pagesCount;i++){
            faceView = new GridView(context);
            FaceAdapter adapter = new FaceAdapter(context,i);
            // Every page starts with face 0 selected, so only the first page shows a check.
            adapter.setSelected(0);
            faceView.setOnItemClickListener(this);
            faceView.setAdapter(adapter);
            // Columns equal faces per page, so each page is one row.
            faceView.setNumColumns(FACE_NUM_PER_PAGE);
            faceView.setBackgroundColor(Color.TRANSPARENT);
            faceView.setHorizontalSpacing(0);
            faceView.setVerticalSpacing(0);
            faceView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            faceView.setCacheColorHint(0);
            faceView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            faceView.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            faceView.setGravity(Gravity.CENTER);
            pages.add(faceView);
        }
        FacePagerAdapter pagerAdapter = new FacePagerAdapter(pages);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(this);
        buildIndicator();
    }

    private void initViews(){
        pager = (ViewPager) findViewById(R.id.pager);
        indicator = (LinearLayout) findViewById(R.id.ll_indicator);
        buildPages();
    }

    /**
     * The same global index goes to every page's adapter and each one redraws, so the check leaves
     * the old face and shows only on the page where that index falls.
     */
    private void setSelectedEmotion(int index){
        GridView grid;
        FaceAdapter adapter;
        for (int i = 0; i < pages.size(); i++){
            grid = (GridView) pages.get(i);
            adapter = (FaceAdapter) grid.getAdapter();
            adapter.setSelected(index);
            adapter.notifyDataSetChanged();
        }
    }

    private void highlightDot(int position){
        for(int i=0;i<dots.size();i++){
            dots.get(i).setBackgroundResource(position==i?R.drawable.circle_face_dot_choose:R.drawable.circle_face_dot);
        }
    }

    public void setOnFaceSelectedListener(OnFaceSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dot highlight in step with the page shown.
        highlightDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public static interface OnFaceSelectedListener{
        public void onEmotionSelected(Bitmap face, String text);
    }

    /**
     * Must match FaceAdapter's fixed count of five cells per page.
     */
    private static final int FACE_NUM_PER_PAGE = 5;
    private Context context;
    private ViewPager pager;
    private LinearLayout indicator;
    private List<ImageView> dots;
    private OnFaceSelectedListener listener;
    private List<View> pages;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag holds the global index set by FaceAdapter; the position argument would only give
        // the cell within its page.
        int index = Integer.parseInt(view.findViewById(R.id.iv_face).getTag().toString());
        // A new bitmap is decoded on every tap.
        Bitmap bm = BitmapFactory.decodeResource(getResources(),EmotionManager.getInstance(context).getFaceRes(index));
        String text = EmotionManager.getInstance(context).getFaceText(index);
        if(listener!=null){
            // The listener is optional; without one, the tap still moves the check mark.
            listener.onEmotionSelected(bm,text);
        }
        setSelectedEmotion(index);
    }
}
