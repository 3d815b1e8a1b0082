package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.day.xxjz.R;

/**
 * Stand-in for the title bar library, which no registry serves: a centre title and an optional
 * left and right text, taken from the layout's centerText, leftText and rightText. A tap on the
 * left text reports action 1 to the listener, a tap on the right text action 4.
 */
public class CommonTitleBar extends LinearLayout {

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        addText(a.getString(R.styleable.CommonTitleBar_leftText), 0, 1);
        addText(a.getString(R.styleable.CommonTitleBar_centerText), 1, 0);
        addText(a.getString(R.styleable.CommonTitleBar_rightText), 0, 4);
        a.recycle();
    }

    private void addText(String text, int weight, final int action) {
        if (text == null) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 0, 24, 0);
        if (action != 0) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClicked(v, action, null);
                    }
                }
            });
        }
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
