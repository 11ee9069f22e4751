/*
 * Keeps a number and its unit apart and re-renders their concatenation whenever either one
 * changes. Either can be set first, e.g. 12 and km give 12km, and null counts as empty.
 */
package com.garrilix.walk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a number followed by its unit.
 */
public class NumberTextView extends AppCompatTextView {
    private String number = "";
    private String postfix = "";

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number) {
        this.number = number == null ? "" : number;
        setText(this.number + postfix);
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix == null ? "" : postfix;
        setText(number + this.postfix);
    }
}
