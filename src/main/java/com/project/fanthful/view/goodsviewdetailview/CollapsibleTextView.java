/*
 * Shows a text and, when that text runs past three lines after layout, cuts it to three lines and
 * shows a toggle below that switches between the full and the cut text. setDesc resets to the full
 * length and waits for layout to count the lines before deciding whether the toggle appears.
 * onClick flips the expanded flag.
 */
package com.project.fanthful.view.goodsviewdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.fanthful.R;

/**
 * 可折叠的商品描述：超过 COLLAPSED_LINES 行时先只显示这么多行，下面的“展开”显示全文，“收起”再折回去。
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private final TextView descView;
    private final TextView toggleView;
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.collapsible_text_view, this, true);
        descView = (TextView) findViewById(R.id.collapsible_desc);
        toggleView = (TextView) findViewById(R.id.collapsible_toggle);
        toggleView.setOnClickListener(this);
    }

    public void setDesc(CharSequence desc) {
        expanded = false;
        // The line cap is lifted before the text is set, so getLineCount reports the full count
        // and not a cap left over from an earlier text.
        descView.setMaxLines(Integer.MAX_VALUE);
        descView.setText(desc);
        toggleView.setVisibility(GONE);
        // 排版后才知道行数
        descView.post(new Runnable() {
            @Override
            public void run() {
                // A four-line text is cut to three lines and gets the toggle; a text of three
                // lines or fewer leaves the toggle hidden.
                if (descView.getLineCount() > COLLAPSED_LINES) {
                    descView.setMaxLines(COLLAPSED_LINES);
                    toggleView.setText(R.string.collapsible_expand);
                    toggleView.setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Reachable only while the toggle is visible, and setDesc shows it only for long texts.
        expanded = !expanded;
        descView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? R.string.collapsible_collapse : R.string.collapsible_expand);
    }
}
