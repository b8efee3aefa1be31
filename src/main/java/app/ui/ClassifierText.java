package app.ui;

/**
 * The text a classifier's "Text" tag shows.
 */
public class ClassifierText {
    public static String describe(ModelClassifier classifier) {
        // Delegates to TextHelper, so this tag shows the same text TextHelper gives for the
        // classifier.
        return TextHelper.getText(classifier);
    }
}
