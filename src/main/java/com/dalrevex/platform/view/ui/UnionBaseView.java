/*
 * Shows a dialog fragment by adding it in a transaction with an open transition and a back-stack
 * entry. The transaction is committed allowing state loss.
 */
package com.dalrevex.platform.view.ui;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class UnionBaseView extends DialogFragment {
    @Override
    public void show(FragmentManager manager, String tag){
        FragmentTransaction fs = manager.beginTransaction();
        fs.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fs.add(this, tag).addToBackStack(null);
        fs.commitAllowingStateLoss();
    }
}
