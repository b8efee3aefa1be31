package app.ui;

/**
 * Where a project's teamwork tasks run: their settings.
 */
public class TeamworkEnvironment {
    /**
     * One settings object per environment, made with it and never replaced.
     */
    private final TeamworkSettings settings = new TeamworkSettings();

    public TeamworkSettings getSettings() {
        return settings;
    }
}
