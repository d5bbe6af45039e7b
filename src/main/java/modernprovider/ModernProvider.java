/*
 * A Provider subtype that declares no members of its own.
 */
package modernprovider;

import provider.Provider;

public class ModernProvider extends Provider {
}
