// Stand-in for androidx.collection's EmptyGroup (renamed; collection is only on the runtime classpath): the control
// bytes of an empty scatter map, seven empty slots and the sentinel.
package unnamed;

public final class Empty {
    public static final long[] GROUPS = {0x80808080808080FFL, -1L};
}
