/*
 * Navigation from the home screen into the Flutter UI: a widget tap reaches its receiver, which
 * relaunches MainActivity with a navigate_to screen, and MainActivity sends that screen to Dart
 * once.
 */
package com.elronex.fandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The launch intent for this package with a navigate_to extra; MainActivity is expected to
     * forward that value to Dart.
     */
    private Intent launchIntent(String screen) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("navigate_to", screen);
    }

    @Test
    public void navigateToReachesDartOnceForLaunchAndRelaunch() {
        List<String> sent = new ArrayList<>();
        // Only create() runs first, so the Dart handler is in place before start and resume
        // deliver navigate_to.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launchIntent("ReminderListView")).create();
        controller.get().messenger.setDartHandler("com.elronex/widget_navigation", (call, result) -> sent.add(call.method + " " + call.arguments));
        controller.start().resume();
        // A second pause and resume with the same intent must not send again, so the list holds
        // one call.
        controller.pause().resume();
        assertEquals(List.of("navigateTo ReminderListView"), sent);

        // newIntent replaces the screen; only the new one is sent on the next resume, and a
        // further pause and resume adds nothing.
        controller.pause().newIntent(launchIntent("DailyRecordHubView")).resume();
        controller.pause().resume();
        assertEquals(List.of("navigateTo ReminderListView", "navigateTo DailyRecordHubView"), sent);
    }

    @Test
    public void widgetTapsRelaunchTheAppOnTheirScreen() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        SharedPreferences prefs = app.getSharedPreferences("FlutterSharedPreferences", 0);
        // The reminders tap starts ReminderListView but, unlike the taps below, stores no
        // navigation target.
        widgets.getViewFor(widgets.createWidgets(TestWidgetProvider.class, R.layout.widget_reminders, 1)[0])
            .findViewById(R.id.reminder_widget_root).performClick();
        assertStarted("ReminderListView");
        assertNull(prefs.getString("flutter.widget_navigation_target", null));

        // Each row holds a provider, its layout, the clicked view id, and the screen its tap must
        // start and also store under flutter.widget_navigation_target.
        Object[][] taps = {
            {QuickRecordWidgetProvider.class, R.layout.widget_quick_record, R.id.widget_button, "DailyRecordHubView"},
            {ExpenseWidgetProvider.class, R.layout.widget_expense, R.id.widget_expense_card, "ExpenseCreationViewDirect"},
        };
        for (Object[] tap : taps) {
            View widget = widgets.getViewFor(widgets.createWidgets((Class<? extends AppWidgetProvider>) tap[0], (int) tap[1], 1)[0]);
            widget.findViewById((int) tap[2]).performClick();
            assertStarted((String) tap[3]);
            assertEquals(tap[3], prefs.getString("flutter.widget_navigation_target", null));
        }

        // No widget wires ExpenseWidgetClickReceiver; it is reached by its own broadcast.
        app.sendBroadcast(new Intent(app, ExpenseWidgetClickReceiver.class));
        // The broadcast carries no extras, yet the receiver still opens ExpenseCreationView, which
        // differs from the expense card's ExpenseCreationViewDirect.
        assertStarted("ExpenseCreationView");
        assertEquals("ExpenseCreationView", prefs.getString("flutter.widget_navigation_target", null));
    }

    private void assertStarted(String screen) {
        // Runs what the click or broadcast queued on the main looper, such as a receiver's
        // onReceive, before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next intent in start order, so checks must follow the taps one for one.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The flags must be exactly these two; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertEquals(screen, started.getStringExtra("navigate_to"));
    }
}
