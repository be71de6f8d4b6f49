/*
 * Immutable set of four boolean switches, built through the nested Builder. Each builder setter
 * stores one flag and returns the builder for chaining. build copies the flags into final fields,
 * so changing the builder later does not touch an OptionConfig already built.
 */
package com.yy.pushsvc.core;

/**
 * Switches the app sets before init: test environment, offline message fetching, local templates
 * and extra reporting.
 */
public class OptionConfig {
    /**
     * The public final fields are read directly; each flag is false unless the builder set it.
     */
    public final boolean optTestModle;
    public final boolean optEnableOutline;
    public final boolean optEnableTemplate;
    public final boolean optEnableExtReport;

    private OptionConfig(Builder builder) {
        this.optTestModle = builder.optTestModle;
        this.optEnableOutline = builder.optEnableOutline;
        this.optEnableTemplate = builder.optEnableTemplate;
        this.optEnableExtReport = builder.optEnableExtReport;
    }

    @Override
    public String toString() {
        return "OptionConfig{optTestModle=" + optTestModle
                + ", optEnableOutline=" + optEnableOutline
                + ", optEnableTemplate=" + optEnableTemplate
                + ", optEnableExtReport=" + optEnableExtReport + "}";
    }

    /**
     * One builder can call build many times and each result is a snapshot: build, then
     * setOptTestModle(true), then build again gives a first config with false and a second with
     * true.
     */
    public static class Builder {
        private boolean optTestModle = false;
        private boolean optEnableOutline = false;
        private boolean optEnableTemplate = false;
        private boolean optEnableExtReport = false;

        public Builder setOptTestModle(boolean optTestModle) {
            this.optTestModle = optTestModle;
            return this;
        }

        public Builder setOptEnableOutline(boolean optEnableOutline) {
            this.optEnableOutline = optEnableOutline;
            return this;
        }

        public Builder setOptEnableTemplate(boolean optEnableTemplate) {
            this.optEnableTemplate = optEnableTemplate;
            return this;
        }

        public Builder setOptEnableExtReport(boolean optEnableExtReport) {
            this.optEnableExtReport = optEnableExtReport;
            return this;
        }

        public OptionConfig build() {
            return new OptionConfig(this);
        }
    }
}
