package com.draveto.module.smartapp.style.meitastyle.user.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the VIP items out one below another; the list shows all of them inside the page's scroll
 * view, so it does not scroll by itself.
 */
public class VipListLayoutManager extends LinearLayoutManager {
    public VipListLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
