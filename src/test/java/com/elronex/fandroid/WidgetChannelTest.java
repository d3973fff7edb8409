/*
 * The widget channel as Dart reaches it: MainActivity started from the launch intent opens it, and
 * its calls store the cached JSON and redraw the placed widgets of one provider.
 */
package com.elronex.fandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import widget.WeightWidgetProvider;

@RunWith(RobolectricTestRunner.class)
public class WidgetChannelTest {
    private Application app;
    private MainActivity activity;
    private ShadowAppWidgetManager widgets;
    /**
     * Holds every answer of every call in a test, in order; call() reads only the last one.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the launcher entry resolves to MainActivity, so the test runs the activity
        // as a user's launch would.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume before any channel call is made.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /** Sends one call from the Dart side and returns the answer it got. */
    private Object call(String method, Object arguments) {
        // Sends a call as Dart would on the widget channel; the anonymous Result turns each kind
        // of answer into one list entry, with an error stored as "error" plus its code.
        activity.messenger.callPlatform("com.elronex/widget", new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add("error " + errorCode);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
        // Assumes the handler answers before callPlatform returns; an answer given later would
        // leave this returning an earlier call's entry, or failing on an empty list.
        return answers.get(answers.size() - 1);
    }

    private String text(int widgetId, int viewId) {
        // Reads the text of a view in the widget as last drawn, so it changes only after a redraw.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void saveCallsStoreTheirJsonAndClearPetAvatarRemovesThePath() {
        // Pairs each save method with the preferences key under which its argument string is
        // stored unchanged.
        String[][] saves = {
            {"saveReminders", "flutter.cachedHomeReminders"},
            {"saveQuickRecord", "flutter.cachedQuickRecord"},
            {"saveExpense", "flutter.cachedExpense"},
            {"savePetWeight", "flutter.cachedPetWeight"},
            {"savePetAvatar", "flutter.widgetPetAvatarPath"},
        };
        SharedPreferences prefs = app.getSharedPreferences("FlutterSharedPreferences", 0);
        for (String[] save : saves) {
            // Each save answers true; the JSON names its method, so a value stored under the wrong
            // key is caught.
            assertEquals(true, call(save[0], "{\"of\":\"" + save[0] + "\"}"));
            assertEquals("{\"of\":\"" + save[0] + "\"}", prefs.getString(save[1], null));
        }
        assertEquals(true, call("clearPetAvatar", null));
        assertFalse(prefs.contains("flutter.widgetPetAvatarPath"));
        // A method the channel does not handle answers notImplemented rather than an error.
        assertEquals("notImplemented", call("saveEverything", "{}"));
    }

    /**
     * Calls a refresh method and hands its broadcast to the provider that it names, as Android does
     * with an explicit broadcast. Robolectric would also hand it to every other provider whose
     * filter matches, so the main looper is not idled here.
     */
    private void refresh(String method, AppWidgetProvider provider) {
        // Clears earlier broadcasts so that only the ones this call sends are checked and
        // delivered.
        shadowOf(app).clearBroadcastIntents();
        assertEquals(true, call(method, null));
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Each broadcast must name the provider class explicitly; a broadcast to any other
            // component fails here.
            assertEquals(provider.getClass().getName(), sent.getComponent().getClassName());
            provider.onReceive(app, sent);
        }
    }

    @Test
    public void refreshCallsRedrawThePlacedWidgetsOfTheirProvider() {
        int quick = widgets.createWidgets(QuickRecordWidgetProvider.class, R.layout.widget_quick_record, 1)[0];
        int expense = widgets.createWidgets(ExpenseWidgetProvider.class, R.layout.widget_expense, 1)[0];
        int reminders = widgets.createWidgets(TestWidgetProvider.class, R.layout.widget_reminders, 1)[0];
        call("saveQuickRecord", "{\"totalCount\":4}");
        call("saveExpense", "{\"totalAmount\":8,\"recordCount\":2,\"avgAmount\":4,\"petCount\":1}");
        call("saveReminders", "[{\"title\":\"Feed\",\"remindTime\":\"08:00\"}]");
        // The saves above only store JSON: the placed quick widget still shows 0 until its refresh
        // below.
        assertEquals("0 条记录", text(quick, R.id.widget_today_count));

        refresh("refreshQuickRecordWidget", new QuickRecordWidgetProvider());
        assertEquals("4 条记录", text(quick, R.id.widget_today_count));
        // Each refresh redraws only its own provider's widgets from the JSON saved above, for
        // example totalAmount 8 as ¥8.00.
        refresh("refreshExpenseWidget", new ExpenseWidgetProvider());
        assertEquals("¥8.00", text(expense, R.id.widget_total_amount));
        refresh("refreshWidget", new TestWidgetProvider());
        assertEquals("Feed", text(reminders, R.id.reminder_1_title));

        shadowOf(app).clearBroadcastIntents();
        // Here no broadcast is left, though the call still answers true.
        assertEquals(true, call("refreshWeightWidget", null));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void weightWidgetShowsSavedPetAndFallsBackToPlaceholders() throws Exception {
        int weight = widgets.createWidgets(WeightWidgetProvider.class, R.layout.widget_weight, 1)[0];
        // Writes a real 6 x 4 PNG into the app's files dir, so the avatar path points at a file
        // that can be decoded.
        File avatar = new File(app.getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        call("savePetWeight", "{\"petName\":\"Momo\",\"weight\":4.26}");
        // The avatar is passed as a plain path string, not JSON, and is stored as given.
        call("savePetAvatar", avatar.getAbsolutePath());
        refresh("refreshWeightWidget", new WeightWidgetProvider());
        assertEquals("Momo", text(weight, R.id.widget_pet_name));
        // A weight of 4.26 shows rounded to one decimal with a kg suffix.
        assertEquals("4.3 kg", text(weight, R.id.widget_pet_weight));
        ImageView avatarView = widgets.getViewFor(weight).findViewById(R.id.widget_pet_avatar);
        // A width of 6 shows the bitmap was decoded from the saved file.
        assertEquals(6, ((BitmapDrawable) avatarView.getDrawable()).getBitmap().getWidth());

        // Removes the avatar path and then stores JSON that cannot be parsed, so the redraw must
        // fall back on both.
        call("clearPetAvatar", null);
        call("savePetWeight", "not json");
        refresh("refreshWeightWidget", new WeightWidgetProvider());
        avatarView = widgets.getViewFor(weight).findViewById(R.id.widget_pet_avatar);
        assertFalse(avatarView.getDrawable() instanceof BitmapDrawable);
        assertEquals("", text(weight, R.id.widget_pet_name));
        assertEquals("0.0 kg", text(weight, R.id.widget_pet_weight));
    }
}
