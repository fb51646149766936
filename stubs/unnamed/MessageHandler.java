// Stand-in for Media3's HandlerWrapper (renamed): a Handler on a looper; clearMessages drops all it has queued.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MessageHandler extends Handler {
    public MessageHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public void clearMessages() {
        removeCallbacksAndMessages(null);
    }
}
