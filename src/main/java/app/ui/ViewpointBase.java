/*
 * Holds the descriptive data of one viewpoint: a name and six string arrays. Subclasses fill them
 * in their constructors through the protected final setters, and the package reads them through
 * the final getters. Arrays are stored and returned as given, so the caller and this object share
 * one array.
 */
package app.ui;

/**
 * Base implementation of various ArchiMate(R) viewpoints.
 * <p>
 * Holds the name, stakeholders, concerns, activities, qualities, layers and aspects of a viewpoint.
 */
abstract class ViewpointBase {

    /**
     * Stays null until a subclass calls setName.
     */
    private String name;
    /**
     * Each array field stays null when a subclass never sets it, as in UnspecifiedViewpoint, so
     * readers must allow null.
     */
    private String[] stakeholders;
    private String[] concerns;
    private String[] activities;
    private String[] qualities;
    private String[] layers;
    private String[] aspects;

    /**
     * The panel whose splitCommaList the subclasses use to turn translated text into these arrays.
     */
    final ViewpointPropertiesPanel owner;
    ViewpointBase( final ViewpointPropertiesPanel owner ) {
        this.owner = owner;
    }

    final String getName() {
        return name;
    }

    protected final void setName( final String name ) {
        this.name = name;
    }

    final String[] getStakeholders() {
        return stakeholders;
    }

    protected final void setStakeholders( final String[] stakeholders ) {
        this.stakeholders = stakeholders;
    }

    final String[] getConcerns() {
        return concerns;
    }

    protected final void setConcerns( final String[] concerns ) {
        this.concerns = concerns;
    }

    final String[] getActivities() {
        return activities;
    }

    protected final void setActivities( final String[] activities ) {
        this.activities = activities;
    }

    final String[] getQualities() {
        return qualities;
    }

    protected final void setQualities( final String[] qualities ) {
        this.qualities = qualities;
    }

    final String[] getLayers() {
        return layers;
    }

    protected final void setLayers( final String[] layers ) {
        this.layers = layers;
    }

    final String[] getAspects() {
        return aspects;
    }

    protected final void setAspects( final String[] aspects ) {
        this.aspects = aspects;
    }

}
