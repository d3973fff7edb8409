/*
 * The start: what Android does when a person opens the app with its widgets on the home screen.
 * It starts MainActivity from the package's launch intent, places one widget of each provider and
 * prints what each widget shows. Run by the README's start command, not by the test run.
 */
package com.elronex.fandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import widget.WeightWidgetProvider;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        Object[][] providers = {
            {TestWidgetProvider.class, R.layout.widget_reminders},
            {QuickRecordWidgetProvider.class, R.layout.widget_quick_record},
            {ExpenseWidgetProvider.class, R.layout.widget_expense},
            {WeightWidgetProvider.class, R.layout.widget_weight},
        };
        for (Object[] provider : providers) {
            System.out.println(((Class<?>) provider[0]).getSimpleName() + ":");
            print(widgets.getViewFor(widgets.createWidgets((Class<? extends AppWidgetProvider>) provider[0], (int) provider[1], 1)[0]));
        }
    }

    /** Prints the visible texts and images of a widget's view tree. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + name(view) + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("  " + name(view) + ": image " + ((ImageView) view).getDrawable());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String name(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }
}
