package app.ui;

/**
 * Gives the mapper of the values a page edits.
 */
public interface MapperProvider {
    /**
     * Pages read and write the values they edit through this mapper.
     */
    ValueMapper getMapper();
}
