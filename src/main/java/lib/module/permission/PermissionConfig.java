/*
 * Chainable holder of the permission names to request, plus the title and message that
 * PermissionRequester shows before asking.
 */
package lib.module.permission;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions to ask for and the explanation shown before asking.
 */
public class PermissionConfig {
    /**
     * Starts empty; names keep the order they were added, and duplicates are kept.
     */
    public final List<String> permissions = new ArrayList<>();
    public String title;
    public String message;

    public PermissionConfig addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Resolves the string right away, so the context must be usable at call time; later changes to
     * the resource do not reach this field.
     */
    public PermissionConfig setTitle(Context context, int titleRes) {
        title = context.getString(titleRes);
        return this;
    }

    public PermissionConfig setMessage(Context context, int messageRes) {
        message = context.getString(messageRes);
        return this;
    }
}
