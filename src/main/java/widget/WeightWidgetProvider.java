/*
 * Redraws every placed pet-weight widget from the Flutter preferences file: the pet's name and
 * weight from the JSON cached under flutter.cachedPetWeight, with zero placeholders when the key is
 * missing or the text does not parse, and the avatar decoded from the file path kept under
 * flutter.widgetPetAvatarPath. With no path, or a file that does not decode, it shows the layout's
 * placeholder image. The widget has no tap handler.
 */
package widget;

import kotlin.jvm.internal.Intrinsics;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.RemoteViews;

import com.elronex.fandroid.R;

import org.json.JSONObject;

public final class WeightWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            // A new RemoteViews per widget, since updateAppWidget replaces the widget's whole
            // layout.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weight);
            SharedPreferences sharedPreferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
            String weightJson = sharedPreferences.getString("flutter.cachedPetWeight", null);
            Log.d("WeightWidget", "Weight JSON: " + weightJson);
            String petName = "";
            double weight = 0.0d;
            if (weightJson != null) {
                try {
                    JSONObject json = new JSONObject(weightJson);
                    petName = json.optString("petName", "");
                    weight = json.optDouble("weight", 0.0d);
                } catch (Exception e) {
                    Log.e("WeightWidget", "Error parsing data: " + e.getMessage());
                }
            }
            remoteViews.setTextViewText(R.id.widget_pet_name, petName);
            remoteViews.setTextViewText(R.id.widget_pet_weight, String.format("%.1f kg", weight));
            // decodeFile returns null for a missing or undecodable file. The placeholder is set
            // again because a host may reapply these views onto the widget's earlier ones.
            String avatarPath = sharedPreferences.getString("flutter.widgetPetAvatarPath", null);
            Bitmap avatar = avatarPath != null ? BitmapFactory.decodeFile(avatarPath) : null;
            if (avatar != null) {
                remoteViews.setImageViewBitmap(R.id.widget_pet_avatar, avatar);
            } else {
                remoteViews.setImageViewResource(R.id.widget_pet_avatar, R.drawable.avatar_placeholder);
            }
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
