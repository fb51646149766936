// Stand-in for the Job that kotlinx.coroutines' SupervisorJob() returns (renamed).
package unnamed;

import kotlinx.coroutines.CompletableJob;

public final class SupervisorJobHandle {
    public final CompletableJob job;

    public SupervisorJobHandle(CompletableJob job) {
        this.job = job;
    }
}
