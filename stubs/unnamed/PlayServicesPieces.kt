// Stand-ins for Play services pieces (renamed): the measurement SDK's InitializationParams as DataCollectionConfig
// reads it, and the AIDL BaseProxy over a remote binder.
package unnamed

import android.os.Bundle
import android.os.IBinder

class InitParams(
    @JvmField val dataCollectionEnabled: Boolean,
    @JvmField val timestamp: Long,
    @JvmField val appId: String?,
    @JvmField val extras: Bundle?,
)

open class BaseBinderProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String, @Suppress("UNUSED_PARAMETER") kind: Byte)
