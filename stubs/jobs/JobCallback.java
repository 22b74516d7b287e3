// Stands in for an SDK's job callback (not served; invented name; the code does not say which SDK)
// that the merged app.callbacks2.CallbackHandler implements: types only, nothing calls it here.
package jobs;

public interface JobCallback {
}
