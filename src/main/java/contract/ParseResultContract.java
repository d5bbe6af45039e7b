/*
 * Result contract that wraps the result code and Intent, unchanged and uninspected, in an
 * ActivityResult.
 */
package contract;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParseResultContract extends ActivityResultContract {

    public static final Companion companion = new Companion(null);

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // A null Intent is passed through as it is.
        return new ActivityResult(resultCode, intent);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
