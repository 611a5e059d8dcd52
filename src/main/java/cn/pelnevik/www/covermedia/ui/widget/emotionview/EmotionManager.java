/*
 * Holds, as a lazily created single instance, the ten face images and their texts, indexed 0 to 9.
 * The faces view and its adapters look images and texts up by that index. They also ask it how
 * many pages a given page size needs.
 */
package cn.pelnevik.www.covermedia.ui.widget.emotionview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseIntArray;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

public class EmotionManager {
    private static EmotionManager instance;

    private EmotionManager(Context context){
        this.context = context;
        faceResIds = new SparseIntArray();
        faceResIds.append(0, R.mipmap.icon_face0);
        faceResIds.append(1, R.mipmap.icon_face1);
        faceResIds.append(2, R.mipmap.icon_face2);
        faceResIds.append(3, R.mipmap.icon_face3);
        faceResIds.append(4, R.mipmap.icon_face4);
        faceResIds.append(5, R.mipmap.icon_face5);
        faceResIds.append(6, R.mipmap.icon_face6);
        faceResIds.append(7, R.mipmap.icon_face7);
        faceResIds.append(8, R.mipmap.icon_face8);
        faceResIds.append(9,R.mipmap.icon_face9);
        emotionTexts = new HashMap<>();
        // The emotion_text array must hold at least ten entries, or this loop throws.
        String []texts = context.getResources().getStringArray(R.array.emotion_text);
        for(int i=0;i<10;i++){
            emotionTexts.put(i,texts[i]);
        }
    }

    public static EmotionManager getInstance(Context context){
        if(instance==null){
            // Only the first call's context is kept; later contexts are ignored.
            instance = new EmotionManager(context);
        }
        return instance;
    }

    public int getFaceRes(int index){
        // An index with no face returns 0 rather than throwing.
        return faceResIds.get(index);
    }

    public Bitmap getFaceBitmap(int index){
        return BitmapFactory.decodeResource(context.getResources(),faceResIds.get(index));
    }

    public String getFaceText(int index){
        return emotionTexts.get(index);
    }

    public int getPageCount(int n){
        if(n==0){
            return 0;
        }
        // Rounds the face count up to whole pages: 10 faces at 5 per page give 2, and at 3 per
        // page give 4.
        return faceResIds.size()%n==0?faceResIds.size()/n:(faceResIds.size()/n)+1;
    }

    private Context context;
    private SparseIntArray faceResIds = null;
    private Map<Integer,String> emotionTexts;

}
