/*
 * Turns a list of Msg into chat rows for a ListView, reusing inflated rows through a ViewHolder
 * kept in each view's tag. Each bind picks one of three row shapes from the message type and puts
 * the content into the matching text view.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.Msg;

import java.util.List;

/**
 * Chat rows: received messages (type 0) on the left with the service icon, the user's own
 * (type 1) on the right, and time stamps (type 2) alone.
 */
public class MsgAdapter extends ArrayAdapter<Msg> {
    /**
     * The layout inflated for every row; the same resource is also passed to ArrayAdapter as its
     * text view resource.
     */
    private final int resourceId;

    public MsgAdapter(Context context, int textViewResourceId, List<Msg> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Msg msg = getItem(position);
        View view;
        ViewHolder viewHolder;
        // A new row caches its child views in a holder, and a recycled row gets its holder back
        // from the tag, so findViewById runs once per inflated row.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // A null item is treated as a time row with empty text.
        int type = msg == null ? 2 : msg.getType();
        String content = msg == null ? "" : msg.getContent();
        // Every view's visibility is set on each bind because rows are recycled.
        viewHolder.leftLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        viewHolder.imgIcon.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        viewHolder.leftMsg.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        viewHolder.rightLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        viewHolder.rightMsg.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        viewHolder.txTime.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // Any type other than 0 and 1 lands in the else branch. For a type such as 3 the text is
        // set on txTime, but txTime stays hidden because only type 2 shows it, so the row is
        // blank.
        if (type == 0) {
            viewHolder.leftMsg.setText(content);
        } else if (type == 1) {
            viewHolder.rightMsg.setText(content);
        } else {
            viewHolder.txTime.setText(content);
        }
        return view;
    }

    static class ViewHolder {
        View leftLayout;
        View rightLayout;
        ImageView imgIcon;
        TextView leftMsg;
        TextView rightMsg;
        TextView txTime;

        /**
         * All six ids must exist in the row layout. Otherwise the matching field stays null and
         * the first bind that touches it fails.
         */
        ViewHolder(View view) {
            leftLayout = view.findViewById(R.id.lin_left_layout);
            rightLayout = view.findViewById(R.id.lin_right_layout);
            imgIcon = view.findViewById(R.id.img_icon);
            leftMsg = view.findViewById(R.id.left_msg);
            rightMsg = view.findViewById(R.id.right_msg);
            txTime = view.findViewById(R.id.tx_time);
        }
    }
}
