/*
 * Feeds a LocationView with place choices from the AMap SDK. locate checks the location permission
 * and takes one high-accuracy fix, which stores the city and the fix. It then runs a nearby POI
 * search, and buildItems wraps those results before they are cached in items and handed to the
 * view. search queues keywords on a stack, so only one keyword search runs at a time. When that
 * search finishes, only the newest waiting keyword is searched next. Keyword queries use the city
 * stored by the last successful fix.
 */
package app.location.search;

import android.content.Context;

import app.core.business.common.location.search.LocationPresenter;
import app.core.business.common.location.view.LocationView;
import app.res2.StringResources;

import cn.pelnevik.business.common.location.data.LocationItemEntity;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.lib.common.utils.PermissionUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class PoiLocationPresenter implements LocationPresenter {
    protected LocationView view;
    protected Context context;
    protected List<LocationItemEntity> items;
    /**
     * The bottom entry is the keyword currently being searched; any entries above it arrived while
     * that search was running.
     */
    protected Stack<String> history = new Stack<>();
    protected AMapLocation location;
    protected String city;
    protected LocationItemEntity selectedItem;

    public PoiLocationPresenter(Context context, LocationView view){
        this.context = context;
        this.view = view;
    }

    @Override
    public void search(String keyword) {
        // Trace: search("a") pushes to size 1 and starts a search. search("ab") and search("abc")
        // push to size 3 without starting one. When "a" returns, "abc" is popped, "ab" is cleared,
        // and search("abc") starts the next search.
        history.push(keyword);
        if(history.size() == 1){
            searchPoi(keyword);
        }
    }

    @Override
    public void setSelectedItem(LocationItemEntity selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public List<LocationItemEntity> getItems() {
        return items;
    }

    @Override
    public void locate() {
        if(PermissionUtils.hasLocationPermission(context)){
            requestLocation();
        }
    }

    protected List<LocationItemEntity> buildItems(List<LocationItemEntity> poiItems){
        // The "don't show location" entry starts checked only when no item has been selected.
        LocationItemEntity notShow = new LocationItemEntity(context.getResources().getString(StringResources.com_not_show_location), "", LocationItemEntity.TYPE_NOT_SHOW_LOCATION,selectedItem == null);
        LocationItemEntity cityItem = new LocationItemEntity(city, "", LocationItemEntity.TYPE_CITY, false);
        List<LocationItemEntity> items = new ArrayList<LocationItemEntity>();
        items.add(notShow);
        // A selected item is placed directly after the "don't show" entry, ahead of the city and
        // the POI results.
        if(null != selectedItem){
            items.add(selectedItem);
        }
        items.add(cityItem);
        if(null != location){
            items.add(new LocationItemEntity(location.getAoiName(), location.getAddress(), LocationItemEntity.TYPE_POI, false));
        }
        items.addAll(poiItems);
        // Removes the first entry that has the selected item's name and is not checked, so the
        // selected place is not listed twice. The break stops the loop right after the removal,
        // which keeps the for-each iterator from continuing over a list that has just been
        // changed.
        if(null != selectedItem && !ListUtils.isEmpty(items)){
            for(LocationItemEntity item : items){
                if(item.getName().equals(selectedItem.getName()) && !item.isCheck()){
                    items.remove(item);
                    break;
                }
            }
        }
        return items;
    }

    protected List<LocationItemEntity> toEntities(PoiResult result){
        List<LocationItemEntity> items = new ArrayList<LocationItemEntity>();
        if(result != null && !ListUtils.isEmpty(result.getPois())){
            for(PoiItem item : result.getPois()){
                String address;
                // The district is added only if the snippet does not already contain it. For
                // province P, city C and district D, snippet "D Road 5" gives "PCD Road 5" and
                // snippet "Road 5" gives "PCDRoad 5".
                if(item.getSnippet().contains(item.getAdName())){
                    address = item.getProvinceName() + item.getCityName() + item.getSnippet();
                }else{
                    address = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                }

                double latitude = item.getLatLonPoint().getLatitude();
                double longitude = item.getLatLonPoint().getLongitude();
                LocationItemEntity locationEntity = new LocationItemEntity(item.getTitle(), address, LocationItemEntity.TYPE_POI, false);
                locationEntity.setLatitude(latitude);
                locationEntity.setLongitude(longitude);
                items.add(locationEntity);
            }
        }
        return items;
    }

    public void searchNearby(double latitude, double longitude, String city){
        // An empty keyword and type, combined with the bound set below, asks for any POIs near the
        // fix; at most 30 results come back.
        PoiSearch.Query query = new PoiSearch.Query("", "", city);
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch search = new PoiSearch(context, query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                List<LocationItemEntity> items = toEntities(poiResult);
                // With no results the view receives null instead of an empty list, and the cached
                // items keep their previous value.
                if(ListUtils.isEmpty(items)){
                    view.onLocationsLoaded(null);
                }else{
                    PoiLocationPresenter.this.items = buildItems(items);
                    view.onLocationsLoaded(PoiLocationPresenter.this.items);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Limits the search to a 200 m radius around the fix.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 200));
        search.searchPOIAsyn();
    }

    protected void searchPoi(String keyword){
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch search = new PoiSearch(context, query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // toEntities turns a null or empty result into an empty list, so the view always
                // receives a list here.
                view.onSearchResult(toEntities(poiResult));
                if(history.size() == 1){
                    history.clear();
                }else{
                    String word = history.pop();
                    history.clear();
                    search(word);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        search.searchPOIAsyn();
    }

    /**
     * Builds a new client for each call and asks for one fresh, address-resolved fix with mock
     * locations disabled.
     */
    protected void requestLocation(){
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setWifiActiveScan(true);
        option.setMockEnable(false);
        option.setOnceLocationLatest(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // An error code of 0 marks a successful fix. Only then are city and location
                // stored, which later keyword searches and buildItems rely on; any other code
                // sends null to the view.
                if(aMapLocation.getErrorCode() == 0){
                    city = aMapLocation.getCity();
                    location = aMapLocation;
                    searchNearby(location.getLatitude(), location.getLongitude(), aMapLocation.getCity());
                }else{
                    view.onLocationsLoaded(null);
                }
            }
        });
        client.startLocation();
    }
}
