/*
 * Toolbar that can add one button opening the default logical view; clicks go through
 * ToolBarClickListener to the handler given to setHandler.
 */
package app.ui;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class LogicalViewToolBar extends ToolBarPanelBase {

    private JButton toolButton;
    
    /**
     * ToolBarClickListener reads this directly at click time, so it must be set before the button
     * is pressed.
     */
    LogicalViewHandler handler;
    
    public LogicalViewToolBar(StartForm startForm) {
       super(startForm);
    }

    public void setHandler(LogicalViewHandler am) {
	    handler = am;
    }
    
    @Override
    protected void buildToolBar(boolean customizable) {
        // The base toolbar is always built as customizable, whatever argument this override
        // receives.
        super.buildToolBar(true);
        
        if (AppConfig.showLogicalViewButton) {
			Icon defaultIcon = IconLoader
			.getIcon("icons/VPUML/toolbar/DefaultLogicalView.png");//$NON-NLS-1$
			toolButton = createToolButton(defaultIcon);
			toolButton.addActionListener(new ToolBarClickListener(this));
			toolButton.setToolTipText( ToolTips.defaultLogicalView );
			// A separator precedes the button only for edition 'e', or for edition 'a' when
			// running standalone.
			if (AppInfo.edition == 'e' || (AppInfo.edition == 'a' && AppSettings.getInstance().isStandalone())) {
	        	getToolBar().add(new JToolBar.Separator());
	        }
	        getToolBar().add(toolButton);
		}
    }

}
