package cn.pelnevik.www.covermedia.ui.widget.media.exo;

/**
 * Keeps track of the single video view that is currently in use
 */
public class CurrentVideoView extends DynamicVideoView {

    private static CurrentVideoView current;

    public static boolean isCurrentPlaying(){
        // Read on a back press: only a fullscreen view takes it, to leave fullscreen.
        return current==null?false:current.fullscreen&&current.exitFullscreen();
    }

    /**
     * Only one view is current. Switching cancels the old view's timer and releases it. Passing
     * the same view again changes nothing.
     */
    public static void setCurrent(CurrentVideoView currentVideoView){
        if(current!=null&&currentVideoView!=current){
            current.cancelProgressTimer();
            current.release(true);
        }
        current = currentVideoView;
    }
    public static  void pauseCurrent(){
        if(current!=null&&current.isCurrentlyPlaying()){
            current.stopPlay();
        }
    }


    protected void clearDynamicState() {
    }

    protected void applyDynamicState() {
    }

    @Override
    public void togglePlay() {
        // This registers before playing, so the previous view is released first.
        setCurrent(this);
        super.togglePlay();
    }

    protected CurrentVideoView() {
        super(null, null);
    }
}
