// Stand-in for com.google.firebase.inject.Provider and Compose's value lambdas (renamed): one value on request,
// the same contract as InstanceProvider.
package unnamed;

public interface ValueProvider extends InstanceProvider {
}
