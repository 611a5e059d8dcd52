/*
 * Holds a play list and the index to mark, and on show builds a single-choice AlertDialog from the
 * item titles. Choosing a title passes that item's entity to the presenter and closes the dialog;
 * an empty list shows a message instead. showList must run before show to change what is listed.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioPresenter;

/**
 * The play list of the audio detail page; tapping an item plays it.
 */
public class AudioListDialog {

    public static class ListItem {
        public final MusicPlayEntity entity;
        public final String title;

        ListItem(MusicPlayEntity entity) {
            this.entity = entity;
            // entity must not be null; convertToListItems skips null entries, so it never builds
            // one from null.
            this.title = entity.getTitle();
        }
    }

    private final Activity activity;
    private final IAudioPresenter presenter;
    private List<ListItem> items = new ArrayList<>();
    /**
     * -1 checks no item when passed to setSingleChoiceItems.
     */
    private int selectedIndex = -1;
    private AlertDialog dialog;

    public AudioListDialog(Activity activity, IAudioPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    public static List<ListItem> convertToListItems(List<MusicPlayEntity> playlist) {
        List<ListItem> items = new ArrayList<>();
        if (playlist != null) {
            for (MusicPlayEntity entity : playlist) {
                if (entity != null) {
                    items.add(new ListItem(entity));
                }
            }
        }
        return items;
    }

    public void showList(List<ListItem> items, int selectedIndex) {
        // Stores the list without copying or showing it; it must not be null, since show calls
        // isEmpty on it.
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public void show() {
        // No dialog is built for an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.audio_list_title);
        if (items.isEmpty()) {
            builder.setMessage(R.string.no_audio_list_yet);
        } else {
            String[] titles = new String[items.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = items.get(i).title;
            }
            // which indexes titles, built in the same order as items, and the field items is read
            // at click time.
            builder.setSingleChoiceItems(titles, selectedIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // playEntity plays the item when it is in the browsed play list.
                    presenter.playEntity(items.get(which).entity);
                    d.dismiss();
                }
            });
        }
        // dialog keeps only the last one built, so dismiss closes only that one.
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called when the page goes away; the dialog holds no subscriptions, so it only closes.
     */
    public void unregisterEventBus() {
        dismiss();
    }
}
