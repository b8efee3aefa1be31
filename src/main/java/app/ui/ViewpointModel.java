package app.ui;

/**
 * The ArchiMate viewpoint of a diagram: its name and the six fields the viewpoint presets.
 */
public interface ViewpointModel {
    String getViewpointName();

    void setViewpointName(String name);

    String getStakeholders();

    void setStakeholders(String stakeholders);

    String getConcerns();

    void setConcerns(String concerns);

    String getPurpose();

    void setPurpose(String purpose);

    String getAbstractionLevel();

    void setAbstractionLevel(String abstractionLevel);

    String getLayer();

    void setLayer(String layer);

    String getAspects();

    void setAspects(String aspects);
}
