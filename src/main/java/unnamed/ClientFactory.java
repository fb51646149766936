package unnamed;

import android.content.Context;

/**
 * Создаёт клиента для заданного контекста и параметров.
 */
public interface ClientFactory {
    CreatedClient create(Context context, ClientOptions config);

    // DelayedFutureSupplier's provider calls it without arguments and takes a Client.
    Client create();
}
