package cn.pelnevik.www.covermedia.common.pager.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Readies a fragment manager for a new pager adapter: the fragments an earlier adapter added are
 * removed, so the new adapter makes its pages afresh instead of finding the old ones by tag.
 */
public class FragmentManagerHelper {

    public static void prepare(FragmentManager fm) {
        if (fm == null || fm.isDestroyed() || fm.getFragments().isEmpty()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
