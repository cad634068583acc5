/*
 * Empty concrete subclass of base.BaseComponent; all behaviour is inherited.
 */
package app.telemetry;

public final class ComponentImpl extends base.BaseComponent {
}
