// Stand-in for Play Billing's internal logging/bundle helpers (R8 name p_2): response code and debug
// message of a service bundle, log lines, and the success/failure log records the billing logger
// takes (the i0/f0 statics R8 had placed in com.bumptech.glide.c_2). Not rebuilt here.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import billingapi.BillingOutcome;

public final class p_2 {
    private p_2() {
    }

    // Response code of a service answer; a missing bundle counts as ERROR (6), a missing code as OK.
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "no bundle in the answer");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            d(tag, "no response code, taken as OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        e(tag, "response code of type " + code.getClass().getName());
        return 6;
    }

    public static String c(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "no bundle in the answer");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            d(tag, "no debug message");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        e(tag, "debug message of type " + message.getClass().getName());
        return "";
    }

    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    // Log record of a successful billing operation (operation codes as Play Billing counts them, 6 = setup).
    public static String i0(int operation) {
        return "ApiSuccess(operation=" + operation + ")";
    }

    // Log record of a failed billing operation: which check failed, the operation and its result.
    public static String f0(int reason, int operation, BillingOutcome result) {
        return "ApiFailure(reason=" + reason + ", operation=" + operation + ", " + result + ")";
    }
}
