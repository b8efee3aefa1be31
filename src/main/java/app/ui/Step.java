package app.ui;

/**
 * A step of a flow of events ("Step") as the flow-of-events editor makes it.
 */
public class Step extends ScenarioItem {
}
