/*
 * Holds a name and a value in public fields and returns them through the NameValuePair getters;
 * both stay null until assigned.
 */
package app.net.params;

import com.yy.evnelor.utils.URLEncodedUtils.NameValuePair;

public class SimpleNameValuePair implements NameValuePair {

    public String name;
    public String value;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
