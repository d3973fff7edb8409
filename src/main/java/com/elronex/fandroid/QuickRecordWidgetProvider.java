/*
 * Redraws each placed quick-record widget with a count read from JSON cached under
 * flutter.cachedQuickRecord in the Flutter preferences file. It then attaches a button handler
 * that broadcasts to QuickRecordWidgetClickReceiver and pushes the views to AppWidgetManager.
 */
package com.elronex.fandroid;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;

import org.json.JSONObject;

public final class QuickRecordWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_quick_record);
            SharedPreferences sharedPreferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
            Log.d("QuickRecordWidget", "=== Quick Record Widget Update Start ===");
            // A missing key yields null, which the log line prints as "null".
            String quickRecordJson = sharedPreferences.getString("flutter.cachedQuickRecord", null);
            Log.d("QuickRecordWidget", "QuickRecord JSON: " + quickRecordJson);
            if (quickRecordJson != null) {
                try {
                    // optInt returns 0 when totalCount is absent or not numeric; only malformed
                    // JSON throws.
                    int totalCount = new JSONObject(quickRecordJson).optInt("totalCount", 0);
                    Log.d("QuickRecordWidget", "totalCount: " + totalCount);
                    // The count is followed by a fixed label, e.g. a totalCount of 5 shows as "5
                    // 条记录".
                    remoteViews.setTextViewText(R.id.widget_today_count, totalCount + " 条记录");
                } catch (Exception e) {
                    // Parse failures fall back to the same "0 条记录" text shown when nothing is
                    // cached.
                    Log.e("QuickRecordWidget", "Error parsing data: " + e.getMessage());
                    remoteViews.setTextViewText(R.id.widget_today_count, "0 条记录");
                }
            } else {
                remoteViews.setTextViewText(R.id.widget_today_count, "0 条记录");
            }
            remoteViews.setOnClickPendingIntent(R.id.widget_button, PendingIntent.getBroadcast(context, appWidgetId, new Intent(context, QuickRecordWidgetClickReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            // updateAppWidget replaces the widget's entire view, so the text and click handler set
            // above must both be present on every pass.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Log.d("QuickRecordWidget", "=== Quick Record Widget Update End ===");
        }
    }
}
