package com.welratec.couponcode.ui.update;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 金额、数字与券码的格式处理
 */
public class AmountFormatter {

    /**
     * 券码为十六位数字，输入时四位一组以空格分隔，如 "1234 5678 9012 3456"
     */
    private static final String COUPON_CODE_PATTERN = "\\d{16}";

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * 金额保留两位小数，如 "50" 为 "¥50.00"；空值或非数字为 "¥0.00"
     */
    public static String formatAmount(String amount) {
        double value;
        try {
            // A null amount throws NullPointerException and a non-number throws
            // NumberFormatException; both fall to 0.
            value = Double.parseDouble(amount);
        } catch (Exception e) {
            value = 0;
        }
        // Rounds to two places, so "3.456" gives "¥3.46".
        return String.format("¥%.2f", value);
    }

    public static ArrayList<String> toArrayList(String[] array) {
        // Arrays.asList is fixed-size, so the copy is what allows adding and removing.
        return new ArrayList<>(Arrays.asList(array));
    }

    public static int parseIntOrDefault(String s, int defaultValue) {
        try {
            // Surrounding spaces are trimmed, so " 12 " gives 12; "1.5" or null returns
            // defaultValue.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 空格不计，与查询时去掉空格的券码一致
     */
    public static boolean isCouponCodeValid(String code) {
        // Only plain spaces are removed, so "12345678 90123456" passes, but 15 digits or a tab
        // inside fail.
        return code != null && code.replaceAll(" ", "").matches(COUPON_CODE_PATTERN);
    }
}
