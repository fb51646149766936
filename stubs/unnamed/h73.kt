// Stand-in for kotlinx.coroutines.flow.ChannelAsFlow (renamed): receiveAsFlow() over a channel, each element going to one collector.
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class h73<T>(channel: ReceiveChannel<T>) : Flow<T> by channel.receiveAsFlow()
