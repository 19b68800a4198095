// Plain stand-in for Google Play services' messaging service, a host that isn't rebuilt: it answers
// each Message with one carrying the same what, arg1 (the request id) and data. Tests bind it
// under Robolectric in Play services' place.
package com.google.android.gms.standin

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

public class MessagingService : Service() {
    /** The requests answered so far. */
    public val received: MutableList<Message> = ArrayList()

    private val messenger = Messenger(Handler(Looper.getMainLooper()) { request ->
        received.add(Message.obtain(request))
        val reply = Message.obtain(null, request.what, request.arg1, 0)
        reply.data = request.data
        request.replyTo.send(reply)
        true
    })

    override fun onBind(intent: Intent?): IBinder = messenger.binder
}
