/*
 * Stand-in for the ShowcaseView guide library (not served): a dimmed layer over the activity with
 * a title and a text placed below the target view; a tap outside the text dismisses it and calls
 * the guide listener.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {

    private final View target;
    private final GuideListener listener;

    private GuideView(Builder builder) {
        super(builder.context);
        target = builder.target;
        listener = builder.listener;
        // The whole layer, target included, is dimmed here with no cut-out or outline around the
        // target view, unlike the library, whose guide highlights the target it points at.
        setBackgroundColor(Color.argb(170, 0, 0, 0));
        LinearLayout message = new LinearLayout(builder.context);
        message.setOrientation(LinearLayout.VERTICAL);
        message.setBackgroundColor(Color.WHITE);
        message.setPadding(24, 16, 24, 16);
        message.setClickable(true);
        message.addView(text(builder.title, builder.titleTextSize, Typeface.BOLD));
        message.addView(text(builder.contentText, builder.contentTextSize, Typeface.NORMAL));
        int[] location = new int[2];
        target.getLocationInWindow(location);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = location[0];
        params.topMargin = location[1] + target.getHeight();
        addView(message, params);
        if (builder.dismissType == DismissType.outside) setOnClickListener(v -> dismiss());
    }

    private TextView text(String text, int size, int style) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        view.setTypeface(null, style);
        return view;
    }

    public void show() {
        ((ViewGroup) activityOf(getContext()).getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.onDismiss(target);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    public static class Builder {

        private final Context context;
        private String title, contentText;
        private View target;
        private int titleTextSize = 18, contentTextSize = 14;
        private DismissType dismissType;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTargetView(View target) {
            this.target = target;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
