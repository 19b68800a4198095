/*
 * Keeps one client per process that queues Messages for a bound messaging service and completes
 * each request's task when a reply carrying the same id arrives. send registers the task under the
 * request id and queues the message. It then either flushes the queue at once, starts a bind, or
 * fails everything if binding is refused. onServiceConnected wraps the binder in a Messenger and
 * flushes whatever queued meanwhile. A null binder or a disconnect unbinds and fails every pending
 * task with SERVICE_NOT_AVAILABLE.
 */
package rpc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException

import com.google.android.gms.internal.measurement.x1_2

import java.io.IOException

/**
 * Sends requests to Google Play services' messaging service over a Messenger, one Message per
 * request, and completes each request's task when the reply with its id comes back.
 */
public class IpcClient private constructor(private val context: Context) : ServiceConnection {
    public var nextRequestId: Int = 1

    private val pending = HashMap<Int, x1_2>()
    private val queue = ArrayList<Message>()
    private var service: Messenger? = null
    private var binding = false
    /**
     * Replies run on the main thread under the same instance monitor as the synchronized methods.
     * arg1 must echo the request id, and a reply with no pending entry, such as a duplicate, does
     * nothing. The task completes after the lock is released.
     */
    private val replies = Messenger(Handler(Looper.getMainLooper()) { reply ->
        synchronized(this) { pending.remove(reply.arg1) }?.complete()
        true
    })

    @Synchronized
    public fun send(request: IpcRequest): x1_2 {
        val task = x1_2()
        pending[request.requestId] = task
        val message = Message.obtain(null, request.what, request.requestId, 0)
        message.data = request.data
        message.replyTo = replies
        queue.add(message)
        if (service != null) {
            flush()
        } else if (!binding) {
            val intent = Intent(ACTION_REGISTER).setPackage(GMS_PACKAGE)
            binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE)
            // A refused bind fails the request just queued together with every other pending one.
            if (!binding) failAll()
        }
        return task
    }

    @Synchronized
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (binder == null) {
            unbind()
            return
        }
        service = Messenger(binder)
        flush()
    }

    @Synchronized
    override fun onServiceDisconnected(name: ComponentName?) {
        unbind()
    }

    override fun onNullBinding(name: ComponentName?) {
        onServiceConnected(name, null)
    }

    private fun unbind() {
        if (binding) context.unbindService(this)
        binding = false
        service = null
        failAll()
    }

    private fun flush() {
        for (message in queue) {
            try {
                // Precondition: service is set, which holds at both call sites.
                service!!.send(message)
            } catch (e: RemoteException) {
                pending.remove(message.arg1)?.fail(IOException("SERVICE_NOT_AVAILABLE", e))
            }
        }
        queue.clear()
    }

    private fun failAll() {
        queue.clear()
        // Copies the tasks before clearing, so a failure callback that re-enters send starts from
        // an empty map.
        val failed = pending.values.toList()
        pending.clear()
        failed.forEach { it.fail(IOException("SERVICE_NOT_AVAILABLE")) }
    }

    public companion object {
        private const val ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER"
        private const val GMS_PACKAGE = "com.google.android.gms"
        private var instance: IpcClient? = null

        @JvmStatic
        @Synchronized
        public fun getInstance(context: Context): IpcClient =
            instance ?: IpcClient(context.applicationContext ?: context).also { instance = it }
    }
}
