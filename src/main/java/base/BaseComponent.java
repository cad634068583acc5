package base;

/**
 * Common base of the telemetry components; it declares no members.
 */
public abstract class BaseComponent {
}
