package app.ui;

/**
 * A glossary element (model type "Glossary"), whose terms the term editor edits.
 */
public class Glossary extends ModelElement {
}
