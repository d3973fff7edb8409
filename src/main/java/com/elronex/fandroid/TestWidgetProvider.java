/*
 * Turns the reminder list cached in the app's shared preferences into a home-screen widget of up
 * to five reminder rows. Each `onUpdate` builds a fresh `RemoteViews` for every widget id and
 * hides all ten rows first. It then reads the cached JSON array and fills one row per reminder
 * with a title, a "description · time" line and an icon. It falls back to an empty-state view when
 * there is no data, the array is empty or parsing fails. Finally it wires a tap to broadcast to
 * `TestWidgetClickReceiver` and pushes the views to the `AppWidgetManager`.
 */
package com.elronex.fandroid;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Widget provider with no instance state; all lookup tables are static and read-only after class
 * initialisation, so every update depends only on the cached preferences.
 */
public final class TestWidgetProvider extends AppWidgetProvider {
    
    // Each entry: row, title, subtitle and icon view ids; rows are hidden until filled with data
    public static final List<List<Integer>> slotViewIds;
    
    // Fallback icons by icon code, using Android system drawables
    public static final Map<String, Integer> iconResources;
    
    static {
        
        // Ten rows are defined, in display order, but `onUpdate` fills at most the first five.
        // Position `i` in this list is the row used for reminder `i`, and within a row index 0 is
        // the view whose visibility is toggled. Indices 1, 2 and 3 receive the title text, the
        // description/time text and the icon.
        slotViewIds = CollectionsKt.listOf(
            CollectionsKt.listOf(R.id.reminder_1, R.id.reminder_1_title, R.id.reminder_1_subtitle, R.id.reminder_1_icon),
            CollectionsKt.listOf(R.id.reminder_2, R.id.reminder_2_title, R.id.reminder_2_subtitle, R.id.reminder_2_icon),
            CollectionsKt.listOf(R.id.reminder_3, R.id.reminder_3_title, R.id.reminder_3_subtitle, R.id.reminder_3_icon),
            CollectionsKt.listOf(R.id.reminder_4, R.id.reminder_4_title, R.id.reminder_4_subtitle, R.id.reminder_4_icon),
            CollectionsKt.listOf(R.id.reminder_5, R.id.reminder_5_title, R.id.reminder_5_subtitle, R.id.reminder_5_icon),
            CollectionsKt.listOf(R.id.reminder_6, R.id.reminder_6_title, R.id.reminder_6_subtitle, R.id.reminder_6_icon),
            CollectionsKt.listOf(R.id.reminder_7, R.id.reminder_7_title, R.id.reminder_7_subtitle, R.id.reminder_7_icon),
            CollectionsKt.listOf(R.id.reminder_8, R.id.reminder_8_title, R.id.reminder_8_subtitle, R.id.reminder_8_icon),
            CollectionsKt.listOf(R.id.reminder_9, R.id.reminder_9_title, R.id.reminder_9_subtitle, R.id.reminder_9_icon),
            CollectionsKt.listOf(R.id.reminder_10, R.id.reminder_10_title, R.id.reminder_10_subtitle, R.id.reminder_10_icon)
        );
        
        
        // Keys are icon codes that may arrive in a reminder's `iconCode` field, and several codes
        // share one drawable. Lookups of a code not listed return null, and callers then use
        // `ic_popup_reminder`.
        iconResources = MapsKt.mapOf(
            
            new Pair<>("notifications", android.R.drawable.ic_popup_reminder),
            new Pair<>("bell", android.R.drawable.ic_popup_reminder),
            new Pair<>("bell.fill", android.R.drawable.ic_popup_reminder),
            
            new Pair<>("pets", android.R.drawable.ic_menu_gallery),
            new Pair<>("pawprint", android.R.drawable.ic_menu_gallery),
            new Pair<>("pawprint.fill", android.R.drawable.ic_menu_gallery),
            
            
            new Pair<>("restaurant", android.R.drawable.ic_menu_agenda),
            new Pair<>("restaurant_round", android.R.drawable.ic_menu_agenda),
            new Pair<>("fork.knife", android.R.drawable.ic_menu_agenda),
            
            
            
            new Pair<>("favorite", android.R.drawable.ic_menu_myplaces),
            new Pair<>("heart", android.R.drawable.ic_menu_myplaces),
            new Pair<>("heart.fill", android.R.drawable.ic_menu_myplaces),
            
            
            new Pair<>("medical_services", android.R.drawable.ic_menu_my_calendar),
            new Pair<>("medication", android.R.drawable.ic_menu_my_calendar),
            new Pair<>("medication_round", android.R.drawable.ic_menu_my_calendar),
            new Pair<>("pill", android.R.drawable.ic_menu_my_calendar),
            new Pair<>("cross", android.R.drawable.ic_menu_my_calendar),
            new Pair<>("cross.fill", android.R.drawable.ic_menu_my_calendar),
            
            
            new Pair<>("directions_walk", android.R.drawable.ic_menu_compass),
            new Pair<>("directions_walk_round", android.R.drawable.ic_menu_compass),
            new Pair<>("figure.walk", android.R.drawable.ic_menu_compass),
            new Pair<>("fitness_center", android.R.drawable.ic_menu_compass),
            
            
            
            new Pair<>("shower", android.R.drawable.ic_menu_my_calendar),
            new Pair<>("drop.fill", android.R.drawable.ic_menu_my_calendar),
            new Pair<>("bathtub_round", android.R.drawable.ic_menu_my_calendar),
            
            
            
            new Pair<>("star", android.R.drawable.btn_star),
            new Pair<>("star_round", android.R.drawable.btn_star),
            new Pair<>("star.fill", android.R.drawable.btn_star),
            
            
            new Pair<>("home", android.R.drawable.ic_menu_myplaces),
            new Pair<>("home_round", android.R.drawable.ic_menu_myplaces),
            new Pair<>("house", android.R.drawable.ic_menu_myplaces),
            new Pair<>("house.fill", android.R.drawable.ic_menu_myplaces),
            
            
            new Pair<>("work", android.R.drawable.ic_menu_agenda),
            new Pair<>("work_round", android.R.drawable.ic_menu_agenda),
            new Pair<>("briefcase", android.R.drawable.ic_menu_agenda),
            new Pair<>("briefcase.fill", android.R.drawable.ic_menu_agenda),
            
            
            new Pair<>("calendar_today", android.R.drawable.ic_menu_my_calendar),
            new Pair<>("calendar_month", android.R.drawable.ic_menu_my_calendar),
            new Pair<>("calendar", android.R.drawable.ic_menu_my_calendar),
            
            
            new Pair<>("access_time", android.R.drawable.ic_menu_recent_history),
            new Pair<>("clock", android.R.drawable.ic_menu_recent_history),
            
            
            new Pair<>("airplanemode_on_round", android.R.drawable.ic_menu_mapmode),
            new Pair<>("train_round", android.R.drawable.ic_menu_mapmode),
            new Pair<>("directions_car_round", android.R.drawable.ic_menu_mapmode),
            
            
            new Pair<>("phone_round", android.R.drawable.ic_menu_call),
            new Pair<>("email_round", android.R.drawable.ic_menu_send),
            new Pair<>("sports_esports_round", android.R.drawable.ic_menu_view),
            new Pair<>("movie_filter_round", android.R.drawable.ic_menu_view),
            new Pair<>("music_note_round", android.R.drawable.ic_menu_view),
            new Pair<>("camera_alt_round", android.R.drawable.ic_menu_camera),
            new Pair<>("shopping_cart_round", android.R.drawable.ic_menu_manage),
            new Pair<>("discount_round", android.R.drawable.ic_menu_manage),
            new Pair<>("card_giftcard_round", android.R.drawable.ic_menu_manage),
            new Pair<>("cake_round", android.R.drawable.ic_menu_agenda),
            new Pair<>("menu_book_round", android.R.drawable.ic_menu_agenda),
            
            
            new Pair<>("lightbulb_round", android.R.drawable.ic_menu_info_details),
            new Pair<>("flag_round", android.R.drawable.ic_menu_info_details),
            new Pair<>("warning_round", android.R.drawable.ic_dialog_alert),
            new Pair<>("bug_report_round", android.R.drawable.ic_menu_report_image),
            
            
            new Pair<>("sports_baseball_round", android.R.drawable.ic_menu_view),
            new Pair<>("water_drop_round", android.R.drawable.ic_menu_my_calendar),
            
            
            new Pair<>("brightness_3", android.R.drawable.ic_menu_view),
            new Pair<>("currency_yen_round", android.R.drawable.ic_menu_manage),
            new Pair<>("content_cut_round", android.R.drawable.ic_menu_crop),
            new Pair<>("sunny", android.R.drawable.ic_menu_view)
        );
        
    }
    
    /**
     * Called by the framework with every widget instance to refresh. Each instance is rebuilt from
     * scratch, so the result never depends on what was previously shown.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty `appWidgetIds` array means the loop body never runs and nothing is updated.
        for (int appWidgetId : appWidgetIds) {
            // A new `RemoteViews` per widget id keeps the actions recorded for one widget from
            // leaking into the next, because `updateAppWidget` replays every action queued on the
            // object.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_reminders);
            // Flutter's `shared_preferences` plugin stores its values in this file, with a
            // `flutter.` prefix on each key, so the widget can read data the Flutter side wrote.
            SharedPreferences prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
            Log.d("TestWidgetProvider", "=== Widget Update Start ===");
            // A missing key yields null, which takes the empty-state branch below instead of the
            // parser.
            String remindersJson = prefs.getString("flutter.cachedHomeReminders", null);
            // Only the first 200 characters are logged, so a long cached list does not flood
            // logcat.
            Log.d("TestWidgetProvider", "Reminders JSON: " + (remindersJson != null ? StringsKt.take(remindersJson, 200) : "null"));

            // Hide all card slots by default; showing only the ones with data
            for (List<Integer> slot : slotViewIds) {
                // Gone rows take no space. Rows stay hidden unless the loop below makes them
                // visible, which matters once the cached list shrinks, e.g. from 4 reminders to 2.
                views.setViewVisibility(slot.get(0), View.GONE);
            }

            // The empty-state view is shown when there is nothing to display
            if (remindersJson == null) {
                views.setViewVisibility(R.id.reminder_widget_empty, View.VISIBLE);
            } else {
                try {
            // Throws `JSONException` when the cached text is not a JSON array; the outer catch
            // then shows the empty state.
            JSONArray reminders = new JSONArray(remindersJson);
            Log.d("TestWidgetProvider", "Parsed " + reminders.length() + " reminders");
            
            if (reminders.length() == 0) {
                views.setViewVisibility(R.id.reminder_widget_empty, View.VISIBLE);
            } else {
                // The empty-state view must be hidden explicitly, because whatever layout state
                // this fresh `RemoteViews` starts from is shown unless an action changes it.
                views.setViewVisibility(R.id.reminder_widget_empty, View.GONE);
                // Caps the rows filled. For example, 7 cached reminders give 5 filled rows while
                // rows 5 to 9 stay gone, and 3 reminders give rows 0 to 2 only.
                int maxReminders = Math.min(reminders.length(), 5);

                for (int i = 0; i < maxReminders; ++i) {
                    // Throws if element `i` is not an object; the catch then shows the empty
                    // state, while rows filled earlier in this loop keep their content.
                    JSONObject reminder = reminders.getJSONObject(i);
                    String title = reminder.optString("title", "提醒");
                    // `nextExecTimeData` is preferred, `remindTime` is used when it is absent, and
                    // an empty string is used when both are missing.
                    String nextExecTime = reminder.optString("nextExecTimeData", reminder.optString("remindTime", ""));
                    String description = reminder.optString("description", "");
                    String iconCode = reminder.optString("iconCode", "notifications");
                    String iconBase64 = reminder.optString("iconBase64", "");
                    String lightColorHex = reminder.optString("lightColorHex", "33FFFFFF");

                    // Slot `i` is always in range because `maxReminders` is at most 5 and the list
                    // holds 10 rows.
                    List<Integer> slot = slotViewIds.get(i);
                    int rowId = slot.get(0);
                    int titleId = slot.get(1);
                    int descId = slot.get(2);
                    int iconId = slot.get(3);

                    // Makes the whole row visible; index 0 is the row view that the hiding loop
                    // above also targets.
                    views.setViewVisibility(rowId, View.VISIBLE);
                    // The view at slot index 1 receives the title, falling back to a fixed default
                    // title when `title` is absent.
                    views.setTextViewText(titleId, title);
                    // descId TextView 既显示描述也显示时间，格式：描述 · 时间
                    views.setTextViewText(descId, description.length() > 0
                        ? Html.fromHtml("<font color=#CCFFFFFF>" + TextUtils.htmlEncode(description) + "</font> <font color=#99FFFFFF>\u00b7</font> <font color=#CCFFFFFF>" + TextUtils.htmlEncode(nextExecTime) + "</font>")
                        : Html.fromHtml("<font color=#CCFFFFFF>" + TextUtils.htmlEncode(nextExecTime) + "</font>"));
                    // `htmlEncode` above makes characters such as `<` or `&` in user text display
                    // literally instead of being parsed as markup. For example, description "Feed"
                    // and time "08:00" render as "Feed · 08:00" in the two alpha-tinted whites,
                    // and an empty description renders "08:00" alone.
                    views.setViewVisibility(descId, View.VISIBLE);

                    // Prefer the Base64 icon; fall back to a system icon by icon code
                    if (iconBase64.length() > 0) {
                        Log.d("TestWidgetProvider", "Icon " + i + " Base64 length: " + iconBase64.length());
                        try {
                            // Malformed input throws `IllegalArgumentException`, which is handled
                            // by the catch below.
                            byte[] decodedBytes = Base64.decode(iconBase64, Base64.DEFAULT);
                            // Returns null rather than throwing when the bytes are not a decodable
                            // image, hence the separate null branch.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                            if (bitmap != null) {
                                Log.d("TestWidgetProvider", "Icon " + i + " bitmap size: " + bitmap.getWidth() + "x" + bitmap.getHeight());
                                views.setImageViewBitmap(iconId, bitmap);
                                Log.d("TestWidgetProvider", "Icon " + i + " displayed from Base64 successfully");
                            } else {
                                Log.e("TestWidgetProvider", "Failed to decode icon " + i + " bitmap, falling back to system icon");
                                // Same code-to-drawable fallback as the other two branches; an
                                // unknown `iconCode` ends up on `ic_popup_reminder`.
                                Integer resId = iconResources.get(iconCode);
                                views.setImageViewResource(iconId, resId != null ? resId.intValue() : android.R.drawable.ic_popup_reminder);
                            }
                        } catch (Exception e) {
                            // Any decoding failure is confined to this one icon; the reminder row
                            // itself stays filled and the loop continues with the next reminder.
                            Log.e("TestWidgetProvider", "Error decoding icon " + i + ": " + e.getMessage() + ", falling back to system icon");
                            Integer resId = iconResources.get(iconCode);
                            views.setImageViewResource(iconId, resId != null ? resId.intValue() : android.R.drawable.ic_popup_reminder);
                        }
                    } else {
                        Log.d("TestWidgetProvider", "No icon data for reminder " + i + ", using system icon");
                        Integer resId = iconResources.get(iconCode);
                        // Used when `iconBase64` is empty or absent. Note the default code
                        // "notifications" maps to the same drawable as the final fallback.
                        views.setImageViewResource(iconId, resId != null ? resId.intValue() : android.R.drawable.ic_popup_reminder);
                    }

                    Log.d("TestWidgetProvider", "Reminder " + i + ": title=" + title + ", time=" + nextExecTime + ", desc=" + description);
                }

                Log.d("TestWidgetProvider", "Displayed " + maxReminders + " reminders");
            }
        } catch (Exception e) {
            // Catches parse and structure errors for the whole list, so a bad cache never stops
            // the click wiring and `updateAppWidget` call that follow.
            Log.e("TestWidgetProvider", "Error parsing reminders: " + e.getMessage());
            views.setViewVisibility(R.id.reminder_widget_empty, View.VISIBLE);
        }
            }

            Intent clickIntent = new Intent(context, TestWidgetClickReceiver.class);
            // Using `appWidgetId` as the request code gives each widget instance its own
            // `PendingIntent`. `FLAG_UPDATE_CURRENT` refreshes an existing one in place, and
            // `FLAG_IMMUTABLE` is required on Android 12 and later.
            PendingIntent clickPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            views.setOnClickPendingIntent(R.id.reminder_widget_root, clickPendingIntent);
            // Replaces this widget's entire displayed layout with the actions recorded above.
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Log.d("TestWidgetProvider", "=== Widget Update End ===");
        }
    }
}
