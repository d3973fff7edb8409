/*
 * Handles a quick-record widget tap by storing DailyRecordHubView as the navigation target in the
 * Flutter preferences file. It then relaunches the app's launch activity with the same value as a
 * navigate_to extra. QuickRecordWidgetProvider attaches this receiver to the widget's button.
 */
package com.elronex.fandroid;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class QuickRecordWidgetClickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d("QuickRecordWidget", "Widget clicked, navigating to DailyRecordHubView");
        // The preference is written asynchronously and before the launch lookup, so it stays set
        // even when no activity starts.
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putString("flutter.widget_navigation_target", "DailyRecordHubView").apply();
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntentForPackage.putExtra("navigate_to", "DailyRecordHubView");
        }
        // A null launch intent means the package has nothing launchable, and the tap then only
        // updates the preference.
        if (launchIntentForPackage != null) {
            context.startActivity(launchIntentForPackage);
        }
    }
}
