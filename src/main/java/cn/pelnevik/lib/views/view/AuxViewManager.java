/*
 * Shows and removes full-screen overlays (blank, progress, custom progress, empty, no-network and
 * video-empty) on the current activity's content view. That view is found through ActivityStack,
 * not through the passed context. Each overlay is inflated fresh, tagged with its integer type and
 * added as a child of the content view. Removal later looks it up again by that tag among the
 * content view's direct children. Most show methods clear conflicting overlays first, and animated
 * removal fades the view out through FadeOutListener and RemoveViewRunnable. The timer and
 * currentType fields belong to the single shared instance, so they span all activities and all
 * calls.
 */
package cn.pelnevik.lib.views.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ResIds;
import app.common.LayoutRes;
import app.common.ResDrawables;
import app.common.StringRes;
import app.common.base.BaseActivity;
import app.common.manager.ActivityStack;

import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;

import java.util.Timer;

public class AuxViewManager {

    /**
     * Drives the text cycle of the custom progress overlay; only type 5 creates one, and
     * removeProgressView cancels and clears it.
     */
    private Timer timer;

    /**
     * Type of the last blank, progress or custom progress overlay built (3, 4 or 5);
     * removeProgressView removes the child with this tag, so after showBlankOverlay it removes the
     * blank overlay.
     */
    private int currentType = 3;

    /**
     * Created eagerly when the class loads; every caller shares this one instance and its two
     * fields.
     */
    private static AuxViewManager sInstance = new AuxViewManager();

    public static AuxViewManager getInstance() {
        return sInstance;
    }

    private View createBlankProgressView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.blank_progress_view, null);
        // Returning true consumes every touch, so content under the overlay gets no taps or
        // scrolls while it shows; each builder below does the same.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        return view;
    }

    private View createEmptyView(Context context, OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.empty_view_layout, null);
        // The caller's listener goes to the retry button of the embedded EmptyMessageView; the
        // no-network and video-empty builders do the same with their own layouts.
        EmptyMessageView emptyView = (EmptyMessageView)view.findViewById(ResIds.aux_empty_view);
        emptyView.setRetryButtonListener(listener);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        return view;
    }

    private View createNoNetworkView(Context context, OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.no_network_view_layout, null);
        EmptyMessageView emptyView = (EmptyMessageView)view.findViewById(ResIds.no_network_view);
        emptyView.setRetryButtonListener(listener);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        return view;
    }

    private View createProgressView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.progress_view_layout, null);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        return view;
    }

    /**
     * Loads the news_loading drawable into the progress image and starts a timer that rewrites the
     * description text, first after 200 ms and then every 800 ms, so the three-step cycle repeats
     * every 2400 ms.
     */
    private View createCustomProgressView(Context context, int layoutRes) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutRes, null);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        ImageView progressImage = (ImageView) view.findViewById(ResIds.progress);
        ImageLoader.getInstance().loadDefault(context, ResDrawables.news_loading, progressImage);
        TextView textDsc = (TextView) view.findViewById(ResIds.progress_dsc);

        // The handler is bound to the main looper because the timer thread must not touch views;
        // LoadingTextTask posts each update through it.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Overwrites the shared field; showProgressWithText saves the earlier value before calling
        // here and restores it when the new view is discarded.
        timer = new Timer();
        LoadingTextTask task = new LoadingTextTask(this, handler, textDsc);

        timer.schedule(task, 200, 800);
        return view;
    }

    /**
     * Puts the view inside a fresh view_aux_root_layout container with match-parent size; the
     * caller then tags the container, not the inner view.
     */
    private View wrapWithRootLayout(View view, Context context) {
        ViewGroup root = (ViewGroup)LayoutInflater.from(context).inflate(LayoutRes.view_aux_root_layout, null);
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    private View createVideoEmptyView(Context context, OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.view_video_empty_layout, null);
        EmptyMessageView emptyView = (EmptyMessageView)view.findViewById(ResIds.aux_empty_view);
        emptyView.setRetryButtonListener(listener);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        return view;
    }

    /**
     * Always asks for wrapping, so empty and no-network views built here end up inside the root
     * layout.
     */
    private View createView(Context context, int type, OnClickListener listener, int customLayoutRes) {
        return createViewByType(context, type, listener, customLayoutRes, true);
    }

    /**
     * Tags the returned view with its type, and that view is the wrapper when types 1 or 2 are
     * wrapped, so findChildByTag can find it later; only types 3, 4 and 5 update currentType, and
     * requireTopLayout matters only for types 1 and 2.
     */
    private View createViewByType(Context context, int type, OnClickListener listener, int customLayoutRes, boolean requireTopLayout) {
        View view = null;
        // 1: no network, 2: empty, 3: blank, 4: progress, 5: custom progress, 7: video empty
        switch(type) {
            case 4:
                view = createProgressView(context);
                currentType = type;
                break;
            case 5:
                view = createCustomProgressView(context, customLayoutRes);
                currentType = type;
                break;
            case 2:
                view = createEmptyView(context, listener);
                if (requireTopLayout) {
                    view = wrapWithRootLayout(view, context);
                }
                break;
            case 1:
                view = createNoNetworkView(context, listener);
                if (requireTopLayout) {
                    view = wrapWithRootLayout(view, context);
                }
                break;
            case 3:
                view = createBlankProgressView(context);
                currentType = type;
                break;
            case 7:
                view = createVideoEmptyView(context, listener);
                break;
            default:
        }
        view.setTag(type);
        return view;
    }

    /**
     * Apart from the null check the context is ignored: android.R.id.content comes from the
     * activity on top of ActivityStack, and any exception, such as no current activity, yields
     * null, which makes callers' instanceof ViewGroup checks skip their work.
     */
    public View getContentView(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return ActivityStack.getInstance().getCurrentActivity().getWindow().getDecorView().getRootView()
                    .findViewById(android.R.id.content);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Acts only on the first direct child tagged with type; if there are no children or no match,
     * nothing happens.
     */
    private void removeAuxView(final Context context, int type, boolean isAnimation) {
        final View contentView = getContentView(context);
        if (contentView instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) contentView;
            if (group.getChildCount() > 0) {
                final View auxView = findChildByTag(group, type);
                if (auxView == null) {
                    return;
                }
                // Fades alpha to 0 over 300 ms with acceleration; FadeOutListener detaches the
                // view when the animation ends and resets its alpha.
                if (isAnimation) {
                    auxView.animate()
                            .alpha(0)
                            .setDuration(300)
                            .setInterpolator(new AccelerateInterpolator())
                            .setListener(new FadeOutListener(this, contentView, auxView));
                } else {
                    try {
                        // Removal is posted to the content view's queue, so it runs after this
                        // call returns, not during it.
                        contentView.post(new Runnable() {
                            @Override
                            public void run() {
                                group.removeView(auxView);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void removeBlankProgressView(Context context) {
        removeAuxView(context, 3, true);
    }

    public void removeEmptyView(Context context) {
        // Also clears the no-network overlay, so one call removes both kinds of error screen.
        removeNoNetworkView(context);
        removeAuxView(context, 2, true);
    }

    public void removeNoNetworkView(Context context) {
        removeAuxView(context, 1, true);
    }

    public void removeProgressView(Context context) {
        // Cancels the timer before removal so its task stops posting text updates.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        removeAuxView(context, currentType, true);
    }

    public void removeCustomView(Context context) {
        // Removes the child tagged 6 without a fade.
        removeAuxView(context, 6, false);
    }

    public void removeVideoEmptyView(Context context) {
        removeAuxView(context, 7, true);
    }

    public void removeAll(Context context) {
        // Covers tags 1, 2, 3 and 6, and also whichever of 3, 4 or 5 currentType holds; it stops
        // the timer as well.
        removeBlankProgressView(context);
        removeEmptyView(context);
        removeCustomView(context);
        removeNoNetworkView(context);
        removeProgressView(context);
    }

    public void showBlankOverlay(Context context) {
        // A BaseActivity with swipe enabled gets nothing; there is no check for an existing blank
        // overlay, so each call adds another one.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity)context;
            if (activity.isSwipeEnabled()) {
                return;
            }
        }
        View view = createView(context, 3, null, 0);
        View contentView = getContentView(context);
        if (contentView instanceof ViewGroup) {
            if (view.getParent() == null) {
                ViewGroup group = (ViewGroup)contentView;
                group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void showTextProgress(Context context, final String text) {
        // Uses the blank overlay (type 3) with no layout resource, so the text appears in the
        // blank layout's progress_dsc view.
        showProgressWithText(context, 3, 0, text);
    }

    public void showProgress(Context context) {
        showProgressWithText(context, 4, LayoutRes.progress_view_layout,
                context.getString(StringRes.text_progress_description));
    }

    public void showCustomProgress(Context context, int layoutRes) {
        showProgressWithText(context, 5, layoutRes,
                context.getString(StringRes.text_progress_description));
    }

    /**
     * Steps in order: cancel any toast, skip a swipe-enabled BaseActivity, build the view, set or
     * hide its text, return if this type is already shown, otherwise clear empty and no-network
     * overlays and add the new view.
     */
    private void showProgressWithText(Context context, int type, int layoutRes, String text) {
        DialogUtils.cancelToast();
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity)context;
            if (activity.isSwipeEnabled()) {
                return;
            }
        }
        // Kept because createView for type 5 replaces timer with a new running one.
        Timer previousTimer = timer;
        View view = createView(context, type, null, layoutRes);
        TextView tvProgress = ((TextView)view.findViewById(ResIds.progress_dsc));
        // Null or empty text hides the description view and stores "" in it.
        if (!TextUtils.isEmpty(text)) {
            tvProgress.setVisibility(View.VISIBLE);
        } else {
            tvProgress.setVisibility(View.GONE);
            text = "";
        }
        tvProgress.setText(text);
        try {
            if(findChildByTag((ViewGroup)getContentView(context), type) != null) {
                // The freshly built view is dropped when this type is already shown. A timer
                // started for it is cancelled and the earlier timer restored; for example, a
                // second showCustomProgress call while type 5 is up leaves the first timer
                // animating the visible overlay.
                if (timer != previousTimer) {
                    timer.cancel();
                    timer = previousTimer;
                }
                return;
            }
        } catch (Exception e) {
            // A null or non-ViewGroup content view makes the lookup throw; the exception is
            // printed and the add step below skips through its own instanceof check.
            e.printStackTrace();
        }

        View contentView = getContentView(context);
        if (contentView instanceof ViewGroup) {
            if (view.getParent() == null) {
                removeEmptyView(context);
                ViewGroup group = (ViewGroup)contentView;
                group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void showHintEmptyView(Context context, String hint, OnClickListener listener) {
        showHintEmptyViewAnimated(context, hint, listener, true);
    }

    public void showHintEmptyViewAnimated(Context context, String hint, OnClickListener listener, boolean withAnimation) {
        // withAnimation only decides whether the empty view is wrapped in the root layout; the
        // removals below always fade. The progress and no-network overlays are cleared before the
        // hint is set and the view added.
        View view = createViewByType(context, 2, listener, 0, withAnimation);
        View contentView = getContentView(context);
        if (contentView instanceof ViewGroup) {
            if (view.getParent() == null) {
                removeProgressView(context);
                removeNoNetworkView(context);
                ((EmptyMessageView)view.findViewById(ResIds.aux_empty_view)).setEmptyHint(hint);
                ViewGroup group = (ViewGroup)contentView;
                group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void showEmptyOrNoNetwork(Context context, OnClickListener listener, boolean withAnimation) {
        // Chooses the no-network overlay when NetworkUtils reports no connection; the empty view
        // built here is added only in the connected branch, after any no-network and progress
        // overlays are cleared.
        View view = createViewByType(context, 2, listener, 0, withAnimation);
        if (!NetworkUtils.isNetworkAvailable(context)){
            showNoNetworkViewAnimated(context, listener, withAnimation);
        } else {
            removeNoNetworkView(context);
            View contentView = getContentView(context);
            if (contentView instanceof ViewGroup) {
                if (view.getParent() == null) {
                    removeProgressView(context);
                    ViewGroup group = (ViewGroup)contentView;
                    group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    /** Names some callers use: a custom-layout progress overlay, and the no-network overlay. */
    public void showLoadingView(Context context, int layoutRes) {
        showCustomProgress(context, layoutRes);
    }

    public void hideLoadingView(Context context) {
        removeProgressView(context);
    }

    public void showErrorView(Context context, OnClickListener listener) {
        showNoNetworkView(context, listener);
    }

    public void hideErrorView(Context context) {
        removeNoNetworkView(context);
    }

    public void showEmptyView(Context context, OnClickListener listener) {
        // Goes through the network check, so without a connection this shows the no-network
        // overlay instead.
        showEmptyOrNoNetwork(context, listener, true);
    }

    public void showNoNetworkView(Context context, OnClickListener listener) {
        showNoNetworkViewAnimated(context, listener, true);
    }

    public void showNoNetworkViewAnimated(Context context, OnClickListener listener, boolean withAnimation) {
        // The old no-network overlay is looked up and faded before the new one is added, so the
        // fade targets only the old view; the progress overlay is cleared too.
        View view = createViewByType(context, 1, listener, 0, withAnimation);
        View contentView = getContentView(context);
        if (contentView instanceof ViewGroup) {
            if (view.getParent() == null) {
                removeNoNetworkView(context);
                removeProgressView(context);
                ViewGroup group = (ViewGroup)contentView;
                group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void showVideoEmptyView(Context context, String hint, OnClickListener listener) {
        // The wrapping flag that createView passes has no effect on type 7; nothing checks for an
        // existing video-empty overlay before adding.
        View view = createView(context, 7, listener, 0);
        View contentView = getContentView(context);
        if (contentView instanceof ViewGroup) {
            if (view.getParent() == null) {
                EmptyMessageView emptyMessageView = (EmptyMessageView) view.findViewById(ResIds.aux_empty_view);
                emptyMessageView.setEmptyHint(hint);
                ViewGroup group = (ViewGroup)contentView;
                group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Reads each direct child's tag as an Integer, skips null tags and returns the first match in
     * child order; a child with a non-Integer tag makes the cast throw ClassCastException.
     */
    private View findChildByTag(ViewGroup group, int tag) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Integer t = (Integer)child.getTag();
            if (t != null && t == tag) {
                return child;
            }
        }
        return null;
    }

}
