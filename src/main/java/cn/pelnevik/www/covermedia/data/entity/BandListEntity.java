/*
 * Wraps a list of BandEntity rows; the list starts as an empty ArrayList, not null.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.ArrayList;
import java.util.List;

public class BandListEntity {
    public List<BandEntity> list = new ArrayList<>();
}
