/*
 * What the reminder, quick-record and expense widgets show when AppWidgetManager places them, from
 * the JSON that the Flutter side cached, and their fallbacks for missing or bad data.
 */
package com.elronex.fandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of the AppWidgetManager: createWidgets places widgets, and getViewFor
     * shows what they last drew.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** Caches the value as the Flutter side does, then places one widget and returns its view. */
    private View place(String key, String value, Class<? extends AppWidgetProvider> provider, int layout) {
        // commit() writes synchronously, so the provider sees the value when the widget is placed;
        // putString with null removes the key, which clears a value left by an earlier loop pass.
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString(key, value).commit();
        // Places one widget, which runs the provider's update, and returns the view built from
        // what it drew.
        return widgets.getViewFor(widgets.createWidgets(provider, layout, 1)[0]);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int iconResource(View widget, int id) {
        // Gives the resource id the drawable was created from, so a system icon can be compared
        // directly.
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void remindersWidgetFillsAtMostFiveRows() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the Base64 free of line breaks, which would otherwise land inside the JSON
        // string.
        String icon = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        // Item 1 has every field, item 2 only a time and the pets icon code, and item 3 a title
        // and an unknown icon code; R4 to R7 bring the list to seven.
        StringBuilder json = new StringBuilder("[{\"title\":\"Feed\",\"description\":\"Dry food\",\"nextExecTimeData\":\"08:00\","
            + "\"remindTime\":\"07:00\",\"iconBase64\":\"" + icon + "\"},{\"remindTime\":\"09:30\",\"iconCode\":\"pets\"},"
            + "{\"title\":\"Walk\",\"iconCode\":\"unknown\"}");
        for (int i = 4; i <= 7; i++) {
            json.append(",{\"title\":\"R").append(i).append("\"}");
        }
        View widget = place("flutter.cachedHomeReminders", json + "]", TestWidgetProvider.class, R.layout.widget_reminders);

        assertEquals(View.GONE, widget.findViewById(R.id.reminder_widget_empty).getVisibility());
        assertEquals("Feed", text(widget, R.id.reminder_1_title));
        // The subtitle joins the description and nextExecTimeData; remindTime 07:00 is not used
        // when nextExecTimeData is present.
        assertEquals("Dry food · 08:00", text(widget, R.id.reminder_1_subtitle));
        // A width of 3 shows the icon is the Base64 bitmap, decoded.
        assertEquals(3, ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.reminder_1_icon)).getDrawable()).getBitmap().getWidth());
        // A missing title falls back to this fixed text, and with no description the subtitle is
        // the time alone.
        assertEquals("提醒", text(widget, R.id.reminder_2_title));
        assertEquals("09:30", text(widget, R.id.reminder_2_subtitle));
        // Icon code pets maps to this system drawable; an unrecognised code gets the reminder
        // drawable instead.
        assertEquals(android.R.drawable.ic_menu_gallery, iconResource(widget, R.id.reminder_2_icon));
        assertEquals(android.R.drawable.ic_popup_reminder, iconResource(widget, R.id.reminder_3_icon));
        // The fifth row shows the fifth item; items 6 and 7 are dropped, and the layout's sixth
        // row stays hidden.
        assertEquals("R5", text(widget, R.id.reminder_5_title));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.reminder_5).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.reminder_6).getVisibility());
    }

    @Test
    public void remindersWidgetShowsEmptyStateForNoDataEmptyListOrBadJson() {
        // Passing null removes the key, so each case shows the empty state and hides the first
        // row.
        for (String cached : new String[] {null, "[]", "{not json"}) {
            View widget = place("flutter.cachedHomeReminders", cached, TestWidgetProvider.class, R.layout.widget_reminders);
            assertEquals(View.VISIBLE, widget.findViewById(R.id.reminder_widget_empty).getVisibility());
            assertEquals(View.GONE, widget.findViewById(R.id.reminder_1).getVisibility());
        }
    }

    @Test
    public void quickRecordWidgetShowsTheCountOrZero() {
        // Pairs of cached JSON and shown text; a missing value and bad JSON both give a count of
        // 0.
        String[][] cases = {{"{\"totalCount\":5}", "5 条记录"}, {null, "0 条记录"}, {"bad", "0 条记录"}};
        for (String[] c : cases) {
            View widget = place("flutter.cachedQuickRecord", c[0], QuickRecordWidgetProvider.class, R.layout.widget_quick_record);
            assertEquals(c[1], text(widget, R.id.widget_today_count));
        }
    }

    @Test
    public void expenseWidgetShowsTotalsOrZeroPlaceholders() {
        // Amounts show with two decimals, 3.456 as ¥3.46, while recordCount 3.7 shows as 3, cut to
        // a whole number rather than rounded.
        View widget = place("flutter.cachedExpense", "{\"totalAmount\":3.456,\"recordCount\":3.7,\"avgAmount\":1.152,\"petCount\":2}",
            ExpenseWidgetProvider.class, R.layout.widget_expense);
        assertEquals("¥3.46", text(widget, R.id.widget_total_amount));
        assertEquals("3", text(widget, R.id.widget_record_count));
        assertEquals("¥1.15", text(widget, R.id.widget_avg_amount));
        assertEquals("2", text(widget, R.id.widget_pet_count));
        // A JSON array where an object is expected falls back to the same zeros as no data.
        for (String cached : new String[] {null, "[1]"}) {
            widget = place("flutter.cachedExpense", cached, ExpenseWidgetProvider.class, R.layout.widget_expense);
            assertTrue(text(widget, R.id.widget_total_amount).equals("¥0.00") && text(widget, R.id.widget_avg_amount).equals("¥0.00"));
            assertEquals("0", text(widget, R.id.widget_record_count));
            assertEquals("0", text(widget, R.id.widget_pet_count));
        }
    }
}
