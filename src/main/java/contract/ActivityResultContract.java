package contract;

import android.content.Intent;

/**
 * Turns the result code and data of a finished activity into a typed result.
 */
public abstract class ActivityResultContract {

    public abstract Object parseResult(int resultCode, Intent intent);
}
