/*
 * Renders one signal card from a CallModel. Plain fields are copied into the holder's views, then
 * colors, backgrounds, indicators and the status line are chosen from the signal direction and the
 * numeric status. Because holders are recycled, the constructor first resets every styled view to
 * its neutral look and stops any running blink; each status case then changes only what it needs.
 * CallTimeConverter turns the call's millisecond timestamp into the displayed date text.
 */
package com.lannebex.forex_signals.ui.dashboards;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lannebex.forex_signals.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Has no state. Creating an instance is the whole operation, so callers construct it and discard
 * it.
 */
public class CallSwitch {


    public CallSwitch(CallAdapter.Calls_ViewHolder holder, CallModel model) {

        // Only the exact text "BUY" counts as a buy; any other value, such as "SELL", gets the
        // sell color and the SL-ABOVE label. The signal must not be null, or equals throws.
        boolean buy = model.getSignal().equals("BUY");
        // Neutral light grey, used for text in every state that is not highlighted.
        int white = Color.rgb(200, 200, 200);
        int red = Color.rgb(223, 81, 76);
        int green = Color.rgb(76, 175, 80);
        int blue = Color.rgb(88, 166, 255);

        // Uppercased so the month abbreviation and the AM/PM marker match the all-caps card text.
        String date = CallTimeConverter(model.getTime()).toUpperCase();

        holder.script.setText(model.getScript());
        holder.t1.setText(model.getT1());
        holder.t2.setText(model.getT2());
        holder.sl.setText(model.getSl());
        holder.signal.setText(model.getSignal());
        holder.time.setText(date);
        holder.price.setText(model.getPrice());

        // Reset block: a recycled holder may still carry green or red backgrounds, colored text or
        // a bold status from a previous card. Cases 1, 2, 3, 8 and 9 rely on these defaults
        // because they set only some of the views.
        holder.t1.setBackgroundResource(R.drawable.rounded_corner_black);
        holder.t2.setBackgroundResource(R.drawable.rounded_corner_black);
        holder.sl.setBackgroundResource(R.drawable.rounded_corner_black);

        holder.t1.setTextColor(white);
        holder.t2.setTextColor(white);
        holder.sl.setTextColor(white);
        holder.status.setTypeface(null, Typeface.NORMAL);
        // Stops a blink started for a live card this holder showed earlier. Only case 0 starts it
        // again.
        holder.open_signal_indicator.clearAnimation();

        // Blink for the live indicator: after a 20 ms initial delay it fades from transparent to
        // opaque over 500 ms, then reverses, repeating forever.
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);

        // Buy is shown in green; anything else is shown in red.
        int signalColor = buy ? green : red;
        holder.signal.setTextColor(signalColor);

        // For a buy the stop loss sits below the entry; for a sell it sits above.
        String stopLossText = buy ? "SL-BELOW" : "SL-ABOVE";
        holder.stopLossTitle.setText(stopLossText);

        // Handled codes are -1 pending, 0 live, 1 and 2 for the first and second target reached, 3
        // stop loss hit, 6 and 7 near the first or second target, 8 profit booked, 9 exited, and
        // 10 closed without trigger. Codes 4, 5 and any other value fall to default.
        switch (model.getStatus()) {

            // Pending: the early-call indicator replaces the live one, and every box stays
            // neutral, repeating the reset values.
            case -1:
                holder.status.setText("PENDING ORDER");
                holder.status.setTextColor(white);
                holder.early_call_indicator.setVisibility(View.VISIBLE);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                holder.sl.setTextColor(white);
                holder.t1.setTextColor(white);
                holder.t2.setTextColor(white);


                holder.t1.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.t2.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.sl.setBackgroundResource(R.drawable.rounded_corner_black);
                break;

            // Live: the only case that shows and animates the blinking indicator.
            case 0:
                holder.status.setText("LIVE SIGNAL");
                holder.early_call_indicator.setVisibility(View.INVISIBLE);
                holder.open_signal_indicator.setVisibility(View.VISIBLE);
                holder.open_signal_indicator.startAnimation(animation);
                holder.status.setTextColor(white);
                holder.sl.setTextColor(white);
                holder.t1.setTextColor(white);
                holder.t2.setTextColor(white);
                holder.t1.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.t2.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.sl.setBackgroundResource(R.drawable.rounded_corner_black);
                break;

            // First target reached: t1 turns green and the status is bold with the profit
            // appended, e.g. "1ST TAKE PROFIT DONE (12)".
            case 1:
                holder.early_call_indicator.setVisibility(View.INVISIBLE);
                holder.status.setText("1ST TAKE PROFIT DONE " + model.getProfit());
                holder.status.setTextColor(green);
                holder.t1.setTextColor(green);
                holder.t1.setBackgroundResource(R.drawable.rounded_corner_green);
                holder.t2.setTextColor(white);
                holder.sl.setTextColor(white);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                holder.status.setTypeface(null, Typeface.BOLD);
                break;

            // Both targets reached, so t1 and t2 both turn green and the status is bold.
            case 2:
                holder.early_call_indicator.setVisibility(View.INVISIBLE);
                holder.status.setText("2ND TAKE PROFIT DONE " + model.getProfit());
                holder.status.setTextColor(green);
                holder.t1.setBackgroundResource(R.drawable.rounded_corner_green);
                holder.t2.setBackgroundResource(R.drawable.rounded_corner_green);
                holder.t1.setTextColor(green);
                holder.t2.setTextColor(green);
                holder.sl.setTextColor(white);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                holder.status.setTypeface(null, Typeface.BOLD);
                break;

            // Stop loss hit: only the stop-loss box turns red, while t1 and t2 keep the reset
            // backgrounds.
            case 3:
                holder.early_call_indicator.setVisibility(View.INVISIBLE);
                holder.sl.setTextColor(red);
                holder.status.setText("SL HIT " + model.getProfit());
                holder.status.setTextColor(red);

                holder.t1.setTextColor(white);
                holder.t2.setTextColor(white);

                holder.sl.setBackgroundResource(R.drawable.rounded_corner_red);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                break;

            // Near the first target: the status shows the leave price and profit, e.g. "ALMOST
            // ACHIEVE 1ST TP 1.2345 (12)", and every box stays neutral.
            case 6:
                holder.early_call_indicator.setVisibility(View.INVISIBLE);
                holder.status.setText("ALMOST ACHIEVE 1ST TP " + model.getLeave_price() + " " + model.getProfit());
                holder.status.setTextColor(green);
                holder.sl.setTextColor(white);
                holder.t1.setTextColor(white);
                holder.t2.setTextColor(white);

                holder.t1.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.t2.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.sl.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                break;

            // Near the second target: t1 is shown as reached in green, while t2 and the stop loss
            // stay neutral. The sl text keeps the reset white.
            case 7:
                holder.early_call_indicator.setVisibility(View.INVISIBLE);
                holder.status.setText("ALMOST ACHIEVE 2ND TP " + model.getLeave_price() + " " + model.getProfit());
                holder.status.setTextColor(green);

                holder.t1.setBackgroundResource(R.drawable.rounded_corner_green);
                holder.t2.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.sl.setBackgroundResource(R.drawable.rounded_corner_black);

                holder.t1.setTextColor(green);
                holder.t2.setTextColor(white);
                holder.t2.setTextColor(white);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                break;

            // Profit booked at the leave price. The backgrounds keep their reset state.
            case 8:
                holder.early_call_indicator.setVisibility(View.INVISIBLE);
                holder.status.setText("BOOKED PROFIT AT " + model.getLeave_price() + " " + model.getProfit());
                holder.status.setTextColor(green);
                holder.sl.setTextColor(white);
                holder.t1.setTextColor(white);
                holder.t2.setTextColor(white);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                break;

            // Exit uses blue to set it apart from gains and losses. The sl text and all
            // backgrounds keep their reset values.
            case 9:
                holder.early_call_indicator.setVisibility(View.INVISIBLE);

                holder.status.setText("EXIT AT " + model.getLeave_price() + " " + model.getProfit());
                holder.status.setTextColor(blue);
                holder.t1.setTextColor(white);
                holder.t2.setTextColor(white);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                break;

            // Closed before the entry price was reached, so no indicator is shown.
            case 10:
                holder.early_call_indicator.setVisibility(View.INVISIBLE);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                holder.status.setText("PRICE NOT TRIGGERED, SIGNAL CLOSED");
                holder.status.setTextColor(white);
                holder.sl.setTextColor(white);

                holder.t1.setTextColor(white);
                holder.t2.setTextColor(white);
                holder.t1.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.t2.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.sl.setBackgroundResource(R.drawable.rounded_corner_black);
                break;

            // Any code not listed, including 4 and 5, shows an update prompt on a neutral card.
            default:
                holder.early_call_indicator.setVisibility(View.INVISIBLE);
                holder.open_signal_indicator.setVisibility(View.INVISIBLE);
                holder.status.setText("UPDATE YOUR APP");
                holder.status.setTextColor(white);
                holder.sl.setTextColor(white);
                holder.t1.setTextColor(white);
                holder.t2.setTextColor(white);
                holder.t1.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.t2.setBackgroundResource(R.drawable.rounded_corner_black);
                holder.sl.setBackgroundResource(R.drawable.rounded_corner_black);
                break;

        }
    }

    /**
     * Formats epoch milliseconds as day, abbreviated month, four-digit year and 12-hour time with
     * an AM/PM marker. It uses the device's default time zone and locale.
     */
    @SuppressLint("SimpleDateFormat")
    String CallTimeConverter(long time) {

        Date date_time = new Date(time);

        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // binds.
        SimpleDateFormat format_time = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        format_time.setTimeZone(TimeZone.getDefault());

        return format_time.format(date_time);

    }

}
