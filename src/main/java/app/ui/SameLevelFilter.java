/*
 * Accepts labels at the target's nesting level; restartNumbering uses it to find the nearest
 * earlier same-level label to continue counting from.
 */
package app.ui;

class SameLevelFilter implements NumberingFilter {

    final ListLabel target;
    final ListNumbering numbering;

    SameLevelFilter(ListNumbering numbering, ListLabel target) {
        this.numbering = numbering;
        this.target = target;
    }

    public boolean matches(ListLabel label) {
        return target.getLevel() == label.getLevel();
    }

    /**
     * Never ends the scan early.
     */
    public boolean stopsScan() {
        return false;
    }
}
