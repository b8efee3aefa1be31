/*
 * Simple element whose feature switch is the AppConfig.SIMPLE_DIAGRAM flag.
 */
package app.ui;

public class SimpleDiagramElement extends BaseSimpleElement implements Selectable, Resizable {

    @Override
    public final boolean isFeatureEnabled() {
        return AppConfig.SIMPLE_DIAGRAM;
    }
}
