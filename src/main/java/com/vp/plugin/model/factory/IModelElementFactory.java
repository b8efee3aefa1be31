package com.vp.plugin.model.factory;

import com.vp.plugin.model.IBPSequenceFlow;
import com.vp.plugin.model.IBPTask;

/**
 * Makes new model elements in the open project.
 */
public interface IModelElementFactory {
    static IModelElementFactory instance() {
        // Every caller shares one factory.
        return ModelElementFactory.INSTANCE;
    }

    IBPTask createBPTask();

    IBPSequenceFlow createBPSequenceFlow();
}
