// Stand-in for Dexter's PermissionRequest: a permission that needs a rationale.
package com.karumi.dexter.listener;

public class PermissionRequest {
}
