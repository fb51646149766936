// Stand-in for kotlinx.coroutines.SupervisorKt (renamed): SupervisorJob().
package unnamed;

import kotlinx.coroutines.SupervisorKt;

public final class SupervisorJobs {
    public static SupervisorJobHandle newJob() {
        return new SupervisorJobHandle(SupervisorKt.SupervisorJob(null));
    }
}
