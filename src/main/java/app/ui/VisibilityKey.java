package app.ui;

/**
 * Names one visibility setting of a diagram: a group and a choice in it.
 */
public class VisibilityKey {
    private final String group;

    private final String choice;

    public VisibilityKey(String group, String choice) {
        this.group = group;
        this.choice = choice;
    }

    public String getGroup() {
        return group;
    }

    public String getChoice() {
        return choice;
    }

    public boolean equals(Object other) {
        return other instanceof VisibilityKey && String.valueOf(group).equals(String.valueOf(((VisibilityKey) other).group))
            && String.valueOf(choice).equals(String.valueOf(((VisibilityKey) other).choice));
    }

    public int hashCode() {
        return String.valueOf(group).hashCode() * 31 + String.valueOf(choice).hashCode();
    }

    public String toString() {
        return group + "/" + choice;
    }
}
