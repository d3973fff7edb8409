/*
 * Handles a tap on the expense widget's card, which ExpenseWidgetProvider wires to this receiver.
 * It records ExpenseCreationViewDirect as the navigation target in the Flutter preferences file,
 * then relaunches the app's launch activity with the same value as a navigate_to extra.
 */
package com.elronex.fandroid;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ExpenseWidgetCardClickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d("ExpenseWidget", "Card clicked, navigating to ExpenseCreationViewDirect");
        // apply() writes asynchronously, and the value is stored even if no activity gets launched
        // below.
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putString("flutter.widget_navigation_target", "ExpenseCreationViewDirect").apply();
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntentForPackage.putExtra("navigate_to", "ExpenseCreationViewDirect");
        }
        // A null launch intent means the package has no launchable activity, so nothing is
        // started.
        if (launchIntentForPackage != null) {
            context.startActivity(launchIntentForPackage);
        }
    }
}
