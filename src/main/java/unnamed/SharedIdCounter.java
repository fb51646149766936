/*
 * One static atomic counter, shared by the whole process and all subclasses.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class SharedIdCounter {

    public static final AtomicLong counter = new AtomicLong();

}
