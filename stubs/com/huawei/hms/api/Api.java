// Stand-in for the Huawei Mobile Services SDK (not served by any registry): an API a client can be built with.
package com.huawei.hms.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
