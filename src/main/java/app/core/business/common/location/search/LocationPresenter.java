package app.core.business.common.location.search;

import java.util.List;

import cn.pelnevik.business.common.location.data.LocationItemEntity;

/**
 * Finds places for the place picker: the nearby list after locate, and keyword searches.
 */
public interface LocationPresenter {

    void search(String keyword);

    void setSelectedItem(LocationItemEntity selectedItem);

    List<LocationItemEntity> getItems();

    void locate();
}
