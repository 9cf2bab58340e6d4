/*
 * One shared show routine serves both an activity's and a parent fragment's FragmentManager. It
 * builds a single transaction that removes every other fragment in the same container and then
 * adds or reshows the target, so the swap commits in one step. Commits allow state loss: a switch
 * after onSaveInstanceState still goes through but may be lost if the activity is recreated.
 */
package com.norvorix.vn.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts one fragment at a time into a container. The callers create a new fragment for each
 * switch, so the fragments already in the container are removed (their timers and requests stop
 * with them); a fragment that is already added is just shown again.
 */
public class ZFragmentTool {

    public static void showFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        show(activity.getSupportFragmentManager(), fragment, containerId);
    }

    public static void showChildFragment(Fragment parent, Fragment fragment, int containerId) {
        show(parent.getChildFragmentManager(), fragment, containerId);
    }

    public static void removeFragment(FragmentActivity activity, Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    private static void show(FragmentManager manager, Fragment fragment, int containerId) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment other : manager.getFragments()) {
            // getId is the container a fragment was added to. Fragments added with only a tag have
            // id 0, so they stay unless containerId is 0.
            if (other != fragment && other.getId() == containerId) {
                transaction.remove(other);
            }
        }
        // An already added fragment may have been hidden, and show undoes that; adding it a second
        // time would throw.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
