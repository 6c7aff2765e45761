/*
 * List adapter for gift rows. Each row is inflated from a layout looked up by name, shows text
 * from its LoginFormData item, and gets a GiftItemClickListener that reads the row index from the
 * row layout's tag. The activity, items, game name and game type are package-visible so that
 * listener can use them.
 */
package com.lx.webgamesdk.gift;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lx.webgamesdk.constants.LoginFormData;
import com.lx.webgamesdk.util.LogUtil;

import java.util.List;

public class GiftListAdapter extends BaseAdapter{
    static final String TAG = GiftListAdapter.class.getSimpleName();

    private LayoutInflater inflater;
    /**
     * Scratch field, reassigned on every getView call to the current row's holder.
     */
    private GiftViewHolder holder;
    Activity activity;
    List items;
    String gameName,gameType;

    public GiftListAdapter(Activity activity, List items, String gameName, String gameType){
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
        this.gameName = gameName;
        this.gameType = gameType;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try{

            holder = null;
            // A recycled view already carries its holder as its tag, so view lookups run only when
            // a row is first inflated.
            if (convertView != null){
                holder = (GiftViewHolder)convertView.getTag();
            }else{
                holder = new GiftViewHolder(this);

                convertView = inflater.inflate(activity.getResources().getIdentifier("lx_account_gift_list_item", "layout", activity.getPackageName()),null);

                holder.itemLayout = (RelativeLayout)convertView.findViewById(activity.getResources().getIdentifier("item", "id", activity.getPackageName()));
                holder.nameView = (TextView)convertView.findViewById(activity.getResources().getIdentifier("name", "id", activity.getPackageName()));

                convertView.setTag(holder);
            }
            holder.nameView.setText(((LoginFormData)items.get(position)).getPassword());
            // Stored as a string, so position 4 becomes "4", which GiftItemClickListener parses
            // back with Integer.valueOf.
            holder.itemLayout.setTag(""+position);
            holder.itemLayout.setOnClickListener(new GiftItemClickListener(this));


        }catch(Exception e){
            // On any exception the error is logged and convertView is returned as it stands, which
            // may be null if inflation failed.
            LogUtil.logException(TAG, e);
        }
        return convertView;

    }


}
