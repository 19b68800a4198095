package rpc

import android.content.Context
import android.content.pm.PackageManager

/** The messaging RPC client: its context and what it knows of Google Play services. */
public class RpcClient(public val context: Context) {
    public val metadata: Metadata = Metadata(context)

    public class Metadata(private val context: Context) {
        /** The installed Google Play services' versionCode, 0 when it is not installed. */
        @Suppress("DEPRECATION")
        public fun gmsVersionCode(): Int = try {
            // A missing package throws NameNotFoundException, which is reported as 0.
            context.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
