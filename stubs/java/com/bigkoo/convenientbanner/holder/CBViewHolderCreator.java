// Stand-in for ConvenientBanner 2.0 (com.bigkoo.convenientbanner, not served by a registry): makes one Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
