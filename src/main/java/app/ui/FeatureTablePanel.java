/*
 * Feature table that hands the edition name of a selected row to its evaluation page, which maps
 * it to an edition code.
 */
package app.ui;

class FeatureTablePanel extends FeatureTable {

    final EvaluationPage panel;

    FeatureTablePanel(EvaluationPage panel) {
        this.panel = panel;
    }

    @Override
    protected void onRowSelected(String editionName) {
        panel.selectEdition(editionName);
    }
}
