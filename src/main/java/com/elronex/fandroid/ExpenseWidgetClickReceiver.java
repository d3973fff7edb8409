/*
 * Handles a widget tap by storing ExpenseCreationView as the navigation target in the Flutter
 * preferences file and relaunching the app's launch activity with that target as a navigate_to
 * extra. MainActivity reads this extra when it resumes.
 */
package com.elronex.fandroid;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ExpenseWidgetClickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d("ExpenseWidget", "Widget clicked, navigating to ExpenseCreationView");
        // The preference write is asynchronous and happens before the launch lookup, so it
        // persists even when nothing is started.
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putString("flutter.widget_navigation_target", "ExpenseCreationView").apply();
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntentForPackage.putExtra("navigate_to", "ExpenseCreationView");
        }
        // With no launchable activity for the package, the tap does nothing beyond the preference
        // write.
        if (launchIntentForPackage != null) {
            context.startActivity(launchIntentForPackage);
        }
    }
}
