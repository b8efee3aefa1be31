package app.ui;

/**
 * One row of PROJECT_INFO: the project's id and name, the versions it was written with, whether it
 * is a teamwork project, and its definition texts.
 */
public class ProjectInfo {

    /**
     * A plain holder: setters do no checks, so any text may be null. patchNo starts at 0, and
     * teamwork and ejb start false.
     */
    private String id;
    private String name;
    private String dbVersion;
    private String projectVersion;
    private int patchNo;
    private String build;
    private boolean teamwork;
    private boolean ejb;
    private String definition;
    /**
     * Kept apart from definition; each of the three texts has its own setter.
     */
    private String rootModelElementsDefinition;
    private String diagramsDefinition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getProjectVersion() {
        return projectVersion;
    }

    public void setProjectVersion(String projectVersion) {
        this.projectVersion = projectVersion;
    }

    public int getPatchNo() {
        return patchNo;
    }

    public void setPatchNo(int patchNo) {
        this.patchNo = patchNo;
    }

    /**
     * The same number as getPatchNo, for the project info view.
     */
    public int getPatch() {
        // Reads the same field as getPatchNo, so setPatchNo changes both.
        return patchNo;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public boolean isTeamwork() {
        return teamwork;
    }

    public void setTeamwork(boolean teamwork) {
        this.teamwork = teamwork;
    }

    /**
     * Whether the project's code sync covers enterprise beans.
     */
    public boolean isEjb() {
        return ejb;
    }

    public void setEjb(boolean ejb) {
        this.ejb = ejb;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    /**
     * The definition text, as the project info view shows it.
     */
    public String getInfoText() {
        // Shares the definition field, so setDefinition changes this text too.
        return definition;
    }

    public String getRootModelElementsDefinition() {
        return rootModelElementsDefinition;
    }

    public void setRootModelElementsDefinition(String rootModelElementsDefinition) {
        this.rootModelElementsDefinition = rootModelElementsDefinition;
    }

    public String getDiagramsDefinition() {
        return diagramsDefinition;
    }

    public void setDiagramsDefinition(String diagramsDefinition) {
        this.diagramsDefinition = diagramsDefinition;
    }
}
