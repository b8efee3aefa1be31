package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Iterator;

public interface UseCaseDescription extends ModelElement {
    /**
     * The use case this describes, set through UseCase.r_setUseCaseDescription.
     */
    UseCase getUseCase();

    void r_setUseCase(UseCase useCase);

    /** The items (UseCaseDescriptionItem) in the order added. */
    Iterator useCaseDescriptionItemIterator();

    /** Also makes this description the item's owner. */
    void r_addUseCaseDescriptionItem(UseCaseDescriptionItem item);
}
