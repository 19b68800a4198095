package rpc

import android.os.Bundle

/** One request to Google Play services: its id, message code, data and kind. */
public class IpcRequest(public val requestId: Int, public val what: Int, public val data: Bundle, public val kind: Int)
