/*
 * Holds a row's layout and name text view so getView can reuse them without repeated lookups.
 */
package com.lx.webgamesdk.gift;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class GiftViewHolder {
    public RelativeLayout itemLayout;
    public TextView nameView;
    private GiftListAdapter adapter;

    public GiftViewHolder() {}

    public GiftViewHolder(GiftListAdapter adapter) {}
}
