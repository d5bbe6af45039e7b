package contract;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.MapUtils;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiplePermissionsContract extends contract.ActivityResultContract {

    public static final Companion companion = new Companion(null);

    /**
     * Maps each requested permission to whether it was granted. A non-OK result, a null intent or
     * either missing extra gives an empty map.
     */
    @Override
    public Map parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; every other result code counts as failure.
        if (resultCode != -1) {
            return MapUtils.emptyMap();
        }
        if (intent == null) {
            return MapUtils.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra != null && stringArrayExtra != null) {
            Collection grantStates = new ArrayList(intArrayExtra.length);
            for (int i : intArrayExtra) {
                // 0 is PackageManager.PERMISSION_GRANTED, so any other grant code is stored as
                // false.
                grantStates.add(i == 0);
            }
            return MapUtils.toMap(CollectionUtils.zip(ArrayUtils.asList(stringArrayExtra), grantStates));
        }
        return MapUtils.emptyMap();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
