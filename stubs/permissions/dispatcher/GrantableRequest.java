// Stand-in for PermissionsDispatcher 3.x (not served on the support library): a pending request
// run with its arguments once the permission is granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
