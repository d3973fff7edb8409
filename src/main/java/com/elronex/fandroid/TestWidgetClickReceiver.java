/*
 * Handles a test widget tap by relaunching the app's launch activity with navigate_to set to
 * ReminderListView. Unlike the other receivers it writes no preference, so only the intent extra
 * carries the destination.
 */
package com.elronex.fandroid;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class TestWidgetClickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d("TestWidget", "Widget clicked, navigating to ReminderListView");
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntentForPackage.putExtra("navigate_to", "ReminderListView");
        }
        // Without a launch intent nothing is started and the tap has no effect at all.
        if (launchIntentForPackage != null) {
            context.startActivity(launchIntentForPackage);
        }
    }
}
