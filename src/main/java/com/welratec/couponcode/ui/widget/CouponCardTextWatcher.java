/*
 * Formats a coupon code typed into a CouponCardEditText as four-character groups split by single
 * spaces, as in "1234 5678 9012 3456", and enlarges the text once the field holds anything.
 * afterTextChanged compares the new length with editText.previousLength to tell typing from
 * deleting, edits the Editable in place, and stores the final length back. Each edit to the
 * Editable re-enters afterTextChanged before the outer call finishes.
 */
package com.welratec.couponcode.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

import com.welratec.couponcode.ui.update.NaviAnimator;

class CouponCardTextWatcher implements TextWatcher {
    final Context context;
    final CouponCardEditText editText;

    CouponCardTextWatcher(CouponCardEditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field uses 23 sp and any content uses 28 sp, each passed through
        // NaviAnimator.scaleByScreenHeight first.
        if(s.length() == 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, NaviAnimator.scaleByScreenHeight(context, 23));
        } else {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, NaviAnimator.scaleByScreenHeight(context, 28));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > editText.previousLength) {
            // Typing the 4th, 9th or 14th character appends the separator, so "1234" becomes "1234
            // ".
            if(s.length() == 4 || s.length() == 9 || s.length()== 14) {
                s.append(" ");
            }
        }
        if (s.length() < editText.previousLength) {
            // Deleting down to 5, 10 or 15 characters drops the trailing space as well: deleting
            // the 5 from "1234 5" leaves "1234 ", and this step trims it to "1234".
            if(s.length() == 5 || s.length() == 10 || s.length()== 15) {
                s.delete(s.length() - 1, s.length());
            }
            if (s.length() > 0) {
                // Deleting the separator itself also removes the character before it: deleting the
                // space from "1234 " leaves "1234", and this step trims it to "123".
                if(editText.previousLength == 5 || editText.previousLength == 10 || editText.previousLength == 15) {
                    // Set before the delete so the nested afterTextChanged call sees 4 rather than
                    // 5 and does not trim a second character.
                    editText.previousLength = s.length();
                    s.delete(s.length() - 1, s.length());
                }
            }
        }

        // Puts back a missing separator when the length lands on 5, 10 or 15 without one, so
        // "12345" becomes "1234 5"; the later searches start past the earlier separators.
        if (s.length() == 5) {
            if (s.toString().indexOf(" ", 0) < 0){
                s.insert(4, " ");
            }
        }
        if (s.length() == 10) {
            if (s.toString().indexOf(" ", 6) < 0) {
                s.insert(9, " ");
            }
        }
        if (s.length() == 15) {
            if(s.toString().indexOf(" ", 10) < 0) {
                s.insert(14, " ");
            }
        }
        editText.previousLength = s.length();//记录字符串长度
    }
}
