/*
 * Wraps one element target; MenuItemList compares list items by this target.
 */
package app.ui;

public class MenuTargetRef {
    private ElementTarget target;
    
    MenuTargetRef(ElementTarget target) {
        this.target = target;
    }
    
    ElementTarget getTarget() {
        return this.target;
    }
}
