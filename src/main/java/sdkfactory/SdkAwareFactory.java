/*
 * Picks the Provider by Android version. When the SDK level is at least UPSIDE_DOWN_CAKE, or
 * cannot be determined, it returns a ModernProvider. Otherwise it defers to the base factory.
 */
package sdkfactory;

import android.os.Build;

import modernprovider.ModernProvider;

import provider.Provider;

public class SdkAwareFactory extends factory.BaseFactory {

    private static final class SdkVersion {

        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                // SDK_INT is read by reflection. Any failure, or a value that is not an Integer,
                // leaves the version as null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                num = (Integer) (obj instanceof Integer ? obj : null);
            } catch (Throwable th) {
                num = null;
            }
            // only a positive version counts as known
            if (num != null && num <= 0) {
                num = null;
            }
            sdkInt = num;
        }
    }

    private boolean isAtLeast(int level) {
        Integer num = SdkVersion.sdkInt;
        // An unknown version counts as new enough. For example, a version of 33 checked against 34
        // (UPSIDE_DOWN_CAKE) gives false, so create falls back to super.create().
        return num == null || num >= level;
    }

    @Override
    public Provider create() {
        return isAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ? new ModernProvider()
                : super.create();
    }
}
