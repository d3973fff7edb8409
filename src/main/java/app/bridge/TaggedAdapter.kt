/*
 * Serves as one callback object for many unrelated interfaces: the constructor's tag picks the
 * branch in methods that play more than one role, and target is cast to whatever type the chosen
 * method or branch expects. A tag paired with a target of the wrong type fails with a
 * ClassCastException at the first cast. The largest path is onMethodCall, which takes Flutter
 * channel calls from MainActivity, stores the given strings in its shared preferences or sends
 * update broadcasts to home-screen widgets, and always answers through the supplied result. Other
 * methods relay task outcomes, completers, key-event replies or errors to the target.
 */
package app.bridge

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import android.view.View

import androidx.camera.core.impl.ImageReaderProxy

import com.elronex.fandroid.ExpenseWidgetProvider
import com.elronex.fandroid.MainActivity
import com.elronex.fandroid.QuickRecordWidgetProvider
import com.elronex.fandroid.TestWidgetProvider

import I.l_2
import I.m_2
import I.n_2

import R0.o_2

import W0.v_2

import d3.Z_2
import d3.w6

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONException
import org.json.JSONObject

import r0.O_2

import u0.q_2

import v0.t_2

import widget.WeightWidgetProvider

import z.K_2
import z.r_2

/**
 * Shared callback implementation; [tag] selects which behaviour applies to [target].
 */
class TaggedAdapter(
    val tag: Int,
    val target: Any?,
) : ImageReaderProxy.OnImageAvailableListener, O.j_2, t_2, o.a_2, D.a_2, MethodChannel.MethodCallHandler, o_2,
    j3.b_2, j3.d_2, j3.c_2, W0.h_2, BasicMessageChannel.Reply<Any>, p5.c_2 {

    /**
     * Multiplies before dividing, so integer truncation happens only once; for example, timestamp
     * 2,500,000 with self.e 30 gives 75,000,000 / 1,000,000 = 75, and with self.j 50 the clamp
     * lowers that to 49.
     */
    override fun a(timestamp: Long): Long {
        val self = target as v_2
        // Scales the time by the per-second rate and clamps it to the valid index range.
        return u0.F_2.k(timestamp * self.e / 1000000L, 0L, self.j - 1L)
    }

    /**
     * The incoming result is never read, so every call returns the target's current j no matter
     * what was passed in.
     */
    override fun apply(result: Any?): q3.b_2 {
        val self = target as r_2
        return self.j
    }

    override fun b(
        timestamp: Long,
        data: q_2,
    ) {
        // Tag 3 routes to W0.b_2.f and every other tag to g; both receive the same timestamp, data
        // and the target's c.
        when (tag) {
            3 -> W0.b_2.f(timestamp, data, (target as D1.F_2).c)
            else -> W0.b_2.g(timestamp, data, (target as D1.F_2).c)
        }
    }

    /**
     * A null image and a thrown IllegalStateException both construct K_2 with the same message,
     * and only the catch path attaches the exception.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        // Any image acquired here is not wanted and is closed right away.
        try {
            val unwantedImage = imageReader.acquireLatestImage()
            if (unwantedImage != null) {
                android.support.v4.media.session.a_2.a()
                w6.a(
                    "CaptureNode",
                    "Discarding ImageProxy which was inadvertently acquired: $unwantedImage"
                )
                // Closing hands the buffer back to the reader; an image left open keeps one of the
                // reader's limited image slots.
                unwantedImage.close()
                return
            }
            K_2("Failed to acquire latest image", null)
            android.support.v4.media.session.a_2.a()
        } catch (e: IllegalStateException) {
            K_2("Failed to acquire latest image", e)
            android.support.v4.media.session.a_2.a()
        }
    }

    /**
     * Because isInstance matches subclasses, a view counts if it extends any listed class, and an
     * empty array always gives false.
     */
    override fun d(view: View): Boolean {
        val self = target as Array<Class<*>>
        return self.any { it.isInstance(view) }
    }

    /**
     * Tags 14 and 16 ignore the task and only close their target; every other tag reads the task's
     * outcome and reports it through the error and success calls on self.a.
     */
    override fun e(task: j3.k_2) {
        when (tag) {
            14 -> {
                val closeable = target as g4.a_2
                closeable.close()
            }
            16 -> {
                val closeable = target as z.X_2
                closeable.close()
            }
            else -> {
                val successful = task.g()
                val self = target as e2.a_2
                if (!successful) {
                    val error = d2.c_2.locationServicesDisabled
                    self.a.error(error.toString(), error.a(), null)
                    return
                }
                (task.e() as g3.d_2?)?.let {
                    val data = it.a.locationSettingsStates
                    val granted = (data?.gpsUsable ?: false) || (data?.networkLocationUsable ?: false)
                    self.a.success(granted)
                } ?: run {
                    val error = d2.c_2.locationServicesDisabled
                    self.a.error(error.toString(), error.a(), null)
                }
            }
        }
    }

    /**
     * Builds one R0.h_2 per child for i from 0 to node.a - 1, each with the same index, node and
     * target plus that child's own offset, so childOffsets needs at least node.a entries or
     * indexing throws.
     */
    override fun f(
        index: Int,
        node: O_2,
        childOffsets: IntArray,
    ): m3.X_2 {
        val ret = m3.F_2.y()
        for (i in 0 until node.a) {
            val offset = childOffsets[i]
            ret.b(R0.h_2(index, node, i, target as R0.k_2, offset))
        }
        return ret.f()
    }

    fun applyRotation(rotation: z.j_2) {
        val self = target as Map<I.c_2, m_2>
        for (entry in self) {
            val output = entry.key
            // Kotlin's % keeps the sign of the dividend, so adding 360 and taking % again lifts
            // negatives; for example, rotation.b 90 and output.f 270 give -180, which stays -180
            // when output.g is true after negation turns it to 180, and both cases end as 180.
            var rotationDegrees: Int = rotation.b - output.f
            if (output.g) {
                rotationDegrees = -rotationDegrees
            }
            // Normalized to [0, 360).
            entry.value.f((rotationDegrees % 360 + 360) % 360, -1)
        }
    }

    /**
     * Tags 15 and 17 pass value through unchanged, tag 22 ignores it and hands self.f to self.h,
     * and every other tag needs value to be a Location, so a null or other type fails at the cast.
     */
    override fun k(value: Any?) {
        when (tag) {
            15 -> {
                val self = target as T4.h_2
                self.a(value)
            }
            17 -> {
                val self = target as T4.f_2
                self.a(value)
            }
            22 -> {
                val self = target as e2.d_2
                self.h(self.f)
            }
            else -> {
                val self = target as c2.g_2
                self.a(value as Location)
            }
        }
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        Log.d(
            "MainActivity",
            "Method called: ${call.method}"
        )

        // Every named branch casts target to MainActivity and replies success(true); a method name
        // that matches no branch gets notImplemented.
        when (call.method) {
            "saveReminders" -> {
                val self = target as MainActivity
                // The argument must be a String; a null or other type fails at this cast before
                // anything is written, so no success reply is sent.
                val remindersJson = call.arguments as String
                // take(100) trims only the logged text, so strings shorter than 100 characters are
                // logged whole and the full string is stored.
                Log.d("MainActivity", "Saving reminders: ${remindersJson.take(100)}...")
                // The string is stored as is without JSON checks and replaces any earlier value;
                // apply() writes asynchronously, so success(true) can reach Flutter before the
                // value is on disk.
                self.getSharedPreferences(self.preferencesName, Context.MODE_PRIVATE)
                    .edit()
                    .putString("flutter.cachedHomeReminders", remindersJson)
                    .apply()
                Log.d("MainActivity", "Reminders saved successfully")
                result.success(true)
            }

            "saveQuickRecord" -> {
                val self = target as MainActivity
                val quickRecordJson = call.arguments as String
                Log.d("MainActivity", "Saving quick record: ${quickRecordJson.take(100)}...")
                self.getSharedPreferences(self.preferencesName, Context.MODE_PRIVATE)
                    .edit()
                    .putString("flutter.cachedQuickRecord", quickRecordJson)
                    .apply()
                Log.d("MainActivity", "Quick record saved successfully")
                result.success(true)
            }

            "saveExpense" -> {
                val self = target as MainActivity
                val expenseJson = call.arguments as String
                Log.d("MainActivity", "Saving expense: ${expenseJson.take(100)}...")
                self.getSharedPreferences(self.preferencesName, Context.MODE_PRIVATE)
                    .edit()
                    .putString("flutter.cachedExpense", expenseJson)
                    .apply()
                Log.d("MainActivity", "Expense saved successfully")
                result.success(true)
            }

            "savePetWeight" -> {
                val self = target as MainActivity
                val weightJson = call.arguments as String
                Log.d("MainActivity", "Saving pet weight: ${weightJson.take(100)}...")
                self.getSharedPreferences(self.preferencesName, Context.MODE_PRIVATE)
                    .edit()
                    .putString("flutter.cachedPetWeight", weightJson)
                    .apply()
                Log.d("MainActivity", "Pet weight saved successfully")
                result.success(true)
            }

            "savePetAvatar" -> {
                val self = target as MainActivity
                // 接收 Flutter 端保存的头像文件绝对路径
                val filePath = call.arguments as String
                Log.d("MainActivity", "Saving pet avatar file path: $filePath")
                // Only the path is kept, not the image bytes, so the file has to remain at that
                // path for anything reading this key.
                self.getSharedPreferences(self.preferencesName, Context.MODE_PRIVATE)
                    .edit()
                    .putString("flutter.widgetPetAvatarPath", filePath)
                    .apply()
                Log.d("MainActivity", "Pet avatar file path saved successfully")
                result.success(true)
            }

            "clearPetAvatar" -> {
                // Removing a key that was never set does nothing, so this branch also succeeds
                // when no avatar path was saved.
                val self = target as MainActivity
                // 清除头像路径缓存
                self.getSharedPreferences(self.preferencesName, Context.MODE_PRIVATE)
                    .edit()
                    .remove("flutter.widgetPetAvatarPath")
                    .apply()
                Log.d("MainActivity", "Pet avatar path cleared")
                result.success(true)
            }

            "refreshWidget" -> {
                // getAppWidgetIds returns only the instances currently placed for this provider
                // class, and the reply is success(true) even when none exist and nothing is sent.
                val self = target as MainActivity
                val appWidgetManager = AppWidgetManager.getInstance(self)
                val componentName = ComponentName(self, TestWidgetProvider::class.java)
                val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

                // An empty array means no widget of this kind is placed, so no update broadcast is
                // sent.
                if (widgetIds.isNotEmpty()) {
                    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    // Setting the component makes the broadcast explicit, so only this provider
                    // receives it, and it delivers the listed ids to the provider's onUpdate.
                    intent.component = componentName
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                    self.sendBroadcast(intent)
                }

                result.success(true)
            }

            "refreshQuickRecordWidget" -> {
                // Same flow as refreshWidget, aimed only at QuickRecordWidgetProvider instances.
                val self = target as MainActivity
                val appWidgetManager = AppWidgetManager.getInstance(self)
                val componentName = ComponentName(self, QuickRecordWidgetProvider::class.java)
                val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

                if (widgetIds.isNotEmpty()) {
                    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    intent.component = componentName
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                    self.sendBroadcast(intent)
                }

                result.success(true)
            }

            "refreshExpenseWidget" -> {
                // Same flow, aimed only at ExpenseWidgetProvider instances.
                val self = target as MainActivity
                val appWidgetManager = AppWidgetManager.getInstance(self)
                val componentName = ComponentName(self, ExpenseWidgetProvider::class.java)
                val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

                if (widgetIds.isNotEmpty()) {
                    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    intent.component = componentName
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                    self.sendBroadcast(intent)
                }

                result.success(true)
            }

            "refreshWeightWidget" -> {
                // Same flow, aimed only at WeightWidgetProvider instances.
                val self = target as MainActivity
                val appWidgetManager = AppWidgetManager.getInstance(self)
                val componentName = ComponentName(self, WeightWidgetProvider::class.java)
                val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

                if (widgetIds.isNotEmpty()) {
                    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    intent.component = componentName
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                    self.sendBroadcast(intent)
                }

                result.success(true)
            }

            else -> result.notImplemented()
        }
    }

    override fun reply(reply: Any?) {
        // A null reply skips parsing, so handled stays false.
        var handled = false
        if (reply != null) {
            try {
                // A reply that is not a JSONObject throws ClassCastException, which this catch
                // does not cover; a missing or non-boolean "handled" key throws JSONException, is
                // logged, and leaves handled false.
                val json = reply as JSONObject
                handled = json.getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        // Here target must itself be a TaggedAdapter whose own target is the A.h_2 that receives
        // the result.
        val keyCallback = (target as TaggedAdapter).target as A.h_2
        keyCallback.c(handled)
    }

    override fun s(completer: O.i_2): Any? {
        // Each branch returns a fixed descriptive string, and only tag 5's string includes the
        // target's hash code.
        when (tag) {
            2 -> {
                val outputExecutor = Z_2.a()
                val self = target as q3.b_2
                D.f_2.e(
                    false,
                    self, completer, outputExecutor
                )
                return "nonCancellationPropagating[$self]"
            }
            5 -> {
                val self = target as l_2
                // The completer is only stored on the target here; nothing in this method
                // completes it.
                self.p = completer
                return "SettableFuture hashCode: ${self.hashCode()}"
            }
            6 -> {
                val self = target as n_2
                self.e0 = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                val self = target as s.k_2
                // The k4.b_2 task runs on self.V_2's executor, so this returns before the task has
                // run.
                val task = k4.b_2(3, self, completer)
                self.V_2.execute(task)
                return "updateSessionConfigAsync"
            }
        }
    }

    override fun w(e: Exception) {
        when (tag) {
            18 -> {
                // localizedMessage can be null, and toString is the fallback in that case.
                val error = e.localizedMessage ?: e.toString()
                val self = target as T4.n_2
                self.a(error)
            }
            else -> {
                // Any tag other than 18 reports the same fixed error whatever e is, and e itself
                // is not logged.
                Log.e("Geolocator", "Error trying to get last the last known GPS location")
                val self = target as c2.g_2
                self.b(d2.c_2.errorWhileAcquiringPosition)
            }
        }
    }

    override fun apply_2(value: Any?): Any? {
        val result = value as r_2
        // L.d_2.e is one shared holder that is overwritten on every call, so each returned
        // reference points to the same object, which always holds the latest result.
        val holder = L.d_2.e
        holder.d = result
        Z3.a_2.a(target as X4.d_2)
        return holder
    }

}
