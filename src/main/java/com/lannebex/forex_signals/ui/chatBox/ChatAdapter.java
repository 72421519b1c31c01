/*
 * Shows chat messages from a Firebase query in a RecyclerView, one message card per item.
 * FirebaseRecyclerAdapter supplies each Message model, and onBindViewHolder fills the text, sets a
 * relative time from getLastSeen, sizes the card by text length and aligns it by sender. The
 * holders cache their four views so rebinding a recycled row does no new lookups.
 */
package com.lannebex.forex_signals.ui.chatBox;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.lannebex.forex_signals.MyDates;
import com.lannebex.forex_signals.R;

public class ChatAdapter extends FirebaseRecyclerAdapter<Message, ChatAdapter.ChatViewHolder> {
    public ChatAdapter(@NonNull FirebaseRecyclerOptions<Message> options) {
        super(options);
    }
    @Override
    protected void onBindViewHolder(@NonNull ChatViewHolder holder, int position, @NonNull Message model) {
        // getText and getFrom must return non-null values, because contains, length and equals are
        // called on them below.
        holder.text.setText(model.getText());
        holder.time.setText(getLastSeen(model.getTimestamp()));
        holder.text.setMovementMethod(LinkMovementMethod.getInstance());
        if(model.getText().contains("http://") || model.getText().contains(".com"))
            Linkify.addLinks(holder.text, Linkify.WEB_URLS);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.message_card.getLayoutParams();
        // Width grows 12 px per character from a base of 250. A 10-character message gives 370,
        // and 21 or more characters pass 500, so they are capped at 500.
        layoutParams.width = (12 * model.getText().length() + 250);
        if(layoutParams.width > 500)
            layoutParams.width = 500;
        holder.message_card.setLayoutParams(layoutParams);
        // Both branches set gravity and background on every bind, because recycled holders would
        // otherwise keep the previous message's alignment. Any sender other than "admin" aligns to
        // the end.
        if(!model.getFrom().equals("admin")) {
            holder.message_layout.setGravity(Gravity.END);
            holder.message_card.setBackgroundResource(R.drawable.rounded_corner_admin);
        }
        else {
            holder.message_layout.setGravity(Gravity.START);
            holder.message_card.setBackgroundResource(R.drawable.rounded_corner_user);
        }
        // A floor of 150 plus the character count, so a 10-character message has a minimum width
        // of 160.
        holder.message_card.setMinimumWidth(150 + model.getText().length());
    }
    /**
     * Turns a millisecond timestamp string into a relative age by subtracting it from the current
     * time and choosing the largest unit the gap fits under: minute, hour, day, 30-day month or
     * 365-day year. A non-numeric string throws NumberFormatException from parseLong.
     */
    public String getLastSeen(String timestampMillisecond) {
        MyDates myDates = new MyDates();
        long current_time = myDates.getMilliseconds();
        long last_seen_time = Long.parseLong(timestampMillisecond);
        long min = 60000;
        long hour = 60 * min;
        long day = 24 * hour;
        long month = 30 * day;
        long year = 365 * day;
        long ms_diff = current_time - last_seen_time;
        int num;
        // A gap under one minute, including a negative gap from a timestamp in the future, reads
        // "just now".
        if(ms_diff < min) {
            return "just now";
        } else if(ms_diff < hour) {
            // Integer division truncates the count. A gap of 150000 ms gives 2 minutes, and a gap
            // of 45 days falls in the month bucket as 1.
            num = (int) (ms_diff/min);
            return num + " minutes ago";
        } else if(ms_diff < day) {
            num = (int) (ms_diff/hour);
            return num + " hours ago";
        } else if(ms_diff < month) {
            num = (int) (ms_diff/day);
            return num + " days ago";
        } else if(ms_diff < year){
            num = (int) (ms_diff/month);
            return num + " months ago";
        } else {
            // A gap of 365 days or more shows no time text at all.
            return "";
        }
    }
    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_card_layout, parent, false);
        return new ChatViewHolder(view);
    }
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView time;
        final RelativeLayout message_card;
        final RelativeLayout message_layout;
        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.message);
            time = itemView.findViewById(R.id.timestamp);
            message_card = itemView.findViewById(R.id.message_card);
            message_layout = itemView.findViewById(R.id.message_layout);
        }
    }
}
