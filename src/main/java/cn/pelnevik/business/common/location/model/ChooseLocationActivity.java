/*
 * Screen where the user picks a place from a list that a LocationPresenter builds, here a
 * PoiLocationPresenter, either by locating or by keyword search. Static helpers open the screen
 * only once location permission is granted; on denial they show a dialog that can open the app's
 * system settings. initViews relies on the presenter that initParams creates. The presenter
 * reports back through onLocationsLoaded and onSearchResult, which fill the adapter or show an
 * empty state. Tapping a row posts a ChooseLocationEvent with that item on the default EventBus
 * and closes the screen.
 */
package cn.pelnevik.business.common.location.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import app.res2.ColorRes;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.core.business.common.location.search.LocationPresenter;
import app.location.search.PoiLocationPresenter;
import app.core.business.common.location.view.LocationView;
import app.common.base.BaseActivity;

import cn.pelnevik.business.common.location.adapter.ChooseLocationAdapter;
import cn.pelnevik.business.common.location.adapter.DividerItemDecoration;
import cn.pelnevik.business.common.location.data.ChooseLocationEvent;
import cn.pelnevik.business.common.location.data.LocationItemEntity;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.common.utils.DensityUtils;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.lib.common.utils.PermissionUtils;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import java.util.List;

public class ChooseLocationActivity extends BaseActivity implements LocationView {

    @BindView(ViewIds.tv_back)
    public TextView backTv;
    @BindView(ViewIds.edit_keyword)
    public EditText keywordEdit;
    @BindView(ViewIds.iv_delete)
    public ImageView deleteIv;

    @BindView(ViewIds.superRecyclerView)
    public SuperRecyclerView recyclerView;
    /**
     * Created while the activity is constructed, so it posts to that thread; it is used only to
     * delay hiding the keyboard.
     */
    protected Handler handler = new Handler();
    protected ChooseLocationAdapter adapter;
    protected LocationPresenter presenter;

    /**
     * Opens this app's page in system settings so the user can grant permissions by hand. NEW_TASK
     * lets a non-activity Context start it. From Gingerbread on, the details-settings action with
     * a package URI is used; older releases name the Settings app's details screen directly and
     * pass the package as an extra.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    /**
     * Opens the chooser only when location permission is held; otherwise it requests it, and the
     * caller must send the result to handlePermissionResult to go on. With a null current, no item
     * is preselected.
     */
    public static void startChooseLocation(Activity context, LocationItemEntity current) {
        if (PermissionUtils.hasLocationPermission(context)) {
            Intent intent = new Intent(context, ChooseLocationActivity.class);
            if (current != null) {
                // The extra key must match the one that initParams reads back with
                // getSerializableExtra.
                intent.putExtra("key_current_location", current);
            }
            context.startActivity(intent);
        } else {
            PermissionUtils.requestLocationPermission(context);
        }

    }

    public static void handlePermissionResult(int requestCode, int[] grantResults, final Activity activity, LocationItemEntity current) {
        // Acts only on the location request code with exactly two results, and both must be
        // granted; any other code or count is ignored. On denial, the dialog's confirm button
        // opens app settings and its cancel button has no listener.
        if (requestCode == PermissionUtils.REQUEST_LOCATION && grantResults.length == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startChooseLocation(activity, current);
            } else {
                DialogUtils.showConfirmDialog(activity, activity.getString(StringResources.com_choose_location_dialog_title),
                        activity.getString(StringResources.com_choose_location_dialog_message),
                        activity.getString(StringResources.com_choose_location_dialog_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChooseLocationActivity.openAppSettings(activity);
                            }
                        }, activity.getString(StringResources.com_choose_location_dialog_cancel), null);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.com_activity_choose_location;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The activity is passed both as the Context and as the LocationView that receives
        // results.
        presenter = new PoiLocationPresenter(this, this);
        if (getIntent() != null) {
            // Null when the caller passed no current location; it goes to setSelectedItem as is.
            LocationItemEntity item = (LocationItemEntity) getIntent().getSerializableExtra("key_current_location");
            presenter.setSelectedItem(item);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The progress dialog stays up until onLocationsLoaded runs, or is dismissed at once below
        // when there is no network.
        DialogUtils.showProgress(ChooseLocationActivity.this, getString(StringResources.lib_load_tips), false);
        adapter = new ChooseLocationAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        // A 1dp divider converted to pixels for the decoration's height.
        recyclerView.setItemDecoration(new DividerItemDecoration(ChooseLocationActivity.this, LinearLayoutManager.VERTICAL, (int) DensityUtils.dpToPx(1f, getApplicationContext()), getResources().getColor(ColorRes.com_location_divider)));
        recyclerView.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Taps at positions that isValidPosition rejects are ignored.
                if (adapter != null && adapter.isValidPosition(position)) {
                    adapter.getItems().get(position).setCheck(true);
                    adapter.notifyDataSetChanged();
                    ChooseLocationEvent item = new ChooseLocationEvent();
                    // The event carries status 6 and the tapped entity itself.
                    item.status_code = 6;
                    item.data = adapter.getItems().get(position);
                    EventBus.getDefault().post(item);
                    // A zero delay still posts the hide to the handler, so it runs after this
                    // click handler returns.
                    hideKeyboardDelayed(0);
                    finish();
                }
            }
        });

        if (NetworkUtils.isNetworkAvailable(ChooseLocationActivity.this)) {
            presenter.locate();
        } else {
            DialogUtils.dismissProgress();
            // Offline start: with no progress left, the no-network view and its retry take over.
            showPermissionRetry();
            hideKeyboardDelayed(100);
        }

        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text starts a search. Clearing the field restores the presenter's
                // located items through onLocationsLoaded, which also hides the keyboard.
                if (!TextUtils.isEmpty(s)) {
                    presenter.search(s.toString());
                } else {
                    onLocationsLoaded(presenter.getItems());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The retry button locates again only if the network is back; a tap while still offline does
     * nothing.
     */
    protected void showPermissionRetry() {
        recyclerView.showNoNetworkView();
        recyclerView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(ChooseLocationActivity.this)) {
                    presenter.locate();
                    recyclerView.hideEmptyView();
                }
            }
        });
    }

    /**
     * Shown for empty results from both locating and searching, and its retry always calls locate.
     */
    protected void showEmptyState() {
        recyclerView.setEmptyViewHasRetryBtn(true);
        recyclerView.showEmptyView(getString(StringResources.com_choose_location_empty));
        recyclerView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.locate();
            }
        });
    }

    /**
     * One handler serves both bound views and tells them apart by id. Delete only clears the text,
     * and the TextWatcher turns that into reloading the located list.
     */
    @OnClick({ViewIds.tv_back, ViewIds.iv_delete})
    void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.tv_back) {
            hideKeyboardDelayed(0);
            finish();
        } else if (viewId == ViewIds.iv_delete) {
            keywordEdit.setText("");
        }
    }

    @Override
    public void onLocationsLoaded(List<LocationItemEntity> locations) {
        // Reached both from the locate result and from clearing the search text.
        DialogUtils.dismissProgress();
        hideKeyboardDelayed(100);
        if (!ListUtils.isEmpty(locations)) {
            recyclerView.hideEmptyView();
            adapter.replaceItems(locations);
        } else {
            showEmptyState();
        }
    }

    /**
     * Hides the keyboard after delayed milliseconds: 100 after loading, 0 before finishing.
     */
    protected void hideKeyboardDelayed(long delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(keywordEdit.getWindowToken(), 0);
            }
        }, delayed);
    }

    /**
     * Unlike onLocationsLoaded, this neither dismisses the progress dialog nor hides the keyboard.
     */
    @Override
    public void onSearchResult(List<LocationItemEntity> data) {
        // Empty search results show the empty state, saying no place matches.
        if (!ListUtils.isEmpty(data)) {
            recyclerView.hideEmptyView();
            adapter.replaceItems(data);
        } else {
            showEmptyState();
        }
    }
}
