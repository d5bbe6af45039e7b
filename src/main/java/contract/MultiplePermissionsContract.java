/*
 * Turns the result of a multiple-permission request into a map from permission name to whether it
 * was granted. A non-OK result code, a null Intent, or either array missing from the extras gives
 * an empty map. Otherwise the permission names are zipped with booleans derived from the grant
 * codes.
 */
package contract;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.MapUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiplePermissionsContract extends ActivityResultContract {

    public static final Companion companion = new Companion(null);

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // Every other result code counts as failure.
        if (resultCode != Activity.RESULT_OK) {
            return MapUtils.emptyMap();
        }
        if (intent == null) {
            return MapUtils.emptyMap();
        }
        // Both arrays come from the extra keys defined by RequestMultiplePermissions.
        String[] permissions = intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS);
        int[] grantResults = intent.getIntArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
        if (grantResults != null && permissions != null) {
            // States are added in grantResults order, so they line up by index with the
            // permissions when zipped.
            Collection<Boolean> grantStates = new ArrayList<>(grantResults.length);
            for (int grantResult : grantResults) {
                // Any other grant code is stored as false.
                grantStates.add(grantResult == PackageManager.PERMISSION_GRANTED);
            }
            // For example, permissions [A, B] with results [PERMISSION_GRANTED, PERMISSION_DENIED]
            // give {A=true, B=false}.
            return MapUtils.toMap(CollectionUtils.zip(ArrayUtils.asList(permissions), grantStates));
        }
        return MapUtils.emptyMap();
    }

    /**
     * Holds no state. Its public constructor takes a marker argument and delegates to the private
     * one, and the static field holds the only instance created here.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
