/*
 * Holds a name and an array of files, set once at construction and exposed through getters.
 */
package app.ui;

import java.io.File;

class RenderOutput
{
    private final String name;
    private final File[] files;

    public RenderOutput(String name, File[] files)
    {
        this.name = name;
        this.files = files;
    }

    public String getName()
    {
        return name;
    }

    public File[] getFiles()
    {
        return files;
    }
}
