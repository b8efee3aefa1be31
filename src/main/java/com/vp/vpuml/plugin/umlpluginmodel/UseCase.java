package com.vp.vpuml.plugin.umlpluginmodel;

public interface UseCase extends ModelElement {
    /**
     * Null until a description is set; this type's code is 'o'.
     */
    UseCaseDescription getUseCaseDescription();

    /** Also makes this use case the description's. */
    void r_setUseCaseDescription(UseCaseDescription description);
}
