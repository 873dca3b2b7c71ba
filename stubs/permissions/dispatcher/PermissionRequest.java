// Stand-in for PermissionsDispatcher 3.x (not served on the support library): a request that a
// rationale dialog proceeds with or cancels.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
