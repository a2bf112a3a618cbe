/*
 * Sends and listens for three in-app broadcasts that signal a change of user, cart or order. Each
 * send method broadcasts an Intent that carries only its action. Each register method subscribes
 * the given receiver on the Context for one action, and unregisterChangeReceiver removes it. Every
 * call catches and logs its exceptions instead of throwing, so a failed registration or send
 * passes silently.
 */
package com.welratec.couponcode.ui.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.welratec.couponcode.ui.log.Logger;

public class BroadcastController {
    private static final String TAG = "BroadCastReceiverController";

    /**
     * Senders and receivers meet only through these action strings, so each must match on both
     * sides.
     */
    private static final String USER_CHANGE_ACTION = "com.welratec.couponcode.ACTION_USER_CHANGE";

    private static final String CART_CHANGE_ACTION = "com.welratec.couponcode.ACTION_CART_CHANGE";

    private static final String ORDER_CHANGE_ACTION = "com.welratec.couponcode.ACTION_ORDER_CHANGE";

    public static void sendUserChange(Context context) {
        sendAction(context, USER_CHANGE_ACTION);
    }

    public static void sendCartChange(Context context) {
        sendAction(context, CART_CHANGE_ACTION);
    }

    public static void sendOrderChange(Context context) {
        sendAction(context, ORDER_CHANGE_ACTION);
    }

    public static void registerOrderReceiver(Context context, BroadcastReceiver receiver) {
        registerActionReceiver(context, ORDER_CHANGE_ACTION, receiver);
    }

    public static void registerUserReceiver(Context context, BroadcastReceiver receiver) {
        registerActionReceiver(context, USER_CHANGE_ACTION, receiver);
    }

    public static void registerCartReceiver(Context context, BroadcastReceiver receiver) {
        registerActionReceiver(context, CART_CHANGE_ACTION, receiver);
    }

    /**
     * Must be called on the same Context the receiver was registered with. Unregistering a
     * receiver that is not registered throws, and that exception is only logged, so a second call
     * is harmless.
     */
    public static void unregisterChangeReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }
    }

    public static void registerActionReceiver(Context context, String action, BroadcastReceiver receiver) {

        try {
            IntentFilter filter = new IntentFilter(action);
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }
    }

    public static void sendAction(Context context, String action) {
        try {
            // No extras are attached, so a receiver learns only that something changed and must
            // reload the data itself.
            context.sendBroadcast(new Intent(action));
        } catch (Exception e) {
            Logger.getInstance().d(TAG, e.getMessage());
        }
    }
}
