// Stand-in for a Firebase messaging task listener (shrunk name): stores the proxy retention setting once it was sent.
package com.google.firebase.messaging

import android.content.Context

import app.work.PluginHelper

import com.google.android.gms.internal.measurement.x1_2

public class v_2(private val context: Context, private val enabled: Boolean) : x1_2.Listener {
    override fun onComplete(task: x1_2) {
        if (task.isSuccessful) {
            PluginHelper.getMessagingPreferences(context).edit().putBoolean("proxy_retention", enabled).apply()
        }
    }
}
