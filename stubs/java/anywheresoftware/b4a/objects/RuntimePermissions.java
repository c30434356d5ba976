// Stand-in for the B4A runtime: runtime permissions; the app asks for none.
package anywheresoftware.b4a.objects;

/**
 * This stub has no members, unlike B4A's RuntimePermissions, which offers Check and
 * CheckAndRequest.
 */
public class RuntimePermissions {
}
