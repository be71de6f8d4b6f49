package com.yy.abtest;

import com.yy.abtest.config.ExptConfig;

/**
 * One table of experiment configs: loaded from storage by init, refreshed from the server by
 * getExperimentConfig.
 */
public interface IExptLayerConfig {

	void init();

	void getExperimentConfig();

	ExptConfig getExperiment(String key);
}
