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
    private GiftViewHolder holder;
    Activity activity;
    List items;
    String gameKey,sessionToken;

    public GiftListAdapter(Activity activity, List items, String gameKey, String sessionToken){
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
        this.gameKey = gameKey;
        this.sessionToken = sessionToken;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convert, ViewGroup arg2) {
        try{

            holder = null;
            if (convert != null){
                holder = (GiftViewHolder)convert.getTag();
            }else{
                holder = new GiftViewHolder(this);

                convert = inflater.inflate(activity.getResources().getIdentifier("lx_account_gift_list_item", "layout", activity.getPackageName()),null);

                holder.itemLayout = (RelativeLayout)convert.findViewById(activity.getResources().getIdentifier("item", "id", activity.getPackageName()));
                holder.nameView = (TextView)convert.findViewById(activity.getResources().getIdentifier("name", "id", activity.getPackageName()));

                convert.setTag(holder);
            }
            holder.nameView.setText(((LoginFormData)items.get(position)).getPassword());
            holder.itemLayout.setTag(""+position);
            holder.itemLayout.setOnClickListener(new GiftItemClickListener(this));


        }catch(Exception e){
            LogUtil.logException(TAG, e);
        }
        return convert;

    }


}
