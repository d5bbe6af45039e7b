/*
 * Creates a new plain Provider on every call to create.
 */
package factory;

import provider.Provider;

public class BaseFactory {

    public Provider create() {
        return new Provider();
    }
}
