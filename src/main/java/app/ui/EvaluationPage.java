/*
 * Wizard page shown after the evaluation license is picked. buildContent runs from the constructor
 * and adds a translated limitations message, a feature table loaded from an XML file chosen by
 * product id, and a Back button. Choosing a table row arrives through FeatureTablePanel, and
 * selectEdition turns the edition name into a numeric code for the wizard. Back goes through
 * BackButtonListener to onFinish, which finishes the wizard.
 */
package app.ui;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import javax.swing.JButton;

public class EvaluationPage extends BasePage {

    /**
     * Package-visible so EvaluationLayout can position these components and BackButtonListener can
     * disable the button.
     */
    JButton backButton;
    MessageLabel messageLabel;
    FeatureTable featureTable;

    public EvaluationPage(LicenseWizard wizard) {
        super(wizard);
        buildContent();
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return null;
    }

    @Override
    public Feature[] getFeatures() {
        return null;
    }

    @Override
    protected void onFinish() {
        getWizard().finish();
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    protected void buildContent() {
        // EvaluationLayout reads all three fields, and each of them is assigned below within this
        // same method.
        setLayout(new EvaluationLayout(this));
        Localizer localizer = Localizer.getInstance();
        StringBuffer message = new StringBuffer("<b>" + localizer.translate("Limitations of Evaluation") + "</b>");
        message.append("<br/>").append(localizer.translate("Evaluation license is provided for evaluation purposes only. Any commercial use is prohibited. The evaluation software is fully functional except the output produced, such as images and images in reports, will be stamped with watermark."));
        add(messageLabel = new MessageLabel(message.toString(), new Color(64, 64, 64), 14f));
        featureTable = new FeatureTablePanel(this);
        // A missing file or a failed load is only logged, and the table is still added to the
        // page.
        try {
            InputStream is = openFeatureStream();
            featureTable.load(new FeatureXmlReader(is));
            is.close();
        } catch (Throwable t) {
            Logger.error(t);
        }
        add(featureTable);
        backButton = new JButton(Localizer.getInstance().translate("Back"));
        backButton.addActionListener(new BackButtonListener(this));
        add(backButton);
    }

    protected void selectEdition(String editionName) {
        // Six known names map to codes matching the suffixes in ProductInfo.getProductName, e.g.
        // "Professional" gives 12. Any other name, including null, selects nothing.
        if ("Enterprise".equals(editionName)) {
            getWizard().selectEdition(14);
        } else if ("Professional".equals(editionName)) {
            getWizard().selectEdition(12);
        } else if ("Standard".equals(editionName)) {
            getWizard().selectEdition(7);
        } else if ("Modeler".equals(editionName)) {
            getWizard().selectEdition(5);
        } else if ("Simulacian".equals(editionName)) {
            getWizard().selectEdition(13);
        } else if ("Analyst".equals(editionName)) {
            getWizard().selectEdition(6);
        }
    }

    protected InputStream openFeatureStream() throws FileNotFoundException {
        // The file is picked from two recognized product ids, with a default for any other id.
        // Paths are relative to the working directory, and a FileNotFoundException reaches
        // buildContent's catch.
        if ("BP-VA".equals(AppInfo.productId)) {
            return new FileInputStream(new File("../resources/setup/feature_bpva.xml"));
        } else if ("Agilian".equals(AppInfo.productId)) {
            return new FileInputStream(new File("../resources/setup/feature_ag.xml"));
        }
        return new FileInputStream(new File("../resources/setup/feature_vpuml.xml"));
    }
}
