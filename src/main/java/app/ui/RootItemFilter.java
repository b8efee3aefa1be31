/*
 * Numbering filter that accepts only level-0 labels and never stops a scan, so getLabelsOf
 * collects every top-level label.
 */
package app.ui;

class RootItemFilter implements NumberingFilter {

    final ListNumbering owner;

    RootItemFilter(ListNumbering owner) {
        this.owner = owner;
    }

    public boolean matches(ListLabel label) {
        return label.getLevel() == 0;
    }

    public boolean stopsScan() {
        return false;
    }
}
