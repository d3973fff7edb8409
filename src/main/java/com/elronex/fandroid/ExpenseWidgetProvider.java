/*
 * Redraws every placed expense widget from a JSON summary read from the Flutter preferences file
 * under flutter.cachedExpense. For each widget id it builds fresh views and fills four text
 * fields: total, record count, average and pet count. Values come from the JSON, or zero
 * placeholders are used when the key is missing or the text does not parse. It then attaches a
 * card tap handler that broadcasts to ExpenseWidgetCardClickReceiver and pushes the views to
 * AppWidgetManager.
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

public final class ExpenseWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            // A new RemoteViews per widget, since updateAppWidget replaces the widget's whole
            // layout; every branch below therefore sets all four fields.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_expense);
            SharedPreferences sharedPreferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
            Log.d("ExpenseWidget", "=== Expense Widget Update Start ===");
            // A missing key returns null, which the log line prints as "null".
            String expenseJson = sharedPreferences.getString("flutter.cachedExpense", null);
            Log.d("ExpenseWidget", "Expense JSON: " + expenseJson);
            if (expenseJson != null) {
                try {
                    JSONObject json = new JSONObject(expenseJson);
                    // The opt getters return the given 0 when a field is absent or not numeric, so
                    // partial JSON still renders; optInt truncates, e.g. a recordCount of 3.7
                    // shows as 3.
                    double totalAmount = json.optDouble("totalAmount", 0.0d);
                    int recordCount = json.optInt("recordCount", 0);
                    double avgAmount = json.optDouble("avgAmount", 0.0d);
                    int petCount = json.optInt("petCount", 0);
                    Log.d("ExpenseWidget", "totalAmount: " + totalAmount + ", recordCount: " + recordCount + ", avgAmount: " + avgAmount + ", petCount: " + petCount);
                    // Two decimals after a yen sign, e.g. 8 becomes ¥8.00 and 3.456 becomes ¥3.46.
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    remoteViews.setTextViewText(R.id.widget_total_amount, String.format("¥%.2f", totalAmount));
                    remoteViews.setTextViewText(R.id.widget_record_count, String.valueOf(recordCount));
                    remoteViews.setTextViewText(R.id.widget_avg_amount, String.format("¥%.2f", avgAmount));
                    remoteViews.setTextViewText(R.id.widget_pet_count, String.valueOf(petCount));
                } catch (Exception e) {
                    // Only text that is not a valid JSON object reaches here; the widget then
                    // shows the same zero placeholders as when nothing is cached.
                    Log.e("ExpenseWidget", "Error parsing data: " + e.getMessage());
                    remoteViews.setTextViewText(R.id.widget_total_amount, "¥0.00");
                    remoteViews.setTextViewText(R.id.widget_record_count, "0");
                    remoteViews.setTextViewText(R.id.widget_avg_amount, "¥0.00");
                    remoteViews.setTextViewText(R.id.widget_pet_count, "0");
                }
            } else {
                remoteViews.setTextViewText(R.id.widget_total_amount, "¥0.00");
                remoteViews.setTextViewText(R.id.widget_record_count, "0");
                remoteViews.setTextViewText(R.id.widget_avg_amount, "¥0.00");
                remoteViews.setTextViewText(R.id.widget_pet_count, "0");
            }
            remoteViews.setOnClickPendingIntent(R.id.widget_expense_card, PendingIntent.getBroadcast(context, appWidgetId, new Intent(context, ExpenseWidgetCardClickReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            // Pushing per id inside the loop means an exception on one widget leaves the widgets
            // before it already updated.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Log.d("ExpenseWidget", "=== Expense Widget Update End ===");
        }
    }
}
