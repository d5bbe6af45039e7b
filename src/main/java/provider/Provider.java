package provider;

/**
 * What a factory creates; ModernProvider is the one for newer SDK levels.
 */
public class Provider {
}
