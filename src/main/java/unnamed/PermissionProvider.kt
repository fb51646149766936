package unnamed

/** The photo library permission as the review screen checks and asks for it (MediaStoreQuery). */
interface PermissionProvider {
    /**
     * Not a suspend function: it reads the state without asking the user.
     */
    fun getPermissionState(): PhotoAccessStatus

    /** Shows the system request; the answer is the state read after it. */
    suspend fun requestPermissions(): PhotoAccessStatus
}
