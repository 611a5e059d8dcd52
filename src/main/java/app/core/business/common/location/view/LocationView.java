package app.core.business.common.location.view;

import java.util.List;

import cn.pelnevik.business.common.location.data.LocationItemEntity;

/**
 * The place picker's screen: it gets the nearby list (null when locating or the search found
 * nothing) and the results of a keyword search.
 */
public interface LocationView {

    void onLocationsLoaded(List<LocationItemEntity> locations);

    void onSearchResult(List<LocationItemEntity> data);
}
