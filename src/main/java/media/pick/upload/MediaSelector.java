/*
 * Keeps the state of one media-picking session: entities picked in order, a separate results list,
 * a count cap of 9, size limits, and the file extensions that count as video. add, remove,
 * isSelected and getSelectedIndex all work on the same list that isFull measures against maxCount.
 * add itself does not check the cap, so the limit holds only where callers test isFull first.
 * getInstance hands out one shared instance, though the public constructor also allows separate
 * ones.
 */
package media.pick.upload;

import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaSelector
{
    private static MediaSelector               instance;
    /**
     * Kept in the order of add; lookups, indexOf and remove match entities through
     * MediaInfoEntity.equals.
     */
    private ArrayList<MediaInfoEntity>         selected        = new ArrayList<MediaInfoEntity>();
    private ArrayList<MediaInfoEntity>         results         = new ArrayList<MediaInfoEntity>();
    /**
     * No setter is shown, so the getters return these initial values.
     */
    private int                                maxCount        = 9;
    private int                                maxImageSize    = Integer.MAX_VALUE;
    private int                                maxVideoSize    = Integer.MAX_VALUE;
    private List<String>                       videoExtensions = new ArrayList<String>();

    public MediaSelector()
    {
        MediaType2 type = MediaType2.IMAGE;
        videoExtensions.clear();
        // Stored lowercase and without the dot, to match the extension that isVideoFile extracts.
        videoExtensions.add( "mp4" );
        videoExtensions.add( "mov" );
        videoExtensions.add( "3gp" );
        videoExtensions.add( "flv" );
        videoExtensions.add( "wmv" );
    }

    public static MediaSelector getInstance()
    {
        if ( instance == null )
        {
            synchronized ( MediaSelector.class )
            {
                if ( instance == null )
                {
                    instance = new MediaSelector();
                }
            }
        }
        return instance;
    }

    /**
     * Accepts duplicates and ignores maxCount.
     */
    public boolean add( MediaInfoEntity entity )
    {
        return selected.add( entity );
    }

    /**
     * Returns a 1-based position, or 0 when the entity is absent; for example, the third entity
     * added yields 3.
     */
    public int getSelectedIndex( MediaInfoEntity entity )
    {
        int index = selected.indexOf( entity );
        if ( index == -1 )
        {
            return 0;
        }
        else
        {
            return index + 1;
        }
    }

    /**
     * Returns the live list, so changes made by callers show up here.
     */
    public ArrayList<MediaInfoEntity> getResults()
    {
        return results;
    }

    public int getMaxCount()
    {
        return maxCount;
    }

    public int getMaxVideoSize()
    {
        return maxVideoSize;
    }

    public int getMaxImageSize()
    {
        return maxImageSize;
    }

    public boolean isSelected( MediaInfoEntity entity )
    {
        return selected.contains( entity );
    }

    public boolean isVideoFile( String path )
    {
        // "clip.MOV" yields "mov"; without a dot, lastIndexOf gives -1 and the whole lowercased
        // path is compared.
        String extension = ( path.substring( path.lastIndexOf( "." ) + 1 ) ).toLowerCase();
        return videoExtensions.contains( extension );
    }

    public boolean isFull()
    {
        return selected.size() >= maxCount;
    }

    public boolean remove( MediaInfoEntity entity )
    {
        return selected.remove( entity );
    }

    public void addResults( ArrayList<MediaInfoEntity> list )
    {
        // A null list is ignored, and new entries are appended after those already held.
        if ( list != null )
        {
            results.addAll( list );
        }
    }

}
